/*
 * Defines a proto2 message for one account payment event, with ten optional scalar, string and
 * enum fields, plus a Wire adapter that converts it to and from the protobuf wire format.
 * Instances are immutable. Changes go through newBuilder or copy, and Builder.build gathers any
 * pending unknown fields into a new instance. On decode, ADAPTER collects each known tag into a
 * local variable and routes enum numbers it does not recognise into unknownFields. Encode writes
 * those bytes back after the known fields, so unrecognised data survives a decode and re-encode
 * round trip.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable with a null default, so a null field means absent on the wire. The tag
 * numbers in WireField must match those used in ADAPTER's encodedSize, encode and decode.
 */
class AccountPaymentEvent(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val billing_subscription_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val billing_subscription_channel_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sale_channel: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.account.UpdateCreditCardState#ADAPTER"
  )
  @JvmField
  val update_credit_card_state: UpdateCreditCardState? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.account.UpdateCreditCardType#ADAPTER"
  )
  @JvmField
  val update_credit_card_type: UpdateCreditCardType? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reason: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountPaymentEvent, AccountPaymentEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown-field bytes into a fresh Builder, so builder.build() yields
  // an instance equal to this one until a builder field is changed.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventTimestamp = event_timestamp
    builder.uuid = uuid
    builder.brand = brand
    builder.billingSubscriptionId = billing_subscription_id
    builder.billingSubscriptionChannelId = billing_subscription_channel_id
    builder.saleChannel = sale_channel
    builder.updateCreditCardState = update_credit_card_state
    builder.updateCreditCardType = update_credit_card_type
    builder.reason = reason
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps the current value, so copy(reason = null) clears only reason and
  // keeps unknownFields.
  fun copy(
    event_timestamp: Long? = this.event_timestamp,
    uuid: String? = this.uuid,
    brand: Brand? = this.brand,
    billing_subscription_id: String? = this.billing_subscription_id,
    billing_subscription_channel_id: String? = this.billing_subscription_channel_id,
    sale_channel: String? = this.sale_channel,
    update_credit_card_state: UpdateCreditCardState? = this.update_credit_card_state,
    update_credit_card_type: UpdateCreditCardType? = this.update_credit_card_type,
    reason: String? = this.reason,
    source: String? = this.source,
    unknownFields: ByteString = this.unknownFields
  ): AccountPaymentEvent = AccountPaymentEvent(event_timestamp, uuid, brand, billing_subscription_id,
      billing_subscription_channel_id, sale_channel, update_credit_card_state, update_credit_card_type,
      reason, source, unknownFields)

  // Two events are equal only when the unknown-field bytes and all ten fields match. Two messages
  // with the same known fields but different unrecognised data are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountPaymentEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_timestamp != other.event_timestamp) return false
    if (uuid != other.uuid) return false
    if (brand != other.brand) return false
    if (billing_subscription_id != other.billing_subscription_id) return false
    if (billing_subscription_channel_id != other.billing_subscription_channel_id) return false
    if (sale_channel != other.sale_channel) return false
    if (update_credit_card_state != other.update_credit_card_state) return false
    if (update_credit_card_type != other.update_credit_card_type) return false
    if (reason != other.reason) return false
    if (source != other.source) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, where 0 means not yet computed. A message
  // whose real hash is 0 is recomputed on each call, which still gives the same answer because the
  // fields never change.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters. A null field adds 0 but still shifts the earlier terms.
      result = result * 37 + (event_timestamp?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (billing_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (billing_subscription_channel_id?.hashCode() ?: 0)
      result = result * 37 + (sale_channel?.hashCode() ?: 0)
      result = result * 37 + (update_credit_card_state?.hashCode() ?: 0)
      result = result * 37 + (update_credit_card_type?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed. An event with just uuid "a" prints as
  // AccountPaymentEvent{uuid=a}, and one with no fields set prints as AccountPaymentEvent{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    // String fields go through sanitize, which escapes characters that could be mistaken for the
    // commas and braces of this format. Numbers and enums are printed as they are.
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (brand != null) result += """brand=$brand"""
    if (billing_subscription_id != null) result +=
        """billing_subscription_id=${sanitize(billing_subscription_id)}"""
    if (billing_subscription_channel_id != null) result +=
        """billing_subscription_channel_id=${sanitize(billing_subscription_channel_id)}"""
    if (sale_channel != null) result += """sale_channel=${sanitize(sale_channel)}"""
    if (update_credit_card_state != null) result += """update_credit_card_state=$update_credit_card_state"""
    if (update_credit_card_type != null) result += """update_credit_card_type=$update_credit_card_type"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "AccountPaymentEvent{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with camelCase names that map one to one onto the message's snake_case
  // fields. Any unknown fields added through the base builder are carried into the built message.
  class Builder : Message.Builder<AccountPaymentEvent, Builder>() {
    @JvmField
    var eventTimestamp: Long? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var brand: Brand? = null

    @JvmField
    var billingSubscriptionId: String? = null

    @JvmField
    var billingSubscriptionChannelId: String? = null

    @JvmField
    var saleChannel: String? = null

    @JvmField
    var updateCreditCardState: UpdateCreditCardState? = null

    @JvmField
    var updateCreditCardType: UpdateCreditCardType? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var source: String? = null

    /**
     * The unset builder fields stay null, so a bare Builder().build() gives an event with every
     * field absent.
     */
    override fun build(): AccountPaymentEvent = AccountPaymentEvent(
      event_timestamp = eventTimestamp,
      uuid = uuid,
      brand = brand,
      billing_subscription_id = billingSubscriptionId,
      billing_subscription_channel_id = billingSubscriptionChannelId,
      sale_channel = saleChannel,
      update_credit_card_state = updateCreditCardState,
      update_credit_card_type = updateCreditCardType,
      reason = reason,
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter uses length-delimited encoding and proto2 syntax, and its type URL names the
     * full message path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AccountPaymentEvent> = object : ProtoAdapter<AccountPaymentEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountPaymentEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.AccountPaymentEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: AccountPaymentEvent): Int {
        // Starts from the raw size of the preserved unknown bytes, then adds each field's tag plus
        // value size. Null fields add nothing, so an empty event with no unknown fields has size
        // 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
        size += Brand.ADAPTER.encodedSizeWithTag(3, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.billing_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.billing_subscription_channel_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sale_channel)
        size += UpdateCreditCardState.ADAPTER.encodedSizeWithTag(7,
            value.update_credit_card_state)
        size += UpdateCreditCardType.ADAPTER.encodedSizeWithTag(8,
            value.update_credit_card_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.source)
        return size
      }

      // Fields are written in ascending tag order and null fields are skipped. The unknown bytes
      // go last, which matches the size sum in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: AccountPaymentEvent) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
        Brand.ADAPTER.encodeWithTag(writer, 3, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.billing_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.billing_subscription_channel_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sale_channel)
        UpdateCreditCardState.ADAPTER.encodeWithTag(writer, 7, value.update_credit_card_state)
        UpdateCreditCardType.ADAPTER.encodeWithTag(writer, 8, value.update_credit_card_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.source)
        // These bytes already hold their own tags, so writing them again restores any unrecognised
        // fields or enum values captured during decode.
        writer.writeBytes(value.unknownFields)
      }

      // The fields are kept as local variables until the whole message is read, and the instance
      // is built only once at the end. If a tag appears more than once, the later value overwrites
      // the earlier one.
      override fun decode(reader: ProtoReader): AccountPaymentEvent {
        var event_timestamp: Long? = null
        var uuid: String? = null
        var brand: Brand? = null
        var billing_subscription_id: String? = null
        var billing_subscription_channel_id: String? = null
        var sale_channel: String? = null
        var update_credit_card_state: UpdateCreditCardState? = null
        var update_credit_card_type: UpdateCreditCardType? = null
        var reason: String? = null
        var source: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered through
        // addUnknownField and readUnknownField. Tags outside 1 to 10 are kept this way rather than
        // dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> uuid = ProtoAdapter.STRING.decode(reader)
            // If the number on the wire matches no Brand constant, brand stays null and the raw
            // number is stored as a varint unknown field under tag 3. For example, a value of 99
            // would be re-emitted as tag 3, value 99 on encode.
            3 -> try {
              brand = Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> billing_subscription_id = ProtoAdapter.STRING.decode(reader)
            5 -> billing_subscription_channel_id = ProtoAdapter.STRING.decode(reader)
            6 -> sale_channel = ProtoAdapter.STRING.decode(reader)
            // The same enum fallback as brand applies here: an unrecognised state number is kept
            // under tag 7 instead of failing the decode.
            7 -> try {
              update_credit_card_state = UpdateCreditCardState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unrecognised card type number is likewise kept as a varint under tag 8, and
            // update_credit_card_type stays null.
            8 -> try {
              update_credit_card_type = UpdateCreditCardType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> reason = ProtoAdapter.STRING.decode(reader)
            10 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built through the primary constructor, so fields that were missing from the input remain
        // null.
        return AccountPaymentEvent(
          event_timestamp = event_timestamp,
          uuid = uuid,
          brand = brand,
          billing_subscription_id = billing_subscription_id,
          billing_subscription_channel_id = billing_subscription_channel_id,
          sale_channel = sale_channel,
          update_credit_card_state = update_credit_card_state,
          update_credit_card_type = update_credit_card_type,
          reason = reason,
          source = source,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redaction keeps every known field and discards only
      // the unknown-field bytes.
      override fun redact(`value`: AccountPaymentEvent): AccountPaymentEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the message's Java serialization support.
     */
    private const val serialVersionUID: Long = 0L
  }
}
