/*
 * Pairs an optional domain string with an optional url string as an immutable proto2 Wire message,
 * under tags 1 and 2. The companion ADAPTER encodes the non-null fields followed by the preserved
 * unknown bytes, and decodes them back from any tag order. Builder, newBuilder and copy offer
 * mutable and single-field-change routes, and all of them carry unknownFields along.
 */
package com.avast.analytics.proto.blob.pam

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
 * A domain together with a URL.
 */
class DomainUrl(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val domain: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DomainUrl, DomainUrl.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.domain = domain
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so a pair decoded with extra tags is not equal to one
     * built with the same domain and url.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DomainUrl) return false
        if (unknownFields != other.unknownFields) return false
        if (domain != other.domain) return false
        if (url != other.url) return false
        return true
    }

    /**
     * The hash is cached in the base class after it is first computed. With both fields null it
     * reduces to the unknown bytes' hash times 37 squared, because each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (domain?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Omits null fields, so an instance with only domain = "a" prints as DomainUrl{domain=a}, and
     * an empty instance prints as DomainUrl{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (domain != null) result += """domain=${sanitize(domain)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "DomainUrl{", separator = ", ", postfix = "}")
    }

    fun copy(
        domain: String? = this.domain,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): DomainUrl = DomainUrl(domain, url, unknownFields)

    class Builder : Message.Builder<DomainUrl, Builder>() {
        @JvmField
        public var domain: String? = null

        @JvmField
        public var url: String? = null

        override fun build(): DomainUrl = DomainUrl(
            domain,
            url,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DomainUrl> = object : ProtoAdapter<DomainUrl>(
            FieldEncoding.LENGTH_DELIMITED,
            DomainUrl::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.pam.DomainUrl",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the number of bytes encode produces. A string field costs one tag byte, a
            // varint length and its UTF-8 bytes, so domain = "abc" adds 5 bytes and a null field
            // adds nothing.
            override fun encodedSize(`value`: DomainUrl): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: DomainUrl) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DomainUrl {
                var domain: String? = null
                var url: String? = null
                // Tags other than 1 and 2 are kept as raw bytes so they can be re-encoded, and a
                // repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> domain = ProtoAdapter.STRING.decode(reader)
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DomainUrl(
                    domain = domain,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction only strips the unknown bytes; domain and url are returned unchanged.
            override fun redact(`value`: DomainUrl): DomainUrl = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
