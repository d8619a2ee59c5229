/*
 * Contributes a fragment destination into the app-scope map, keyed by this class, through Metro.
 * It links EditDashboardFragment to the EditDashboardRoute type under a fixed route key.
 */
package com.avast.android.cleaner.dashboard.personalhome

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(EditDashboardRoute::class)
@Inject
public class EditDashboardFragment_EqqVw8Me_RouteConfig() : FragmentDestinationConfig {
    override val fragmentClass: KClass<*> = EditDashboardFragment::class

    /**
     * No route name is given, so this destination carries only its route class and key.
     */
    override val label: String? = null

    override val routeClass: KClass<out Route> = EditDashboardRoute::class

    override val routeName: String = "EditDashboardRoute_YtTJ_GAc"
}
