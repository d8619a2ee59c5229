/*
 * Saves every collected DashboardWhatsNewCard to whatsNewCard on the view model, then calls
 * regenerateCardsFor.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.DashboardWhatsNewCard
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsNewCardCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<DashboardWhatsNewCard> {
    override suspend fun emit(value: DashboardWhatsNewCard) = onWhatsNewCardLoaded(value)

    private suspend fun onWhatsNewCardLoaded(card: DashboardWhatsNewCard) {
        viewModel.whatsNewCard = card
        // Runs on each emission, after the field has been replaced.
        viewModel.regenerateCardsFor()
    }
}
