/*
 * Registers the survey screen for navigation by putting this config into the app-scope DI map,
 * keyed by NPSSurveyRoute, which links that route class and its key to NPSSurveyFragment.
 */
package com.avast.android.cleaner.nps

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(NPSSurveyRoute::class)
@Inject
class NPSSurveyFragment_hf_EXNr7_RouteConfig : FragmentDestinationConfig {
  /**
   * No route name is given, so the route is identified by routeKey and routeClass.
   */
  override val label: String? = null

  override val fragmentClass: KClass<*> = NPSSurveyFragment::class

  override val routeName: String = "NPSSurveyRoute_3h6YhrIq"

  override val routeClass: KClass<*> = NPSSurveyRoute::class
}
