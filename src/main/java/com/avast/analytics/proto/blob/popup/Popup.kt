/*
 * Holds an immutable proto2 message of three optional strings and converts it to and from the Wire
 * binary form through the companion ADAPTER. Decoding rebuilds the message from tags 1 to 3. It
 * keeps any other tag as raw unknownFields bytes, so those fields survive a decode and re-encode.
 * Builder and copy are the two ways to derive a changed instance, and both carry unknownFields
 * along, while redact drops them. equals, hashCode and toString treat unknownFields and the three
 * strings as the whole state.
 */
package com.avast.analytics.proto.blob.popup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Popup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val variant: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val action_tapped: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Popup, Popup.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown bytes, so build() on an unchanged builder yields a
     * message equal to this one; the builder names the third field actionTapped, not
     * action_tapped.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.variant = variant
        builder.actionTapped = action_tapped
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep their current values, e.g. copy(variant = "b") on Popup(id = "a")
     * gives Popup(id = "a", variant = "b") with the same unknownFields.
     */
    fun copy(
        id: String? = this.id,
        variant: String? = this.variant,
        action_tapped: String? = this.action_tapped,
        unknownFields: ByteString = this.unknownFields
    ): Popup = Popup(id, variant, action_tapped, unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with the same three strings but decoded
     * from inputs with different extra tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Popup) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (variant != other.variant) return false
        if (action_tapped != other.action_tapped) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; each
     * step multiplies by 37 before adding the next field, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so Popup() and Popup(id = null) hash alike, just as they are
            // equal.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (variant?.hashCode() ?: 0)
            result = result * 37 + (action_tapped?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so Popup() prints as Popup{} and Popup(id = "a") as Popup{id=a};
     * each string goes through sanitize, and unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (variant != null) result += """variant=${sanitize(variant)}"""
        if (action_tapped != null) result += """action_tapped=${sanitize(action_tapped)}"""
        return result.joinToString(prefix = "Popup{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown bytes are collected through the inherited addUnknownFields and turned into one
     * ByteString by buildUnknownFields when build() runs.
     */
    class Builder : Message.Builder<Popup, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var variant: String? = null

        @JvmField
        var actionTapped: String? = null

        override fun build(): Popup = Popup(
            id = id,
            variant = variant,
            action_tapped = actionTapped,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single codec for Popup, also handed to the Message constructor above; LENGTH_DELIMITED
         * means a Popup nested in another message is written as a length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Popup> = object : ProtoAdapter<Popup>(
            FieldEncoding.LENGTH_DELIMITED,
            Popup::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.popup.Popup",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree with encode byte for byte; a null field adds 0, so id = "ab" alone sizes
            // as 1 tag byte + 1 length byte + 2 = 4 bytes.
            override fun encodedSize(`value`: Popup): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.action_tapped)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Popup) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.action_tapped)
                // Unknown bytes are appended after the known fields, so a re-encoded message
                // carries its extra fields at the end whatever their original position.
                writer.writeBytes(value.unknownFields)
            }

            // Fields absent from the input stay null; if a tag repeats, the later value wins
            // because each case just overwrites its variable.
            override fun decode(reader: ProtoReader): Popup {
                var id: String? = null
                var variant: String? = null
                var actionTapped: String? = null
                // forEachTag reads to the end of this message's bytes and returns whatever
                // readUnknownField captured along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> variant = ProtoAdapter.STRING.decode(reader)
                        3 -> actionTapped = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Popup(
                    id = id,
                    variant = variant,
                    action_tapped = actionTapped,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three strings and drops only the unknown bytes, since no field here is
            // marked redacted.
            override fun redact(`value`: Popup): Popup = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
