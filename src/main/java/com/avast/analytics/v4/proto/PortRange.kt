/*
 * Holds an optional start and end port as two proto2 INT32 fields and converts them to and from
 * protobuf bytes through ADAPTER. decode fills locals, keeps unrecognised tags as unknownFields,
 * and then calls the constructor; encode writes tag 1, tag 2 and then the unknown bytes. Equality,
 * hashing and copy all work on the two ints together with the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both ends are independent optional values; this class does not compare them or check that they
 * lie within any port range.
 */
class PortRange(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField val range_start: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField val range_end: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PortRange, PortRange.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.range_start = range_start
        builder.range_end = range_end
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PortRange) return false
        if (unknownFields != other.unknownFields) return false
        if (range_start != other.range_start) return false
        if (range_end != other.range_end) return false
        return true
    }

    /**
     * With range_start = 80, range_end = 443 and unknown-field hash u, the result is (u * 37 + 80)
     * * 37 + 443, cached in the inherited hashCode field unless it comes out as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (range_start?.hashCode() ?: 0)
            result = result * 37 + (range_end?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (range_start != null) result += """range_start=$range_start"""
        if (range_end != null) result += """range_end=$range_end"""
        return result.joinToString(prefix = "PortRange{", separator = ", ", postfix = "}")
    }

    fun copy(
        range_start: Int? = this.range_start,
        range_end: Int? = this.range_end,
        unknownFields: ByteString = this.unknownFields
    ): PortRange = PortRange(range_start, range_end, unknownFields)

    class Builder : Message.Builder<PortRange, Builder>() {
        @JvmField
        var range_start: Int? = null

        @JvmField
        var range_end: Int? = null

        override fun build(): PortRange = PortRange(
            range_start = range_start,
            range_end = range_end,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PortRange> = object : ProtoAdapter<PortRange>(
            FieldEncoding.LENGTH_DELIMITED,
            PortRange::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.PortRange",
            Syntax.PROTO_2,
            null
        ) {
            // For 80 and 443 with no unknown fields: tag 1 takes one key byte plus one varint byte
            // (80 < 128), and tag 2 takes one key byte plus two varint bytes (443 ≥ 128), for a
            // total of 5. A negative INT32 is sign-extended and takes 10 varint bytes.
            override fun encodedSize(value: PortRange): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.range_start)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.range_end)
                return size
            }

            // The write order here must match the pieces summed in encodedSize, and the unknown
            // bytes always come last.
            override fun encode(writer: ProtoWriter, value: PortRange) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.range_start)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.range_end)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PortRange {
                var range_start: Int? = null
                var range_end: Int? = null
                // A repeated tag 1 or 2 overwrites the earlier value, and any other tag is kept in
                // the bytes returned by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> range_start = ProtoAdapter.INT32.decode(reader)
                        2 -> range_end = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PortRange(
                    range_start = range_start,
                    range_end = range_end,
                    unknownFields = unknownFields
                )
            }

            // The two ports are kept as they are and only the opaque unknown bytes are dropped.
            override fun redact(value: PortRange): PortRange = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
