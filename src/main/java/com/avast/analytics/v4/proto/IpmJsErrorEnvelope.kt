/*
 * Defines a proto2 envelope that batches any number of IpmJsErrorRecord entries under tag 1 with
 * one optional EnvelopeCommon header under tag 2, built on the Wire runtime. The constructor
 * stores the records as an immutable copy, so the message does not change after creation; edits go
 * through newBuilder, copy or Builder. The companion ADAPTER writes each record as its own tag-1
 * entry, then the header, then the unknown bytes. Its decode appends records in the order they
 * arrive. redact clears unknown fields and redacts every record and the header.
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
 * record is a plain constructor parameter rather than a property, so the public field below can
 * hold the copied list instead of the caller's.
 */
class IpmJsErrorEnvelope(
    record: List<IpmJsErrorRecord> = emptyList(),
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmJsErrorEnvelope, IpmJsErrorEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.v4.proto.IpmJsErrorRecord#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * An empty list means no records, since a repeated field has no null state.
     */
    @JvmField
    val record: List<IpmJsErrorRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives this immutable list directly; build copies it again, so a list assigned
     * to the builder later does not affect this message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record

        builder.common = common

        builder.addUnknownFields(unknownFields)

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other !is IpmJsErrorEnvelope) return false

        if (unknownFields != other.unknownFields) return false
        // List equality compares records element by element in order, so the same records in a
        // different order are unequal.
        if (record != other.record) return false
        if (common != other.common) return false

        return true
    }

    /**
     * The hash is cached as in the other messages, with 0 meaning not computed. An empty record
     * list hashes to 1 under the List contract, so with no records and no header the result is
     * unknownFields.hashCode() * 1369 + 37.
     */
    override fun hashCode(): Int {
        var results = hashCode
        if (results == 0) {
            results = unknownFields.hashCode()
            results = results * 37 + record.hashCode()
            results = results * 37 + (common?.hashCode() ?: 0)
            hashCode = results
        }
        return results
    }

    override fun toString(): String {
        val results = mutableListOf<String>()
        // An empty record list is omitted; an envelope with nothing set prints
        // IpmJsErrorEnvelope{}.
        if (record.isNotEmpty()) results += """record=$record"""

        if (common != null) results += """common=$common"""

        return results.joinToString(prefix = "IpmJsErrorEnvelope{", separator = ", ", postfix = "}")
    }

    fun copy(
            record: List<IpmJsErrorRecord> = this.record,
            common: EnvelopeCommon? = this.common,
            unknownFields: ByteString = this.unknownFields
    ): IpmJsErrorEnvelope = IpmJsErrorEnvelope(record, common, unknownFields)

    /**
     * record defaults to an empty list, and a mutable list may be assigned because build passes it
     * through the constructor's copy.
     */
    class Builder : Message.Builder<IpmJsErrorEnvelope, Builder>() {
        @JvmField
        var record: List<IpmJsErrorRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): IpmJsErrorEnvelope {
            return IpmJsErrorEnvelope(
                    record = record,
                    common = common,

                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IpmJsErrorEnvelope> = object : ProtoAdapter<IpmJsErrorEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                IpmJsErrorEnvelope::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.IpmJsErrorEnvelope",
                Syntax.PROTO_2,
                null
        ) {
            // asRepeated sums a tag, length prefix and body for each record, so two records add
            // two separate tag-1 entries and an empty list adds 0.
            override fun encodedSize(value: IpmJsErrorEnvelope): Int {
                var size = value.unknownFields.size
                size += IpmJsErrorRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // Records are written first in list order, each under tag 1, then the header, then the
            // preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: IpmJsErrorEnvelope) {
                IpmJsErrorRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)

                writer.writeBytes(value.unknownFields)
            }

            // redactElements applies the record adapter to each element and keeps the list order.
            override fun redact(value: IpmJsErrorEnvelope): IpmJsErrorEnvelope = value.copy(
                    record = value.record.redactElements(IpmJsErrorRecord.ADAPTER),
                    common = value.common?.let { EnvelopeCommon.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
            )

            // Records may be mixed with tag 2 or unknown tags on the wire; each tag-1 entry is
            // appended, so wire order is kept. A repeated tag 2 keeps only the last header.
            override fun decode(reader: ProtoReader): IpmJsErrorEnvelope {
                var record: MutableList<IpmJsErrorRecord>? = mutableListOf()
                var common: EnvelopeCommon? = null

                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record!!.add(IpmJsErrorRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)

                        else -> reader.readUnknownField(tag)
                    }
                }

                return IpmJsErrorEnvelope(
                        record = record!!,
                        common = common,

                        unknownFields = unknownFields
                )
            }
        }

        /**
         * Fixed version number used when the envelope is serialized through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
