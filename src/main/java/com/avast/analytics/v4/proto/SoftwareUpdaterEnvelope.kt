/*
 * Defines the protobuf envelope that groups many SoftwareUpdaterRecord entries with one shared
 * EnvelopeCommon block, using the Wire runtime. ADAPTER encodes and decodes it, and decoding
 * gathers every tag-1 record into a list while keeping unrecognised tags as unknown fields.
 * Builder, newBuilder and copy create changed instances without mutating the original.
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

/**
 * common is nullable, and null means it is absent. record defaults to an empty list.
 */
class SoftwareUpdaterEnvelope(
    record: List<SoftwareUpdaterRecord> = emptyList(),
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER")
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareUpdaterEnvelope, SoftwareUpdaterEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is copied into an immutable list, so outside changes to the passed
     * list don't reach this message.
     */
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.SoftwareUpdaterRecord#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val record: List<SoftwareUpdaterRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<SoftwareUpdaterRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): SoftwareUpdaterEnvelope = SoftwareUpdaterEnvelope(record, common, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareUpdaterEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 marks it as not yet computed.
     * The list hash depends on record order, so the same records in a different order hash
     * differently.
     */
    override fun hashCode(): Int {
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
     * An empty record list and a null common are left out, so an empty envelope prints as
     * "SoftwareUpdaterEnvelope{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "SoftwareUpdaterEnvelope{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SoftwareUpdaterEnvelope, Builder>() {
        @JvmField
        var record: List<SoftwareUpdaterRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): SoftwareUpdaterEnvelope =
            SoftwareUpdaterEnvelope(
                record, common, buildUnknownFields(),
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareUpdaterEnvelope> = object : ProtoAdapter<SoftwareUpdaterEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            SoftwareUpdaterEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareUpdaterEnvelope",
            Syntax.PROTO_2,
            null,
        ) {
            // This must match encode exactly: one tagged entry per record, plus common only when
            // it isn't null.
            override fun encodedSize(`value`: SoftwareUpdaterEnvelope): Int {
                var size = value.unknownFields.size
                size += SoftwareUpdaterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SoftwareUpdaterEnvelope) {
                SoftwareUpdaterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag-1 occurrence adds one record, in wire order. If tag 2 appears twice, the
            // later value replaces the earlier one.
            override fun decode(reader: ProtoReader): SoftwareUpdaterEnvelope {
                val record = mutableListOf<SoftwareUpdaterRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields =
                    reader.forEachTag { tag ->
                        when (tag) {
                            1 -> record.add(SoftwareUpdaterRecord.ADAPTER.decode(reader))
                            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return SoftwareUpdaterEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields,
                )
            }

            // Redaction is applied to each record and to common when present, and unknown fields
            // are cleared, so nothing unrecognised passes through unredacted.
            override fun redact(`value`: SoftwareUpdaterEnvelope): SoftwareUpdaterEnvelope = value.copy(
                record = value.record.redactElements(SoftwareUpdaterRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
