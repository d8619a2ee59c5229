/*
 * Tracking events of the app's feeds.
 */
package com.avast.android.cleaner.feed.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class CleanerFeedEvent : BaseDomainEvent() {
    override val id: String = "cleaner_feed_event"
}
