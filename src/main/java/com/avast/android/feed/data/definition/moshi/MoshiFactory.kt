/*
 * Builds the Moshi instance that turns feed definition JSON into Kotlin model objects and back.
 * Four small factories map exact model classes (feed-level models, cards, conditions, actions) to
 * their generated JSON adapters, each wrapped with nullSafe so a JSON null becomes a Kotlin null.
 * Three polymorphic factories cover the base types Card, Action and Condition: each reads an
 * object's "type" label and picks a registered subclass, and the exact-class factories supply the
 * adapters for those subclasses. All factories are held in vals of a singleton and reused by every
 * createMoshi call.
 */
package com.avast.android.feed.data.definition.moshi

import com.avast.android.feed.data.definition.Action
import com.avast.android.feed.data.definition.Action_DeepLinkActionJsonAdapter
import com.avast.android.feed.data.definition.Action_MailtoActionJsonAdapter
import com.avast.android.feed.data.definition.Action_OpenBrowserActionJsonAdapter
import com.avast.android.feed.data.definition.Action_OpenGooglePlayActionJsonAdapter
import com.avast.android.feed.data.definition.AdBanner
import com.avast.android.feed.data.definition.AdBanner_CardTrueBannerJsonAdapter
import com.avast.android.feed.data.definition.AdBanner_DefTrueBannerJsonAdapter
import com.avast.android.feed.data.definition.AdCard
import com.avast.android.feed.data.definition.AdCard_CardNativeAdJsonAdapter
import com.avast.android.feed.data.definition.AdCard_CardTypedAdJsonAdapter
import com.avast.android.feed.data.definition.AdSize
import com.avast.android.feed.data.definition.AdSizeJsonAdapter
import com.avast.android.feed.data.definition.AnalyticsInfo
import com.avast.android.feed.data.definition.CampaignAction
import com.avast.android.feed.data.definition.CampaignAction_OpenOverlayActionJsonAdapter
import com.avast.android.feed.data.definition.CampaignAction_OpenPurchaseScreenActionJsonAdapter
import com.avast.android.feed.data.definition.Card
import com.avast.android.feed.data.definition.CardSimpleStripe
import com.avast.android.feed.data.definition.CardSimpleStripeJsonAdapter
import com.avast.android.feed.data.definition.Card_CardPlaceholderJsonAdapter
import com.avast.android.feed.data.definition.Card_CardRatingJsonAdapter
import com.avast.android.feed.data.definition.Card_SectionHeaderJsonAdapter
import com.avast.android.feed.data.definition.Card_UnknownJsonAdapter
import com.avast.android.feed.data.definition.Condition
import com.avast.android.feed.data.definition.ConditionType
import com.avast.android.feed.data.definition.Condition_BooleanConditionJsonAdapter
import com.avast.android.feed.data.definition.Condition_CustomConditionJsonAdapter
import com.avast.android.feed.data.definition.Condition_OperatorConditionJsonAdapter
import com.avast.android.feed.data.definition.Condition_SimpleConditionJsonAdapter
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.definition.FeedJsonAdapter
import com.avast.android.feed.data.definition.GraphicCard
import com.avast.android.feed.data.definition.GraphicCard_CardImageCenteredJsonAdapter
import com.avast.android.feed.data.definition.GraphicCard_CardImageContentJsonAdapter
import com.avast.android.feed.data.definition.GraphicCard_CardXPromoImageJsonAdapter
import com.avast.android.feed.data.definition.IntentExtra
import com.avast.android.feed.data.definition.IntentExtraJsonAdapter
import com.avast.android.feed.data.definition.Network
import com.avast.android.feed.data.definition.NetworkJsonAdapter
import com.avast.android.feed.data.definition.SimpleCard
import com.avast.android.feed.data.definition.SimpleCard_CardSimpleJsonAdapter
import com.avast.android.feed.data.definition.SimpleCard_CardSimpleTopicJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Singleton holding the adapter factories; only createMoshi is public, so the order of factories
 * in that one method decides lookup precedence.
 */
object MoshiFactory {

    /**
     * Maps each value of a card's "type" label to the Card subclass it decodes into. Several
     * labels share a class: both stripe labels go to CardSimpleStripe, and eight ad labels go to
     * AdCard.CardTypedAd. For those cards the label cannot be told from the Kotlin class alone.
     * withDefaultValue supplies a Card.Unknown built from fixed placeholder values for labels not
     * listed here. A new card class needs a label here and a branch in createCardAdapter.
     */
    private val cardFactory =
        PolymorphicJsonAdapterFactory.of(Card::class.java, "type")
            .withSubtype(SimpleCard.CardSimple::class.java, "CardSimple")
            .withSubtype(SimpleCard.CardSimpleTopic::class.java, "CardSimpleTopic")
            .withSubtype(CardSimpleStripe::class.java, "CardSimpleStripe")
            .withSubtype(CardSimpleStripe::class.java, "CardSimpleStripeCrossPromo")
            .withSubtype(GraphicCard.CardImageCentered::class.java, "CardImageCentered")
            .withSubtype(GraphicCard.CardImageContent::class.java, "CardImageContent")
            .withSubtype(GraphicCard.CardXPromoImage::class.java, "CardXPromoImage")
            .withSubtype(Card.CardRating::class.java, "CardRating")
            .withSubtype(Card.SectionHeader::class.java, "CardSectionHeader")
            .withSubtype(AdCard.CardNativeAd::class.java, "CardNativeAd")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardTransparent")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardSmallBannerAd")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardCenterBannerAd")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardBannerAd")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardPosterWatermarkAd")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardIconAdV2")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardIconAdV2Compact")
            .withSubtype(AdCard.CardTypedAd::class.java, "CardPosterAdV2")
            .withSubtype(AdBanner.DefTrueBanner::class.java, "DefTrueBannerAd")
            .withSubtype(AdBanner.CardTrueBanner::class.java, "CardTrueBannerAd")
            .withSubtype(Card.CardPlaceholder::class.java, "CardPlaceholder")
            .withDefaultValue(
                Card.Unknown(
                    1,
                    AnalyticsInfo("na", "na", "na", "na", 0, "na"),
                    0,
                    1,
                    listOf(),
                    "na"
                ),
                true
            )

    /**
     * Returns the generated adapter for the non-polymorphic models AdSize, Feed, IntentExtra and
     * Network, or null so that Moshi tries the next factory. Matching uses == on the requested
     * Type, so it hits only the exact raw class. A subclass or a parameterized type such as
     * List<Feed> gets null here; Moshi's collection adapter then requests Feed itself, which does
     * match.
     */
    private fun createModelAdapter(type: Type, annotations: Set<Annotation>, moshi: Moshi) = when {
        // A qualifier annotation on the request means a differently encoded value is wanted, so
        // this factory declines and leaves it to a factory that knows the qualifier; every lookup
        // below starts with the same check.
        annotations.isNotEmpty() -> null
        type == AdSize::class.java -> AdSizeJsonAdapter(moshi).nullSafe()
        type == Feed::class.java -> FeedJsonAdapter(moshi).nullSafe()
        type == IntentExtra::class.java -> IntentExtraJsonAdapter(moshi).nullSafe()
        type == Network::class.java -> NetworkJsonAdapter(moshi).nullSafe()
        else -> null
    }

    /**
     * Gives the same exact-class lookup for every concrete card class, which cardFactory's
     * subclasses resolve to. Card.Unknown is covered too, so the fallback card has an adapter of
     * its own. Example: a request for AdCard.CardTypedAd returns AdCard_CardTypedAdJsonAdapter,
     * whichever of the eight ad labels selected that class.
     */
    private fun createCardAdapter(type: Type, annotations: Set<Annotation>, moshi: Moshi) = when {
        annotations.isNotEmpty() -> null
        type == SimpleCard.CardSimple::class.java -> SimpleCard_CardSimpleJsonAdapter(moshi).nullSafe()
        type == SimpleCard.CardSimpleTopic::class.java -> SimpleCard_CardSimpleTopicJsonAdapter(moshi).nullSafe()
        type == CardSimpleStripe::class.java -> CardSimpleStripeJsonAdapter(moshi).nullSafe()
        type == GraphicCard.CardImageCentered::class.java -> GraphicCard_CardImageCenteredJsonAdapter(moshi).nullSafe()
        type == GraphicCard.CardImageContent::class.java -> GraphicCard_CardImageContentJsonAdapter(moshi).nullSafe()
        type == GraphicCard.CardXPromoImage::class.java -> GraphicCard_CardXPromoImageJsonAdapter(moshi).nullSafe()
        type == Card.CardRating::class.java -> Card_CardRatingJsonAdapter(moshi).nullSafe()
        type == Card.SectionHeader::class.java -> Card_SectionHeaderJsonAdapter(moshi).nullSafe()
        type == AdCard.CardNativeAd::class.java -> AdCard_CardNativeAdJsonAdapter(moshi).nullSafe()
        type == AdCard.CardTypedAd::class.java -> AdCard_CardTypedAdJsonAdapter(moshi).nullSafe()
        type == AdBanner.DefTrueBanner::class.java -> AdBanner_DefTrueBannerJsonAdapter(moshi).nullSafe()
        type == AdBanner.CardTrueBanner::class.java -> AdBanner_CardTrueBannerJsonAdapter(moshi).nullSafe()
        type == Card.CardPlaceholder::class.java -> Card_CardPlaceholderJsonAdapter(moshi).nullSafe()
        type == Card.Unknown::class.java -> Card_UnknownJsonAdapter(moshi).nullSafe()
        else -> null
    }

    /**
     * Returns adapters for the concrete Condition classes. CustomCondition, the class of
     * conditionFactory's default value, is covered here alongside the three classes that have
     * labels.
     */
    private fun createConditionAdapter(type: Type, annotations: Set<Annotation>, moshi: Moshi) =
        when {
            annotations.isNotEmpty() -> null
            type == Condition.SimpleCondition::class.java -> Condition_SimpleConditionJsonAdapter(
                moshi
            ).nullSafe()
            type == Condition.BooleanCondition::class.java -> Condition_BooleanConditionJsonAdapter(
                moshi
            ).nullSafe()
            type == Condition.OperatorCondition::class.java -> Condition_OperatorConditionJsonAdapter(
                moshi
            ).nullSafe()
            type == Condition.CustomCondition::class.java -> Condition_CustomConditionJsonAdapter(
                moshi
            ).nullSafe()
            else -> null
        }


    /**
     * Returns adapters for the concrete action classes. It includes both Action and CampaignAction
     * subclasses because actionFactory registers both under the Action base type.
     */
    private fun createActionAdapter(type: Type, annotations: Set<Annotation>, moshi: Moshi) =
        when {
            annotations.isNotEmpty() -> null
            type == Action.DeepLinkAction::class.java -> Action_DeepLinkActionJsonAdapter(moshi).nullSafe()
            type == Action.MailtoAction::class.java -> Action_MailtoActionJsonAdapter(moshi).nullSafe()
            type == Action.OpenBrowserAction::class.java -> Action_OpenBrowserActionJsonAdapter(
                moshi
            ).nullSafe()
            type == Action.OpenGooglePlayAction::class.java -> Action_OpenGooglePlayActionJsonAdapter(
                moshi
            ).nullSafe()
            type == CampaignAction.OpenOverlayAction::class.java -> CampaignAction_OpenOverlayActionJsonAdapter(
                moshi
            ).nullSafe()
            type == CampaignAction.OpenPurchaseScreenAction::class.java -> CampaignAction_OpenPurchaseScreenActionJsonAdapter(
                moshi
            ).nullSafe()
            else -> null
        }

    /**
     * The exact-class lookups become Moshi factories through SAM conversion of
     * JsonAdapter.Factory, whose create(type, annotations, moshi) signature the referenced
     * functions match.
     */
    private val modelAdapterFactory: JsonAdapter.Factory = JsonAdapter.Factory(::createModelAdapter)
    private val actionAdapterFactory: JsonAdapter.Factory = JsonAdapter.Factory(::createActionAdapter)
    private val cardAdapterFactory: JsonAdapter.Factory = JsonAdapter.Factory(::createCardAdapter)
    private val conditionAdapterFactory =
        JsonAdapter.Factory(::createConditionAdapter)
    /**
     * Maps an action's "type" label to its class, one label per class. CampaignAction subclasses
     * are registered under the Action base type next to the plain actions. Labels not listed get
     * an Action.UnknownAction built from fixed placeholder strings.
     */
    private val actionFactory =
        PolymorphicJsonAdapterFactory.of(Action::class.java, "type")
            .withSubtype(Action.DeepLinkAction::class.java, "DeepLinkAction")
            .withSubtype(Action.MailtoAction::class.java, "MailtoAction")
            .withSubtype(Action.OpenBrowserAction::class.java, "OpenBrowserAction")
            .withSubtype(Action.OpenGooglePlayAction::class.java, "OpenGooglePlayAction")
            .withSubtype(CampaignAction.OpenOverlayAction::class.java, "OpenOverlayAction")
            .withSubtype(
                CampaignAction.OpenPurchaseScreenAction::class.java,
                "OpenPurchaseScreenAction"
            )
            .withDefaultValue(Action.UnknownAction("na", "0", "na", "buttonStyle"), true)

    /**
     * Maps each ConditionType label to one of three classes: simple, boolean or operator. Many
     * labels share a class. For example, BatteryLowerThan, Consumed, ImpressionLimit and Swipe all
     * decode to SimpleCondition, so the class alone does not show which condition was read. Any
     * label not listed falls back to a CustomCondition created with ConditionType.Custom.type.
     */
    private val conditionFactory =
        PolymorphicJsonAdapterFactory.of(Condition::class.java, "type")
            // Simple conditions
            .withSubtype(Condition.SimpleCondition::class.java, ConditionType.BatteryLowerThan.type)
            .withSubtype(Condition.SimpleCondition::class.java, ConditionType.Consumed.type)
            .withSubtype(Condition.SimpleCondition::class.java, ConditionType.ImpressionLimit.type)
            .withSubtype(Condition.SimpleCondition::class.java, ConditionType.Swipe.type)
            // Boolean conditions
            .withSubtype(Condition.BooleanCondition::class.java, ConditionType.AnyVpnConnected.type)
            .withSubtype(Condition.BooleanCondition::class.java, ConditionType.PromotionOptOut.type)
            .withSubtype(Condition.BooleanCondition::class.java, ConditionType.ThirdPartyOptOut.type)
            .withSubtype(Condition.BooleanCondition::class.java, ConditionType.WifiConnected.type)
            // Operator conditions
            .withSubtype(
                Condition.OperatorCondition::class.java,
                ConditionType.ActiveCampaign.type
            )
            .withSubtype(
                Condition.OperatorCondition::class.java,
                ConditionType.ActiveFeature.type
            )
            .withSubtype(Condition.OperatorCondition::class.java, ConditionType.FlowId.type)
            .withSubtype(
                Condition.OperatorCondition::class.java,
                ConditionType.DaysSinceInstall.type
            )
            .withSubtype(
                Condition.OperatorCondition::class.java,
                ConditionType.InstalledPackages.type
            )
            .withSubtype(Condition.OperatorCondition::class.java, ConditionType.Referrer.type)
            .withSubtype(Condition.OperatorCondition::class.java, ConditionType.ShowDate.type)
            // Custom condition
            .withDefaultValue(
                Condition.CustomCondition(
                    ConditionType.Custom.type
                ), true
            )

    /**
     * Builds a new Moshi from the shared factories. Moshi asks user-added factories in the order
     * they were added, before its built-in adapters, and uses the first non-null result. So the
     * exact-class factories are asked first, and a request reaches the polymorphic factories only
     * when those four decline it, such as a request for the Card, Action or Condition base type.
     */
    fun createMoshi(): Moshi {
        return Moshi.Builder().add(modelAdapterFactory)
            .add(actionAdapterFactory)
            .add(cardAdapterFactory)
            .add(conditionAdapterFactory)
            .add(actionFactory)
            .add(cardFactory)
            .add(conditionFactory)
            .build()
    }
}
