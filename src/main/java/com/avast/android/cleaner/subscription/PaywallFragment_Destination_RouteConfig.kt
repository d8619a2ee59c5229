/*
 * Registers PaywallFragment as the destination for PaywallRoute. The config is contributed into an
 * app-scoped map of FragmentDestinationConfig keyed by the route class, so a lookup by
 * PaywallRoute yields the fragment class and a fixed route id.
 */
package com.avast.android.cleaner.subscription

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(PaywallRoute::class)
@ContributesIntoMap(scope = AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject()
public class PaywallFragment_Destination_RouteConfig : FragmentDestinationConfig {
  /**
   * The paywall destination supplies no title.
   */
  public override val label: String? = null

  public override val routeClass: KClass<out Route> = PaywallRoute::class

  /**
   * A constant string, not derived from the class name at runtime.
   */
  public override val routeName: String = "PaywallRoute_Nh6btsxm"

  public override val fragmentClass: KClass<out Fragment> = PaywallFragment::class
}
