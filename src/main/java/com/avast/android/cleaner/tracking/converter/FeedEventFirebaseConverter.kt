/*
 * Converts cleaner feed events into Firebase timing events, sending feedName as item_name and
 * loadTimeMillis as value.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.feed.tracking.CleanerFeedEvent
import com.avast.android.cleaner.feed.tracking.CleanerFeedLoadFinished
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class FeedEventFirebaseConverter : TypesafeFirebaseConverter<CleanerFeedEvent>(
    eventClass = CleanerFeedEvent::class,
    domainEventId = "cleaner_feed_event"
) {
    override fun toFirebaseEvent(event: CleanerFeedEvent): FirebaseEvent {
        // The when has a single branch and no else, so it compiles only while
        // CleanerFeedLoadFinished is the only CleanerFeedEvent subtype. A new subtype needs its
        // own branch.
        return when (event) {
            is CleanerFeedLoadFinished -> {
                // The isSuccessful flag only picks the event name: true gives preload_feed_time
                // and false gives load_feed_time, with the same payload either way.
                val key = if (event.isSuccessful) "preload_feed_time" else "load_feed_time"
                FirebaseEvent(
                    name = key,
                    params = bundleOf(
                        "item_name" to event.feedName,
                        "value" to event.loadTimeMillis
                    )
                )
            }
        }
    }
}
