/*
 * Wraps a repeated list of RemoteManagementRecord entries and one optional EnvelopeCommon in a
 * proto2 message. ADAPTER handles encoding, decoding and redaction by handing each nested value to
 * that type's own adapter. Decoding gathers records into a mutable list in arrival order and
 * passes it to the constructor, which stores it through immutableCopyOf. Builder and newBuilder
 * move the list, common and the unknown bytes back and forth, and equals, hashCode and toString
 * read the same three parts.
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

class RemoteManagementEnvelope(
    record: List<RemoteManagementRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoteManagementEnvelope, RemoteManagementEnvelope.Builder>(ADAPTER, unknownFields) {

    /**
     * Repeated tag 1: each record is a separate tag-1 entry on the wire, and decode appends them
     * in the order they are read.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.RemoteManagementRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val record: List<RemoteManagementRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoteManagementEnvelope) return false
        // List equality is element by element and depends on order, and unknown bytes also count.
        return unknownFields == other.unknownFields &&
                record == other.record &&
                common == other.common
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means not yet computed; the record list
        // contributes its combined element hash.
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
        // An empty list and a null common are both left out, so an empty envelope prints
        // RemoteManagementEnvelope{}.
        if (record.isNotEmpty()) result += "record=$record"
        if (common != null) result += "common=$common"
        return result.joinToString(prefix = "RemoteManagementEnvelope{", separator = ", ", postfix = "}")
    }

    fun copy(
        record: List<RemoteManagementRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): RemoteManagementEnvelope = RemoteManagementEnvelope(record, common, unknownFields)

    class Builder : Message.Builder<RemoteManagementEnvelope, Builder>() {
        @JvmField
        var common: EnvelopeCommon? = null

        // Defaults to an empty list rather than null, matching the message's own default.
        @JvmField
        var record: List<RemoteManagementRecord> = emptyList()

        override fun build(): RemoteManagementEnvelope {
            return RemoteManagementEnvelope(
                common = common,
                record = record,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RemoteManagementEnvelope> = object : ProtoAdapter<RemoteManagementEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            RemoteManagementEnvelope::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.RemoteManagementEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: RemoteManagementEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes every record with its own tag, and the total must match what
                // encode writes byte for byte.
                size += RemoteManagementRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemoteManagementEnvelope) {
                RemoteManagementRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemoteManagementEnvelope {
                var common: EnvelopeCommon? = null
                // Records accumulate here across the loop, while common keeps the last decoded
                // value if tag 2 appears more than once.
                val record = mutableListOf<RemoteManagementRecord>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> record.add(RemoteManagementRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemoteManagementEnvelope(
                    common = common,
                    record = record,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: RemoteManagementEnvelope): RemoteManagementEnvelope {
                // Redaction reaches into the nested messages: each record is redacted by its own
                // adapter, common is redacted only when present, and the unknown bytes are
                // dropped.
                return value.copy(
                    record = value.record.redactElements(RemoteManagementRecord.ADAPTER),
                    common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
