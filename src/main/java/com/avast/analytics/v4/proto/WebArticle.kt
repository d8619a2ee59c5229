/*
 * Defines an immutable protocol buffer message with four optional text fields, tagged 1 to 4, plus
 * the adapter that sizes, writes and reads it in the binary wire format. The companion ADAPTER is
 * passed to the Message base class and is the one place where tag numbers are tied to fields, so
 * encodedSize, encode and decode must agree on them. Builder mirrors the fields as mutable values,
 * except that reader_type is held as readerType; newBuilder and build translate between the two
 * names.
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
import okio.ByteString

/**
 * Any tag outside 1 to 4 that is read during decode is kept as raw bytes in unknownFields instead
 * of being dropped.
 */
class WebArticle(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val depth: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val reader_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebArticle, WebArticle.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.url = url
        builder.depth = depth
        // The property reader_type maps to the builder field readerType, so renaming either side
        // means changing this line, build and decode together.
        builder.readerType = reader_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        id: String? = this.id,
        url: String? = this.url,
        depth: String? = this.depth,
        reader_type: String? = this.reader_type,
        unknownFields: ByteString = this.unknownFields
    ): WebArticle = WebArticle(
        id = id,
        url = url,
        depth = depth,
        reader_type = reader_type,
        unknownFields = unknownFields
    )

    /**
     * Equality includes the unknown field bytes, which are checked first, and then each declared
     * field in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebArticle) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (depth != other.depth) return false
        if (reader_type != other.reader_type) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, where 0 marks not yet computed. For example, with
     * unknown bytes hashing to 1 and id hashing to 2, the first mixing step gives 1*37+2 = 39.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (depth?.hashCode() ?: 0)
            result = result * 37 + (reader_type?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are skipped, and the last key printed is reader_type, the property name, not
        // the builder's readerType.
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (depth != null) result += """depth=${sanitize(depth)}"""
        if (reader_type != null) result += """reader_type=${sanitize(reader_type)}"""
        return result.joinToString(prefix = "WebArticle{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WebArticle, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var depth: String? = null

        /**
         * This field is in camel case, unlike the message property reader_type that it feeds in
         * build.
         */
        @JvmField
        var readerType: String? = null

        override fun build(): WebArticle = WebArticle(
            id = id,
            url = url,
            depth = depth,
            reader_type = readerType,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebArticle> = object : ProtoAdapter<WebArticle>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebArticle::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebArticle", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: WebArticle): Int {
                // The size starts from the unknown bytes, which encode writes after the four
                // declared tags, so both methods cover exactly the same bytes.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.depth)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reader_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WebArticle) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.depth)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reader_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebArticle {
                var id: String? = null
                var url: String? = null
                var depth: String? = null
                var readerType: String? = null
                // Values land in locals first because the message is immutable and can only be
                // built once all tags have been read; a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> url = ProtoAdapter.STRING.decode(reader)
                    3 -> depth = ProtoAdapter.STRING.decode(reader)
                    4 -> readerType = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return WebArticle(
                    id = id,
                    url = url,
                    depth = depth,
                    reader_type = readerType,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are removed; id, url, depth and reader_type pass through
            // unchanged.
            override fun redact(value: WebArticle): WebArticle = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialVersionUID keeps Java serialization of the message from depending on a
         * computed class hash.
         */
        private const val serialVersionUID: Long = 0L
    }
}
