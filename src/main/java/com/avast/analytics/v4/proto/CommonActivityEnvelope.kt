/*
 * CommonActivityEnvelope is a proto2 message holding a repeated list of CommonActivityRecord under
 * tag 1 and an optional EnvelopeCommon under tag 2. Its companion ADAPTER handles the encoding by
 * delegating to the nested types' own ADAPTERs. A list comes back in the order the records appear
 * on the wire, and unknown tags are kept and written back. newBuilder, Builder.build and copy all
 * pass through the constructor, so the stored list is always an immutable copy.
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
 * Takes record as a plain constructor parameter so the property below can store a defensive copy
 * rather than the caller's list.
 */
class CommonActivityEnvelope(
    record: List<CommonActivityRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonActivityEnvelope, CommonActivityEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.CommonActivityRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Because of this copy, changing the list passed to the constructor or Builder later has no
     * effect on this message.
     */
    @JvmField
    val record: List<CommonActivityRecord> = immutableCopyOf("record", record)

    /**
     * Hands the Builder the already immutable list, so it must be replaced rather than edited in
     * place.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.record = record
        it.common = common
        it.addUnknownFields(unknownFields)
    }

    fun copy(
        record: List<CommonActivityRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): CommonActivityEnvelope = CommonActivityEnvelope(record, common, unknownFields)

    /**
     * Record lists compare element by element in order, so the same records in another order are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommonActivityEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * Hash is cached like CommonActivity's, with 0 meaning not computed. An empty record list
     * still contributes its list hash, while a null common contributes 0.
     */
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
     * An empty record list and a null common are left out, so an empty message prints
     * CommonActivityEnvelope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "CommonActivityEnvelope{", separator = ", ", postfix =
                "}")
    }

    class Builder : Message.Builder<CommonActivityEnvelope, Builder>() {
        @JvmField
        var record: List<CommonActivityRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        /**
         * build goes through the constructor, so the record list set here is copied into an
         * immutable list.
         */
        override fun build(): CommonActivityEnvelope = CommonActivityEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommonActivityEnvelope> = object :
                ProtoAdapter<CommonActivityEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            CommonActivityEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.CommonActivityEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            // Sizes each record with its own tag-1 prefix via asRepeated, and adds nothing for a
            // null common.
            override fun encodedSize(value: CommonActivityEnvelope): Int {
                var size = value.unknownFields.size
                size += CommonActivityRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            // Records are written first in list order, then common, then the saved unknown bytes.
            override fun encode(writer: ProtoWriter, value: CommonActivityEnvelope) {
                CommonActivityRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag-1 entry appends one record, so wire order becomes list order. If tag 2
            // appears twice, the last one decoded is kept.
            override fun decode(reader: ProtoReader): CommonActivityEnvelope {
                val record = mutableListOf<CommonActivityRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> record.add(CommonActivityRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommonActivityEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes down into the nested messages: every record and common are passed
            // through their own adapters' redact, and unknownFields is cleared.
            override fun redact(value: CommonActivityEnvelope): CommonActivityEnvelope =
                    value.copy(
                record = value.record.redactElements(CommonActivityRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
