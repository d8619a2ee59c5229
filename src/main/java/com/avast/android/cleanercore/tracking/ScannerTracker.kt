/*
 * Forwards scanner events to the tracking manager, either always or only when the scanner config's
 * isSecureDeleteEnabled flag is true.
 */
package com.avast.android.cleanercore.tracking

import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleanercore.config.ScannerConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class ScannerTracker(
    private val trackingManager: TrackingManager,
    private val config: ScannerConfig
) {
    fun trackIfEnabled(event: ScannerEvent) {
        // When the flag is false the event is silently dropped.
        if (config.isSecureDeleteEnabled()) {
            trackEvent(event)
        }
    }

    fun trackEvent(event: ScannerEvent) {
        trackingManager.trackEvent(event)
    }
}
