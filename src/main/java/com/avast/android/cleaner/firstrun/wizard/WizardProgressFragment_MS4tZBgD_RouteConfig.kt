/*
 * Registers WizardProgressFragment as the screen for WizardProgressRoute. Metro contributes this
 * config into an app-scoped map keyed by the route class, so navigation can find the fragment
 * class, the route name and the null tag from a route.
 */
package com.avast.android.cleaner.firstrun.wizard

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(WizardProgressRoute::class)
@Inject
class WizardProgressFragment_MS4tZBgD_RouteConfig : FragmentDestinationConfig {

    override val routeName: String = "WizardProgressRoute_Bx3j93Al"

    override val routeClass: KClass<out Route> = WizardProgressRoute::class

    override val fragmentClass: KClass<out Fragment> = WizardProgressFragment::class

    override val fragmentTag: String? = null
}
