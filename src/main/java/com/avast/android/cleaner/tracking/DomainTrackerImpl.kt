/*
 * Provides the shared ConverterProxy that tracking events are sent through. The proxy is built
 * once, on the first request, with all the converters. Every provideProxy call then retries
 * attaching the Burger and Firebase trackers until each manager can supply its client. Once a
 * tracker has been added, its flag stops any further attempts.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.cleaner.tracking.burger.BurgerManager
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.feedback.FeedbackSupport
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.tracking2.commonEvents.burger.registerConverters
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.proxy.ConverterProxy
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class DomainTrackerImpl(
    private val burgerManager: BurgerManager,
    private val firebaseManager: FirebaseManager,
    private val firebaseConverters: Set<@JvmSuppressWildcards AbstractFirebaseConverter>,
    private val burgerConverters: Set<@JvmSuppressWildcards AbstractBurgerConverter>
) : DomainTracker {

    /**
     * Each flag is set once its tracker has been added and stops later registration attempts.
     */
    private var firebaseRegistered: Boolean = false
    private var burgerRegistered: Boolean = false
    /**
     * Lazy, so the converters are assembled only when a proxy is first requested.
     */
    private val proxy: Lazy<ConverterProxy> = lazy { ConverterProxy().also { addConverters(it) } }

    private fun getProxy(): ConverterProxy = proxy.value

    private fun addConverters(proxy: ConverterProxy) {
        with(FeedbackSupport) { proxy.registerUiElementConverter(24) }
        proxy.registerConverters(24)
        firebaseConverters.forEach { proxy.initConverter(it) }
        burgerConverters.forEach { proxy.initConverter(it) }
    }

    /**
     * Each call may complete a registration that an earlier call could not, because a manager
     * returned null at that time.
     */
    override fun provideProxy(): ConverterProxy = getProxy().also { registerTrackers(it) }

    private fun registerTrackers(proxy: ConverterProxy) {
        // Register Burger if ready (Can be called multiple times, only first will be used)
        if (!burgerRegistered) {
            // A null Burger means it is not ready yet, and the flag stays false so the next
            // provideProxy call tries again.
            burgerManager.burger?.let { burgerInterface ->
                synchronized(proxy) {
                    // Rechecked under the lock so that two threads which both passed the outer
                    // check add only one Burger tracker.
                    if (!burgerRegistered) {
                        proxy.initConsumer(BurgerTrackerProxy(burgerInterface))
                        DebugLog.d("[Tracking][Burger] Burger tracker registered")
                        burgerRegistered = true
                    }
                }
            }
        }

        // Register Firebase if ready
        if (!firebaseRegistered) {
            firebaseManager.analytics?.let { firebaseAnalytics ->
                synchronized(proxy) {
                    // Same double check as for Burger, so only one Firebase tracker is added.
                    if (!firebaseRegistered) {
                        proxy.initConsumer(FirebaseTrackerProxy(firebaseAnalytics))
                        DebugLog.d("[Tracking][Firebase] Firebase tracker registered")
                        firebaseRegistered = true
                    }
                }
            }
        }
    }
}
