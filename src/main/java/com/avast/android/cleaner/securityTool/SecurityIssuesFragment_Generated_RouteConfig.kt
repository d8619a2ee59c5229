/*
 * Registers the security issues screen for navigation by binding this config into the app-scope
 * map of FragmentDestinationConfig, keyed by its own class. Map readers then link
 * SecurityIssuesRoute to SecurityIssuesFragment under a fixed route id, with no label.
 */
package com.avast.android.cleaner.securityTool

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ContributesIntoMap(AppScope::class, binding = binding<FragmentDestinationConfig>())
@ClassKey(SecurityIssuesRoute::class)
@Inject
public class SecurityIssuesFragment_Generated_RouteConfig() : FragmentDestinationConfig {
  override val label: String? = null

  override val routeClass: KClass<*> = SecurityIssuesRoute::class

  override val fragmentClass: KClass<*> = SecurityIssuesFragment::class

  override val routeName: String = "SecurityIssuesRoute_FxVWpIMo"
}
