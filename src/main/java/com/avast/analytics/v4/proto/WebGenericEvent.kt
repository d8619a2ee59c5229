/*
 * Defines an immutable proto2 message with a single optional string field, event, under tag 1, and
 * keeps any unrecognised fields as raw bytes for re-encoding. newBuilder, Builder.build and copy
 * make modified instances. The companion ADAPTER handles size, encoding, decoding and redaction,
 * and a null event writes nothing to the wire.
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

public class WebGenericEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val event: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebGenericEvent, WebGenericEvent.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(event: String? = this.event, unknownFields: ByteString = this.unknownFields):
      WebGenericEvent = WebGenericEvent(event, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebGenericEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null event adds 0, so an event-less message's hash depends only on its unknown fields.
      result = result * 37 + (event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The string is run through sanitize before it goes into the text, and a null event is left
    // out, which gives "WebGenericEvent{}".
    if (event != null) result += """event=${sanitize(event)}"""
    return result.joinToString(prefix = "WebGenericEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebGenericEvent, Builder>() {
    @JvmField
    public var event: String? = null

    public override fun build(): WebGenericEvent = WebGenericEvent(
      event = event,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebGenericEvent> = object : ProtoAdapter<WebGenericEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebGenericEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebGenericEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WebGenericEvent): Int {
        var size = value.unknownFields.size
        // A null event adds 0 bytes; otherwise the size is a one-byte key, a varint length and the
        // UTF-8 bytes, so "click" takes 1 + 1 + 5 = 7 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebGenericEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebGenericEvent {
        var event: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the last, so the final value
            // on the wire wins.
            1 -> event = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebGenericEvent(
          event = event,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields and leaves event as it is, since the field is not
      // marked for redaction.
      public override fun redact(`value`: WebGenericEvent): WebGenericEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
