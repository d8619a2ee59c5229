/*
 * Wraps a batch of WebScreenRecord entries together with one shared EnvelopeCommon block, and
 * encodes and decodes that batch as a proto2 message through the companion ADAPTER. The records
 * are tag 1 and repeated, and common is tag 2 and optional. Construction goes through the primary
 * constructor, which makes the record list immutable, and copy() and Builder.build() both lead
 * there. On decode, tags other than 1 and 2 are kept as unknown fields and written back out after
 * the known ones.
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
 * One envelope carries many records, but only a single optional common block.
 */
@Suppress("RemoveExplicitTypeArguments")
class WebScreenEnvelope(
    record: List<WebScreenRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebScreenEnvelope, WebScreenEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * Copied into an immutable list at construction, so the caller's list or builder list can
     * change afterwards without affecting this envelope.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.WebScreenRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<WebScreenRecord> = immutableCopyOf("record", record)
    /**
     * Starts a builder that holds the same record list, common block and unknown fields, so
     * build() with no changes yields an equal envelope.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }
    fun copy(
        record: List<WebScreenRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ) = WebScreenEnvelope(record, common, unknownFields)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebScreenEnvelope) return false
        // Unknown-field bytes take part in equality, so envelopes that differ only in unrecognised
        // tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }
    /**
     * Cached in the inherited slot, where 0 means not yet computed; the result is unknownFields
     * hash times 37 plus the record hash, then times 37 plus the common hash, or 0 when common is
     * null.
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
     * Prints only non-empty parts, so an envelope with no records and no common block prints as
     * WebScreenEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "WebScreenEnvelope{", separator = ", ", postfix = "}")
    }
    /**
     * Mutable staging object; record must be assigned as a whole list, and build() copies it.
     */
    class Builder : Message.Builder<WebScreenEnvelope, Builder>() {
        @JvmField
        var record: List<WebScreenRecord> = emptyList()
        @JvmField
        var common: EnvelopeCommon? = null
        /**
         * Attaches any collected unknown fields and constructs the immutable envelope.
         */
        override fun build(): WebScreenEnvelope {
            return WebScreenEnvelope(record, common, buildUnknownFields())
        }
    }
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebScreenEnvelope> = object : ProtoAdapter<WebScreenEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            WebScreenEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebScreenEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte; for example, two records that each encode to 5
            // bytes cost 1 key byte plus 1 length byte plus 5 bytes each, for 14 in total.
            override fun encodedSize(value: WebScreenEnvelope): Int {
                var size = value.unknownFields.size
                size += WebScreenRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }
            // Writes every record under tag 1, then common under tag 2 if it is present, then the
            // preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: WebScreenEnvelope) {
                WebScreenRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }
            // Collects records in arrival order; a repeated tag 2 overwrites the previous common,
            // so the last one wins.
            override fun decode(reader: ProtoReader): WebScreenEnvelope {
                val record = mutableListOf<WebScreenRecord>()
                var common: EnvelopeCommon? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> record.add(WebScreenRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message frame and attaches the bytes of any unrecognised tags.
                return WebScreenEnvelope(
                    record = record,
                    common = common,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
            // Redacts each record and the common block through their own adapters and drops
            // unknown fields.
            override fun redact(value: WebScreenEnvelope): WebScreenEnvelope = value.copy(
                record = value.record.redactElements(WebScreenRecord.ADAPTER),
                common = value.common?.let { EnvelopeCommon.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Java serialization version id; changing it breaks deserialization of instances
         * serialized earlier.
         */
        private const val serialVersionUID: Long = 0L
    }
}
