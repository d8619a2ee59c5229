/*
 * Registers the cleaning-result destination: Metro contributes this config into the app-scoped map
 * under WizardCleaningResultRoute's class key, where it pairs that route with
 * WizardCleaningResultFragment under a fixed route id and no tag.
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
@ClassKey(WizardCleaningResultRoute::class)
class WizardCleaningResultFragment_WQiENgja_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: kotlin.reflect.KClass<*>
    get() = WizardCleaningResultFragment::class

  override val routeClass: kotlin.reflect.KClass<*>
    get() = WizardCleaningResultRoute::class

  override val routeName: String
    get() = "WizardCleaningResultRoute_IESqCVvX"

  override val fragmentTag: String?
    get() = null
}
