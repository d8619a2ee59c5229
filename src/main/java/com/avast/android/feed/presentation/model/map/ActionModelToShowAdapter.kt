/*
 * Converts a rating card's action into the thumb-up and thumb-down internal shows that a rating
 * card needs, wrapped in a Result. Each show carries a callback that takes a Context and a list,
 * builds a RatingCardActionShowModel from the action, displays the matching follow-up card, and
 * then asks the CardDataSetUpdater to refresh this card for its feed.
 */
package com.avast.android.feed.presentation.model.map

import android.content.Context
import com.avast.android.feed.domain.model.plain.CardActionModel
import com.avast.android.feed.domain.model.plain.RatingCardActionModel
import com.avast.android.feed.presentation.CardDataSetUpdater
import com.avast.android.feed.presentation.model.RatingCardActionShowModel
import com.avast.android.feed.presentation.model.Show
import com.avast.android.feed.presentation.model.SingleInternalActionData
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

fun RatingCardActionModel.toRatingCardShowModel() =
    RatingCardActionShowModel(faqAction, appPackage)

/**
 * Only a RatingCardActionModel succeeds. Any other action yields a Failure whose message embeds
 * the action's toString, so callers must check the Result before using its value.
 */
fun CardActionModel.toRatingActionResult(
    event: CardEvent.Loaded,
    tracker: Tracker<DomainEvent>,
    deepLinkIntentDecorator: DeepLinkIntentDecorator?,
    cardDataSetUpdater: CardDataSetUpdater
): Result<*> {
    if (this is RatingCardActionModel) {
        // The show model is built inside the callback, so a new one is created on every invocation
        // rather than when the Result is made.
        val thumbUpShow =
            Show.SingleInternalActionShow(
                Show.Type.RatingThumbUp,
                SingleInternalActionData { c: Context, list ->
                    toRatingCardShowModel()
                        .showThumbUpCard(c, list, event, tracker)
                    // The refresh for this card UUID and feed id runs only after the follow-up
                    // card has been shown.
                    cardDataSetUpdater.update(event.cardData.cardUUID, event.feedId)
                }
            )

        val thumbDownShow =
            Show.SingleInternalActionShow(
                Show.Type.RatingThumbDown,
                SingleInternalActionData { context: Context, list ->
                    toRatingCardShowModel()
                        .showThumbDownCard(
                            context,
                            list,
                            deepLinkIntentDecorator,
                            event,
                            tracker
                        )
                    cardDataSetUpdater.update(event.cardData.cardUUID, event.feedId)
                }
            )

        return Result.Success(
            listOf(
                thumbUpShow,
                thumbDownShow
            )
        )
    } else {
        return Result.Failure("Unable to convert card action: $this")
    }
}
