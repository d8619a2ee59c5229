/*
 * Converts a rating card's action into the thumb-up and thumb-down internal shows that a rating
 * card needs, wrapped in a Result. Each show carries a callback that takes a Context and a list,
 * builds a RatingCardActionShowModel from the action, displays the matching follow-up card, and
 * then asks the CardDataSetUpdater to refresh this card for its feed. ActionModelToShowAdapter maps
 * single actions to button shows that perform the action when clicked.
 */
package com.avast.android.feed.presentation.model.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.domain.model.plain.InternalAction
import com.avast.android.feed.domain.model.plain.SingleAction
import com.avast.android.feed.logging.LH
import com.avast.android.feed.presentation.model.SingleActionData
import com.avast.android.feed2.core.R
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
    RatingCardActionShowModel(faqIntentAction, appPackage)

/**
 * Only a RatingCardActionModel succeeds. Any other action yields a Failure whose message embeds
 * the action's toString, so callers must check the Result before using its value.
 */
fun CardActionModel.toRatingActionResult(
    event: CardEvent.Loaded,
    tracker: Tracker<DomainEvent>,
    deepLinkIntentDecorator: DeepLinkIntentDecorator?,
    cardDataSetUpdater: CardDataSetUpdater
): Result<List<Show<*>>> {
    if (this is RatingCardActionModel) {
        // The show model is built inside the callback, so a new one is created on every invocation
        // rather than when the Result is made.
        val thumbUpShow =
            Show.SingleInternalActionShow(
                Show.Type.RatingThumbUp,
                SingleInternalActionData { v: View, list ->
                    toRatingCardShowModel()
                        .showThumbUpCard(v.context, list as? List<Show<*>>, event, tracker)
                    // The refresh for this card UUID and feed id runs only after the follow-up
                    // card has been shown.
                    cardDataSetUpdater.update(event.cardData.cardUUID, event.cardData.feedId)
                }
            )

        val thumbDownShow =
            Show.SingleInternalActionShow(
                Show.Type.RatingThumbDown,
                SingleInternalActionData { v: View, list ->
                    toRatingCardShowModel()
                        .showThumbDownCard(
                            v.context,
                            list as? List<Show<*>>,
                            deepLinkIntentDecorator,
                            event,
                            tracker
                        )
                    cardDataSetUpdater.update(event.cardData.cardUUID, event.cardData.feedId)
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

/**
 * Turns a card's action model into the show that binds its button: a single action becomes a
 * button (text, colour, style) whose click performs the action and tracks ActionFired, no action
 * becomes an empty button slot, and an internal (rating) action becomes its thumb shows.
 */
internal class ActionModelToShowAdapter(
    private val context: Context,
    private val tracker: Tracker<DomainEvent>,
    private val cardDataSetUpdater: CardDataSetUpdater,
    private val feedConfig: FeedConfig,
) {

    fun mapAction(
        actionModel: ActionModel,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?,
        event: CardEvent.Loaded
    ): Result<Show<*>> {
        if (actionModel !is SingleAction) {
            return if (actionModel is ActionModel.Empty) {
                Result.Success(Show.EmptyShow(Show.Type.Button))
            } else {
                Result.Failure("Unable to convert card action: $actionModel")
            }
        }
        val style = resolveButtonStyle(actionModel, actionModel.style)
        val color = resolveColor(context, actionModel.color, R.color.color)
        if (style !is Result.Success) return Result.Failure("Unable to resolve button style of $actionModel")
        if (color !is Result.Success) return Result.Failure("Unable to resolve button color of $actionModel")
        val data = SingleActionData(color.value, style.value, actionModel.label.orEmpty()) { clicked ->
            perform(clicked as Context, actionModel, deepLinkIntentDecorator)
            tracker.track(CardEvent.ActionFired(event))
        }
        return Result.Success(Show.SingleActionShow(Show.Type.Button, data))
    }

    fun mapInternalAction(
        internalAction: InternalAction,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?,
        event: CardEvent.Loaded
    ): Result<List<Show<*>>> =
        (internalAction as? CardActionModel)?.toRatingActionResult(event, tracker, deepLinkIntentDecorator, cardDataSetUpdater)
            ?: Result.Failure("Unable to convert card action: $internalAction")

    private fun perform(context: Context, action: SingleAction, decorator: DeepLinkIntentDecorator?) {
        val intent: Intent? = when (action) {
            is SingleAction.OpenBrowser -> Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
            is SingleAction.Mailto -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${action.recipient.orEmpty()}"))
                .putExtra(Intent.EXTRA_SUBJECT, action.subject)
                .putExtra(Intent.EXTRA_TEXT, action.bodyText)
            is SingleAction.OpenOverlay -> Intent(action.intentAction).setPackage(context.packageName)
                .putExtra(EXTRA_CAMPAIGN_CATEGORY, action.campaignCategory)
                .putExtra(EXTRA_CAMPAIGN_ID, action.campaignId)
                .putExtra(EXTRA_CAMPAIGN_OVERLAY_ID, action.campaignOverlayId)
            is SingleAction.OpenPurchaseScreen -> Intent(action.intentAction).setPackage(context.packageName)
                .putExtra(EXTRA_CAMPAIGN_CATEGORY, action.campaignCategory)
            is SingleAction.OpenGooglePlay -> {
                openGooglePlayStore(context, action.link, null)
                null
            }
            is SingleAction.DeepLink -> createDeepLinkIntent(
                context, action.intentAction, decorator, feedConfig.targetDeeplinkActivity, action.appPackage
            )?.also { intent ->
                action.intentExtra?.let { extra ->
                    if (extra.key != null) intent.putExtra(extra.key, extra.value)
                }
            }
        }
        intent ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
            .onFailure { LH.coreLogger.error(it, "Unable to perform card action $action") }
    }

    private companion object {
        const val EXTRA_CAMPAIGN_CATEGORY = "com.avast.android.feed.campaign_category"
        const val EXTRA_CAMPAIGN_ID = "com.avast.android.feed.campaign_id"
        const val EXTRA_CAMPAIGN_OVERLAY_ID = "com.avast.android.feed.campaign_overlay_id"
    }
}
