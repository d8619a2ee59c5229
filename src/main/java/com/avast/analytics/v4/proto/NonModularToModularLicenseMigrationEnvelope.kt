/*
 * Wraps a list of license migration records, together with shared envelope metadata, into one
 * proto2 message, and the companion ADAPTER converts it to and from bytes. Building through the
 * constructor, Builder, copy or decode always ends in the constructor, which freezes the record
 * list. encodedSize and encode visit tag 1, then tag 2, then the unknown bytes, so they must stay
 * in step. Unrecognized tags survive decoding in unknownFields and are written back on encode.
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
import kotlin.jvm.JvmField
import okio.ByteString

class NonModularToModularLicenseMigrationEnvelope(
    record: List<NonModularToModularLicenseMigrationRecord> = emptyList(),
    common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NonModularToModularLicenseMigrationEnvelope, NonModularToModularLicenseMigrationEnvelope.Builder>(ADAPTER, unknownFields)
        {
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.NonModularToModularLicenseMigrationRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * An immutable copy is taken at construction; each record is a nested message under tag 1,
     * with one entry for each occurrence in the input.
     */
    val record: List<NonModularToModularLicenseMigrationRecord> = immutableCopyOf("record", record)

    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    /**
     * Null when tag 2 is absent; if tag 2 appears more than once, the decoder keeps the last one.
     */
    val common: EnvelopeCommon? = common

    /**
     * Copies the field values and unknown fields into a new Builder, so building it unchanged
     * gives an equal envelope.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        record: List<NonModularToModularLicenseMigrationRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): NonModularToModularLicenseMigrationEnvelope =
        NonModularToModularLicenseMigrationEnvelope(
            record,
            common,
            unknownFields
        )

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NonModularToModularLicenseMigrationEnvelope) return false
        // Unknown fields take part in equality, so two envelopes with the same records and common
        // block still differ if one carried extra unrecognized tags.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in Message's hashCode field, where 0 means not computed, so an envelope whose
        // real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An envelope with no records and no common block prints as
        // NonModularToModularLicenseMigrationEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(prefix =
                "NonModularToModularLicenseMigrationEnvelope{", separator = ", ", postfix = "}")
    }

    public class Builder :
        Message.Builder<NonModularToModularLicenseMigrationEnvelope, Builder>() {
        @JvmField
        public var record: List<NonModularToModularLicenseMigrationRecord> = emptyList()

        @JvmField
        public var common: EnvelopeCommon? = null

        /**
         * The constructor copies the builder's list, so changing the builder afterwards does not
         * alter an envelope already built.
         */
        public override fun build(): NonModularToModularLicenseMigrationEnvelope =
            NonModularToModularLicenseMigrationEnvelope(
                record = record,
                common = common,
                unknownFields = buildUnknownFields()
            )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NonModularToModularLicenseMigrationEnvelope> =
            object : ProtoAdapter<NonModularToModularLicenseMigrationEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                NonModularToModularLicenseMigrationEnvelope::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularLicenseMigrationEnvelope",
                Syntax.PROTO_2,
                null
            ) {
                // Adds the unknown bytes to each record's tagged, length-prefixed size; a null
                // common adds 0.
                public override fun encodedSize(value:
                        NonModularToModularLicenseMigrationEnvelope): Int {
                    var size = value.unknownFields.size
                    size += NonModularToModularLicenseMigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
                            value.record)
                    size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                    return size
                }

                public override fun encode(writer: ProtoWriter,
                        value: NonModularToModularLicenseMigrationEnvelope) {
                    NonModularToModularLicenseMigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                            value.record)
                    EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                    // Unknown fields go last, after both known fields, matching the order that
                    // encodedSize counts.
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader):
                        NonModularToModularLicenseMigrationEnvelope {
                    val record = mutableListOf<NonModularToModularLicenseMigrationRecord>()
                    var common: EnvelopeCommon? = null
                    // Collects tag-1 records in the order they arrive; any tag other than 1 or 2
                    // is read into the unknownFields bytes that are returned.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> record.add(NonModularToModularLicenseMigrationRecord.ADAPTER.decode(reader))
                            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return NonModularToModularLicenseMigrationEnvelope(
                        record = record,
                        common = common,
                        unknownFields = unknownFields
                    )
                }

                // Both nested parts are redacted: every record goes through its adapter, and
                // common is redacted only when it is non-null. Unknown fields are dropped.
                public override fun redact(value:
                        NonModularToModularLicenseMigrationEnvelope):
                        NonModularToModularLicenseMigrationEnvelope = value.copy(
                    record = value.record.redactElements(NonModularToModularLicenseMigrationRecord.ADAPTER),
                    common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixes the serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
