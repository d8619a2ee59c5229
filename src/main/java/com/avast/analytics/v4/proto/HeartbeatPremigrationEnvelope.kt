/*
 * Defines a protobuf message that groups a list of premigration heartbeat records (tag 1) with one
 * optional EnvelopeCommon block (tag 2), together with the Wire adapter that writes it to bytes
 * and reads it back. Instances are immutable, so changes go through newBuilder or copy, and both
 * carry every field and the unknownFields bytes across. ADAPTER handles sizing, encoding, decoding
 * and redaction, and it delegates each record and the common block to those types' own adapters.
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

public class HeartbeatPremigrationEnvelope(
    record: List<HeartbeatPremigrationRecord> = listOf(),
    common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartbeatPremigrationEnvelope, HeartbeatPremigrationEnvelope.Builder>(ADAPTER,
    unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.HeartbeatPremigrationRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Stored through immutableCopyOf, not as the caller's list, so treat it as read-only; an empty
     * list means no tag-1 entries.
     */
    @JvmField
    public val record: List<HeartbeatPremigrationRecord> =
        immutableCopyOf("record", record)

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    public val common: EnvelopeCommon? = common

    /**
     * Copies the current values and unknownFields into a fresh Builder, so build() on the
     * unchanged builder gives an equal message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two envelopes with the same known fields but
     * different unparsed tags are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatPremigrationEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 means not yet computed. The fields fold in
     * as ((u*37)+r)*37+c, with a null common counting as 0, so a result that happens to equal 0 is
     * recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty or non-null fields are printed, so a default envelope prints
        // HeartbeatPremigrationEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "HeartbeatPremigrationEnvelope{", separator = ", ", postfix = "}")
    }

    public fun copy(
        record: List<HeartbeatPremigrationRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): HeartbeatPremigrationEnvelope = HeartbeatPremigrationEnvelope(record, common, unknownFields)

    public class Builder : Message.Builder<HeartbeatPremigrationEnvelope, Builder>() {
        @JvmField
        public var record: List<HeartbeatPremigrationRecord> = listOf()

        @JvmField
        public var common: EnvelopeCommon? = null

        // buildUnknownFields() gathers whatever was added through addUnknownFields, including the
        // bytes that newBuilder carried over.
        public override fun build(): HeartbeatPremigrationEnvelope = HeartbeatPremigrationEnvelope(record, common, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HeartbeatPremigrationEnvelope> = object : ProtoAdapter<HeartbeatPremigrationEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            HeartbeatPremigrationEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatPremigrationEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must add up exactly what encode writes, because the size is used as the length
            // prefix when this message is nested. A null common adds 0.
            public override fun encodedSize(value: HeartbeatPremigrationEnvelope): Int {
                var size = value.unknownFields.size
                size += HeartbeatPremigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // Writes the records in list order, then common, and appends the unknown bytes last,
            // so re-encoding may move unparsed tags behind the known ones.
            public override fun encode(writer: ProtoWriter, `value`: HeartbeatPremigrationEnvelope) {
                HeartbeatPremigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): HeartbeatPremigrationEnvelope {
                var record = mutableListOf<HeartbeatPremigrationRecord>()
                var common: EnvelopeCommon? = null
                // forEachTag calls the lambda once per field on the wire and returns the collected
                // unknown bytes. Each tag-1 occurrence appends one record, so three tag-1 entries
                // give a three-element list.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(HeartbeatPremigrationRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatPremigrationEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Redacts each record and the common block through their own adapters, and drops the
            // unknown bytes because no adapter can inspect them.
            public override fun redact(`value`: HeartbeatPremigrationEnvelope): HeartbeatPremigrationEnvelope = value.copy(
                record = value.record.redactElements(HeartbeatPremigrationRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
