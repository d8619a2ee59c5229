/*
 * Builds dashboard cards from card data through the controller's card provider and splits them
 * into one optional tile matrix card and the personal cards, the pair that
 * CustomizableCardsCollector consumes.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCard
import com.avast.android.cleaner.dashboard.card.DashboardPersonalCard
import com.avast.android.cleaner.dashboard.card.DashboardTileMatrixCard
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData

@Suppress("FunctionName")
class PersonalCardsLoader(private val controller: DashboardCustomizableCardsController) {

    suspend operator fun invoke(
        cardsData: List<DashboardCardData>,
        isPremium: Boolean,
        showPromo: Boolean,
        filters: Unit
    ): Pair<DashboardTileMatrixCard?, List<DashboardPersonalCard>> {
        val cards: List<DashboardCustomizableCard> = cardsData.map {
            val provider: DashboardCardProvider = controller.dashboardCardProvider
            provider.getCard(it, true, isPremium)
        }
        // Only the first tile matrix card is kept, and extra ones and cards of neither type are
        // dropped, so empty input gives null and an empty list.
        return Pair(
            cards.filterIsInstance<DashboardTileMatrixCard>().firstOrNull(),
            cards.filterIsInstance<DashboardPersonalCard>()
        )
    }

}
