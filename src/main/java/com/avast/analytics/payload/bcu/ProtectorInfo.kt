/*
 * Holds a proto2 message with two optional string fields, tags 1 and 2, and converts it to and
 * from bytes through ADAPTER, which the Message base class receives in the constructor. Decoding
 * keeps any tag it does not know as unknownFields. Encoding writes those bytes back after the
 * known fields, and equals, hashCode, newBuilder and copy all carry them along. Builder is the
 * mutable path: newBuilder fills it from an instance, and build creates a new one.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class ProtectorInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "data"
    )
    @JvmField
    val data_: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtectorInfo, ProtectorInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so calling build() on an unchanged builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sha256 = sha256
        builder.data_ = data_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so two messages with the same strings but different
     * unread tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtectorInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (sha256 != other.sha256) return false
        if (data_ != other.data_) return false
        return true
    }

    /**
     * Caches the result in the base class's hashCode field, where 0 means not yet computed, so a
     * combined value of 0 is recomputed on every call; a null field adds 0 after the multiply by
     * 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (data_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with only sha256 set prints as
     * ProtectorInfo{sha256=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        if (data_ != null) result += """data_=${sanitize(data_)}"""
        return result.joinToString(prefix = "ProtectorInfo{", separator = ", ", postfix = "}")
    }

    /**
     * The parameter is named data, after the declared wire name of tag 2, but it fills data_.
     */
    fun copy(
        sha256: String? = this.sha256,
        data: String? = this.data_,
        unknownFields: ByteString = this.unknownFields
    ): ProtectorInfo = ProtectorInfo(sha256, data, unknownFields)

    class Builder : Message.Builder<ProtectorInfo, Builder>() {
        @JvmField
        var sha256: String? = null

        @JvmField
        var data_: String? = null

        override fun build(): ProtectorInfo = ProtectorInfo(
            sha256 = sha256,
            data_ = data_,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtectorInfo> = object : ProtoAdapter<ProtectorInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ProtectorInfo::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.ProtectorInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must match encode byte for byte; a null field adds 0, and a 64-character ASCII
            // sha256 adds 66 bytes: one key byte, one length byte and 64 content bytes.
            override fun encodedSize(`value`: ProtectorInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ProtectorInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ProtectorInfo {
                var sha256: String? = null
                var data: String? = null
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField; a repeated tag 1 or 2 keeps the later value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sha256 = ProtoAdapter.STRING.decode(reader)
                        2 -> data = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProtectorInfo(
                    sha256 = sha256,
                    data_ = data,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; neither string is marked redacted, so both stay.
            override fun redact(`value`: ProtectorInfo): ProtectorInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
