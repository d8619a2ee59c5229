/*
 * Holds one clipboard change as two optional text values, content_from and content_to, and
 * converts it to and from protobuf wire bytes. Decoding goes through ADAPTER.decode, which reads
 * tags 1 and 2 and keeps any other tag as raw unknownFields bytes. Encoding writes those bytes
 * back after the known fields, so a decode and re-encode cycle keeps them. Builder and copy both
 * produce new immutable instances and carry unknownFields along.
 */
package com.avast.analytics.payload.dyna_light

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.collections.joinToString
import kotlin.jvm.JvmField

/**
 * Both fields are optional proto2 strings, and null means absent: a null field is not written when
 * encoding, is left out of toString and adds 0 to the hash.
 */
class ClipboardChange(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_from: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_to: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClipboardChange, ClipboardChange.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder also gets the preserved unknown bytes, so a message rebuilt from it still writes
     * them when encoded.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.contentFrom = content_from
        builder.contentTo = content_to
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        content_from: String? = this.content_from,
        content_to: String? = this.content_to,
        unknownFields: ByteString = this.unknownFields
    ): ClipboardChange = ClipboardChange(content_from, content_to, unknownFields)

    /**
     * The check includes unknownFields, so two messages with the same texts but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClipboardChange) return false
        if (unknownFields != other.unknownFields) return false
        if (content_from != other.content_from) return false
        if (content_to != other.content_to) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed. With unknownFields hash h and string hashes a and b, the result is (h*37 + a)*37 +
     * b.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (content_from?.hashCode() ?: 0)
            result = result * 37 + (content_to?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each string goes through sanitize before it is placed between the braces and commas of
        // the output.
        if (content_from != null) result += """content_from=${sanitize(content_from)}"""
        if (content_to != null) result += """content_to=${sanitize(content_to)}"""
        return result.joinToString(prefix = "ClipboardChange{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ClipboardChange, Builder>() {
        @JvmField
        var contentFrom: String? = null
        @JvmField
        var contentTo: String? = null

        override fun build(): ClipboardChange = ClipboardChange(
            content_from = contentFrom,
            content_to = contentTo,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClipboardChange> = object : ProtoAdapter<ClipboardChange>(
            FieldEncoding.LENGTH_DELIMITED,
            ClipboardChange::class,
            "type.googleapis.com/com.avast.analytics.payload.dyna_light.ClipboardChange",
            Syntax.PROTO_2,
            null
        ) {
            // This must match what encode writes. A null field adds 0. For example, content_from
            // "ab" adds 4 bytes: one key byte for tag 1, one length byte and two data bytes.
            override fun encodedSize(value: ClipboardChange): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_from)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_to)
                return size
            }

            // Fields are written in tag order, and the unknown bytes are always appended last.
            override fun encode(writer: ProtoWriter, value: ClipboardChange) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_from)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_to)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClipboardChange {
                var content_from: String? = null
                var content_to: String? = null
                // forEachTag loops until the message ends and returns the bytes of every tag
                // passed to readUnknownField. If a tag repeats, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content_from = ProtoAdapter.STRING.decode(reader)
                        2 -> content_to = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClipboardChange(
                    content_from = content_from,
                    content_to = content_to,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, so both clipboard texts remain in the redacted
            // copy.
            override fun redact(value: ClipboardChange): ClipboardChange = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
