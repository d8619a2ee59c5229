/*
 * Models a proto2 message that pairs an optional event string (tag 1) with an optional nested
 * WebElement (tag 2), serialised through the Wire library. The nested element is written and read
 * through WebElement.ADAPTER, so its four strings and its own unknown bytes travel inside this
 * message's tag-2 field. This outer message keeps its own unknown bytes separately from the
 * element's. Instances are immutable, and copy and Builder produce changed versions.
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

class WebElementEvent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.WebElement#ADAPTER"
    )
    @JvmField
    val element: WebElement? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebElementEvent, WebElementEvent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.element = element
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        event: String? = this.event,
        element: WebElement? = this.element,
        unknownFields: ByteString = this.unknownFields
    ): WebElementEvent = WebElementEvent(event, element, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebElementEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        // Uses WebElement.equals, which also compares the element's unknown bytes. Two events with
        // identical visible fields can therefore still differ.
        if (element != other.element) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            // The element contributes its own hash, which WebElement caches after the first call.
            result = result * 37 + (element?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=${sanitize(event)}"""
        // The element prints through WebElement.toString, which shows only its non-null fields,
        // while the event string goes through sanitize.
        if (element != null) result += """element=$element"""
        return result.joinToString(prefix = "WebElementEvent{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WebElementEvent, Builder>() {
        @JvmField
        var event: String? = null

        @JvmField
        var element: WebElement? = null

        override fun build(): WebElementEvent = WebElementEvent(
          event = event,
          element = element,
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebElementEvent> = object : ProtoAdapter<WebElementEvent>(
          FieldEncoding.LENGTH_DELIMITED,
          WebElementEvent::class,
          "type.googleapis.com/com.avast.analytics.v4.proto.WebElementEvent",
          Syntax.PROTO_2,
          null
        ) {
            override fun encodedSize(`value`: WebElementEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                // The element is sized as a length-delimited block: a tag byte, a length varint,
                // and then WebElement's own encodedSize. A null element adds 0.
                size += WebElement.ADAPTER.encodedSizeWithTag(2, value.element)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebElementEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                WebElement.ADAPTER.encodeWithTag(writer, 2, value.element)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebElementEvent {
                var event: String? = null
                var element: WebElement? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        // A second tag-2 block replaces the first element rather than being merged
                        // with it.
                        2 -> element = WebElement.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebElementEvent(
                  event = event,
                  element = element,
                  unknownFields = unknownFields
                )
            }

            // Redaction recurses into the element, which drops only its own unknown bytes. The
            // event string is kept unchanged.
            override fun redact(`value`: WebElementEvent): WebElementEvent = value.copy(
              element = value.element?.let(WebElement.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
