/*
 * Domain event carrying the InterstitialAdOrigin of a shown interstitial, under one fixed id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdOrigin
import com.avast.android.tracking2.api.BaseDomainEvent

class InterstitialEvent(val origin: InterstitialAdOrigin) : BaseDomainEvent() {
    override val id: String = "interstitial_event"

    companion object
}
