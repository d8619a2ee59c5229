/*
 * Registers CollectionFilterFragment as the destination for CollectionFilterDirectRoute. The class
 * is added to a map keyed by the route class. Its getters return the fragment class, the route
 * class, a fixed route key and a null route name.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(CollectionFilterDirectRoute::class)
@Inject
@ContributesIntoMap
public class CollectionFilterFragment_6ln2WRhb_RouteConfig : FragmentDestinationConfig {
  private val fragmentClass: KClass<*> = CollectionFilterFragment::class

  private val routeKey: String = "CollectionFilterDirectRoute_RPOyjfV8"

  private val routeClass: KClass<*> = CollectionFilterDirectRoute::class

  private val routeName: String? = null

  override fun getRouteName(): String? = routeName

  override fun getFragmentClass(): KClass<*> = fragmentClass

  override fun getRouteKey(): String = routeKey

  override fun getRouteClass(): KClass<*> = routeClass
}
