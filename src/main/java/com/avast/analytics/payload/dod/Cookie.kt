/*
 * Holds one cookie record as an immutable protobuf message and converts it to and from the proto2
 * wire format through the Wire library. Every field is optional: null means the field is absent,
 * and the companion ADAPTER skips it when measuring and writing. Decoding goes through
 * ADAPTER.decode, which fills locals tag by tag and then calls the constructor; newBuilder's
 * Builder.build and copy end at the same constructor and pass arguments by position, so the
 * parameter order must stay in step with them. Tags the adapter does not know are kept as raw
 * bytes in unknownFields and written back after the known fields.
 */
package com.avast.analytics.payload.dod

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
 * The tag numbers in the WireField annotations are the field numbers on the wire and must agree
 * with those used in ADAPTER; changing one stops already encoded data from reading back into the
 * same field.
 */
class Cookie(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val path: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val expires: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val http_only: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val secure: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val same_site: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val comment: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Cookie, Cookie.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so edits on the
     * builder never change this instance, and build() with no edits yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.value = value
        builder.domain = domain
        builder.path = path
        builder.expires = expires
        builder.http_only = http_only
        builder.secure = secure
        builder.same_site = same_site
        builder.comment = comment
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(secure = true) changes only that flag
     * and keeps the other fields and the unknown bytes; passing null clears a field.
     */
    fun copy(
        name: String? = this.name,
        value: String? = this.value,
        domain: String? = this.domain,
        path: String? = this.path,
        expires: String? = this.expires,
        http_only: Boolean? = this.http_only,
        secure: Boolean? = this.secure,
        same_site: String? = this.same_site,
        comment: String? = this.comment,
        unknownFields: ByteString = this.unknownFields
    ): Cookie = Cookie(name, value, domain, path, expires, http_only, secure, same_site, comment, unknownFields)

    /**
     * Compares the unknown bytes before the fields, so two cookies with the same known fields but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Cookie) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (domain != other.domain) return false
        if (path != other.path) return false
        if (expires != other.expires) return false
        if (http_only != other.http_only) return false
        if (secure != other.secure) return false
        if (same_site != other.same_site) return false
        if (comment != other.comment) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed; a cookie
     * whose values happen to hash to 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            result = result * 37 + (domain?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (expires?.hashCode() ?: 0)
            result = result * 37 + (http_only?.hashCode() ?: 0)
            result = result * 37 + (secure?.hashCode() ?: 0)
            result = result * 37 + (same_site?.hashCode() ?: 0)
            result = result * 37 + (comment?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and never the unknown bytes; strings pass through sanitize while
     * flags print as is, so a cookie with only secure = true prints Cookie{secure=true} and an
     * empty one prints Cookie{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        if (domain != null) result += """domain=${sanitize(domain)}"""
        if (path != null) result += """path=${sanitize(path)}"""
        if (expires != null) result += """expires=${sanitize(expires)}"""
        if (http_only != null) result += """http_only=$http_only"""
        if (secure != null) result += """secure=$secure"""
        if (same_site != null) result += """same_site=${sanitize(same_site)}"""
        if (comment != null) result += """comment=${sanitize(comment)}"""
        return result.joinToString(prefix = "Cookie{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of the message with public fields that all start as null; build() also
     * takes any unknown bytes added through addUnknownFields.
     */
    class Builder : com.squareup.wire.Message.Builder<Cookie, Builder>() {
        @JvmField
        var name: String? = null
        @JvmField
        var value: String? = null
        @JvmField
        var domain: String? = null
        @JvmField
        var path: String? = null
        @JvmField
        var expires: String? = null
        @JvmField
        var http_only: Boolean? = null
        @JvmField
        var secure: Boolean? = null
        @JvmField
        var same_site: String? = null
        @JvmField
        var comment: String? = null

        override fun build(): Cookie = Cookie(
            name, value, domain, path, expires, http_only, secure, same_site, comment,
	    buildUnknownFields()
        )
    }

    companion object {
        /**
         * One shared codec for this type; encodedSize and encode must walk the same fields, or the
         * length prefix written for an enclosing message will not match the bytes that follow.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Cookie> = object : ProtoAdapter<Cookie>(
	    FieldEncoding.LENGTH_DELIMITED, 
	    Cookie::class, 
	    "type.googleapis.com/com.avast.analytics.payload.dod.Cookie",
	    Syntax.PROTO_2, 
	    null
        ) {
            // Sums the unknown bytes and each present field's tag and payload. Example: name =
            // "ab" costs 4 bytes (tag byte 10, one length byte, two data bytes) and secure = false
            // costs 2 (tag byte 56 and the value), since a false but non-null flag is still
            // written.
            override fun encodedSize(value: Cookie): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.expires)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.http_only)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.secure)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.same_site)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.comment)
                return size
            }

            // Writes known fields in tag order 1 to 9 and then the unknown bytes, so re-encoding a
            // decoded cookie places unrecognised tags after the known ones even if they came first
            // in the input.
            override fun encode(writer: ProtoWriter, value: Cookie) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.domain)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.expires)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.http_only)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.secure)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.same_site)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.comment)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null so a tag missing from the input stays absent; if a tag
            // occurs twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): Cookie {
                var name: String? = null
                var value_: String? = null
                var domain: String? = null
                var path: String? = null
                var expires: String? = null
                var http_only: Boolean? = null
                var secure: Boolean? = null
                var same_site: String? = null
                var comment: String? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField for tags outside 1 to 9.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.STRING.decode(reader)
                        3 -> domain = ProtoAdapter.STRING.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        5 -> expires = ProtoAdapter.STRING.decode(reader)
                        6 -> http_only = ProtoAdapter.BOOL.decode(reader)
                        7 -> secure = ProtoAdapter.BOOL.decode(reader)
                        8 -> same_site = ProtoAdapter.STRING.decode(reader)
                        9 -> comment = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Cookie(
                    name = name,
                    value = value_,
                    domain = domain,
                    path = path,
                    expires = expires,
                    http_only = http_only,
                    secure = secure,
                    same_site = same_site,
                    comment = comment,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes; every known field, including name and value, is kept
            // unchanged.
            override fun redact(value: Cookie): Cookie = value.copy(
	        unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version stamp for Java serialization of messages of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
