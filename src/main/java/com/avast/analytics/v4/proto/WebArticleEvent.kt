/*
 * Pairs an optional event label string with an optional WebArticle in a proto2 Wire message. The
 * class is immutable. newBuilder and copy produce altered versions, and the companion ADAPTER
 * handles size computation, encoding, decoding and redaction. Unrecognized tags read during decode
 * are kept as unknownFields and written out again after the known fields, so a message passed
 * through this code does not lose them.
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
 * Contains a WebArticle and an event label.
 */
public class WebArticleEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.WebArticle#ADAPTER",
  )
  @JvmField
  public val article: WebArticle? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebArticleEvent, WebArticleEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the current values plus the unknown bytes, so calling build without
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.article = article
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebArticleEvent) return false
    // Unknown bytes are part of equality, so messages with the same event and article but
    // different unrecognized tags differ.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (article != other.article) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means not yet computed, so a message whose hash is exactly 0 recomputes
    // it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (article?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The label goes through sanitize before printing, while the article uses its own toString,
    // and null fields are omitted.
    if (event != null) result += """event=${sanitize(event)}"""
    if (article != null) result += """article=$article"""
    return result.joinToString(prefix = "WebArticleEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    event: String? = this.event,
    article: WebArticle? = this.article,
    unknownFields: ByteString = this.unknownFields,
  ): WebArticleEvent = WebArticleEvent(event, article, unknownFields)

  public class Builder : Message.Builder<WebArticleEvent, Builder>() {
    @JvmField
    public var event: String? = null

    @JvmField
    public var article: WebArticle? = null

    public override fun build(): WebArticleEvent = WebArticleEvent(
      event = event,
      article = article,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebArticleEvent> = object :
        ProtoAdapter<WebArticleEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebArticleEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebArticleEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds zero bytes. For example, event "view" costs 6 bytes: one key byte for
      // tag 1, one length byte and four UTF-8 bytes.
      public override fun encodedSize(`value`: WebArticleEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        size += WebArticle.ADAPTER.encodedSizeWithTag(2, value.article)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebArticleEvent): Unit {
        // Fields are written in tag order with nulls skipped, and the unknown bytes follow,
        // matching what encodedSize counted.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        WebArticle.ADAPTER.encodeWithTag(writer, 2, value.article)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebArticleEvent {
        var event: String? = null
        var article: WebArticle? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the label, so the last value read wins; tag 2 behaves
            // the same way.
            1 -> event = ProtoAdapter.STRING.decode(reader)
            2 -> article = WebArticle.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null.
        return WebArticleEvent(
          event = event,
          article = article,
          unknownFields = unknownFields
        )
      }

      // Only the article is redacted, by WebArticle's own adapter, and the unknown bytes are
      // cleared. The event label keeps its value because copy leaves it at its default.
      public override fun redact(`value`: WebArticleEvent): WebArticleEvent = value.copy(
        article = value.article?.let(WebArticle.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
