/*
 * Holds one billing subscription record as an immutable proto2 message and converts it to and from
 * the protobuf wire format through the Wire library. Values can come from the constructor, the
 * Builder, copy or ADAPTER.decode, and every path ends in the same primary constructor, which
 * stores each field and passes the repeated attribute list through immutableCopyOf.
 * ADAPTER.encodedSize and ADAPTER.encode walk the fields in ascending tag order and must stay in
 * step with each other. ADAPTER.decode accepts tags in any order and sends anything it cannot map,
 * including enum values its adapters reject, into unknownFields, so those bytes are written back
 * out on the next encode.
 */
package com.avast.analytics.alpha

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
 * This message represents Billing Subscription information.
 */
public class BillingSubscription(
  billing_subscription_id: String? = null,
  auto: Boolean? = null,
  last_charge: Long? = null,
  next_charge: Long? = null,
  payment_method: PaymentMethod? = null,
  channel_billing_subscription_id: String? = null,
  extended_attributes: List<ExtendedAttribute> = emptyList(),
  change_reason: ChangeReason? = null,
  change_initiator: ChangeInitiator? = null,
  notification_link: String? = null,
  test_flag: Boolean? = null,
  status: SubscriptionStatus? = null,
  payment_failure_count: Int? = null,
  external_reference_id: String? = null,
  expiration_date: Long? = null,
  grace_date: Long? = null,
  is_cancelled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BillingSubscription, BillingSubscription.Builder>(ADAPTER, unknownFields) {
  /**
   * Subscription identifier if available.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val billing_subscription_id: String? = billing_subscription_id

  /**
   * If the payment will be recurrent.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val auto: Boolean? = auto

  /**
   * Date of the last charged payment.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * INT64 is a plain varint, so a negative value here always costs ten bytes on the wire, while
   * small positive values cost one or two.
   */
  @JvmField
  public val last_charge: Long? = last_charge

  /**
   * Date of the next payment charge.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val next_charge: Long? = next_charge

  /**
   * When decode meets tag 5 and this adapter raises EnumConstantNotFoundException, the raw number
   * goes into unknownFields and this property stays null, so a null here does not prove that the
   * tag was absent from the input.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.alpha.PaymentMethod#ADAPTER"
  )
  @JvmField
  public val payment_method: PaymentMethod? = payment_method

  /**
   * Channel reported Billing Subscription ID.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val channel_billing_subscription_id: String? = channel_billing_subscription_id

  /**
   * Additional attributes with custom information.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.alpha.ExtendedAttribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Every construction path reaches this initializer, including build, copy and decode, so each of
   * them passes the caller's list through immutableCopyOf, with the field name given for its error
   * reporting; element order is kept exactly as supplied.
   */
  @JvmField
  public val extended_attributes: List<ExtendedAttribute> =
      immutableCopyOf("extended_attributes", extended_attributes)

  /**
   * Enum explaining the reason why a user service state has changed.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.alpha.ChangeReason#ADAPTER"
  )
  /**
   * Like payment_method, an unrecognised value for tag 8 lands in unknownFields during decode and
   * leaves this null.
   */
  @JvmField
  public val change_reason: ChangeReason? = change_reason

  /**
   * Enum explaining who initiated a user service state change.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.alpha.ChangeInitiator#ADAPTER"
  )
  /**
   * Tag 9 follows the same decode fallback: an unrecognised value is kept as unknown VARINT bytes
   * and this property stays null.
   */
  @JvmField
  public val change_initiator: ChangeInitiator? = change_initiator

  /**
   * Notification url link where the additional payment/subscription notifications are sent.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val notification_link: String? = notification_link

  /**
   * Flag that returns if the charges will be real or in a test mode.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val test_flag: Boolean? = test_flag

  /**
   * Information about payment/subscription status.
   */
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.alpha.SubscriptionStatus#ADAPTER"
  )
  /**
   * Tag 12 uses the same fallback, so callers that branch on status must treat null as either "not
   * sent" or "sent with a value this adapter rejects".
   */
  @JvmField
  public val status: SubscriptionStatus? = status

  /**
   * Number of last failed payments by this subscription.
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * INT32 values are sign-extended on the wire, so a negative count would encode as ten bytes, the
   * same as a negative INT64.
   */
  @JvmField
  public val payment_failure_count: Int? = payment_failure_count

  /**
   * Optional second unique Billing Subscription ID.
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * The tag here is 15 and the previous one is 13; tag 14 matches no branch in decode, so any data
   * under it is preserved only as unknown bytes.
   */
  @JvmField
  public val external_reference_id: String? = external_reference_id

  /**
   * Optional date of the access-loss to the subscription.
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * From tag 16 upward, the field key needs two varint bytes: (16 << 3) = 128 is at least 128,
   * whereas tag 15 gives 120 and fits in one byte.
   */
  @JvmField
  public val expiration_date: Long? = expiration_date

  /**
   * Optional date of start of grace-period.
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val grace_date: Long? = grace_date

  /**
   * Optional boolean value which indicates if a subscription was cancelled.
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val is_cancelled: Boolean? = is_cancelled

  /**
   * Copies every field into a fresh Builder, including the unknown bytes via addUnknownFields, so
   * calling build without changes yields a message equal to this one. The list is handed over by
   * reference, and build sends it through the constructor again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.billingSubscriptionId = billing_subscription_id
    builder.auto = auto
    builder.lastCharge = last_charge
    builder.nextCharge = next_charge
    builder.paymentMethod = payment_method
    builder.channelBillingSubscriptionId = channel_billing_subscription_id
    builder.extendedAttributes = extended_attributes
    builder.changeReason = change_reason
    builder.changeInitiator = change_initiator
    builder.notificationLink = notification_link
    builder.testFlag = test_flag
    builder.status = status
    builder.paymentFailureCount = payment_failure_count
    builder.externalReferenceId = external_reference_id
    builder.expirationDate = expiration_date
    builder.graceDate = grace_date
    builder.isCancelled = is_cancelled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so naming only the fields to change produces a
   * new instance and leaves this one untouched. redact relies on this to swap out just two fields.
   */
  public fun copy(
    billing_subscription_id: String? = this.billing_subscription_id,
    auto: Boolean? = this.auto,
    last_charge: Long? = this.last_charge,
    next_charge: Long? = this.next_charge,
    payment_method: PaymentMethod? = this.payment_method,
    channel_billing_subscription_id: String? = this.channel_billing_subscription_id,
    extended_attributes: List<ExtendedAttribute> = this.extended_attributes,
    change_reason: ChangeReason? = this.change_reason,
    change_initiator: ChangeInitiator? = this.change_initiator,
    notification_link: String? = this.notification_link,
    test_flag: Boolean? = this.test_flag,
    status: SubscriptionStatus? = this.status,
    payment_failure_count: Int? = this.payment_failure_count,
    external_reference_id: String? = this.external_reference_id,
    expiration_date: Long? = this.expiration_date,
    grace_date: Long? = this.grace_date,
    is_cancelled: Boolean? = this.is_cancelled,
    unknownFields: ByteString = this.unknownFields
  ): BillingSubscription = BillingSubscription(billing_subscription_id, auto, last_charge, next_charge,
      payment_method, channel_billing_subscription_id, extended_attributes, change_reason,
      change_initiator, notification_link, test_flag, status, payment_failure_count,
      external_reference_id, expiration_date, grace_date, is_cancelled, unknownFields)

  /**
   * Unknown bytes are compared first, so two messages that agree on every declared field but carry
   * different unrecognised data are not equal. The attribute list comparison is order-sensitive.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BillingSubscription) return false
    if (unknownFields != other.unknownFields) return false
    if (billing_subscription_id != other.billing_subscription_id) return false
    if (auto != other.auto) return false
    if (last_charge != other.last_charge) return false
    if (next_charge != other.next_charge) return false
    if (payment_method != other.payment_method) return false
    if (channel_billing_subscription_id != other.channel_billing_subscription_id) return false
    if (extended_attributes != other.extended_attributes) return false
    if (change_reason != other.change_reason) return false
    if (change_initiator != other.change_initiator) return false
    if (notification_link != other.notification_link) return false
    if (test_flag != other.test_flag) return false
    if (status != other.status) return false
    if (payment_failure_count != other.payment_failure_count) return false
    if (external_reference_id != other.external_reference_id) return false
    if (expiration_date != other.expiration_date) return false
    if (grace_date != other.grace_date) return false
    if (is_cancelled != other.is_cancelled) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode property, and 0 means "not yet computed", so a
   * message whose combination happens to be 0 is recomputed on every call. This is safe only
   * because every field is a val.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counted as 0. With two fields a and b after a start value h, the result is (h*37 + a)*37 +
      // b, so swapping values between fields changes the hash.
      result = unknownFields.hashCode()
      result = result * 37 + (billing_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (auto?.hashCode() ?: 0)
      result = result * 37 + (last_charge?.hashCode() ?: 0)
      result = result * 37 + (next_charge?.hashCode() ?: 0)
      result = result * 37 + (payment_method?.hashCode() ?: 0)
      result = result * 37 + (channel_billing_subscription_id?.hashCode() ?: 0)
      result = result * 37 + extended_attributes.hashCode()
      result = result * 37 + (change_reason?.hashCode() ?: 0)
      result = result * 37 + (change_initiator?.hashCode() ?: 0)
      result = result * 37 + (notification_link?.hashCode() ?: 0)
      result = result * 37 + (test_flag?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (payment_failure_count?.hashCode() ?: 0)
      result = result * 37 + (external_reference_id?.hashCode() ?: 0)
      result = result * 37 + (expiration_date?.hashCode() ?: 0)
      result = result * 37 + (grace_date?.hashCode() ?: 0)
      result = result * 37 + (is_cancelled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields and a non-empty attribute list appear. For example, a message with just
   * auto = true and last_charge = 5 prints BillingSubscription{auto=true, last_charge=5}. Unknown
   * bytes never appear in the output.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize before being placed in the text, while numbers,
    // booleans, enums and nested messages use their own toString.
    if (billing_subscription_id != null) result +=
        """billing_subscription_id=${sanitize(billing_subscription_id)}"""
    if (auto != null) result += """auto=$auto"""
    if (last_charge != null) result += """last_charge=$last_charge"""
    if (next_charge != null) result += """next_charge=$next_charge"""
    if (payment_method != null) result += """payment_method=$payment_method"""
    if (channel_billing_subscription_id != null) result +=
        """channel_billing_subscription_id=${sanitize(channel_billing_subscription_id)}"""
    if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
    if (change_reason != null) result += """change_reason=$change_reason"""
    if (change_initiator != null) result += """change_initiator=$change_initiator"""
    if (notification_link != null) result +=
        """notification_link=${sanitize(notification_link)}"""
    if (test_flag != null) result += """test_flag=$test_flag"""
    if (status != null) result += """status=$status"""
    if (payment_failure_count != null) result += """payment_failure_count=$payment_failure_count"""
    if (external_reference_id != null) result +=
        """external_reference_id=${sanitize(external_reference_id)}"""
    if (expiration_date != null) result += """expiration_date=$expiration_date"""
    if (grace_date != null) result += """grace_date=$grace_date"""
    if (is_cancelled != null) result += """is_cancelled=$is_cancelled"""
    return result.joinToString(prefix = "BillingSubscription{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart of the message, with camelCase names for the same fields. All properties
   * start null or empty, and nothing is checked before build, since proto2 optional fields may all
   * be absent.
   */
  public class Builder : Message.Builder<BillingSubscription, Builder>() {
    @JvmField
    public var billingSubscriptionId: String? = null

    @JvmField
    public var auto: Boolean? = null

    @JvmField
    public var lastCharge: Long? = null

    @JvmField
    public var nextCharge: Long? = null

    @JvmField
    public var paymentMethod: PaymentMethod? = null

    @JvmField
    public var channelBillingSubscriptionId: String? = null

    /**
     * Assigning replaces the whole list. Repeated build calls reuse the same list, and each call
     * passes it through the message constructor's immutableCopyOf.
     */
    @JvmField
    public var extendedAttributes: List<ExtendedAttribute> = emptyList()

    @JvmField
    public var changeReason: ChangeReason? = null

    @JvmField
    public var changeInitiator: ChangeInitiator? = null

    @JvmField
    public var notificationLink: String? = null

    @JvmField
    public var testFlag: Boolean? = null

    @JvmField
    public var status: SubscriptionStatus? = null

    @JvmField
    public var paymentFailureCount: Int? = null

    @JvmField
    public var externalReferenceId: String? = null

    @JvmField
    public var expirationDate: Long? = null

    @JvmField
    public var graceDate: Long? = null

    @JvmField
    public var isCancelled: Boolean? = null

    /**
     * Unknown bytes collected by addUnknownFields, for example those carried over by newBuilder,
     * are attached here through buildUnknownFields.
     */
    public override fun build(): BillingSubscription = BillingSubscription(
      billing_subscription_id = billingSubscriptionId,
      auto = auto,
      last_charge = lastCharge,
      next_charge = nextCharge,
      payment_method = paymentMethod,
      channel_billing_subscription_id = channelBillingSubscriptionId,
      extended_attributes = extendedAttributes,
      change_reason = changeReason,
      change_initiator = changeInitiator,
      notification_link = notificationLink,
      test_flag = testFlag,
      status = status,
      payment_failure_count = paymentFailureCount,
      external_reference_id = externalReferenceId,
      expiration_date = expirationDate,
      grace_date = graceDate,
      is_cancelled = isCancelled,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * One shared adapter serves as both the encoder and the decoder. It declares LENGTH_DELIMITED
     * encoding, because a nested message is written as a length-prefixed block, and it declares
     * proto2 syntax and the type URL used when the message is packed by name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BillingSubscription> = object :
        ProtoAdapter<BillingSubscription>(
      FieldEncoding.LENGTH_DELIMITED, 
      BillingSubscription::class, 
      "type.googleapis.com/com.avast.analytics.alpha.BillingSubscription", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes that encode writes, because an enclosing writer emits the
      // length prefix from this number before the body. Absent (null) fields and an empty list
      // contribute 0; for example, auto = true alone adds 2 bytes, one for the key and one for the
      // value.
      public override fun encodedSize(`value`: BillingSubscription): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.billing_subscription_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.auto)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_charge)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.next_charge)
        size += PaymentMethod.ADAPTER.encodedSizeWithTag(5, value.payment_method)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.channel_billing_subscription_id)
        // A repeated message field is sized as one key plus length prefix per element, summed over
        // the list.
        size += ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(7,
            value.extended_attributes)
        size += ChangeReason.ADAPTER.encodedSizeWithTag(8, value.change_reason)
        size += ChangeInitiator.ADAPTER.encodedSizeWithTag(9, value.change_initiator)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.notification_link)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.test_flag)
        size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(12, value.status)
        size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.payment_failure_count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.external_reference_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.expiration_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.grace_date)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.is_cancelled)
        return size
      }

      // Fields are written in ascending tag order, followed by the retained unknown bytes. As a
      // result, re-encoding a decoded message can move unknown data to the end even if it
      // originally sat between known tags.
      public override fun encode(writer: ProtoWriter, `value`: BillingSubscription) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.billing_subscription_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_charge)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.next_charge)
        PaymentMethod.ADAPTER.encodeWithTag(writer, 5, value.payment_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.channel_billing_subscription_id)
        // Each attribute is written as its own tag 7 entry in list order, which is the order
        // decode appends them back.
        ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.extended_attributes)
        ChangeReason.ADAPTER.encodeWithTag(writer, 8, value.change_reason)
        ChangeInitiator.ADAPTER.encodeWithTag(writer, 9, value.change_initiator)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.notification_link)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.test_flag)
        SubscriptionStatus.ADAPTER.encodeWithTag(writer, 12, value.status)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.payment_failure_count)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.external_reference_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 16, value.expiration_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.grace_date)
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_cancelled)
        // Written last so that data this code does not model survives a decode and encode round
        // trip.
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null, and repeated scalar tags overwrite earlier ones, so the last occurrence
      // wins. Only tag 7 accumulates values.
      public override fun decode(reader: ProtoReader): BillingSubscription {
        var billing_subscription_id: String? = null
        var auto: Boolean? = null
        var last_charge: Long? = null
        var next_charge: Long? = null
        var payment_method: PaymentMethod? = null
        var channel_billing_subscription_id: String? = null
        val extended_attributes = mutableListOf<ExtendedAttribute>()
        var change_reason: ChangeReason? = null
        var change_initiator: ChangeInitiator? = null
        var notification_link: String? = null
        var test_flag: Boolean? = null
        var status: SubscriptionStatus? = null
        var payment_failure_count: Int? = null
        var external_reference_id: String? = null
        var expiration_date: Long? = null
        var grace_date: Long? = null
        var is_cancelled: Boolean? = null
        // forEachTag runs the block once per field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            2 -> auto = ProtoAdapter.BOOL.decode(reader)
            3 -> last_charge = ProtoAdapter.INT64.decode(reader)
            4 -> next_charge = ProtoAdapter.INT64.decode(reader)
            // If the adapter rejects the number, the catch re-records it under tag 5 as a VARINT
            // unknown field instead of failing the whole message; the same pattern repeats for
            // tags 8, 9 and 12.
            5 -> try {
              payment_method = PaymentMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> channel_billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            // Each occurrence appends one element, so three tag 7 entries in the input yield a
            // three-element list in that order.
            7 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))
            8 -> try {
              change_reason = ChangeReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              change_initiator = ChangeInitiator.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> notification_link = ProtoAdapter.STRING.decode(reader)
            11 -> test_flag = ProtoAdapter.BOOL.decode(reader)
            12 -> try {
              status = SubscriptionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> payment_failure_count = ProtoAdapter.INT32.decode(reader)
            15 -> external_reference_id = ProtoAdapter.STRING.decode(reader)
            16 -> expiration_date = ProtoAdapter.INT64.decode(reader)
            17 -> grace_date = ProtoAdapter.INT64.decode(reader)
            18 -> is_cancelled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the mutable list into the constructor routes it through immutableCopyOf, so the
        // list exposed by the decoded message is not this local list.
        return BillingSubscription(
          billing_subscription_id = billing_subscription_id,
          auto = auto,
          last_charge = last_charge,
          next_charge = next_charge,
          payment_method = payment_method,
          channel_billing_subscription_id = channel_billing_subscription_id,
          extended_attributes = extended_attributes,
          change_reason = change_reason,
          change_initiator = change_initiator,
          notification_link = notification_link,
          test_flag = test_flag,
          status = status,
          payment_failure_count = payment_failure_count,
          external_reference_id = external_reference_id,
          expiration_date = expiration_date,
          grace_date = grace_date,
          is_cancelled = is_cancelled,
          unknownFields = unknownFields
        )
      }

      // Each extended attribute is redacted through its own adapter, and the unknown bytes are
      // dropped, because their content cannot be inspected. Every other field is carried over
      // unchanged through copy.
      public override fun redact(`value`: BillingSubscription): BillingSubscription = value.copy(
        extended_attributes = value.extended_attributes.redactElements(ExtendedAttribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version identifier at 0 for this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
