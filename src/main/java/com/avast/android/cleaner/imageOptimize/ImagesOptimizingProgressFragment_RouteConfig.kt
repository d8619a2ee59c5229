/*
 * Registers the image optimizer's progress screen as a navigation destination: it pairs
 * ImagesOptimizingProgressFragment with ImageOptimizingProgressRoute under a fixed route name in
 * the app-scope map of destinations.
 */
package com.avast.android.cleaner.imageOptimize

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(ImageOptimizingProgressRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
class ImagesOptimizingProgressFragment_RouteConfig : FragmentDestinationConfig {
    override val fragmentClass: KClass<*> = ImagesOptimizingProgressFragment::class

    override val routeClass: KClass<*> = ImageOptimizingProgressRoute::class

    override val routeName: String = "ImageOptimizingProgressRoute"

    override val fragmentTag: String? = null
}
