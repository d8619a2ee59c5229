/*
 * Receives ad cards from a flow, stores each on the view model, then asks it to regenerate its
 * cards.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.DashboardAdCard
import kotlinx.coroutines.flow.FlowCollector

internal class AdCardCollector(private val viewModel: DashboardViewModel) : FlowCollector<DashboardAdCard> {
    override suspend fun emit(value: DashboardAdCard) {
        viewModel.setAdCard(value)
        viewModel.regenerateCardsFor()
    }
}
