/*
 * Records that a messaging fired. The event uses the fixed "messaging" category, is named by
 * Utils.keyOf of that messaging, and never expires.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.model.Messaging
import com.avast.android.campaigns.util.Utils

/**
 * An event representing a fired messaging.
 */
internal class MessagingFiredEvent(messaging: Messaging) : AppEvent(CATEGORY, Utils.keyOf(messaging), Long.MAX_VALUE) {

    override val eventType: String = EVENT_TYPE

    companion object {
        private const val CATEGORY = "messaging"
        private const val EVENT_TYPE = "fire_messaging"
    }
}
