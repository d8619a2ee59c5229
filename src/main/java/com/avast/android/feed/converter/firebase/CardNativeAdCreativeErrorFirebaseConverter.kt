/*
 * Maps the native ad creative error to feed_creative_load_failed; it adds no inwtf flag, unlike
 * the waterfall error.
 */
package com.avast.android.feed.converter.firebase

import android.os.Bundle
import com.avast.android.feed.tracking.CardEvent

internal object CardNativeAdCreativeErrorFirebaseConverter : AbstractCardFirebaseConverter() {

    override val supportedEvents = setOf("com.avast.android.feed2.card_native_ad_creative_error")

    override fun getFeedEventName(): String = "feed_creative_load_failed"

    override fun fillBundle(event: CardEvent, params: Bundle) = Unit

}
