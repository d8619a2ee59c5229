/*
 * Defines an immutable proto2 message that holds a list of WebOrderRecord entries and an optional
 * EnvelopeCommon, serialized with the Wire library. All wire-format work happens in the companion
 * ADAPTER. encode writes every record under tag 1, then common under tag 2, and encodedSize
 * predicts that byte count. decode rebuilds an instance tag by tag and keeps unrecognised tags as
 * raw unknownFields bytes. Builder and copy are the two ways to derive a changed instance, and
 * newBuilder seeds a Builder so that build() reproduces an equal message.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class WebOrderEnvelope(
    record: List<WebOrderRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    public val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebOrderEnvelope, WebOrderEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is copied into an immutable list here, so later changes to the
     * caller's list or to a Builder's list never reach this message.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.WebOrderRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    public val record: List<WebOrderRecord> = immutableCopyOf("record", record)

    /**
     * The builder receives the same list reference. Assigning a new list to builder.record leaves
     * this message untouched, and build() copies the list again through the constructor.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebOrderEnvelope) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning it has not been computed yet, so a
        // message whose combined hash is exactly 0 is recomputed on every call. Each step
        // multiplies the running value by 37 and adds the next field, and a null common adds 0.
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
        // An empty record list and a null common are left out, so a default instance prints as
        // "WebOrderEnvelope{}".
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix = "WebOrderEnvelope{", separator = ", ", postfix = "}")
    }

    public fun copy(
        record: List<WebOrderRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): WebOrderEnvelope = WebOrderEnvelope(record, common, unknownFields)

    public class Builder : Message.Builder<WebOrderEnvelope, Builder>() {
        @JvmField
        public var record: List<WebOrderRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        public override fun build(): WebOrderEnvelope = WebOrderEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<WebOrderEnvelope> = object : ProtoAdapter<WebOrderEnvelope>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebOrderEnvelope::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebOrderEnvelope", 
            PROTO_2, 
            null
        ) {
            // This must equal the bytes encode writes. A null common adds nothing, and each record
            // adds its own tag, length prefix and body.
            public override fun encodedSize(`value`: WebOrderEnvelope): Int {
                var size = value.unknownFields.size
                size += WebOrderRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: WebOrderEnvelope): Unit {
                // Output order is all records under tag 1, then common under tag 2 if it is
                // non-null, then the preserved unknown bytes appended verbatim.
                WebOrderRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): WebOrderEnvelope {
                val record = mutableListOf<WebOrderRecord>()
                var common: EnvelopeCommon? = null
                // forEachTag visits every field in the input and returns the bytes of the fields
                // routed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence is appended, so records keep their wire order. A
                        // repeated tag 2 replaces the common read earlier.
                        1 -> record.add(WebOrderRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebOrderEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Applies each nested adapter's redact to every record and to a non-null common, and
            // always clears unknownFields.
            public override fun redact(`value`: WebOrderEnvelope): WebOrderEnvelope = value.copy(
                record = value.record.redactElements(WebOrderRecord.ADAPTER),
                common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
