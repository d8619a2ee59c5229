/*
 * Defines an immutable proto2 message that carries a repeated list of records under tag 1 and an
 * optional common envelope under tag 2, and keeps any unrecognized wire bytes as unknown fields.
 * Instances come from the constructor, from copy, or from the mutable Builder; newBuilder and
 * build move the fields and the unknown bytes back and forth between the two forms. The companion
 * ADAPTER sizes, encodes, decodes and redacts messages by handing each field to the adapter of its
 * nested type. Equality and hashing include the unknown fields, and the hash is cached once
 * computed.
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

class SoftwareRemoverModifyEnvelope(
    record: List<SoftwareRemoverModifyRecord> = emptyList(),
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"

    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareRemoverModifyEnvelope,
        SoftwareRemoverModifyEnvelope.Builder>(ADAPTER, unknownFields) {

    /**
     * The stored list is the result of immutableCopyOf, not the constructor argument itself, so
     * the public field is read-only whatever list the caller passed.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.v4.proto.SoftwareRemoverModifyRecord#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<SoftwareRemoverModifyRecord> = immutableCopyOf("record", record)

    fun copy(
            record: List<SoftwareRemoverModifyRecord> = this.record,
            common: EnvelopeCommon? = this.common,
            unknownFields: ByteString = this.unknownFields
    ): SoftwareRemoverModifyEnvelope = SoftwareRemoverModifyEnvelope(
            record = record,
            common = common,
            unknownFields = unknownFields
    )

    /**
     * The builder gets the same record list reference, and the unknown bytes are added so that
     * build() returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = this.record
        builder.common = this.common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareRemoverModifyEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The inherited hashCode field caches the result, and 0 means not yet computed. A message
     * whose hash really comes out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each field is folded in with a multiplier of 37, so hash = (unknown * 37 + record) * 37
        // + common, and a null common counts as 0.
        result = result * 37 + record.hashCode()
        result = result * 37 + (common?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * An empty record list and a null common are left out, and unknown fields are never shown. A
     * message with no fields prints as SoftwareRemoverModifyEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "SoftwareRemoverModifyEnvelope{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SoftwareRemoverModifyEnvelope, Builder>() {
        @JvmField
        var record: List<SoftwareRemoverModifyRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): SoftwareRemoverModifyEnvelope = SoftwareRemoverModifyEnvelope(
                record = record,
                common = common,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val ADAPTER: ProtoAdapter<SoftwareRemoverModifyEnvelope> = object :
                ProtoAdapter<SoftwareRemoverModifyEnvelope>(
                        FieldEncoding.LENGTH_DELIMITED,
                        SoftwareRemoverModifyEnvelope::class,
                        "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverModifyEnvelope",
                        Syntax.PROTO_2,
                        null
                ) {
            // The size is the raw unknown bytes plus each record with its tag plus common with its
            // tag. This must match exactly what encode writes.
            override fun encodedSize(value: SoftwareRemoverModifyEnvelope): Int {
                var size = value.unknownFields.size
                size += SoftwareRemoverModifyRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // Fields are written in tag order, and the preserved unknown bytes are appended after
            // them.
            override fun encode(writer: ProtoWriter, value: SoftwareRemoverModifyEnvelope) {
                SoftwareRemoverModifyRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SoftwareRemoverModifyEnvelope {
                val record = mutableListOf<SoftwareRemoverModifyRecord>()
                var common: EnvelopeCommon? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields so
                // that this message's unknown fields are collected.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each occurrence of tag 1 appends one record, so wire order and
                        // duplicates are kept.
                        1 -> record.add(SoftwareRemoverModifyRecord.ADAPTER.decode(reader))
                        // If tag 2 appears more than once, the last value read replaces the
                        // earlier ones.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SoftwareRemoverModifyEnvelope(
                        record = record,
                        common = common,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears the unknown bytes and redacts every record and the common envelope
            // through their own adapters.
            override fun redact(value: SoftwareRemoverModifyEnvelope): SoftwareRemoverModifyEnvelope
                    = value.copy(
                    record = value.record.redactElements(SoftwareRemoverModifyRecord.ADAPTER),
                    common = value.common?.let { EnvelopeCommon.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
