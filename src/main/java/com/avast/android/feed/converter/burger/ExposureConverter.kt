/*
 * Builds an Exposure protobuf from an experimentation exposure event and wraps it in an
 * ExposureBurgerEvent. The event's own experiment units are mapped one to one, then a
 * PURCHASE_FLOW unit carrying the session id is appended, and the segment name and value are
 * copied.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.v4.proto.ExperimentSegment
import com.avast.analytics.v4.proto.ExperimentUnit
import com.avast.analytics.v4.proto.ExperimentUnitType
import com.avast.analytics.v4.proto.Exposure
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.feed.tracking.CardEvent.ExperimentationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

internal object ExposureConverter : AbstractBurgerConverter() {

    override val supportedEvents = setOf(
        "com.avast.android.feed2experimentation_platform_exposure"
    )

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        // Any event that is not an ExposureEvent yields null, even if its name matches.
        val data = event as? ExperimentationEvent.ExposureEvent ?: return null
        // The units keep their input order, with the purchase-flow unit always last, so two input
        // units produce three.
        val exposure = Exposure.Builder()
            .experiment_id(data.experimentId)
            .variant_id(data.variantId)
            .experiment_units(data.experimentUnits.map { experimentUnit ->
                ExperimentUnit.Builder()
                    .type(when (experimentUnit.experimentUnitType) {
                        ExperimentationEvent.ExperimentUnitType.GUID -> ExperimentUnitType.GUID
                        ExperimentationEvent.ExperimentUnitType.CONTAINER_ID -> ExperimentUnitType.CONTAINER_ID
                        ExperimentationEvent.ExperimentUnitType.ACCOUNT_UUID -> ExperimentUnitType.ACCOUNT_UUID
                        ExperimentationEvent.ExperimentUnitType.PSN -> ExperimentUnitType.PSN
                        // NORTON_ACCOUNT_ID has no proto type of the same name and is sent as
                        // ACCOUNT_ID. Because this when is an expression, a new enum value will
                        // not compile until it is mapped here.
                        ExperimentationEvent.ExperimentUnitType.NORTON_ACCOUNT_ID -> ExperimentUnitType.ACCOUNT_ID
                    })
                    .id(experimentUnit.id)
                    .build()

            } + ExperimentUnit.Builder()
            .type(ExperimentUnitType.PURCHASE_FLOW)
            .id(data.sessionId).build()
            )
            .segment(
                ExperimentSegment.Builder()
                    .installation_age(data.segment.installationAge)
                    .licensing_stage(data.segment.licensingStage)
                    .build()
            )
            .build()

        return ExposureBurgerEvent(exposure)
    }
}
