/*
 * Registers the interstitial countdown fragment as a navigation destination. The class is
 * contributed into an app-scoped map keyed by InterstitialAdCountdownRoute, so navigation can look
 * up the fragment class, route name and tag for that route.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ContributesIntoMap(
  scope = AppScope::class,
)
@ClassKey(InterstitialAdCountdownRoute::class)
@Inject
public class InterstitialAdCountdownFragment_5S0hlcAD_RouteConfig : FragmentDestinationConfig {
  public override val fragmentClass: KClass<InterstitialAdCountdownFragment> =
      InterstitialAdCountdownFragment::class

  public override val routeClass: KClass<InterstitialAdCountdownRoute> =
      InterstitialAdCountdownRoute::class

  public override val routeName: String = "InterstitialAdCountdownRoute_Pj5j9e5w"

  public override val fragmentTag: String? = null
}
