/*
 * Defines the closed set of card analytics events. Each event is a data class that pairs a fixed
 * string id with session, feed, card and native ad tracking data. Every concrete event passes its
 * id up through CardEvent to AbstractFeedEvent, and its constructor parameters override the four
 * abstract data properties. That lets a consumer read the same four parts from any CardEvent,
 * whatever its subtype. Many events narrow the card or ad data to a richer or non-null subtype,
 * and some nested card data classes copy the shared fields from another CommonCardTrackingData
 * through secondary constructors. A companion lists the event id strings, and a separate nested
 * hierarchy models experiment exposure events on BaseDomainEvent.
 */
package com.avast.android.feed.tracking

import com.avast.android.feed.tracking.model.OnPaidEventAdTrackingData
import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * Being sealed, all its direct subclasses are declared in this file, so a when expression over
 * CardEvent can cover every case without an else branch; adding an event here makes such
 * expressions incomplete until they handle it.
 */
sealed class CardEvent(eventId: String) : AbstractFeedEvent(eventId) {

    /**
     * Lazy because feedData and cardData are abstract and are only assigned by subclass
     * constructors, which run after this class's initializers; an eager initializer would read
     * them before assignment. Joins the feed analyticsId and the card analyticsId with a colon, so
     * "feedA" and "card1" give "feedA:card1", computed once and cached.
     */
    val testCardKey: String by lazy {
        "${feedData.analyticsId}:${cardData.analyticsId}"
    }

    /**
     * Same shape as testCardKey but keyed by the feed's shortId instead of its analyticsId, so
     * shortId "f1" and card "card1" give "f1:card1".
     */
    val feedCardKey: String by lazy {
        "${feedData.shortId}:${cardData.analyticsId}"
    }

    abstract val sessionData: SessionTrackingData

    abstract val feedData: FeedTrackingData

    /**
     * Subclasses may narrow this to a richer type, such as ErrorCardTrackingData for failures or a
     * nested CardTrackingData that adds event-specific fields.
     */
    abstract val cardData: CommonCardTrackingData

    /**
     * Nullable at this level because some events have no ad; many subclasses override it with a
     * non-null or more specific ad type.
     */
    abstract val nativeAdData: CommonNativeAdTrackingData?

    sealed class Loaded(
        override val id: String,
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        override val cardData: CommonCardTrackingData,
        override val nativeAdData: CommonNativeAdTrackingData?
    ) : CardEvent(id) {

        // Core cards carry no ad, so nativeAdData is not a constructor parameter and is always
        // passed to Loaded as null.
        data class CoreCardLoaded(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData) : Loaded(
            "com.avast.android.feed2.card_core_card_loaded",
            sessionData,
            feedData,
            cardData,
            null
        )

        // Unlike CoreCardLoaded, the ad data is required and non-null here and is forwarded
        // unchanged to Loaded.
        data class AdCardLoaded(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: CommonNativeAdTrackingData) : Loaded(
            "com.avast.android.feed2.card_ad_card_loaded",
            sessionData,
            feedData,
            cardData,
            nativeAdData
        )

    }

    /**
     * Requires the error form of card data and restricts the ad data to the LoadFailedAdData
     * family rather than any CommonNativeAdTrackingData.
     */
    data class LoadFailed(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: LoadFailedAdData) : CardEvent("com.avast.android.feed2.card_load_failed") {

        /**
         * Abstract, so only its two nested data classes can be passed to LoadFailed; both carry
         * the same network, placement and mediator fields, and only the concrete type tells a
         * banner card from an advertisement card.
         */
        abstract class LoadFailedAdData : CommonNativeAdTrackingData {
            data class BannerCardNativeAdTrackingData(override val network: String, override val inAppPlacement: String, override val mediator: String) : LoadFailedAdData()
            data class AdvertisementCardNativeAdTrackingData(override val network: String, override val inAppPlacement: String, override val mediator: String) : LoadFailedAdData()
        }

    }

    /**
     * Keeps the ad data nullable, so it can be recorded for cards with or without an ad.
     */
    data class MissedFeed(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: CommonNativeAdTrackingData?) : CardEvent("com.avast.android.feed2.card_missed_feed")

    /**
     * Uses its own nested card data to add Shown-only fields, and the more detailed ad data type,
     * which may be null.
     */
    data class Shown(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CardTrackingData, override val nativeAdData: DetailedCardNativeAdTrackingData?) : CardEvent("com.avast.android.feed2.card_shown") {
        data class CardTrackingData(override val analyticsId: String,
                                    override val feedId: String,
                                    override val testVariant: String?,
                                    override val feedProtocolVersion: Int,
                                    override val cardCategory: CardCategory,
                                    override val cardUUID: String,
                                    val showMediaFlag: Boolean?,
                                    val additionalCardId: String?,
                                    val position: Int? = null) : CommonCardTrackingData {

            /**
             * Copies the six shared fields from any CommonCardTrackingData and adds the two
             * Shown-only values, both defaulting to null; for example,
             * CardTrackingData(loaded.cardData) yields a copy whose showMediaFlag and
             * additionalCardId are null.
             */
            constructor(cardData: CommonCardTrackingData, showMediaFlag: Boolean? = null, additionalCardId: String? = null) :
                    this(cardData.analyticsId,
                        cardData.feedId,
                        cardData.testVariant,
                        cardData.feedProtocolVersion,
                        cardData.cardCategory,
                        cardData.cardUUID,
                        showMediaFlag,
                        additionalCardId)
        }

    }

    data class Swiped(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: DetailedCardNativeAdTrackingData?) : CardEvent("com.avast.android.feed2.card_swiped")

    /**
     * One of the few events whose ad data is the common type yet non-nullable, so the ad details
     * must always be present.
     */
    data class QueryMediator(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: CommonNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_query_mediator")

    data class ActionFired(override val sessionData: SessionTrackingData,
                           override val feedData: FeedTrackingData,
                           override val cardData: AvastCardTrackingData,
                           override val nativeAdData: DetailedCardNativeAdTrackingData?) : CardEvent("com.avast.android.feed2.card_action_fired") {
        /**
         * Builds an action event from a Loaded event by reusing its session and feed data and
         * wrapping its card data with actionId and longValue. The Loaded event's own nativeAdData
         * is not carried over, so ad details appear only when passed explicitly.
         */
        constructor(event: Loaded, actionId: String? = null, longValue: Long? = null, nativeAdData: DetailedCardNativeAdTrackingData? = null) :
                this(event.sessionData, event.feedData, AvastCardTrackingData(event.cardData, actionId, longValue), nativeAdData)

        data class AvastCardTrackingData(
                override val analyticsId: String,
                override val feedId: String,
                override val testVariant: String?,
                override val feedProtocolVersion: Int,
                override val cardCategory: CardCategory,
                override val cardUUID: String,
                val actionId: String?,
                val longValue: Long?) : CommonCardTrackingData {
            // Mirrors Shown.CardTrackingData's copy constructor, but actionId and longValue have
            // no defaults here and must be given, even if as null.
            constructor(commonCardTrackingData: CommonCardTrackingData, actionId: String?, longValue: Long?) :
                    this(
                        commonCardTrackingData.analyticsId,
                        commonCardTrackingData.feedId,
                        commonCardTrackingData.testVariant,
                        commonCardTrackingData.feedProtocolVersion,
                        commonCardTrackingData.cardCategory,
                        commonCardTrackingData.cardUUID,
                        actionId,
                        longValue)
        }
    }

    data class AddedLater(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CardTrackingData, override val nativeAdData: CommonNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_added_later") {
        /**
         * Has no copy constructor, so all seven fields, including the non-null delayInMillis, must
         * be supplied directly.
         */
        data class CardTrackingData(override val analyticsId: String,
                                    override val feedId: String,
                                    override val testVariant: String?,
                                    override val feedProtocolVersion: Int,
                                    override val cardCategory: CardCategory,
                                    override val cardUUID: String,
                                    val delayInMillis: Long) : CommonCardTrackingData
    }

    /**
     * Like the other error events it takes ErrorCardTrackingData, but unlike NativeAdCreativeError
     * and NativeAdError it accepts null ad data.
     */
    data class CreativeFailed(override val sessionData: SessionTrackingData,
            override val feedData: FeedTrackingData,
            override val cardData: ErrorCardTrackingData,
            override val nativeAdData: CommonNativeAdTrackingData?) : CardEvent("com.avast.android.feed2.card_creative_failed")

    /**
     * NativeAdCreativeError, NativeAdError and AdRequestDenied share this exact shape and differ
     * only in their id strings.
     */
    data class NativeAdCreativeError(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_creative_error")

    data class NativeAdError(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_error")

    data class AdRequestDenied(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_ad_request_denied")

    /**
     * Narrows the ad data to its own nested type, so a loaded event always states whether the ad
     * came with creatives.
     */
    data class NativeAdLoaded(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: NativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_loaded") {
        /**
         * Adds isWithCreatives on top of the network, placement, mediator, ad unit, label and
         * advertisement fields required by AdCardNativeAdTrackingData.
         */
        data class NativeAdTrackingData(
                override val network: String,
                override val inAppPlacement: String,
                override val mediator: String,
                override val adUnitId: String,
                override val label: String,
                override val isAdvertisement: Boolean,
                val isWithCreatives: Boolean) : AdCardNativeAdTrackingData
    }

    /**
     * The impression, click, close and left-application events below share this shape and differ
     * only in their id strings.
     */
    data class NativeAdImpression(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_impression")

    data class NativeAdClicked(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_clicked")

    data class NativeAdClosed(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_closed")

    data class NativeAdLeftApplication(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_left_application")

    /**
     * Banner events take BannerAdEventNativeAdTrackingData instead of the native ad types;
     * BannerAdFailed swaps in ErrorCardTrackingData like the other failure events.
     */
    data class BannerAdImpression(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: BannerAdEventNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_banner_ad_impression")

    data class BannerAdFailed(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: BannerAdEventNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_banner_ad_failed")

    data class BannerAdTapped(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: BannerAdEventNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_banner_ad_tapped")

    /**
     * Shaped like NativeAdError, with error card data and non-null ad card data.
     */
    data class AvastWaterfallError(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: ErrorCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_avast_waterfall_error")

    data class NativeAdPlaceholderShown(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: AdCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_placeholder_shown")

    /**
     * Takes the detailed ad data used by Shown and Swiped, here non-null, while the placeholder
     * event before it uses AdCardNativeAdTrackingData.
     */
    data class NativeAdShown(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: DetailedCardNativeAdTrackingData) : CardEvent("com.avast.android.feed2.card_native_ad_shown")

    /**
     * Its ad data comes from OnPaidEventAdTrackingData in the model package rather than from the
     * types declared alongside these events.
     */
    data class AdOnPaidEvent(override val sessionData: SessionTrackingData, override val feedData: FeedTrackingData, override val cardData: CommonCardTrackingData, override val nativeAdData: OnPaidEventAdTrackingData) : CardEvent("com.avast.android.feed2.card_ad_on_paid_event")

    companion object {

        // Builds a new list on each call. The strings are literal copies of the ids passed to the
        // event constructors, so renaming an event id means editing both places to keep them
        // equal.
        fun getCardEventNames(): List<String> {
            return listOf(
                "com.avast.android.feed2.card_core_card_loaded",
                "com.avast.android.feed2.card_ad_card_loaded",
                "com.avast.android.feed2.card_load_failed",
                "com.avast.android.feed2.card_missed_feed",
                "com.avast.android.feed2.card_shown",
                "com.avast.android.feed2.card_swiped",
                "com.avast.android.feed2.card_query_mediator",
                "com.avast.android.feed2.card_action_fired",
                "com.avast.android.feed2.card_added_later",
                "com.avast.android.feed2.card_creative_failed",
                "com.avast.android.feed2.card_native_ad_creative_error",
                "com.avast.android.feed2.card_native_ad_error",
                "com.avast.android.feed2.card_ad_request_denied",
                "com.avast.android.feed2.card_native_ad_loaded",
                "com.avast.android.feed2.card_native_ad_impression",
                "com.avast.android.feed2.card_native_ad_clicked",
                "com.avast.android.feed2.card_native_ad_closed",
                "com.avast.android.feed2.card_native_ad_left_application",
                "com.avast.android.feed2.card_banner_ad_impression",
                "com.avast.android.feed2.card_banner_ad_failed",
                "com.avast.android.feed2.card_banner_ad_tapped",
                "com.avast.android.feed2.card_avast_waterfall_error",
                "com.avast.android.feed2.card_native_ad_placeholder_shown",
                "com.avast.android.feed2.card_native_ad_shown",
                "com.avast.android.feed2.card_ad_on_paid_event")
        }
    }

    /**
     * Nested here only for grouping: it extends BaseDomainEvent directly rather than CardEvent, so
     * it has no session, feed or card data parts and is not a case of a when over CardEvent.
     */
    sealed class ExperimentationEvent(open val sessionId: String) : BaseDomainEvent() {

        data class ExposureEvent(override val sessionId: String,
                                 val experimentId: String,
                                 val variantId: String,
                                 val experimentUnits: List<ExperimentUnit>,
                                 val segment: ExperimentSegment) : ExperimentationEvent(sessionId) {

            /**
             * The id is the same for every exposure; which experiment and variant were seen is
             * carried in the fields, not in the id.
             */
            override val id: String = "com.avast.android.feed2experimentation_platform_exposure"
        }

        /**
         * installationAge always has a value, while licensingStage is nullable and may be left
         * unset.
         */
        data class ExperimentSegment(
                val installationAge: Int,
                val licensingStage: Int?
        )

        /**
         * Pairs an identifier with its kind, so one exposure can list several identifiers of
         * different types.
         */
        data class ExperimentUnit(val experimentUnitType: ExperimentUnitType, val id: String)

        /**
         * Lists the kinds of identifier an ExperimentUnit can carry; serialized output may depend
         * on these constant names, so renaming one could change what is sent.
         */
        enum class ExperimentUnitType {
            GUID,
            CONTAINER_ID,
            ACCOUNT_UUID,
            NORTON_ACCOUNT_ID,
            PSN
        }
    }
}
