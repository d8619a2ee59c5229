/*
 * Sends events to Firebase Analytics, cutting names longer than forty characters and logging an
 * error when it does. It then copies the sent event into debug tracking.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.cleaner.debug.DebugTracking
import com.avast.android.tracking2.firebase.FirebaseEvent
import com.avast.android.tracking2.firebase.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics
import eu.inmite.android.fw.DebugLog

internal class FirebaseTrackerProxy(
    firebase: FirebaseAnalytics,
) : FirebaseTracker(
    firebase = firebase,
) {
    private val trackerName: String = "firebase"

    override fun track(event: FirebaseEvent) {
        // A 45-character name becomes its first 40 characters with the same params, and a name of
        // 40 or fewer characters passes through as it is.
        val tracked = if (event.name.length <= MAX_LENGTH_ALLOWED) {
            event
        } else {
            val shortenName = event.name.take(MAX_LENGTH_ALLOWED)
            DebugLog.e("[Tracking][Firebase] Event name exceeds $MAX_LENGTH_ALLOWED characters limit. Original: `${event.name}` (${event.name.length} chars), Truncated: `$shortenName`")
            FirebaseEvent(name = shortenName, params = event.params)
        }

        // The debug record uses the possibly shortened name, so it matches what was sent.
        super.track(tracked)
        DebugTracking.trackEvent(tracked.name, tracked.params)
        DebugLog.d("[Tracking][Firebase] Event tracked successfully: $tracked")
    }

    private companion object {
        const val MAX_LENGTH_ALLOWED = 40
    }
}
