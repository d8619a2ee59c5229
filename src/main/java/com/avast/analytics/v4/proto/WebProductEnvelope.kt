/*
 * Holds one proto2 message made of a repeated WebProductRecord field (tag 1), an optional
 * EnvelopeCommon (tag 2) and any unrecognized bytes, and turns it into wire bytes and back through
 * the companion ADAPTER. Instances never change: newBuilder() copies every field into a mutable
 * Builder, and build() or copy() makes a new instance. Decoding reads fields tag by tag and keeps
 * unknown tags as raw bytes. Encoding writes those bytes back after the known fields, so data from
 * a newer schema survives a decode/encode round trip.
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

public class WebProductEnvelope(
    record: List<WebProductRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    public val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebProductEnvelope, WebProductEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.WebProductRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    public val record: List<WebProductRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        /**
         * Unknown bytes go into the builder too, so newBuilder().build() yields a message equal to
         * this one.
         */
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebProductEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not computed yet". A
        // message whose real hash is 0 is therefore recomputed on every call, which stays correct
        // because the fields cannot change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            // A null common adds 0, so the hash is ((unknownFields.hashCode() * 37) +
            // record.hashCode()) * 37 when common is absent.
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null common are left out, so an empty message prints as
        // WebProductEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "WebProductEnvelope{", separator = ", ", postfix = "}")
    }

    public fun copy(
        record: List<WebProductRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): WebProductEnvelope = WebProductEnvelope(record, common, unknownFields)

    public class Builder : Message.Builder<WebProductEnvelope, Builder>() {
        @JvmField
        public var common: EnvelopeCommon? = null

        @JvmField
        public var record: List<WebProductRecord> = emptyList()

        // buildUnknownFields() returns the bytes gathered through addUnknownFields, which is how
        // unknown data passed along from newBuilder() survives a rebuild.
        override fun build(): WebProductEnvelope = WebProductEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<WebProductEnvelope> = object : ProtoAdapter<WebProductEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebProductEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebProductEnvelope", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: WebProductEnvelope): Int {
                // The size has to match exactly what encode writes. An empty record list and a
                // null common each add 0 bytes, so an empty message with no unknown bytes has size
                // 0.
                var size = value.unknownFields.size
                size += WebProductRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebProductEnvelope) {
                // Known fields are written in tag order, then the raw unknown bytes, so unknown
                // data always ends up after the known fields.
                WebProductRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebProductEnvelope {
                var common: EnvelopeCommon? = null
                val record = mutableListOf<WebProductRecord>()
                // forEachTag loops until the message ends and returns the bytes of every tag
                // passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence adds one record, so the list keeps wire order. A
                        // repeated tag 2 replaces common, so the last occurrence wins.
                        1 -> record.add(WebProductRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebProductEnvelope(
                  record = record,
                  common = common,
                  unknownFields = unknownFields
                )
            }

            // Each record and common are redacted through their own adapters, and the unknown
            // bytes are dropped entirely because nothing inside them can be checked.
            override fun redact(`value`: WebProductEnvelope): WebProductEnvelope = value.copy(
                record = value.record.redactElements(WebProductRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
