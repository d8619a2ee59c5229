/*
 * Registers CollectionFilterFragment as the destination for CollectionFilterDirectRoute. The class
 * is added to a map keyed by the route class. Its getters return the fragment class, the route
 * class, a fixed route key and a null route name.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(CollectionFilterDirectRoute::class)
@Inject
@ContributesIntoMap(AppScope::class)
public class CollectionFilterFragment_6ln2WRhb_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = CollectionFilterFragment::class

  override val routeName: String = "CollectionFilterDirectRoute_RPOyjfV8"

  override val routeClass: KClass<*> = CollectionFilterDirectRoute::class

  override val label: String? = null



}
