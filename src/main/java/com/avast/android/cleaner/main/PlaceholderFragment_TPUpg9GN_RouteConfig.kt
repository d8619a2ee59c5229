/*
 * PlaceholderFragment is registered as the destination for PlaceholderRoute. Metro contributes
 * this config into an app-scoped map keyed by the route class, so a lookup by that class finds the
 * fragment, route key and missing label given below.
 */
package com.avast.android.cleaner.main

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(PlaceholderRoute::class)
@Inject
public class PlaceholderFragment_TPUpg9GN_RouteConfig : FragmentDestinationConfig {
  override val label: String? = null

  override val fragmentClass: KClass<*> = PlaceholderFragment::class

  /**
   * The key is a fixed string, so it does not depend on class names at runtime.
   */
  override val routeName: String = "PlaceholderRoute_o6sW0HHY"

  override val routeClass: KClass<*> = PlaceholderRoute::class
}
