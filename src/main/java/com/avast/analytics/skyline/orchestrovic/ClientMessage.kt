/*
 * Holds one client message as an immutable proto2 value with four optional parts: a message type,
 * a 64-bit id, a control payload and an event. Builder assembles one field by field, while
 * newBuilder and copy go the other way. ADAPTER converts instances to and from wire bytes on tags
 * 1 to 4. Fields the decoder does not recognise are kept as raw bytes in unknownFields and written
 * back on encode, so they survive a round trip. Nothing here checks that message_type matches
 * which payload is set.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ClientMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.orchestrovic.ClientMessage${'$'}MessageType#ADAPTER"
    )
    @JvmField
    val message_type: MessageType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val client_message_id: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.orchestrovic.ClientControlMessage#ADAPTER"
    )
    @JvmField
    val control_message: ClientControlMessage? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.skyline.orchestrovic.Event#ADAPTER"
    )
    @JvmField
    val event: Event? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientMessage, ClientMessage.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the preserved unknown bytes, so calling build() on the result without
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.messageType = message_type
        builder.clientMessageId = client_message_id
        builder.controlMessage = control_message
        builder.event = event
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so two messages with the same known fields but
     * different preserved unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (message_type != other.message_type) return false
        if (client_message_id != other.client_message_id) return false
        if (control_message != other.control_message) return false
        if (event != other.event) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really is 0 is recomputed on each call. Each field folds in as result * 37 + its
     * hash, with null counting as 0. With an unknown-field hash of 5 and only client_message_id =
     * 2 set, the steps give 185, 6847, 253339 and 9373543.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (message_type?.hashCode() ?: 0)
            result = result * 37 + (client_message_id?.hashCode() ?: 0)
            result = result * 37 + (control_message?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, so a message with nothing set prints as ClientMessage{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (message_type != null) result += """message_type=$message_type"""
        if (client_message_id != null) result += """client_message_id=$client_message_id"""
        if (control_message != null) result += """control_message=$control_message"""
        if (event != null) result += """event=$event"""
        return result.joinToString(prefix = "ClientMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(event = null) keeps the type, id,
     * control payload and unknown bytes and clears only the event.
     */
    fun copy(
        message_type: MessageType? = this.message_type,
        client_message_id: Long? = this.client_message_id,
        control_message: ClientControlMessage? = this.control_message,
        event: Event? = this.event,
        unknownFields: ByteString = this.unknownFields
    ): ClientMessage = ClientMessage(message_type, client_message_id, control_message, event, unknownFields)

    /**
     * Its camel-case properties map one to one onto the constructor's snake-case parameters in
     * build().
     */
    class Builder : Message.Builder<ClientMessage, Builder>() {
        @JvmField
        var messageType: MessageType? = null

        @JvmField
        var clientMessageId: Long? = null

        @JvmField
        var controlMessage: ClientControlMessage? = null

        @JvmField
        var event: Event? = null

        override fun build(): ClientMessage = ClientMessage(
            message_type = messageType,
            client_message_id = clientMessageId,
            control_message = controlMessage,
            event = event,
            buildUnknownFields()
        )
    }

    enum class MessageType(
        override val `value`: Int
    ) : WireEnum {
        UNDEFINED_MESSAGE_TYPE(0),
        CONTROL(1),
        EVENT(2),
        ;

        companion object {
            /**
             * Delegates number lookup to fromValue; when that gives null, decoding raises
             * EnumConstantNotFoundException, which ClientMessage's decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<MessageType> = object : EnumAdapter<MessageType>(
                MessageType::class,
                Syntax.PROTO_2,
                UNDEFINED_MESSAGE_TYPE
            ) {
                override fun fromValue(`value`: Int): MessageType? = MessageType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): MessageType? = when (value) {
                0 -> UNDEFINED_MESSAGE_TYPE
                1 -> CONTROL
                2 -> EVENT
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientMessage> = object : ProtoAdapter<ClientMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            ClientMessage::class,
            "type.googleapis.com/ClientMessage",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tagged size of each field, where a null field adds nothing, plus the raw
            // length of the preserved unknown bytes; it must walk the same fields as encode.
            override fun encodedSize(`value`: ClientMessage): Int = MessageType.ADAPTER.encodedSizeWithTag(1,
                    value.message_type) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.client_message_id) +
                    ClientControlMessage.ADAPTER.encodedSizeWithTag(3, value.control_message) +
                    Event.ADAPTER.encodedSizeWithTag(4, value.event) + value.unknownFields.size

            // Writes tags 1 to 4 in order, skipping null fields, then appends the unknown bytes
            // unchanged after the known fields.
            override fun encode(writer: ProtoWriter, `value`: ClientMessage) {
                MessageType.ADAPTER.encodeWithTag(writer, 1, value.message_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.client_message_id)
                ClientControlMessage.ADAPTER.encodeWithTag(writer, 3, value.control_message)
                Event.ADAPTER.encodeWithTag(writer, 4, value.event)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag by tag until the message ends. A tag seen twice overwrites the earlier
            // value, including for the two embedded messages. A field whose tag never appears
            // stays null.
            override fun decode(reader: ProtoReader): ClientMessage {
                var message_type: ClientMessage.MessageType? = null
                var client_message_id: Long? = null
                var control_message: ClientControlMessage? = null
                var event: Event? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that fromValue does not know is kept as a varint unknown
                        // field instead of failing the decode. For example, tag 1 carrying 7
                        // leaves message_type unset and is written back as tag 1 value 7.
                        1 -> try {
                            message_type = MessageType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> client_message_id = ProtoAdapter.INT64.decode(reader)
                        3 -> control_message = ClientControlMessage.ADAPTER.decode(reader)
                        4 -> event = Event.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The bytes returned by forEachTag, covering every skipped or re-added field,
                // become this message's unknownFields.
                return ClientMessage(
                    message_type = message_type,
                    client_message_id = client_message_id,
                    control_message = control_message,
                    event = event,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested control message and event through their own adapters and drops
            // all unknown bytes; message_type and client_message_id are kept as they are.
            override fun redact(`value`: ClientMessage): ClientMessage = value.copy(
                control_message = value.control_message?.let(ClientControlMessage.ADAPTER::redact),
                event = value.event?.let(Event.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
