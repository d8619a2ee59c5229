/*
 * The limited-offer banner part of the purchase funnel. No caller reports banner events through it
 * yet; the funnel only delegates to it.
 */
package com.avast.android.purchaseflow.tracking.tracker.limitedbanner

interface LimitedOfferBannerTracker
