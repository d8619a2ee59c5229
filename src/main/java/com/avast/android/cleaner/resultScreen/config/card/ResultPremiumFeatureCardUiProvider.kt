/*
 * Renders a result premium-feature card through the dashboard renderer, inset 16dp horizontally
 * and 8dp vertically.
 */
package com.avast.android.cleaner.resultScreen.config.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.avast.android.cleaner.dashboard.view.renderPremiumFeatureCard
import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider

class ResultPremiumFeatureCardUiProvider : ResultCardUiProvider.GenericUiProvider<ResultPremiumFeatureCard> {
    override fun provideUi(card: ResultPremiumFeatureCard): @Composable (() -> Unit) = {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Only the wrapped dashboard card is passed on, because the wrapper carries nothing
            // else to render.
            renderPremiumFeatureCard(card.premiumFeatureCard)
        }
    }
}
