/*
 * Keeps the newest DashboardQuickCleanCard on the view model and calls regenerateCardsFor after
 * each one.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import kotlinx.coroutines.flow.FlowCollector

internal class QuickCleanCardCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<DashboardQuickCleanCard> {
    override suspend fun emit(value: DashboardQuickCleanCard) = onQuickCleanCardLoaded(value)

    private suspend fun onQuickCleanCardLoaded(card: DashboardQuickCleanCard) {
        // Each emission overwrites the stored card before regeneration runs.
        viewModel.quickCleanCard = card
        viewModel.regenerateCardsFor()
    }
}
