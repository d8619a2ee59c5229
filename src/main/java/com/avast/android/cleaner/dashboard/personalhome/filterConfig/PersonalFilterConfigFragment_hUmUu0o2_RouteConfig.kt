/*
 * Registers the personal filter configuration fragment as a navigation destination. Metro
 * contributes an injected instance into an app-scoped map keyed by this class, and the navigation
 * layer reads its fragment class, route name, route class and its absent deep link.
 */
package com.avast.android.cleaner.dashboard.personalhome.filterConfig

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(PersonalFilterConfigRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class PersonalFilterConfigFragment_hUmUu0o2_RouteConfig : FragmentDestinationConfig {
  public override val deepLink: String? = null

  public override val fragmentClass: KClass<PersonalFilterConfigFragment> = PersonalFilterConfigFragment::class

  public override val routeName: String = "PersonalFilterConfigRoute_rXcOeJcP"

  public override val routeClass: KClass<PersonalFilterConfigRoute> = PersonalFilterConfigRoute::class
}
