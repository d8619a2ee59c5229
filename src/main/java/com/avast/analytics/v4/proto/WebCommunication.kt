/*
 * Represents one protobuf message with four optional text fields: code, message, type and
 * description, on tags 1 to 4. It also keeps the raw bytes of any tag it does not recognise.
 * Instances are immutable; changes go through copy, or through newBuilder and then
 * Builder.build(). The companion ADAPTER converts instances to and from the wire format:
 * encodedSize and encode walk the tags in the same order, and decode accepts tags in any order.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class WebCommunication(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val code: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val message: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebCommunication, WebCommunication.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries every field and the retained unknown bytes into the builder, so calling build()
     * without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.message = message
        builder.type = type
        builder.description = description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebCommunication) return false
        // Unknown bytes count toward equality, so two messages with the same four strings but
        // different unrecognised wire fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (type != other.type) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the value cached in the Message base class, where 0 means not yet computed,
        // so a result that is itself 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0; e.g.
            // an unknown-bytes hash of 0 and only code set with hash 5 gives 5, 185, 6845, 253265.
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with nothing set prints as
        // WebCommunication{}.
        if (code != null) result += """code=${sanitize(code)}"""
        if (message != null) result += """message=${sanitize(message)}"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        return result.joinToString(prefix = "WebCommunication{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(type = null) keeps the other three
     * fields and the unknown bytes.
     */
    fun copy(
        code: String? = this.code,
        message: String? = this.message,
        type: String? = this.type,
        description: String? = this.description,
        unknownFields: ByteString = this.unknownFields
    ): WebCommunication = WebCommunication(code, message, type, description, unknownFields)

    class Builder : Message.Builder<WebCommunication, Builder>() {
        @JvmField
        var code: String? = null

        @JvmField
        var message: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var description: String? = null

        override fun build(): WebCommunication = WebCommunication(
            code = code,
            message = message,
            type = type,
            description = description,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebCommunication> = object : ProtoAdapter<WebCommunication>(
            FieldEncoding.LENGTH_DELIMITED,
            WebCommunication::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebCommunication",
            Syntax.PROTO_2,
            null
        ) {
            // Must count exactly the bytes that encode writes, since this size becomes the length
            // prefix when the message is nested. A null field adds 0, and code = "ab" adds 4: one
            // key byte, one length byte and two UTF-8 bytes.
            override fun encodedSize(`value`: WebCommunication): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebCommunication) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                // Unknown bytes are written after the known tags, so a message that is decoded and
                // then re-encoded keeps the fields it did not understand.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebCommunication {
                var code: String? = null
                var message: String? = null
                var type: String? = null
                var description: String? = null
                // forEachTag reads fields until the message ends and returns the bytes gathered by
                // readUnknownField; if a known tag appears twice, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> code = ProtoAdapter.STRING.decode(reader)
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebCommunication(
                    code = code,
                    message = message,
                    type = type,
                    description = description,
                    unknownFields = unknownFields
                )
            }

            // No string field is redacted, so only the retained unknown bytes are removed.
            override fun redact(`value`: WebCommunication): WebCommunication = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
