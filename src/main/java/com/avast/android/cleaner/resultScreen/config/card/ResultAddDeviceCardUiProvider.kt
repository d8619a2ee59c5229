/*
 * Renders a result add-device card by reusing the dashboard renderer inside a padded Box.
 */
package com.avast.android.cleaner.resultScreen.config.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.avast.android.cleaner.dashboard.view.renderAddDeviceCard
import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider

class ResultAddDeviceCardUiProvider : ResultCardUiProvider.GenericUiProvider<ResultAddDeviceCard> {
    /**
     * Returns a lambda rather than composing directly, so the card's UI can be built outside
     * composition and invoked later.
     */
    override fun provideUi(card: ResultAddDeviceCard): @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            renderAddDeviceCard(card.addDeviceCard)
        }
    }
}
