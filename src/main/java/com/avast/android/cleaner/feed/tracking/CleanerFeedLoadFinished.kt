/*
 * A feed event recording how long a named feed took to load; the successful flag is set for a
 * preload and clear for a load.
 */
package com.avast.android.cleaner.feed.tracking

class CleanerFeedLoadFinished(
    private val successful: Boolean,
    val feedName: String,
    val loadTimeMillis: Long
) : CleanerFeedEvent() {
    val isSuccessful: Boolean
        get() = successful
}
