/*
 * Registers LicenseActivationFragment as the destination for LicenseActivationRoute by
 * contributing this config into the app-scoped map, so navigation can find the fragment for that
 * route.
 */
package com.avast.android.cleaner.promo

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

/**
 * The map key is the fragment class, so each fragment class contributes at most one config.
 */
@ClassKey(LicenseActivationRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class LicenseActivationFragment_Feature__RouteConfig : FragmentDestinationConfig {
  public override val routeClass: KClass<LicenseActivationRoute> = LicenseActivationRoute::class

  public override val fragmentClass: KClass<LicenseActivationFragment> = LicenseActivationFragment::class

  /**
   * Fixed key for this route.
   */
  public override val routeName: String = "LicenseActivationRoute_2rSBZ0u0"

  public override val label: String? = null
}
