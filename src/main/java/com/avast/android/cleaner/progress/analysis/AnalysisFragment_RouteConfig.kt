/*
 * Registers the analysis screen as a navigation destination: it pairs AnalysisFragment with
 * AnalysisRoute under a fixed route name in the app-scope map of destinations.
 */
package com.avast.android.cleaner.progress.analysis

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(AnalysisRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
class AnalysisFragment_RouteConfig : FragmentDestinationConfig {
    override val fragmentClass: KClass<*> = AnalysisFragment::class

    override val routeClass: KClass<*> = AnalysisRoute::class

    override val routeName: String = "AnalysisRoute"

    override val fragmentTag: String? = null
}
