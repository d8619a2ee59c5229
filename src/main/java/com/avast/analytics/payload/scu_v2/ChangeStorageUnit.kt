/*
 * Holds a proto2 message with two optional nested messages, a ChangeRequest under tag 1 and a
 * StorageStats under tag 2, plus any unrecognised fields, and converts it to and from wire bytes
 * through the Wire library. The companion ADAPTER does all the byte work: decode reads tags into
 * locals and builds one immutable instance, encodedSize and encode write it back, and redact
 * strips it. Since the message's fields are read-only, Builder and copy are the two ways to derive
 * a changed instance.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields are null when their tag is absent on the wire, and unknownFields keeps the bytes of
 * any tag other than 1 and 2 so they survive a decode and re-encode.
 */
class ChangeStorageUnit(
    @field:JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu_v2.ChangeRequest#ADAPTER"
    )
    val request: ChangeRequest? = null,
    @field:JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.scu_v2.StorageStats#ADAPTER"
    )
    val storage_stats: StorageStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeStorageUnit, ChangeStorageUnit.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request = request
        builder.storageStats = storage_stats
        // Copying the unknown bytes lets build reproduce them, so newBuilder().build() equals the
        // original.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangeStorageUnit) return false
        // Unknown bytes count toward equality, so two messages with the same request and stats but
        // different unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (storage_stats != other.storage_stats) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a real result of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field hash, with null adding 0, so swapping
            // the two field values changes the result.
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + (storage_stats?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (request != null) result += """request=$request"""
        if (storage_stats != null) result += """storage_stats=$storage_stats"""
        // Null fields are left out, so a message with only request set prints as
        // ChangeStorageUnit{request=...}.
        return result.joinToString(prefix = "ChangeStorageUnit{", separator = ", ", postfix = "}")
    }

    fun copy(
        request: ChangeRequest? = this.request,
        storage_stats: StorageStats? = this.storage_stats,
        unknownFields: ByteString = this.unknownFields
    ): ChangeStorageUnit = ChangeStorageUnit(request, storage_stats, unknownFields)

    class Builder : Message.Builder<ChangeStorageUnit, Builder>() {
        @JvmField
        var request: ChangeRequest? = null

        // Camel-case spelling of storage_stats; newBuilder and build map between the two names.
        @JvmField
        var storageStats: StorageStats? = null

        override fun build(): ChangeStorageUnit = ChangeStorageUnit(request, storageStats, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangeStorageUnit> = object : ProtoAdapter<ChangeStorageUnit>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChangeStorageUnit::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ChangeStorageUnit", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: ChangeStorageUnit): Int {
                var size = value.unknownFields.size
                // A null field has a tagged size of 0, so absent fields add no bytes.
                size += ChangeRequest.ADAPTER.encodedSizeWithTag(1, value.request)
                size += StorageStats.ADAPTER.encodedSizeWithTag(2, value.storage_stats)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChangeStorageUnit) {
                ChangeRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
                StorageStats.ADAPTER.encodeWithTag(writer, 2, value.storage_stats)
                // Unknown bytes go last, after tags 1 and 2, so a decoded message re-encodes with
                // its unrecognised fields moved to the end.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ChangeStorageUnit {
                var request: ChangeRequest? = null
                var storageStats: StorageStats? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> request = ChangeRequest.ADAPTER.decode(reader)
                        2 -> storageStats = StorageStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token from beginMessage and returns the
                // bytes gathered by readUnknownField.
                return ChangeStorageUnit(
                    request = request,
                    storage_stats = storageStats,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both nested messages are redacted through their own adapters, and the unknown bytes
            // are dropped because nothing is known about their content.
            override fun redact(value: ChangeStorageUnit): ChangeStorageUnit = value.copy(
                request = value.request?.let { ChangeRequest.ADAPTER.redact(it) },
                storage_stats = value.storage_stats?.let { StorageStats.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
