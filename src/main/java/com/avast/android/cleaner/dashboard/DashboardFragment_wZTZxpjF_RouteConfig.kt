/*
 * Contributes the dashboard screen to the app-scoped map of FragmentDestinationConfig bindings,
 * keyed by DashboardRoute's class. Navigation can then resolve that route to its name and to
 * DashboardFragment.
 */
package com.avast.android.cleaner.dashboard

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class, binding<FragmentDestinationConfig>())
@ClassKey(DashboardRoute::class)
@Inject
class DashboardFragment_wZTZxpjF_RouteConfig : FragmentDestinationConfig {
  override val routeName: String
    get() = "DashboardRoute_8d7lJMmV"

  override val routeClass: KClass<out Route>
    get() = DashboardRoute::class

  override val fragmentClass: KClass<out Fragment>
    get() = DashboardFragment::class

  /**
   * Starts as null and is the only mutable member. Whatever the navigation code sets here stays on
   * this instance.
   */
  var argument: String? = null
  
}
