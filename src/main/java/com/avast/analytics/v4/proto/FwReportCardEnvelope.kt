/*
 * Wraps a list of FwReportCardRecord entries (repeated tag 1) and one optional EnvelopeCommon (tag
 * 2) as a proto2 message, serialized through the companion ADAPTER. The constructor stores its own
 * immutable copy of the list, so later changes to the caller's list do not reach the message.
 * Decode appends one record for each tag-1 occurrence in wire order. Encode writes the records
 * back in list order, then the common block, then any unknown bytes kept from decoding.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class FwReportCardEnvelope(
    record: List<FwReportCardRecord> = emptyList(),
    @WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    public val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FwReportCardEnvelope, FwReportCardEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The annotation targets the backing field because record is a body property filled from the
     * constructor parameter, unlike common, which is a constructor property.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.FwReportCardRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * The passed list is copied once, at construction. Both decode's mutable list and a Builder's
     * list are detached from the message here.
     */
    @JvmField
    public val record: List<FwReportCardRecord> = immutableCopyOf("record", record)

    /**
     * The Builder gets the already immutable list, and build copies whatever list the Builder
     * holds again through the constructor.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FwReportCardEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * An empty list adds the list hash 1 rather than 0. An envelope with unknownFields hash h and
     * no other content hashes to (h*37+1)*37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Leaves record out when the list is empty, so an envelope with neither part prints as
     * FwReportCardEnvelope{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "FwReportCardEnvelope{", separator = ", ", postfix = "}")
    }

    public fun copy(
        record: List<FwReportCardRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): FwReportCardEnvelope = FwReportCardEnvelope(record, common, unknownFields)

    public class Builder : Message.Builder<FwReportCardEnvelope, Builder>() {
        @JvmField
        public var record: List<FwReportCardRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        public override fun build(): FwReportCardEnvelope = FwReportCardEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FwReportCardEnvelope> = object :
                ProtoAdapter<FwReportCardEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            FwReportCardEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.FwReportCardEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: FwReportCardEnvelope): Int {
                var size = value.unknownFields.size
                // The repeated adapter sizes each element with its own tag and length prefix, so
                // the total grows with each record. An empty list adds 0.
                size += FwReportCardRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: FwReportCardEnvelope) {
                FwReportCardRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): FwReportCardEnvelope {
                val record = mutableListOf<FwReportCardRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one decoded record, so the order of the
                        // list follows the wire order.
                        1 -> record.add(FwReportCardRecord.ADAPTER.decode(reader))
                        // A second tag-2 field replaces the earlier common instead of merging with
                        // it.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FwReportCardEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs the record adapter's redact on every list entry, and common is
            // redacted only when present. The unknown bytes are dropped.
            public override fun redact(`value`: FwReportCardEnvelope): FwReportCardEnvelope =
                value.copy(
                record = value.record.redactElements(FwReportCardRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
