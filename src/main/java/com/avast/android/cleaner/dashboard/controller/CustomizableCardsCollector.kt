/*
 * Receives the loader's pair and pushes it into the controller's state, updating the matrix card
 * flow first and then emitting the personal cards.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
class CustomizableCardsCollector(private val controller: DashboardCustomizableCardsController) :
    FlowCollector<Pair<DashboardTileMatrixCard?, List<DashboardPersonalCard>>> {
    override suspend fun emit(cards: Pair<DashboardTileMatrixCard?, List<DashboardPersonalCard>>) {
        val matrixCard = cards.first
        val personalCards = cards.second

        // Keep the current matrix card, only taking over the new card's data
        controller.matrixCardFlow.update {
            // A null new card sets the flow to null, so a missing new matrix card removes
            // the shown one instead of keeping its old data.
            if (matrixCard == null) null else it?.copy(matrixCard.data) ?: matrixCard
        }
        controller.customizableCards.emit(personalCards)
    }
}
