/*
 * Wraps a list of issue records and one shared common block into a single proto2 message. The
 * records form a repeated field under tag 1, and the common block is an optional nested message
 * under tag 2. The constructor takes an immutable copy of the records, so lists filled by the
 * builder or by decode cannot change the message afterwards. The companion ADAPTER encodes the
 * records one by one before the common block, decodes them back in arrival order, and redacts each
 * record and the common block.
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
 * Container for problem analytics.
 */
class IssueEnvelope(
    record: List<IssueRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IssueEnvelope, IssueEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.IssueRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf copies the list under the label "record", so later edits to the caller's
     * list do not reach this message.
     */
    @JvmField
    val record: List<IssueRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * The builder gets this same immutable list, so changing records means assigning a new
         * list to builder.record rather than adding to it.
         */
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IssueEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares records in order, so the same records in a different order make
        // two envelopes unequal.
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An empty record list still adds its list hash, which is 1 for an empty list.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty record list is omitted, so an envelope with nothing set prints as
        // IssueEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        common?.let { result += """common=$it""" }
        return result.joinToString(
            prefix = "IssueEnvelope{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        record: List<IssueRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): IssueEnvelope = IssueEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<IssueEnvelope, Builder>() {
        @JvmField
        var record: List<IssueRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): IssueEnvelope =
            IssueEnvelope(
                record = record,
                common = common,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<IssueEnvelope> = object : ProtoAdapter<IssueEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            IssueEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.IssueEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: IssueEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 entry with a tag, a length prefix
                // and a body, so an empty list adds nothing.
                size += IssueRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IssueEnvelope) {
                // Records are written before the common block and unknown bytes last; decode
                // accepts any order because it dispatches by tag.
                IssueRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IssueEnvelope {
                var common: EnvelopeCommon? = null
                // Records accumulate in arrival order, and every tag-1 entry appends one record
                // even when tag-1 entries are interleaved with tag 2.
                val record = mutableListOf<IssueRecord>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> record.add(IssueRecord.ADAPTER.decode(reader))
                        // If the common block appears more than once, the last one read replaces
                        // the earlier ones instead of being merged with them.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies the mutable list, so the returned envelope does not share
                // it with this decoder.
                return IssueEnvelope(
                    record = record,
                    common = common,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each record and the common block go through their own adapters' redact, and unknown
            // fields are dropped.
            override fun redact(value: IssueEnvelope): IssueEnvelope = value.copy(
                record = value.record.redactElements(IssueRecord.ADAPTER),
                common = value.common?.let { EnvelopeCommon.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
