/*
 * Holds one order line as an immutable proto2 message with ten optional fields, where null means
 * the field was never set. Prices are carried as strings, and only the quantity is an integer.
 * Changes go through the Builder from newBuilder() or through copy(), and both return new
 * instances. The companion ADAPTER turns instances into wire bytes and back. Tags it does not know
 * are kept in unknownFields so they survive a decode and re-encode round trip.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field is bound by its WireField tag and adapter, and the tag numbers are what appear on the
 * wire. Renumbering a tag breaks compatibility with data already encoded. Renaming a property does
 * not. unknownFields holds the raw bytes of tags outside 1 to 10.
 */
class OrderLine(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val line_id: String? = null,

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_variant_id: String? = null,

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val quantity: Int? = null,

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sale_channel_sku: String? = null,

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offer_id: String? = null,

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val billing_subscription_id: String? = null,

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel_order_line_id: String? = null,

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_net_price: String? = null,

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_discount_price: String? = null,

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_tax_price: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderLine, OrderLine.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder. Calling build() on it without
  // changes therefore gives an instance equal to this one, with the same hashCode.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.lineId = line_id
    builder.productVariantId = product_variant_id
    builder.quantity = quantity
    builder.saleChannelSku = sale_channel_sku
    builder.offerId = offer_id
    builder.billingSubscriptionId = billing_subscription_id
    builder.channelOrderLineId = channel_order_line_id
    builder.unitNetPrice = unit_net_price
    builder.unitDiscountPrice = unit_discount_price
    builder.unitTaxPrice = unit_tax_price
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so callers name only the fields they change.
  // unknownFields is carried over unless it is passed explicitly, which is how redact() drops it.
  fun copy(
    line_id: String? = this.line_id,
    product_variant_id: String? = this.product_variant_id,
    quantity: Int? = this.quantity,
    sale_channel_sku: String? = this.sale_channel_sku,
    offer_id: String? = this.offer_id,
    billing_subscription_id: String? = this.billing_subscription_id,
    channel_order_line_id: String? = this.channel_order_line_id,
    unit_net_price: String? = this.unit_net_price,
    unit_discount_price: String? = this.unit_discount_price,
    unit_tax_price: String? = this.unit_tax_price,
    unknownFields: ByteString = this.unknownFields
  ): OrderLine = OrderLine(line_id, product_variant_id, quantity, sale_channel_sku, offer_id, billing_subscription_id, channel_order_line_id, unit_net_price, unit_discount_price, unit_tax_price, unknownFields)

  // Unknown bytes are compared before the known fields. Two lines with identical known values but
  // different unknown tags are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderLine) return false
    if (unknownFields != other.unknownFields) return false
    if (line_id != other.line_id) return false
    if (product_variant_id != other.product_variant_id) return false
    if (quantity != other.quantity) return false
    if (sale_channel_sku != other.sale_channel_sku) return false
    if (offer_id != other.offer_id) return false
    if (billing_subscription_id != other.billing_subscription_id) return false
    if (channel_order_line_id != other.channel_order_line_id) return false
    if (unit_net_price != other.unit_net_price) return false
    if (unit_discount_price != other.unit_discount_price) return false
    if (unit_tax_price != other.unit_tax_price) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is safe because every property is
  // a val. Zero means not yet computed, so a message whose hash really is 0 is recomputed on each
  // call. Null fields add 0 at their step. For example, if only quantity = 2 is set and there are
  // no unknown bytes, every step before quantity leaves the running value at 0, 0 times 37 plus 2
  // gives 2, and the remaining steps multiply it by 37.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (line_id?.hashCode() ?: 0)
    result = result * 37 + (product_variant_id?.hashCode() ?: 0)
    result = result * 37 + (quantity?.hashCode() ?: 0)
    result = result * 37 + (sale_channel_sku?.hashCode() ?: 0)
    result = result * 37 + (offer_id?.hashCode() ?: 0)
    result = result * 37 + (billing_subscription_id?.hashCode() ?: 0)
    result = result * 37 + (channel_order_line_id?.hashCode() ?: 0)
    result = result * 37 + (unit_net_price?.hashCode() ?: 0)
    result = result * 37 + (unit_discount_price?.hashCode() ?: 0)
    result = result * 37 + (unit_tax_price?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Null fields are left out and unknown fields are never printed. For example, a line with only
  // quantity = 2 prints OrderLine{quantity=2}. String values go through sanitize before they are
  // joined, while quantity is printed as is.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (line_id != null) result += """line_id=${sanitize(line_id)}"""
    if (product_variant_id != null) result += """product_variant_id=${sanitize(product_variant_id)}"""
    if (quantity != null) result += """quantity=$quantity"""
    if (sale_channel_sku != null) result += """sale_channel_sku=${sanitize(sale_channel_sku)}"""
    if (offer_id != null) result += """offer_id=${sanitize(offer_id)}"""
    if (billing_subscription_id != null) result += """billing_subscription_id=${sanitize(billing_subscription_id)}"""
    if (channel_order_line_id != null) result += """channel_order_line_id=${sanitize(channel_order_line_id)}"""
    if (unit_net_price != null) result += """unit_net_price=${sanitize(unit_net_price)}"""
    if (unit_discount_price != null) result += """unit_discount_price=${sanitize(unit_discount_price)}"""
    if (unit_tax_price != null) result += """unit_tax_price=${sanitize(unit_tax_price)}"""
    return result.joinToString(prefix = "OrderLine{", separator = ", ", postfix = "}")
  }

  // A mutable holder whose camelCase properties map one to one onto the message fields. build()
  // performs no checks because every field is optional, so an empty Builder yields a line with all
  // fields null.
  class Builder : Message.Builder<OrderLine, Builder>() {
    @JvmField
    var lineId: String? = null

    @JvmField
    var productVariantId: String? = null

    @JvmField
    var quantity: Int? = null

    @JvmField
    var saleChannelSku: String? = null

    @JvmField
    var offerId: String? = null

    @JvmField
    var billingSubscriptionId: String? = null

    @JvmField
    var channelOrderLineId: String? = null

    @JvmField
    var unitNetPrice: String? = null

    @JvmField
    var unitDiscountPrice: String? = null

    @JvmField
    var unitTaxPrice: String? = null

    /**
     * Argument order must match the constructor's parameter order, because the arguments are
     * positional. buildUnknownFields() returns the bytes collected through addUnknownFields.
     */
    override fun build(): OrderLine = OrderLine(lineId, productVariantId, quantity, saleChannelSku, offerId, billingSubscriptionId, channelOrderLineId, unitNetPrice, unitDiscountPrice, unitTaxPrice, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested in another message. The
     * type URL identifies it when it is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OrderLine> = object : ProtoAdapter<OrderLine>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderLine::class, 
      "type.googleapis.com/com.avast.analytics.alpha.OrderLine", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes. encodedSizeWithTag returns 0 for a null
      // value, so unset fields cost nothing, and the unknown bytes are counted at their raw
      // length.
      override fun encodedSize(`value`: OrderLine): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_variant_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sale_channel_sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.offer_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.billing_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel_order_line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.unit_net_price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.unit_discount_price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.unit_tax_price)
        return size
      }

      // Known fields are written in tag order from 1 to 10, then the unknown bytes are appended as
      // they were captured. An input that interleaved unknown tags with known ones is re-emitted
      // with all the unknown tags at the end.
      override fun encode(writer: ProtoWriter, `value`: OrderLine) {
        writer.apply {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.line_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_variant_id)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sale_channel_sku)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.offer_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.billing_subscription_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel_order_line_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit_net_price)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_discount_price)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.unit_tax_price)
          writer.writeBytes(value.unknownFields)
        }
      }

      // Every local starts as null, so a tag missing from the input stays unset. If a tag appears
      // more than once, the later assignment overwrites the earlier one.
      override fun decode(reader: ProtoReader): OrderLine {
        val beginMessage = reader.beginMessage()
        var line_id: String? = null
        var product_variant_id: String? = null
        var quantity: Int? = null
        var sale_channel_sku: String? = null
        var offer_id: String? = null
        var billing_subscription_id: String? = null
        var channel_order_line_id: String? = null
        var unit_net_price: String? = null
        var unit_discount_price: String? = null
        var unit_tax_price: String? = null
        // nextTag() returns -1 once the message ends
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Tags can arrive in any order. Each branch consumes exactly its own value, which
            // keeps the reader aligned on the next tag.
            1 -> line_id = ProtoAdapter.STRING.decode(reader)
            2 -> product_variant_id = ProtoAdapter.STRING.decode(reader)
            // INT32 is read as a varint. A negative quantity occupies ten bytes on the wire, and
            // both encodedSize and encode use the same adapter for it.
            3 -> quantity = ProtoAdapter.INT32.decode(reader)
            4 -> sale_channel_sku = ProtoAdapter.STRING.decode(reader)
            5 -> offer_id = ProtoAdapter.STRING.decode(reader)
            6 -> billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            7 -> channel_order_line_id = ProtoAdapter.STRING.decode(reader)
            8 -> unit_net_price = ProtoAdapter.STRING.decode(reader)
            9 -> unit_discount_price = ProtoAdapter.STRING.decode(reader)
            10 -> unit_tax_price = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must receive the token returned by beginMessage. It closes the length-delimited scope
        // and returns the bytes that readUnknownField buffered for unrecognized tags.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return OrderLine(
          line_id = line_id,
          product_variant_id = product_variant_id,
          quantity = quantity,
          sale_channel_sku = sale_channel_sku,
          offer_id = offer_id,
          billing_subscription_id = billing_subscription_id,
          channel_order_line_id = channel_order_line_id,
          unit_net_price = unit_net_price,
          unit_discount_price = unit_discount_price,
          unit_tax_price = unit_tax_price,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes. No known field is marked for redaction here, so every known
      // value, including the prices, survives in the redacted copy.
      override fun redact(`value`: OrderLine): OrderLine = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixes the Java serialization version of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
