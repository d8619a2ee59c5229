/*
 * One feed card: analytics id, category, card id, ad network and placement, position, the feed it
 * came from (origin, variant, API version), the reported mediator and a paid ad value.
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

class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.feed.CardCategory#ADAPTER"
  )
  @JvmField
  val category: CardCategory? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cardId: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ad_network: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val in_app_placement: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val position: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feed_origin: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feed_variant: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val feed_api_version: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reported_mediator: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.feed.PaidEvent#ADAPTER"
  )
  @JvmField
  val adValue: PaidEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Card, Card.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.category = category
    builder.cardId = cardId
    builder.ad_network = ad_network
    builder.in_app_placement = in_app_placement
    builder.position = position
    builder.feed_origin = feed_origin
    builder.feed_variant = feed_variant
    builder.feed_api_version = feed_api_version
    builder.reported_mediator = reported_mediator
    builder.adValue = adValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (category != other.category) return false
    if (cardId != other.cardId) return false
    if (ad_network != other.ad_network) return false
    if (in_app_placement != other.in_app_placement) return false
    if (position != other.position) return false
    if (feed_origin != other.feed_origin) return false
    if (feed_variant != other.feed_variant) return false
    if (feed_api_version != other.feed_api_version) return false
    if (reported_mediator != other.reported_mediator) return false
    if (adValue != other.adValue) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (cardId?.hashCode() ?: 0)
      result = result * 37 + (ad_network?.hashCode() ?: 0)
      result = result * 37 + (in_app_placement?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + (feed_origin?.hashCode() ?: 0)
      result = result * 37 + (feed_variant?.hashCode() ?: 0)
      result = result * 37 + (feed_api_version?.hashCode() ?: 0)
      result = result * 37 + (reported_mediator?.hashCode() ?: 0)
      result = result * 37 + (adValue?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (category != null) result += """category=$category"""
    if (cardId != null) result += """cardId=${sanitize(cardId)}"""
    if (ad_network != null) result += """ad_network=${sanitize(ad_network)}"""
    if (in_app_placement != null) result += """in_app_placement=${sanitize(in_app_placement)}"""
    if (position != null) result += """position=$position"""
    if (feed_origin != null) result += """feed_origin=${sanitize(feed_origin)}"""
    if (feed_variant != null) result += """feed_variant=${sanitize(feed_variant)}"""
    if (feed_api_version != null) result += """feed_api_version=$feed_api_version"""
    if (reported_mediator != null) result += """reported_mediator=${sanitize(reported_mediator)}"""
    if (adValue != null) result += """adValue=$adValue"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    category: CardCategory? = this.category,
    cardId: String? = this.cardId,
    ad_network: String? = this.ad_network,
    in_app_placement: String? = this.in_app_placement,
    position: Int? = this.position,
    feed_origin: String? = this.feed_origin,
    feed_variant: String? = this.feed_variant,
    feed_api_version: Int? = this.feed_api_version,
    reported_mediator: String? = this.reported_mediator,
    adValue: PaidEvent? = this.adValue,
    unknownFields: ByteString = this.unknownFields
  ): Card = Card(id, category, cardId, ad_network, in_app_placement, position, feed_origin, feed_variant, feed_api_version, reported_mediator, adValue, unknownFields)

  class Builder : Message.Builder<Card, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var category: CardCategory? = null

    @JvmField
    var cardId: String? = null

    @JvmField
    var ad_network: String? = null

    @JvmField
    var in_app_placement: String? = null

    @JvmField
    var position: Int? = null

    @JvmField
    var feed_origin: String? = null

    @JvmField
    var feed_variant: String? = null

    @JvmField
    var feed_api_version: Int? = null

    @JvmField
    var reported_mediator: String? = null

    @JvmField
    var adValue: PaidEvent? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun category(category: CardCategory?): Builder {
      this.category = category
      return this
    }

    fun cardId(cardId: String?): Builder {
      this.cardId = cardId
      return this
    }

    fun ad_network(ad_network: String?): Builder {
      this.ad_network = ad_network
      return this
    }

    fun in_app_placement(in_app_placement: String?): Builder {
      this.in_app_placement = in_app_placement
      return this
    }

    fun position(position: Int?): Builder {
      this.position = position
      return this
    }

    fun feed_origin(feed_origin: String?): Builder {
      this.feed_origin = feed_origin
      return this
    }

    fun feed_variant(feed_variant: String?): Builder {
      this.feed_variant = feed_variant
      return this
    }

    fun feed_api_version(feed_api_version: Int?): Builder {
      this.feed_api_version = feed_api_version
      return this
    }

    fun reported_mediator(reported_mediator: String?): Builder {
      this.reported_mediator = reported_mediator
      return this
    }

    fun adValue(adValue: PaidEvent?): Builder {
      this.adValue = adValue
      return this
    }

    override fun build(): Card = Card(
      id = id,
      category = category,
      cardId = cardId,
      ad_network = ad_network,
      in_app_placement = in_app_placement,
      position = position,
      feed_origin = feed_origin,
      feed_variant = feed_variant,
      feed_api_version = feed_api_version,
      reported_mediator = reported_mediator,
      adValue = adValue,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED,
      Card::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.feed.Card",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Card): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += CardCategory.ADAPTER.encodedSizeWithTag(2, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cardId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ad_network)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.in_app_placement)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.position)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.feed_origin)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.feed_variant)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.feed_api_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.reported_mediator)
        size += PaidEvent.ADAPTER.encodedSizeWithTag(11, value.adValue)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Card) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        CardCategory.ADAPTER.encodeWithTag(writer, 2, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cardId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ad_network)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.in_app_placement)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.position)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.feed_origin)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.feed_variant)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.feed_api_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reported_mediator)
        PaidEvent.ADAPTER.encodeWithTag(writer, 11, value.adValue)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Card {
        var id: String? = null
        var category: CardCategory? = null
        var cardId: String? = null
        var ad_network: String? = null
        var in_app_placement: String? = null
        var position: Int? = null
        var feed_origin: String? = null
        var feed_variant: String? = null
        var feed_api_version: Int? = null
        var reported_mediator: String? = null
        var adValue: PaidEvent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              category = CardCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> cardId = ProtoAdapter.STRING.decode(reader)
            4 -> ad_network = ProtoAdapter.STRING.decode(reader)
            5 -> in_app_placement = ProtoAdapter.STRING.decode(reader)
            6 -> position = ProtoAdapter.INT32.decode(reader)
            7 -> feed_origin = ProtoAdapter.STRING.decode(reader)
            8 -> feed_variant = ProtoAdapter.STRING.decode(reader)
            9 -> feed_api_version = ProtoAdapter.INT32.decode(reader)
            10 -> reported_mediator = ProtoAdapter.STRING.decode(reader)
            11 -> adValue = PaidEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Card(
          id = id,
          category = category,
          cardId = cardId,
          ad_network = ad_network,
          in_app_placement = in_app_placement,
          position = position,
          feed_origin = feed_origin,
          feed_variant = feed_variant,
          feed_api_version = feed_api_version,
          reported_mediator = reported_mediator,
          adValue = adValue,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Card): Card = value.copy(
        adValue = value.adValue?.let(PaidEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
