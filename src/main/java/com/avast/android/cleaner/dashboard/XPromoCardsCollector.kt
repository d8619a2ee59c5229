/*
 * Replaces the view model's xPromoCards with each collected list, then calls regenerateCardsFor.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class XPromoCardsCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<List<DashboardCardItem>> {
    override suspend fun emit(value: List<DashboardCardItem>) = onXPromoCardsLoaded(value)

    private suspend fun onXPromoCardsLoaded(list: List<DashboardCardItem>) {
        // The whole list is swapped, so an empty list leaves no stored cards.
        viewModel.xPromoCards = list
        viewModel.regenerateCardsFor()
    }
}
