/*
 * Registers a navigation destination config in the app-scoped map under the AnalysisSettingsRoute
 * key, so looking up that route class gives SettingsAnalysisPreferencesFragment with a fixed route
 * name and no fragment tag.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(AnalysisSettingsRoute::class)
@Inject
public class SettingsAnalysisPreferencesFragment_AnalysisSettings_RouteConfig : FragmentDestinationConfig {
  override val routeClass: KClass<*> = AnalysisSettingsRoute::class

  override val routeName: String = "AnalysisSettingsRoute_3dLbRKoa"

  override val fragmentClass: KClass<*> =
      com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment::class

  override val fragmentTag: String? = null
}
