/*
 * Renders a ResultXPromoCard by delegating to the dashboard renderXPromoCard inside a padded Box.
 */
package com.avast.android.cleaner.resultScreen.config.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.avast.android.cleaner.dashboard.view.renderXPromoCard
import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider

class ResultXPromoCardUiProvider : ResultCardUiProvider.GenericUiProvider<ResultXPromoCard> {
    /**
     * The Box padding matches the other result card wrappers, 16dp at the sides and 8dp above and
     * below, so these cards line up.
     */
    override fun provideUi(card: ResultXPromoCard): @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            renderXPromoCard(card.xPromoCard)
        }
    }
}
