/*
 * Models a proto2 message with four optional string fields and converts it to and from the wire
 * format through the Wire library. ADAPTER in the companion object does the conversion. decode
 * reads tags into local variables and builds an immutable Request. encode and encodedSize read the
 * same four fields back in tag order. Tags the adapter does not know are kept as raw bytes in
 * unknownFields. Those bytes are carried through newBuilder, copy and equality and written back
 * after the known fields, so re-encoding loses nothing that was decoded.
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
 * Every field is nullable, and null means absent on the wire: a null field is skipped by encode,
 * sizes to zero bytes and is left out of toString.
 */
class Request(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val method: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val referrer: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val host_ip: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_agent: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Request, Request.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the preserved unknown bytes, so build() on an unchanged
     * builder gives a Request equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.method = method
        builder.referrer = referrer
        builder.host_ip = host_ip
        builder.user_agent = user_agent
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(host_ip = x) changes only that field
     * and keeps the unknown bytes.
     */
    fun copy(
        method: String? = this.method,
        referrer: String? = this.referrer,
        host_ip: String? = this.host_ip,
        user_agent: String? = this.user_agent,
        unknownFields: ByteString = this.unknownFields
    ) = Request(method, referrer, host_ip, user_agent, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Request) return false
        // Unknown bytes take part in equality: two messages with the same four strings but
        // different unread tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (method != other.method) return false
        if (referrer != other.referrer) return false
        if (host_ip != other.host_ip) return false
        if (user_agent != other.user_agent) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * result that is itself 0 is recomputed on every call. Each field is folded in as result * 37
     * + fieldHash, with null counting as 0, starting from the unknown bytes' hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (method?.hashCode() ?: 0)
            result = result * 37 + (referrer?.hashCode() ?: 0)
            result = result * 37 + (host_ip?.hashCode() ?: 0)
            result = result * 37 + (user_agent?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, each passed through sanitize, so an empty message prints as
     * Request{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (method != null) result += """method=${sanitize(method)}"""
        if (referrer != null) result += """referrer=${sanitize(referrer)}"""
        if (host_ip != null) result += """host_ip=${sanitize(host_ip)}"""
        if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
        return result.joinToString(", ", "Request{", "}")
    }

    /**
     * Mutable counterpart used by newBuilder; fields start null and build() copies them into a new
     * immutable Request together with any collected unknown bytes.
     */
    class Builder : Message.Builder<Request, Builder>() {
        @JvmField
        var method: String? = null
        @JvmField
        var referrer: String? = null
        @JvmField
        var host_ip: String? = null
        @JvmField
        var user_agent: String? = null
        override fun build() =
            Request(method, referrer, host_ip, user_agent, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Request> = object : ProtoAdapter<Request>(
            FieldEncoding.LENGTH_DELIMITED,
            Request::class,
            "type.googleapis.com/com.avast.analytics.payload.urlrefinery.Request",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode below. For example, method = "GET" adds 5
            // bytes: one key byte for tag 1, one length byte and three bytes of text, while a null
            // field adds 0.
            override fun encodedSize(value: Request): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.referrer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.host_ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_agent)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Request) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referrer)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host_ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_agent)
                // Unknown bytes go last, after the known tags, so a decoded message is written
                // back with its unread fields intact.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Request {
                var method: String? = null
                var referrer: String? = null
                var host_ip: String? = null
                var user_agent: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags other than 1 to 4 go to readUnknownField, which records them for
                    // endMessageAndGetUnknownFields; when a known tag repeats, the later value
                    // overwrites the earlier one.
                    when (tag) {
                        1 -> method = ProtoAdapter.STRING.decode(reader)
                        2 -> referrer = ProtoAdapter.STRING.decode(reader)
                        3 -> host_ip = ProtoAdapter.STRING.decode(reader)
                        4 -> user_agent = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message opened by beginMessage using its token and returns the
                // recorded unknown fields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Request(
                    method = method,
                    referrer = referrer,
                    host_ip = host_ip,
                    user_agent = user_agent,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes; none of the four fields is marked for redaction, so
            // all their values are kept.
            override fun redact(value: Request) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
