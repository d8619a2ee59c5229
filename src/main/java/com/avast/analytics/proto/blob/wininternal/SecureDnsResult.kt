/*
 * Defines an immutable proto2 message with two optional strings, an optional flag, two repeated
 * SecureDnsRecord lists and an optional unsigned 32-bit number, plus the bytes of any fields it
 * does not recognise. The companion ADAPTER converts it to and from protobuf bytes. Encode writes
 * tags 1 to 6 in order and then the preserved unknown bytes, and decode accepts tags in any order.
 * Builder, copy and decode all end in the primary constructor, so every instance's lists are
 * wrapped the same way.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The tag in each WireField annotation must match the number ADAPTER uses for that field.
 * Parameters left out stay null or empty and are not written.
 */
class SecureDnsResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val resolver: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val query: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val secure_used: Boolean? = null,
    original: List<SecureDnsRecord> = emptyList(),
    secure: List<SecureDnsRecord> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val redirect: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecureDnsResult, SecureDnsResult.Builder>(ADAPTER, unknownFields) {
    /**
     * The repeated fields are declared in the body so that the stored value is what
     * immutableCopyOf returns for the constructor argument; its first argument names the field.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.wininternal.SecureDnsRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val original: List<SecureDnsRecord> = immutableCopyOf("original", original)

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.wininternal.SecureDnsRecord#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val secure: List<SecureDnsRecord> = immutableCopyOf("secure", secure)

    /**
     * The builder gets every value, including unknown fields, so calling build() on an unchanged
     * builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resolver = resolver
        builder.query = query
        builder.secure_used = secure_used
        builder.original = original
        builder.secure = secure
        builder.redirect = redirect
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecureDnsResult) return false
        // Unknown bytes take part in equality, so equal known fields with different unrecognised
        // data still compare unequal. Lists compare element by element, in order.
        if (unknownFields != other.unknownFields) return false
        if (resolver != other.resolver) return false
        if (query != other.query) return false
        if (secure_used != other.secure_used) return false
        if (original != other.original) return false
        if (secure != other.secure) return false
        if (redirect != other.redirect) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached field inherited from Message, and 0 means not yet computed. A
        // result that is itself 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With unknown-field hash h and resolver hash r, the value after this line is h*37 +
            // r.
            result = result * 37 + (resolver?.hashCode() ?: 0)
            result = result * 37 + (query?.hashCode() ?: 0)
            result = result * 37 + (secure_used?.hashCode() ?: 0)
            result = result * 37 + original.hashCode()
            result = result * 37 + secure.hashCode()
            result = result * 37 + (redirect?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and empty lists are omitted. A message with only resolver "a" and redirect 3
        // prints as SecureDnsResult{resolver=a, redirect=3}.
        resolver?.let { result += """resolver=${sanitize(it)}""" }
        query?.let { result += """query=${sanitize(it)}""" }
        secure_used?.let { result += """secure_used=$it""" }
        if (original.isNotEmpty()) result += """original=$original"""
        if (secure.isNotEmpty()) result += """secure=$secure"""
        redirect?.let { result += """redirect=$it""" }
        return result.joinToString(prefix = "SecureDnsResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        resolver: String? = this.resolver,
        query: String? = this.query,
        secure_used: Boolean? = this.secure_used,
        original: List<SecureDnsRecord> = this.original,
        secure: List<SecureDnsRecord> = this.secure,
        redirect: Int? = this.redirect,
        unknownFields: ByteString = this.unknownFields
    ): SecureDnsResult = SecureDnsResult(resolver, query, secure_used, original, secure, redirect, unknownFields)

    /**
     * Its lists start empty. build() passes them through the constructor, which wraps them, and
     * attaches the unknown fields gathered by addUnknownFields.
     */
    class Builder : Message.Builder<SecureDnsResult, Builder>() {
        @JvmField
        var resolver: String? = null

        @JvmField
        var query: String? = null

        @JvmField
        var secure_used: Boolean? = null

        @JvmField
        var original: List<SecureDnsRecord> = emptyList()

        @JvmField
        var secure: List<SecureDnsRecord> = emptyList()

        @JvmField
        var redirect: Int? = null

        override fun build(): SecureDnsResult = SecureDnsResult(
            resolver = resolver,
            query = query,
            secure_used = secure_used,
            original = original,
            secure = secure,
            redirect = redirect,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureDnsResult> = object : ProtoAdapter<SecureDnsResult>(
            FieldEncoding.LENGTH_DELIMITED,
            SecureDnsResult::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.SecureDnsResult",
            Syntax.PROTO_2,
            null
        ) {
            // This must mirror encode field for field, because the size becomes the length prefix
            // when the message is nested. Null fields add 0.
            override fun encodedSize(value: SecureDnsResult): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resolver)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.secure_used)
                size += SecureDnsRecord.ADAPTER.asRepeated().encodedSizeWithTag(4, value.original)
                size += SecureDnsRecord.ADAPTER.asRepeated().encodedSizeWithTag(5, value.secure)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.redirect)
                return size
            }

            // Each list element is written as its own tag 4 or 5 entry. Unknown bytes are written
            // last, so an unknown tag read between known ones moves to the end after a round trip.
            override fun encode(writer: ProtoWriter, value: SecureDnsResult) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resolver)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.secure_used)
                SecureDnsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.original)
                SecureDnsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.secure)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.redirect)
                writer.writeBytes(value.unknownFields)
            }

            // A tag that never appears leaves its local null or its list empty.
            override fun decode(reader: ProtoReader): SecureDnsResult {
                var resolver: String? = null
                var query: String? = null
                var secure_used: Boolean? = null
                val original = mutableListOf<SecureDnsRecord>()
                val secure = mutableListOf<SecureDnsRecord>()
                var redirect: Int? = null
                // forEachTag reads until the message ends and returns the bytes kept by
                // readUnknownField, so unknown tags survive re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> resolver = ProtoAdapter.STRING.decode(reader)
                        2 -> query = ProtoAdapter.STRING.decode(reader)
                        3 -> secure_used = ProtoAdapter.BOOL.decode(reader)
                        // Repeated tags append, keeping input order even when tags 4 and 5 are
                        // interleaved. A repeated scalar tag keeps the last value read.
                        4 -> original.add(SecureDnsRecord.ADAPTER.decode(reader))
                        5 -> secure.add(SecureDnsRecord.ADAPTER.decode(reader))
                        // UINT32 decodes into a signed Int, so a wire value of 4294967295 arrives
                        // as -1 and is written back unchanged.
                        6 -> redirect = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecureDnsResult(
                    resolver = resolver,
                    query = query,
                    secure_used = secure_used,
                    original = original,
                    secure = secure,
                    redirect = redirect,
                    unknownFields = unknownFields
                )
            }

            // Keeps the scalar fields and redacts each record in both lists with the record
            // adapter. It also drops all unknown fields.
            override fun redact(value: SecureDnsResult): SecureDnsResult = value.copy(
                original = value.original.redactElements(SecureDnsRecord.ADAPTER),
                secure = value.secure.redactElements(SecureDnsRecord.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
