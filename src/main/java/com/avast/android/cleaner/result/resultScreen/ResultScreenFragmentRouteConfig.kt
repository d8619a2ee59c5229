/*
 * Registers the result screen as a navigation destination. Metro contributes this config into the
 * app-scoped map of FragmentDestinationConfig, keyed by ResultScreenFragment's class. The config
 * pairs that fragment with ResultScreenRoute under a fixed route name.
 */
package com.avast.android.cleaner.result.resultScreen

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@ClassKey(ResultScreenRoute::class)
@Inject
public class ResultScreenFragmentRouteConfig : FragmentDestinationConfig {
  /**
   * Declares no deep link for this destination.
   */
  override val deepLink: String? = null

  override val fragmentClass: KClass<out Fragment> = ResultScreenFragment::class

  override val routeClass: KClass<out Route> = ResultScreenRoute::class

  override val routeName: String = "ResultScreenRoute_wWtWqdUW"
}
