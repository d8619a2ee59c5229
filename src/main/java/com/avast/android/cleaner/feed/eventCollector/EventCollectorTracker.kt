/*
 * Receives feed events from the tracking pipeline and turns native-ad card events into an
 * observable ad state. Subscribers observe adState, which holds the latest of shown, opened or
 * closed. All other events are ignored.
 */
package com.avast.android.cleaner.feed.eventCollector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.feed.tracking.AbstractFeedEvent
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.tracking2.api.ConsumerTracker

/**
 * Receiving events for SDK and emits them to subscribers
 */
class EventCollectorTracker : ConsumerTracker<AbstractFeedEvent> {

    val name: String
        get() = "event_collector"

    private val _adState = MutableLiveData<AdState>()
    /**
     * this get only value is expose for consumers of this class
     */
    val adState: LiveData<AdState>
        get() = _adState


    override fun track(event: AbstractFeedEvent) {

        // LiveData value is set directly, so track must be called on the main thread. Events
        // outside these three leave the last state unchanged.
        when (event) {
            is CardEvent.NativeAdImpression -> _adState.value = AdState.AD_SHOWN
            is CardEvent.NativeAdClicked -> _adState.value = AdState.AD_OPENED
            is CardEvent.NativeAdClosed -> _adState.value = AdState.AD_CLOSED
            else -> {}
        }
    }


    enum class AdState {
        AD_SHOWN,
        AD_OPENED,
        AD_CLOSED
    }
}
