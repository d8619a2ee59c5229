/*
 * Defines a proto2 message, built on Wire, that carries one optional VectorStatesFromClient value
 * at field tag 1. Bytes for any tags it does not recognise are preserved for round trips. The
 * companion ADAPTER sizes, encodes, decodes and redacts instances. The class supplies equality,
 * hashing, text output, copy() and a mutable Builder. Instances are immutable; newBuilder() and
 * copy() carry the unknown bytes forward so they are emitted again on output.
 */
package com.avast.analytics.proto.blob.genscore

import com.avast.analytics.v4.proto.genscore.VectorStatesFromClient
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import kotlin.jvm.JvmField

import okio.ByteString

class GenScoreEventV3(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.genscore.VectorStatesFromClient#ADAPTER",
    )
    @JvmField
    val vector_state: VectorStatesFromClient? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenScoreEventV3, GenScoreEventV3.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.vectorState = vector_state
        // Without carrying the unknown bytes into the builder, build() would silently discard
        // fields written by a newer schema.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenScoreEventV3) return false
        // Equality compares the raw unknown bytes as well as vector_state, so an otherwise
        // identical message with extra unrecognised fields is unequal.
        if (unknownFields != other.unknownFields) return false
        if (vector_state != other.vector_state) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 marks "not computed". The hash is unknownFields' hash times 37 plus
        // the field's hash, with 0 for a null field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (vector_state?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a present field is printed; an empty message yields GenScoreEventV3{}.
        if (vector_state != null) result += """vector_state=$vector_state"""
        return result.joinToString(
            prefix = "GenScoreEventV3{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        vector_state: VectorStatesFromClient? = this.vector_state,
        unknownFields: ByteString = this.unknownFields
    ): GenScoreEventV3 = GenScoreEventV3(vector_state, unknownFields)

    class Builder : Message.Builder<GenScoreEventV3, Builder>() {
        @JvmField
        var vectorState: VectorStatesFromClient? = null

        // buildUnknownFields() packages the bytes gathered by addUnknownFields, so the built
        // message re-emits them.
        override fun build(): GenScoreEventV3 =
            GenScoreEventV3(vector_state = vectorState, unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GenScoreEventV3> = object : ProtoAdapter<GenScoreEventV3>(
            FieldEncoding.LENGTH_DELIMITED,
            GenScoreEventV3::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.genscore.GenScoreEventV3",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: GenScoreEventV3): Int {
                var size = value.unknownFields.size
                // A present field costs a one-byte key, (1 << 3) | 2 = 10, plus a length prefix
                // and its body. A null field adds 0, leaving only the unknown bytes.
                size += VectorStatesFromClient.ADAPTER.encodedSizeWithTag(1, value.vector_state)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GenScoreEventV3) {
                // Writes happen in the same order that encodedSize counts them, so the length
                // computed up front matches the bytes written.
                VectorStatesFromClient.ADAPTER.encodeWithTag(writer, 1, value.vector_state)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GenScoreEventV3 {
                var vector_state: VectorStatesFromClient? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins. Every other
                        // tag is buffered by forEachTag and returned as unknownFields.
                        1 -> vector_state = VectorStatesFromClient.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenScoreEventV3(
                    vector_state = vector_state,
                    unknownFields = unknownFields
                )
            }

            // The nested value is redacted through its own adapter, and unknown fields are emptied
            // because they cannot be redacted selectively.
            override fun redact(`value`: GenScoreEventV3): GenScoreEventV3 = value.copy(
                vector_state = value.vector_state?.let(VectorStatesFromClient.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
