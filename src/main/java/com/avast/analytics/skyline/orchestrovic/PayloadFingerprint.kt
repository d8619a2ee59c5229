/*
 * Holds a protobuf message with six optional scalar fields and one repeated bytes field, with Wire
 * support for building, comparing, printing and converting it to and from the wire format.
 * Instances are immutable, so changes go through newBuilder() or copy(), and both build() and
 * copy() call the primary constructor again. The companion ADAPTER does the byte work. encodedSize
 * and encode must cover the same fields, and decode rebuilds an instance while keeping
 * unrecognised tags as unknownFields, so re-encoding loses nothing.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar is nullable because the message uses proto2 presence: null means the field was
 * absent, and nothing is written for it on encode. The tag numbers in these WireField annotations
 * must match the ones ADAPTER uses.
 */
class PayloadFingerprint(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val uri_path: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val host_header: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val user_agent_header: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val digest_header: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val filename: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val block_size: Int? = null,
    digests: List<ByteString> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PayloadFingerprint, PayloadFingerprint.Builder>(ADAPTER, unknownFields) {
    /**
     * digests is declared in the body rather than as a constructor property so that the
     * constructor argument can pass through immutableCopyOf before it is stored. An empty list
     * means no tag-7 records.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val digests: List<ByteString> = immutableCopyOf("digests", digests)

    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
     * on an unchanged builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uri_path = uri_path
        builder.host_header = host_header
        builder.user_agent_header = user_agent_header
        builder.digest_header = digest_header
        builder.filename = filename
        builder.block_size = block_size
        builder.digests = digests
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so a message decoded with an extra unrecognised tag
     * differs from one built without it. digests compares as a list, needing the same byte strings
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PayloadFingerprint) return false
        if (unknownFields != other.unknownFields) return false
        if (uri_path != other.uri_path) return false
        if (host_header != other.host_header) return false
        if (user_agent_header != other.user_agent_header) return false
        if (digest_header != other.digest_header) return false
        if (filename != other.filename) return false
        if (block_size != other.block_size) return false
        if (digests != other.digests) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * result that happens to be 0 is recomputed on every call. A null field contributes 0 and an
     * empty digests list contributes 1, and each step multiplies the running total by 37 before
     * adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uri_path.hashCode()
            result = result * 37 + host_header.hashCode()
            result = result * 37 + user_agent_header.hashCode()
            result = result * 37 + digest_header.hashCode()
            result = result * 37 + filename.hashCode()
            result = result * 37 + block_size.hashCode()
            result = result * 37 + digests.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only present fields appear, and digests appears only when non-empty. Strings go through
     * sanitize. For example, block_size 4096 with everything else absent prints
     * PayloadFingerprint{block_size=4096}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (uri_path != null) result += """uri_path=${sanitize(uri_path)}"""
        if (host_header != null) result += """host_header=${sanitize(host_header)}"""
        if (user_agent_header != null) result +=
            """user_agent_header=${sanitize(user_agent_header)}"""
        if (digest_header != null) result += """digest_header=${sanitize(digest_header)}"""
        if (filename != null) result += """filename=${sanitize(filename)}"""
        if (block_size != null) result += """block_size=$block_size"""
        if (digests.isNotEmpty()) result += """digests=$digests"""
        return result.joinToString(prefix = "PayloadFingerprint{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(filename = null) drops only filename
     * and keeps the unknown fields.
     */
    fun copy(
        uri_path: String? = this.uri_path,
        host_header: String? = this.host_header,
        user_agent_header: String? = this.user_agent_header,
        digest_header: String? = this.digest_header,
        filename: String? = this.filename,
        block_size: Int? = this.block_size,
        digests: List<ByteString> = this.digests,
        unknownFields: ByteString = this.unknownFields,
    ): PayloadFingerprint =
        PayloadFingerprint(uri_path, host_header, user_agent_header, digest_header, filename,
            block_size, digests, unknownFields)

    /**
     * Mutable form filled by newBuilder(). Its fields start absent, and build() passes them,
     * together with buildUnknownFields(), to the constructor.
     */
    class Builder : Message.Builder<PayloadFingerprint, Builder>() {
        @JvmField
        var uri_path: String? = null

        @JvmField
        var host_header: String? = null

        @JvmField
        var user_agent_header: String? = null

        @JvmField
        var digest_header: String? = null

        @JvmField
        var filename: String? = null

        @JvmField
        var block_size: Int? = null

        // Assign a whole list here, because build() hands this reference straight to the
        // constructor.
        @JvmField
        var digests: List<ByteString> = emptyList()

        override fun build(): PayloadFingerprint = PayloadFingerprint(uri_path,
            host_header,
            user_agent_header,
            digest_header,
            filename,
            block_size,
            digests,
            buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed block.
         * The type URL is the name used when the message is packed into google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PayloadFingerprint> = object : ProtoAdapter<PayloadFingerprint>(
            FieldEncoding.LENGTH_DELIMITED, PayloadFingerprint::class,
            "type.googleapis.com/PayloadFingerprint", Syntax.PROTO_2, null
        ) {
            // Must count exactly the bytes that encode writes, and absent fields add 0. For
            // example, block_size 4096 alone costs one tag byte plus two varint bytes, 3 in total.
            // A negative block_size takes ten varint bytes because INT32 sign-extends.
            override fun encodedSize(value: PayloadFingerprint): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.host_header)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent_header)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.digest_header)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.filename)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.block_size)
                // Each digest is its own tag-7 length-delimited record, so the size is a sum over
                // the elements rather than one packed block.
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(7, value.digests)
                return size
            }

            // Writes the known fields in tag order and appends the unknown bytes last, matching
            // the sum in encodedSize.
            override fun encode(writer: ProtoWriter, value: PayloadFingerprint) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.host_header)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent_header)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.digest_header)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.filename)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.block_size)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 7, value.digests)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until nextTag() returns -1 at the end of the message. A repeated singular
            // tag overwrites the earlier value, while each tag-7 record is appended, which keeps
            // the wire order.
            override fun decode(reader: ProtoReader): PayloadFingerprint {
                var uri_path: String? = null
                var host_header: String? = null
                var user_agent_header: String? = null
                var digest_header: String? = null
                var filename: String? = null
                var block_size: Int? = null
                val digests = mutableListOf<ByteString>()
                // The token must be handed back to endMessageAndGetUnknownFields, which returns
                // the bytes that readUnknownField collected for tags outside 1 to 7.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uri_path = ProtoAdapter.STRING.decode(reader)
                        2 -> host_header = ProtoAdapter.STRING.decode(reader)
                        3 -> user_agent_header = ProtoAdapter.STRING.decode(reader)
                        4 -> digest_header = ProtoAdapter.STRING.decode(reader)
                        5 -> filename = ProtoAdapter.STRING.decode(reader)
                        6 -> block_size = ProtoAdapter.INT32.decode(reader)
                        7 -> digests.add(ProtoAdapter.BYTES.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PayloadFingerprint(
                    uri_path = uri_path,
                    host_header = host_header,
                    user_agent_header = user_agent_header,
                    digest_header = digest_header,
                    filename = filename,
                    block_size = block_size,
                    digests = digests,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknown fields are dropped. No field here carries a redaction mark, so every
            // declared value survives.
            override fun redact(value: PayloadFingerprint): PayloadFingerprint =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed version id used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
