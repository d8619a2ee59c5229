/*
 * Writes Priority as a plain JSON integer taken from its number property, and reads it back
 * through Priority.valueOf.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.notifications.safeguard.api.Priority
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [Priority] as integer number.
 */
internal object PriorityAsIntSerializer : KSerializer<Priority> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Priority", PrimitiveKind.INT)

    /**
     * A round trip holds only if Priority.valueOf maps each value produced by number back to
     * the same Priority; decoding has no fallback of its own.
     */
    override fun deserialize(decoder: Decoder): Priority = Priority.valueOf(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: Priority) = encoder.encodeInt(value.number)
}
