/*
 * Writes ValueType as a plain integer taken from its valueType property, and reads it back through
 * ValueType.fromValueType.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.data.pojo.notifications.ValueType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [ValueType] as integer number.
 */
internal object ValueTypeAsIntSerializer : KSerializer<ValueType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ValueType", PrimitiveKind.INT)

    /**
     * Decoding passes the raw integer straight to ValueType.fromValueType, so the outcome for
     * numbers that no ValueType produces depends entirely on that function.
     */
    override fun deserialize(decoder: Decoder): ValueType = ValueType.fromValueType(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: ValueType) = encoder.encodeInt(value.valueType)
}
