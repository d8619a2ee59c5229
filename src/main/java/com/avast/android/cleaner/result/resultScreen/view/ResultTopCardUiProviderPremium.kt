/*
 * Composes a vertically stacked top card and hands it out as a Compose lambda built by provideUi.
 * From top to bottom, the card shows a 250dp illustration, an optional centred title, an optional
 * row of free-space and cleaned-space readouts, and then either the subtitle or an 18dp spacer.
 * The illustration's end padding depends on its animation type. The resource id for that padding
 * is cached with remember and resolved to a dimension on every composition.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.result.R
import com.avast.android.cleaner.result.resultScreen.card.ResultCard
import com.avast.android.cleaner.ui.AnimationParams
import com.avast.android.ui.compose.UiTheme

class ResultTopCardUiProviderPremium : ResultCardUiProvider.TopCardUiProvider {
    override fun provideUi(
        card: ResultCard.TopCard,
        numbersAnimationController: NumbersAnimationController
    ): @Composable () -> Unit {
        // Nothing is composed here. The card and controller are captured and used only when the
        // caller invokes the returned lambda.
        return { composeTopCard(card, numbersAnimationController) }
    }

    @Composable
    private fun composeTopCard(
        card: ResultCard.TopCard,
        controller: NumbersAnimationController
    ) {
        // This is keyed on the animation params, so the id is chosen again only when they change.
        // The when has no else, so a new AnimationParams case will not compile until a padding
        // resource is picked for it.
        val chartPadding = remember(card.illustrationAnimationParams) {
            when (card.illustrationAnimationParams) {
                AnimationParams.ROCKET -> R.dimen.result_top_card_rocket_padding_end
                AnimationParams.CLEANING -> R.dimen.result_top_card_cleaning_padding_end
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The end padding shifts the illustration off centre by an amount that depends on
            // whether it shows ROCKET or CLEANING.
            ResultTopCardAnimatedIllustrationView(
                card.illustrationAnimationParams,
                modifier = Modifier
                    .size(250.dp)
                    .padding(
                        top = dimensionResource(R.dimen.result_top_card_illustration_padding_top),
                        end = dimensionResource(id = chartPadding)
                    )
            )
            // The 20dp spacer sits inside the check, so a missing title leaves no gap.
            if (card.title != null) {
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    text = card.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = UiTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.subtitle1
                )
            }
            // Here the free-space readout is on the left and animates first. The cleaned-space
            // readout is on the right and follows.
            if (card.values != null) {
                Spacer(modifier = Modifier.size(18.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both boxes take weight 0.5 of the full-width row, so each readout is centred
                    // in its own half.
                    Box(
                        modifier = Modifier.weight(0.5f),
                        contentAlignment = Alignment.Center
                    ) {
                        ResultTopCardFreeSpaceView(
                            freeSpace = card.values.primaryValue,
                            animationController = controller,
                            isFirst = true
                        )
                    }
                    Box(
                        modifier = Modifier.weight(0.5f),
                        contentAlignment = Alignment.Center
                    ) {
                        ResultTopCardCleanedSpaceView(
                            cleanedSpace = card.values.secondaryValue,
                            animationController = controller,
                            isFirst = false
                        )
                    }
                }
            }
            // When there is no subtitle, the 18dp spacer still keeps a bottom margin under the
            // card's content.
            if (card.subtitle != null) {
                TopCardSubtitle(card.subtitle, 18.dp)
            } else {
                Spacer(modifier = Modifier.size(18.dp))
            }
        }
    }
}
