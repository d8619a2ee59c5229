/*
 * Holds the fields of an HTTP response as an immutable proto2 message and converts it to and from
 * the protobuf wire format. It mixes a 32-bit status, a 64-bit content length and four strings,
 * each read and written with its matching Wire adapter. The constructor, Builder, copy and
 * ADAPTER.decode create instances, and ADAPTER.encode and encodedSize serialise them over the same
 * tags in the same order. Unrecognised tags are preserved as raw bytes that participate in
 * equality, hashing and re-encoding.
 */
package com.avast.analytics.skyline.orchestrovic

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
 * All six fields are nullable, and null means absent. No range check is applied, so any Int status
 * or Long length is accepted as given.
 */
public class HttpResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val status: Int? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val content_type: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val content_length: Long? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val accept_ranges: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val location_redirect: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val content_encoding: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HttpResponse, HttpResponse.Builder>(ADAPTER, unknownFields) {
    
    /**
     * Copies each snake_case property to its camelCase builder field and carries over the unknown
     * bytes, so newBuilder().build() equals the original.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.status = status
        builder.contentType = content_type
        builder.contentLength = content_length
        builder.acceptRanges = accept_ranges
        builder.locationRedirect = location_redirect
        builder.contentEncoding = content_encoding
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, then the six fields in tag order. Int and Long values are
     * compared by value, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpResponse) return false
        val requestIsEquals = other
        if (unknownFields != requestIsEquals.unknownFields) return false
        if (status != requestIsEquals.status) return false
        if (content_type != requestIsEquals.content_type) return false
        if (content_length != requestIsEquals.content_length) return false
        if (accept_ranges != requestIsEquals.accept_ranges) return false
        if (location_redirect != requestIsEquals.location_redirect) return false
        if (content_encoding != requestIsEquals.content_encoding) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field.
        var result = hashCode
        // Zero marks the hash as not yet computed, so a response whose hash is truly 0 recomputes
        // it on every call with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Int's hash is its own value, so status 200 contributes result * 37 + 200. Long's
            // hash folds its high and low 32 bits together before it is added the same way.
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (content_type?.hashCode() ?: 0)
            result = result * 37 + (content_length?.hashCode() ?: 0)
            result = result * 37 + (accept_ranges?.hashCode() ?: 0)
            result = result * 37 + (location_redirect?.hashCode() ?: 0)
            result = result * 37 + (content_encoding?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Numbers are printed as they are, strings go through sanitize, and null fields are left out.
     * Status 200 with content_length 5 prints HttpResponse{status=200, content_length=5}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (status != null) result += """status=$status"""
        if (content_type != null) result += """content_type=${sanitize(content_type)}"""
        if (content_length != null) result += """content_length=$content_length"""
        if (accept_ranges != null) result += """accept_ranges=${sanitize(accept_ranges)}"""
        if (location_redirect != null) result += """location_redirect=${sanitize(location_redirect)}"""
        if (content_encoding != null) result += """content_encoding=${sanitize(content_encoding)}"""
        return result.joinToString(prefix = "HttpResponse{", separator = ", ", postfix = "}")
    }

    /**
     * The arguments are passed to the constructor by position, so this parameter order must match
     * the constructor's.
     */
    public fun copy(
        status: Int? = this.status,
        content_type: String? = this.content_type,
        content_length: Long? = this.content_length,
        accept_ranges: String? = this.accept_ranges,
        location_redirect: String? = this.location_redirect,
        content_encoding: String? = this.content_encoding,
        unknownFields: ByteString = this.unknownFields
    ): HttpResponse = HttpResponse(status, content_type, content_length, accept_ranges, location_redirect,
            content_encoding, unknownFields)

    /**
     * Mutable builder whose fields start as null. build passes them positionally together with the
     * unknown fields gathered by the base builder.
     */
    public class Builder : Message.Builder<HttpResponse, Builder>(){
        @JvmField
        public var status: Int? = null

        @JvmField
        public var contentType: String? = null

        @JvmField
        public var contentLength: Long? = null

        @JvmField
        public var acceptRanges: String? = null

        @JvmField
        public var locationRedirect: String? = null

        @JvmField
        public var contentEncoding: String? = null

        public override fun build(): HttpResponse = HttpResponse(
            status,
            contentType,
            contentLength,
            acceptRanges,
            locationRedirect,
            contentEncoding,
            buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Length-delimited proto2 adapter with a type URL for Any packing. Absent fields decode as
         * null rather than as 0 or an empty string.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HttpResponse> = object : ProtoAdapter<HttpResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            HttpResponse::class,
            "type.googleapis.com/HttpResponse",
            Syntax.PROTO_2,
            null
        ) {
            public override fun encodedSize(`value`: HttpResponse): Int {
                var size = value.unknownFields.size
                // Status 200 costs 3 bytes: one tag byte and two varint bytes, because 200 exceeds
                // 127. A negative status costs ten varint bytes, because INT32 sign-extends
                // negative values to 64 bits.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_type)
                // content_length 1024 also costs 3 bytes: one tag byte (field 3, varint) and two
                // varint bytes. A null length adds 0.
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.content_length)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.accept_ranges)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.location_redirect)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.content_encoding)
                return size
            }

            // Writes the fields in the same tag order and with the same adapters as encodedSize,
            // then appends the unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, `value`: HttpResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.content_length)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.accept_ranges)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location_redirect)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content_encoding)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): HttpResponse {
                var status: Int? = null
                var content_type: String? = null
                var content_length: Long? = null
                var accept_ranges: String? = null
                var location_redirect: String? = null
                var content_encoding: String? = null
                // Each known tag is decoded with its own adapter, and a repeated tag keeps its
                // last value. Any other tag is recorded by readUnknownField, and forEachTag
                // returns those recorded bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> status = ProtoAdapter.INT32.decode(reader)
                        2 -> content_type = ProtoAdapter.STRING.decode(reader)
                        3 -> content_length = ProtoAdapter.INT64.decode(reader)
                        4 -> accept_ranges = ProtoAdapter.STRING.decode(reader)
                        5 -> location_redirect = ProtoAdapter.STRING.decode(reader)
                        6 -> content_encoding = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags missing from the input leave their field null, so decoding empty input
                // yields a response with every field null.
                return HttpResponse(
                    status = status,
                    content_type = content_type,
                    content_length = content_length,
                    accept_ranges = accept_ranges,
                    location_redirect = location_redirect,
                    content_encoding = content_encoding,
                    unknownFields = unknownFields
                )
            }
            // Clears only the unknown bytes and keeps every declared field, since none is marked
            // as redacted.
            public override fun redact(`value`: HttpResponse): HttpResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version number used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
