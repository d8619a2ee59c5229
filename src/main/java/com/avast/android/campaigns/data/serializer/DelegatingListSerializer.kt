/*
 * Turns any item serializer into a serializer for a List of those items by wrapping it in
 * ListSerializer. Subclasses only pass the item serializer to the constructor.
 */
package com.avast.android.campaigns.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer that delegates the serialization of a list of items to a given serializer for these items.
 */
@Suppress("unused")
abstract class DelegatingListSerializer<T>(kSerializer: KSerializer<T>) : KSerializer<List<T>> {

    private val listSerializer: KSerializer<List<T>> = ListSerializer(kSerializer)

    /**
     * The descriptor reported here belongs to the item serializer, not the list, while the actual
     * encoding and decoding below go through listSerializer.
     */
    override val descriptor: SerialDescriptor = kSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<T>) {
        encoder.encodeSerializableValue(listSerializer, value)
    }

    override fun deserialize(decoder: Decoder): List<T> {
        return decoder.decodeSerializableValue(listSerializer)
    }
}
