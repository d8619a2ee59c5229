/*
 * Reports ad lifecycle events to TrackingManager as AppActionEvents. The assisted factory fixes
 * the default origin, feature id and event prefix when a tracker is created. TrackingManager is
 * injected.
 */
package com.avast.android.cleaner.advertisement

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.tracking2.commonEvents.AppActionEvent
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject

@StabilityInferred(parameters = 0)
class AdEventTracker @AssistedInject constructor(
    @Assisted defaultOriginId: String,
    @Assisted private val featureId: String,
    @Assisted private val eventPrefix: String,
    private val trackingManager: TrackingManager
) {

    private val originId = defaultOriginId

    /**
     * With eventPrefix "banner_" and LOAD_FAILED, the action is "banner_load_failed". A null
     * origin falls back to the default origin id, and duration is passed through as given,
     * including null.
     */
    fun trackEvent(adEvent: AdEvent, origin: String? = null, duration: Long? = null) {
        trackingManager.trackEvent(
            AppActionEvent(
                name = "$eventPrefix${adEvent.trackingName}",
                // One tracker per ad format, so the format's feature id names the instance.
                instanceId = featureId,
                originId = origin ?: originId,
                featureId = featureId,
                result = null,
                duration = duration
            )
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            defaultOriginId: String,
            featureId: String,
            eventPrefix: String
        ): AdEventTracker
    }


}
