/*
 * Defines a proto2 Wire message that batches IdentityAppMetricsRecord entries under tag 1, with an
 * optional EnvelopeCommon under tag 2. The companion ADAPTER converts between bytes and instances.
 * decode walks the tags, collecting records and keeping unrecognized tags as raw bytes.
 * encodedSize and encode go over the same fields in the same order, with those bytes last.
 * Instances are immutable, and newBuilder/build and copy all carry the unknown bytes, so they
 * survive a decode and re-encode.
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

class IdentityAppMetricsEnvelope(
        record: List<IdentityAppMetricsRecord> = emptyList(),
        @field:WireField(
                tag = 2,
                adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
        )
        @JvmField
        val common: EnvelopeCommon? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityAppMetricsEnvelope, IdentityAppMetricsEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor property, so the incoming list passes
     * through immutableCopyOf under the name "record" before it is stored.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.v4.proto.IdentityAppMetricsRecord#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<IdentityAppMetricsRecord> = immutableCopyOf("record", record)

    /**
     * The Builder gets the same list reference and the unknown bytes, so calling build without
     * changes gives an envelope equal to this one.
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
        if (other !is IdentityAppMetricsEnvelope) return false
        // Unknown bytes count toward equality, so two envelopes with identical record and common
        // still differ if only one of them carried an unrecognized tag.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a combined hash that happens to be 0 is recomputed on every call. Each field is folded
        // in as result * 37 + its hash, and a missing common adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or absent fields are skipped, so an envelope with neither field prints
        // IdentityAppMetricsEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "IdentityAppMetricsEnvelope{", separator = ", ", postfix = "}")
    }

    fun copy(
            record: List<IdentityAppMetricsRecord> = this.record,
            common: EnvelopeCommon? = this.common,
            unknownFields: ByteString = this.unknownFields
    ): IdentityAppMetricsEnvelope = IdentityAppMetricsEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<IdentityAppMetricsEnvelope, Builder>() {
        @JvmField
        var record: List<IdentityAppMetricsRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? =
                null

        override fun build(): IdentityAppMetricsEnvelope = IdentityAppMetricsEnvelope(
                record = record,
                common = common,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IdentityAppMetricsEnvelope> = object : ProtoAdapter<IdentityAppMetricsEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                IdentityAppMetricsEnvelope::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppMetricsEnvelope",
                Syntax.PROTO_2,
                null
        ) {
            // Must match what encode writes, because this size frames the message when it is
            // nested. A null common adds 0, and each record adds its own key, length prefix and
            // body.
            override fun encodedSize(value: IdentityAppMetricsEnvelope): Int {
                var size = value.unknownFields.size
                size += IdentityAppMetricsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IdentityAppMetricsEnvelope) {
                IdentityAppMetricsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IdentityAppMetricsEnvelope {
                var common: EnvelopeCommon? = null
                val record = mutableListOf<IdentityAppMetricsRecord>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends, so records keep their wire order. A
                        // repeated tag 2 overwrites common, so the last one read is kept.
                        1 -> record.add(IdentityAppMetricsRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IdentityAppMetricsEnvelope(
                        record = record,
                        common = common,
                        unknownFields = unknownFields
                )
            }

            // Redacts every record and the common block through their own adapters and drops all
            // unknown bytes.
            override fun redact(value: IdentityAppMetricsEnvelope): IdentityAppMetricsEnvelope =
                    value.copy(
                            record = value.record.redactElements(IdentityAppMetricsRecord.ADAPTER),
                            common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                    )
        }

        /**
         * Fixed serial version used for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
