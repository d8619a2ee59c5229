/*
 * Holds a batch of RestServiceRecord entries plus an optional shared EnvelopeCommon, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Instances are immutable: changes go
 * through copy, or through newBuilder, which fills a Builder whose build() constructs a fresh
 * message. The adapter's encodedSize and encode must walk the same fields with the same tags so
 * the computed size matches the bytes written. decode rebuilds an instance tag by tag and keeps
 * any unrecognised fields as raw bytes so they survive a round trip.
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

public class RestServiceEnvelope(
    record: List<RestServiceRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    public val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestServiceEnvelope, RestServiceEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.RestServiceRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    public val record: List<RestServiceRecord> = immutableCopyOf("record", record)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        /**
         * The builder receives the same list reference, and build() passes it back through the
         * constructor.
         */
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        record: List<RestServiceRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): RestServiceEnvelope = RestServiceEnvelope(record, common, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RestServiceEnvelope) return false
        // Unknown bytes count toward equality, so two envelopes with equal record and common but
        // different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base message and 0 means not yet computed, so a hash that
        // really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or null fields are left out, so an envelope with neither prints as
        // RestServiceEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(
            prefix = "RestServiceEnvelope{",
            separator = ", ",
            postfix = "}",
        )
    }

    public class Builder : Message.Builder<RestServiceEnvelope, Builder>() {
        @JvmField
        public var record: List<RestServiceRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        public override fun build(): RestServiceEnvelope = RestServiceEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RestServiceEnvelope> = object :
                ProtoAdapter<RestServiceEnvelope>(
          FieldEncoding.LENGTH_DELIMITED, 
          RestServiceEnvelope::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.RestServiceEnvelope", 
          Syntax.PROTO_2, 
          null
        ) {
            public override fun encodedSize(`value`: RestServiceEnvelope): Int {
                var size = value.unknownFields.size
                // Each record costs a one-byte key, a length varint and its body: one record
                // encoding to 10 bytes adds 1 + 1 + 10 = 12.
                size += RestServiceRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, 
                        value.record)
                // A null common contributes 0 bytes here and is likewise not written by encode.
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: RestServiceEnvelope): Unit  {
                RestServiceRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                // Unknown bytes go last, after the known fields in tag order, so the total written
                // matches encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): RestServiceEnvelope {
                val record = mutableListOf<RestServiceRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  
                // Each tag-1 entry appends one record, keeping wire order; a second tag 2 replaces
                // the earlier common instead of merging with it.
                1 -> record.add(RestServiceRecord.ADAPTER.decode(reader))
                2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
                }
                }
                return RestServiceEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into every record and into common, and drops unknown fields
            // entirely.
            public override fun redact(`value`: RestServiceEnvelope): RestServiceEnvelope = value.copy(
                record = value.record.redactElements(RestServiceRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
