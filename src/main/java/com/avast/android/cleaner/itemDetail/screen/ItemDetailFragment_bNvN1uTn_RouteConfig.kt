/*
 * Registers ItemDetailFragment as a navigation destination by linking its route key and the
 * ItemDetailRoute class to the fragment class. It gives no destination name.
 */
package com.avast.android.cleaner.itemDetail.screen

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

// Contributing FragmentDestinationConfig for ItemDetailFragment using ItemDetailRoute

@ClassKey(ItemDetailRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class ItemDetailFragment_bNvN1uTn_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = ItemDetailFragment::class

  override val routeName: String = "ItemDetailRoute_PrB9odL9"

  override val routeClass: KClass<*> = ItemDetailRoute::class

  override val label: String? = null
}
