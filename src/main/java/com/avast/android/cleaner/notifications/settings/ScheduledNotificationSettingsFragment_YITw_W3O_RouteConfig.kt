/*
 * Registers the scheduled notification settings screen in the app-scope map of fragment
 * destinations, keyed by the route class. Navigating with that route then resolves to the settings
 * fragment, under a fixed route name and with no tag.
 */
package com.avast.android.cleaner.notifications.settings

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

import kotlin.reflect.KClass

@ClassKey(ScheduledNotificationSettingsRoute::class)
@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
class ScheduledNotificationSettingsFragment_YITw_W3O_RouteConfig : FragmentDestinationConfig {
  override val routeClass: KClass<*> = ScheduledNotificationSettingsRoute::class

  override val fragmentClass: KClass<*> = ScheduledNotificationSettingsFragment::class

  override val routeName: String = "ScheduledNotificationSettingsRoute_1D9aWfB9"

  override val fragmentTag: String? = null
}
