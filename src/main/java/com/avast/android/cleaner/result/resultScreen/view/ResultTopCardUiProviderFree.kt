/*
 * Composes the result screen's top card and hands it out as a Compose lambda. provideUi captures
 * the card and the numbers animation controller, and composeTopCard draws them only when that
 * lambda runs inside a composition. The layout is a full-width column. Its first row holds the
 * illustration and, when the card has values, a half-width column with the cleaned-space and
 * free-space readouts. Both readouts share the one controller, and an optional subtitle sits below
 * the row.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.result.R
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

class ResultTopCardUiProviderFree : ResultCardUiProvider.TopCardUiProvider {
    override fun provideUi(
        card: ResultCard.TopCard,
        numbersAnimationController: NumbersAnimationController
    ): @Composable () -> Unit {
        // The lambda only captures card and controller. The card's fields are read each time the
        // lambda is composed, not when provideUi is called.
        return { composeTopCard(card, numbersAnimationController) }
    }

    @Composable
    private fun composeTopCard(
        card: ResultCard.TopCard,
        controller: NumbersAnimationController
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With no values, the illustration takes the whole row. Otherwise it and the
                // readout column each take weight 0.5, so each gets half the row width.
                Box(
                    modifier = if (card.values == null) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.weight(0.5f)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    ResultTopCardAnimatedIllustrationView(
                        card.illustrationAnimationParams,
                        modifier = Modifier
                            .size(180.dp)
                            .padding(top = dimensionResource(R.dimen.result_top_card_illustration_padding_top))
                    )
                }
                // This null check also lets card.values be smart-cast to non-null for the readouts
                // below.
                if (card.values != null) {
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The row aligns its children to the top, so this 32dp spacer sets how far
                        // the readouts sit below the top edge of the illustration.
                        Spacer(modifier = Modifier.size(32.dp))
                        // In this layout the cleaned-space readout animates first, and the
                        // free-space readout below it follows.
                        ResultTopCardCleanedSpaceView(
                            cleanedSpace = card.values.secondaryValue,
                            animationController = controller,
                            isFirst = true
                        )
                        Spacer(modifier = Modifier.size(9.dp))
                        ResultTopCardFreeSpaceView(
                            freeSpace = card.values.primaryValue,
                            animationController = controller,
                            isFirst = false
                        )
                    }
                }
            }
            // A null subtitle adds nothing, so the column ends directly after the row.
            if (card.subtitle != null) {
                TopCardSubtitle(card.subtitle, 20.dp)
            }
        }
    }
}
