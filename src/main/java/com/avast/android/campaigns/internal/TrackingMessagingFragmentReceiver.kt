/*
 * Receiver decorator: errors are tracked and then forwarded, while fragments pass straight to the
 * wrapped receiver without tracking.
 */
package com.avast.android.campaigns.internal

import androidx.fragment.app.Fragment
import com.avast.android.campaigns.IMessagingFragmentReceiver
import com.avast.android.campaigns.MessagingKey
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal class TrackingMessagingFragmentReceiver(
    private val original: IMessagingFragmentReceiver,
    messagingKey: MessagingKey,
    tracker: Tracker<DomainEvent>
) : PurchaseScreenErrorTracker(messagingKey, tracker), IMessagingFragmentReceiver {
    override fun onError(errorCode: Int) {
        trackError(errorCode)
        original.onError(errorCode)
    }

    /**
     * Uses the key passed with this call, not the one bound for tracking, and records nothing.
     */
    override fun onReceived(messagingKey: MessagingKey, fragment: Fragment) {
        original.onReceived(messagingKey, fragment)
    }
}
