/*
 * Reads a date written as an ISO 8601 string into epoch milliseconds (-1 when it cannot be parsed)
 * and writes it back in the same form.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.util.DateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongDateAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LongDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long = DateUtils.parseIso8601ToMillis(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeString(DateUtils.formatIso8601(value))
}
