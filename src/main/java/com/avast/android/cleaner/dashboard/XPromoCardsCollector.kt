/*
 * Replaces the view model's xPromoCards with each collected list, then calls regenerateCardsFor.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.XPromoCard
import kotlinx.coroutines.flow.FlowCollector

internal class XPromoCardsCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<List<XPromoCard>> {
    override suspend fun emit(value: List<XPromoCard>) = onXPromoCardsLoaded(value)

    private suspend fun onXPromoCardsLoaded(list: List<XPromoCard>) {
        // The whole list is swapped, so an empty list leaves no stored cards.
        viewModel.xPromoCards = list
        viewModel.regenerateCardsFor()
    }
}
