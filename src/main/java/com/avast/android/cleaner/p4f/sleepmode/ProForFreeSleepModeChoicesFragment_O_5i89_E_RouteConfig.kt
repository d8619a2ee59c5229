/*
 * Registers the sleep mode choices fragment as a navigation destination. The config is contributed
 * into an app-scope map keyed by the fragment class. It links the route name, the
 * ProForFreeSleepModeChoicesRoute class and the fragment class, so a route of that type opens this
 * fragment.
 */
package com.avast.android.cleaner.p4f.sleepmode

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.internal.Factory
import kotlin.reflect.KClass

@ClassKey(ProForFreeSleepModeChoicesRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class ProForFreeSleepModeChoicesFragment_O_5i89_E_RouteConfig : FragmentDestinationConfig {
  override val routeName: String = "ProForFreeSleepModeChoicesRoute_39m0EK6E"

  override val routeClass: KClass<*> = ProForFreeSleepModeChoicesRoute::class

  override val fragmentClass: KClass<*> = ProForFreeSleepModeChoicesFragment::class

  /**
   * No tag is set for this destination.
   */
  override val fragmentTag: String? = null

}
