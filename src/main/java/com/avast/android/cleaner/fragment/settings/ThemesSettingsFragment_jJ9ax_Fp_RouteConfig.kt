/*
 * Registers ThemesSettingsFragment as the destination for ThemesSettingsRoute, adding this config
 * to the app-scope map that navigation consults to turn a route into a fragment.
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
 * Keyed by ThemesSettingsRoute, the same class that routeClass exposes, so a lookup by route class
 * finds this config.
 */
@ClassKey(ThemesSettingsRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
public class ThemesSettingsFragment_jJ9ax_Fp_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = ThemesSettingsFragment::class

  override val fragmentTag: String? = null

  override val routeClass: KClass<ThemesSettingsRoute> = ThemesSettingsRoute::class

  override val routeName: String = "ThemesSettingsRoute_WHXtT_BH"
}
