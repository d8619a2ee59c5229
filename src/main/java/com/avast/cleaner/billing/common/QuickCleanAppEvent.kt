/*
 * Campaign app event whose type is quick_clean_, passing a 30-day expiration (2,592,000,000 ms)
 * from its companion to AppEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.cleaner.billing.common

import com.avast.android.campaigns.events.AppEvent
import java.util.concurrent.TimeUnit

class QuickCleanAppEvent(name: String?, category: String?) :
    AppEvent(name, category, expirationMillis) {

    override val eventType: String
        get() = "quick_clean_"

    companion object {
        private val expirationMillis = TimeUnit.DAYS.toMillis(30)
    }
}
