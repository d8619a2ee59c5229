/*
 * Registers the What's New destination for navigation. It is contributed into the app-scope map of
 * FragmentDestinationConfig, keyed by WhatsNewRoute, and pairs that route with WhatsNewFragment
 * under a fixed route key.
 */
package com.avast.android.cleaner.changelog.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ContributesIntoMap(
  scope = AppScope::class,
  binding = binding<FragmentDestinationConfig>(),
)
@ClassKey(WhatsNewRoute::class)
@Inject
@StabilityInferred(parameters = 0)
public class WhatsNewFragment__ym_ekoT_RouteConfig : FragmentDestinationConfig {
  override val routeClass: KClass<*> = WhatsNewRoute::class

  override val fragmentClass: KClass<*> = WhatsNewFragment::class

  /**
   * Starts as null and is writable, unlike the other properties.
   */
  var routeId: String? = null

  override val routeName: String = "WhatsNewRoute_3dIIWwkP"
}
