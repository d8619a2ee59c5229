/*
 * Wraps one optional string, tracking_screen_name in field 1, as a proto2 message with a binary
 * adapter that keeps unrecognised fields as raw bytes for re-encoding. Messages are immutable:
 * copy gives a changed instance, and newBuilder gives a mutable Builder whose build makes a new
 * message. The companion ADAPTER is passed to the Message base and handles sizing, writing,
 * reading and redaction.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ScreenImpression(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val tracking_screen_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenImpression, ScreenImpression.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over the string and the unknown bytes, so an unchanged build yields an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tracking_screen_name = tracking_screen_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(tracking_screen_name: String? = this.tracking_screen_name, unknownFields: ByteString =
            this.unknownFields): ScreenImpression = ScreenImpression(tracking_screen_name,
            unknownFields)

    /**
     * Two messages with the same string still differ if their retained unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenImpression) return false
        if (unknownFields != other.unknownFields) return false
        if (tracking_screen_name != other.tracking_screen_name) return false
        return true
    }

    /**
     * The value is cached in the base class field with 0 as the not-computed marker, so a true
     * hash of 0 is recomputed on each call. It equals u * 37 + s, with a null string counting as
     * 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (tracking_screen_name?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The string passes through sanitize; when it is null the output is ScreenImpression{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tracking_screen_name != null) result += """tracking_screen_name=${sanitize(tracking_screen_name)}"""
        return result.joinToString(prefix = "ScreenImpression{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScreenImpression, Builder>() {
        @JvmField
        var tracking_screen_name: String? = null

        override fun build(): ScreenImpression = ScreenImpression(
            tracking_screen_name = tracking_screen_name,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenImpression> = object : ProtoAdapter<ScreenImpression>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScreenImpression::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.ScreenImpression", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null string adds nothing. The string "home" adds a tag byte, a length byte and
            // four data bytes, which is 6.
            override fun encodedSize(`value`: ScreenImpression): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tracking_screen_name)
                return size
            }

            // Unknown bytes are written after the known field, which matches the size that
            // encodedSize reports.
            override fun encode(writer: ProtoWriter, `value`: ScreenImpression) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tracking_screen_name)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag 1 leaves the last string read. Every other tag is kept in the unknown
            // bytes instead of being discarded.
            override fun decode(reader: ProtoReader): ScreenImpression {
                var tracking_screen_name: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> tracking_screen_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScreenImpression(
                    tracking_screen_name = tracking_screen_name,
                    unknownFields = unknownFields
                )
            }

            // The string is not marked for redaction, so it stays and only the unknown bytes are
            // emptied.
            override fun redact(`value`: ScreenImpression): ScreenImpression = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
