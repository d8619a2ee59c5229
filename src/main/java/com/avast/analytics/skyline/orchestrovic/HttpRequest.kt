/*
 * Holds the fields of an HTTP request as an immutable proto2 message and converts it to and from
 * the protobuf wire format. Instances come from the constructor, the Builder, copy or
 * ADAPTER.decode, and ADAPTER.encode and encodedSize turn them back into bytes. Those two methods
 * must visit the same tags with the same adapters, or the declared size will not match the written
 * bytes. Tags the decoder does not know are kept as raw bytes in unknownFields. Those bytes take
 * part in equality, hashing and re-encoding, so data from fields this class does not declare
 * survives a decode and encode round trip.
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
 * Every field is nullable, and null means absent. Null fields are skipped when encoding and
 * printing, and decode leaves a field null if its tag never appears in the input.
 */
public class HttpRequest(

    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val method: String? = null,

    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val uri_path: String? = null,

    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val host: String? = null,

    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val referer: String? = null,

    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val user_agent: String? = null,

    @JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val protocol: String? = null,

    @JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val content_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HttpRequest, HttpRequest.Builder>(ADAPTER, unknownFields) {
    
    /**
     * Maps each snake_case property onto the camelCase builder field with the same tag and carries
     * the unknown bytes over, so newBuilder().build() yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.method = method
        builder.uriPath = uri_path
        builder.host = host
        builder.referer = referer
        builder.userAgent = user_agent
        builder.protocol = protocol
        builder.contentType = content_type
        builder.addUnknownFields(unknownFields)
        return builder
    }
    
    /**
     * Unknown bytes are compared before any declared field. Two requests with the same seven
     * strings but different unknown fields are therefore not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpRequest) return false
        val requestIsEquals = other
        if (unknownFields != requestIsEquals.unknownFields) return false
        if (method != requestIsEquals.method) return false
        if (uri_path != requestIsEquals.uri_path) return false
        if (host != requestIsEquals.host) return false
        if (referer != requestIsEquals.referer) return false
        if (user_agent != requestIsEquals.user_agent) return false
        if (protocol != requestIsEquals.protocol) return false
        if (content_type != requestIsEquals.content_type) return false
        return true
    }
    
    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field.
        var result = hashCode
        // Zero doubles as the not-yet-computed marker, so a message whose hash really is 0
        // recomputes it on every call. The fields are immutable, so the computed value never
        // changes.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For a running value r and method "GET", the result is r * 37 +
            // "GET".hashCode(), wrapping silently on Int overflow.
            result = result * 37 + (method?.hashCode() ?: 0)
            result = result * 37 + (uri_path?.hashCode() ?: 0)
            result = result * 37 + (host?.hashCode() ?: 0)
            result = result * 37 + (referer?.hashCode() ?: 0)
            result = result * 37 + (user_agent?.hashCode() ?: 0)
            result = result * 37 + (protocol?.hashCode() ?: 0)
            result = result * 37 + (content_type?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }
    
    /**
     * Only non-null fields are listed, in tag order, and every value goes through sanitize. Method
     * "GET" with host "a" prints HttpRequest{method=GET, host=a}, and an empty message prints
     * HttpRequest{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (method != null) result += """method=${sanitize(method)}"""
        if (uri_path != null) result += """uri_path=${sanitize(uri_path)}"""
        if (host != null) result += """host=${sanitize(host)}"""
        if (referer != null) result += """referer=${sanitize(referer)}"""
        if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
        if (protocol != null) result += """protocol=${sanitize(protocol)}"""
        if (content_type != null) result += """content_type=${sanitize(content_type)}"""
        return result.joinToString(prefix = "HttpRequest{", separator = ", ", postfix = "}")
    }
    
    /**
     * The arguments reach the constructor by position, so their order must match the constructor's
     * parameters or values land in the wrong fields.
     */
    public fun copy(
        method: String? = this.method,
        uri_path: String? = this.uri_path,
        host: String? = this.host,
        referer: String? = this.referer,
        user_agent: String? = this.user_agent,
        protocol: String? = this.protocol,
        content_type: String? = this.content_type,
        unknownFields: ByteString = this.unknownFields
    ): HttpRequest = HttpRequest(method, uri_path, host, referer, user_agent, protocol, content_type,
            unknownFields)
    
    /**
     * Mutable counterpart for assembling a request step by step. All fields start as null, and
     * unknown fields are gathered through the base builder.
     */
    public class Builder : Message.Builder<HttpRequest, Builder>(){
        @JvmField
        public var method: String? = null
        
        @JvmField
        public var uriPath: String? = null
        
        @JvmField
        public var host: String? = null
        
        @JvmField
        public var referer: String? = null
        
        @JvmField
        public var userAgent: String? = null
        
        @JvmField
        public var protocol: String? = null
        
        @JvmField
        public var contentType: String? = null
        
        // Arguments are positional, as in copy, and must line up with the constructor's parameters
        // from method through content_type.
        public override fun build(): HttpRequest = HttpRequest(
                method,
                uriPath,
                host,
                referer,
                userAgent,
                protocol,
                contentType,
                buildUnknownFields()
                )
    }

    public companion object {
        /**
         * Length-delimited adapter with a type URL usable for Any packing. It is declared proto2,
         * so absent fields stay null instead of taking default values.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HttpRequest> = object : ProtoAdapter<HttpRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            HttpRequest::class, 
            "type.googleapis.com/HttpRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: HttpRequest): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for null. For method "GET" it counts one tag byte
                // (field 1, wire type 2), one length byte and three data bytes, for a total of 5.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uri_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.host)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.referer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_agent)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.protocol)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.content_type)
                return size
            }
            
            // Writes tags 1 to 7 in order and skips nulls. The byte total must equal what
            // encodedSize computed for the same value.
            public override fun encode(writer: ProtoWriter, `value`: HttpRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uri_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.referer)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_agent)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.protocol)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.content_type)
                // Unknown bytes are appended after the declared fields exactly as they were read,
                // which keeps unrecognised data intact on re-encode.
                writer.writeBytes(value.unknownFields)
            }
            
            public override fun decode(reader: ProtoReader): HttpRequest {
                var method: String? = null
                var uri_path: String? = null
                var host: String? = null
                var referer: String? = null
                var user_agent: String? = null
                var protocol: String? = null
                var content_type: String? = null
                // forEachTag walks every field in the input and returns the bytes that
                // readUnknownField recorded. If a tag occurs twice, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> method = ProtoAdapter.STRING.decode(reader)
                        2 -> uri_path = ProtoAdapter.STRING.decode(reader)
                        3 -> host = ProtoAdapter.STRING.decode(reader)
                        4 -> referer = ProtoAdapter.STRING.decode(reader)
                        5 -> user_agent = ProtoAdapter.STRING.decode(reader)
                        6 -> protocol = ProtoAdapter.STRING.decode(reader)
                        7 -> content_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag never seen leaves its variable null, so empty input decodes to a request
                // with all seven fields null.
                return HttpRequest(
                        method = method,
                        uri_path = uri_path,
                        host = host,
                        referer = referer,
                        user_agent = user_agent,
                        protocol = protocol,
                        content_type = content_type,
                        unknownFields = unknownFields
                        )
            }
            
            // Only the unknown bytes are dropped. All seven declared fields are kept, because none
            // of them is marked as redacted.
            public override fun redact(`value`: HttpRequest): HttpRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version used when the message is serialized through Java
         * serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
