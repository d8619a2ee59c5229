/*
 * Defines the card data the result screen can show; other packages add their own cards. A feed
 * card is a slot by index, and a summary link has an item count and a click callback. The top card has an illustration,
 * optional cleaning values and optional texts. The voting card reports the chosen button and its
 * flow type through callbacks.
 */
package com.avast.android.cleaner.result.resultScreen.card

import android.view.View
import com.avast.android.cleaner.ui.AnimationParams

abstract class ResultCard {
    data class FeedCard(
        val index: Int,
        val feedView: View?,
    ): ResultCard()

    data class SummaryLinkCard(
        val numberOfItems: Int,
        val onClick: () -> Unit,
    ): ResultCard()

    class TopCard(
        val illustrationAnimationParams: AnimationParams,
        val values: CleaningValues?,
        val title: String?,
        val subtitle: String?,
    ) : ResultCard() {
        class CleaningValues(
            val primaryValue: Long,
            val secondaryValue: Long,
        )
    }

    class VotingCard(
        val actionName: String,
        val flowType: Any,
        val onButtonClick: (answer: ButtonType, flowType: Any) -> Unit,
        val onCardHidden: () -> Unit,
    ): ResultCard() {
        enum class ButtonType {
            POSITIVE,
            NEGATIVE
        }
    }
}
