/*
 * Registers MediaDashboardFragment as the destination for MediaDashboardRoute. Metro contributes
 * this config into an app-scoped map keyed by the route class, so navigation can look up the
 * fragment class and route name from a route instance.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(MediaDashboardRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class MediaDashboardFragment_Default_RouteConfig : FragmentDestinationConfig {
    override val deepLink: String? = null

    override val fragmentClass: KClass<*> = MediaDashboardFragment::class

    override val routeName: String = "MediaDashboardRoute_63_CBARr"

    override val routeClass: KClass<*> = MediaDashboardRoute::class
}
