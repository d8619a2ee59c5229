/*
 * Wraps messaging-fragment listeners so that each reported error is also sent as a purchase-screen
 * PAGE_ERROR event.
 */
@file:JvmName("PurchaseScreenErrorTrackerKt")

package com.avast.android.campaigns.internal

import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.IMessagingFragmentReceiver
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.purchaseflow.tracking.events.PurchaseScreenEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal fun IMessagingFragmentErrorListener.wrapWithTracking(messagingKey: MessagingKey, tracker: Tracker<DomainEvent>): IMessagingFragmentErrorListener {
    // A listener that is also a receiver gets the receiver wrapper, so its onFragment callback
    // stays reachable through the returned object.
    return if (this is IMessagingFragmentReceiver) {
        TrackingMessagingFragmentReceiver(this, messagingKey, tracker)
    } else {
        TrackingMessagingFragmentErrorListener(this, messagingKey, tracker)
    }
}

/**
 * The event carries the session id from a new Analytics instance, plus the messaging id, the
 * campaign category and the campaign id. Error code 42 gives the text "ErrorCode: 42", and null
 * gives "ErrorCode: null".
 */
internal fun trackErrorCode(messagingKey: MessagingKey, tracker: Tracker<DomainEvent>, errorCode: Int?) {
    tracker.track(
        PurchaseScreenEvent(
            Analytics().sessionId,
            PurchaseScreenEvent.EventType.PAGE_ERROR,
            messagingKey.messagingId,
            messagingKey.campaignKey.category,
            messagingKey.campaignKey.campaignId,
            error = "ErrorCode: $errorCode"
        )
    )
}
