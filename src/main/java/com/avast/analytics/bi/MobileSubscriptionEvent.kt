/*
 * Holds one mobile subscription event as an immutable protobuf message and converts it to and from
 * the wire format with the Wire library. MobileSubscriptionEvent carries twenty-five optional
 * fields, each bound to a tag number and a scalar adapter. The nested Builder collects values
 * mutably and build() freezes them, while newBuilder() and copy() go the other way from an
 * existing message. The companion ADAPTER does the byte work: decode() reads tags into locals and
 * constructs the message, encodedSize() and encode() walk the same tags in the same order, and any
 * tag it does not recognise is kept in unknownFields and written back out. equals, hashCode,
 * toString, copy, Builder and the adapter all list the same field set, so adding a field means
 * touching every one of them.
 */
package com.avast.analytics.bi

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
 * Each constructor property is bound by its WireField annotation to a tag number and an adapter.
 * The tag, not the property name or position, identifies the value on the wire, so tags must stay
 * unique and unchanged once encoded data exists. Every field is nullable with a null default, and
 * null means absent: it is neither written nor counted in the size. unknownFields holds the raw
 * bytes of tags this class does not know, and is handed to Message together with ADAPTER.
 */
class MobileSubscriptionEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_type: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val purchase_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val original_purchase_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_date: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_timestamp: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val insert_date: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val insert_timestamp: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val list_price_cur: Double? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val list_price_usd: Double? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_net_cur: Double? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_net_usd: Double? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_gross_cur: Double? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_gross_usd: Double? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val discount_amt_cur: Double? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val discount_amt_usd: Double? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_marker: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val product_id: Long? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val product_edition: Long? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flow_id: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sku: String? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subscription_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileSubscriptionEvent, MobileSubscriptionEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so build() on an unmodified
  // builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Assignments follow tag order, and a field left out here would silently come back as null
    // after any builder-based edit.
    builder.event_type = event_type
    builder.purchase_id = purchase_id
    builder.original_purchase_id = original_purchase_id
    builder.guid = guid
    builder.container_id = container_id
    builder.event_date = event_date
    builder.event_timestamp = event_timestamp
    builder.insert_date = insert_date
    builder.insert_timestamp = insert_timestamp
    builder.country = country
    builder.currency = currency
    builder.list_price_cur = list_price_cur
    builder.list_price_usd = list_price_usd
    builder.income_net_cur = income_net_cur
    builder.income_net_usd = income_net_usd
    builder.income_gross_cur = income_gross_cur
    builder.income_gross_usd = income_gross_usd
    builder.discount_amt_cur = discount_amt_cur
    builder.discount_amt_usd = discount_amt_usd
    builder.campaign_marker = campaign_marker
    builder.product_id = product_id
    builder.product_edition = product_edition
    builder.flow_id = flow_id
    builder.sku = sku
    builder.subscription_type = subscription_type
    // Without this the builder would drop unrecognised tags, and a round trip through
    // newBuilder().build() would lose them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when unknownFields and all twenty-five fields match. A message
  // decoded from bytes that carried an extra unknown tag therefore never equals one built directly
  // with the same known values.
  override fun equals(other: Any?): Boolean {
    // The identity check is only a shortcut and does not change the result.
    if (other === this) return true
    if (other !is MobileSubscriptionEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (purchase_id != other.purchase_id) return false
    if (original_purchase_id != other.original_purchase_id) return false
    if (guid != other.guid) return false
    if (container_id != other.container_id) return false
    if (event_date != other.event_date) return false
    if (event_timestamp != other.event_timestamp) return false
    if (insert_date != other.insert_date) return false
    if (insert_timestamp != other.insert_timestamp) return false
    if (country != other.country) return false
    if (currency != other.currency) return false
    if (list_price_cur != other.list_price_cur) return false
    if (list_price_usd != other.list_price_usd) return false
    if (income_net_cur != other.income_net_cur) return false
    if (income_net_usd != other.income_net_usd) return false
    if (income_gross_cur != other.income_gross_cur) return false
    if (income_gross_usd != other.income_gross_usd) return false
    if (discount_amt_cur != other.discount_amt_cur) return false
    if (discount_amt_usd != other.discount_amt_usd) return false
    if (campaign_marker != other.campaign_marker) return false
    if (product_id != other.product_id) return false
    if (product_edition != other.product_edition) return false
    if (flow_id != other.flow_id) return false
    if (sku != other.sku) return false
    if (subscription_type != other.subscription_type) return false
    return true
  }

  // Computes the hash once and stores it in the base class's hashCode field. The value 0 doubles
  // as the not-yet-computed marker, so a message whose hash works out to exactly 0 is recomputed
  // on each call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Folds unknownFields in first, then each field in tag order with multiplier 37, and a null
      // field contributes 0. Starting from h0 = unknownFields.hashCode(), after event_type the
      // value is h0*37 + event_type.hashCode(), and each later null field just multiplies by 37
      // again. Int overflow wraps around silently.
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (purchase_id?.hashCode() ?: 0)
      result = result * 37 + (original_purchase_id?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (event_date?.hashCode() ?: 0)
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + (insert_date?.hashCode() ?: 0)
      result = result * 37 + (insert_timestamp?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (list_price_cur?.hashCode() ?: 0)
      result = result * 37 + (list_price_usd?.hashCode() ?: 0)
      result = result * 37 + (income_net_cur?.hashCode() ?: 0)
      result = result * 37 + (income_net_usd?.hashCode() ?: 0)
      result = result * 37 + (income_gross_cur?.hashCode() ?: 0)
      result = result * 37 + (income_gross_usd?.hashCode() ?: 0)
      result = result * 37 + (discount_amt_cur?.hashCode() ?: 0)
      result = result * 37 + (discount_amt_usd?.hashCode() ?: 0)
      result = result * 37 + (campaign_marker?.hashCode() ?: 0)
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (product_edition?.hashCode() ?: 0)
      result = result * 37 + (flow_id?.hashCode() ?: 0)
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + (subscription_type?.hashCode() ?: 0)
      // Caching is sound only because every property is a val, so the message cannot change after
      // construction.
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and unknownFields never appear. For event_type
  // "renew" and product_id 7, with everything else null, the result is
  // MobileSubscriptionEvent{event_type=renew, product_id=7}. With every field null it is
  // MobileSubscriptionEvent{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through Wire's sanitize before being joined, while numeric fields are
    // printed directly.
    if (event_type != null) result += """event_type=${sanitize(event_type)}"""
    if (purchase_id != null) result += """purchase_id=${sanitize(purchase_id)}"""
    if (original_purchase_id != null) result +=
        """original_purchase_id=${sanitize(original_purchase_id)}"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (event_date != null) result += """event_date=$event_date"""
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    if (insert_date != null) result += """insert_date=$insert_date"""
    if (insert_timestamp != null) result += """insert_timestamp=$insert_timestamp"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    // Doubles print through Kotlin's default formatting, so 5.0 shows as 5.0 and a value such as
    // 1e10 appears in exponent form as 1.0E10.
    if (list_price_cur != null) result += """list_price_cur=$list_price_cur"""
    if (list_price_usd != null) result += """list_price_usd=$list_price_usd"""
    if (income_net_cur != null) result += """income_net_cur=$income_net_cur"""
    if (income_net_usd != null) result += """income_net_usd=$income_net_usd"""
    if (income_gross_cur != null) result += """income_gross_cur=$income_gross_cur"""
    if (income_gross_usd != null) result += """income_gross_usd=$income_gross_usd"""
    if (discount_amt_cur != null) result += """discount_amt_cur=$discount_amt_cur"""
    if (discount_amt_usd != null) result += """discount_amt_usd=$discount_amt_usd"""
    if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
    if (product_id != null) result += """product_id=$product_id"""
    if (product_edition != null) result += """product_edition=$product_edition"""
    if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
    if (sku != null) result += """sku=${sanitize(sku)}"""
    if (subscription_type != null) result += """subscription_type=${sanitize(subscription_type)}"""
    return result.joinToString(prefix = "MobileSubscriptionEvent{", separator = ", ", postfix = "}")
  }

  // Returns a new message in which any argument left out keeps this message's value. Passing null
  // explicitly clears a field: copy(sku = null) keeps everything else, including unknownFields.
  // The constructor call is positional, so its argument order must track the constructor's.
  fun copy(
    event_type: String? = this.event_type,
    purchase_id: String? = this.purchase_id,
    original_purchase_id: String? = this.original_purchase_id,
    guid: String? = this.guid,
    container_id: String? = this.container_id,
    event_date: Long? = this.event_date,
    event_timestamp: Long? = this.event_timestamp,
    insert_date: Long? = this.insert_date,
    insert_timestamp: Long? = this.insert_timestamp,
    country: String? = this.country,
    currency: String? = this.currency,
    list_price_cur: Double? = this.list_price_cur,
    list_price_usd: Double? = this.list_price_usd,
    income_net_cur: Double? = this.income_net_cur,
    income_net_usd: Double? = this.income_net_usd,
    income_gross_cur: Double? = this.income_gross_cur,
    income_gross_usd: Double? = this.income_gross_usd,
    discount_amt_cur: Double? = this.discount_amt_cur,
    discount_amt_usd: Double? = this.discount_amt_usd,
    campaign_marker: String? = this.campaign_marker,
    product_id: Long? = this.product_id,
    product_edition: Long? = this.product_edition,
    flow_id: String? = this.flow_id,
    sku: String? = this.sku,
    subscription_type: String? = this.subscription_type,
    unknownFields: ByteString = this.unknownFields
  ): MobileSubscriptionEvent = MobileSubscriptionEvent(event_type, purchase_id, original_purchase_id,
      guid, container_id, event_date, event_timestamp, insert_date, insert_timestamp, country,
      currency, list_price_cur, list_price_usd, income_net_cur, income_net_usd, income_gross_cur,
      income_gross_usd, discount_amt_cur, discount_amt_usd, campaign_marker, product_id,
      product_edition, flow_id, sku, subscription_type, unknownFields)

  // Mutable counterpart of the message. Callers set the public fields directly, in any order, and
  // then call build(), which does no validation because every field may be null.
  class Builder : Message.Builder<MobileSubscriptionEvent, Builder>() {
    // Each builder field mirrors the message property of the same name and starts as null, so a
    // field that is never set stays absent in the built message.
    @JvmField
    var event_type: String? = null

    @JvmField
    var purchase_id: String? = null

    @JvmField
    var original_purchase_id: String? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var event_date: Long? = null

    @JvmField
    var event_timestamp: Long? = null

    @JvmField
    var insert_date: Long? = null

    @JvmField
    var insert_timestamp: Long? = null

    @JvmField
    var country: String? = null

    @JvmField
    var currency: String? = null

    @JvmField
    var list_price_cur: Double? = null

    @JvmField
    var list_price_usd: Double? = null

    @JvmField
    var income_net_cur: Double? = null

    @JvmField
    var income_net_usd: Double? = null

    @JvmField
    var income_gross_cur: Double? = null

    @JvmField
    var income_gross_usd: Double? = null

    @JvmField
    var discount_amt_cur: Double? = null

    @JvmField
    var discount_amt_usd: Double? = null

    @JvmField
    var campaign_marker: String? = null

    @JvmField
    var product_id: Long? = null

    @JvmField
    var product_edition: Long? = null

    @JvmField
    var flow_id: String? = null

    @JvmField
    var sku: String? = null

    @JvmField
    var subscription_type: String? = null

    // buildUnknownFields() gathers whatever unknown bytes were added to the builder. The
    // positional arguments must follow constructor order, because neighbouring fields share a type
    // and a swapped pair would still compile.
    override fun build(): MobileSubscriptionEvent = MobileSubscriptionEvent(event_type,
        purchase_id, original_purchase_id, guid, container_id, event_date, event_timestamp,
        insert_date, insert_timestamp, country, currency, list_price_cur, list_price_usd,
        income_net_cur, income_net_usd, income_gross_cur, income_gross_usd, discount_amt_cur,
        discount_amt_usd, campaign_marker, product_id, product_edition, flow_id, sku,
        subscription_type, buildUnknownFields())
  }

  // Holds the single shared adapter that every instance passes to the Message base class and that
  // performs all serialization.
  companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when nested in another message, and the type
     * URL has the form protobuf uses for Any type URLs. PROTO_2 keeps null as the only "absent"
     * marker, so a field set to 0 or an empty string is still written. The last argument is passed
     * as null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MobileSubscriptionEvent> = object :
        ProtoAdapter<MobileSubscriptionEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileSubscriptionEvent::class, 
      "type.googleapis.com/com.avast.analytics.bi.MobileSubscriptionEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must report exactly the number of bytes encode() writes, because a length prefix for this
      // message is taken from it. Each encodedSizeWithTag returns 0 for a null value, and
      // otherwise the key plus the payload.
      override fun encodedSize(value: MobileSubscriptionEvent): Int {
        var size = value.unknownFields.size
        // For event_type "abc", the key (1<<3 | 2 = 10) takes 1 byte, the length takes 1 byte and
        // the text takes 3, for 5 bytes in total.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.purchase_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.original_purchase_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.container_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.event_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.event_timestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.insert_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.insert_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.currency)
        // A double always costs 8 payload bytes plus its key. Tag 12 gives key 12<<3 | 1 = 97, one
        // byte, for 9 in total. Tag 16 gives key 129, which needs two varint bytes, for 10 in
        // total.
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.list_price_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.list_price_usd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.income_net_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.income_net_usd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(16, value.income_gross_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.income_gross_usd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(18, value.discount_amt_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(19, value.discount_amt_usd)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.campaign_marker)
        // INT64 is written as a plain varint. product_id 7 at tag 21 costs a two-byte key (168)
        // plus one value byte, 3 in all, while any negative value takes the full 10 varint bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.product_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.product_edition)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.flow_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.subscription_type)
        return size
      }

      // Writes the known fields in ascending tag order, skipping nulls, then appends the saved
      // unknown bytes verbatim. decode() accepts tags in any order, so this fixed order mainly
      // keeps the output byte-for-byte the same for equal messages.
      override fun encode(writer: ProtoWriter, value: MobileSubscriptionEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.original_purchase_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.container_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.event_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.event_timestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.insert_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.insert_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.currency)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.list_price_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.list_price_usd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.income_net_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.income_net_usd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.income_gross_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.income_gross_usd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 18, value.discount_amt_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 19, value.discount_amt_usd)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.campaign_marker)
        ProtoAdapter.INT64.encodeWithTag(writer, 21, value.product_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.product_edition)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.flow_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.sku)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.subscription_type)
        // Unknown tags therefore come out after all known fields, even if they came before them in
        // the input.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so a tag missing from the input stays absent rather than
      // taking a zero default.
      override fun decode(reader: ProtoReader): MobileSubscriptionEvent {
        var event_type: String? = null
        var purchase_id: String? = null
        var original_purchase_id: String? = null
        var guid: String? = null
        var container_id: String? = null
        var event_date: Long? = null
        var event_timestamp: Long? = null
        var insert_date: Long? = null
        var insert_timestamp: Long? = null
        var country: String? = null
        var currency: String? = null
        var list_price_cur: Double? = null
        var list_price_usd: Double? = null
        var income_net_cur: Double? = null
        var income_net_usd: Double? = null
        var income_gross_cur: Double? = null
        var income_gross_usd: Double? = null
        var discount_amt_cur: Double? = null
        var discount_amt_usd: Double? = null
        var campaign_marker: String? = null
        var product_id: Long? = null
        var product_edition: Long? = null
        var flow_id: String? = null
        var sku: String? = null
        var subscription_type: String? = null
        // forEachTag reads tags up to the end of this message and returns the bytes of every tag
        // handed to readUnknownField. A tag that appears twice simply overwrites its local, so the
        // last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch reads one value with the same adapter that encode() uses for that tag,
            // which keeps the two directions symmetric.
            1 -> event_type = ProtoAdapter.STRING.decode(reader)
            2 -> purchase_id = ProtoAdapter.STRING.decode(reader)
            3 -> original_purchase_id = ProtoAdapter.STRING.decode(reader)
            4 -> guid = ProtoAdapter.STRING.decode(reader)
            5 -> container_id = ProtoAdapter.STRING.decode(reader)
            6 -> event_date = ProtoAdapter.INT64.decode(reader)
            7 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            8 -> insert_date = ProtoAdapter.INT64.decode(reader)
            9 -> insert_timestamp = ProtoAdapter.INT64.decode(reader)
            10 -> country = ProtoAdapter.STRING.decode(reader)
            11 -> currency = ProtoAdapter.STRING.decode(reader)
            12 -> list_price_cur = ProtoAdapter.DOUBLE.decode(reader)
            13 -> list_price_usd = ProtoAdapter.DOUBLE.decode(reader)
            14 -> income_net_cur = ProtoAdapter.DOUBLE.decode(reader)
            15 -> income_net_usd = ProtoAdapter.DOUBLE.decode(reader)
            16 -> income_gross_cur = ProtoAdapter.DOUBLE.decode(reader)
            17 -> income_gross_usd = ProtoAdapter.DOUBLE.decode(reader)
            18 -> discount_amt_cur = ProtoAdapter.DOUBLE.decode(reader)
            19 -> discount_amt_usd = ProtoAdapter.DOUBLE.decode(reader)
            20 -> campaign_marker = ProtoAdapter.STRING.decode(reader)
            21 -> product_id = ProtoAdapter.INT64.decode(reader)
            22 -> product_edition = ProtoAdapter.INT64.decode(reader)
            23 -> flow_id = ProtoAdapter.STRING.decode(reader)
            24 -> sku = ProtoAdapter.STRING.decode(reader)
            25 -> subscription_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this construction correct regardless of parameter order, unlike the
        // positional calls in build() and copy().
        return MobileSubscriptionEvent(
          event_type = event_type,
          purchase_id = purchase_id,
          original_purchase_id = original_purchase_id,
          guid = guid,
          container_id = container_id,
          event_date = event_date,
          event_timestamp = event_timestamp,
          insert_date = insert_date,
          insert_timestamp = insert_timestamp,
          country = country,
          currency = currency,
          list_price_cur = list_price_cur,
          list_price_usd = list_price_usd,
          income_net_cur = income_net_cur,
          income_net_usd = income_net_usd,
          income_gross_cur = income_gross_cur,
          income_gross_usd = income_gross_usd,
          discount_amt_cur = discount_amt_cur,
          discount_amt_usd = discount_amt_usd,
          campaign_marker = campaign_marker,
          product_id = product_id,
          product_edition = product_edition,
          flow_id = flow_id,
          sku = sku,
          subscription_type = subscription_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field here is marked redacted, so every known value, the
      // prices and guid included, passes through unchanged.
      override fun redact(value: MobileSubscriptionEvent): MobileSubscriptionEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of the class to 0 rather than letting the JVM compute
     * one from its structure.
     */
    private const val serialVersionUID: Long = 0L
  }
}
