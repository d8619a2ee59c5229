/*
 * Carries three optional unsigned numbers as a proto2 message: hives_count is field 1 (uint32),
 * and size_before and size_after are fields 2 and 3 (uint64). Unrecognised fields are kept as raw
 * bytes, so a decode followed by an encode does not lose them. Changes go through copy, or through
 * newBuilder, whose mutable Builder produces a new message on build. The companion ADAPTER backs
 * the Message base for sizing, writing, reading and redacting, and it writes and reads the fields
 * in tag order.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RegistryOptimize(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val hives_count: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val size_before: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val size_after: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RegistryOptimize, RegistryOptimize.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three numbers and the unknown bytes, so building the result unchanged gives an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hives_count = hives_count
        builder.size_before = size_before
        builder.size_after = size_after
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        hives_count: Int? = this.hives_count,
        size_before: Long? = this.size_before,
        size_after: Long? = this.size_after,
        unknownFields: ByteString = this.unknownFields
    ): RegistryOptimize = RegistryOptimize(hives_count,
        size_before, size_after, unknownFields)

    /**
     * Compares the unknown bytes first, then the boxed numbers by value, so a null field equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistryOptimize) return false
        if (unknownFields != other.unknownFields) return false
        if (hives_count != other.hives_count) return false
        if (size_before != other.size_before) return false
        if (size_after != other.size_after) return false
        return true
    }

    /**
     * Computed once and stored in the base class field, with 0 meaning not yet computed. The
     * fields are folded in tag order as ((u * 37 + h) * 37 + b) * 37 + a, and a null field counts
     * as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hives_count?.hashCode() ?: 0)
            result = result * 37 + (size_before?.hashCode() ?: 0)
            result = result * 37 + (size_after?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Numbers are printed as they are, without sanitize, and null fields are left out. For
     * example, hives_count 3 with size_after 100 prints as RegistryOptimize{hives_count=3,
     * size_after=100}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hives_count != null) result += """hives_count=$hives_count"""
        if (size_before != null) result += """size_before=$size_before"""
        if (size_after != null) result += """size_after=$size_after"""
        return result.joinToString(prefix = "RegistryOptimize{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RegistryOptimize, Builder>() {
        @JvmField
        var hives_count: Int? = null

        @JvmField
        var size_before: Long? = null

        @JvmField
        var size_after: Long? = null

        override fun build(): RegistryOptimize = RegistryOptimize(
            hives_count = hives_count,
            size_before = size_before,
            size_after = size_after,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistryOptimize> = object : ProtoAdapter<RegistryOptimize>(
            FieldEncoding.LENGTH_DELIMITED, 
            RegistryOptimize::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.RegistryOptimize", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode. For example, size_before 300 costs one key
            // byte (2 shl 3 = 16) plus a two-byte varint, which is 3 bytes, and a null field costs
            // nothing.
            override fun encodedSize(`value`: RegistryOptimize): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.hives_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size_before)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.size_after)
                return size
            }

            // Known fields are written first in tag order and the retained unknown bytes are
            // appended last. Unrecognised fields therefore end up after the known ones on
            // re-encode.
            override fun encode(writer: ProtoWriter, `value`: RegistryOptimize) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hives_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size_before)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.size_after)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag overwrites its local variable, so a repeated tag keeps its last value.
            // Unknown tags are skipped into the byte string that forEachTag returns, and an absent
            // field stays null.
            override fun decode(reader: ProtoReader): RegistryOptimize {
                var hives_count: Int? = null
                var size_before: Long? = null
                var size_after: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> hives_count = ProtoAdapter.UINT32.decode(reader)
                        2 -> size_before = ProtoAdapter.UINT64.decode(reader)
                        3 -> size_after = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RegistryOptimize(
                    hives_count = hives_count,
                    size_before = size_before,
                    size_after = size_after,
                    unknownFields = unknownFields
                )
            }

            // None of the three numbers is marked for redaction, so only the unknown bytes are
            // removed.
            override fun redact(`value`: RegistryOptimize): RegistryOptimize = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
