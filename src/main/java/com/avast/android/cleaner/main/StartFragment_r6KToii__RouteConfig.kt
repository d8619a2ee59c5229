/*
 * Adds StartFragment to the app-scoped map of destination configs, keyed by its class. The entry
 * names the route type it serves and the route name, and supplies no fragment tag.
 */
package com.avast.android.cleaner.main

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(StartRoute::class)
@Inject
class StartFragment_r6KToii__RouteConfig : FragmentDestinationConfig {
    override val fragmentClass: KClass<*> = StartFragment::class

    override val fragmentTag: String? = null

    override val routeClass: KClass<*> = StartRoute::class

    override val routeName: String = "StartRoute_nFh901ti"
}
