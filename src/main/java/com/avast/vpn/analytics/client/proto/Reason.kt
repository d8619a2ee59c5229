/*
 * Holds a reason as an optional category and free text, and converts it to and from protobuf bytes
 * through the companion ADAPTER. Decoding collects the two string fields and keeps any other tags
 * as raw unknown-field bytes, which encode writes back after the known fields so they survive a
 * round trip. Builder and copy produce new immutable instances, and newBuilder carries every
 * field, unknown bytes included, across. equals and hashCode both cover the unknown bytes, so two
 * instances that differ only there are unequal.
 */
package com.avast.vpn.analytics.client.proto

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

class Reason(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Reason, Reason.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.category = category
        builder.text = text
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reason) return false
        return unknownFields == other.unknownFields
                && category == other.category
                && text == other.text
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed, so a result that
        // is itself 0 is recomputed on every call. Each step multiplies by 37 and adds the next
        // field's hash, and a null field adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so Reason(category = "a") prints as Reason{category=a} and an
        // instance with no fields prints Reason{}.
        if (category != null) result += """category=${sanitize(category)}"""
        if (text != null) result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "Reason{", separator = ", ", postfix = "}")
    }

    fun copy(
        category: String? = this.category,
        text: String? = this.text,
        unknownFields: ByteString = this.unknownFields
    ): Reason = Reason(category, text, unknownFields)

    class Builder : Message.Builder<Reason, Builder>() {
        @JvmField
        var category: String? = null

        @JvmField
        var text: String? = null

        override fun build(): Reason {
            return Reason(
                category = category,
                text = text,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Reason> = object : ProtoAdapter<Reason>(
            FieldEncoding.LENGTH_DELIMITED,
            Reason::class,
            "type.googleapis.com/com.avast.vpn.analytics.Reason",
            Syntax.PROTO_2,
            null
        ) {
            // Must count exactly the bytes that encode writes; a null field adds 0, since
            // encodedSizeWithTag skips nulls the same way encodeWithTag does.
            override fun encodedSize(value: Reason): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Reason) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Reason {
                var category: String? = null
                var text: String? = null
                // forEachTag reads tags until the message ends and returns the bytes saved by
                // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Reason(
                    category = category,
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; category and text are kept as they are.
            override fun redact(value: Reason): Reason = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
