/*
 * Pairs a card with the ui provider that renders it, and the type parameters tie both to the same
 * card type. TopCard uses the dedicated top-card provider, while GenericCard accepts any generic
 * provider.
 */
package com.avast.android.cleaner.result.resultScreen.card

import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider

sealed class ResultCardModel<C : ResultCard, P : ResultCardUiProvider<C>> {
    data class TopCard(
        val card: ResultCard.TopCard,
        val uiProvider: ResultCardUiProvider.TopCardUiProvider
    ): ResultCardModel<ResultCard.TopCard, ResultCardUiProvider.TopCardUiProvider>()

    data class GenericCard<C : ResultCard>(
        val card: C,
        val uiProvider: ResultCardUiProvider.GenericUiProvider<C>
    ): ResultCardModel<C, ResultCardUiProvider.GenericUiProvider<C>>()
}
