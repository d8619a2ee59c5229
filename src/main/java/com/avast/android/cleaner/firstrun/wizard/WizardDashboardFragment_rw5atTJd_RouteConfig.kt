/*
 * Registers the dashboard destination: the config is contributed into the app-scoped map keyed by
 * WizardDashboardRoute's class and links that route to WizardDashboardFragment, a fixed route id
 * and a null tag.
 */
package com.avast.android.cleaner.firstrun.wizard

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

@Inject
@StabilityInferred(parameters = 0)
@ContributesIntoMap(AppScope::class)
@ClassKey(WizardDashboardRoute::class)
class WizardDashboardFragment_rw5atTJd_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: kotlin.reflect.KClass<*>
    get() = WizardDashboardFragment::class

  override val routeClass: kotlin.reflect.KClass<*>
    get() = WizardDashboardRoute::class

  override val routeName: String
    get() = "WizardDashboardRoute_R_qplxD_"

  override val fragmentTag: String?
    get() = null
}
