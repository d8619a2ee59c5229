/*
 * Pairs an event string with an optional WebLink and converts both to and from protobuf bytes
 * through ADAPTER. It uses wire tags 5 and 6, which must match across the WireField annotations,
 * encodedSize, encode and decode. The nested link is handled entirely by WebLink.ADAPTER and sits
 * inside this message as one length-delimited field. newBuilder and copy keep the unknown bytes.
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

class WebLinkEvent (
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val event: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.WebLink#ADAPTER"
  )
  @JvmField
  public val link: WebLink? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebLinkEvent, WebLinkEvent.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.link = link
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    event: String? = this.event,
    link: WebLink? = this.link,
    unknownFields: ByteString = this.unknownFields
  ): WebLinkEvent = WebLinkEvent(event, link, unknownFields)

  /**
   * link is compared with WebLink.equals, which also compares the link's unknown fields.
   */
  public override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is WebLinkEvent -> false
    unknownFields != other.unknownFields -> false
    event != other.event -> false
    link != other.link -> false
    else -> true
  }

  /**
   * The link's own cached hash feeds in. A null event or link counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (link?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * event goes through sanitize, but link prints through its own toString, for example
   * link=WebLink{} for a link with no fields set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=${sanitize(event)}"""
    if (link != null) result += """link=$link"""
    return result.joinToString(prefix = "WebLinkEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebLinkEvent, Builder>() {
    public var event: String? = null

    public var link: WebLink? = null

    public override fun build(): WebLinkEvent = WebLinkEvent(
      event = event,
      link = link,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebLinkEvent> = object : ProtoAdapter<WebLinkEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebLinkEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebLinkEvent", 
      Syntax.PROTO_2, 
      null) {
      // Tags 5 and 6 each take one key byte. The link adds its encoded size plus a length prefix,
      // or nothing when it is null.
      public override fun encodedSize(`value`: WebLinkEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event)
        size += WebLink.ADAPTER.encodedSizeWithTag(6, value.link)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebLinkEvent): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event)
        WebLink.ADAPTER.encodeWithTag(writer, 6, value.link)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebLinkEvent {
        var event: String? = null
        var link: WebLink? = null
        // A repeated tag 6 replaces the earlier link rather than merging the two. Unrecognized
        // tags, including 1 to 4, are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> event = ProtoAdapter.STRING.decode(reader)
            6 -> link = WebLink.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebLinkEvent(
          event = event,
          link = link,
          unknownFields = unknownFields
        )
      }

      // Only the link is redacted, which drops its unknown bytes. The event string is kept
      // unchanged.
      public override fun redact(`value`: WebLinkEvent): WebLinkEvent = value.copy(
        link = value.link?.let(WebLink.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
