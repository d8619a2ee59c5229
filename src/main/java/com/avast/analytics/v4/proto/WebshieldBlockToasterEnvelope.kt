/*
 * Wraps a batch of toaster records together with a shared EnvelopeCommon block as one Wire proto2
 * message. The record list arrives through the constructor and is stored as the tag-1 property,
 * and common is tag 2. ADAPTER encodes the list element by element and decodes it by appending one
 * record per occurrence. It redacts by delegating to the record and common adapters. Builder and
 * newBuilder move the list, common and unknown bytes in both directions.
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
import java.io.IOException
import kotlin.jvm.JvmField

class WebshieldBlockToasterEnvelope(
    record: List<WebshieldBlockToasterRecord> = emptyList(),
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebshieldBlockToasterEnvelope, WebshieldBlockToasterEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on this body property rather than the constructor parameter, because the
     * stored value is what immutableCopyOf returns for the argument.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.v4.proto.WebshieldBlockToasterRecord#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<WebshieldBlockToasterRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives the same list reference, so calling build() without edits produces an
     * equal envelope.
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
        if (other !is WebshieldBlockToasterEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, so the same records in a different order make
        // two envelopes unequal.
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Uses the same caching as the record message, where 0 means not computed; an empty list
        // still contributes its list hash.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + record.hashCode()
        result = result * 37 + (common?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an envelope with no records and no common prints
        // WebshieldBlockToasterEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(
                    prefix = "WebshieldBlockToasterEnvelope{",
                    separator = ", ",
                    postfix = "}"
            )
    }

    fun copy(
        record: List<WebshieldBlockToasterRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): WebshieldBlockToasterEnvelope = WebshieldBlockToasterEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<WebshieldBlockToasterEnvelope, Builder>() {
        @JvmField
        var record: List<WebshieldBlockToasterRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        // record starts as an empty list, so an untouched builder yields an envelope with no
        // records and a null common.
        override fun build(): WebshieldBlockToasterEnvelope =
                WebshieldBlockToasterEnvelope(record, common, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<WebshieldBlockToasterEnvelope> = object : ProtoAdapter<WebshieldBlockToasterEnvelope>(
                FieldEncoding.LENGTH_DELIMITED, 
                WebshieldBlockToasterEnvelope::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.WebshieldBlockToasterEnvelope", 
                Syntax.PROTO_2, 
                null
        ) {
            override fun encodedSize(`value`: WebshieldBlockToasterEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 entry, so an empty list adds 0
                // bytes and two records add two tagged, length-prefixed entries.
                size += WebshieldBlockToasterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: WebshieldBlockToasterEnvelope) {
                // Writes one tag-1 entry per record in list order, then common, then the unknown
                // bytes.
                WebshieldBlockToasterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): WebshieldBlockToasterEnvelope {
                val record = mutableListOf<WebshieldBlockToasterRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one decoded record, so wire order becomes
                        // list order and records spread across the stream are all kept.
                        1 -> record.add(WebshieldBlockToasterRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebshieldBlockToasterEnvelope(
                        record = record,
                        common = common,
                        unknownFields = unknownFields
                )
            }

            // Unlike the record message's own redact, this one walks into each record and into
            // common so that their adapters' rules apply, and then drops the envelope's unknown
            // bytes.
            override fun redact(`value`: WebshieldBlockToasterEnvelope): WebshieldBlockToasterEnvelope = value.copy(
                record = value.record.redactElements(WebshieldBlockToasterRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
