/*
 * Turns loaded card models into the show models that views render. For a core card, each loaded
 * field becomes a typed Show: strings are resolved and interpolated, drawables are looked up as
 * resources or app variables, and colors are parsed. ActionModelToShowAdapter then appends the
 * action's shows. If any resulting show is an ErrorShow, the card is dropped and a CreativeFailed
 * event describing the failing fields is tracked. External cards get listeners that turn their
 * click and dismiss reports into tracking events and data set updates, and they pass through with
 * their own show holder.
 */
package com.avast.android.feed.presentation.model.map

import android.content.Context
import com.avast.android.feed.domain.model.loaded.LoadedCardModel
import com.avast.android.feed.domain.model.loaded.LoadedField
import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.domain.model.plain.Field
import com.avast.android.feed.domain.model.plain.InternalAction
import com.avast.android.feed.domain.model.plain.SingleAction
import com.avast.android.feed.logging.LH
import com.avast.android.feed.presentation.CardDataSetUpdater
import com.avast.android.feed.presentation.ResourceUtils
import com.avast.android.feed.presentation.model.CardShowModel
import com.avast.android.feed.presentation.model.CardShowModel.CoreCardShowModel
import com.avast.android.feed.presentation.model.CardShowModel.ExternalShowModel
import com.avast.android.feed.presentation.model.Show
import com.avast.android.feed.repository.AppDataSourceHolder
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import com.avast.android.feed.repository.ExternalCardActions
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.tracking.ErrorCardTrackingData
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal class CardModelToShowAdapter(
    private val context: Context,
    private val actionAdapter: ActionModelToShowAdapter,
    private val appDataSource: AppDataSourceHolder,
    private val tracker: Tracker<DomainEvent>,
    private val cardDataSetUpdater: CardDataSetUpdater
) {

    /**
     * A Success value is cast to a single Show without a type check, so the adapter's result must
     * hold one. A Failure becomes an ErrorShow, which later causes the whole core card to be
     * rejected.
     */
    private fun resultToShow(result: Result<*>): Show<*> {
        return when (result) {
            is Result.Success<*> -> result.value as Show<*>
            is Result.Failure -> Show.ErrorShow()
        }
    }

    /**
     * Unlike resultToShow, a Failure here gives null. A failed internal action therefore adds no
     * shows and does not by itself reject the card.
     */
    private fun resultToCollection(result: Result<*>): Collection<Show<*>>? {
        return when (result) {
            is Result.Success<*> -> result.value as Collection<Show<*>>
            is Result.Failure -> null
        }
    }

    /**
     * External maps to Unknown. This mapping is used only for core cards, because external cards
     * go through toExternalShowModel instead.
     */
    private fun toCardShowType(type: CardModel.Type) = when (type) {
        CardModel.Type.CardSimple -> CardShowModel.Type.CardSimple
        CardModel.Type.CardImageCentered -> CardShowModel.Type.CardImageCentered
        CardModel.Type.CardImageContent -> CardShowModel.Type.CardImageContent
        CardModel.Type.CardXPromoImage -> CardShowModel.Type.CardXPromoImage
        CardModel.Type.CardSimpleStripe -> CardShowModel.Type.CardSimpleStripe
        CardModel.Type.CardSimpleStripeCrossPromo -> CardShowModel.Type.CardSimpleStripeCrossPromo
        CardModel.Type.CardSimpleTopic -> CardShowModel.Type.CardSimpleTopic
        CardModel.Type.CardRating -> CardShowModel.Type.CardRating
        CardModel.Type.SectionHeader -> CardShowModel.Type.SectionHeader
        CardModel.Type.Unknown -> CardShowModel.Type.Unknown
        CardModel.Type.External -> CardShowModel.Type.Unknown
    }

    /**
     * Field types map onto show types of the same name, except that BtnThumbDown becomes
     * BtnFaqText and Type becomes FieldType. No field type maps to RatingThumbUp, RatingThumbDown
     * or Button.
     */
    private fun toShowType(type: Field.Type) = when (type) {
        Field.Type.Title -> Show.Type.Title
        Field.Type.Text -> Show.Type.Text
        Field.Type.Color -> Show.Type.Color
        Field.Type.Icon -> Show.Type.Icon
        Field.Type.Image -> Show.Type.Image
        Field.Type.BtnThumbDown -> Show.Type.BtnFaqText
        Field.Type.DescThumbDown -> Show.Type.DescThumbDown
        Field.Type.DescThumbUp -> Show.Type.DescThumbUp
        Field.Type.TitleThumbDown -> Show.Type.TitleThumbDown
        Field.Type.TitleThumbUp -> Show.Type.TitleThumbUp
        Field.Type.TopicTitle -> Show.Type.TopicTitle
        Field.Type.TopicIcon -> Show.Type.TopicIcon
        Field.Type.StripeText -> Show.Type.StripeText
        Field.Type.LeftRibbonColor -> Show.Type.LeftRibbonColor
        Field.Type.LeftRibbonText -> Show.Type.LeftRibbonText
        Field.Type.RightRibbonColor -> Show.Type.RightRibbonColor
        Field.Type.RightRibbonText -> Show.Type.RightRibbonText
        Field.Type.Type -> Show.Type.FieldType
    }

    /**
     * The field's subclass picks the path. Drawable values pass straight through, empty fields
     * keep only their type, and string values are interpreted according to the mapped show type.
     */
    private fun fieldToShow(field: LoadedField<*>): Show<*> {
        val type = toShowType(field.type)
        return when (field) {
            is LoadedField.DrawableField ->
                Show.DrawableShow(type, field.value)
            is LoadedField.StringField ->
                when (type) {
                    Show.Type.Title, Show.Type.Text, Show.Type.StripeText, Show.Type.LeftRibbonText,
                    Show.Type.RightRibbonText, Show.Type.TitleThumbDown, Show.Type.TitleThumbUp,
                    Show.Type.DescThumbDown, Show.Type.DescThumbUp, Show.Type.BtnFaqText,
                    Show.Type.TopicTitle ->
                        stringToShow(type, field.value)
                    Show.Type.Icon, Show.Type.Image, Show.Type.TopicIcon ->
                        drawableToShow(type, field.value)
                    // Color strings go to parseColorOrDefault, with android.R.color.transparent as
                    // its fallback argument.
                    Show.Type.Color, Show.Type.LeftRibbonColor, Show.Type.RightRibbonColor ->
                        Show.IntShow(type, parseColorOrDefault(field.value, android.R.color.transparent))
                    // toShowType never yields these types, so these branches only complete the
                    // when. If one were reached, its ErrorShow would make the card fail.
                    Show.Type.RatingThumbDown, Show.Type.RatingThumbUp -> Show.ErrorShow()
                    Show.Type.Button -> Show.ErrorShow()
                    Show.Type.FieldType -> Show.StringShow(type, field.value)
                }
            is LoadedField.EmptyField -> Show.EmptyShow(type)
        }
    }

    /**
     * The value is first resolved from its resource form, then its template variables are filled
     * from appDataSource. A null from interpolation gives an ErrorShow that names the resolved
     * text and the field type, and a failed resolution gives one that names the type's resId and
     * the raw value.
     */
    private fun stringToShow(type: Show.Type, value: String): Show<*> {
        return when (val result = resolveString(context, value)) {
            is Result.Success<String> ->
                interpolateTemplate(result.value, appDataSource)?.let {
                    Show.StringShow(type, it)
                } ?: Show.ErrorShow(errorMessage = "Unable to resolve variable in ${result.value} for ${type.name}")
            is Result.Failure ->
                Show.ErrorShow(errorMessage = "Error while parsing string ${type.name} resource with ID: ${type.resId}, value: $value")
        }
    }

    /**
     * Checks run in order. A resource reference with a matching drawable gives its id. Otherwise,
     * a value whose variable name appDataSource knows is kept as a raw string. Anything else
     * becomes an ErrorShow.
     */
    private fun drawableToShow(type: Show.Type, value: String): Show<*> {
        return if (ResourceUtils.isResourceReference(value) && ResourceUtils.hasDrawable(
                context,
                value
            )
        ) {
            ResourceUtils.getResourceId(context, value, "drawable").let { resId ->
                if (resId == 0) {
                    Show.StringShow(type, value)
                } else {
                    Show.IntShow(type, resId)
                }
            }
        } else if (getVariableName(value)?.let { appDataSource.hasVariable(it) } == true) {
            Show.StringShow(type, value)
        } else {
            Show.ErrorShow(errorMessage = "Error while parsing drawable ${type.name} resource with ID: ${type.resId}, value: $value")
        }
    }

    /**
     * Tracks ActionFired for the loaded event, refreshes this card's entry in the feed's data set,
     * or does both, as the flags ask. When both are set, the event is tracked first.
     */
    private fun fireCardEvents(
        cardEvent: CardEvent.Loaded,
        fireEvent: Boolean,
        updateData: Boolean
    ) {
        if (fireEvent) {
            tracker.track(CardEvent.ActionFired(cardEvent))
        }
        if (updateData) {
            cardDataSetUpdater.update(cardEvent.cardData.cardUUID, cardEvent.cardData.feedId)
        }
    }

    /**
     * Builds a callback bound to one card's loaded event. A click that consumes the card both
     * tracks and updates, a click that does not consume it only tracks, and consumption without a
     * click only updates.
     */
    private fun externalActionHandler(cardEvent: CardEvent.Loaded): (ExternalCardActions.Type) -> Unit =
        { type ->
            when (type) {
                ExternalCardActions.Type.BUTTON_CLICKED_CARD_CONSUMED -> fireCardEvents(
                    cardEvent,
                    fireEvent = true,
                    updateData = true
                )
                ExternalCardActions.Type.BUTTON_CLICKED_CARD_NOT_CONSUMED -> fireCardEvents(
                    cardEvent,
                    fireEvent = true,
                    updateData = false
                )
                ExternalCardActions.Type.BUTTON_NOT_CLICKED_CARD_CONSUMED -> fireCardEvents(
                    cardEvent,
                    fireEvent = false,
                    updateData = true
                )
            }
        }

    private fun toCoreCardShowModel(
        core: LoadedCardModel.Core,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?
    ): CoreCardShowModel? {

        val showType = toCardShowType(core.type)
        val show = core.fields
            .map { fieldToShow(it) }
            .toMutableList()

        with(core) {
            // Empty and single actions add exactly one show. An invalid action is only logged, and
            // the card is still built without action shows. An internal action adds every show the
            // adapter returns, or none if it fails.
            when (actionModel) {
                is ActionModel.Empty, is SingleAction -> {
                    show.add(
                        resultToShow(
                            actionAdapter.mapAction(
                                actionModel,
                                deepLinkIntentDecorator,
                                event
                            )
                        )
                    )
                }
                is ActionModel.Error -> {
                    LH.coreLogger.warn(
                        "CardModel contains invalid action,\n model: $core "
                    )
                }
                is InternalAction -> {
                    resultToCollection(
                        actionAdapter.mapInternalAction(actionModel, deepLinkIntentDecorator, event)
                    )?.let { show.addAll(it) }
                }
            }
        }

        // A single ErrorShow from any field or from a single action is enough to reject the whole
        // card.
        val showingErrors = show.filter { it is Show.ErrorShow }

        return if (showingErrors.isEmpty()) {
            CoreCardShowModel(
                showType,
                core.cardId,
                core.uuid,
                core.event,
                core.couldBeConsumed,
                core.isSwipable,
                show
            )
        } else {
            // For two failing shows this builds field_errs:[{"Title":"msg1"}{"Icon":"msg2"}].
            // Entries are appended back to back with no separator, each made from the show's type
            // and errorMessage.
            val failedFields =
                showingErrors.fold(StringBuilder("field_errs:[")) { acc, item ->
                    with(item as Show.ErrorShow) {
                        acc.append('{')
                            .append("\"${type}\"")
                            .append(':')
                            .append("\"${errorMessage}\"")
                            .append('}')
                    }
                }.append(']').toString()
            tracker.track(
                CardEvent.CreativeFailed(
                    core.event.sessionData,
                    core.event.feedData,
                    ErrorCardTrackingData(core.event.cardData, failedFields),
                    nativeAdData = core.event.nativeAdData
                )
            )
            // A null result tells the caller of toCardShowModel that this core card cannot be
            // shown; the failure has already been reported through the tracker.
            null
        }
    }

    /**
     * One handler, bound to this card's event, serves both click and dismiss reports. When
     * externalCardActions is null, no listeners are set, but the show model is still returned.
     */
    private fun toExternalShowModel(external: LoadedCardModel.External) =
        with(external.externalCardActions) {

            this?.clickListener = externalActionHandler(external.event)
            this?.dismissListener = externalActionHandler(external.event)

            ExternalShowModel(
                external.cardId,
                external.uuid,
                external.event,
                external.couldBeConsumed,
                external.isSwipable,
                external.externalShowHolder
            )
        }

    /**
     * Returns null only for a core card whose shows contain an error; external cards always
     * produce a model.
     */
    fun toCardShowModel(
        cardModel: LoadedCardModel,
        deepLinkIntentDecorator: DeepLinkIntentDecorator?
    ): CardShowModel? =
        when (cardModel) {
            is LoadedCardModel.Core -> toCoreCardShowModel(cardModel, deepLinkIntentDecorator)
            is LoadedCardModel.External -> toExternalShowModel(cardModel)
        }
}
