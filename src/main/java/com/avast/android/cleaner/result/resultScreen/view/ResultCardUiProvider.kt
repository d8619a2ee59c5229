/*
 * Renders one card of the result screen as composable content. The top card also gets the
 * controller that runs its number animations; every other card type has a generic provider.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.runtime.Composable
import com.avast.android.cleaner.result.resultScreen.card.ResultCard

interface ResultCardUiProvider<C : ResultCard> {

    interface TopCardUiProvider : ResultCardUiProvider<ResultCard.TopCard> {
        fun provideUi(card: ResultCard.TopCard, numbersAnimationController: NumbersAnimationController): @Composable () -> Unit
    }

    interface GenericUiProvider<C : ResultCard> : ResultCardUiProvider<C> {
        fun provideUi(card: C): @Composable () -> Unit
    }
}
