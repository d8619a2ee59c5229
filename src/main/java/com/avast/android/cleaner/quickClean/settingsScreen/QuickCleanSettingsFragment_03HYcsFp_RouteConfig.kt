/*
 * Contributes an app-scoped map entry, keyed by the route class, that ties QuickCleanSettingsRoute
 * to QuickCleanSettingsFragment so navigation can resolve which fragment to show for that route.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(QuickCleanSettingsRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class QuickCleanSettingsFragment_03HYcsFp_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = QuickCleanSettingsFragment::class

  /**
   * Starts as null and is mutable through the interface.
   */
  var resolvedName: String? = null

  override val routeName: String = "QuickCleanSettingsRoute_ep1UEXVk"

  override val routeClass: KClass<*> = QuickCleanSettingsRoute::class
}
