/*
 * JSON serializers the license service models need: instants as ISO-8601 text, the recurring
 * duration type by name (unknown names become UNKNOWN), single-list wrappers as the bare list, and
 * sealed types without their class discriminator.
 */
package com.pritario.license.genclient.http

import com.pritario.license.genclient.model.RecurringDurationType
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

object InstantAsStringSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InstantAsString", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}

object RecurringDurationTypeSerializer : KSerializer<RecurringDurationType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RecurringDurationType", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: RecurringDurationType) = encoder.encodeString(value.name)
    override fun deserialize(decoder: Decoder): RecurringDurationType {
        val name = decoder.decodeString()
        return RecurringDurationType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: RecurringDurationType.UNKNOWN
    }
}

/**
 * For a class holding one list property: writes only the list, and reads a bare list back into
 * the class.
 */
class ListAsStringSerializer<T : Any>(tSerializer: KSerializer<T>) : JsonTransformingSerializer<T>(tSerializer) {
    private val fieldName = tSerializer.descriptor.getElementName(0)

    override fun transformSerialize(element: JsonElement): JsonElement =
        (element as? JsonObject)?.get(fieldName) ?: element

    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonObject) element else JsonObject(mapOf(fieldName to element))
}

/**
 * Writes a sealed type's value without the "type" discriminator.
 */
class SealedNoTypeSerializer<T : Any>(tSerializer: KSerializer<T>) : JsonTransformingSerializer<T>(tSerializer) {
    override fun transformSerialize(element: JsonElement): JsonElement =
        if (element is JsonObject) JsonObject(element - "type") else element
}
