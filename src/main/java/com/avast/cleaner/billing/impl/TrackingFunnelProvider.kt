/*
 * Supplies one TrackingFunnel for the app. It is built on first access from the domain tracker's
 * standalone tracking, with burger and firebase applied to that tracking object.
 */
package com.avast.cleaner.billing.impl

import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.purchaseflow.tracking.burger.burger
import com.avast.android.purchaseflow.tracking.firebase.firebase
import com.avast.android.purchaseflow.tracking.tracker.TrackingFunnel
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class TrackingFunnelProvider(
    private val domainTracker: DomainTracker
) {

    /**
     * By default lazy is synchronized, so the funnel is created only once, even if several threads
     * read it at the same time.
     */
    val funnel: TrackingFunnel by lazy {
        createFunnel()
    }

    private fun createFunnel(): TrackingFunnel {
        // apply runs burger() and firebase() on the tracking object itself, before TrackingFunnel
        // wraps it.
        val standaloneTracking = domainTracker.standaloneTracking().apply {
            burger()
            firebase()
        }
        return TrackingFunnel(standaloneTracking)
    }

}
