/*
 * Holds one billing subscription change record as an immutable Protocol Buffers (proto2) message
 * on the Wire runtime, with twenty-one optional fields tagged 1 to 21, two of them repeated. An
 * instance is made by the constructor, by Builder.build, or by ADAPTER.decode, which reads tagged
 * fields from a ProtoReader and then calls the constructor. ADAPTER.encode writes the same tags
 * back out in ascending order. newBuilder and copy both feed the current values back into a new
 * instance, so every path to an instance passes the two list parameters through immutableCopyOf.
 * Bytes for tags the adapter does not know are kept in unknownFields and written back out, so a
 * record survives decode and encode without losing data. equals, hashCode, toString, Builder and
 * the adapter all walk the same field list, so any added field must be added to each of them.
 */
package com.avast.analytics.payload.account

import com.avast.analytics.payload.id.Brand
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar and nested field is nullable and defaults to null, which means absent on the wire.
 * The repeated fields reasons and container_ids are plain constructor parameters rather than
 * properties, so the class can store copies of them in the body below. unknownFields defaults to
 * an empty ByteString and is handed to the Message superclass together with ADAPTER.
 */
class AccountBillingSubscriptionChange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_timestamp: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.id.Brand#ADAPTER"
  )
  @JvmField
  val brand: Brand? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.account.SubscriptionActionType#ADAPTER"
  )
  @JvmField
  val action_type: SubscriptionActionType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val result: String? = null,
  reasons: List<FeedbackReason> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val billing_subscription_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_line_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_id: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val entitlement_id: String? = null,
  container_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sale_channel: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel_order_line_id: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel_order_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.payload.account.UnsubscribeOfferDiscount#ADAPTER"
  )
  @JvmField
  val unsubscribe_offer_discount_data: UnsubscribeOfferDiscount? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.analytics.payload.account.UnsubscribeOfferGiveaway#ADAPTER"
  )
  @JvmField
  val unsubscribe_offer_giveaway_data: UnsubscribeOfferGiveaway? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.avast.analytics.payload.account.UnsubcribeOfferExchange#ADAPTER"
  )
  @JvmField
  val unsubscribe_offer_exchange_data: UnsubcribeOfferExchange? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_mode: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.payload.account.PartialRefund#ADAPTER"
  )
  @JvmField
  val partial_refund_discount_data: PartialRefund? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.payload.account.Resubscribe#ADAPTER"
  )
  @JvmField
  val resubscribe_discount_data: Resubscribe? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountBillingSubscriptionChange, AccountBillingSubscriptionChange.Builder>(ADAPTER, unknownFields) {
  // Tag 6 is repeated: on the wire each FeedbackReason is written as its own tag-6 entry, and list
  // order is kept. immutableCopyOf stores a copy that cannot be modified, so a caller that keeps
  // changing the list it passed in, such as the mutable list decode fills, cannot change this
  // message afterwards.
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.account.FeedbackReason#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val reasons: List<FeedbackReason> = immutableCopyOf("reasons", reasons)

  // Tag 12 is repeated in the same way, one tag-12 string per element in list order. An empty list
  // writes no entries, and an empty list is also what decode yields when the tag never appears.
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val container_ids: List<String> = immutableCopyOf("container_ids", container_ids)

  // Returns a Builder preloaded with every field and with the unknown bytes, so build on an
  // unchanged builder yields a message equal to this one. The lists are shared with this message
  // but are immutable, so the builder must be given a new list rather than have these changed in
  // place.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_timestamp = event_timestamp
    builder.uuid = uuid
    builder.brand = brand
    builder.action_type = action_type
    builder.result = result
    builder.reasons = reasons
    builder.source = source
    builder.billing_subscription_id = billing_subscription_id
    builder.order_line_id = order_line_id
    builder.order_id = order_id
    builder.entitlement_id = entitlement_id
    builder.container_ids = container_ids
    builder.sale_channel = sale_channel
    builder.channel_order_line_id = channel_order_line_id
    builder.channel_order_id = channel_order_id
    builder.unsubscribe_offer_discount_data = unsubscribe_offer_discount_data
    builder.unsubscribe_offer_giveaway_data = unsubscribe_offer_giveaway_data
    builder.unsubscribe_offer_exchange_data = unsubscribe_offer_exchange_data
    builder.product_mode = product_mode
    builder.partial_refund_discount_data = partial_refund_discount_data
    builder.resubscribe_discount_data = resubscribe_discount_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Changes only the named arguments and keeps the rest. For example, copy(order_id = null) drops
  // tag 10 and leaves every other field and the unknown bytes as they were. It goes through the
  // constructor, so the passed lists are copied again.
  fun copy(
    event_timestamp: Long? = this.event_timestamp,
    uuid: String? = this.uuid,
    brand: Brand? = this.brand,
    action_type: SubscriptionActionType? = this.action_type,
    result: String? = this.result,
    reasons: List<FeedbackReason> = this.reasons,
    source: String? = this.source,
    billing_subscription_id: String? = this.billing_subscription_id,
    order_line_id: String? = this.order_line_id,
    order_id: String? = this.order_id,
    entitlement_id: String? = this.entitlement_id,
    container_ids: List<String> = this.container_ids,
    sale_channel: String? = this.sale_channel,
    channel_order_line_id: String? = this.channel_order_line_id,
    channel_order_id: String? = this.channel_order_id,
    unsubscribe_offer_discount_data: UnsubscribeOfferDiscount? = this.unsubscribe_offer_discount_data,
    unsubscribe_offer_giveaway_data: UnsubscribeOfferGiveaway? = this.unsubscribe_offer_giveaway_data,
    unsubscribe_offer_exchange_data: UnsubcribeOfferExchange? = this.unsubscribe_offer_exchange_data,
    product_mode: String? = this.product_mode,
    partial_refund_discount_data: PartialRefund? = this.partial_refund_discount_data,
    resubscribe_discount_data: Resubscribe? = this.resubscribe_discount_data,
    unknownFields: ByteString = this.unknownFields
  ) = AccountBillingSubscriptionChange(event_timestamp, uuid, brand, action_type, result, reasons,
      source, billing_subscription_id, order_line_id, order_id, entitlement_id, container_ids,
      sale_channel, channel_order_line_id, channel_order_id, unsubscribe_offer_discount_data,
      unsubscribe_offer_giveaway_data, unsubscribe_offer_exchange_data, product_mode,
      partial_refund_discount_data, resubscribe_discount_data, unknownFields)

  // Two messages are equal only if every field and the raw unknownFields bytes match. Lists
  // compare element by element in order, so [a, b] differs from [b, a]. Because unknown bytes are
  // compared too, two messages decoded with the same known fields but different unrecognized tags
  // are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountBillingSubscriptionChange) return false
    if (unknownFields != other.unknownFields) return false
    if (event_timestamp != other.event_timestamp) return false
    if (uuid != other.uuid) return false
    if (brand != other.brand) return false
    if (action_type != other.action_type) return false
    if (result != other.result) return false
    if (reasons != other.reasons) return false
    if (source != other.source) return false
    if (billing_subscription_id != other.billing_subscription_id) return false
    if (order_line_id != other.order_line_id) return false
    if (order_id != other.order_id) return false
    if (entitlement_id != other.entitlement_id) return false
    if (container_ids != other.container_ids) return false
    if (sale_channel != other.sale_channel) return false
    if (channel_order_line_id != other.channel_order_line_id) return false
    if (channel_order_id != other.channel_order_id) return false
    if (unsubscribe_offer_discount_data != other.unsubscribe_offer_discount_data) return false
    if (unsubscribe_offer_giveaway_data != other.unsubscribe_offer_giveaway_data) return false
    if (unsubscribe_offer_exchange_data != other.unsubscribe_offer_exchange_data) return false
    if (product_mode != other.product_mode) return false
    if (partial_refund_discount_data != other.partial_refund_discount_data) return false
    if (resubscribe_discount_data != other.resubscribe_discount_data) return false
    return true
  }

  // Caches its result in the hashCode field inherited from Message, where 0 means not yet
  // computed; a message whose hash really works out to 0 is recomputed on every call and gives the
  // same answer. The hash starts from unknownFields and folds in each field with multiplier 37, a
  // null adding 0, and Int overflow wraps. For example, with only event_timestamp set to t and
  // unknown hash h, each of the twenty later fields multiplies by 37, giving h*37^21 +
  // t.hashCode()*37^20.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (action_type?.hashCode() ?: 0)
      // this.result is the property; the bare result here is the local accumulator that shadows
      // it.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + reasons.hashCode()
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (billing_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (order_line_id?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (entitlement_id?.hashCode() ?: 0)
      result = result * 37 + container_ids.hashCode()
      result = result * 37 + (sale_channel?.hashCode() ?: 0)
      result = result * 37 + (channel_order_line_id?.hashCode() ?: 0)
      result = result * 37 + (channel_order_id?.hashCode() ?: 0)
      result = result * 37 + (unsubscribe_offer_discount_data?.hashCode() ?: 0)
      result = result * 37 + (unsubscribe_offer_giveaway_data?.hashCode() ?: 0)
      result = result * 37 + (unsubscribe_offer_exchange_data?.hashCode() ?: 0)
      result = result * 37 + (product_mode?.hashCode() ?: 0)
      result = result * 37 + (partial_refund_discount_data?.hashCode() ?: 0)
      result = result * 37 + (resubscribe_discount_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, in tag order, and skips nulls, empty lists and unknown
  // fields. String values and container_ids pass through sanitize, so commas or braces inside a
  // value do not blur field boundaries; enums and nested messages use their own toString. For
  // example, event_timestamp 5 and order_id "x" alone print as
  // AccountBillingSubscriptionChange{event_timestamp=5, order_id=x}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (brand != null) result += """brand=$brand"""
    if (action_type != null) result += """action_type=$action_type"""
    // As in hashCode, this.result names the property, because the bare result is the local list of
    // parts.
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    if (reasons.isNotEmpty()) result += """reasons=$reasons"""
    if (source != null) result += """source=${sanitize(source)}"""
    if (billing_subscription_id != null) result +=
        """billing_subscription_id=${sanitize(billing_subscription_id)}"""
    if (order_line_id != null) result += """order_line_id=${sanitize(order_line_id)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (entitlement_id != null) result += """entitlement_id=${sanitize(entitlement_id)}"""
    if (container_ids.isNotEmpty()) result += """container_ids=${sanitize(container_ids)}"""
    if (sale_channel != null) result += """sale_channel=${sanitize(sale_channel)}"""
    if (channel_order_line_id != null) result +=
        """channel_order_line_id=${sanitize(channel_order_line_id)}"""
    if (channel_order_id != null) result += """channel_order_id=${sanitize(channel_order_id)}"""
    if (unsubscribe_offer_discount_data != null) result +=
        """unsubscribe_offer_discount_data=$unsubscribe_offer_discount_data"""
    if (unsubscribe_offer_giveaway_data != null) result +=
        """unsubscribe_offer_giveaway_data=$unsubscribe_offer_giveaway_data"""
    if (unsubscribe_offer_exchange_data != null) result +=
        """unsubscribe_offer_exchange_data=$unsubscribe_offer_exchange_data"""
    if (product_mode != null) result += """product_mode=${sanitize(product_mode)}"""
    if (partial_refund_discount_data != null) result +=
        """partial_refund_discount_data=$partial_refund_discount_data"""
    if (resubscribe_discount_data != null) result +=
        """resubscribe_discount_data=$resubscribe_discount_data"""
    return result.joinToString(prefix = "AccountBillingSubscriptionChange{", separator = ", ",
        postfix = "}")
  }

  // Mutable staging area whose public fields mirror the message one for one. Values are assigned
  // directly and then turned into an immutable message by build.
  class Builder : Message.Builder<AccountBillingSubscriptionChange, Builder>() {
    /**
     * Each field starts null, and a field left null is absent from the built message and from its
     * encoding.
     */
    @JvmField
    var event_timestamp: Long? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var brand: Brand? = null

    @JvmField
    var action_type: SubscriptionActionType? = null

    @JvmField
    var result: String? = null

    /**
     * The field is typed as a read-only List, so elements are changed by assigning a new list.
     * build copies whatever list is here, so later reassignments do not reach messages already
     * built.
     */
    @JvmField
    var reasons: List<FeedbackReason> = emptyList()

    @JvmField
    var source: String? = null

    @JvmField
    var billing_subscription_id: String? = null

    @JvmField
    var order_line_id: String? = null

    @JvmField
    var order_id: String? = null

    @JvmField
    var entitlement_id: String? = null

    @JvmField
    var container_ids: List<String> = emptyList()

    @JvmField
    var sale_channel: String? = null

    @JvmField
    var channel_order_line_id: String? = null

    @JvmField
    var channel_order_id: String? = null

    @JvmField
    var unsubscribe_offer_discount_data: UnsubscribeOfferDiscount? = null

    @JvmField
    var unsubscribe_offer_giveaway_data: UnsubscribeOfferGiveaway? = null

    @JvmField
    var unsubscribe_offer_exchange_data: UnsubcribeOfferExchange? = null

    @JvmField
    var product_mode: String? = null

    @JvmField
    var partial_refund_discount_data: PartialRefund? = null

    @JvmField
    var resubscribe_discount_data: Resubscribe? = null

    /**
     * Unknown fields come from buildUnknownFields, which returns what addUnknownFields collected,
     * such as the bytes that newBuilder carried over.
     */
    override fun build() = AccountBillingSubscriptionChange(
      event_timestamp = event_timestamp,
      uuid = uuid,
      brand = brand,
      action_type = action_type,
      result = result,
      reasons = reasons,
      source = source,
      billing_subscription_id = billing_subscription_id,
      order_line_id = order_line_id,
      order_id = order_id,
      entitlement_id = entitlement_id,
      container_ids = container_ids,
      sale_channel = sale_channel,
      channel_order_line_id = channel_order_line_id,
      channel_order_id = channel_order_id,
      unsubscribe_offer_discount_data = unsubscribe_offer_discount_data,
      unsubscribe_offer_giveaway_data = unsubscribe_offer_giveaway_data,
      unsubscribe_offer_exchange_data = unsubscribe_offer_exchange_data,
      product_mode = product_mode,
      partial_refund_discount_data = partial_refund_discount_data,
      resubscribe_discount_data = resubscribe_discount_data,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * This is the codec for the type. It is registered as length-delimited because, when nested,
     * the message is written with a length prefix, and it carries the type URL and proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AccountBillingSubscriptionChange> =
        object : ProtoAdapter<AccountBillingSubscriptionChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountBillingSubscriptionChange::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.AccountBillingSubscriptionChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must match exactly what encode writes, because a writer nesting this message
      // uses it as the length prefix. Each WithTag call counts 0 for a null value, and the
      // repeated adapters count tag plus value once per element. For example, with only order_id
      // "ab" set, the size is 4: 1 key byte for tag 10, 1 length byte and 2 data bytes. Tags 16 to
      // 21 need two key bytes, since (16<<3)|2 = 130 exceeds 127.
      override fun encodedSize(value: AccountBillingSubscriptionChange): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
        size += Brand.ADAPTER.encodedSizeWithTag(3, value.brand)
        size += SubscriptionActionType.ADAPTER.encodedSizeWithTag(4, value.action_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.result)
        size += FeedbackReason.ADAPTER.asRepeated().encodedSizeWithTag(6, value.reasons)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.billing_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.order_line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.entitlement_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.container_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sale_channel)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.channel_order_line_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.channel_order_id)
        size += UnsubscribeOfferDiscount.ADAPTER.encodedSizeWithTag(16,
            value.unsubscribe_offer_discount_data)
        size += UnsubscribeOfferGiveaway.ADAPTER.encodedSizeWithTag(17,
            value.unsubscribe_offer_giveaway_data)
        size += UnsubcribeOfferExchange.ADAPTER.encodedSizeWithTag(18,
            value.unsubscribe_offer_exchange_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.product_mode)
        size += PartialRefund.ADAPTER.encodedSizeWithTag(20, value.partial_refund_discount_data)
        size += Resubscribe.ADAPTER.encodedSizeWithTag(21, value.resubscribe_discount_data)
        return size
      }

      // Writes fields in ascending tag order, skips nulls and writes nothing for empty lists. It
      // then appends the saved unknown bytes unchanged at the end, so re-encoding a decoded
      // message keeps unrecognized data, though it may now come after the known fields rather than
      // where it first appeared.
      override fun encode(writer: ProtoWriter, `value`: AccountBillingSubscriptionChange) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
        Brand.ADAPTER.encodeWithTag(writer, 3, value.brand)
        SubscriptionActionType.ADAPTER.encodeWithTag(writer, 4, value.action_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.result)
        FeedbackReason.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.reasons)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.billing_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.order_line_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.entitlement_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.container_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sale_channel)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.channel_order_line_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.channel_order_id)
        UnsubscribeOfferDiscount.ADAPTER.encodeWithTag(writer, 16,
            value.unsubscribe_offer_discount_data)
        UnsubscribeOfferGiveaway.ADAPTER.encodeWithTag(writer, 17,
            value.unsubscribe_offer_giveaway_data)
        UnsubcribeOfferExchange.ADAPTER.encodeWithTag(writer, 18,
            value.unsubscribe_offer_exchange_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.product_mode)
        PartialRefund.ADAPTER.encodeWithTag(writer, 20, value.partial_refund_discount_data)
        Resubscribe.ADAPTER.encodeWithTag(writer, 21, value.resubscribe_discount_data)
        writer.writeBytes(value.unknownFields)
      }

      // Starts with every field absent and lets forEachTag visit tags in stream order. forEachTag
      // returns, as one ByteString, the bytes of every tag passed to readUnknownField or
      // addUnknownField. A singular field seen twice keeps the last value, nested messages
      // included, since each assignment replaces the earlier one; repeated tags append instead.
      override fun decode(reader: ProtoReader): AccountBillingSubscriptionChange {
        var event_timestamp: Long? = null
        var uuid: String? = null
        var brand: Brand? = null
        var action_type: SubscriptionActionType? = null
        var result: String? = null
        // These lists are mutable only while reading; the constructor copies them into immutable
        // lists.
        val reasons = mutableListOf<FeedbackReason>()
        var source: String? = null
        var billing_subscription_id: String? = null
        var order_line_id: String? = null
        var order_id: String? = null
        var entitlement_id: String? = null
        val container_ids = mutableListOf<String>()
        var sale_channel: String? = null
        var channel_order_line_id: String? = null
        var channel_order_id: String? = null
        var unsubscribe_offer_discount_data: UnsubscribeOfferDiscount? = null
        var unsubscribe_offer_giveaway_data: UnsubscribeOfferGiveaway? = null
        var unsubscribe_offer_exchange_data: UnsubcribeOfferExchange? = null
        var product_mode: String? = null
        var partial_refund_discount_data: PartialRefund? = null
        var resubscribe_discount_data: Resubscribe? = null
        // Tags outside 1 to 21 fall to readUnknownField, which saves their raw bytes instead of
        // failing the decode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> uuid = ProtoAdapter.STRING.decode(reader)
            // An enum number with no Brand constant would otherwise fail the whole decode. It is
            // kept instead as an unknown varint under tag 3, and brand keeps its previous value.
            // For example, such a number n as the only tag-3 entry leaves brand null and puts tag
            // 3 with value n into unknownFields, so encode writes it back.
            3 -> try {
              brand = Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // action_type gets the same treatment for unknown numbers, which are kept under tag 4.
            4 -> try {
              action_type = SubscriptionActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> result = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 occurrence adds one element, so list order follows stream order.
            6 -> reasons.add(FeedbackReason.ADAPTER.decode(reader))
            7 -> source = ProtoAdapter.STRING.decode(reader)
            8 -> billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            9 -> order_line_id = ProtoAdapter.STRING.decode(reader)
            10 -> order_id = ProtoAdapter.STRING.decode(reader)
            11 -> entitlement_id = ProtoAdapter.STRING.decode(reader)
            12 -> container_ids.add(ProtoAdapter.STRING.decode(reader))
            13 -> sale_channel = ProtoAdapter.STRING.decode(reader)
            14 -> channel_order_line_id = ProtoAdapter.STRING.decode(reader)
            15 -> channel_order_id = ProtoAdapter.STRING.decode(reader)
            16 -> unsubscribe_offer_discount_data =
                UnsubscribeOfferDiscount.ADAPTER.decode(reader)
            17 -> unsubscribe_offer_giveaway_data =
                UnsubscribeOfferGiveaway.ADAPTER.decode(reader)
            18 -> unsubscribe_offer_exchange_data = UnsubcribeOfferExchange.ADAPTER.decode(reader)
            19 -> product_mode = ProtoAdapter.STRING.decode(reader)
            20 -> partial_refund_discount_data = PartialRefund.ADAPTER.decode(reader)
            21 -> resubscribe_discount_data = Resubscribe.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds through the constructor, so the mutable lists are copied. A stream with no tags
        // at all yields a message with every field null, both lists empty and no unknown bytes.
        return AccountBillingSubscriptionChange(
          event_timestamp = event_timestamp,
          uuid = uuid,
          brand = brand,
          action_type = action_type,
          result = result,
          reasons = reasons,
          source = source,
          billing_subscription_id = billing_subscription_id,
          order_line_id = order_line_id,
          order_id = order_id,
          entitlement_id = entitlement_id,
          container_ids = container_ids,
          sale_channel = sale_channel,
          channel_order_line_id = channel_order_line_id,
          channel_order_id = channel_order_id,
          unsubscribe_offer_discount_data = unsubscribe_offer_discount_data,
          unsubscribe_offer_giveaway_data = unsubscribe_offer_giveaway_data,
          unsubscribe_offer_exchange_data = unsubscribe_offer_exchange_data,
          product_mode = product_mode,
          partial_refund_discount_data = partial_refund_discount_data,
          resubscribe_discount_data = resubscribe_discount_data,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the reasons elements and each non-null nested message are passed
      // through their own adapter's redact. Null nested fields stay null, and all unknown bytes
      // are dropped. The string, timestamp and enum fields are carried over unchanged, since none
      // of them is marked for redaction here.
      override fun redact(`value`: AccountBillingSubscriptionChange): AccountBillingSubscriptionChange =
          value.copy(
        reasons = value.reasons.redactElements(FeedbackReason.ADAPTER),
        unsubscribe_offer_discount_data = value.unsubscribe_offer_discount_data?.let(UnsubscribeOfferDiscount.ADAPTER::redact),
        unsubscribe_offer_giveaway_data = value.unsubscribe_offer_giveaway_data?.let(UnsubscribeOfferGiveaway.ADAPTER::redact),
        unsubscribe_offer_exchange_data = value.unsubscribe_offer_exchange_data?.let(UnsubcribeOfferExchange.ADAPTER::redact),
        partial_refund_discount_data = value.partial_refund_discount_data?.let(PartialRefund.ADAPTER::redact),
        resubscribe_discount_data = value.resubscribe_discount_data?.let(Resubscribe.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version at 0, so it is not derived from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
