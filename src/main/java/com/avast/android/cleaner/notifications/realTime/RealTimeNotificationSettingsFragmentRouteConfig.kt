/*
 * Contributes the real-time notification settings destination to an app-scoped map keyed by
 * RealTimeNotificationSettingsRoute, pairing that route with the fragment class to show.
 */
package com.avast.android.cleaner.notifications.realTime

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@Inject
@ClassKey(RealTimeNotificationSettingsRoute::class)
@StabilityInferred(parameters = 0)
@ContributesIntoMap(AppScope::class)
public class RealTimeNotificationSettingsFragmentRouteConfig() :
    FragmentDestinationConfig {
  /**
   * A fixed string used as the route name, independent of routeClass.
   */
  override val routeName: String =
      "RealTimeNotificationSettingsRoute__Rsgp_wb"

  override val routeClass: KClass<*> =
      RealTimeNotificationSettingsRoute::class

  override val fragmentClass: KClass<*> =
      RealTimeNotificationSettingsFragment::class

  /**
   * Mutable and starting null; nothing in this class assigns it.
   */
  var cachedRouteName: String? =
      null
}
