/*
 * Holds three integer and three string fields as a proto2 message and converts it to and from the
 * wire format through the Wire library. The companion ADAPTER decodes tags into locals and
 * constructs an immutable Response. encode and encodedSize walk the same six fields in tag order.
 * Unrecognized tags survive as raw bytes in unknownFields. Those bytes flow through newBuilder,
 * copy, equals and hashCode and are appended on encode.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All fields are nullable, with null meaning absent. content_type and content_size are unsigned
 * 32-bit on the wire but held as Kotlin Int, so a wire value above 2147483647 reads back negative:
 * 3000000000 becomes -1294967296, and encoding that Int restores 3000000000.
 */
class Response(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val code: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val content_type: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val content_size: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_sha: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val location: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_header: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes, so building the result unchanged yields an
     * equal Response.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.content_type = content_type
        builder.content_size = content_size
        builder.content_sha = content_sha
        builder.location = location
        builder.server_header = server_header
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments default to the current values, so copy(code = 404) keeps the other five fields and
     * the unknown bytes.
     */
    fun copy(
        code: Int? = this.code,
        content_type: Int? = this.content_type,
        content_size: Int? = this.content_size,
        content_sha: String? = this.content_sha,
        location: String? = this.location,
        server_header: String? = this.server_header,
        unknownFields: ByteString = this.unknownFields
    ) = Response(code, content_type, content_size, content_sha, location, server_header,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Response) return false
        // Unknown bytes are compared first, so differing unread tags make two otherwise identical
        // responses unequal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (content_type != other.content_type) return false
        if (content_size != other.content_size) return false
        if (content_sha != other.content_sha) return false
        if (location != other.location) return false
        if (server_header != other.server_header) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not computed. The hash starts from the
     * unknown bytes' hash and folds in each of the six fields as result * 37 + fieldHash, with
     * nulls counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + (content_type?.hashCode() ?: 0)
            result = result * 37 + (content_size?.hashCode() ?: 0)
            result = result * 37 + (content_sha?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (server_header?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Integers print as they are and strings through sanitize; null fields are omitted, so a
     * response with only code = 200 prints Response{code=200}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (code != null) result += """code=$code"""
        if (content_type != null) result += """content_type=$content_type"""
        if (content_size != null) result += """content_size=$content_size"""
        if (content_sha != null) result += """content_sha=${sanitize(content_sha)}"""
        if (location != null) result += """location=${sanitize(location)}"""
        if (server_header != null) result += """server_header=${sanitize(server_header)}"""
        return result.joinToString(", ", "Response{", "}")
    }

    /**
     * Mutable staging object for newBuilder; build() freezes the current values into a new
     * Response along with the collected unknown bytes.
     */
    class Builder : Message.Builder<Response, Builder>() {
        @JvmField
        var code: Int? = null
        @JvmField
        var content_type: Int? = null
        @JvmField
        var content_size: Int? = null
        @JvmField
        var content_sha: String? = null
        @JvmField
        var location: String? = null
        @JvmField
        var server_header: String? = null
        override fun build() =
            Response(code, content_type, content_size, content_sha, location, server_header,
                    buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
            FieldEncoding.LENGTH_DELIMITED,
            Response::class,
            "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Response",
            Syntax.PROTO_2,
            null
        ) {
            // Has to match encode exactly, field for field, plus the length of the unknown bytes.
            override fun encodedSize(value: Response): Int {
                var size = value.unknownFields.size
                // INT32 sign-extends negatives to a ten-byte varint. So code = -1 costs 11 bytes
                // with its key, while code = 200 costs 3: one key byte plus two varint bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
                // UINT32 treats the Int as unsigned, so a negative value takes five varint bytes
                // rather than ten.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.content_type)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.content_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_sha)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.location)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.server_header)
                return size
            }

            // Known fields are written in tag order 1 to 6, and null fields write nothing.
            override fun encode(writer: ProtoWriter, value: Response) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.content_type)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.content_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_sha)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.server_header)
                // The unknown bytes follow the known fields unchanged, so tags this adapter cannot
                // read still reach the next reader.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Response {
                var code: Int? = null
                var content_type: Int? = null
                var content_size: Int? = null
                var content_sha: String? = null
                var location: String? = null
                var server_header: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag gives -1 at the end of this message, ending the loop; a repeated tag
                    // overwrites the earlier value, so the last occurrence wins.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags outside 1 to 6 go to readUnknownField and come back in unknownFields
                    // from endMessageAndGetUnknownFields.
                    when (tag) {
                        1 -> code = ProtoAdapter.INT32.decode(reader)
                        // The unsigned value arrives as an Int and may be negative, as described
                        // for the field.
                        2 -> content_type = ProtoAdapter.UINT32.decode(reader)
                        3 -> content_size = ProtoAdapter.UINT32.decode(reader)
                        4 -> content_sha = ProtoAdapter.STRING.decode(reader)
                        5 -> location = ProtoAdapter.STRING.decode(reader)
                        6 -> server_header = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Takes the token returned by beginMessage above to close this message.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Response(
                    code = code,
                    content_type = content_type,
                    content_size = content_size,
                    content_sha = content_sha,
                    location = location,
                    server_header = server_header,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; all six known fields, including location and
            // content_sha, are kept because none is flagged for redaction.
            override fun redact(value: Response) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for instances serialized through the Serializable Message
         * base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
