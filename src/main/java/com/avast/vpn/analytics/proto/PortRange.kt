/*
 * Holds an optional pair of 32-bit integers, under tags 3 and 4, as an immutable protobuf message
 * that Wire reads from and writes to the binary format. Instances come from the constructor, from
 * Builder.build or from ADAPTER.decode, and newBuilder or copy turn one back into an editable or
 * altered form. ADAPTER does all encoding, decoding and redaction, and any tags it does not know
 * are kept in unknownFields, so they survive a decode-then-encode round trip.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class PortRange(
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rangeStart: Int? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rangeEnd: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PortRange, PortRange.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with both ranges and the unread bytes, so build() on an untouched builder
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rangeStart = rangeStart
        builder.rangeEnd = rangeEnd
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PortRange) return false
        // Unknown bytes take part in equality, so two messages with the same ranges but different
        // unread tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (rangeStart != other.rangeStart) return false
        if (rangeEnd != other.rangeEnd) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited cache holds 0 until computed, so a result that really is 0 is recomputed
        // on every call; null fields hash as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + rangeStart.hashCode()
            result = result * 37 + rangeEnd.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as PortRange{}.
        if (rangeStart != null) result += """rangeStart=$rangeStart"""
        if (rangeEnd != null) result += """rangeEnd=$rangeEnd"""
        return result.joinToString(prefix = "PortRange{", separator = ", ", postfix = "}")
    }

    fun copy(
        rangeStart: Int? = this.rangeStart,
        rangeEnd: Int? = this.rangeEnd,
        unknownFields: ByteString = this.unknownFields
    ): PortRange = PortRange(rangeStart, rangeEnd, unknownFields)

    class Builder : Message.Builder<PortRange, Builder>() {
        @JvmField
        var rangeStart: Int? = null

        @JvmField
        var rangeEnd: Int? = null

        override fun build(): PortRange {
            return PortRange(
                    rangeStart,
                    rangeEnd,
                    buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PortRange> = object : ProtoAdapter<PortRange>(FieldEncoding.LENGTH_DELIMITED, PortRange::class, "type.googleapis.com/com.avast.vpn.analytics.PortRange", Syntax.PROTO_2, null) {
            // Null fields add nothing. For example, with no unknown bytes, rangeStart 80 costs one
            // key byte plus one varint byte and rangeEnd 443 costs one key byte plus two varint
            // bytes, for 5 in all.
            override fun encodedSize(value: PortRange): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rangeStart)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rangeEnd)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PortRange) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rangeStart)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rangeEnd)
                // Unknown bytes go last, after the known tags, wherever they appeared in the
                // decoded input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PortRange {
                var rangeStart: Int? = null
                var rangeEnd: Int? = null
                // forEachTag walks every tag and returns the skipped unknown fields; a tag
                // repeated in the input overwrites the earlier value, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> rangeStart = ProtoAdapter.INT32.decode(reader)
                        4 -> rangeEnd = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PortRange(
                        rangeStart,
                        rangeEnd,
                        unknownFields
                )
            }

            // Only the unread bytes are dropped; both ranges are kept as they are.
            override fun redact(value: PortRange): PortRange = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
