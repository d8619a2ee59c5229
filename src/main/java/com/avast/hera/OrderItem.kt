/*
 * Models one order line as an immutable proto2 Wire message and converts it to and from protobuf
 * bytes. Instances come from the constructor, from copy or from Builder.build, and all three paths
 * end in the primary constructor, which fixes the three repeated lists. The companion ADAPTER does
 * the byte work: encodedSize and encode walk tags 1 to 11 in order, decode rebuilds an instance
 * tag by tag, and redact replaces nested content with redacted forms. Bytes under tags the adapter
 * does not recognise are carried in unknownFields, so they survive a decode followed by an encode,
 * and they take part in equals and hashCode.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every singular field is nullable with a null default, and null means the field was absent, so
 * nothing is written for it. The three list parameters are plain constructor arguments rather than
 * properties, and the class body stores the results of immutableCopyOf under the same names.
 */
class OrderItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_item_internal_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_item_external_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val created_at: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_modified_at: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_variant_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val quantity: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.hera.OrderItemPaymentInfo#ADAPTER"
  )
  @JvmField
  val payment_info: OrderItemPaymentInfo? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.hera.Offer#ADAPTER"
  )
  @JvmField
  val offer: Offer? = null,
  extended_attributes: List<ExtendedAttribute> = emptyList(),
  internal_reference_ids: List<OrderItemInternalReference> = emptyList(),
  offers: List<Offer> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderItem, OrderItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own tag 9 record, not packed. Decode appends elements in the
   * order they appear on the wire, so list order round-trips.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.avast.hera.ExtendedAttribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val extended_attributes: List<ExtendedAttribute> =
      immutableCopyOf("extended_attributes", extended_attributes)

  /**
   * Like tag 9, each reference is a separate tag 10 record, and decode keeps wire order.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.avast.hera.OrderItemInternalReference#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val internal_reference_ids: List<OrderItemInternalReference> =
      immutableCopyOf("internal_reference_ids", internal_reference_ids)

  /**
   * This list sits next to the singular offer field at tag 8. The two are encoded, decoded and
   * compared independently, and nothing here ties one to the other.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.avast.hera.Offer#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val offers: List<Offer> = immutableCopyOf("offers", offers)

  /**
   * Hands every field to the builder, unknown fields included, so calling build() on an untouched
   * builder yields a message equal to this one. The builder receives the stored lists as they are,
   * and build() passes them back through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.orderItemInternalId = order_item_internal_id
    builder.orderItemExternalId = order_item_external_id
    builder.createdAt = created_at
    builder.lastModifiedAt = last_modified_at
    builder.productVariantId = product_variant_id
    builder.quantity = quantity
    builder.paymentInfo = payment_info
    builder.offer = offer
    builder.extendedAttributes = extended_attributes
    builder.internalReferenceIds = internal_reference_ids
    builder.offers = offers
    builder.addUnknownFields(unknownFields)
    return builder
  }


  /**
   * Every argument defaults to the current value. For example, item.copy(quantity = 2) keeps all
   * other fields and the unknown bytes. Because it calls the constructor, the lists go through
   * immutableCopyOf again.
   */
  fun copy(
    order_item_internal_id: String? = this.order_item_internal_id,
    order_item_external_id: String? = this.order_item_external_id,
    created_at: Long? = this.created_at,
    last_modified_at: Long? = this.last_modified_at,
    product_variant_id: String? = this.product_variant_id,
    quantity: Int? = this.quantity,
    payment_info: OrderItemPaymentInfo? = this.payment_info,
    offer: Offer? = this.offer,
    extended_attributes: List<ExtendedAttribute> = this.extended_attributes,
    internal_reference_ids: List<OrderItemInternalReference> = this.internal_reference_ids,
    offers: List<Offer> = this.offers,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItem = OrderItem(order_item_internal_id, order_item_external_id, created_at, last_modified_at, product_variant_id, quantity, payment_info, offer, extended_attributes, internal_reference_ids, offers, unknownFields)

  /**
   * Compares unknownFields as well as the known fields. Two items whose known fields match are
   * still unequal if only one of them was decoded with an extra unrecognised tag.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItem) return false
    if (unknownFields != other.unknownFields) return false
    if (order_item_internal_id != other.order_item_internal_id) return false
    if (order_item_external_id != other.order_item_external_id) return false
    if (created_at != other.created_at) return false
    if (last_modified_at != other.last_modified_at) return false
    if (product_variant_id != other.product_variant_id) return false
    if (quantity != other.quantity) return false
    if (payment_info != other.payment_info) return false
    if (offer != other.offer) return false
    if (extended_attributes != other.extended_attributes) return false
    if (internal_reference_ids != other.internal_reference_ids) return false
    if (offers != other.offers) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. This is
   * sound only because every field is immutable. A null field contributes 0, because Kotlin's
   * hashCode on a null reference returns 0. If the combined value itself comes out as 0, it is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_item_internal_id.hashCode()
      result = result * 37 + order_item_external_id.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + last_modified_at.hashCode()
      result = result * 37 + product_variant_id.hashCode()
      result = result * 37 + quantity.hashCode()
      result = result * 37 + payment_info.hashCode()
      result = result * 37 + offer.hashCode()
      result = result * 37 + extended_attributes.hashCode()
      result = result * 37 + internal_reference_ids.hashCode()
      result = result * 37 + offers.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and empty lists are left out, string fields go through sanitize, and unknown
   * fields are never printed. An item with only quantity set to 3 prints as OrderItem{quantity=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_item_internal_id != null) result += """order_item_internal_id=${sanitize(order_item_internal_id)}"""
    if (order_item_external_id != null) result += """order_item_external_id=${sanitize(order_item_external_id)}"""
    if (created_at != null) result += """created_at=$created_at"""
    if (last_modified_at != null) result += """last_modified_at=$last_modified_at"""
    if (product_variant_id != null) result += """product_variant_id=${sanitize(product_variant_id)}"""
    if (quantity != null) result += """quantity=$quantity"""
    if (payment_info != null) result += """payment_info=$payment_info"""
    if (offer != null) result += """offer=$offer"""
    if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
    if (internal_reference_ids.isNotEmpty()) result += """internal_reference_ids=$internal_reference_ids"""
    if (offers.isNotEmpty()) result += """offers=$offers"""
    return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area with no checks: any field may stay null, and build() can be called
   * repeatedly, each time producing a new message.
   */
  class Builder : Message.Builder<OrderItem, Builder>() {
    @JvmField
    var orderItemInternalId: String? = null

    @JvmField
    var orderItemExternalId: String? = null

    @JvmField
    var createdAt: Long? = null

    @JvmField
    var lastModifiedAt: Long? = null

    @JvmField
    var productVariantId: String? = null

    @JvmField
    var quantity: Int? = null

    @JvmField
    var paymentInfo: OrderItemPaymentInfo? = null

    @JvmField
    var offer: Offer? = null

    /**
     * The list fields are replaced whole. To add an element, assign a new list, because the list
     * taken from newBuilder is the message's own stored list.
     */
    @JvmField
    var extendedAttributes: List<ExtendedAttribute> = emptyList()

    @JvmField
    var internalReferenceIds: List<OrderItemInternalReference> = emptyList()

    @JvmField
    var offers: List<Offer> = emptyList()

    /**
     * buildUnknownFields() supplies the bytes gathered through addUnknownFields, including those
     * copied in by newBuilder.
     */
    override fun build(): OrderItem = OrderItem(
      orderItemInternalId, orderItemExternalId, createdAt, lastModifiedAt,
      productVariantId, quantity, paymentInfo, offer, extendedAttributes,
      internalReferenceIds, offers, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding a parent message uses when it embeds an OrderItem. The type
     * URL is the name under which an OrderItem is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
      FieldEncoding.LENGTH_DELIMITED,
      OrderItem::class,
      "type.googleapis.com/com.avast.hera.OrderItem",
      Syntax.PROTO_2,
      null
    ) {
      // The count must match exactly what encode writes, because parents use it as the length
      // prefix. A null field adds 0. With quantity = 3, tag 6 adds 2 bytes: one for the key and
      // one for the varint. With quantity = -1 it adds 11 bytes, because a negative int32 is
      // sign-extended to a 10-byte varint.
      override fun encodedSize(value: OrderItem): Int = 0 +
          value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_item_internal_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_item_external_id) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.created_at) +
          ProtoAdapter.INT64.encodedSizeWithTag(4, value.last_modified_at) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_variant_id) +
          ProtoAdapter.INT32.encodedSizeWithTag(6, value.quantity) +
          OrderItemPaymentInfo.ADAPTER.encodedSizeWithTag(7, value.payment_info) +
          Offer.ADAPTER.encodedSizeWithTag(8, value.offer) +
          ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(9, value.extended_attributes) +
          OrderItemInternalReference.ADAPTER.asRepeated().encodedSizeWithTag(10, value.internal_reference_ids) +
          Offer.ADAPTER.asRepeated().encodedSizeWithTag(11, value.offers)

      // Known fields are written in tag order and the unknown bytes last. If the input had unknown
      // tags between known ones, a decode followed by an encode moves them to the end, so the
      // bytes differ while the fields stay the same.
      override fun encode(writer: ProtoWriter, value: OrderItem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_item_internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_item_external_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.created_at)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.last_modified_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_variant_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.quantity)
        OrderItemPaymentInfo.ADAPTER.encodeWithTag(writer, 7, value.payment_info)
        Offer.ADAPTER.encodeWithTag(writer, 8, value.offer)
        ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.extended_attributes)
        OrderItemInternalReference.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.internal_reference_ids)
        Offer.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.offers)
        writer.writeBytes(value.unknownFields)
      }

      // When a singular tag occurs more than once, each occurrence overwrites the previous value,
      // so the last one wins. That includes the message fields at tags 7 and 8, which are replaced
      // here, not merged. Repeated tags append instead.
      override fun decode(reader: ProtoReader): OrderItem {
        var order_item_internal_id: String? = null
        var order_item_external_id: String? = null
        var created_at: Long? = null
        var last_modified_at: Long? = null
        var product_variant_id: String? = null
        var quantity: Int? = null
        var payment_info: OrderItemPaymentInfo? = null
        var offer: Offer? = null
        val extended_attributes = mutableListOf<ExtendedAttribute>()
        val internal_reference_ids = mutableListOf<OrderItemInternalReference>()
        val offers = mutableListOf<Offer>()
        // forEachTag reads until the end of this message and returns the bytes that
        // readUnknownField collected for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_item_internal_id = ProtoAdapter.STRING.decode(reader)
            2 -> order_item_external_id = ProtoAdapter.STRING.decode(reader)
            3 -> created_at = ProtoAdapter.INT64.decode(reader)
            4 -> last_modified_at = ProtoAdapter.INT64.decode(reader)
            5 -> product_variant_id = ProtoAdapter.STRING.decode(reader)
            6 -> quantity = ProtoAdapter.INT32.decode(reader)
            7 -> payment_info = OrderItemPaymentInfo.ADAPTER.decode(reader)
            8 -> offer = Offer.ADAPTER.decode(reader)
            9 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))
            10 -> internal_reference_ids.add(OrderItemInternalReference.ADAPTER.decode(reader))
            11 -> offers.add(Offer.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItem(
          order_item_internal_id = order_item_internal_id,
          order_item_external_id = order_item_external_id,
          created_at = created_at,
          last_modified_at = last_modified_at,
          product_variant_id = product_variant_id,
          quantity = quantity,
          payment_info = payment_info,
          offer = offer,
          extended_attributes = extended_attributes,
          internal_reference_ids = internal_reference_ids,
          offers = offers,
          unknownFields = unknownFields
        )
      }

      // Nested messages and every list element go through their own adapters' redact. String and
      // number fields are kept unchanged, because none is marked for redaction here. Unknown
      // fields are dropped, because their content cannot be inspected.
      override fun redact(value: OrderItem): OrderItem = value.copy(
        payment_info = value.payment_info?.let(OrderItemPaymentInfo.ADAPTER::redact),
        offer = value.offer?.let(Offer.ADAPTER::redact),
        extended_attributes = value.extended_attributes.redactElements(ExtendedAttribute.ADAPTER),
        internal_reference_ids = value.internal_reference_ids.redactElements(OrderItemInternalReference.ADAPTER),
        offers = value.offers.redactElements(Offer.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
