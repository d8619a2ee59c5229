/*
 * Wraps a batch of WebCommunicationRecord messages, repeated under tag 1, together with one
 * optional EnvelopeCommon under tag 2, and keeps unrecognised tags as raw bytes. The record list
 * is copied into an immutable list on construction, so later changes to the caller's list or a
 * Builder's list do not reach the message. The companion ADAPTER hands each record and the common
 * part to those types' own adapters for sizing, encoding, decoding and redaction.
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

class WebCommunicationEnvelope(
    record: List<WebCommunicationRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebCommunicationEnvelope, WebCommunicationEnvelope.Builder>(ADAPTER, unknownFields) {
    // Stored as an immutable copy of the given list.
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.WebCommunicationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<WebCommunicationRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * The builder receives the stored list itself; build() passes it back through the
         * constructor, which copies it again.
         */
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebCommunicationEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        // Lists are compared element by element in order, so the same records in a different order
        // make the envelopes unequal.
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash depends on every record and its position; an empty list hashes to 1,
            // while a missing common adds 0.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Records print through their own toString and an empty list is left out, so an envelope
        // with nothing set prints as WebCommunicationEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "WebCommunicationEnvelope{", separator = ", ", postfix = "}")
    }

    fun copy(
        record: List<WebCommunicationRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): WebCommunicationEnvelope = WebCommunicationEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<WebCommunicationEnvelope, Builder>() {
        @JvmField
        var record: List<WebCommunicationRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): WebCommunicationEnvelope = WebCommunicationEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebCommunicationEnvelope> = object : ProtoAdapter<WebCommunicationEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            WebCommunicationEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebCommunicationEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: WebCommunicationEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 field, so three records cost three
                // keys, three length prefixes and their bodies; an empty list adds 0.
                size += WebCommunicationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebCommunicationEnvelope) {
                WebCommunicationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebCommunicationEnvelope {
                // Records are collected in wire order, and each tag-1 field appends one element
                // rather than replacing the last.
                val record = mutableListOf<WebCommunicationRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(WebCommunicationRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebCommunicationEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Every record and the common part go through their own adapter's redact, and the
            // unknown bytes at this level are dropped; what the nested redact removes is decided
            // by those adapters.
            override fun redact(`value`: WebCommunicationEnvelope): WebCommunicationEnvelope = value.copy(
                record = value.record.redactElements(WebCommunicationRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
