/*
 * Defines the closed set of feed tracking events. Each event is a data class that carries the
 * shared session and feed tracking data plus its own fields, and passes a fixed event id to
 * AbstractFeedEvent. ParsingFinished converts into LoadingFinished.
 */
package com.avast.android.feed.tracking

/**
 * The private constructor means only the classes nested here can subclass it, so when expressions
 * over events can be exhaustive.
 */
sealed class FeedEvent private constructor(eventId: String) : AbstractFeedEvent(eventId) {
    abstract val sessionData: SessionTrackingData

    abstract val feedData: FeedTrackingData

    companion object {
        /**
         * Repeats the id strings each subclass passes, so adding or renaming an event means
         * updating both places.
         */
        fun getEventNames() = listOf(
            "com.avast.android.feed2.feed_loading_started",
            "com.avast.android.feed2.feed_parsing_finished",
            "com.avast.android.feed2.feed_loading_finished",
            "com.avast.android.feed2.feed_shown",
            "com.avast.android.feed2.feed_left"
        )
    }

    data class LoadingStarted(
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        val connectivity: String,
        val nativeAdCacheStatus: String
    ) : FeedEvent("com.avast.android.feed2.feed_loading_started") {
        /**
         * The empty companion object lets extension functions be declared on LoadingStarted
         * itself.
         */
        companion object
    }

    data class ParsingFinished(
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        val isFallback: Boolean,
        val cacheType: CacheType,
        val reason: CacheReason
    ) : FeedEvent("com.avast.android.feed2.feed_parsing_finished") {

        /**
         * Keeps the same session, feed, fallback and cache data, but drops reason.
         */
        fun toLoadingFinished() = LoadingFinished(
            sessionData, feedData, isFallback, cacheType
        )

        companion object
    }

    data class Shown(
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        val isFallback: Boolean,
        val cacheType: CacheType,
        val analyticsId: String = feedData.analyticsId
    ) : FeedEvent("com.avast.android.feed2.feed_shown") {
        companion object
    }

    data class Left(
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        val timeMillis: Long
    ) : FeedEvent("com.avast.android.feed2.feed_left") {
        companion object
    }

    data class LoadingFinished(
        override val sessionData: SessionTrackingData,
        override val feedData: FeedTrackingData,
        val isFallback: Boolean,
        val cacheType: CacheType
    ) : FeedEvent("com.avast.android.feed2.feed_loading_finished") {
        companion object
    }
}
