/*
 * Base for the error-tracking wrappers: it binds a messaging key and a tracker, so subclasses
 * report an error by its code alone.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.MessagingKey
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal open class PurchaseScreenErrorTracker(
    private val messagingKey: MessagingKey,
    private val tracker: Tracker<DomainEvent>
) {
    protected fun trackError(errorCode: Int) = trackErrorCode(messagingKey, tracker, errorCode)
}
