/*
 * Holds one subscription or purchase event as an immutable proto2 message of 39 optional fields,
 * and converts it to and from the protobuf wire format through the shared ADAPTER in the
 * companion. Each field is a nullable value tied to a fixed tag, and null means the tag is absent
 * from the encoding. Decoding fills locals tag by tag and then calls the constructor. Encoding
 * writes the known tags in order, followed by any bytes that were not recognised. Builder,
 * newBuilder and copy give two ways to derive a changed instance. Unrecognised bytes travel with
 * every instance through equals, hashCode, the builder, copy and re-encoding.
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
import okio.ByteString

/**
 * The primary constructor is the only path every creation route ends in: build(), copy(), decode()
 * and direct calls all come here. Each parameter is a nullable val paired with a tag and a scalar
 * adapter, and the tag numbers are the wire contract. Renumbering a tag, or changing its adapter,
 * makes bytes already encoded decode into the wrong field or fail. unknownFields defaults to an
 * empty ByteString, so a message built in code carries no extra bytes unless they are passed in.
 * The base Message is given ADAPTER, so encoding an instance always uses the companion adapter
 * below.
 */
class SubscriptionEvent(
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
  val event_subtype: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val purchase_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_item_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val external_order_line_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val channel_id: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val external_subscription_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val installed_container_id: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val order_date: Long? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val log_date: Long? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val effective_date: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val previoud_purchase_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val previous_order_item_id: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val previous_order_id: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val previous_external_order_line_id: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val previous_external_subscription_id: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val list_price_cur: Double? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val list_price_usd: Double? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_net_cur: Double? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_net_usd: Double? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_gross_cur: Double? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val income_gross_usd: Double? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val discount_id: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val discount_amt_cur: Double? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val discount_amt_usd: Double? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_marker: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val number_of_installments: Int? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val product_id: Long? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val business_source_id: Int? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val asw_params: String? = null,
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flow_id: String? = null,
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val conversion_rate: Double? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payment_type_id: String? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_uuid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionEvent, SubscriptionEvent.Builder>(ADAPTER, unknownFields) {
  // Seeds a fresh mutable Builder with every current field value, so callers can change a few
  // fields and call build() without retyping the rest. Each message property maps to the Builder
  // property with the camelCase spelling, for example order_item_id to orderItemId. A field added
  // to the constructor must also be added here. If it is left out, newBuilder().build() silently
  // drops that field to null.
  override fun newBuilder(): SubscriptionEvent.Builder {
    // A new Builder is made on each call, so changes to one builder never reach another builder or
    // this message, whose properties are read-only vals.
    val builder = Builder()
    builder.eventType = event_type
    builder.eventSubtype = event_subtype
    builder.purchaseId = purchase_id
    builder.orderItemId = order_item_id
    builder.orderId = order_id
    builder.externalOrderLineId = external_order_line_id
    builder.channelId = channel_id
    builder.externalSubscriptionId = external_subscription_id
    builder.guid = guid
    builder.containerId = container_id
    builder.installedContainerId = installed_container_id
    builder.orderDate = order_date
    builder.logDate = log_date
    builder.effectiveDate = effective_date
    // The Builder property keeps the same previoud spelling as the message field, and the two
    // names must stay paired, otherwise tag 15 is lost on the way through the builder.
    builder.previoudPurchaseId = previoud_purchase_id
    builder.previousOrderItemId = previous_order_item_id
    builder.previousOrderId = previous_order_id
    builder.previousExternalOrderLineId = previous_external_order_line_id
    builder.previousExternalSubscriptionId = previous_external_subscription_id
    builder.country = country
    builder.currency = currency
    builder.listPriceCur = list_price_cur
    builder.listPriceUsd = list_price_usd
    builder.incomeNetCur = income_net_cur
    builder.incomeNetUsd = income_net_usd
    builder.incomeGrossCur = income_gross_cur
    builder.incomeGrossUsd = income_gross_usd
    builder.discountId = discount_id
    builder.discountAmtCur = discount_amt_cur
    builder.discountAmtUsd = discount_amt_usd
    builder.campaignMarker = campaign_marker
    builder.numberOfInstallments = number_of_installments
    builder.productId = product_id
    builder.businessSourceId = business_source_id
    builder.aswParams = asw_params
    builder.flowId = flow_id
    builder.conversionRate = conversion_rate
    builder.paymentTypeId = payment_type_id
    builder.accountUuid = account_uuid
    // Carries over the unrecognised bytes so that buildUnknownFields() in build() hands them back.
    // Without this call, a message decoded from newer data would lose those tags after any edit
    // made through the builder.
    builder.addUnknownFields(unknownFields)
    // The returned builder is owned by the caller, and this message keeps no reference to it.
    return builder
  }

  // Returns a new instance in which each named argument replaces one field and every omitted
  // argument keeps this instance's value, including unknownFields. For example, copy(country =
  // null) yields an event identical except that tag 20 is no longer encoded. The arguments are
  // passed to the constructor by position, so their order must match the constructor's parameter
  // order exactly. Swapping two String parameters would still compile but would store values under
  // the wrong tags. redact in ADAPTER relies on this method to clear only unknownFields.
  fun copy(
    event_type: String? = this.event_type,
    event_subtype: String? = this.event_subtype,
    purchase_id: String? = this.purchase_id,
    order_item_id: String? = this.order_item_id,
    order_id: String? = this.order_id,
    external_order_line_id: String? = this.external_order_line_id,
    channel_id: Int? = this.channel_id,
    external_subscription_id: String? = this.external_subscription_id,
    guid: String? = this.guid,
    container_id: String? = this.container_id,
    installed_container_id: String? = this.installed_container_id,
    order_date: Long? = this.order_date,
    log_date: Long? = this.log_date,
    effective_date: Long? = this.effective_date,
    previoud_purchase_id: String? = this.previoud_purchase_id,
    previous_order_item_id: String? = this.previous_order_item_id,
    previous_order_id: String? = this.previous_order_id,
    previous_external_order_line_id: String? = this.previous_external_order_line_id,
    previous_external_subscription_id: String? = this.previous_external_subscription_id,
    country: String? = this.country,
    currency: String? = this.currency,
    list_price_cur: Double? = this.list_price_cur,
    list_price_usd: Double? = this.list_price_usd,
    income_net_cur: Double? = this.income_net_cur,
    income_net_usd: Double? = this.income_net_usd,
    income_gross_cur: Double? = this.income_gross_cur,
    income_gross_usd: Double? = this.income_gross_usd,
    discount_id: String? = this.discount_id,
    discount_amt_cur: Double? = this.discount_amt_cur,
    discount_amt_usd: Double? = this.discount_amt_usd,
    campaign_marker: String? = this.campaign_marker,
    number_of_installments: Int? = this.number_of_installments,
    product_id: Long? = this.product_id,
    business_source_id: Int? = this.business_source_id,
    asw_params: String? = this.asw_params,
    flow_id: String? = this.flow_id,
    conversion_rate: Double? = this.conversion_rate,
    payment_type_id: String? = this.payment_type_id,
    account_uuid: String? = this.account_uuid,
    unknownFields: ByteString = this.unknownFields
  ): SubscriptionEvent = SubscriptionEvent(event_type, event_subtype, purchase_id, order_item_id,
      order_id, external_order_line_id, channel_id, external_subscription_id, guid, container_id,
      installed_container_id, order_date, log_date, effective_date, previoud_purchase_id,
      previous_order_item_id, previous_order_id, previous_external_order_line_id,
      previous_external_subscription_id, country, currency, list_price_cur, list_price_usd,
      income_net_cur, income_net_usd, income_gross_cur, income_gross_usd, discount_id,
      discount_amt_cur, discount_amt_usd, campaign_marker, number_of_installments, product_id,
      business_source_id, asw_params, flow_id, conversion_rate, payment_type_id, account_uuid,
      unknownFields)

  // Two events are equal only if they are the same class and every one of the 39 fields plus the
  // unrecognised bytes match, with null matching only null. This must stay consistent with
  // hashCode below: any field compared here must also be folded into the hash, and the reverse
  // holds too.
  override fun equals(other: Any?): Boolean {
    // The identity check short-circuits the 40 comparisons when an instance is compared with
    // itself.
    if (other === this) return true
    if (other !is SubscriptionEvent) return false
    // The unrecognised bytes are compared first, so two events with identical known fields but
    // different extra tags, for example one decoded from data carrying an extra tag 40, are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (event_subtype != other.event_subtype) return false
    if (purchase_id != other.purchase_id) return false
    if (order_item_id != other.order_item_id) return false
    if (order_id != other.order_id) return false
    if (external_order_line_id != other.external_order_line_id) return false
    if (channel_id != other.channel_id) return false
    if (external_subscription_id != other.external_subscription_id) return false
    if (guid != other.guid) return false
    if (container_id != other.container_id) return false
    if (installed_container_id != other.installed_container_id) return false
    if (order_date != other.order_date) return false
    if (log_date != other.log_date) return false
    if (effective_date != other.effective_date) return false
    if (previoud_purchase_id != other.previoud_purchase_id) return false
    if (previous_order_item_id != other.previous_order_item_id) return false
    if (previous_order_id != other.previous_order_id) return false
    if (previous_external_order_line_id != other.previous_external_order_line_id) return false
    if (previous_external_subscription_id != other.previous_external_subscription_id) return false
    if (country != other.country) return false
    if (currency != other.currency) return false
    if (list_price_cur != other.list_price_cur) return false
    if (list_price_usd != other.list_price_usd) return false
    if (income_net_cur != other.income_net_cur) return false
    if (income_net_usd != other.income_net_usd) return false
    if (income_gross_cur != other.income_gross_cur) return false
    if (income_gross_usd != other.income_gross_usd) return false
    if (discount_id != other.discount_id) return false
    if (discount_amt_cur != other.discount_amt_cur) return false
    if (discount_amt_usd != other.discount_amt_usd) return false
    if (campaign_marker != other.campaign_marker) return false
    if (number_of_installments != other.number_of_installments) return false
    if (product_id != other.product_id) return false
    if (business_source_id != other.business_source_id) return false
    if (asw_params != other.asw_params) return false
    if (flow_id != other.flow_id) return false
    if (conversion_rate != other.conversion_rate) return false
    if (payment_type_id != other.payment_type_id) return false
    if (account_uuid != other.account_uuid) return false
    return true
  }

  // Computes the hash once and stores it in the hashCode property inherited from Message, where 0
  // means not yet computed. Each step multiplies the running value by 37 and adds one field's
  // hash, and a null field contributes 0. For example, if unknownFields hashes to h and only
  // event_subtype is set, to a string hashing to s, the value after the first three steps is (h*37
  // + 0)*37 + s. Int arithmetic wraps on overflow, which is harmless here. The order of the steps
  // decides the value, so reordering them changes every hash while equality stays the same.
  override fun hashCode(): Int {
    var result = hashCode
    // A hash that genuinely comes out as 0 is never recognised as cached, so that instance
    // recomputes the full chain on every call. The result is still the same each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (event_subtype?.hashCode() ?: 0)
      result = result * 37 + (purchase_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (external_order_line_id?.hashCode() ?: 0)
      result = result * 37 + (channel_id?.hashCode() ?: 0)
      result = result * 37 + (external_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (installed_container_id?.hashCode() ?: 0)
      result = result * 37 + (order_date?.hashCode() ?: 0)
      result = result * 37 + (log_date?.hashCode() ?: 0)
      result = result * 37 + (effective_date?.hashCode() ?: 0)
      result = result * 37 + (previoud_purchase_id?.hashCode() ?: 0)
      result = result * 37 + (previous_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (previous_order_id?.hashCode() ?: 0)
      result = result * 37 + (previous_external_order_line_id?.hashCode() ?: 0)
      result = result * 37 + (previous_external_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (list_price_cur?.hashCode() ?: 0)
      result = result * 37 + (list_price_usd?.hashCode() ?: 0)
      result = result * 37 + (income_net_cur?.hashCode() ?: 0)
      result = result * 37 + (income_net_usd?.hashCode() ?: 0)
      result = result * 37 + (income_gross_cur?.hashCode() ?: 0)
      result = result * 37 + (income_gross_usd?.hashCode() ?: 0)
      result = result * 37 + (discount_id?.hashCode() ?: 0)
      result = result * 37 + (discount_amt_cur?.hashCode() ?: 0)
      result = result * 37 + (discount_amt_usd?.hashCode() ?: 0)
      result = result * 37 + (campaign_marker?.hashCode() ?: 0)
      result = result * 37 + (number_of_installments?.hashCode() ?: 0)
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (business_source_id?.hashCode() ?: 0)
      result = result * 37 + (asw_params?.hashCode() ?: 0)
      result = result * 37 + (flow_id?.hashCode() ?: 0)
      result = result * 37 + (conversion_rate?.hashCode() ?: 0)
      result = result * 37 + (payment_type_id?.hashCode() ?: 0)
      result = result * 37 + (account_uuid?.hashCode() ?: 0)
      // Caching is sound because every input is an immutable val. Two threads racing here both
      // compute the same number, so writing it without synchronisation cannot store a wrong value.
      hashCode = result
    }
    return result
  }

  // Builds a debug string listing only the non-null fields, in tag order, as name=value pairs
  // inside SubscriptionEvent{...}. For example, an event with only channel_id 7 and order_date 5
  // prints SubscriptionEvent{channel_id=7, order_date=5}, and an event with all fields null prints
  // SubscriptionEvent{}. String fields go through the library's sanitize helper, while Int, Long
  // and Double values are printed with their plain toString. The unrecognised bytes are never
  // printed, so two unequal events can produce the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each check skips null, so a field that was never set is absent from the text rather than
    // shown as null.
    if (event_type != null) result += """event_type=${sanitize(event_type)}"""
    if (event_subtype != null) result += """event_subtype=${sanitize(event_subtype)}"""
    if (purchase_id != null) result += """purchase_id=${sanitize(purchase_id)}"""
    if (order_item_id != null) result += """order_item_id=${sanitize(order_item_id)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (external_order_line_id != null) result +=
        """external_order_line_id=${sanitize(external_order_line_id)}"""
    // Numbers are interpolated directly with no sanitize call, since their toString cannot contain
    // separator characters.
    if (channel_id != null) result += """channel_id=$channel_id"""
    if (external_subscription_id != null) result +=
        """external_subscription_id=${sanitize(external_subscription_id)}"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (installed_container_id != null) result +=
        """installed_container_id=${sanitize(installed_container_id)}"""
    if (order_date != null) result += """order_date=$order_date"""
    if (log_date != null) result += """log_date=$log_date"""
    if (effective_date != null) result += """effective_date=$effective_date"""
    if (previoud_purchase_id != null) result +=
        """previoud_purchase_id=${sanitize(previoud_purchase_id)}"""
    if (previous_order_item_id != null) result +=
        """previous_order_item_id=${sanitize(previous_order_item_id)}"""
    if (previous_order_id != null) result += """previous_order_id=${sanitize(previous_order_id)}"""
    if (previous_external_order_line_id != null) result +=
        """previous_external_order_line_id=${sanitize(previous_external_order_line_id)}"""
    if (previous_external_subscription_id != null) result +=
        """previous_external_subscription_id=${sanitize(previous_external_subscription_id)}"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (list_price_cur != null) result += """list_price_cur=$list_price_cur"""
    if (list_price_usd != null) result += """list_price_usd=$list_price_usd"""
    if (income_net_cur != null) result += """income_net_cur=$income_net_cur"""
    if (income_net_usd != null) result += """income_net_usd=$income_net_usd"""
    if (income_gross_cur != null) result += """income_gross_cur=$income_gross_cur"""
    if (income_gross_usd != null) result += """income_gross_usd=$income_gross_usd"""
    if (discount_id != null) result += """discount_id=${sanitize(discount_id)}"""
    if (discount_amt_cur != null) result += """discount_amt_cur=$discount_amt_cur"""
    if (discount_amt_usd != null) result += """discount_amt_usd=$discount_amt_usd"""
    if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
    if (number_of_installments != null) result +=
        """number_of_installments=$number_of_installments"""
    if (product_id != null) result += """product_id=$product_id"""
    if (business_source_id != null) result += """business_source_id=$business_source_id"""
    if (asw_params != null) result += """asw_params=${sanitize(asw_params)}"""
    if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
    if (conversion_rate != null) result += """conversion_rate=$conversion_rate"""
    if (payment_type_id != null) result += """payment_type_id=${sanitize(payment_type_id)}"""
    if (account_uuid != null) result += """account_uuid=${sanitize(account_uuid)}"""
    // joinToString supplies the braces and the comma separators, so an empty list still yields the
    // braces with nothing between them.
    return result.joinToString(prefix = "SubscriptionEvent{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart of the message, for code that sets fields one at a time and then calls
  // build(). Every property starts null, which means absent, so a builder that is created and
  // built at once produces an event with no fields encoded. @JvmField exposes the properties as
  // plain public fields to Java callers, with no getters or setters. The builder does no
  // validation, and build() can be called repeatedly, each call producing a separate immutable
  // snapshot.
  class Builder : Message.Builder<SubscriptionEvent, Builder>() {
    /**
     * Corresponds to tag 1. Each property below likewise corresponds to the constructor parameter
     * of the same meaning, and build() passes them on in tag order.
     */
    @JvmField
    var eventType: String? = null

    @JvmField
    var eventSubtype: String? = null

    @JvmField
    var purchaseId: String? = null

    @JvmField
    var orderItemId: String? = null

    @JvmField
    var orderId: String? = null

    @JvmField
    var externalOrderLineId: String? = null

    /**
     * Holds the INT32 value for tag 7. A negative value still encodes, but as a ten-byte varint
     * because INT32 sign-extends.
     */
    @JvmField
    var channelId: Int? = null

    @JvmField
    var externalSubscriptionId: String? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var containerId: String? = null

    @JvmField
    var installedContainerId: String? = null

    /**
     * Tags 12 to 14 are INT64 varints. Larger magnitudes take more bytes on the wire, up to ten.
     */
    @JvmField
    var orderDate: Long? = null

    @JvmField
    var logDate: Long? = null

    @JvmField
    var effectiveDate: Long? = null

    /**
     * Feeds previoud_purchase_id, tag 15. The spelling is matched in newBuilder and build().
     */
    @JvmField
    var previoudPurchaseId: String? = null

    @JvmField
    var previousOrderItemId: String? = null

    @JvmField
    var previousOrderId: String? = null

    @JvmField
    var previousExternalOrderLineId: String? = null

    @JvmField
    var previousExternalSubscriptionId: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var currency: String? = null

    /**
     * The Double properties from here on use the DOUBLE adapter, which always writes a fixed
     * eight-byte value when the property is non-null, whatever its magnitude.
     */
    @JvmField
    var listPriceCur: Double? = null

    @JvmField
    var listPriceUsd: Double? = null

    @JvmField
    var incomeNetCur: Double? = null

    @JvmField
    var incomeNetUsd: Double? = null

    @JvmField
    var incomeGrossCur: Double? = null

    @JvmField
    var incomeGrossUsd: Double? = null

    @JvmField
    var discountId: String? = null

    @JvmField
    var discountAmtCur: Double? = null

    @JvmField
    var discountAmtUsd: Double? = null

    @JvmField
    var campaignMarker: String? = null

    @JvmField
    var numberOfInstallments: Int? = null

    @JvmField
    var productId: Long? = null

    @JvmField
    var businessSourceId: Int? = null

    @JvmField
    var aswParams: String? = null

    @JvmField
    var flowId: String? = null

    @JvmField
    var conversionRate: Double? = null

    @JvmField
    var paymentTypeId: String? = null

    /**
     * Corresponds to tag 39, the highest tag this message knows. decode() treats any higher tag as
     * unknown.
     */
    @JvmField
    var accountUuid: String? = null

    /**
     * Snapshots the current property values into a new immutable event, together with the bytes
     * gathered by addUnknownFields. The arguments are positional and must follow the constructor's
     * parameter order exactly. Because most of them are String?, a misordered pair compiles
     * without error and stores data under the wrong tag. The builder stays usable after this call,
     * and later changes do not affect events already built.
     */
    override fun build(): SubscriptionEvent = SubscriptionEvent(eventType, eventSubtype, purchaseId,
        orderItemId, orderId, externalOrderLineId, channelId, externalSubscriptionId, guid,
        containerId, installedContainerId, orderDate, logDate, effectiveDate, previoudPurchaseId,
        previousOrderItemId, previousOrderId, previousExternalOrderLineId,
        previousExternalSubscriptionId, country, currency, listPriceCur, listPriceUsd,
        incomeNetCur, incomeNetUsd, incomeGrossCur, incomeGrossUsd, discountId, discountAmtCur,
        discountAmtUsd, campaignMarker, numberOfInstallments, productId, businessSourceId,
        aswParams, flowId, conversionRate, paymentTypeId, accountUuid, buildUnknownFields())
  }

  // Holds the single adapter shared by all instances, used by the base Message for encoding and by
  // callers for decoding.
  companion object {
    /**
     * Declared with LENGTH_DELIMITED encoding because a message nested in another message is
     * written as a length prefix followed by its bytes. The adapter also records the Kotlin class,
     * the type URL string used when the message is packed by type, and proto2 syntax. The three
     * overrides below must agree on the same tags and adapters, since a mismatch corrupts the
     * output.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionEvent> = object : ProtoAdapter<SubscriptionEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionEvent::class, 
      "type.googleapis.com/com.avast.analytics.bi.SubscriptionEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Predicts the exact number of bytes encode() will write, without writing them. Enclosing
      // messages rely on this number for their length prefixes. Each encodedSizeWithTag returns 0
      // for a null value, and otherwise returns the key bytes plus the payload. For example,
      // channel_id 7 costs 2 bytes: the key (7 shifted left by 3, giving 56) fits in one byte, and
      // the varint 7 in another. list_price_usd costs 1 + 8 = 9 bytes. country "US" costs 5 bytes,
      // because tag 20 gives a key of 162, which needs two varint bytes, plus one length byte and
      // two characters. Tags of 16 and up always need two key bytes.
      override fun encodedSize(value: SubscriptionEvent): Int {
        // The unrecognised bytes are counted raw, since encode() writes them back verbatim with no
        // extra framing.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_subtype)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.purchase_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.order_item_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.external_order_line_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.channel_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.external_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.installed_container_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.order_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.log_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.effective_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.previoud_purchase_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.previous_order_item_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.previous_order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.previous_external_order_line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.previous_external_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.currency)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(22, value.list_price_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(23, value.list_price_usd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(24, value.income_net_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(25, value.income_net_usd)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(26, value.income_gross_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(27, value.income_gross_usd)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.discount_id)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(29, value.discount_amt_cur)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(30, value.discount_amt_usd)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.campaign_marker)
        size += ProtoAdapter.INT32.encodedSizeWithTag(32, value.number_of_installments)
        size += ProtoAdapter.INT64.encodedSizeWithTag(33, value.product_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(34, value.business_source_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.asw_params)
        size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.flow_id)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(37, value.conversion_rate)
        size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.payment_type_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(39, value.account_uuid)
        // This sum must change in step with encode(). A field written there but not counted here
        // would make an enclosing message's length prefix too short.
        return size
      }

      // Writes each non-null field as a key and payload in ascending tag order, using the same
      // adapter as encodedSize for each tag. Null fields are skipped entirely, so an event with no
      // fields set and no unrecognised bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: SubscriptionEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_subtype)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purchase_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.order_item_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.external_order_line_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.channel_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.external_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.installed_container_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.order_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.log_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.effective_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.previoud_purchase_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.previous_order_item_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.previous_order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.previous_external_order_line_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.previous_external_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.currency)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 22, value.list_price_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 23, value.list_price_usd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 24, value.income_net_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 25, value.income_net_usd)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 26, value.income_gross_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 27, value.income_gross_usd)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.discount_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 29, value.discount_amt_cur)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 30, value.discount_amt_usd)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.campaign_marker)
        ProtoAdapter.INT32.encodeWithTag(writer, 32, value.number_of_installments)
        ProtoAdapter.INT64.encodeWithTag(writer, 33, value.product_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 34, value.business_source_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 35, value.asw_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 36, value.flow_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 37, value.conversion_rate)
        ProtoAdapter.STRING.encodeWithTag(writer, 38, value.payment_type_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 39, value.account_uuid)
        // The preserved unrecognised bytes are appended after tag 39 rather than in their original
        // position. A decode-then-encode round trip therefore keeps the data but can reorder it
        // relative to the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // Rebuilds an event from the wire. Every field starts as null, so a tag missing from the
      // input stays absent. Each tag found overwrites its local variable, so when a tag repeats,
      // the last occurrence wins. Tags outside 1 to 39 are not treated as errors but kept as
      // unrecognised bytes, which lets data from a schema with more fields survive a decode
      // followed by an encode.
      override fun decode(reader: ProtoReader): SubscriptionEvent {
        var event_type: String? = null
        var event_subtype: String? = null
        var purchase_id: String? = null
        var order_item_id: String? = null
        var order_id: String? = null
        var external_order_line_id: String? = null
        var channel_id: Int? = null
        var external_subscription_id: String? = null
        var guid: String? = null
        var container_id: String? = null
        var installed_container_id: String? = null
        var order_date: Long? = null
        var log_date: Long? = null
        var effective_date: Long? = null
        var previoud_purchase_id: String? = null
        var previous_order_item_id: String? = null
        var previous_order_id: String? = null
        var previous_external_order_line_id: String? = null
        var previous_external_subscription_id: String? = null
        var country: String? = null
        var currency: String? = null
        var list_price_cur: Double? = null
        var list_price_usd: Double? = null
        var income_net_cur: Double? = null
        var income_net_usd: Double? = null
        var income_gross_cur: Double? = null
        var income_gross_usd: Double? = null
        var discount_id: String? = null
        var discount_amt_cur: Double? = null
        var discount_amt_usd: Double? = null
        var campaign_marker: String? = null
        var number_of_installments: Int? = null
        var product_id: Long? = null
        var business_source_id: Int? = null
        var asw_params: String? = null
        var flow_id: String? = null
        var conversion_rate: Double? = null
        var payment_type_id: String? = null
        var account_uuid: String? = null
        // forEachTag calls the lambda once per field in the input, in the order the fields arrive,
        // and returns the unrecognised bytes that readUnknownField stored. Those bytes are
        // captured into the new event's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch must read exactly one value with the adapter matching its tag, as
            // declared in the constructor annotations. Reading with a different adapter leaves the
            // reader out of step with the field boundaries for all later tags.
            1 -> event_type = ProtoAdapter.STRING.decode(reader)
            2 -> event_subtype = ProtoAdapter.STRING.decode(reader)
            3 -> purchase_id = ProtoAdapter.STRING.decode(reader)
            4 -> order_item_id = ProtoAdapter.STRING.decode(reader)
            5 -> order_id = ProtoAdapter.STRING.decode(reader)
            6 -> external_order_line_id = ProtoAdapter.STRING.decode(reader)
            // Tags 7, 32 and 34 decode as INT32, into Int. Tags 12, 13, 14 and 33 decode as INT64,
            // into Long.
            7 -> channel_id = ProtoAdapter.INT32.decode(reader)
            8 -> external_subscription_id = ProtoAdapter.STRING.decode(reader)
            9 -> guid = ProtoAdapter.STRING.decode(reader)
            10 -> container_id = ProtoAdapter.STRING.decode(reader)
            11 -> installed_container_id = ProtoAdapter.STRING.decode(reader)
            12 -> order_date = ProtoAdapter.INT64.decode(reader)
            13 -> log_date = ProtoAdapter.INT64.decode(reader)
            14 -> effective_date = ProtoAdapter.INT64.decode(reader)
            15 -> previoud_purchase_id = ProtoAdapter.STRING.decode(reader)
            16 -> previous_order_item_id = ProtoAdapter.STRING.decode(reader)
            17 -> previous_order_id = ProtoAdapter.STRING.decode(reader)
            18 -> previous_external_order_line_id = ProtoAdapter.STRING.decode(reader)
            19 -> previous_external_subscription_id = ProtoAdapter.STRING.decode(reader)
            20 -> country = ProtoAdapter.STRING.decode(reader)
            21 -> currency = ProtoAdapter.STRING.decode(reader)
            // Tags 22 to 27, 29, 30 and 37 read a fixed eight-byte DOUBLE each.
            22 -> list_price_cur = ProtoAdapter.DOUBLE.decode(reader)
            23 -> list_price_usd = ProtoAdapter.DOUBLE.decode(reader)
            24 -> income_net_cur = ProtoAdapter.DOUBLE.decode(reader)
            25 -> income_net_usd = ProtoAdapter.DOUBLE.decode(reader)
            26 -> income_gross_cur = ProtoAdapter.DOUBLE.decode(reader)
            27 -> income_gross_usd = ProtoAdapter.DOUBLE.decode(reader)
            28 -> discount_id = ProtoAdapter.STRING.decode(reader)
            29 -> discount_amt_cur = ProtoAdapter.DOUBLE.decode(reader)
            30 -> discount_amt_usd = ProtoAdapter.DOUBLE.decode(reader)
            31 -> campaign_marker = ProtoAdapter.STRING.decode(reader)
            32 -> number_of_installments = ProtoAdapter.INT32.decode(reader)
            33 -> product_id = ProtoAdapter.INT64.decode(reader)
            34 -> business_source_id = ProtoAdapter.INT32.decode(reader)
            35 -> asw_params = ProtoAdapter.STRING.decode(reader)
            36 -> flow_id = ProtoAdapter.STRING.decode(reader)
            37 -> conversion_rate = ProtoAdapter.DOUBLE.decode(reader)
            38 -> payment_type_id = ProtoAdapter.STRING.decode(reader)
            // Tag 39 is the last known tag, and any tag beyond it falls through to the branch that
            // stores unknown bytes.
            39 -> account_uuid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this call independent of the constructor's parameter order, unlike
        // the positional calls in build() and copy().
        return SubscriptionEvent(
          event_type = event_type,
          event_subtype = event_subtype,
          purchase_id = purchase_id,
          order_item_id = order_item_id,
          order_id = order_id,
          external_order_line_id = external_order_line_id,
          channel_id = channel_id,
          external_subscription_id = external_subscription_id,
          guid = guid,
          container_id = container_id,
          installed_container_id = installed_container_id,
          order_date = order_date,
          log_date = log_date,
          effective_date = effective_date,
          previoud_purchase_id = previoud_purchase_id,
          previous_order_item_id = previous_order_item_id,
          previous_order_id = previous_order_id,
          previous_external_order_line_id = previous_external_order_line_id,
          previous_external_subscription_id = previous_external_subscription_id,
          country = country,
          currency = currency,
          list_price_cur = list_price_cur,
          list_price_usd = list_price_usd,
          income_net_cur = income_net_cur,
          income_net_usd = income_net_usd,
          income_gross_cur = income_gross_cur,
          income_gross_usd = income_gross_usd,
          discount_id = discount_id,
          discount_amt_cur = discount_amt_cur,
          discount_amt_usd = discount_amt_usd,
          campaign_marker = campaign_marker,
          number_of_installments = number_of_installments,
          product_id = product_id,
          business_source_id = business_source_id,
          asw_params = asw_params,
          flow_id = flow_id,
          conversion_rate = conversion_rate,
          payment_type_id = payment_type_id,
          account_uuid = account_uuid,
          unknownFields = unknownFields
        )
      }

      // Produces a version fit for logging that keeps every known field as it is but drops the
      // unrecognised bytes. No constructor field is marked as redacted, so nothing else is
      // cleared. It goes through copy, so a field added later is carried over automatically.
      override fun redact(value: SubscriptionEvent): SubscriptionEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version id to a constant, so the id is not computed from the
     * class's shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
