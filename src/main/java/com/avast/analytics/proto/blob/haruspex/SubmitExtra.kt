/*
 * Defines a one-field protobuf message carrying an optional raw byte blob under tag 1, along with
 * its proto2 Wire adapter. Submit embeds it as its file_context_extra field. The adapter writes
 * the blob and then any preserved unknown fields. Decoding keeps unrecognised tags so they survive
 * a round trip.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SubmitExtra(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val mde_blob: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitExtra, SubmitExtra.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * HIDDEN deprecation hides this method from Kotlin, which uses copy; Java callers get a
     * Builder holding the blob and the unknown fields.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mde_blob = mde_blob
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(mde_blob: ByteString? = this.mde_blob, unknownFields: ByteString = this.unknownFields):
            SubmitExtra = SubmitExtra(mde_blob, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubmitExtra) return false
        // Unknown fields count toward equality, so the same blob decoded from bytes with different
        // extra tags gives unequal messages.
        if (unknownFields != other.unknownFields) return false
        if (mde_blob != other.mde_blob) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 means "not computed". An empty unknown-fields value with a null blob
        // yields whatever the empty ByteString hashes to, and that is recomputed on every call if
        // it happens to be 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (mde_blob?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (mde_blob != null) result += """mde_blob=$mde_blob"""
        return result.joinToString(prefix = "SubmitExtra{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SubmitExtra, Builder>() {
        @JvmField
        var mde_blob: ByteString? = null

        override fun build(): SubmitExtra = SubmitExtra(mde_blob, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubmitExtra> = object : ProtoAdapter<SubmitExtra>(
                FieldEncoding.LENGTH_DELIMITED, 
                SubmitExtra::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.SubmitExtra", 
                Syntax.PROTO_2, 
                null
        ) {
            // A null blob contributes 0 bytes. Otherwise the size covers the tag, the length
            // prefix and the bytes, plus the raw length of the unknown fields.
            override fun encodedSize(value: SubmitExtra): Int = value.unknownFields.size + ProtoAdapter.BYTES.encodedSizeWithTag(1, value.mde_blob)

            override fun encode(writer: ProtoWriter, value: SubmitExtra) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.mde_blob)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SubmitExtra {
                var mde_blob: ByteString? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // When tag 1 appears more than once, the last value wins.
                        1 -> mde_blob = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return SubmitExtra(
                        mde_blob = mde_blob,
                        unknownFields = unknownFields
                )
            }

            // The blob is copied through unchanged. Only the unknown fields are cleared.
            override fun redact(value: SubmitExtra): SubmitExtra = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
