/*
 * A feed event recording whether a named feed loaded and how long it took.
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
