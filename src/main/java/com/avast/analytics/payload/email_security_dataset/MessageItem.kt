/*
 * Holds one dataset item as an immutable proto2 message: an optional id, item type, parsed email,
 * extracted items and source, plus a repeated label list, with any wire data it does not recognise
 * kept in unknownFields. Instances are made through the constructor, through copy, or through the
 * mutable Builder, whose build() feeds the constructor; newBuilder goes the other way. The
 * companion ADAPTER sizes, writes, parses and redacts instances, handing each field to that type's
 * own adapter. equals and hashCode cover every field plus unknownFields, and the hash is cached
 * after its first computation.
 */
package com.avast.analytics.payload.email_security_dataset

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

class MessageItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val item_uuid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.email_security_dataset.MessageItemType#ADAPTER"
    )
    @JvmField
    val message_type: MessageItemType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.email_security_dataset.ParsedEmail#ADAPTER"
    )
    @JvmField
    val parsed_email: ParsedEmail? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.email_security_dataset.ExtractedFromEmail#ADAPTER"
    )
    @JvmField
    val extracted_items: ExtractedFromEmail? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.email_security_dataset.MessageSource#ADAPTER"
    )
    @JvmField
    val source: MessageSource? = null,
    label: List<MessageLabel> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MessageItem, MessageItem.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than the constructor so the incoming list can be passed through
     * immutableCopyOf before use, giving a read-only label list even when the caller hands in a
     * mutable one, as decode does.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.email_security_dataset.MessageLabel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val label: List<MessageLabel> = immutableCopyOf("label", label)

    /**
     * Every field, unknownFields included, is put into a fresh Builder, so calling build() on it
     * unchanged yields a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.itemUuid = item_uuid
        it.messageType = message_type
        it.parsedEmail = parsed_email
        it.extractedItems = extracted_items
        it.source = source
        it.label = label
        it.addUnknownFields(unknownFields)
    }

    /**
     * Each argument defaults to the current value, so only the named ones change; the result goes
     * through the constructor again, so the label list is wrapped the same way.
     */
    fun copy(
        item_uuid: String? = this.item_uuid,
        message_type: MessageItemType? = this.message_type,
        parsed_email: ParsedEmail? = this.parsed_email,
        extracted_items: ExtractedFromEmail? = this.extracted_items,
        source: MessageSource? = this.source,
        label: List<MessageLabel> = this.label,
        unknownFields: ByteString = this.unknownFields
    ): MessageItem = MessageItem(item_uuid, message_type, parsed_email, extracted_items, source,
            label, unknownFields)

    /**
     * unknownFields are compared first, so two items with identical known fields but different
     * preserved unknown data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageItem) return false
        if (unknownFields != other.unknownFields) return false
        if (item_uuid != other.item_uuid) return false
        if (message_type != other.message_type) return false
        if (parsed_email != other.parsed_email) return false
        if (extracted_items != other.extracted_items) return false
        if (source != other.source) return false
        if (label != other.label) return false
        return true
    }

    /**
     * The inherited hashCode field caches the result, with 0 meaning not yet computed; a real hash
     * of 0 is therefore recomputed on every call. A null field adds 0 but still multiplies the
     * running total by 37, so a field's position changes its contribution.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (item_uuid?.hashCode() ?: 0)
            result = result * 37 + (message_type?.hashCode() ?: 0)
            result = result * 37 + (parsed_email?.hashCode() ?: 0)
            result = result * 37 + (extracted_items?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + label.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty label list are left out, and item_uuid passes through sanitize; an
     * item with only source set prints as "MessageItem{source=...}", and an empty item prints as
     * "MessageItem{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (item_uuid != null) result += """item_uuid=${sanitize(item_uuid)}"""
        if (message_type != null) result += """message_type=$message_type"""
        if (parsed_email != null) result += """parsed_email=$parsed_email"""
        if (extracted_items != null) result += """extracted_items=$extracted_items"""
        if (source != null) result += """source=$source"""
        if (label.isNotEmpty()) result += """label=$label"""
        return result.joinToString(prefix = "MessageItem{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart with public fields and no checks; build() passes them, together with
     * the unknown fields gathered by addUnknownFields, to the constructor.
     */
    class Builder : Message.Builder<MessageItem, Builder>() {
        @JvmField
        var itemUuid: String? = null

        @JvmField
        var messageType: MessageItemType? = null

        @JvmField
        var parsedEmail: ParsedEmail? = null

        @JvmField
        var extractedItems: ExtractedFromEmail? = null

        @JvmField
        var source: MessageSource? = null

        /**
         * Assigning replaces the whole list; build() hands it to the constructor, which wraps it,
         * so the built message does not expose this list directly.
         */
        @JvmField
        var label: List<MessageLabel> = emptyList()

        override fun build(): MessageItem = MessageItem(itemUuid, messageType, parsedEmail,
                extractedItems, source, label, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageItem> = object : ProtoAdapter<MessageItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            MessageItem::class, 
            "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.MessageItem", 
            Syntax.PROTO_2, 
            null
        ) {
            // The sum must match the bytes encode writes: the preserved unknown bytes plus each
            // field's tagged size, where an absent field adds nothing and the repeated adapter
            // adds one tagged entry per label.
            override fun encodedSize(value: MessageItem): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_uuid)
                size += MessageItemType.ADAPTER.encodedSizeWithTag(2, value.message_type)
                size += ParsedEmail.ADAPTER.encodedSizeWithTag(3, value.parsed_email)
                size += ExtractedFromEmail.ADAPTER.encodedSizeWithTag(4, value.extracted_items)
                size += MessageSource.ADAPTER.encodedSizeWithTag(5, value.source)
                size += MessageLabel.ADAPTER.asRepeated().encodedSizeWithTag(6, value.label)
                return size
            }

            // Known fields are written in tag order 1 to 6 and the preserved unknown bytes last,
            // so after a round trip unknown data follows the known fields whatever its original
            // position.
            override fun encode(writer: ProtoWriter, value: MessageItem) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_uuid)
                MessageItemType.ADAPTER.encodeWithTag(writer, 2, value.message_type)
                ParsedEmail.ADAPTER.encodeWithTag(writer, 3, value.parsed_email)
                ExtractedFromEmail.ADAPTER.encodeWithTag(writer, 4, value.extracted_items)
                MessageSource.ADAPTER.encodeWithTag(writer, 5, value.source)
                MessageLabel.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.label)
                writer.writeBytes(value.unknownFields)
            }

            // Tags are read in whatever order they arrive; a singular field that repeats keeps its
            // last value, each tag 6 entry is appended to label, and any unhandled tag is stored
            // by readUnknownField.
            override fun decode(reader: ProtoReader): MessageItem {
                var item_uuid: String? = null
                var message_type: MessageItemType? = null
                var parsed_email: ParsedEmail? = null
                var extracted_items: ExtractedFromEmail? = null
                var source: MessageSource? = null
                val label = mutableListOf<MessageLabel>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_uuid = ProtoAdapter.STRING.decode(reader)
                        // A number the enum does not know, say 5 for message_type, makes fromValue
                        // return null and the adapter throw; the raw number is then saved as a
                        // varint unknown field under tag 2, so it survives re-encoding while
                        // message_type stays null.
                        2 -> try {
                            message_type = MessageItemType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> parsed_email = ParsedEmail.ADAPTER.decode(reader)
                        4 -> extracted_items = ExtractedFromEmail.ADAPTER.decode(reader)
                        5 -> try {
                            source = MessageSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same holds per entry: an unknown label number such as 7 is kept out
                        // of the list but saved in unknownFields, so label can hold fewer entries
                        // than the tag 6 values that were read.
                        6 -> try {
                            label.add(MessageLabel.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable label list is handed straight to the constructor, which wraps it,
                // and unknownFields is what forEachTag returns once the whole input has been
                // consumed.
                return MessageItem(
                    item_uuid = item_uuid,
                    message_type = message_type,
                    parsed_email = parsed_email,
                    extracted_items = extracted_items,
                    source = source,
                    label = label,
                    unknownFields = unknownFields
                )
            }

            // Only the nested parsed_email and extracted_items are redacted, each by its own
            // adapter, and unknownFields are dropped; item_uuid, message_type, source and label
            // are kept unchanged.
            override fun redact(value: MessageItem): MessageItem = value.copy(
                parsed_email = value.parsed_email?.let(ParsedEmail.ADAPTER::redact),
                extracted_items = value.extracted_items?.let(ExtractedFromEmail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
