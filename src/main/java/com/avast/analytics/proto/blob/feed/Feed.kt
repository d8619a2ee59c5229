/*
 * Feed analytics blob: the feed id, session, an optional card and the ad mediator.
 */
package com.avast.analytics.proto.blob.feed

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

class Feed(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feed_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.feed.Card#ADAPTER"
  )
  @JvmField
  val card: Card? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mediator: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Feed, Feed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.feed_id = feed_id
    builder.session = session
    builder.card = card
    builder.mediator = mediator
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Feed) return false
    if (unknownFields != other.unknownFields) return false
    if (feed_id != other.feed_id) return false
    if (session != other.session) return false
    if (card != other.card) return false
    if (mediator != other.mediator) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feed_id?.hashCode() ?: 0)
      result = result * 37 + (session?.hashCode() ?: 0)
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (mediator?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (feed_id != null) result += """feed_id=${sanitize(feed_id)}"""
    if (session != null) result += """session=${sanitize(session)}"""
    if (card != null) result += """card=$card"""
    if (mediator != null) result += """mediator=${sanitize(mediator)}"""
    return result.joinToString(prefix = "Feed{", separator = ", ", postfix = "}")
  }

  fun copy(
    feed_id: String? = this.feed_id,
    session: String? = this.session,
    card: Card? = this.card,
    mediator: String? = this.mediator,
    unknownFields: ByteString = this.unknownFields
  ): Feed = Feed(feed_id, session, card, mediator, unknownFields)

  class Builder : Message.Builder<Feed, Builder>() {
    @JvmField
    var feed_id: String? = null

    @JvmField
    var session: String? = null

    @JvmField
    var card: Card? = null

    @JvmField
    var mediator: String? = null

    fun feed_id(feed_id: String?): Builder {
      this.feed_id = feed_id
      return this
    }

    fun session(session: String?): Builder {
      this.session = session
      return this
    }

    fun card(card: Card?): Builder {
      this.card = card
      return this
    }

    fun mediator(mediator: String?): Builder {
      this.mediator = mediator
      return this
    }

    override fun build(): Feed = Feed(
      feed_id = feed_id,
      session = session,
      card = card,
      mediator = mediator,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Feed> = object : ProtoAdapter<Feed>(
      FieldEncoding.LENGTH_DELIMITED,
      Feed::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.feed.Feed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Feed): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.feed_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session)
        size += Card.ADAPTER.encodedSizeWithTag(3, value.card)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mediator)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Feed) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feed_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session)
        Card.ADAPTER.encodeWithTag(writer, 3, value.card)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mediator)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Feed {
        var feed_id: String? = null
        var session: String? = null
        var card: Card? = null
        var mediator: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feed_id = ProtoAdapter.STRING.decode(reader)
            2 -> session = ProtoAdapter.STRING.decode(reader)
            3 -> card = Card.ADAPTER.decode(reader)
            4 -> mediator = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Feed(
          feed_id = feed_id,
          session = session,
          card = card,
          mediator = mediator,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Feed): Feed = value.copy(
        card = value.card?.let(Card.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
