/*
 * Holds a list of header strings plus optional status and content strings as an immutable proto2
 * message handled by Wire. Every way of making one, whether the constructor, Builder.build, copy
 * or ADAPTER.decode, ends in the primary constructor, which freezes the headers list. ADAPTER
 * sizes, writes and reads the three tagged fields. Unrecognised tags are kept in unknownFields, so
 * encoding a decoded message writes them back.
 */
package com.avast.analytics.proto.blob.androidhns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class HttpProbeResponse(
    headers: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val status: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HttpProbeResponse, HttpProbeResponse.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val headers: List<String> = immutableCopyOf("headers", headers)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.headers = headers
        builder.status = status
        builder.content = content
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        headers: List<String> = this.headers,
        status: String? = this.status,
        content: String? = this.content,
        unknownFields: ByteString = this.unknownFields
    ): HttpProbeResponse = HttpProbeResponse(headers, status, content, unknownFields)

    /**
     * Equality includes unknownFields, not just headers, status and content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpProbeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (headers != other.headers) return false
        if (status != other.status) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is computed once and cached in the inherited hashCode field, with 0 meaning
        // "not yet computed". The fields never change, so the cache never goes stale.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + headers.hashCode()
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (content?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty headers and non-null strings appear. status = "x" alone gives
     * HttpProbeResponse{status=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (headers.isNotEmpty()) result += """headers=${sanitize(headers)}"""
        if (status != null) result += """status=${sanitize(status)}"""
        if (content != null) result += """content=${sanitize(content)}"""
        return result.joinToString(prefix = "HttpProbeResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<HttpProbeResponse, Builder>() {
        @JvmField
        var headers: List<String> = emptyList()

        @JvmField
        var status: String? = null

        @JvmField
        var content: String? = null

        /**
         * Unknown fields gathered on the builder, such as those copied in by newBuilder, are
         * carried into the new message.
         */
        override fun build(): HttpProbeResponse =
            HttpProbeResponse(headers, status, content, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HttpProbeResponse> = object : ProtoAdapter<HttpProbeResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            HttpProbeResponse::class,
            "type.googleapis.com/com.avast.android.sdk.proto.HttpProbeResponse",
            Syntax.PROTO_2,
            null
        ) {
            // Must match what encode writes, since an enclosing message uses it as the length
            // prefix. Each header is tagged separately, so two one-character headers add (1 + 1 +
            // 1) × 2 = 6, and a null status or content adds 0.
            override fun encodedSize(value: HttpProbeResponse): Int {
                var size = value.unknownFields.size
                size += STRING.asRepeated().encodedSizeWithTag(1, value.headers)
                size += STRING.encodedSizeWithTag(2, value.status)
                size += STRING.encodedSizeWithTag(3, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HttpProbeResponse) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.headers)
                STRING.encodeWithTag(writer, 2, value.status)
                STRING.encodeWithTag(writer, 3, value.content)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HttpProbeResponse {
                var headers = mutableListOf<String>()
                var status: String? = null
                var content: String? = null
                // The token pairs with endMessageAndGetUnknownFields below. nextTag returns -1
                // once this message's bytes are used up.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Every tag 1 adds one header in wire order. A second tag 2 or 3 replaces
                        // the earlier value.
                        1 -> headers.add(STRING.decode(reader))
                        2 -> status = STRING.decode(reader)
                        3 -> content = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HttpProbeResponse(
                    headers,
                    status,
                    content,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only the unknown fields. The headers, status and content are kept as they
            // are.
            override fun redact(value: HttpProbeResponse): HttpProbeResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
