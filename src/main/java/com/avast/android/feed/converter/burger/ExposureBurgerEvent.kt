/*
 * Wraps an encoded Exposure protobuf as the blob of a template tracking event with blob type 1 and
 * blob types 91, 1, 1. For logging, toString decodes that blob back into readable text.
 */
package com.avast.android.feed.converter.burger

import com.avast.analytics.v4.proto.Exposure
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.util.LH
import okio.ByteString

internal class ExposureBurgerEvent(exposure: Exposure) : TemplateBurgerEvent(TemplateBurgerEvent.newBuilder()
    .setEventTypes(BLOB_TYPES)
    .setBlob(exposure.encode())
    .setBlobType(BLOB_TYPE)
) {
    companion object {
        private const val BLOB_TYPE = 1
        private val BLOB_TYPES = listOf(91, 1, 1)
    }

    /**
     * A decode failure is logged and yields null, so toString prints an empty blob instead of
     * throwing.
     */
    private fun parseBlob(blob: ByteString): String? =
        runCatching { Exposure.ADAPTER.decode(blob).toString() }
            .onFailure { LH.burgerLogger.error(it, "Unable to parse own blob") }
            .getOrNull()

    override fun toString() =
        EventUtils.buildEventJson(event, false).apply {
            // The prefix inserted here pairs with the closing quote and two braces appended after
            // the decoded blob.
            insert(0, "{\"ExposureBurgerEvent\": {")
            append(", \"blobType\":$BLOB_TYPE,\"blob\": \"")
            append(event.blob?.let { parseBlob(it) } ?: "")
        }.append("\"}}").toString()
}
