/*
 * Registers the Firebase converters and writes the shared native ad keys into card bundles.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.AdCardNativeAdTrackingData
import com.avast.android.feed.tracking.CommonNativeAdTrackingData
import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.api.ConverterInitializer
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter

/**
 * Passes each converter to initConverter in the order of the array.
 */
internal fun ConverterInitializer<Converter<*>>.registerConverters() {
    arrayOf<AbstractFirebaseConverter>(
            FeedLoadingStartedFirebaseConverter,
            FeedShownFirebaseConverter,
            CardActionFiredFirebaseConverter,
            CardAddedLaterFirebaseConverter,
            CardAvastWaterfallErrorFirebaseConverter,
            CardCreativeFailedFirebaseConverter,
            CardLoadFailedFirebaseConverter,
            CardMissedFeedFirebaseConverter,
            CardNativeAdCreativeErrorFirebaseConverter,
            CardShownFirebaseConverter,
            CardSwipedFirebaseConverter
    ).forEach { initConverter(it) }
}

/**
 * Works on a null receiver, so card converters can call it without checking for ad data.
 */
internal fun CommonNativeAdTrackingData?.addParamsToBundle(bundle: Bundle) {
    bundle.putNativeAdFields(this)
}

private fun Bundle.putNativeAdFields(data: CommonNativeAdTrackingData?) {
    // Sends N/A when the data or its network is null.
    putString("network", data?.network ?: "N/A")
    if (data is AdCardNativeAdTrackingData) {
        // Ad unit id and label exist only for AdCardNativeAdTrackingData; other kinds leave these
        // keys out.
        putString("ad_unit_id", data.adUnitId)
        putString("label", data.label)
    }

    // A null mediator becomes none, and the key is left out both then and when the mediator is
    // literally none.
    val mediator = data?.mediator ?: "none"
    if (mediator != "none") {
        putString("mediator", mediator)
    }
}
