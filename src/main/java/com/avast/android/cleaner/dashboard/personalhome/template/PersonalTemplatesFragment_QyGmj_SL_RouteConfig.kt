/*
 * Registers a FragmentDestinationConfig under the PersonalTemplatesRoute class key in the
 * app-scoped map, so navigation can look up the fragment class, route id and route class for that
 * route.
 */
package com.avast.android.cleaner.dashboard.personalhome.template

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@Inject
@ClassKey(PersonalTemplatesRoute::class)
@ContributesIntoMap(AppScope::class)
public class PersonalTemplatesFragment_QyGmj_SL_RouteConfig : FragmentDestinationConfig {
  /**
   * No screen name is set, so getScreenName always returns null.
   */
  override val label: String? = null

  override val fragmentClass: KClass<*> = PersonalTemplatesFragment::class

  override val routeName: String = "PersonalTemplatesRoute_Pp1X2TXZ"

  override val routeClass: KClass<*> = PersonalTemplatesRoute::class



}
