/*
 * Central accessors for analytics collaborators: request IDs, the dispatcher singleton, preference
 * storage, and the Burger and tracker instances.
 */
package com.pritario.licensing.analytics

import android.content.Context
import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.singleton.BurgerHolder
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.purchaseflow.tracking.tracker.TrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.singleton.TrackerHolder
import com.pritario.analytics.AnalyticsDispatcher
import java.util.UUID

object Provider {

    fun createRequestId(): UUID = UUID.randomUUID()

    val analyticsDispatcher: AnalyticsDispatcher get() = AnalyticsDispatcher.getInstance()

    /**
     * Returns a new wrapper on each call, but every wrapper opens the same named preferences file.
     */
    fun getAnalyticsPreferences(context: Context): AnalyticsPreferences {
        return AnalyticsPreferences(context)
    }

    /**
     * Any exception from the holder becomes null, so callers must handle a missing Burger rather
     * than catch errors.
     */
    val burgerInterface: BurgerInterface? get() = runCatching {
        BurgerHolder.burger
    }.getOrNull()

    val tracker: Tracker<DomainEvent>? get() = runCatching {
        TrackerHolder.getTracker()
    }.getOrNull()

    /**
     * Null whenever tracker is null, which is when TrackerHolder threw.
     */
    fun createPurchaseTrackingFunnel(): PurchaseTrackingFunnel? = tracker?.let { TrackingFunnel(it) }
}
