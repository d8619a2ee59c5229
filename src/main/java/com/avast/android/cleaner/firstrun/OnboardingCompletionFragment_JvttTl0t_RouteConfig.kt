/*
 * Registers OnboardingCompletionFragment as a navigation destination by putting this config into
 * an app-scoped map under the FragmentDestinationConfig key, pairing the route name and
 * OnboardingCompletionRoute with the fragment class and a null tag.
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(OnboardingCompletionRoute::class)
@Inject
public class `OnboardingCompletionFragment_JvttTl0t_RouteConfig` : FragmentDestinationConfig {
  public override val routeName: String = "OnboardingCompletionRoute_LV4RZYPj"

  public override val routeClass: KClass<*> = OnboardingCompletionRoute::class

  public override val fragmentClass: KClass<*> = OnboardingCompletionFragment::class

  public override val fragmentTag: String? = null
}
