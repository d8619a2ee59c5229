package com.avast.android.feed.tracking

/**
 * Holds the feed data that is sent with every event.
 *
 * @param testVariant Test variant
 * @param analyticsId By default the shortId and testVariant joined by a colon
 */
data class FeedTrackingData(
    val shortId: String,
    val testId: String? = null,
    val testVariant: String = "Default",
    val analyticsId: String = "$shortId:$testVariant",
    val flowId: String? = null
)
