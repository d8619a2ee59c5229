/*
 * Defines an immutable protobuf message, read and written through the Wire runtime, that holds a
 * list of CloudDriveCleanerRecord entries under tag 1 and an optional EnvelopeCommon under tag 2.
 * All byte-level work goes through the companion ADAPTER: decode builds an instance from a
 * ProtoReader, while encodedSize and encode turn it back into bytes. Instances come from the
 * constructor, copy or Builder.build, and newBuilder goes the other way. The tag numbers in the
 * WireField annotations, encodedSize, encode and decode must be kept in step when a field is added
 * or renumbered.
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

class CloudDriveCleanerEnvelope(
    record: List<CloudDriveCleanerRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    public val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CloudDriveCleanerEnvelope, CloudDriveCleanerEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated; the constructor argument passes through immutableCopyOf, so the exposed
     * list cannot be changed through this field, and an empty list means no records and
     * contributes no bytes when encoded.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.CloudDriveCleanerRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val record: List<CloudDriveCleanerRecord> = immutableCopyOf("record", record)

    /**
     * Hands the current list, common value and unknown fields to a fresh Builder, so calling
     * build() on it unchanged gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        record: List<CloudDriveCleanerRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): CloudDriveCleanerEnvelope = CloudDriveCleanerEnvelope(record, common, unknownFields)

    /**
     * Unknown fields take part in equality, so two envelopes with the same records and common but
     * different unread bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CloudDriveCleanerEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * null common adds 0 and each step multiplies by 37 with ordinary Int wraparound.
     */
    public override fun hashCode(): Int {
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
     * An empty record list and a null common are left out, so a default instance prints as
     * CloudDriveCleanerEnvelope{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "CloudDriveCleanerEnvelope{", separator = ", ", postfix =
                "}")
    }

    public class Builder : Message.Builder<CloudDriveCleanerEnvelope, Builder>() {
        @JvmField
        public var record: List<CloudDriveCleanerRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        /**
         * buildUnknownFields gathers whatever unknown bytes were added to the builder, and the
         * record list goes through the constructor again.
         */
        public override fun build(): CloudDriveCleanerEnvelope = CloudDriveCleanerEnvelope(
            record,
            common,
            buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CloudDriveCleanerEnvelope> = object :
                ProtoAdapter<CloudDriveCleanerEnvelope>(
                FieldEncoding.LENGTH_DELIMITED, 
                CloudDriveCleanerEnvelope::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.CloudDriveCleanerEnvelope", 
                Syntax.PROTO_2, 
                null
            ) {
            // Must count exactly the bytes that encode writes, since a length prefix for this
            // message is derived from it; a null common and an empty list each add nothing.
            public override fun encodedSize(value: CloudDriveCleanerEnvelope): Int {
                var size = value.unknownFields.size
                size += CloudDriveCleanerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            @Throws(IOException::class)
            public override fun encode(writer: ProtoWriter, value: CloudDriveCleanerEnvelope): Unit {
                // Fields are written in tag order, with the kept unknown bytes appended last.
                CloudDriveCleanerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            public override fun decode(reader: ProtoReader): CloudDriveCleanerEnvelope {
                val record = mutableListOf<CloudDriveCleanerRecord>()
                var common: EnvelopeCommon? = null
                // forEachTag walks every field in the input and returns the bytes of tags handled
                // by readUnknownField, which become the new message's unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 occurrence appends one record, so records keep their wire
                        // order.
                        1 -> record.add(CloudDriveCleanerRecord.ADAPTER.decode(reader))
                        // If tag 2 appears more than once, the last decoded value replaces the
                        // earlier one.
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CloudDriveCleanerEnvelope(
                  record = record,
                  common = common,
                  unknownFields = unknownFields
                )
            }

            // Redacts each record and the common value through their own adapters and drops the
            // unknown fields.
            public override fun redact(value: CloudDriveCleanerEnvelope): CloudDriveCleanerEnvelope =
                    value.copy(
                record = value.record.redactElements(CloudDriveCleanerRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
