/*
 * Defines a protobuf 2 message with three optional 64-bit integer fields holding timestamps for
 * submission, client system time and scan start, on the Wire runtime. The message is immutable and
 * is changed through copy or through the mutable Builder returned by newBuilder. The companion
 * ADAPTER encodes each non-null field as an INT64 varint with tags 1 to 3, followed by any
 * unknown-field bytes, and decodes the reverse way. Tags it does not know are kept as raw bytes,
 * so newer senders' fields survive a decode and re-encode.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * All three fields are nullable: null means the field was absent on the wire, which is different
 * from an explicit 0.
 */
class Timestamps(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val submit_timestamp: Long? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val clientSystemTime: Long? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val scanStartTime: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamps, Timestamps.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder uses camel-case names, so submit_timestamp maps to submitTimestamp here, and the
     * unknown bytes are copied so that build() keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.submitTimestamp = submit_timestamp
        builder.clientSystemTime = clientSystemTime
        builder.scanStartTime = scanStartTime
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        submit_timestamp: Long? = this.submit_timestamp,
        clientSystemTime: Long? = this.clientSystemTime,
        scanStartTime: Long? = this.scanStartTime,
        unknownFields: ByteString = this.unknownFields
    ): Timestamps = Timestamps(submit_timestamp, clientSystemTime, scanStartTime, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timestamps) return false
        // Unknown fields are compared first, so messages with equal timestamps but different
        // unrecognised data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (submit_timestamp != other.submit_timestamp) return false
        if (clientSystemTime != other.clientSystemTime) return false
        if (scanStartTime != other.scanStartTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty; the combined hash mixes the unknown-field hash with each
        // field's hash in tag order, using 37 as the multiplier and 0 for a null field.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (submit_timestamp?.hashCode() ?: 0)
            result = result * 37 + (clientSystemTime?.hashCode() ?: 0)
            result = result * 37 + (scanStartTime?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so a message with just scanStartTime set prints as
        // Timestamps{scanStartTime=...}.
        if (submit_timestamp != null) result += """submit_timestamp=$submit_timestamp"""
        if (clientSystemTime != null) result += """clientSystemTime=$clientSystemTime"""
        if (scanStartTime != null) result += """scanStartTime=$scanStartTime"""
        return result.joinToString(prefix = "Timestamps{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Timestamps, Builder>() {
        @JvmField
        var submitTimestamp: Long? = null

        @JvmField
        var clientSystemTime: Long? = null

        @JvmField
        var scanStartTime: Long? = null

        /**
         * The builder's unknown fields come from buildUnknownFields, which holds whatever
         * addUnknownFields added, such as those copied by newBuilder.
         */
        override fun build(): Timestamps = Timestamps(submitTimestamp, clientSystemTime,
                scanStartTime, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Timestamps> = object : ProtoAdapter<Timestamps>(
            FieldEncoding.LENGTH_DELIMITED, 
            Timestamps::class, 
            "type.googleapis.com/com.avast.analytics.deviceid.Timestamps", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Timestamps): Int {
                var size = value.unknownFields.size
                // Each non-null field costs a one-byte tag plus its varint: for example a
                // submit_timestamp of 300 adds 1 + 2 = 3 bytes, and a negative value takes a
                // 10-byte varint under INT64 rules.
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.submit_timestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.clientSystemTime)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.scanStartTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Timestamps) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.submit_timestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.clientSystemTime)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.scanStartTime)
                // The unknown bytes go out last, after the three known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Timestamps {
                var submit_timestamp: Long? = null
                var clientSystemTime: Long? = null
                var scanStartTime: Long? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField; if a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> submit_timestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> clientSystemTime = ProtoAdapter.INT64.decode(reader)
                        3 -> scanStartTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Timestamps(
                    submit_timestamp = submit_timestamp,
                    clientSystemTime = clientSystemTime,
                    scanStartTime = scanStartTime,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the three timestamps are kept as they are.
            override fun redact(value: Timestamps): Timestamps = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
