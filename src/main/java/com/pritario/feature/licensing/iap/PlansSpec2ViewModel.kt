/*
 * Sorts a plans catalog into display groups. Products are bucketed by product name. A bucket
 * holding exactly one yearly ("P1Y") product becomes an annual-only entry, and a bucket holding
 * exactly two products in monthly-then-yearly order becomes a pair. Both lists are computed once
 * in init, and toUiState picks the grouped layout only when at least one pair exists; otherwise it
 * returns the original list unchanged.
 */
package com.pritario.feature.licensing.iap

import androidx.lifecycle.ViewModel
import com.pritario.license.provider.model.StoreCatalogItem

/**
 * Groups products by product name and splits them into:
 * - Monthly and annual pairs: two products where the first is billed monthly and the second annually
 * - Annual-only products: a single product with annual billing
 */
internal class PlansSpec2ViewModel(private val products: List<StoreCatalogItem>) : ViewModel() {

    /**
     * groupBy keeps the first-seen order of names and of products within each name, so the pairing
     * below depends on the catalog's own order.
     */
    private val groupedProducts by lazy {
        products.groupBy { it.storeProduct.productName }
    }

    private val annualOnlyProducts: List<StoreCatalogItem>
    private val monthlyAndAnnualPairs: List<Pair<StoreCatalogItem, StoreCatalogItem>> // first: monthly, second: annual

    init {
        annualOnlyProducts = groupedProducts
            .filter { group ->
                group.value.size == 1 && (group.value[0].storePrice.subscriptionPeriod == "P1Y")
            }.values
            .flatten()

        // A two-product bucket listed as yearly then monthly matches neither filter, so it is left
        // out of the grouped state entirely, and buckets of three or more products are left out
        // too.
        monthlyAndAnnualPairs = groupedProducts
            .filter { group ->
                if (group.value.size == 2) {
                    val p1 = group.value[0].storePrice.subscriptionPeriod
                    val p2 = group.value[1].storePrice.subscriptionPeriod
                    p1 == "P1M" && p2 == "P1Y"
                } else {
                    false
                }
            }
            .map { group ->
                group.value[0] to group.value[1]
            }
    }

    sealed class UIState {
        data class Ungrouped(
            val products: List<StoreCatalogItem>
        ) : UIState()
        data class Grouped(
            val monthlyAndAnnualProducts: List<Pair<StoreCatalogItem, StoreCatalogItem>>,
            val annualOnlyProducts: List<StoreCatalogItem>
        ) : UIState()
    }

    fun toUiState(): UIState {
        return if (monthlyAndAnnualPairs.isNotEmpty()) {
            UIState.Grouped(
                monthlyAndAnnualPairs,
                annualOnlyProducts
            )
        } else {
            UIState.Ungrouped(products)
        }
    }
}
