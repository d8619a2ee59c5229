/*
 * Registers the cleaning progress screen as a navigation destination. Metro puts an instance into
 * an app-scope map keyed by this class, and the instance pairs CleaningProgressFragment with
 * CleaningProgressRoute under a fixed route name. MetroFactory takes no arguments, so every invoke
 * or create call returns a fresh instance.
 */
package com.avast.android.cleaner.progress.cleaning

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.MetroContribution
import kotlin.reflect.KClass

@ClassKey(CleaningProgressRoute::class)
@ContributesIntoMap(value = AppScope::class)
@Inject
internal class CleaningProgressFragment_AJNMvlSE_RouteConfig : FragmentDestinationConfig {
 @MetroContribution(value = AppScope::class)
  @Deprecated(message = "")
  interface MetroContributionToAppScope {
    @Deprecated(message = "")
    abstract class BindsMirror

  }
  override val fragmentClass: KClass<*> = CleaningProgressFragment::class

  override val routeClass: KClass<*> = CleaningProgressRoute::class

  override val routeName: String = "CleaningProgressRoute_9gN4oFDU"

  /**
   * Null means no tag is supplied for this destination's fragment.
   */
  override val fragmentTag: String? = null

  @Deprecated(message = "")
  object MetroFactory : Factory<CleaningProgressFragment_AJNMvlSE_RouteConfig> {
    override fun invoke(): CleaningProgressFragment_AJNMvlSE_RouteConfig = create()

    fun asFactory(): Factory<CleaningProgressFragment_AJNMvlSE_RouteConfig> = this

    fun create(): CleaningProgressFragment_AJNMvlSE_RouteConfig {
      return CleaningProgressFragment_AJNMvlSE_RouteConfig()
    }
  }
}
