/*
 * Wraps a list of BreachGuardDbrsRecord messages and an optional EnvelopeCommon into one proto2
 * message and serialises it with Wire. Encoding writes each record under tag 1, then common under
 * tag 2, then any kept unknown bytes. Decoding rebuilds the list in arrival order. Builder,
 * newBuilder and copy produce new instances. Redaction is passed to the nested adapters, so each
 * record and the common part are cleaned by their own rules.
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

/**
 * record is a plain constructor parameter because the property below stores a frozen copy of it.
 * common is null when tag 2 is absent.
 */
class BreachGuardDbrsEnvelope(
    record: List<BreachGuardDbrsRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachGuardDbrsEnvelope, BreachGuardDbrsEnvelope.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.BreachGuardDbrsRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf separates the stored list from the caller's list, so later changes to the
     * passed list do not alter this message.
     */
    @JvmField
    val record: List<BreachGuardDbrsRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<BreachGuardDbrsRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields
    ): BreachGuardDbrsEnvelope = BreachGuardDbrsEnvelope(record, common, unknownFields)

    /**
     * Records are compared element by element in order, so the same records in a different order
     * make two envelopes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BreachGuardDbrsEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    /**
     * Cached in the same way as other messages. Under the List hash contract, an empty record list
     * contributes 1 rather than 0, and a null common adds 0.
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

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, just as the encoder writes nothing for it.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(
            separator = ", ",
            prefix = "BreachGuardDbrsEnvelope{",
            postfix = "}"
        )
    }

    class Builder : Message.Builder<BreachGuardDbrsEnvelope, Builder>() {
        @JvmField
        var record: List<BreachGuardDbrsRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): BreachGuardDbrsEnvelope = BreachGuardDbrsEnvelope(
            record = record,
            common = common,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BreachGuardDbrsEnvelope> = object :
            ProtoAdapter<BreachGuardDbrsEnvelope>(
          FieldEncoding.LENGTH_DELIMITED, 
          BreachGuardDbrsEnvelope::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardDbrsEnvelope", 
          Syntax.PROTO_2, 
          null
        ) {
            override fun encodedSize(value: BreachGuardDbrsEnvelope): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each record as its own tag-1 entry with a length prefix. An
                // empty list adds 0.
                size += BreachGuardDbrsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
                size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: BreachGuardDbrsEnvelope) {
                BreachGuardDbrsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BreachGuardDbrsEnvelope {
                val record = mutableListOf<BreachGuardDbrsRecord>()
                var common: EnvelopeCommon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one record, which keeps the wire order. A
                        // repeated tag 2 replaces any earlier common.
                        1 -> record.add(BreachGuardDbrsRecord.ADAPTER.decode(reader))
                        2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BreachGuardDbrsEnvelope(
                    record = record,
                    common = common,
                    unknownFields = unknownFields
                )
            }

            // Nested values are redacted through their own adapters, so any redaction rules in
            // BreachGuardDbrsRecord or EnvelopeCommon apply here as well. A null common stays
            // null, and the unknown bytes are dropped.
            override fun redact(value: BreachGuardDbrsEnvelope): BreachGuardDbrsEnvelope = value.copy(
                record = value.record.redactElements(BreachGuardDbrsRecord.ADAPTER),
                common = value.common?.let { EnvelopeCommon.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
