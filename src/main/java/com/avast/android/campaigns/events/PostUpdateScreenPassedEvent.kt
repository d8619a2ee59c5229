/*
 * Records that the post-update screen was passed for a target version. By default the event is
 * kept for 730 days.
 */
package com.avast.android.campaigns.events

import java.util.concurrent.TimeUnit

internal class PostUpdateScreenPassedEvent(targetVersion: String, expiration: Long = defaultExpiration) : AppEvent(null, targetVersion, expiration) {

    override val eventType: String = EVENT_TYPE

    companion object {
        private const val EVENT_TYPE = "post_update_screen_passed"

        /**
         * 730 days in milliseconds: 730 × 86_400_000 = 63_072_000_000.
         */
        private val defaultExpiration = TimeUnit.DAYS.toMillis(730)
    }
}
