/*
 * Registers AdvancedIssuesFragment as the fragment shown for AdvancedIssuesRoute by contributing
 * this config into the app-scope map keyed by the route class, so navigation can look up the
 * fragment class, tag and route name from the route.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

/**
 * A [ClassKey]-annotated [FragmentDestinationConfig] that is contributed to the app scope.
 */
@ClassKey(AdvancedIssuesRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class AdvancedIssuesFragment_Ss1Cf9tl_RouteConfig : FragmentDestinationConfig {
  override val routeClass: KClass<*> = AdvancedIssuesRoute::class

  override val fragmentTag: String? = null

  override val fragmentClass: KClass<*> = AdvancedIssuesFragment::class

  override val routeName: String = "AdvancedIssuesRoute_ZLhAkgHj"
}
