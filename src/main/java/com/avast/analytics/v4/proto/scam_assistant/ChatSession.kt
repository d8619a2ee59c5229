/*
 * Records one chat session as a proto2 message: optional start and end times as INT64, optional
 * Metadata, and repeated feedback, sent messages, received messages, reactions and errors. The
 * companion ADAPTER does all wire work. encodedSize has to predict exactly the bytes that encode
 * writes, and decode rebuilds an instance while collecting unrecognised tags into unknownFields.
 * Instances are immutable. newBuilder copies every field into a Builder with camelCase names, and
 * copy builds a new message from changed arguments. redact gives a version for output by redacting
 * nested messages, dropping unknown bytes and keeping both times.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ChatSession(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val start_time: Long? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val end_time: Long? = null,
    @WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.Metadata#ADAPTER"
    )
    @JvmField
    val metadata: Metadata? = null,
    feedback: List<Feedback> = emptyList(),
    messages: List<SentMessage> = emptyList(),
    received_messages: List<ReceivedMessage> = emptyList(),
    reactions: List<Reaction> = emptyList(),
    error: List<Error> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChatSession, ChatSession.Builder>(ADAPTER, unknownFields) {
    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.Feedback#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val feedback: List<Feedback> = immutableCopyOf("feedback", feedback)

    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.SentMessage#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val messages: List<SentMessage> = immutableCopyOf("messages", messages)

    @WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.ReceivedMessage#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val received_messages: List<ReceivedMessage> = immutableCopyOf("received_messages", received_messages)

    @WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.Reaction#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val reactions: List<Reaction> = immutableCopyOf("reactions", reactions)

    /**
     * Error uses tag 100 instead of 8, so its key (100 << 3 | 2 = 802) takes two varint bytes,
     * while tags 1 to 7 need only one.
     */
    @WireField(
        tag = 100,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val error: List<Error> = immutableCopyOf("error", error)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.startTime = start_time
        builder.endTime = end_time
        builder.metadata = metadata
        // The builder gets the same list references. Because Builder lists are typed as read-only
        // List, a caller changes them by assigning a new list, not by adding to it.
        builder.feedback = feedback
        builder.messages = messages
        builder.receivedMessages = received_messages
        builder.reactions = reactions
        builder.error = error
        // Carrying over the unknown bytes means that build on an unchanged builder gives an equal
        // message.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatSession) return false
        // Unknown bytes count toward equality, and lists compare element by element in order, so
        // the same entries in a different order are not equal.
        if (unknownFields != other.unknownFields) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (metadata != other.metadata) return false
        if (feedback != other.feedback) return false
        if (messages != other.messages) return false
        if (received_messages != other.received_messages) return false
        if (reactions != other.reactions) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, where 0 means unset, so a real hash
        // of 0 is computed again on each call. Each step multiplies by 37 and adds the next
        // field's hash, with 0 for a null scalar; an empty list still adds that list's hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (start_time?.hashCode() ?: 0)
            result = result * 37 + (end_time?.hashCode() ?: 0)
            result = result * 37 + (metadata?.hashCode() ?: 0)
            result = result * 37 + feedback.hashCode()
            result = result * 37 + messages.hashCode()
            result = result * 37 + received_messages.hashCode()
            result = result * 37 + reactions.hashCode()
            result = result * 37 + error.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null scalars and empty lists are left out, so a session with only start_time = 5 prints
        // as ChatSession{start_time=5}.
        if (start_time != null) result += """start_time=$start_time"""
        if (end_time != null) result += """end_time=$end_time"""
        if (metadata != null) result += """metadata=$metadata"""
        if (feedback.isNotEmpty()) result += """feedback=$feedback"""
        if (messages.isNotEmpty()) result += """messages=$messages"""
        if (received_messages.isNotEmpty()) result += """received_messages=$received_messages"""
        if (reactions.isNotEmpty()) result += """reactions=$reactions"""
        if (error.isNotEmpty()) result += """error=$error"""
        return result.joinToString(prefix = "ChatSession{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        start_time: Long? = this.start_time,
        end_time: Long? = this.end_time,
        metadata: Metadata? = this.metadata,
        feedback: List<Feedback> = this.feedback,
        messages: List<SentMessage> = this.messages,
        received_messages: List<ReceivedMessage> = this.received_messages,
        reactions: List<Reaction> = this.reactions,
        error: List<Error> = this.error,
        unknownFields: ByteString = this.unknownFields
    ): ChatSession = ChatSession(
        start_time, end_time, metadata, feedback, messages, received_messages, reactions, error,
            unknownFields)

    class Builder : Message.Builder<ChatSession, Builder>() {
        // Builder fields use camelCase names but line up one to one with the snake_case message
        // properties and constructor order used in build.
        @JvmField
        var startTime: Long? = null

        @JvmField
        var endTime: Long? = null

        @JvmField
        var metadata: Metadata? = null

        @JvmField
        var feedback: List<Feedback> = emptyList()

        @JvmField
        var messages: List<SentMessage> = emptyList()

        @JvmField
        var receivedMessages: List<ReceivedMessage> = emptyList()

        @JvmField
        var reactions: List<Reaction> = emptyList()

        @JvmField
        var error: List<Error> = emptyList()

        // Arguments are passed by position, so their order must match the constructor: times,
        // metadata, the five lists, then unknown bytes.
        override fun build(): ChatSession = com.avast.analytics.v4.proto.scam_assistant.ChatSession(
            startTime, endTime, metadata, feedback, messages, receivedMessages, reactions, error,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChatSession> = object : ProtoAdapter<ChatSession>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChatSession::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.ChatSession", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: ChatSession): Int {
                // Every term mirrors a call in encode with the same tag. A null scalar or an empty
                // list adds 0. For example, start_time = 1 adds 2 bytes (one key byte and one
                // value byte), while a negative INT64 takes 10 value bytes.
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
                size += Metadata.ADAPTER.encodedSizeWithTag(3, value.metadata)
                // asRepeated sizes each element as its own tagged, length-prefixed record, one per
                // list entry.
                size += Feedback.ADAPTER.asRepeated().encodedSizeWithTag(4, value.feedback)
                size += SentMessage.ADAPTER.asRepeated().encodedSizeWithTag(5, value.messages)
                size += ReceivedMessage.ADAPTER.asRepeated().encodedSizeWithTag(6,
                        value.received_messages)
                size += Reaction.ADAPTER.asRepeated().encodedSizeWithTag(7, value.reactions)
                size += Error.ADAPTER.asRepeated().encodedSizeWithTag(100, value.error)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ChatSession) {
                // Fields are written in ascending tag order, with tag 100 last before the unknown
                // bytes. Null scalars and empty lists write nothing.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time)
                Metadata.ADAPTER.encodeWithTag(writer, 3, value.metadata)
                Feedback.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.feedback)
                SentMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.messages)
                ReceivedMessage.ADAPTER.asRepeated().encodeWithTag(writer, 6,
                        value.received_messages)
                Reaction.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.reactions)
                Error.ADAPTER.asRepeated().encodeWithTag(writer, 100, value.error)
                // Unrecognised bytes are always appended after all known fields, so their original
                // place among them is lost.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ChatSession {
                var start_time: Long? = null
                var end_time: Long? = null
                var metadata: Metadata? = null
                // Repeated fields gather into mutable lists in the order their records arrive. The
                // constructor then stores them as read-only lists.
                val feedback = mutableListOf<Feedback>()
                val messages = mutableListOf<SentMessage>()
                val received_messages = mutableListOf<ReceivedMessage>()
                val reactions = mutableListOf<Reaction>()
                val error = mutableListOf<Error>()
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                // after the loop; it marks the bounds of this message within the reader.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a scalar or Metadata tag repeats, the last value read wins; metadata
                        // is replaced, not merged.
                        1 -> start_time = ProtoAdapter.INT64.decode(reader)
                        2 -> end_time = ProtoAdapter.INT64.decode(reader)
                        3 -> metadata = Metadata.ADAPTER.decode(reader)
                        // Each occurrence of a repeated tag appends one element, so three tag-4
                        // records give a feedback list of three in that order.
                        4 -> feedback.add(Feedback.ADAPTER.decode(reader))
                        5 -> messages.add(SentMessage.ADAPTER.decode(reader))
                        6 -> received_messages.add(ReceivedMessage.ADAPTER.decode(reader))
                        7 -> reactions.add(Reaction.ADAPTER.decode(reader))
                        100 -> error.add(Error.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return com.avast.analytics.v4.proto.scam_assistant.ChatSession(
                    start_time = start_time,
                    end_time = end_time,
                    metadata = metadata,
                    feedback = feedback,
                    messages = messages,
                    received_messages = received_messages,
                    reactions = reactions,
                    error = error,
                    unknownFields = unknownFields
                )
            }

            // start_time and end_time are kept unchanged. Metadata is redacted if present, every
            // list element is redacted through its own adapter, and all unknown bytes are dropped.
            override fun redact(`value`: ChatSession): ChatSession = value.copy(
                metadata = value.metadata?.let(Metadata.ADAPTER::redact),
                feedback = value.feedback.redactElements(Feedback.ADAPTER),
                messages = value.messages.redactElements(SentMessage.ADAPTER),
                received_messages = value.received_messages.redactElements(ReceivedMessage.ADAPTER),
                reactions = value.reactions.redactElements(Reaction.ADAPTER),
                error = value.error.redactElements(Error.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version constant for the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
