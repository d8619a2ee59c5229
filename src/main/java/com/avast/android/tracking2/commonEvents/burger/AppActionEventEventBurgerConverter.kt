/*
 * Turns an AppActionEvent into a Burger event whose type is the domain id followed by 102 and 1,
 * with an encoded AppActionBlob as its payload. convert builds the blob through the private
 * extension, encodes it, and gives GenericBlobBurgerEvent a decoder that is used only when the
 * event is printed. Any other DomainEvent yields null, so callers can skip it.
 */
package com.avast.android.tracking2.commonEvents.burger

import com.avast.analytics.proto.blob.aone.ActivityCustom
import com.avast.analytics.proto.blob.aone.AppActionBlob
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import com.avast.android.tracking2.commonEvents.AppActionEvent

class AppActionEventEventBurgerConverter constructor(
    domainId: Int,
) : AbstractBurgerConverter() {

    companion object {

        /**
         * Decodes the bytes back into an AppActionBlob so that log output shows fields instead of
         * raw bytes.
         */
        private fun blobToLogString(blob: ByteArray): String {
            return AppActionBlob.ADAPTER.decode(blob).toString()
        }
    }

    override val supportedEvents: Set<String> = setOf("app_action_event")

    private val domainId = domainId

    /**
     * Copies the event's fields one to one; a hashtag list such as [a, b] becomes the single
     * string "a b".
     */
    private fun AppActionEvent.toAppActionBlob(): AppActionBlob {
        return AppActionBlob.Builder()
            .name(this.name)
            .instance_id(this.instanceId)
            .aa_origin_id(this.originId)
            .feature_id(this.featureId)
            .result(this.result)
            .duration(this.duration)
            .custom(
                ActivityCustom.Builder()
                    .hashtags(this.hashtags.joinToString(" "))
                    .build()
            )
            .build()
    }

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        return when (event) {
            is AppActionEvent -> GenericBlobBurgerEvent(
                eventType = listOf(
                    domainId, 102, 1
                ),
                blob = event.toAppActionBlob().encode(),
                blobForLogs = ::blobToLogString
            )

            else -> null
        }
    }
}
