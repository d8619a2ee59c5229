/*
 * Holds a proto2 message with two optional strings, name under tag 1 and url under tag 2, and
 * keeps any tags it does not recognise as raw bytes so they survive a decode and re-encode. The
 * companion ADAPTER does the wire work. Decoding gathers tags into locals before building one
 * immutable instance. Encoding writes the two fields and then the kept bytes, and encodedSize must
 * add up the same pieces. Builder and copy both derive changed instances and carry the unknown
 * bytes along unless told otherwise.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

class SearchProvider(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchProvider, SearchProvider.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.url = url
        // Copying the unknown bytes lets build() return a message equal to this one, with nothing
        // lost on a round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        name: String? = this.name,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): SearchProvider = SearchProvider(name, url, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchProvider) return false
        // Unknown bytes count toward equality, so two messages with the same name and url but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored value of 0 means not yet computed, so a hash that really comes out as 0 is
        // simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so with both fields null the result is the unknown-bytes hash
            // times 37 times 37.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out entirely, so a message with no fields prints as
        // SearchProvider{}.
        if (name != null) result += """name=${com.squareup.wire.internal.sanitize(name)}"""
        if (url != null) result += """url=${com.squareup.wire.internal.sanitize(url)}"""
        return result.joinToString(prefix = "SearchProvider{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SearchProvider, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var url: String? = null

        override fun build(): SearchProvider = SearchProvider(
            name = name,
            url = url,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchProvider> = object : ProtoAdapter<SearchProvider>(
            FieldEncoding.LENGTH_DELIMITED, 
            SearchProvider::class, 
            "type.googleapis.com/com.avast.analytics.payload.bcu.SearchProvider", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: SearchProvider): Int {
                var size = value.unknownFields.size
                // A null field is never written, so it adds no bytes here.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: SearchProvider) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                // The unknown bytes already hold their own tags and are appended verbatim after
                // the known fields.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): SearchProvider {
                var name: String? = null
                var url: String? = null
                // forEachTag reads until the end of this message and returns the bytes of every
                // tag passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchProvider(
                    name = name,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps name and url and drops only the unknown bytes.
            override fun redact(value: SearchProvider): SearchProvider = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
