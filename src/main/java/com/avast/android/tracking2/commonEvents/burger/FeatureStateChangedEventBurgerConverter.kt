/*
 * Maps a FeatureStateChangedEvent to a Burger event with an encoded FeatureBlob as its payload.
 * Its type is the domain id, then 101, then 1 when the feature was activated or 2 when it was not.
 * Other events return null, so the caller can skip them.
 */
package com.avast.android.tracking2.commonEvents.burger

import com.avast.analytics.proto.blob.aone.FeatureBlob
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.tracking2.commonEvents.FeatureStateChangedEvent

class FeatureStateChangedEventBurgerConverter constructor(
    domainId: Int,
) : AbstractBurgerConverter() {

    companion object {

        private fun blobToLogString(blob: ByteArray): String {
            return FeatureBlob.ADAPTER.decode(blob).toString()
        }
    }

    override val supportedEvents: Set<String> = setOf("feature_state_changed_event")

    private val domainId = domainId

    /**
     * Only the feature name and origin go into the blob; the activation state is recorded only in
     * the event type.
     */
    private fun FeatureStateChangedEvent.toFeatureBlob(): FeatureBlob {
        return FeatureBlob.Builder()
            .apply { featureId = featureName }
            .setFOriginId(this.origin)
            .build()
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        return when (event) {
            is FeatureStateChangedEvent -> GenericBlobBurgerEvent(
                eventType = listOf(
                    domainId, 101, when (event.isActivated) {
                        // With domainId 5, an activation produces event type [5, 101, 1] and a
                        // deactivation produces [5, 101, 2].
                        true -> 1
                        false -> 2
                    }
                ),
                blob = event.toFeatureBlob().encode(),
                blobForLogs = ::blobToLogString
            )

            else -> null
        }
    }
}
