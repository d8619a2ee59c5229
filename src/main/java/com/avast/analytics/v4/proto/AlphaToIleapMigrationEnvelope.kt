/*
 * Wraps a list of AlphaToIleapMigrationRecord messages (tag 1, repeated) and an optional
 * EnvelopeCommon (tag 2) into one proto2 message. The nested types' own ADAPTERs handle encoding,
 * sizing and redaction, so this adapter only places them under their tags. Builder names these
 * fields envelopeRecords and envelopeCommon instead of record and common, and newBuilder and build
 * translate between the two sets of names. Unknown fields are kept through decode, copy and
 * re-encode, and are dropped only by redact.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Envelope carrying ALPHA to ILEAP migration records together with common envelope data.
 * See the documentation for field [record].
 */
class AlphaToIleapMigrationEnvelope(
    record: List<AlphaToIleapMigrationRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AlphaToIleapMigrationEnvelope, AlphaToIleapMigrationEnvelope.Builder>(ADAPTER,
        unknownFields) {
    /**
     * Multiple migration records may be included in one envelope.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.AlphaToIleapMigrationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stores the result of immutableCopyOf under the field name "record", not the constructor
     * argument itself.
     */
    @JvmField
    val record: List<AlphaToIleapMigrationRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * Maps record to envelopeRecords and common to envelopeCommon. build does the reverse
         * mapping, so both places must change together when a field is added.
         */
        builder.envelopeRecords = record
        builder.envelopeCommon = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<AlphaToIleapMigrationRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): AlphaToIleapMigrationEnvelope = AlphaToIleapMigrationEnvelope(record, common,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlphaToIleapMigrationEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares records pairwise in order, so the same records in another order
        // make the envelopes unequal.
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same caching scheme as the other messages: 0 in super.hashCode means not yet
        // computed, and the list hash covers every record in order.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + common.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty record list is omitted, just like an unset common, so an empty envelope prints
        // AlphaToIleapMigrationEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "AlphaToIleapMigrationEnvelope{", separator = ", ",
                postfix = "}")
    }

    class Builder : Message.Builder<AlphaToIleapMigrationEnvelope, Builder>() {
        @JvmField
        var envelopeRecords: List<AlphaToIleapMigrationRecord> = listOf()

        @JvmField
        var envelopeCommon: EnvelopeCommon? = null

        /**
         * Passes the builder's list straight to the constructor, which makes its own
         * immutableCopyOf from it.
         */
        override fun build(): AlphaToIleapMigrationEnvelope = AlphaToIleapMigrationEnvelope(
            record = envelopeRecords,
            common = envelopeCommon,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AlphaToIleapMigrationEnvelope> =
                object : ProtoAdapter<AlphaToIleapMigrationEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            AlphaToIleapMigrationEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.AlphaToIleapMigrationEnvelope",
            PROTO_2,
            null
        ) {
                    override fun encodedSize(`value`: AlphaToIleapMigrationEnvelope): Int {
                        var size = value.unknownFields.size
                        // asRepeated sizes each record as its own tag-1 entry, because embedded
                        // messages cannot be packed. An empty list adds 0.
                        size +=
                                AlphaToIleapMigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                                value.record)
                        // A null common contributes nothing, which keeps this sum equal to what
                        // encode writes.
                        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                        return size
                    }

                    override fun encode(writer: ProtoWriter,
                            `value`: AlphaToIleapMigrationEnvelope) {
                        // Each record is written as a separate tag-1 field in list order, and
                        // decode relies on that order to rebuild the same list.
                        AlphaToIleapMigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                                value.record)
                        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): AlphaToIleapMigrationEnvelope {
                        val record = mutableListOf<AlphaToIleapMigrationRecord>()
                        var common: EnvelopeCommon? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // Every tag-1 occurrence appends, so records spread through the
                                // input are all kept in arrival order. For tag 2, a later
                                // occurrence replaces the earlier one.
                                1 -> record.add(AlphaToIleapMigrationRecord.ADAPTER.decode(reader))
                                2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return AlphaToIleapMigrationEnvelope(
                            record = record,
                            common = common,
                            unknownFields = unknownFields
                        )
                    }

                    // Redaction recurses: each record and the common block are redacted by their
                    // own adapters, and a null common stays null.
                    override fun redact(`value`: AlphaToIleapMigrationEnvelope):
                            AlphaToIleapMigrationEnvelope = value.copy(
                        record = value.record.redactElements(AlphaToIleapMigrationRecord.ADAPTER),
                        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

        private const val serialVersionUID: Long = 0L
    }
}
