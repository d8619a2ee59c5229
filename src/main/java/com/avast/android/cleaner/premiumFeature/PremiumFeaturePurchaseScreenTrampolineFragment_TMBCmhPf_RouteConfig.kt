/*
 * Registers the trampoline fragment as a navigation destination by contributing this config into
 * an app-scoped map keyed by the fragment class. It ties that fragment to its route class under a
 * fixed route name.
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

@ClassKey(PremiumFeaturePurchaseScreenRoute::class)
@ContributesIntoMap(scope = AppScope::class)
@Inject
class PremiumFeaturePurchaseScreenTrampolineFragment_TMBCmhPf_RouteConfig : FragmentDestinationConfig {
  /**
   * Null until setCachedName is first called; each later call overwrites the previous value.
   */
  private var cachedName: String? = null

  public override val fragmentClass: KClass<out Fragment> =
      PremiumFeaturePurchaseScreenTrampolineFragment::class

  public override val routeName: String = "PremiumFeaturePurchaseScreenRoute_cA32BA3H"

  public override val routeClass: KClass<out Route> = PremiumFeaturePurchaseScreenRoute::class

  @Suppress(names = ["UNCHECKED_CAST"])
  fun getCachedName(): String? = cachedName

  fun setCachedName(`value`: String) {
    cachedName = value
  }
}
