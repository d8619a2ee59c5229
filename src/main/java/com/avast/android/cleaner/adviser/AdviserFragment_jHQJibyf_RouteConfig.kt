/*
 * Registers AdviserFragment as the destination for AdviserRoute. It contributes this config into
 * the app-scoped map keyed by the route class, with a fixed route name and no fragment tag.
 */
package com.avast.android.cleaner.adviser

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ContributesIntoMap(
  scope = AppScope::class,
)
@ClassKey(AdviserRoute::class)
@Inject
public class AdviserFragment_jHQJibyf_RouteConfig : FragmentDestinationConfig {
  public override val fragmentClass: KClass<AdviserFragment> = AdviserFragment::class

  public override val routeClass: KClass<AdviserRoute> = AdviserRoute::class

  public override val routeName: String = "AdviserRoute_zGzceoIc"

  public override val fragmentTag: String? = null
}
