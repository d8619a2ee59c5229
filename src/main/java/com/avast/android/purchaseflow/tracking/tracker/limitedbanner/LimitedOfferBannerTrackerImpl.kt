/*
 * The funnel's limited-offer banner delegate; it holds the funnel's tracker.
 */
package com.avast.android.purchaseflow.tracking.tracker.limitedbanner

import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

internal class LimitedOfferBannerTrackerImpl(
    @Suppress("unused") private val tracker: Tracker<DomainEvent>
) : LimitedOfferBannerTracker
