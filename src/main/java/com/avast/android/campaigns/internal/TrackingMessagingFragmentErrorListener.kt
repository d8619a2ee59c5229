/*
 * Forwards errors to the wrapped listener after recording each one as a tracking event.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.MessagingKey
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal class TrackingMessagingFragmentErrorListener(
    private val original: IMessagingFragmentErrorListener,
    messagingKey: MessagingKey,
    tracker: Tracker<DomainEvent>
) : PurchaseScreenErrorTracker(messagingKey, tracker), IMessagingFragmentErrorListener {
    override fun onError(errorCode: Int) {
        // Tracking runs first, so the event is sent even if the wrapped listener throws.
        trackError(errorCode)
        original.onError(errorCode)
    }
}
