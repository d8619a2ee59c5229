/*
 * Holds a protobuf message with an optional ErrorCode and an optional message string, and converts
 * it to and from the wire format through the companion ADAPTER, which the Message base class is
 * also given. Builder and copy make altered instances of the read-only fields. Bytes for
 * unrecognised tags or enum numbers are kept as unknown fields and emitted again after the known
 * fields.
 */
package com.avast.analytics.proto.blob.ams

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

/**
 * Null for either field means absent, so an instance with both fields null encodes to nothing but
 * its unknown bytes.
 */
class UpdateException(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.ams.ErrorCode#ADAPTER"
    )
    @JvmField
    val error_code: ErrorCode? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val message: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateException, UpdateException.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.errorCode = error_code
        builder.message = message
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateException) return false
        // Unknown bytes are compared too, so equal known fields alone do not make two instances
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (error_code != other.error_code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that comes out as 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (message?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (error_code != null) result += """error_code=$error_code"""
        // Only non-null fields appear, with the message text passed through sanitize, so with both
        // fields null the output is UpdateException{}.
        if (message != null) result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "UpdateException{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(message = "x") changes only message
     * and keeps error_code and the unknown bytes.
     */
    fun copy(
        error_code: ErrorCode? = this.error_code,
        message: String? = this.message,
        unknownFields: ByteString = this.unknownFields
    ): UpdateException = UpdateException(error_code, message, unknownFields)

    class Builder : Message.Builder<UpdateException, Builder>() {
        @JvmField
        var errorCode: ErrorCode? = null

        @JvmField
        var message: String? = null

        override fun build(): UpdateException {
            return UpdateException(
                error_code = errorCode,
                message = message,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UpdateException> = object : ProtoAdapter<UpdateException>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateException::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.ams.UpdateException",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: UpdateException): Int {
                // Each present field adds its key plus payload: a 4-byte message string adds 6
                // (one key byte, one length byte, 4 bytes), and an absent field adds 0.
                var size = value.unknownFields.size
                size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.error_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: UpdateException) {
                ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.error_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                // Unknown bytes are written after both known fields, whatever position they held
                // when decoded.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UpdateException {
                var error_code: ErrorCode? = null
                var message: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An error number the adapter does not know leaves error_code at its prior
                        // value and is stored as an unknown varint under tag 1, so a later encode
                        // still carries it.
                        1 -> try {
                            error_code = ErrorCode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last string read wins.
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateException(
                    error_code = error_code,
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknown fields; error_code and message pass through unchanged.
            override fun redact(`value`: UpdateException): UpdateException = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
