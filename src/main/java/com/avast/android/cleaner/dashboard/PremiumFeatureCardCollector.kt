/*
 * Stores each collected PremiumFeatureCard in the view model's premiumFeatureCard field, then
 * calls regenerateCardsFor.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class PremiumFeatureCardCollector(
    private val viewModel: DashboardViewModel,
) : FlowCollector<com.avast.android.cleaner.dashboard.card.PremiumFeatureCard> {
    override suspend fun emit(value: com.avast.android.cleaner.dashboard.card.PremiumFeatureCard) =
        onPremiumFeatureCardLoaded(value)

    private suspend fun onPremiumFeatureCardLoaded(
        card: com.avast.android.cleaner.dashboard.card.PremiumFeatureCard,
    ) {
        // Assigned first so regenerateCardsFor sees this card; each emission replaces the previous
        // one.
        viewModel.premiumFeatureCard = card
        viewModel.regenerateCardsFor()
    }
}
