/*
 * Defines the experimentation events sent through the tracking library. An exposure event records
 * which experiment variant a session saw, the identifiers that served as experiment units, and the
 * user's segment.
 */
package com.avast.android.campaigns.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class ExperimentationEvent(open val sessionId: String) : BaseDomainEvent() {

    data class ExposureEvent(
        override val sessionId: String,
        val experimentId: String,
        val variantId: String,
        val experimentUnits: List<ExperimentUnit>,
        val segment: ExperimentSegment,
    ) : ExperimentationEvent(sessionId) {

        /**
         * Fixed event id shared by every exposure event, whatever its field values.
         */
        override val id: String = "com.avast.android.campaignsexperimentation_platform_exposure"

        companion object
    }

    data class ExperimentUnit(
        val experimentUnitType: ExperimentUnitType,
        val id: String,
    )

    /**
     * licensingStage is null when the stage is UNKNOWN or no stage provider was given.
     */
    data class ExperimentSegment(
        val installationAge: Int,
        val licensingStage: Int?,
    )

    enum class ExperimentUnitType {
        GUID,
        CONTAINER_ID,
        ACCOUNT_UUID,
        ACCOUNT_ID,
        PSN,
    }
}
