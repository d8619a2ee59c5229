/*
 * Wraps a list of BackupModifyRecord entries together with an optional EnvelopeCommon, and
 * converts the whole envelope to and from proto2 bytes through the companion ADAPTER. The record
 * list is copied into an immutable list when the envelope is constructed, so later changes to the
 * caller's list or to a builder's list do not reach the message. Decoding appends every tag 1
 * entry in arrival order, keeps the last tag 2 value and collects other tags into unknownFields,
 * which encoding writes back after the known fields.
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
 * record is a plain constructor parameter rather than a property, because the property declared
 * below stores an immutable copy of it.
 */
class BackupModifyEnvelope(
    record: List<BackupModifyRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupModifyEnvelope, BackupModifyEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.BackupModifyRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * The name "record" is passed along with the list so that immutableCopyOf can name the field
     * it was copying.
     */
    @JvmField
    val record: List<BackupModifyRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives the envelope's immutable list, so editing it means assigning a new list
     * rather than changing this one in place.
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
        if (other !is BackupModifyEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // List hashing is element by element in order, so the same records in a different
            // order give a different hash.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty record list is omitted just like a null field, so an envelope with nothing set
        // prints as BackupModifyEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "BackupModifyEnvelope{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        record: List<BackupModifyRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): BackupModifyEnvelope = BackupModifyEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<BackupModifyEnvelope, Builder>() {
        @JvmField
        var record: List<BackupModifyRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        // The constructor copies record again, so the built envelope never shares a mutable list
        // with the builder.
        override fun build(): BackupModifyEnvelope = BackupModifyEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BackupModifyEnvelope> = object :
                ProtoAdapter<BackupModifyEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            BackupModifyEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BackupModifyEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: BackupModifyEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated writes one tag-1 entry per element, each with its own key and length
                // prefix, so three records count as three separate entries and an empty list
                // counts as 0 bytes.
                size += BackupModifyRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BackupModifyEnvelope) {
                BackupModifyRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BackupModifyEnvelope {
                // Each tag 1 occurrence adds one element in wire order; this mutable list is
                // turned into an immutable copy by the constructor.
                val record = mutableListOf<BackupModifyRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(BackupModifyRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BackupModifyEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs BackupModifyRecord's redact on every element, keeping the list
            // length and order, while the unknown bytes are cleared.
            override fun redact(value: BackupModifyEnvelope): BackupModifyEnvelope = value.copy(
                record = value.record.redactElements(BackupModifyRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
