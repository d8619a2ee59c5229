/*
 * Stores each collected Norton360PromoCard on the view model, then calls regenerateCardsFor there.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.Norton360PromoCard
import kotlinx.coroutines.flow.FlowCollector

internal class Norton360PromoCardCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<Norton360PromoCard> {
    override suspend fun emit(value: Norton360PromoCard) =
        onNorton360PromoCardLoaded(value)

    private suspend fun onNorton360PromoCardLoaded(card: Norton360PromoCard) {
        // The field is set before regeneration so that the call can read the new card.
        viewModel.norton360PromoCard = card
        viewModel.regenerateCardsFor()
    }
}
