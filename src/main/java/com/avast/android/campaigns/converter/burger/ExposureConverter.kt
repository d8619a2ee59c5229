/*
 * Turns exposure domain events into Burger events. An ExposureEvent becomes an Exposure protobuf
 * with its experiment and variant ids, its units mapped type by type plus a purchase-flow unit for
 * the session id, and a segment of OS API level and app build number. The result is then wrapped
 * in ExposureBurgerEvent.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.v4.proto.ExperimentSegment
import com.avast.analytics.v4.proto.ExperimentUnit
import com.avast.analytics.v4.proto.ExperimentUnitType
import com.avast.analytics.v4.proto.Exposure
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.campaigns.tracking.ExperimentationEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

internal class ExposureConverter : AbstractBurgerConverter() {
    override val supportedEvents: Set<String> = setOf("com.avast.android.campaignsexperimentation_platform_exposure")

    /**
     * Events of any other type yield null.
     */
    override fun convert(event: DomainEvent): TemplateBurgerEvent? = (event as? ExperimentationEvent.ExposureEvent)?.let { exposureEvent ->
        val exposure = Exposure.Builder().apply {
            experiment_id = exposureEvent.experimentId
            variant_id = exposureEvent.variantId

            // The mapped units come first and the session unit last, so an event with two units
            // produces a list of three.
            experiment_units = exposureEvent.experimentUnits.map { unit ->
                ExperimentUnit.Builder().apply {
                    // Used as an expression, this when must cover every domain unit type, so a new
                    // one fails to compile until it is mapped.
                    type = when (unit.experimentUnitType) {
                        ExperimentationEvent.ExperimentUnitType.GUID -> ExperimentUnitType.GUID
                        ExperimentationEvent.ExperimentUnitType.CONTAINER_ID -> ExperimentUnitType.CONTAINER_ID
                        ExperimentationEvent.ExperimentUnitType.ACCOUNT_UUID -> ExperimentUnitType.ACCOUNT_UUID
                        ExperimentationEvent.ExperimentUnitType.PSN -> ExperimentUnitType.PSN
                        ExperimentationEvent.ExperimentUnitType.ACCOUNT_ID -> ExperimentUnitType.ACCOUNT_ID
                    }
                    id = unit.id
                }.build()
            } + ExperimentUnit.Builder() // the session id is always sent as a purchase flow unit
                .type(ExperimentUnitType.PURCHASE_FLOW)
                .id(exposureEvent.sessionId)
                .build()

            exposureEvent.segment.let { segment ->
                this.segment = ExperimentSegment.Builder().apply {
                    installation_age = segment.installationAge
                    licensing_stage = segment.licensingStage
                }.build()
            }
        }.build()
        ExposureBurgerEvent(exposure)
    }
}
