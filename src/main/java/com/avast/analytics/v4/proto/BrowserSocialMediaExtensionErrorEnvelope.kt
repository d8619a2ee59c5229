/*
 * Bundles a batch of browser social-media-extension error records with one shared EnvelopeCommon
 * block as an immutable proto2 message. Records are a repeated field at tag 1 and common is an
 * optional field at tag 2. The caller's list is copied on construction, so later changes to that
 * list cannot alter the message. ADAPTER sizes, writes and reads the wire form. On decode, every
 * tag-1 entry is appended in arrival order, and unrecognised tags are kept in unknownFields.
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
 * record is a plain constructor parameter rather than a property; the stored property is declared
 * in the class body so the list can be copied first.
 */
class BrowserSocialMediaExtensionErrorEnvelope(
    record: List<BrowserSocialMediaExtensionErrorRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserSocialMediaExtensionErrorEnvelope, BrowserSocialMediaExtensionErrorEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.BrowserSocialMediaExtensionErrorRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf copies the incoming list into a read-only one, and the name "record"
     * identifies the field if the check fails.
     */
    @JvmField
    val record: List<BrowserSocialMediaExtensionErrorRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives the same read-only list; to change the records it must assign a new
     * list rather than add to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<BrowserSocialMediaExtensionErrorRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): BrowserSocialMediaExtensionErrorEnvelope = BrowserSocialMediaExtensionErrorEnvelope(record,
        common, unknownFields)

    /**
     * List equality is element by element and in order, so the same records in a different order
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserSocialMediaExtensionErrorEnvelope) return false
        return unknownFields == other.unknownFields
                && record == other.record
                && common == other.common
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty record list is left out just like a null common, so an empty envelope prints with
     * nothing between the braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "BrowserSocialMediaExtensionErrorEnvelope{", separator = ", ",
                postfix = "}")
    }

    /**
     * record defaults to an empty list rather than null, and build() passes it through the
     * constructor, which copies it again.
     */
    class Builder : Message.Builder<BrowserSocialMediaExtensionErrorEnvelope, Builder>() {
        @JvmField
        var record: List<BrowserSocialMediaExtensionErrorRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): BrowserSocialMediaExtensionErrorEnvelope =
                BrowserSocialMediaExtensionErrorEnvelope(record = record, common = common,
                unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionErrorEnvelope> =
                object : ProtoAdapter<BrowserSocialMediaExtensionErrorEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            BrowserSocialMediaExtensionErrorEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionErrorEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            // asRepeated emits one tag-1 entry per element, each with its own length prefix; for
            // example, three records add three tagged sizes, while an empty list adds 0.
            override fun encodedSize(value: BrowserSocialMediaExtensionErrorEnvelope): Int {
                var size = value.unknownFields.size
                size += BrowserSocialMediaExtensionErrorRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter,
                    value: BrowserSocialMediaExtensionErrorEnvelope) {
                BrowserSocialMediaExtensionErrorRecord.ADAPTER.asRepeated().encodeWithTag(writer,
                        1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // record starts mutable so each tag-1 occurrence can be appended; entries interleaved
            // with tag 2 still keep their relative order.
            override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionErrorEnvelope {
                val record = mutableListOf<BrowserSocialMediaExtensionErrorRecord>()
                var common: EnvelopeCommon? = null
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    when (tag) {
                        1 -> record.add(BrowserSocialMediaExtensionErrorRecord.ADAPTER.decode(reader))
                        // A repeated common replaces the earlier one, so the last value seen wins.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                // The mutable list is passed to the constructor, which freezes it with
                // immutableCopyOf.
                return BrowserSocialMediaExtensionErrorEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs the record adapter's redact on each element, common is redacted
            // if present, and unknown bytes are cleared.
            override fun redact(value: BrowserSocialMediaExtensionErrorEnvelope): BrowserSocialMediaExtensionErrorEnvelope = value.copy(
                record = value.record.redactElements(BrowserSocialMediaExtensionErrorRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
  }
}
