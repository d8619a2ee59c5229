/*
 * Converts the feed-shown event into a Firebase feed_shown event with the analytics id, session
 * id, tags, and either a fallback marker or a cache type name.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CacheType
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

internal object FeedShownFirebaseConverter : AbstractFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.feed_shown")

    override fun convert(event: DomainEvent): FirebaseEvent? {
        return if (event is FeedEvent.Shown) {
            val bundle = Bundle()

            bundle.putString("feed_analytics_id", event.feedData.analyticsId)
            // The two keys exclude each other: a fallback feed sends fallback=1 and no cache_type,
            // while any other feed sends cache_type and no fallback key.
            if (event.isFallback) {
                bundle.putInt("fallback", 1)
            } else {
                bundle.putString("cache_type", event.cacheType.toCacheTypeName())
            }
            bundle.putString("session_id", event.sessionData.sessionId)
            bundle.putString("tags", event.sessionData.tags)

            FirebaseEvent("feed_shown", bundle)
        } else {
            null
        }
    }

    /**
     * MEMORY and FILESYSTEM get their own names, and every other cache type is reported as
     * backend.
     */
    private fun CacheType.toCacheTypeName(): String {
        return when (this) {
            CacheType.MEMORY -> "memory"
            CacheType.FILESYSTEM -> "filesystem"
            else -> "backend"
        }
    }
}
