/*
 * Wraps a repeated list of vector id strings under tag 1 as an unchangeable protocol-buffer
 * message. The constructor stores a copy of the given list, so later edits to the caller's list do
 * not reach the record. decode collects every tag-1 string in arrival order, encode writes them
 * back in the same order, and unrecognised tags travel as unknownFields.
 */
package com.avast.analytics.v4.proto.genscore

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class SupportedVectorList(
    vector_id: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SupportedVectorList, SupportedVectorList.Builder>(ADAPTER, unknownFields) {
    /**
     * Each string is written as its own tag-1 entry, because strings cannot use packed encoding.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val vector_id: List<String> = immutableCopyOf("vector_id", vector_id)

    /**
     * Gives the builder the record's own list, and build() copies it again through the
     * constructor.
     */
    override fun newBuilder(): Builder = Builder().apply {
        vectorId = vector_id
        addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SupportedVectorList) return false
        if (unknownFields != other.unknownFields) return false
        if (vector_id != other.vector_id) return false
        return true
    }

    /**
     * Caches the result with 0 meaning not computed. The list part follows List.hashCode, so [a,
     * b] and [b, a] usually hash differently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + vector_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Omits vector_id when the list is empty, printing SupportedVectorList{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (vector_id.isNotEmpty()) result.add("vector_id=${sanitize(vector_id)}")
        return result.joinToString(
            prefix = "SupportedVectorList{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        vector_id: List<String> = this.vector_id,
        unknownFields: ByteString = this.unknownFields,
    ): SupportedVectorList =
        SupportedVectorList(vector_id, unknownFields)

    /**
     * vectorId can be reassigned to any list. build() passes it to the constructor, which copies
     * it, so later edits to that list leave the built record unchanged.
     */
    class Builder : Message.Builder<SupportedVectorList, Builder>() {
        @JvmField
        var vectorId: List<String> = emptyList()

        override fun build(): SupportedVectorList = SupportedVectorList(vectorId, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SupportedVectorList> = object : ProtoAdapter<SupportedVectorList>(
            FieldEncoding.LENGTH_DELIMITED,
            SupportedVectorList::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.genscore.SupportedVectorList",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: SupportedVectorList): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.vector_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SupportedVectorList) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.vector_id)
                writer.writeBytes(value.unknownFields)
            }

            // Every tag-1 occurrence appends, so two entries "a" then "b" decode to [a, b].
            // Duplicates and empty strings are kept.
            override fun decode(reader: ProtoReader): SupportedVectorList {
                val vectorId = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> vectorId.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SupportedVectorList(
                    vector_id = vectorId,
                    unknownFields = unknownFields
                )
            }

            // Keeps every vector id as it is and removes only the unknown bytes.
            override fun redact(value: SupportedVectorList): SupportedVectorList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
