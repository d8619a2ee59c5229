/*
 * Models a proto2 message that bundles a repeated list of WebElementRecord entries (tag 1) with
 * one optional EnvelopeCommon (tag 2), and serialises it with the Wire library. The list field is
 * set once at construction from an immutable copy of the argument, so a later change to the
 * Builder's list or to the decoder's mutable list does not alter a built instance. Sizing and
 * encoding hand each entry to the nested types' adapters and then append the preserved unknown
 * bytes. redact recurses into every record and into the common part.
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

class WebElementEnvelope(
    record: List<WebElementRecord> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebElementEnvelope, WebElementEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than in the constructor so the constructor argument passes
     * through immutableCopyOf before it is stored.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.WebElementRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<WebElementRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * The builder gets the message's own immutable list. To change the records, assign a new
         * list instead of trying to mutate this one.
         */
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<WebElementRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): WebElementEnvelope = WebElementEnvelope(record, common, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebElementEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares records pairwise in order, so the same records in a different
        // order make two envelopes unequal.
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List.hashCode depends on order and is 1 for an empty list, so even an empty record
            // list changes the result.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an envelope with no records and no common prints as
        // WebElementEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "WebElementEnvelope{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WebElementEnvelope, Builder>() {
        @JvmField
        var record: List<WebElementRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): WebElementEnvelope = WebElementEnvelope(
          record = record,
          common = common,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebElementEnvelope> = object : ProtoAdapter<WebElementEnvelope>(
          FieldEncoding.LENGTH_DELIMITED,
          WebElementEnvelope::class,
          "type.googleapis.com/com.avast.analytics.v4.proto.WebElementEnvelope",
          Syntax.PROTO_2,
          null
        ) {
            override fun encodedSize(`value`: WebElementEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 entry. Three records give three
                // blocks, each with a tag and length prefix, and an empty list adds 0.
                size += WebElementRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebElementEnvelope) {
                WebElementRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebElementEnvelope {
                // Each occurrence of tag 1 appends one record in wire order. A repeated tag 2
                // replaces common with the last block read.
                val record = mutableListOf<WebElementRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(WebElementRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebElementEnvelope(
                  record = record,
                  common = common,
                  unknownFields = unknownFields
                )
            }

            // redactElements applies WebElementRecord's redact to each entry. common is redacted
            // only when it is present, and the unknown bytes are dropped.
            override fun redact(`value`: WebElementEnvelope): WebElementEnvelope = value.copy(
              record = value.record.redactElements(WebElementRecord.ADAPTER),
              common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
