/*
 * Pairs an optional event string (tag 1) with an optional nested WebCommunication (tag 2), and
 * keeps unrecognised tags as raw bytes. Instances are immutable and change through copy, or
 * through newBuilder and then Builder.build(). The companion ADAPTER writes the event as a string
 * and hands comm to WebCommunication.ADAPTER for sizing, encoding, decoding and redaction, so the
 * nested message travels as one length-delimited field.
 */
package com.avast.analytics.v4.proto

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

/**
 * WebCommunicationEvent record
 */
class WebCommunicationEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.WebCommunication#ADAPTER"
    )
    @JvmField
    val comm: WebCommunication? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebCommunicationEvent, WebCommunicationEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so build() on an untouched builder gives an equal
     * message; the nested comm instance is shared, not rebuilt.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.comm = comm
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebCommunicationEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        // comm is compared with WebCommunication.equals, which also weighs the nested message's
        // own unknown bytes.
        if (comm != other.comm) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            // Uses the nested message's own hashCode, and a missing comm adds 0. With no unknown
            // bytes and nothing set, the result stays 0 and is recomputed on every call.
            result = result * 37 + (comm?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=${sanitize(event)}"""
        // Unlike event, comm is not passed through sanitize here; it prints through
        // WebCommunication.toString, giving for example comm=WebCommunication{code=...}.
        if (comm != null) result += """comm=$comm"""
        return result.joinToString(prefix = "WebCommunicationEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        event: String? = this.event,
        comm: WebCommunication? = this.comm,
        unknownFields: ByteString = this.unknownFields
    ): WebCommunicationEvent = WebCommunicationEvent(event, comm, unknownFields)

    class Builder : Message.Builder<WebCommunicationEvent, Builder>() {
        @JvmField
        var event: String? = null

        @JvmField
        var comm: WebCommunication? = null

        override fun build(): WebCommunicationEvent = WebCommunicationEvent(
            event = event,
            comm = comm,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebCommunicationEvent> = object : ProtoAdapter<WebCommunicationEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            WebCommunicationEvent::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebCommunicationEvent",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: WebCommunicationEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                // Covers the tag key, the length prefix and the nested message's own encodedSize;
                // a null comm adds 0.
                size += WebCommunication.ADAPTER.encodedSizeWithTag(2, value.comm)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebCommunicationEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                WebCommunication.ADAPTER.encodeWithTag(writer, 2, value.comm)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebCommunicationEvent {
                var event: String? = null
                var comm: WebCommunication? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        // A second tag-2 field replaces the first decoded WebCommunication rather
                        // than merging with it.
                        2 -> comm = WebCommunication.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebCommunicationEvent(
                    event = event,
                    comm = comm,
                    unknownFields = unknownFields
                )
            }

            // The event string is kept as it is; only the nested message goes through
            // WebCommunication's redact, and the outer unknown bytes are dropped.
            override fun redact(`value`: WebCommunicationEvent): WebCommunicationEvent = value.copy(
                comm = value.comm?.let(WebCommunication.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
