/*
 * Registers this screen's navigation entry in an app-scoped map keyed by this config class, tying
 * the route key and route type to the fragment that shows it.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(
    scope = AppScope::class,
)
@ClassKey(AccessibilityTroubleshootRoute::class)
@Inject
class AccessibilityTroubleshootFragment_VSIBmtV5_RouteConfig : FragmentDestinationConfig {
    override val routeName: String = "AccessibilityTroubleshootRoute_JnTxM_k2"
    /**
     * No display name is given for this route.
     */
    override val label: String? = null
    override val routeClass: KClass<*> = AccessibilityTroubleshootRoute::class
    override val fragmentClass: KClass<*> = AccessibilityTroubleshootFragment::class
}
