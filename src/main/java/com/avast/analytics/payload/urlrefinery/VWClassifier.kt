/*
 * Holds one optional 64-bit score as a proto2 message and converts it to and from wire bytes
 * through ADAPTER. Instances are immutable: changes go through newBuilder or copy, and
 * Builder.build creates a new instance. Tags the decoder does not recognise are kept as
 * unknownFields. They are compared in equals, folded into hashCode, written back on encode and
 * dropped by redact.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class VWClassifier(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val score: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<VWClassifier, VWClassifier.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.score = score
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(score: Long? = this.score, unknownFields: ByteString = this.unknownFields): VWClassifier =
            VWClassifier(score, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VWClassifier) return false
        // Unknown fields take part in equality, so two messages with the same score but different
        // unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (score != other.score) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (score?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (score != null) result += """score=$score"""
        return result.joinToString(prefix = "VWClassifier{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<VWClassifier, Builder>() {
        @JvmField
        var score: Long? = null

        override fun build(): VWClassifier = VWClassifier(
                score = score,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<VWClassifier> = object : ProtoAdapter<VWClassifier>(
                FieldEncoding.LENGTH_DELIMITED, 
                VWClassifier::class, 
                "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VWClassifier", 
                Syntax.PROTO_2, 
                null
        ) {
            override fun encodedSize(value: VWClassifier): Int {
                var size = value.unknownFields.size
                // A null score adds nothing. A score of 300 adds one key byte plus a two-byte
                // varint, 3 bytes in all, and any negative value takes a ten-byte varint. This sum
                // must match what encode writes.
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.score)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VWClassifier) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.score)
                // Unknown fields are appended after the known field, so re-encoding moves them
                // behind tag 1 wherever they first appeared.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VWClassifier {
                var score: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once in the input, the last value read wins.
                        1 -> score = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VWClassifier(
                        score = score,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; the score is kept as it is.
            override fun redact(value: VWClassifier): VWClassifier = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
