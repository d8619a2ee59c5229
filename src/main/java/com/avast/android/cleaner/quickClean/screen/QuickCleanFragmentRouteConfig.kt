/*
 * Registers the quick clean screen as a navigation destination. It pairs QuickCleanFragment with
 * QuickCleanRoute under a fixed route key and is contributed into a map through Metro annotations.
 * Metro generates its factory, which builds instances with no inputs.
 */
package com.avast.android.cleaner.quickClean.screen

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(QuickCleanRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
public class QuickCleanFragmentRouteConfig() : FragmentDestinationConfig {
  /**
   * No display name is set, so null is always reported.
   */
  override val label: String? = null

  override val fragmentClass: KClass<*> = QuickCleanFragment::class

  /**
   * A literal constant, so every instance reports the same key.
   */
  override val routeName: String = "QuickCleanRoute_QTqIQkcB"

  override val routeClass: KClass<*> = QuickCleanRoute::class


}
