/*
 * Wraps an encoded Exposure protobuf as a template Burger event with fixed segment ids and blob
 * type 1, and renders it as JSON that shows the decoded blob.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.analytics.v4.proto.Exposure
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.util.LH
import okio.ByteString

internal class ExposureBurgerEvent(exposure: Exposure) : TemplateBurgerEvent(
    TemplateBurgerEvent.newBuilder()
        .setEventTypes(segmentIds)
        .setBlob(exposure.encode())
        .setBlobType(1)
) {

    /**
     * A decode failure is logged and yields null, which toString turns into an empty blob value.
     */
    private fun parseBlob(string: ByteString): String? {
        return runCatching { Exposure.ADAPTER.decode(string).toString() }
            .onFailure { LH.burgerLogger.info(it, "Unable to parse own blob") }
            .getOrNull()
    }

    override fun toString(): String {
        return EventUtils.buildEventJson(event, false)
            .insert(0, """{"ExposureBurgerEvent": {""")
            .append(""", "blobType":1,""")
            .append(""""blob": "${event.blob?.let { parseBlob(it) } ?: ""}"""")
            .append("""}}""")
            .toString()
    }

    private companion object {
        /**
         * Kept in the companion because the superclass constructor call cannot read instance
         * members.
         */
        private val segmentIds = listOf(91, 1, 1)
    }
}
