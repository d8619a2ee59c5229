/*
 * Wraps a batch of GenScoreServiceRecord entries together with one shared EnvelopeCommon block as
 * a proto2 message, and serialises it through the companion ADAPTER. Records use repeated tag 1
 * and common uses optional tag 2. Decode appends records in arrival order and keeps the last
 * common it sees. Redaction recurses into every record and into the common block.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.avast.analytics.v4.proto.EnvelopeCommon
import com.avast.analytics.v4.proto.genscoreservice.GenScoreServiceEnvelope.Builder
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

public class GenScoreServiceEnvelope(
    record: List<GenScoreServiceRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenScoreServiceEnvelope, GenScoreServiceEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The property is declared in the body so that the record parameter can be stored through
     * immutableCopyOf, and an absent tag yields an empty list.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.GenScoreServiceRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<GenScoreServiceRecord> = immutableCopyOf("record", record)

    /**
     * The Builder field is a read-only List, so records are changed by assigning a new list rather
     * than by mutating the one handed over here.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Record lists are compared element by element in order, so the same records in a different
     * order make two envelopes unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenScoreServiceEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The hash is cached with 0 meaning not yet computed, and record order affects it just as it
     * affects equality.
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
     * An envelope with no records and no common block prints as GenScoreServiceEnvelope{}, and
     * unknown bytes are never shown.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "GenScoreServiceEnvelope{", separator = ", ", postfix = "}")
    }

    public fun copy(
        record: List<GenScoreServiceRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): GenScoreServiceEnvelope = GenScoreServiceEnvelope(record, common, unknownFields)

    /**
     * Unknown fields added to the builder are merged into the message by buildUnknownFields when
     * build() runs.
     */
    public class Builder : Message.Builder<GenScoreServiceEnvelope, Builder>() {
        @JvmField
        public var record: List<GenScoreServiceRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        override fun build(): GenScoreServiceEnvelope =
            GenScoreServiceEnvelope(record, common, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GenScoreServiceEnvelope> = object : ProtoAdapter<GenScoreServiceEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            GenScoreServiceEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.genscoreservice.GenScoreServiceEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            // Each record is counted with its own tag and length prefix, matching how encode
            // writes them one element at a time.
            override fun encodedSize(value: GenScoreServiceEnvelope): Int {
                var size = value.unknownFields.size
                size += GenScoreServiceRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // Records are written first, then common, then the unknown bytes; decode handles tags
            // in any order, so it does not depend on this sequence.
            override fun encode(writer: ProtoWriter, value: GenScoreServiceEnvelope) {
                GenScoreServiceRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // Records accumulate in arrival order, and a second tag 2 replaces the earlier common
            // block instead of merging with it.
            override fun decode(reader: ProtoReader): GenScoreServiceEnvelope {
                val record = mutableListOf<GenScoreServiceRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(GenScoreServiceRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenScoreServiceEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Every record and the common block are redacted through their own adapters, record
            // order is kept, and unknown bytes are dropped.
            override fun redact(value: GenScoreServiceEnvelope): GenScoreServiceEnvelope = value.copy(
                record = value.record.redactElements(GenScoreServiceRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
