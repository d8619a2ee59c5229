/*
 * Wraps a list of audit records together with shared EnvelopeCommon data and converts the pair to
 * and from protobuf through the Wire runtime. Construction, copy and the Builder all end in the
 * primary constructor, which stores the records as an immutable copy. The companion ADAPTER writes
 * records under tag 1 and the common block under tag 2, and keeps unrecognized tags in
 * unknownFields so they are written back on re-encode. Its redact walks into every nested message
 * rather than only clearing the envelope's own unknown bytes.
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
 * record is a plain constructor parameter so that the property below can store a copy. common
 * stays null when absent.
 */
class BrowserSocialMediaExtensionAuditEnvelope(
    record: List<BrowserSocialMediaExtensionAuditRecord> = emptyList(),
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER")
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserSocialMediaExtensionAuditEnvelope,
        BrowserSocialMediaExtensionAuditEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.BrowserSocialMediaExtensionAuditRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Because the list is copied, edits to the caller's list after construction never show up in
     * the envelope.
     */
    @JvmField
    val record: List<BrowserSocialMediaExtensionAuditRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<BrowserSocialMediaExtensionAuditRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): BrowserSocialMediaExtensionAuditEnvelope {
        return BrowserSocialMediaExtensionAuditEnvelope(record, common, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserSocialMediaExtensionAuditEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The hash is memoized in the inherited hashCode field, where 0 means not computed. Starting
     * from the unknownFields hash h, the result is (h * 37 + record hash) * 37 + common hash, and
     * a null common counts as 0.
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
     * Records print through their own toString without sanitizing here. An envelope with no
     * records and no common prints as BrowserSocialMediaExtensionAuditEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix =
        "BrowserSocialMediaExtensionAuditEnvelope{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BrowserSocialMediaExtensionAuditEnvelope, Builder>() {
        @JvmField
        var record: List<BrowserSocialMediaExtensionAuditRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): BrowserSocialMediaExtensionAuditEnvelope {
            return BrowserSocialMediaExtensionAuditEnvelope(record, common, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionAuditEnvelope> = object :
            ProtoAdapter<BrowserSocialMediaExtensionAuditEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                BrowserSocialMediaExtensionAuditEnvelope::class,
           "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionAuditEnvelope",
           Syntax.PROTO_2,
                null
            ) {
            // The total must match what encode writes, since it sizes the length prefix. Each
            // record counts as its own tagged, length-delimited entry, and a null common adds
            // nothing.
            override fun encodedSize(value: BrowserSocialMediaExtensionAuditEnvelope): Int {
                var size = value.unknownFields.size
                size += BrowserSocialMediaExtensionAuditRecord.ADAPTER.asRepeated()
                    .encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BrowserSocialMediaExtensionAuditEnvelope) {
                BrowserSocialMediaExtensionAuditRecord.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // Every tag 1 occurrence appends one decoded record in wire order, and a repeated tag
            // 2 leaves the last common read. Any other tag is stored through readUnknownField
            // until nextTag returns -1.
            override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionAuditEnvelope {
                val record = mutableListOf<BrowserSocialMediaExtensionAuditRecord>()
                var common: EnvelopeCommon? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> record.add(BrowserSocialMediaExtensionAuditRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BrowserSocialMediaExtensionAuditEnvelope(
                    record = record,
                    common = common,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each record and the common block go through their own adapters' redact, a null
            // common stays null, and the envelope's unknown bytes are dropped.
            override fun redact(value: BrowserSocialMediaExtensionAuditEnvelope):
                    BrowserSocialMediaExtensionAuditEnvelope {
                return value.copy(
                    record = value.record.redactElements(BrowserSocialMediaExtensionAuditRecord.ADAPTER),
                    common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
