/*
 * Registers the cleaning progress screen as a navigation destination. Metro puts an instance into
 * an app-scope map keyed by this class, and the instance pairs CleaningProgressFragment with
 * CleaningProgressRoute under a fixed route name. Metro generates its factory.
 */
package com.avast.android.cleaner.progress.cleaning

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(CleaningProgressRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
class CleaningProgressFragment_AJNMvlSE_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = CleaningProgressFragment::class

  override val routeClass: KClass<*> = CleaningProgressRoute::class

  override val routeName: String = "CleaningProgressRoute_9gN4oFDU"

  /**
   * Null means no tag is supplied for this destination's fragment.
   */
  override val fragmentTag: String? = null

}
