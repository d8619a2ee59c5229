/*
 * Registers the trampoline fragment as the destination for CollectionFilterRoute by contributing
 * this config into an app-scoped map of FragmentDestinationConfig.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

/**
 * The map key is the same class as routeClass, so a lookup by route class resolves to this config.
 */
@ClassKey(CollectionFilterRoute::class)
@ContributesIntoMap(
  scope = AppScope::class,
  binding = binding<FragmentDestinationConfig>(),
)
@Inject
public class CollectionFilterTrampolineFragment_itgT68qm_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<out Fragment> = CollectionFilterTrampolineFragment::class

  override val routeClass: KClass<out CollectionFilterRoute> = CollectionFilterRoute::class

  /**
   * Fixed identifier string for the route; name below is left null.
   */
  override val routeName: String = "CollectionFilterRoute_hEQzN2r6"

  override val label: String? = null
}
