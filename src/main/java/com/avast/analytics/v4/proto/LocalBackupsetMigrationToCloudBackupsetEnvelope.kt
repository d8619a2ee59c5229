/*
 * Holds a proto2 message, built on the Wire runtime, that carries a repeated list of migration
 * records plus an optional common envelope, and keeps unrecognized bytes so they survive a
 * decode/encode round trip. The companion ADAPTER does all the wire work. encodedSize and encode
 * emit field 1, then field 2, then the preserved unknown bytes, and decode rebuilds the three
 * values by tag. newBuilder and Builder.build carry the same three values across, so a changed
 * copy never mutates the original. equals, hashCode and toString all work from those values.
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

class LocalBackupsetMigrationToCloudBackupsetEnvelope(
    record: List<LocalBackupsetMigrationToCloudBackupsetRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalBackupsetMigrationToCloudBackupsetEnvelope, LocalBackupsetMigrationToCloudBackupsetEnvelope.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.LocalBackupsetMigrationToCloudBackupsetRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val record: List<LocalBackupsetMigrationToCloudBackupsetRecord> = immutableCopyOf("record", record)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.record = record
        builder.common = common
        /**
         * Carrying the unknown bytes into the builder means a rebuilt message still re-encodes
         * fields this class does not recognize.
         */
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        record: List<LocalBackupsetMigrationToCloudBackupsetRecord> = this.record,
        common: EnvelopeCommon? = this.common,
        unknownFields: ByteString = this.unknownFields,
    ): LocalBackupsetMigrationToCloudBackupsetEnvelope =
        LocalBackupsetMigrationToCloudBackupsetEnvelope(record, common, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocalBackupsetMigrationToCloudBackupsetEnvelope) return false
        // Unknown bytes count toward equality, so two messages with equal record and common but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (record != other.record) return false
        if (common != other.common) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Values fold in with multiplier 37: with u, r and c as the three part hashes, the
            // result is (u*37 + r)*37 + c, and a null common adds 0.
            result = result * 37 + record.hashCode()
            result = result * 37 + (common?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty record list and a null common are left out, so a default message prints as
        // LocalBackupsetMigrationToCloudBackupsetEnvelope{}.
        if (record.isNotEmpty()) result += """record=$record"""
        if (common != null) result += """common=$common"""
        return result.joinToString(
            prefix = "LocalBackupsetMigrationToCloudBackupsetEnvelope{",
            separator = ", ",
            postfix = "}",
        )
    }

    class Builder : Message.Builder<LocalBackupsetMigrationToCloudBackupsetEnvelope, Builder>() {
        @JvmField
        var record: List<LocalBackupsetMigrationToCloudBackupsetRecord> = emptyList()

        @JvmField
        var common: EnvelopeCommon? = null

        override fun build(): LocalBackupsetMigrationToCloudBackupsetEnvelope =
            LocalBackupsetMigrationToCloudBackupsetEnvelope(record, common, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocalBackupsetMigrationToCloudBackupsetEnvelope> =
            object :
                ProtoAdapter<LocalBackupsetMigrationToCloudBackupsetEnvelope>(
                    FieldEncoding.LENGTH_DELIMITED,
                    LocalBackupsetMigrationToCloudBackupsetEnvelope::class,
                    "type.googleapis.com/com.avast.analytics.v4.proto.LocalBackupsetMigrationToCloudBackupsetEnvelope",
                    Syntax.PROTO_2,
                    null,
                ) {
                override fun encodedSize(value: LocalBackupsetMigrationToCloudBackupsetEnvelope): Int {
                    var size = value.unknownFields.size
                    // The repeated adapter sizes each record with its own tag-1 key and length
                    // prefix, and an empty list adds nothing.
                    size += LocalBackupsetMigrationToCloudBackupsetRecord.ADAPTER.asRepeated()
                            .encodedSizeWithTag(1, value.record)
                    // A null common contributes zero bytes and is not written.
                    size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: LocalBackupsetMigrationToCloudBackupsetEnvelope) {
                    LocalBackupsetMigrationToCloudBackupsetRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
                    EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
                    // Unknown bytes always go last, after the known fields.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): LocalBackupsetMigrationToCloudBackupsetEnvelope {
                    var record = mutableListOf<LocalBackupsetMigrationToCloudBackupsetRecord>()
                    var common: EnvelopeCommon? = null
                    // forEachTag returns the bytes gathered by readUnknownField for tags other
                    // than 1 and 2.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 occurrence appends a record, so records keep their input
                            // order even when they are interleaved with other fields.
                            1 -> record.add(LocalBackupsetMigrationToCloudBackupsetRecord.ADAPTER.decode(reader))
                            // If tag 2 appears more than once, the last value replaces earlier
                            // ones instead of merging with them.
                            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LocalBackupsetMigrationToCloudBackupsetEnvelope(record, common, unknownFields)
                }

                // Redaction delegates to each record's and the common value's own adapter, and it
                // discards all unknown bytes.
                override fun redact(value: LocalBackupsetMigrationToCloudBackupsetEnvelope): LocalBackupsetMigrationToCloudBackupsetEnvelope =
                    value.copy(
                        record = value.record.redactElements(LocalBackupsetMigrationToCloudBackupsetRecord.ADAPTER),
                        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
