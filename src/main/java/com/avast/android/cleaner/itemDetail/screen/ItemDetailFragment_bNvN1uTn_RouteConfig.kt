/*
 * Registers ItemDetailFragment as a navigation destination by linking its route key and the
 * ItemDetailRoute class to the fragment class. It gives no destination name.
 */
package com.avast.android.cleaner.itemDetail.screen

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

// Contributing FragmentDestinationConfig for ItemDetailFragment using ItemDetailRoute

@ClassKey
@ContributesIntoMap
@Inject
class ItemDetailFragment_bNvN1uTn_RouteConfig : FragmentDestinationConfig {
  override fun getFragmentClass(): KClass<*> = ItemDetailFragment::class

  override fun getRouteKey(): String = "ItemDetailRoute_PrB9odL9"

  override fun getRouteClass(): KClass<*> = ItemDetailRoute::class

  override fun getDestinationName(): String? = null
}
