/*
 * Holds a protobuf message with an optional byte payload and an optional 64-bit integer, plus Wire
 * support for building, comparing, printing and converting it to and from bytes. Instances are
 * immutable, and newBuilder() or copy() produce altered versions. The companion ADAPTER's
 * encodedSize, encode and decode move values between the object and the wire, keeping unrecognised
 * tags as unknownFields so they survive re-encoding.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both fields are nullable under proto2 presence: null means absent, and nothing is written for
 * it.
 */
class Ping(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val blob: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val created_timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Ping, Ping.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.blob = blob
        builder.created_timestamp = created_timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, and blob is compared by byte content rather than by
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ping) return false
        if (unknownFields != other.unknownFields) return false
        if (blob != other.blob) return false
        if (created_timestamp != other.created_timestamp) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 marks a value not yet computed. Absent
     * fields contribute 0 before each multiply-by-37 step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + blob.hashCode()
            result = result * 37 + created_timestamp.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * blob prints through ByteString's own toString. Absent fields are left out, so an empty
     * message prints Ping{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (blob != null) result += """blob=$blob"""
        if (created_timestamp != null) result += """created_timestamp=$created_timestamp"""
        return result.joinToString(prefix = "Ping{", separator = ", ", postfix = "}")
    }

    fun copy(
        blob: ByteString? = this.blob,
        created_timestamp: Long? = this.created_timestamp,
        unknownFields: ByteString = this.unknownFields,
    ): Ping = Ping(blob, created_timestamp, unknownFields)

    /**
     * Mutable form filled by newBuilder(); build() combines its fields with buildUnknownFields().
     */
    class Builder : Message.Builder<Ping, Builder>() {
        @JvmField
        var blob: ByteString? = null

        @JvmField
        var created_timestamp: Long? = null

        override fun build(): Ping = Ping(blob, created_timestamp, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Ping> = object : ProtoAdapter<Ping>(
            FieldEncoding.LENGTH_DELIMITED, Ping::class, "type.googleapis.com/Ping",
            Syntax.PROTO_2, null
        ) {
            // Must match encode byte for byte. A 5-byte blob costs 1 tag byte, 1 length byte and 5
            // data bytes, 7 in all. A created_timestamp of 1000 costs 1 tag byte and 2 varint
            // bytes, 3 in all. Together they give 10 when there are no unknown fields.
            override fun encodedSize(value: Ping): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.blob)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.created_timestamp)
                return size
            }

            // Writes tag 1, then tag 2, then appends the retained unknown bytes, the same order
            // that encodedSize counts.
            override fun encode(writer: ProtoWriter, value: Ping) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created_timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // Loops until nextTag() returns -1. A repeated tag keeps its last value, and other
            // tags are kept through readUnknownField and returned by
            // endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): Ping {
                var blob: ByteString? = null
                var created_timestamp: Long? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> blob = ProtoAdapter.BYTES.decode(reader)
                        2 -> created_timestamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Ping(
                    blob = blob,
                    created_timestamp = created_timestamp,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only the unknown fields. blob and created_timestamp carry no redaction mark
            // and are kept.
            override fun redact(value: Ping): Ping = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed version id used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
