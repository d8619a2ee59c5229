/*
 * Describes the ad consent screen to navigation: which fragment class to show, which route class
 * opens it, a fixed route id and a screen title. ContributesIntoMap with the AdConsentFragment
 * class key puts an instance into an AppScope map keyed by fragment class. Metro builds that
 * instance through the nested MetroFactory.
 */
package com.avast.android.cleaner.gdpr

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.MetroContribution
import kotlin.reflect.KClass

@ClassKey(AdConsentRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class AdConsentFragment_xgG1ySZq_RouteConfig :
    FragmentDestinationConfig {
  private var title: String? = null

  override val fragmentClass: KClass<AdConsentFragment> = AdConsentFragment::class

  /**
   * This is the string id for AdConsentRoute, so it must stay unique among the route configs in
   * the map.
   */
  override val routeName: String = "AdConsentRoute_uOt8iXFL"

  override val routeClass: KClass<AdConsentRoute> = AdConsentRoute::class

  /**
   * This is read from title once, at construction, while title is still null, so screenTitle is
   * null.
   */
  override val label: String? = title


}
