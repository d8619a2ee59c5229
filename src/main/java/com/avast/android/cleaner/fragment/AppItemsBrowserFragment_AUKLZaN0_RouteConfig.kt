/*
 * Registers AppItemsBrowserFragment as the destination for AppItemDetailRoute in the app-scoped
 * map of fragment destination configs, keyed by the route class.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ClassKey(AppItemDetailRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class AppItemsBrowserFragment_AUKLZaN0_RouteConfig : FragmentDestinationConfig {
  /**
   * Fixed identifier string for this destination.
   */
  override val routeName: String = "AppItemDetailRoute_pxaLKmE5"

  override val fragmentClass: KClass<AppItemsBrowserFragment> = AppItemsBrowserFragment::class

  override val routeClass: KClass<AppItemDetailRoute> = AppItemDetailRoute::class

  /**
   * Mutable and starts as null; nothing here assigns it.
   */
  var routeKey: String? = null
}
