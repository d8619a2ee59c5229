/*
 * Declares the cards a result screen should show. Most variants pair a card kind with the ui
 * provider that draws it. FeedCardsContainer instead names a feed, an optional flow id and a card
 * limit.
 */
package com.avast.android.cleaner.result.resultScreen.card

import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider

sealed interface ResultCardConfiguration {
    data class TopCard(
        val uiProvider: ResultCardUiProvider.TopCardUiProvider
    ): ResultCardConfiguration

    data class SummaryLinkCard(
        val uiProvider: ResultCardUiProvider.GenericUiProvider<*>
    ): ResultCardConfiguration

    data class VotingCard(
        val uiProvider: ResultCardUiProvider.GenericUiProvider<*>
    ): ResultCardConfiguration

    data class FeedCardsContainer(
        val feedId: String,
        val flowId: String?,
        val cardLimit: Int
    ): ResultCardConfiguration

    /**
     * The generic bounds require the ready-made card to match the card type its provider draws.
     */
    data class CustomCard<C : ResultCard, P : ResultCardUiProvider.GenericUiProvider<C>>(
        val card: C,
        val uiProvider: P
    ) : ResultCardConfiguration
}
