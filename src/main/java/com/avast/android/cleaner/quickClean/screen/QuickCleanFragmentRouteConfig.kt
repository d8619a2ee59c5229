/*
 * Registers the quick clean screen as a navigation destination. It pairs QuickCleanFragment with
 * QuickCleanRoute under a fixed route key and is contributed into a map through Metro annotations.
 * The nested MetroFactory builds instances with no inputs, since the constructor takes none.
 */
package com.avast.android.cleaner.quickClean.screen

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.MetroContribution
import kotlin.reflect.KClass

@ClassKey(QuickCleanRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
public class QuickCleanFragmentRouteConfig() : FragmentDestinationConfig {
  /**
   * No display name is set, so null is always reported.
   */
  override val label: String? = null

  override val fragmentClass: KClass<*> = QuickCleanFragment::class

  /**
   * A literal constant, so every instance reports the same key.
   */
  override val routeName: String = "QuickCleanRoute_QTqIQkcB"

  override val routeClass: KClass<*> = QuickCleanRoute::class

  /**
   * This marker type and its nested BindsMirror have no members and are flagged deprecated to
   * discourage direct reference.
   */
  @Deprecated(
    message =
      "Referencing 'MetroContributionToAppScope' is not supported and will be removed in a future release.",
  )
  @MetroContribution
  public interface MetroContributionToAppScope {
    @Deprecated(
      message =
        "Referencing 'BindsMirror' is not supported and will be removed in a future release.",
    )
    public abstract class BindsMirror
  }

  @Deprecated(
    message =
      "Referencing 'MetroFactory' is not supported and will be removed in a future release.",
  )
  /**
   * Each invoke builds a fresh instance; nothing is cached.
   */
  public object MetroFactory : Factory<QuickCleanFragmentRouteConfig> {
    public fun asFactory(): Factory<QuickCleanFragmentRouteConfig> = this

    override operator fun invoke(): QuickCleanFragmentRouteConfig = createInstance()

    public fun createInstance(): QuickCleanFragmentRouteConfig =
        QuickCleanFragmentRouteConfig()
  }
}
