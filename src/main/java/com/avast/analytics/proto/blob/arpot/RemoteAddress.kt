/*
 * Holds an optional URL string and an optional IP string as an immutable proto2 message. It comes
 * with a Builder for step-by-step construction and a companion ADAPTER that converts it to and
 * from protobuf bytes. Decoding fills tags 1 and 2 and keeps every other tag as raw unknownFields
 * bytes, which encoding writes back, so unrecognised data survives a round trip. newBuilder, copy,
 * Builder.build and redact all go through the same constructor, so equality and hashing always
 * cover both fields plus the unknown bytes.
 */
package com.avast.analytics.proto.blob.arpot

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RemoteAddress(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoteAddress, RemoteAddress.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.ip = ip
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoteAddress) return false
        // Unknown bytes take part in equality, so two messages with the same url and ip but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (ip != other.ip) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means "not yet computed". A message whose
        // real hash is 0 is recomputed on every call, which is harmless because the fields never
        // change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (ip?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field set prints as RemoteAddress{}.
        if (url != null) result += """url=${sanitize(url)}"""
        if (ip != null) result += """ip=${sanitize(ip)}"""
        return result.joinToString(prefix = "RemoteAddress{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(ip = null) keeps url and the
     * unknown bytes.
     */
    fun copy(
        url: String? = this.url,
        ip: String? = this.ip,
        unknownFields: ByteString = this.unknownFields
    ): RemoteAddress = RemoteAddress(url, ip, unknownFields)

    class Builder : Message.Builder<RemoteAddress, Builder>() {
        var url: String? = null

        var ip: String? = null

        // buildUnknownFields returns whatever was passed to addUnknownFields, for example by
        // newBuilder, or an empty ByteString if nothing was added.
        override fun build(): RemoteAddress =
            RemoteAddress(
                url = url,
                ip = ip,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoteAddress> = object : ProtoAdapter<RemoteAddress>(
            FieldEncoding.LENGTH_DELIMITED,
            RemoteAddress::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.arpot.RemoteAddress",
            Syntax.PROTO_2,
            null
        ) {
            // A null field adds nothing, because Wire skips null values for both size and
            // encoding. This keeps the size in step with what encode writes.
            override fun encodedSize(`value`: RemoteAddress): Int =
                (ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip) + value.unknownFields.size)

            override fun encode(writer: ProtoWriter, `value`: RemoteAddress) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
                // Unknown bytes are appended after the known tags, so the output's tag order can
                // differ from the input's.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemoteAddress {
                var url: String? = null
                var ip: String? = null
                // If tag 1 or 2 appears more than once, each later value overwrites the earlier
                // one, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> ip = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemoteAddress(
                    url = url,
                    ip = ip,
                    unknownFields = unknownFields
                )
            }

            // Clears both fields and the unknown bytes, so the result always encodes to zero
            // bytes.
            override fun redact(`value`: RemoteAddress): RemoteAddress = value.copy(
                url = null,
                ip = null,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
