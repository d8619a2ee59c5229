/*
 * Builds the protobuf payloads and custom params that the card and feed converters put into
 * template events, and registers every converter. A card event's Feed carries the feed tracking
 * ids plus a Card assembled from card data and, when present, native ad data, while feed events
 * carry only the tracking ids. For custom params, the type of each value decides which proto field
 * is set.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.proto.blob.feed.AdValuePrecisionType
import com.avast.analytics.proto.blob.feed.Card
import com.avast.analytics.proto.blob.feed.CardCategory
import com.avast.analytics.proto.blob.feed.Feed
import com.avast.analytics.proto.blob.feed.PaidEvent
import com.avast.analytics.sender.proto.CustomParam
import com.avast.android.feed.converter.burger.tracking.LH
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.tracking.FeedTrackingData
import com.avast.android.feed.tracking.model.OnPaidEventAdTrackingData
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.feed.tracking.CardCategory as FeedCardCategory

/**
 * Maps the short feed id and the flow id onto the proto's feed_id and session fields.
 */
private fun Feed.Builder.applyTrackingData(data: FeedTrackingData): Feed.Builder =
    feed_id(data.shortId).session(data.flowId)

internal fun CardEvent.createCardFeedBuilder(): Feed.Builder {
    return Feed.Builder()
        .applyTrackingData(feedData)
        .card(createCardBuilder().build())
        .also {
            // The mediator is set only when the event has native ad data.
            nativeAdData?.let { uAdapter -> it.mediator = uAdapter.mediator }
        }
}

internal fun FeedEvent.createFeedBuilder(): Feed.Builder {
    return Feed.Builder()
        .applyTrackingData(feedData)
}

/**
 * Ad network and in-app placement are filled only when native ad data exists; feed origin, variant
 * and protocol version always come from the card data.
 */
private fun CardEvent.createCardBuilder(): Card.Builder {
    val cardData = cardData
    val adData = nativeAdData
    return Card.Builder().apply {
        id = cardData.analyticsId
        category = cardData.cardCategory.toProtoCategory()
        cardId = cardData.cardUUID
        adData?.let { uAdapter ->
            ad_network = uAdapter.network
            in_app_placement = uAdapter.inAppPlacement
        }
        // Only shown events record the card's position in the feed.
        if (this@createCardBuilder is CardEvent.Shown) {
            position = this@createCardBuilder.cardData.position
        }
        feed_origin = cardData.feedId
        feed_variant = cardData.testVariant
        feed_api_version = cardData.feedProtocolVersion
        (adData as? OnPaidEventAdTrackingData)?.let { paidEvent ->
            reported_mediator = paidEvent.reportedNetwork
            // An ad value is added only for paid-event ad data that has a value; an unknown
            // precision code becomes AdValuePrecisionType.UNKNOWN instead of null.
            paidEvent.value?.let { value ->
                adValue = PaidEvent(
                    value.valueMicros,
                    value.currencyCode,
                    AdValuePrecisionType.fromValue(value.precision) ?: AdValuePrecisionType.UNKNOWN
                )
            }
        }
    }
}

/**
 * Appends one CustomParam per pair and returns the same list for chaining; for example,
 * "timestamp" to 5 sets num_value 5L, and true sets value to "true".
 */
internal fun MutableList<CustomParam>.addCustomParams(vararg params: Pair<String, Any?>): MutableList<CustomParam> =
    apply {
        params.forEach { (key: String, value: Any?) ->
            CustomParam.Builder()
                .apply {
                    this.key = key
                    when (value) {
                        is String -> this.value = value
                        is Int -> num_value = value.toLong()
                        is Long -> num_value = value
                        is Boolean -> this.value = value.toString()
                        else -> {
                            LH.getLogger()
                                .warn("Unknown type or null in custom params! Ignoring: $key")
                            // Leaves the lambda for this pair only, so a null or unsupported value
                            // is logged and dropped while later pairs are still added.
                            return@forEach
                        }
                    }
                }
                .build()?.let { add(it) }
        }
    }

/**
 * Card and feed events share the same three params.
 */
internal fun CardEvent.getCardParams(): MutableList<CustomParam> {
    return mutableListOf<CustomParam>().addCustomParams(
        "session" to sessionData.sessionId,
        "timestamp" to createdAtMillis,
        "tags" to sessionData.tags,
    )
}

internal fun FeedEvent.getFeedParams(): MutableList<CustomParam> {
    return mutableListOf<CustomParam>().addCustomParams(
        "session" to sessionData.sessionId,
        "timestamp" to createdAtMillis,
        "tags" to sessionData.tags,
    )
}

/**
 * Adds each listed converter to the initializer in list order.
 */
fun ConverterInitializer<Converter<*>>.registerConverters() {
    listOf<AbstractBurgerConverter>(
        FeedLeftBurgerConverter,
        FeedLoadingFinishedBurgerConverter,
        FeedLoadingStartedBurgerConverter,
        FeedParsingFinishedBurgerConverter,
        FeedShownBurgerConverter,

        CardQueryMediatorBurgerConverter,
        CardActionFiredBurgerConverter,
        CardAddedLaterBurgerConverter,
        CardCreativeFailedBurgerConverter,
        CardLoadFailedBurgerConverter,
        CardLoadedBurgerConverter,
        CardMissedFeedBurgerConverter,
        CardShownBurgerConverter,
        CardSwipedBurgerConverter,

        CardNativeAdCreativeErrorBurgerConverter,
        CardNativeAdErrorBurgerConverter,
        CardAdRequestDeniedBurgerConverter,
        CardNativeAdLoadedBurgerConverter,
        CardNativeAdImpressionBurgerConverter,
        CardNativeAdClickedBurgerConverter,
        CardBannerAdImpressionBurgerConverter,
        CardBannerAdFailedBurgerConverter,
        CardBannerAdTappedBurgerConverter,
        CardAvastWaterfallErrorBurgerConverter,
        CardOnPaidEventBurgerConverter,
        CardNativeAdPlaceholderShownBurgerConverter,
        CardNativeAdShownBurgerConverter,

        ExposureConverter,
    ).forEach {
        initConverter(it)
    }
}

/**
 * Written as an exhaustive when without else, so a new category breaks compilation until it is
 * mapped here.
 */
private fun FeedCardCategory.toProtoCategory(): CardCategory {
    return when (this) {
        FeedCardCategory.UNDEFINED -> CardCategory.UNDEFINED
        FeedCardCategory.AVAST -> CardCategory.AVAST
        FeedCardCategory.ADVERTISEMENT -> CardCategory.ADVERTISEMENT
    }
}
