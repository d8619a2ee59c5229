/*
 * Contributes this config into an app-scoped map keyed by PremiumFeatureScreenFragment, pairing
 * that fragment with PremiumFeatureScreenRoute under a fixed route name.
 */
package com.avast.android.cleaner.premiumFeature

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(PremiumFeatureScreenRoute::class)
@ContributesIntoMap(scope = AppScope::class)
@Inject
class PremiumFeatureScreenFragment_3Ef6naTm_RouteConfig : FragmentDestinationConfig {
  /**
   * Starts null and holds whatever setCachedName last stored; getCachedName returns it unchanged.
   */
  private var cachedName: String? = null

  public override val fragmentClass: KClass<out Fragment> = PremiumFeatureScreenFragment::class

  public override val routeName: String = "PremiumFeatureScreenRoute_wvfXOo_j"

  public override val routeClass: KClass<out Route> = PremiumFeatureScreenRoute::class

  @Suppress(names = ["UNCHECKED_CAST"])
  fun getCachedName(): String? = cachedName

  fun setCachedName(`value`: String) {
    cachedName = value
  }
}
