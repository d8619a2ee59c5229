/*
 * Voting-card tap events, one subclass per feature, each passing its enabled flag up to the sealed
 * parent. Because the hierarchy is sealed, a when over these events can cover every feature
 * exhaustively without an else branch.
 */
package com.avast.android.cleaner.result.tracking

/**
 * enabled is stored only here; subclasses forward it unchanged.
 */
sealed class ResultVotingCardTappedEvent(val enabled: Boolean) : ResultEvent() {

    class ImageOptimize(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class DeepClean(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class Delete(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class AutoClean(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class ForceStop(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class QuickClean(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class UninstallReset(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)

    class WidgetClean(enabled: Boolean) : ResultVotingCardTappedEvent(enabled)
}
