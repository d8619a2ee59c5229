/*
 * Wraps one optional 64-bit value, vps, stored under tag 2, as an immutable proto2 message.
 * ADAPTER reads and writes its protobuf bytes, while Builder and copy produce modified instances.
 * Bytes for any other tag, including tag 1, are kept as unknown fields and written back out
 * unchanged after vps.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class UpdatesStats(
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val vps: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatesStats, UpdatesStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.vps = vps
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(vps: Long? = this.vps, unknownFields: ByteString = this.unknownFields): UpdatesStats =
        UpdatesStats(vps, unknownFields)

    /**
     * Unknown bytes are compared before vps, so matching vps values alone do not make two messages
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdatesStats) return false
        if (unknownFields != other.unknownFields) return false
        if (vps != other.vps) return false
        return true
    }

    /**
     * The hash is cached after the first call unless it comes out as 0. With unknown-field hash h
     * and vps 7, the result is h*37+7.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (vps?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null vps is omitted, so an empty message prints as UpdatesStats{}.
        if (vps != null) result += """vps=$vps"""
        return result.joinToString(prefix = "UpdatesStats{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UpdatesStats, Builder>() {
        @JvmField
        var vps: Long? = null

        override fun build(): UpdatesStats = UpdatesStats(
                vps,
                buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdatesStats> = object : ProtoAdapter<UpdatesStats>(
                FieldEncoding.LENGTH_DELIMITED,
                UpdatesStats::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.aone.UpdatesStats",
                Syntax.PROTO_2,
                null
        ) {
            // The size must match what encode writes. A null vps adds nothing, while vps 200 adds
            // one tag byte and a two-byte varint, 3 in total, on top of the unknown bytes.
            override fun encodedSize(value: UpdatesStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.vps)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdatesStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.vps)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UpdatesStats {
                var vps: Long? = null
                // Tags other than 2 go through readUnknownField and end up in the returned bytes.
                // If tag 2 repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> vps = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdatesStats(
                        vps = vps,
                        unknownFields = unknownFields
                )
            }

            // Only unknown bytes are dropped here; vps is not marked redacted, so it stays.
            override fun redact(value: UpdatesStats): UpdatesStats = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
