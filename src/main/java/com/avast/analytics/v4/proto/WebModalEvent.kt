/*
 * Defines an immutable protobuf message that pairs an optional event string (tag 1) with an
 * optional WebModal (tag 2) and keeps unrecognised wire bytes for a faithful round trip. The
 * companion ADAPTER reads and writes the wire form and produces redacted copies, while the
 * Builder, newBuilder and copy give changed instances without mutating this one. Both fields
 * default to null, so an empty payload decodes to an instance with nothing set.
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

class WebModalEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.WebModal#ADAPTER"
  )
  @JvmField
  val modal: WebModal? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebModalEvent, WebModalEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.modal = modal
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebModalEvent) return false
    return unknownFields == other.unknownFields
        && event == other.event
        && modal == other.modal
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 after the multiply, so a null event and a null modal still shift the
      // result differently through their position in the chain.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (modal?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The event text goes through sanitize before it is embedded in the brace-and-comma layout,
    // and null fields are skipped entirely.
    if (event != null) result += """event=${sanitize(event)}"""
    if (modal != null) result += """modal=$modal"""
    return result.joinToString(prefix = "WebModalEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    event: String? = this.event,
    modal: WebModal? = this.modal,
    unknownFields: ByteString = this.unknownFields
  ): WebModalEvent = WebModalEvent(event, modal, unknownFields)

  public class Builder : Message.Builder<WebModalEvent, Builder>() {
    @JvmField
    public var event: String? = null

    @JvmField
    public var modal: WebModal? = null

    override fun build(): WebModalEvent = WebModalEvent(
      event = event,
      modal = modal,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebModalEvent> = object :
        ProtoAdapter<WebModalEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebModalEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebModalEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: WebModalEvent): Int {
        var size = value.unknownFields.size
        // A null event or modal adds no bytes, because no tag is emitted for an absent optional
        // field.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        size += WebModal.ADAPTER.encodedSizeWithTag(2, value.modal)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebModalEvent) {
        // The string is written before the modal, and the unknown bytes come last, so the tag
        // order of a re-encoded message is fixed no matter how the original bytes were ordered.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        WebModal.ADAPTER.encodeWithTag(writer, 2, value.modal)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebModalEvent {
        var event: String? = null
        var modal: WebModal? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or tag 2 keeps only the last value read; any other tag is captured
            // into the unknown bytes returned by forEachTag.
            1 -> event = ProtoAdapter.STRING.decode(reader)
            2 -> modal = WebModal.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebModalEvent(
          event = event,
          modal = modal,
          unknownFields = unknownFields
        )
      }

      // Only modal is redacted through its adapter; event is copied unchanged, and unknown bytes
      // are cleared.
      override fun redact(value: WebModalEvent): WebModalEvent = value.copy(
        modal = value.modal?.let(WebModal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
