/*
 * Converts a UiElementEvent into a Burger event whose type is the domain id, 100 and an action
 * code, with an ActivityBlob payload describing the screen element. convert encodes the blob
 * eagerly and passes a decoder that runs only when the event is turned into a string. Events that
 * don't match yield null.
 */
package com.avast.android.tracking2.commonEvents.burger

import com.avast.analytics.proto.blob.aone.ActivityBlob
import com.avast.analytics.proto.blob.aone.ActivityCustom
import com.avast.analytics.proto.blob.aone.ActivityObject
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.tracking2.commonEvents.UiElementEvent

class UiElementEventBurgerConverter constructor(
    domainId: Int,
) : AbstractBurgerConverter() {

    companion object {

        private fun blobToLogString(blob: ByteArray): String {
            return ActivityBlob.ADAPTER.decode(blob).toString()
        }
    }

    override val supportedEvents: Set<String> = setOf("ui_element_event")

    private val domainId = domainId

    /**
     * Screen, element, category and feature id go into a nested ActivityObject, while hashtags are
     * joined with spaces into ActivityCustom.
     */
    private fun UiElementEvent.toActivityBlob(): ActivityBlob {
        return ActivityBlob.Builder()
            .activity_object(
                ActivityObject.Builder()
                    .screen_name(this.screenName)
                    .element_name(this.elementName)
                    .category(this.category)
                    .feature_id(this.featureId)
                    .build()
            )
            .custom(
                ActivityCustom.Builder()
                    .hashtags(this.hashtags.joinToString(" "))
                    .build()
            )
            .build()
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        return when (event) {
            is UiElementEvent -> GenericBlobBurgerEvent(
                eventType = listOf(
                    domainId, 100, when (event.action) {
                        // The when covers both actions exhaustively, so a new enum constant fails
                        // to compile here until it is given a code; a CLICK with domainId 7 gives
                        // [7, 100, 2].
                        UiElementEvent.UiElementAction.VIEW -> 1
                        UiElementEvent.UiElementAction.CLICK -> 2
                    }
                ),
                blob = event.toActivityBlob().encode(),
                blobForLogs = ::blobToLogString
            )

            else -> null
        }
    }
}
