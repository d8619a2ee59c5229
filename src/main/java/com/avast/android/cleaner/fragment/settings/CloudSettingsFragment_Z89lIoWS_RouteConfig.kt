/*
 * Registers CloudSettingsFragment as the destination for CloudSettingsRoute, adding this config to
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
 * Keyed by the same class that routeClass exposes, so a lookup by route class finds this config.
 */
@ClassKey(CloudSettingsRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
public class CloudSettingsFragment_Z89lIoWS_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = CloudSettingsFragment::class

  override val fragmentTag: String? = null

  override val routeClass: KClass<CloudSettingsRoute> = CloudSettingsRoute::class

  override val routeName: String = "CloudSettingsRoute_QZI4CQXU"
}
