/*
 * Wraps a Burger TemplateBurgerEvent built from an int event type and a payload tagged with blob
 * type 1. It keeps the raw bytes so that toString can print them decoded by the supplied function.
 */
package com.avast.android.tracking2.commonEvents.burger

import com.avast.android.burger.event.TemplateBurgerEvent

internal class GenericBlobBurgerEvent(
    eventType: List<Int>,
    private val blob: ByteArray,
    private val blobForLogs: (ByteArray) -> String
) : TemplateBurgerEvent(
    TemplateBurgerEvent.newBuilder()
        .setEventTypes(eventType.toIntArray())
        .setBlobType(1)
        .setBlob(blob)
) {
    override fun toString(): String {
        return "GenericBlobBurgerEvent{ " +
                "\"event\": ${super.toString()}, " +
                "\"blob\": ${blobForLogs(blob)}"
    }
}
