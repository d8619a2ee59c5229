/*
 * Registers the system info screen in the app-scoped map of fragment destinations, keyed by this
 * class. The map links the SystemInfoRoute type and its route key to SystemInfoFragment, so the
 * drawer's System info row can open it.
 */
package com.avast.android.cleaner.systeminfo

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(
  scope = AppScope::class,
)
@ClassKey(SystemInfoRoute::class)
@Inject
public class SystemInfoFragment_RouteConfig : FragmentDestinationConfig {
  public override val fragmentClass: KClass<*> = SystemInfoFragment::class

  public override val routeName: String = "SystemInfoRoute"

  public override val routeClass: KClass<*> = SystemInfoRoute::class

  public override val fragmentTag: String? = null
}
