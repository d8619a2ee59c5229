/*
 * Bundles an ordered list of DnsDohCacheStatisticRecord entries with an optional EnvelopeCommon
 * into one proto2 message serialized through Wire. The companion ADAPTER sizes, encodes, decodes
 * and redacts the envelope, and it hands each nested record and the common block to that type's
 * own ADAPTER. Unrecognized tags are kept as raw bytes and written back after the known fields.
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
import kotlin.jvm.JvmField

/**
 * record is a plain constructor parameter rather than a val so that it can pass through
 * immutableCopyOf before it is stored in the property below.
 */
class DnsDohCacheStatisticEnvelope(
    record: List<DnsDohCacheStatisticRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohCacheStatisticEnvelope, DnsDohCacheStatisticEnvelope.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Tag 1 is REPEATED, so each element is written as its own tag-1 field and an empty list
     * writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter =
                "com.avast.analytics.v4.proto.DnsDohCacheStatisticRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<DnsDohCacheStatisticRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<DnsDohCacheStatisticRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): DnsDohCacheStatisticEnvelope = DnsDohCacheStatisticEnvelope(record, common,
        unknownFields)

    /**
     * Lists compare element by element in order, so the same records in a different order make the
     * envelopes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DnsDohCacheStatisticEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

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
     * An empty record list is omitted just like a null common, so an envelope with neither prints
     * as DnsDohCacheStatisticEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "DnsDohCacheStatisticEnvelope{", separator = ", ",
            postfix = "}")
    }

    class Builder : Message.Builder<DnsDohCacheStatisticEnvelope,
            DnsDohCacheStatisticEnvelope.Builder>() {
        @JvmField
        var record: List<DnsDohCacheStatisticRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): DnsDohCacheStatisticEnvelope = DnsDohCacheStatisticEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DnsDohCacheStatisticEnvelope> =
            object : ProtoAdapter<DnsDohCacheStatisticEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                DnsDohCacheStatisticEnvelope::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohCacheStatisticEnvelope",
                Syntax.PROTO_2,
                null,
            ) {
                // For each record, asRepeated adds a key byte, a length prefix and that record's
                // size. For example, two 10-byte records add 2 × (1 + 1 + 10) = 24 bytes.
                override fun encodedSize(value: DnsDohCacheStatisticEnvelope): Int {
                    var size = value.unknownFields.size
                    size += DnsDohCacheStatisticRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                    size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                    return size
                }

                // Records are written in list order before common, so decode rebuilds the list in
                // the same order.
                override fun encode(writer: ProtoWriter, value: DnsDohCacheStatisticEnvelope) {
                    DnsDohCacheStatisticRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.record)
                    EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                    writer.writeBytes(value.unknownFields)
                }

                // Each tag-1 occurrence appends one record, so records interleaved with other tags
                // still collect in arrival order. A repeated tag 2 keeps only the last common.
                override fun decode(reader: ProtoReader): DnsDohCacheStatisticEnvelope {
                    val record = mutableListOf<DnsDohCacheStatisticRecord>()
                    var common: EnvelopeCommon? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> record.add(DnsDohCacheStatisticRecord.ADAPTER.decode(reader))
                            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DnsDohCacheStatisticEnvelope(
                        record = record,
                        common = common,
                        unknownFields = unknownFields
                    )
                }

                // Redaction recurses into every record and into common through their own ADAPTERs,
                // and it drops this level's unknown bytes. A null common stays null.
                override fun redact(value: DnsDohCacheStatisticEnvelope): DnsDohCacheStatisticEnvelope
                        = value.copy(
                    record = value.record.redactElements(DnsDohCacheStatisticRecord.ADAPTER),
                    common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
