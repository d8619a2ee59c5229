/*
 * Registers AppDashboardFragment as the destination for AppDashboardRoute in the app-scoped map of
 * fragment destination configs, keyed by the route class.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ClassKey(AppDashboardRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class AppDashboardFragment_pUrnaayS_RouteConfig : FragmentDestinationConfig {
  /**
   * Fixed identifier string for this destination.
   */
  override val routeName: String = "AppDashboardRoute_XQY3WrS9"

  override val fragmentClass: KClass<AppDashboardFragment> = AppDashboardFragment::class

  override val routeClass: KClass<AppDashboardRoute> = AppDashboardRoute::class

  /**
   * Mutable and starts as null; nothing here assigns it.
   */
  var routeKey: String? = null
}
