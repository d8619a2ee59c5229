/*
 * Shared Firebase conversion for every card event. The final convert adds the common keys, then
 * asks the subclass for the event name and its extra keys.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.AdCardNativeAdTrackingData
import com.avast.android.feed.tracking.CardEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent

internal abstract class AbstractCardFirebaseConverter : AbstractFirebaseConverter() {

    abstract fun getFeedEventName(): String

    abstract fun fillBundle(event: CardEvent, params: Bundle)

    /**
     * Final, so subclasses shape output only through getFeedEventName and fillBundle; any event
     * that is not a CardEvent yields null.
     */
    final override fun convert(event: DomainEvent): FirebaseEvent? {
        if (event is CardEvent) {
            val bundle = Bundle()
            val nativeAdData = event.nativeAdData

            bundle.putString("card_analytics_id", event.cardData.analyticsId)
            bundle.putString("tags", event.sessionData.tags)
            // The advertisement key appears only for AdCardNativeAdTrackingData, as 1 or 0.
            if (nativeAdData is AdCardNativeAdTrackingData) {
                bundle.putInt("advertisement", if (nativeAdData.isAdvertisement) 1 else 0)
            }
            // The receiver may be null, in which case network becomes N/A.
            nativeAdData.addParamsToBundle(bundle)

            val firebaseEvent = FirebaseEvent(getFeedEventName(), bundle)
            // Runs after the common keys, so a subclass key with the same name replaces the common
            // value.
            fillBundle(event, bundle)
            return firebaseEvent
        }
        return null
    }

}
