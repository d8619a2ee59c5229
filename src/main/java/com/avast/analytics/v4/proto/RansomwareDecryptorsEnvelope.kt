/*
 * Wraps a list of RansomwareDecryptorsRecord entries and an optional EnvelopeCommon into one
 * protobuf message and converts it to and from wire bytes. The records travel under tag 1 as a
 * repeated field and the common part under tag 2, each handled by its own type's ADAPTER nested
 * inside this one. Instances are read-only; Builder, newBuilder and copy produce changed versions,
 * and redact passes redaction down into every nested message.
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

/**
 * record arrives as a plain parameter rather than a property so the constructor can store it
 * through immutableCopyOf below.
 */
class RansomwareDecryptorsEnvelope(
    record: List<RansomwareDecryptorsRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RansomwareDecryptorsEnvelope, RansomwareDecryptorsEnvelope.Builder>(ADAPTER,
    unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.RansomwareDecryptorsRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val record: List<RansomwareDecryptorsRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * The builder receives this message's list directly; build() passes it back through the
         * constructor, which copies it again.
         */
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RansomwareDecryptorsEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List hashing follows element order, so the same records in another order give a
            // different hash, just as equals treats them as different.
            result = result * 37 + record.hashCode()
            result = result * 37 + common.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty record list is left out the same way a null common is, so an envelope with
        // neither prints as RansomwareDecryptorsEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "RansomwareDecryptorsEnvelope{", separator = ", ",
            postfix = "}")
    }

    fun copy(
        record: List<RansomwareDecryptorsRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): RansomwareDecryptorsEnvelope = RansomwareDecryptorsEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<RansomwareDecryptorsEnvelope, Builder>() {
        @JvmField
        var record: List<RansomwareDecryptorsRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): RansomwareDecryptorsEnvelope = RansomwareDecryptorsEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RansomwareDecryptorsEnvelope> = object :
                ProtoAdapter<RansomwareDecryptorsEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            RansomwareDecryptorsEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.RansomwareDecryptorsEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: RansomwareDecryptorsEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 entry with a length prefix and
                // gives 0 for an empty list, so an envelope with no records and no common encodes
                // to only its unknown bytes.
                size += RansomwareDecryptorsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RansomwareDecryptorsEnvelope) {
                RansomwareDecryptorsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RansomwareDecryptorsEnvelope {
                val record = mutableListOf<RansomwareDecryptorsRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one record, so records keep wire order; a
                        // repeated tag 2 replaces common instead of merging into it.
                        1 -> record.add(RansomwareDecryptorsRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RansomwareDecryptorsEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Redaction reaches into nested messages: each record goes through its adapter's
            // redact, common does too when present, and unknown bytes are dropped.
            override fun redact(value: RansomwareDecryptorsEnvelope): RansomwareDecryptorsEnvelope =
                    value.copy(
                record = value.record.redactElements(RansomwareDecryptorsRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
