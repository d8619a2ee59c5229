/*
 * Defines a Wire protobuf message that pairs an optional event string with an optional WebScreen,
 * along with its builder and its binary adapter. Decoding goes through ADAPTER.decode, which reads
 * tags 1 and 2 and keeps every other tag as raw unknown-field bytes. Encoding writes the same
 * fields in tag order and then appends those bytes unchanged. newBuilder and Builder.build carry
 * all three values both ways, so a builder round trip does not lose unknown fields.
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
import okio.ByteString
import kotlin.jvm.JvmField

class WebScreenEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val event: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.WebScreen#ADAPTER",
    )
    @JvmField
    public val screen: WebScreen? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebScreenEvent, WebScreenEvent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.screen = screen
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebScreenEvent) return false
        // Unknown fields are part of equality, so two messages with the same event and screen but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (screen != other.screen) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a
        // message whose hash really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (screen?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>().apply {
                // Null fields are left out, so a message with neither field set prints as
                // WebScreenEvent{}.
                if (event != null) add("event=${sanitize(event)}")
                if (screen != null) add("screen=$screen")
            }
        return result.joinToString(prefix = "WebScreenEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
        event: String? = this.event,
        screen: WebScreen? = this.screen,
        unknownFields: ByteString = this.unknownFields,
    ): WebScreenEvent = WebScreenEvent(event, screen, unknownFields)

    class Builder : Message.Builder<WebScreenEvent, Builder>() {
        @JvmField
        public var event: String? = null

        @JvmField
        public var screen: WebScreen? = null

        override fun build(): WebScreenEvent =
            WebScreenEvent(
                event = event,
                screen = screen,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<WebScreenEvent> =
            object : ProtoAdapter<WebScreenEvent>(
                FieldEncoding.LENGTH_DELIMITED,
                WebScreenEvent::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.WebScreenEvent",
                Syntax.PROTO_2,
                null,
            ) {
                override fun encodedSize(value: WebScreenEvent): Int {
                    // The total is the unknown bytes plus each field's tagged size, and a null
                    // field adds nothing, so an empty message with no unknown fields sizes to 0.
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                    size += WebScreen.ADAPTER.encodedSizeWithTag(2, value.screen)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: WebScreenEvent,
                ) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                    WebScreen.ADAPTER.encodeWithTag(writer, 2, value.screen)
                    // Unknown fields go after the known ones, so re-encoding a decoded message
                    // keeps them, though they may end up in a different position than in the
                    // input.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): WebScreenEvent {
                    var event: String? = null
                    var screen: WebScreen? = null
                    // If a tag appears more than once, the later value overwrites the earlier one,
                    // because each branch simply reassigns its local variable.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> event = ProtoAdapter.STRING.decode(reader)
                            2 -> screen = WebScreen.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return WebScreenEvent(
                        event = event,
                        screen = screen,
                        unknownFields = unknownFields,
                    )
                }

                // Redaction keeps event as it is, redacts the nested screen through its own
                // adapter, and drops all unknown fields.
                override fun redact(value: WebScreenEvent): WebScreenEvent = value.copy(
                    screen = value.screen?.let(WebScreen.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
