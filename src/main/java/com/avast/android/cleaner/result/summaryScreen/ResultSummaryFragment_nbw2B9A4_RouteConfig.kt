/*
 * Pairs ResultSummaryRoute with ResultSummaryFragment as one navigation destination. Metro
 * contributes this config into an app-scoped map, keyed by this class itself, so navigation code
 * can resolve the fragment for a route.
 */
package com.avast.android.cleaner.result.summaryScreen

import androidx.fragment.app.Fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class)
@ClassKey(ResultSummaryRoute::class)
@Inject
public class ResultSummaryFragment_nbw2B9A4_RouteConfig : FragmentDestinationConfig {
  public override val routeClass: KClass<out Route> = ResultSummaryRoute::class
  public override val routeName: String = "ResultSummaryRoute_kmupESGz"
  public override val fragmentClass: KClass<out Fragment> = ResultSummaryFragment::class
  /**
   * Null here, so the config names no fragment and relies on fragmentClass alone.
   */
  public override val fragmentTag: String? = null}
