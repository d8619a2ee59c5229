/*
 * Works like PremiumFeatureCardCollector, but writes the PremiumFeatureCard into
 * sortedPremiumFeatureCard, so premiumFeatureCard is left untouched.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class SortedPremiumFeatureCardCollector(
    private val viewModel: DashboardViewModel,
) : FlowCollector<com.avast.android.cleaner.dashboard.card.PremiumFeatureCard> {
    override suspend fun emit(value: com.avast.android.cleaner.dashboard.card.PremiumFeatureCard) =
        onPremiumFeatureCardLoaded(value)

    private suspend fun onPremiumFeatureCardLoaded(
        card: com.avast.android.cleaner.dashboard.card.PremiumFeatureCard,
    ) {
        // Set before regenerateCardsFor so that call sees this card rather than the earlier one.
        viewModel.sortedPremiumFeatureCard = card
        viewModel.regenerateCardsFor()
    }
}
