/*
 * Wraps a list of DriverUpdaterRecord messages and one optional EnvelopeCommon message as a proto2
 * message, made up of an immutable value, a Builder and a companion ADAPTER. Records are written
 * under tag 1, one length-delimited entry per element in list order, and common is written under
 * tag 2. Decoding appends each tag 1 entry to a list in the order it arrives. Unknown tags are
 * kept as raw bytes and written after the known fields. Redaction is handed to each nested
 * message's own adapter.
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
import kotlin.jvm.JvmField
import okio.ByteString

class DriverUpdaterEnvelope(
    record: List<DriverUpdaterRecord> = emptyList(),
    @field:JvmField
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER")
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DriverUpdaterEnvelope, DriverUpdaterEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor's list is copied into an immutable one, so later changes to the caller's
     * list, including the mutable list that decode builds, do not reach the message.
     */
    @field:JvmField
    @field:WireField(tag = 1,
        adapter = "com.avast.analytics.v4.proto.DriverUpdaterRecord#ADAPTER",
        label = WireField.Label.REPEATED)
    val record: List<DriverUpdaterRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives the message's own immutable record list, so records are changed by
     * assigning a new list to the builder.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        record: List<DriverUpdaterRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): DriverUpdaterEnvelope = DriverUpdaterEnvelope(record, common, unknownFields)

    /**
     * Records are compared element by element in order, so the same records in a different order
     * make two envelopes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DriverUpdaterEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The hash is cached in the base class slot, with 0 meaning not yet computed. An empty record
     * list still adds its list hash, while a null common adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty record list and a null common are both left out, so an envelope with neither prints
     * DriverUpdaterEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "DriverUpdaterEnvelope{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<DriverUpdaterEnvelope, Builder>() {
        @JvmField
        public var record: List<DriverUpdaterRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        public override fun build(): DriverUpdaterEnvelope = DriverUpdaterEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields(),
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DriverUpdaterEnvelope> = object :
            ProtoAdapter<DriverUpdaterEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            DriverUpdaterEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.DriverUpdaterEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            // An empty record list adds 0 bytes and so does a null common. Each record costs its
            // tag, its length prefix and its own encoded size.
            public override fun encodedSize(`value`: DriverUpdaterEnvelope): Int {
                var size = value.unknownFields.size
                size += DriverUpdaterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: DriverUpdaterEnvelope): Unit {
                DriverUpdaterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // A record tag may repeat, and every occurrence is appended. A second common tag
            // replaces the first one.
            public override fun decode(reader: ProtoReader): DriverUpdaterEnvelope {
                var common: EnvelopeCommon? = null
                val record = mutableListOf<DriverUpdaterRecord>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(DriverUpdaterRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DriverUpdaterEnvelope(
                  record = record,
                  common = common,
                  unknownFields = unknownFields
                )
            }

            // Each record goes through DriverUpdaterRecord's redact, and common, when present,
            // goes through EnvelopeCommon's, so those adapters decide what is removed. This
            // envelope's own unknown bytes are dropped.
            public override fun redact(`value`: DriverUpdaterEnvelope): DriverUpdaterEnvelope =
                value.copy(
                record = value.record.redactElements(DriverUpdaterRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
