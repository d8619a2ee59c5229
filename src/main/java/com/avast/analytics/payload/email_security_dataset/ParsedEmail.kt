/*
 * Models a parsed email as a proto2 message with three repeated fields (headers, text parts,
 * attachments) and a nested TextPart message that carries an optional type enum and an optional
 * body string. Each companion ADAPTER decodes wire bytes by looping over tags. It appends repeated
 * values to lists and keeps unrecognised tags as unknown-field bytes. It encodes by writing fields
 * in tag order, followed by those unknown bytes. newBuilder, Builder.build and copy all carry the
 * unknown fields along, so a decode-modify-encode round trip keeps data this code does not model.
 * redact returns a copy without unknown fields and recurses into the repeated elements through
 * their own adapters.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ParsedEmail(
    headers: List<EmailHeader> = emptyList(),
    text_parts: List<TextPart> = emptyList(),
    attachments: List<Attachment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ParsedEmail, ParsedEmail.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated, so each header is its own tagged entry on the wire and is appended in
     * arrival order. The constructor argument goes through immutableCopyOf, so later changes to
     * the caller's list do not reach the message.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.email_security_dataset.EmailHeader#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val headers: List<EmailHeader> = immutableCopyOf("headers", headers)

    /**
     * The nested type is written with a dollar separator, produced by the ${'$'} template, because
     * the string names the JVM binary class ParsedEmail$TextPart rather than the Kotlin source
     * name.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.email_security_dataset.ParsedEmail${'$'}TextPart#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val text_parts: List<TextPart> = immutableCopyOf("text_parts", text_parts)

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.email_security_dataset.Attachment#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

    /**
     * Hands the current immutable lists to a fresh Builder. To change them, assign new lists
     * rather than mutating these. Unknown fields are appended so that build() restores them.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.headers = headers
        builder.text_parts = text_parts
        builder.attachments = attachments
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        headers: List<EmailHeader> = this.headers,
        text_parts: List<TextPart> = this.text_parts,
        attachments: List<Attachment> = this.attachments,
        unknownFields: ByteString = this.unknownFields
    ): ParsedEmail = ParsedEmail(headers, text_parts, attachments, unknownFields)

    /**
     * Unknown fields take part in equality, so two messages with the same known fields but
     * different unrecognised bytes are unequal. List comparison is order sensitive.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ParsedEmail) return false
        if (unknownFields != other.unknownFields) return false
        if (headers != other.headers) return false
        if (text_parts != other.text_parts) return false
        if (attachments != other.attachments) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose combined hash is exactly 0 is recomputed on every call. With u, h, t and a as
     * the part hashes, the result is ((u*37+h)*37+t)*37+a.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + headers.hashCode()
            result = result * 37 + text_parts.hashCode()
            result = result * 37 + attachments.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, so a message with no fields prints as ParsedEmail{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (headers.isNotEmpty()) result += """headers=$headers"""
        if (text_parts.isNotEmpty()) result += """text_parts=$text_parts"""
        if (attachments.isNotEmpty()) result += """attachments=$attachments"""
        return result.joinToString(prefix = "ParsedEmail{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area for ParsedEmail. build() passes the lists through the constructor,
     * which copies them, so a list assigned here can still change afterwards without affecting
     * messages already built.
     */
    public class Builder : Message.Builder<ParsedEmail, Builder>() {
        @JvmField
        public var headers: List<EmailHeader> = emptyList()

        @JvmField
        public var text_parts: List<TextPart> = emptyList()

        @JvmField
        public var attachments: List<Attachment> = emptyList()

        public override fun build(): ParsedEmail = ParsedEmail(
            headers = headers,
            text_parts = text_parts,
            attachments = attachments,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Both fields are optional: null means absent, and an absent field writes no bytes when
     * encoded.
     */
    public class TextPart(
        type: TextType? = null,
        body: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TextPart, TextPart.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter =
                "com.avast.analytics.payload.email_security_dataset.ParsedEmail${'$'}TextPart${'$'}TextType#ADAPTER")
        @JvmField
        public val type: TextType? = type

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val body: String? = body

        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.type = type
            builder.body = body
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(
            type: TextType? = this.type,
            body: String? = this.body,
            unknownFields: ByteString = this.unknownFields
        ): TextPart = TextPart(type, body, unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TextPart) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (body != other.body) return false
            return true
        }

        /**
         * An absent field adds 0 before the next multiply, so a type-only part and a body-only
         * part use different positions in the combination.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (body?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (type != null) result += """type=$type"""
            // The body goes through sanitize, which escapes characters that the output uses as its
            // own delimiters, such as commas and braces.
            if (body != null) result += """body=${sanitize(body)}"""
            return result.joinToString(prefix = "TextPart{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<TextPart, Builder>() {
            @JvmField
            public var type: TextType? = null

            @JvmField
            public var body: String? = null

            public override fun build(): TextPart = TextPart(
                type = type,
                body = body,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Each constant's value is the number written on the wire. fromValue maps numbers back to
         * constants.
         */
        public enum class TextType(
            override val value: Int
        ) : WireEnum {
            TEXT_TYPE_UNSPECIFIED(0),

            TEXT_TYPE_PLAIN(1),

            TEXT_TYPE_HTML(2);

            public companion object {
                /**
                 * Delegates number lookup to fromValue. A null from that lookup makes decoding
                 * throw EnumConstantNotFoundException, which the TextPart decoder catches.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<TextType> = object : EnumAdapter<TextType>(
                    TextType::class, Syntax.PROTO_2, TEXT_TYPE_UNSPECIFIED
                ) {
                    public override fun fromValue(value: Int): TextType? = TextType.fromValue(value)
                    }

                @JvmStatic
                public fun fromValue(value: Int): TextType? = when (value) {
                    0 -> TEXT_TYPE_UNSPECIFIED
                    1 -> TEXT_TYPE_PLAIN
                    2 -> TEXT_TYPE_HTML
                    else -> null
                }
            }
        }

        public companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TextPart> = object : ProtoAdapter<TextPart>(
                FieldEncoding.LENGTH_DELIMITED,
                TextPart::class,
                "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ParsedEmail.TextPart",
                PROTO_2,
                null
            ) {
                // Must equal exactly what encode writes: the tag-prefixed type and body, each
                // contributing 0 when null, plus the raw unknown bytes.
                public override fun encodedSize(`value`: TextPart): Int {
                    var size = value.unknownFields.size
                    size += TextType.ADAPTER.encodedSizeWithTag(1, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.body)
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: TextPart) {
                    TextType.ADAPTER.encodeWithTag(writer, 1, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body)
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): TextPart {
                    var type: TextType? = null
                    var body: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number with no constant, such as 7, is not lost. It is
                            // recorded again as a varint unknown field under tag 1, so type stays
                            // null and re-encoding writes the 7 back after the known fields.
                            1 -> try {
                                type = TextType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // If tag 2 appears more than once, each read overwrites the previous
                            // one, so the last body wins.
                            2 -> body = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                        }
                    return TextPart(
                        type = type,
                        body = body,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown fields are cleared. Type and body are kept because neither field is
                // marked as redacted.
                public override fun redact(`value`: TextPart): TextPart = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ParsedEmail> = object : ProtoAdapter<ParsedEmail>(
            FieldEncoding.LENGTH_DELIMITED,
            ParsedEmail::class,
            "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ParsedEmail",
            PROTO_2,
            null
        ) {
            public override fun encodedSize(`value`: ParsedEmail): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each element as its own tagged, length-prefixed entry, so an
                // empty list adds 0 bytes.
                size += EmailHeader.ADAPTER.asRepeated().encodedSizeWithTag(1, value.headers)
                size += TextPart.ADAPTER.asRepeated().encodedSizeWithTag(2, value.text_parts)
                size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.attachments)
                return size
            }

            // Writes known fields in tag order and appends the unknown bytes last. encodedSize
            // must add up the same parts for the length prefix to be correct.
            public override fun encode(writer: ProtoWriter, `value`: ParsedEmail) {
                EmailHeader.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.headers)
                TextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.text_parts)
                Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.attachments)
                writer.writeBytes(value.unknownFields)
            }

            // Tags may arrive in any order and interleaved. Each occurrence appends one element to
            // its list, and an unrecognised tag is read into the unknown-field buffer that
            // forEachTag returns.
            public override fun decode(reader: ProtoReader): ParsedEmail {
                val headers = mutableListOf<EmailHeader>()
                val text_parts = mutableListOf<TextPart>()
                val attachments = mutableListOf<Attachment>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> headers.add(
                            EmailHeader.ADAPTER.decode(reader)
                        )

                        2 -> text_parts.add(
                            TextPart.ADAPTER.decode(reader)
                        )

                        3 -> attachments.add(
                            Attachment.ADAPTER.decode(reader)
                        )

                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above become immutable copies inside the constructor, so
                // the decoder's lists are never exposed.
                return ParsedEmail(
                headers = headers,
                text_parts = text_parts,
                attachments = attachments,
                unknownFields = unknownFields
            )
            }

            // Each element is redacted with its own adapter before this message's unknown fields
            // are dropped. A text part therefore loses its unknown bytes but keeps its body.
            public override fun redact(`value`: ParsedEmail): ParsedEmail = value.copy(
                headers = value.headers.redactElements(EmailHeader.ADAPTER),
                text_parts = value.text_parts.redactElements(TextPart.ADAPTER),
                attachments = value.attachments.redactElements(Attachment.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
