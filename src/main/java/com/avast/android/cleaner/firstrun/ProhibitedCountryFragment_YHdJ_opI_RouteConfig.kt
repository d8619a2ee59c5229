/*
 * Registers ProhibitedCountryFragment as a navigation destination. Metro contributes this config
 * into an app-scope map keyed by its own class, so navigation can look up which route class opens
 * which fragment class.
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@Inject
@ClassKey(ProhibitedCountryRoute::class)
@ContributesIntoMap(AppScope::class)
class ProhibitedCountryFragment_YHdJ_opI_RouteConfig : FragmentDestinationConfig {
    /**
     * Null, so this destination is given no name and is described only by route class and key.
     */
    override val label: String? = null
    override val routeClass: KClass<*> = ProhibitedCountryRoute::class
    override val fragmentClass: KClass<*> = ProhibitedCountryFragment::class
    /**
     * Fixed key paired with ProhibitedCountryRoute. Changing it changes the key any lookup must
     * match.
     */
    override val routeName: String = "ProhibitedCountryRoute_KiCGB3sv"
}
