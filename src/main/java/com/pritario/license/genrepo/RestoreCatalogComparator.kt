/*
 * Sorts store products so that the newest purchase comes first, using the purchase whose
 * productIds contain each product id.
 */
package com.pritario.license.genrepo

import com.pritario.license.provider.model.StoreProduct
import com.pritario.license.provider.model.StorePurchase

class RestoreCatalogComparator(private val list: List<StorePurchase>): Comparator<StoreProduct> {

    override fun compare(p1: StoreProduct, p2: StoreProduct): Int {
        val a = list.find { it.productIds.contains(p2.productId) }?.purchaseTime
        val b = list.find { it.productIds.contains(p1.productId) }?.purchaseTime
        // The swapped arguments reverse the order: with times 100 and 200, p2 sorts first. A
        // product with no purchase counts as null and sorts last.
        return compareValues(a, b)
    }
}
