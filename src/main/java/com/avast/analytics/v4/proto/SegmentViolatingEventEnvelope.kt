/*
 * Holds a proto2 message with a repeated list of SegmentViolatingEventRecord values under tag 1
 * and an optional EnvelopeCommon under tag 2, plus any unrecognised fields kept as raw bytes. The
 * companion ADAPTER turns wire bytes into an instance and back, handing each nested element to
 * that type's own ADAPTER. Builder and copy are the two ways to get a changed instance. Because
 * instances never change after construction, the hash code cached on first use stays valid.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SegmentViolatingEventEnvelope(
    record: List<SegmentViolatingEventRecord> = emptyList(),
    @field:JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegmentViolatingEventEnvelope, SegmentViolatingEventEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.SegmentViolatingEventRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * The constructor argument goes through Wire's immutableCopyOf, so later changes to the
     * caller's list do not show up in this message.
     */
    val record: List<SegmentViolatingEventRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        /**
         * Unknown fields are carried over so that a builder round trip keeps tags this class
         * cannot read.
         */
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is SegmentViolatingEventEnvelope -> false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unread tags are not equal.
        unknownFields != other.unknownFields -> false
        record != other.record -> false
        common != other.common -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in the inherited cache means "not computed yet". A message whose hash really comes
        // out as 0 is recomputed on every call, with the same result each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each part is folded in with multiplier 37, giving unknown*37*37 + record*37 +
            // common.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or absent fields are left out, so a message with no records and no common prints
        // as SegmentViolatingEventEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "SegmentViolatingEventEnvelope{", separator = ", ", postfix = "}")
    }

    fun copy(
        record: List<SegmentViolatingEventRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): SegmentViolatingEventEnvelope = SegmentViolatingEventEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<SegmentViolatingEventEnvelope, Builder>() {
        @JvmField
        var record: List<SegmentViolatingEventRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): SegmentViolatingEventEnvelope = SegmentViolatingEventEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SegmentViolatingEventEnvelope> = object :
            ProtoAdapter<SegmentViolatingEventEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            SegmentViolatingEventEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SegmentViolatingEventEnvelope",
            Syntax.PROTO_2,
            null,
        ) {
            override fun decode(reader: ProtoReader): SegmentViolatingEventEnvelope {
                val record = mutableListOf<SegmentViolatingEventRecord>()
                var common: EnvelopeCommon? = null
                // forEachTag runs the block once per field read and returns the bytes that
                // readUnknownField saved for tags not matched here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Records are appended in the order their tag-1 entries appear in the
                        // stream, which is the order encode writes them back.
                        1 -> record.add(SegmentViolatingEventRecord.ADAPTER.decode(reader))
                        // If tag 2 appears more than once, each decode replaces the previous
                        // value, so the last occurrence is kept.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SegmentViolatingEventEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: SegmentViolatingEventEnvelope) {
                // An empty list writes nothing and a null common is skipped. An envelope with
                // neither therefore encodes to its unknown bytes alone.
                SegmentViolatingEventRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // This must add up exactly the pieces that encode writes, because the result serves as
            // the length prefix when this message is nested in another.
            override fun encodedSize(value: SegmentViolatingEventEnvelope): Int {
                var size = value.unknownFields.size
                size += SegmentViolatingEventRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // The records and the common part are redacted by their own adapters, and unknown
            // fields are dropped entirely.
            override fun redact(value: SegmentViolatingEventEnvelope): SegmentViolatingEventEnvelope = value.copy(
                record = value.record.redactElements(SegmentViolatingEventRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
