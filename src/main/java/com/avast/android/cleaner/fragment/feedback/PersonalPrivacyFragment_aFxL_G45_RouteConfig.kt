/*
 * Registers the personal privacy screen in an app-scoped map keyed by PersonalPrivacyRoute. It
 * gives navigation the fragment class, the route class and a fixed route name, and leaves the
 * route id null.
 */
package com.avast.android.cleaner.fragment.feedback

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@Inject
@ContributesIntoMap(AppScope::class)
@ClassKey(PersonalPrivacyRoute::class)
public class PersonalPrivacyFragment_aFxL_G45_RouteConfig() : FragmentDestinationConfig {
  val routeId: String? = null

  override val fragmentClass: KClass<*> = PersonalPrivacyFragment::class

  override val routeName: String = "PersonalPrivacyRoute_395e5u0L"

  override val routeClass: KClass<*> = PersonalPrivacyRoute::class

}
