/*
 * Registers ForceStopProgressFragment as the destination for ForceStopProgressRoute. It does this
 * by contributing this config into an app-scoped Metro map of FragmentDestinationConfig keyed by
 * the route class. Navigation code can look the config up by route class to get the fragment
 * class, the route class and a fixed string key.
 */
package com.avast.android.cleaner.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@ClassKey(ForceStopProgressRoute::class)
@Inject
@StabilityInferred(parameters = 8)
class ForceStopProgressFragment_KQ_qV0te_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*>
    get() = ForceStopProgressFragment::class

  override val routeClass: KClass<*>
    get() = ForceStopProgressRoute::class

  override val routeName: String
    get() = "ForceStopProgressRoute_kQThnAYU"

  /**
   * No route name is given for this destination.
   */
  override val label: String?
    get() = null
}
