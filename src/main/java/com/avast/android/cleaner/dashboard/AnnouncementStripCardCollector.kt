/*
 * Receives announcement strip cards from a flow and passes each to the view model.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import kotlinx.coroutines.flow.FlowCollector

internal class AnnouncementStripCardCollector(private val viewModel: DashboardViewModel) : FlowCollector<AbstractAnnouncementStripCard> {
    override suspend fun emit(value: AbstractAnnouncementStripCard) {
        viewModel.setAnnouncementStripCard(value)
        // Regenerating only after the card is stored keeps the newest strip card in the result.
        viewModel.regenerateCardsFor()
    }
}
