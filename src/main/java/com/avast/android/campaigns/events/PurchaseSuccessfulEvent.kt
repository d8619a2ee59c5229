/*
 * Records a successful purchase, named by the messaging key's string form. Like the post-update
 * event, it expires after 730 days by default.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.util.Utils
import java.util.concurrent.TimeUnit

/**
 * A null key leaves the event name null, because the safe call skips the conversion.
 */
internal class PurchaseSuccessfulEvent(key: MessagingKey?, expiration: Long = defaultExpiration) : AppEvent(null, key?.run { Utils.messagingKeyToString(this) }, expiration) {

    companion object {
        private const val EVENT_TYPE = "purchase_successful"

        private val defaultExpiration = TimeUnit.DAYS.toMillis(730)
    }

    override val eventType: String = EVENT_TYPE
}
