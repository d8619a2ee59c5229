/*
 * Registers DashboardSettingsFragment as the destination for SettingsRoute, adding this config to
 * the app-scope map that navigation consults to turn a route into a fragment.
 */
package com.avast.android.cleaner.fragment.settings

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

/**
 * Keyed by SettingsRoute, the same class that routeClass exposes, so lookups by that route resolve
 * here.
 */
@ClassKey(SettingsRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
public class DashboardSettingsFragment_FuPPSliL_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = DashboardSettingsFragment::class

  override val fragmentTag: String? = null

  override val routeClass: KClass<SettingsRoute> = SettingsRoute::class

  override val routeName: String = "SettingsRoute_lIpZAYJR"
}
