/*
 * Holds one device's memory statistics as an immutable protobuf message (proto2), with an optional
 * unsigned 64-bit size and three optional nested aggregate-statistics messages, and converts it to
 * and from the wire format. The companion ADAPTER does the byte work: it sizes, writes and reads
 * the fields by tag, and it is the adapter the constructor hands to the Message base class.
 * newBuilder, copy and Builder.build all move the same four fields plus the unknown-field bytes. A
 * null field means the field is absent and is skipped when encoding.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Every field defaults to null, so an instance built with no arguments encodes only whatever
 * unknownFields holds; unknownFields keeps the raw bytes of tags this class does not recognise so
 * they survive a decode and re-encode.
 */
public class HnsDeviceMemoryStats(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val data_size: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
    )
    @JvmField
    public val all_responses: HnsAggregateMemoryStats? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
    )
    @JvmField
    public val all_sniffs: HnsAggregateMemoryStats? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
    )
    @JvmField
    public val all_kv: HnsAggregateMemoryStats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HnsDeviceMemoryStats, HnsDeviceMemoryStats.Builder>(ADAPTER, unknownFields) {

    /**
     * Gives a mutable Builder holding this message's current field values and unknown-field bytes,
     * so build() on an unchanged builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataSize = data_size
        builder.allResponses = all_responses
        builder.allSniffs = all_sniffs
        builder.allKv = all_kv
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages are equal only if their unknown-field bytes also match, so messages with the
     * same known fields but different unrecognised extras are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsDeviceMemoryStats) return false
        if (unknownFields != other.unknownFields) return false
        if (data_size != other.data_size) return false
        if (all_responses != other.all_responses) return false
        if (all_sniffs != other.all_sniffs) return false
        if (all_kv != other.all_kv) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (data_size?.hashCode() ?: 0)
            result = result * 37 + (all_responses?.hashCode() ?: 0)
            result = result * 37 + (all_sniffs?.hashCode() ?: 0)
            result = result * 37 + (all_kv?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with just data_size = 5 prints as
     * HnsDeviceMemoryStats{data_size=5}, and an empty one as HnsDeviceMemoryStats{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (data_size != null) result += """data_size=$data_size"""
        if (all_responses != null) result += """all_responses=$all_responses"""
        if (all_sniffs != null) result += """all_sniffs=$all_sniffs"""
        if (all_kv != null) result += """all_kv=$all_kv"""
        return result.joinToString(prefix = "HnsDeviceMemoryStats{", separator = ", ", postfix =
                "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(all_kv = null) keeps every other field
     * and the unknown bytes but drops all_kv.
     */
    public fun copy(
        data_size: Long? = this.data_size,
        all_responses: HnsAggregateMemoryStats? = this.all_responses,
        all_sniffs: HnsAggregateMemoryStats? = this.all_sniffs,
        all_kv: HnsAggregateMemoryStats? = this.all_kv,
        unknownFields: ByteString = this.unknownFields,
    ): HnsDeviceMemoryStats = HnsDeviceMemoryStats(data_size, all_responses, all_sniffs, all_kv,
            unknownFields)

    /**
     * Property names are camelCase, and build() maps them onto the snake_case constructor
     * parameters.
     */
    public class Builder :
            Message.Builder<HnsDeviceMemoryStats, Builder>() {
        @JvmField
        public var dataSize: Long? = null

        @JvmField
        public var allResponses: HnsAggregateMemoryStats? = null

        @JvmField
        public var allSniffs: HnsAggregateMemoryStats? = null

        @JvmField
        public var allKv: HnsAggregateMemoryStats? = null

        public override fun build(): HnsDeviceMemoryStats = HnsDeviceMemoryStats(
            data_size = dataSize,
            all_responses = allResponses,
            all_sniffs = allSniffs,
            all_kv = allKv,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The type URL and PROTO_2 syntax identify the message, and LENGTH_DELIMITED means it is
         * written as a length-prefixed value when nested in another message.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HnsDeviceMemoryStats> =
                object : ProtoAdapter<HnsDeviceMemoryStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            HnsDeviceMemoryStats::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsDeviceMemoryStats", 
            Syntax.PROTO_2, 
            null
        ) {
            // The total is the unknown-field bytes plus each field's tagged size; a null field
            // contributes 0 bytes, so this matches exactly what encode writes.
            public override fun encodedSize(`value`: HnsDeviceMemoryStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.data_size)
                size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(13, value.all_responses)
                size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(14, value.all_sniffs)
                size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(15, value.all_kv)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            public override fun encode(writer: ProtoWriter, `value`: HnsDeviceMemoryStats): Unit {
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.data_size)
                HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 13, value.all_responses)
                HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 14, value.all_sniffs)
                HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 15, value.all_kv)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): HnsDeviceMemoryStats {
                var data_size: Long? = null
                var all_responses: HnsAggregateMemoryStats? = null
                var all_sniffs: HnsAggregateMemoryStats? = null
                var all_kv: HnsAggregateMemoryStats? = null
                // forEachTag reads every tag until the message ends and returns the bytes
                // collected by readUnknownField; if a tag appears twice, the later value replaces
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    2 -> data_size = ProtoAdapter.UINT64.decode(reader)
                    13 -> all_responses =
                            HnsAggregateMemoryStats.ADAPTER.decode(reader)
                    14 -> all_sniffs =
                            HnsAggregateMemoryStats.ADAPTER.decode(reader)
                    15 -> all_kv =
                            HnsAggregateMemoryStats.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return HnsDeviceMemoryStats(
                    data_size = data_size,
                    all_responses = all_responses,
                    all_sniffs = all_sniffs,
                    all_kv = all_kv,
                    unknownFields = unknownFields
                )
            }

            // Each nested aggregate is redacted by its own adapter and the unknown bytes are
            // dropped, while data_size is kept unchanged.
            public override fun redact(`value`: HnsDeviceMemoryStats): HnsDeviceMemoryStats =
                    value.copy(
                all_responses = value.all_responses?.let(HnsAggregateMemoryStats.ADAPTER::redact),
                all_sniffs = value.all_sniffs?.let(HnsAggregateMemoryStats.ADAPTER::redact),
                all_kv = value.all_kv?.let(HnsAggregateMemoryStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id of this message class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
