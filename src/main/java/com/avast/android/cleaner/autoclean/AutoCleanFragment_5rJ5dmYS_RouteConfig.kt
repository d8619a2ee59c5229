/*
 * Registers the auto-clean screen in the app-scoped map of fragment destinations, keyed by this
 * class. The map links the AutoCleanRoute type and its route key to AutoCleanFragment.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(
  scope = AppScope::class,
)
@ClassKey(AutoCleanRoute::class)
@Inject
public class AutoCleanFragment_5rJ5dmYS_RouteConfig : FragmentDestinationConfig {
  public override val fragmentClass: KClass<*> = AutoCleanFragment::class

  /**
   * A fixed string identifying this destination, kept next to routeClass.
   */
  public override val routeName: String = "AutoCleanRoute_JELLMQEo"

  public override val routeClass: KClass<*> = AutoCleanRoute::class

  /**
   * Null means this destination gives the fragment no tag.
   */
  public override val fragmentTag: String? = null
}
