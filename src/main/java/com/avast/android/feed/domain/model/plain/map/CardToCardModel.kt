/*
 * Maps parsed card definitions into the domain CardModel used by the feed. toCardModel first
 * converts the card's conditions. It then picks a model type, an action and a set of display
 * fields for each concrete card subtype, and derives the consumable and swipeable flags from the
 * converted conditions. Ad cards, ad banners and placeholders are typed External, and they become
 * an ExternalModel carrying an ExternalCard from the private helpers only when an external id is
 * found. Every other case becomes a CoreModel, and the same ParsingFinished event is passed into
 * every model produced.
 */
package com.avast.android.feed.domain.model.plain.map

import com.avast.android.feed.core.AdType
import com.avast.android.feed.core.BannerType
import com.avast.android.feed.core.ExAdNetwork
import com.avast.android.feed.core.ExAdSize
import com.avast.android.feed.core.ExternalCard
import com.avast.android.feed.data.definition.AdBanner
import com.avast.android.feed.data.definition.AdCard
import com.avast.android.feed.data.definition.AdSize
import com.avast.android.feed.data.definition.AnalyticsInfo
import com.avast.android.feed.data.definition.Card
import com.avast.android.feed.data.definition.CardSimpleStripe
import com.avast.android.feed.data.definition.GraphicCard
import com.avast.android.feed.data.definition.Network
import com.avast.android.feed.data.definition.SimpleCard
import com.avast.android.feed.domain.model.conditions.SimpleConditionModel
import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.domain.model.plain.CardAnalyticsInfoModel
import com.avast.android.feed.domain.model.plain.CardModel
import com.avast.android.feed.domain.model.plain.Field
import com.avast.android.feed.domain.model.plain.RatingCardActionModel
import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.feed.tracking.FeedEvent

/**
 * Passes height before width, positionally, into the ExAdSize constructor.
 */
private fun AdSize.toExAdSize(): ExAdSize =
    ExAdSize(height, width)

private fun Network.toExAdNetwork(): ExAdNetwork =
    ExAdNetwork(id, name, label)

/**
 * Builds the ad payload for an ExternalModel. Any card that is neither an AdCard nor an AdBanner,
 * such as a placeholder, becomes a Placeholder holding only the event.
 */
private fun Card.toExternalCard(event: FeedEvent.ParsingFinished): ExternalCard =
    when (this) {
        is AdCard -> ExternalCard.NativeAd(
            analyticsInfo.toCardAnalyticsInfoModel(),
            color,
            event,
            networks.map(Network::toExAdNetwork),
            toAdType(),
            this.lazyLoading,
            this.admobAdChoiceLogoPosition
        )
        is AdBanner -> ExternalCard.Banner(
            analyticsInfo.toCardAnalyticsInfoModel(),
            color,
            event,
            networks.map(Network::toExAdNetwork),
            adSize?.toExAdSize(),
            toBannerType()
        )
        else -> ExternalCard.Placeholder(event)
    }

/**
 * Picks the id that makes an external card usable. A banner qualifies only with exactly one
 * network, whose name is used, so a banner with two networks gives null. An ad card uses its
 * mediator and a placeholder uses its analytics message id. A null or empty result makes
 * toCardModel fall back to an Unknown CoreModel.
 */
private fun Card.getExternalId(): String? =
    when (this) {
        is AdBanner -> networks.takeIf { it.size == 1 }?.get(0)?.name
        is AdCard -> this.mediator
        is Card.CardPlaceholder -> this.analyticsInfo.messageId
        else -> null
    }

/**
 * Maps the typed ad's type string to an AdType, and any string not listed gives Unknown.
 * CardNativeAd and the "CardSmallBannerAd" string both map to PosterAd.
 */
private fun AdCard.toAdType() = when (this) {
    is AdCard.CardNativeAd -> AdType.PosterAd
    is AdCard.CardTypedAd ->
        when (type) {
            "CardCenterBannerAd" -> AdType.CenterBanner
            "CardBannerAd" -> AdType.Banner
            "CardPosterAdV2" -> AdType.PosterAdV2
            "CardIconAdV2" -> AdType.CardIconAdV2
            "CardIconAdV2Compact" -> AdType.CardIconAdV2Compact
            "CardPosterWatermarkAd" -> AdType.PosterWatermark
            "CardSmallBannerAd" -> AdType.PosterAd
            else -> AdType.Unknown
        }
}

private fun AnalyticsInfo.toCardAnalyticsInfoModel() =
    CardAnalyticsInfoModel(cardId, feedId, testVariant, feedProtocolVersion)

/**
 * There is no else branch, so this when covers the two banner subtypes only because the compiler
 * accepts it as exhaustive; adding a subtype needs a branch here.
 */
private fun AdBanner.toBannerType() = when (this) {
    is AdBanner.DefTrueBanner -> BannerType.Plain
    is AdBanner.CardTrueBanner -> BannerType.Card
}

/**
 * Unsupported cards are returned as Unknown models rather than rejected, so this never fails on an
 * unrecognised card subtype.
 */
fun Card.toCardModel(
    event: FeedEvent.ParsingFinished,
    customConditionData: CustomConditionInfo?
): CardModel {

    // These are declared without initializers, so the compiler checks that every branch of the
    // when below assigns each of them exactly once.
    val fields: Set<Field>
    val type: CardModel.Type
    val action: ActionModel
    // Conditions are converted up front for every card type, because they drive both flags and are
    // stored in every returned model.
    val liveConditions = conditions.map { it.toConditionModel(customConditionData) }

    when (this) {
        is SimpleCard.CardSimple -> {
            type = CardModel.Type.CardSimple
            action = this.action.toActionModel()
            // Fields are gathered into a set, so their listing order carries no meaning for
            // consumers.
            fields = setOf(
                Field(Field.Type.Icon, this.icon),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title)
            )
        }
        is SimpleCard.CardSimpleTopic -> {
            // A topic card without a topic title is typed as a plain simple card. Its fields still
            // include the topic icon and the null topic title.
            type = if (topicTitle != null) {
                CardModel.Type.CardSimpleTopic
            } else {
                CardModel.Type.CardSimple
            }
            action = this.action.toActionModel()
            fields = setOf(
                Field(Field.Type.Icon, this.icon),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title),
                Field(Field.Type.TopicIcon, this.topicIcon),
                Field(Field.Type.TopicTitle, this.topicTitle)
            )
        }
        is GraphicCard.CardImageContent -> {
            type = CardModel.Type.CardImageContent
            action = this.action.toActionModel()
            fields = setOf(
                Field(Field.Type.Image, this.image),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title)
            )
        }
        is GraphicCard.CardXPromoImage -> {
            type = CardModel.Type.CardXPromoImage
            action = this.action.toActionModel()
            fields = setOf(
                Field(Field.Type.Image, image),
                Field(Field.Type.Icon, this.icon),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title)
            )
        }
        is GraphicCard.CardImageCentered -> {
            type = CardModel.Type.CardImageCentered
            action = this.action.toActionModel()
            fields = setOf(
                Field(Field.Type.Image, image),
                Field(Field.Type.LeftRibbonColor, this.leftRibbonColor),
                Field(Field.Type.LeftRibbonText, this.leftRibbonText),
                Field(Field.Type.RightRibbonColor, this.rightRibbonColor),
                Field(Field.Type.RightRibbonText, this.rightRibbonText),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title)
            )
        }
        is Card.CardRating -> {
            type = CardModel.Type.CardRating
            // Rating cards get a dedicated action model built from the FAQ action and the app
            // package, instead of going through toActionModel.
            action = RatingCardActionModel(this.faqAction, appPackage)
            fields = setOf(
                Field(Field.Type.Color, this.styleColor),
                Field(Field.Type.DescThumbDown, this.descThumbDown),
                Field(Field.Type.DescThumbUp, this.descThumbUp),
                Field(Field.Type.Icon, this.icon),
                Field(Field.Type.Text, this.text),
                Field(Field.Type.Title, this.title),
                Field(Field.Type.TitleThumbDown, this.titleThumbDown),
                Field(Field.Type.TitleThumbUp, this.titleThumbUp),
                Field(Field.Type.BtnThumbDown, this.btnThumbDown)
            )
        }
        is Card.SectionHeader -> {
            type = CardModel.Type.SectionHeader
            // Section headers carry only a title and never have an action.
            action = ActionModel.Empty
            fields = setOf(
                Field(Field.Type.Title, this.title)
            )
        }
        is CardSimpleStripe -> {
            type = CardModel.Type.CardSimpleStripe
            action = this.action.toActionModel()
            fields = setOf(
                Field(Field.Type.Icon, icon),
                Field(Field.Type.StripeText, stripeText),
                Field(Field.Type.Text, text),
                Field(Field.Type.Title, title)
            )
        }
        else -> when (this) {
            is Card.CardPlaceholder, is AdBanner, is AdCard -> {
                // External cards keep no fields or action of their own. Their content comes from
                // the ExternalCard built when the model is returned, or they end up as Unknown.
                type = CardModel.Type.External
                action = ActionModel.Empty
                fields = emptySet()
            }
            else -> {
                // Any other card subtype is kept as an Unknown CoreModel rather than being
                // dropped.
                type = CardModel.Type.Unknown
                action = ActionModel.Empty
                fields = emptySet()
            }
        }
    }

    // Both flags stay false unless at least one converted condition is a Consumed or Swipe
    // condition. Repeated conditions of the same kind have no extra effect.
    var isConsumable = false
    var isSwipeable = false

    liveConditions.forEach {
        if (it is SimpleConditionModel.Consumed) {
            isConsumable = true
        }
        if (it is SimpleConditionModel.Swipe) {
            isSwipeable = true
        }
    }

    return when (type) {
        // An External type becomes an ExternalModel only when getExternalId returns a non-empty
        // id. For example, a banner listing two networks yields null and falls through to a
        // CoreModel with type Unknown, keeping the empty action and fields.
        CardModel.Type.External -> getExternalId()?.takeIf { it.isNotEmpty() }?.let { id ->
            CardModel.ExternalModel(
                analyticsInfo.cardId,
                analyticsInfo.toCardAnalyticsInfoModel(),
                event,
                weight,
                liveConditions,
                isConsumable,
                isSwipeable,
                id,
                toExternalCard(event)
            )
        } ?: CardModel.CoreModel(
            analyticsInfo.cardId,
            analyticsInfo.toCardAnalyticsInfoModel(),
            event, CardModel.Type.Unknown,
            weight, liveConditions,
            isConsumable,
            isSwipeable,
            action, fields
        )
        else -> CardModel.CoreModel(
            analyticsInfo.cardId,
            analyticsInfo.toCardAnalyticsInfoModel(),
            event,
            type,
            weight,
            liveConditions,
            isConsumable,
            isSwipeable,
            action,
            fields
        )
    }
}
