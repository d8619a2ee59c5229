/*
 * Defines an immutable proto2 message that holds one payment record as nineteen optional fields,
 * each null when absent, plus any unknown fields read from the wire, together with the Wire
 * adapter that serializes it. Instances come from the constructor, from copy, or from a mutable
 * Builder obtained through newBuilder and finished with build, and every one of these paths
 * carries the unknown fields across. ADAPTER in the companion computes sizes, encodes, decodes and
 * redacts, so the tag numbers and field set used in encodedSize, encode and decode must stay in
 * step. The nested payment_method_info field is sized, encoded, decoded and redacted by its own
 * type's adapter.
 */
package com.avast.hera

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
 * Every field is nullable and defaults to null, meaning the tag is absent, and unknownFields keeps
 * the bytes of tags this class does not recognise so they survive a decode and re-encode. The
 * WireField annotations name the same tag and adapter for each field as ADAPTER uses, so changing
 * a tag number means changing it in both places.
 */
class PaymentInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val payment_method: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val price_total_amount: Double? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val subtotal_amount: Double? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val tax_total_amount: Double? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val shipping_amount: Double? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val shipping_tax_amount: Double? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val discount_total_amount: Double? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val discount_shipping_amount: Double? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val fee_nontax_amount: Double? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val fee_tax_amount: Double? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val exchange_rate_amount: Double? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val installment_flag: Boolean? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val installment_quantity: Int? = null,
  @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val installment_amount: Double? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  val returned_amount: Double? = null,
  @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val currency: String? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val card_expiration_month: Int? = null,
  @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val card_expiration_year: Int? = null,
  @field:WireField(tag = 19, adapter = "com.avast.hera.PaymentMethodInfo#ADAPTER")
  @JvmField
  val payment_method_info: PaymentMethodInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentInfo, PaymentInfo.Builder>(ADAPTER, unknownFields) {
  // Returns a fresh Builder preloaded with every field and the unknown fields, so a caller can
  // change some values and call build to get a new message while this instance stays unchanged.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_method = payment_method
    builder.price_total_amount = price_total_amount
    builder.subtotal_amount = subtotal_amount
    builder.tax_total_amount = tax_total_amount
    builder.shipping_amount = shipping_amount
    builder.shipping_tax_amount = shipping_tax_amount
    builder.discount_total_amount = discount_total_amount
    builder.discount_shipping_amount = discount_shipping_amount
    builder.fee_nontax_amount = fee_nontax_amount
    builder.fee_tax_amount = fee_tax_amount
    builder.exchange_rate_amount = exchange_rate_amount
    builder.installment_flag = installment_flag
    builder.installment_quantity = installment_quantity
    builder.installment_amount = installment_amount
    builder.returned_amount = returned_amount
    builder.currency = currency
    builder.card_expiration_month = card_expiration_month
    builder.card_expiration_year = card_expiration_year
    builder.payment_method_info = payment_method_info
    // Without this, build would produce a message that drops the tags that went unrecognised at
    // decode time.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when their unknown fields match byte for byte and all nineteen
  // fields are equal, so a decoded message that carried extra tags differs from one built with the
  // same known values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentInfo) return false
    // Each check uses Kotlin's == on nullable values, so two nulls are equal and a null never
    // equals a set value, not even 0 or false.
    if (unknownFields != other.unknownFields) return false
    if (payment_method != other.payment_method) return false
    if (price_total_amount != other.price_total_amount) return false
    if (subtotal_amount != other.subtotal_amount) return false
    if (tax_total_amount != other.tax_total_amount) return false
    if (shipping_amount != other.shipping_amount) return false
    if (shipping_tax_amount != other.shipping_tax_amount) return false
    if (discount_total_amount != other.discount_total_amount) return false
    if (discount_shipping_amount != other.discount_shipping_amount) return false
    if (fee_nontax_amount != other.fee_nontax_amount) return false
    if (fee_tax_amount != other.fee_tax_amount) return false
    if (exchange_rate_amount != other.exchange_rate_amount) return false
    if (installment_flag != other.installment_flag) return false
    if (installment_quantity != other.installment_quantity) return false
    if (installment_amount != other.installment_amount) return false
    if (returned_amount != other.returned_amount) return false
    if (currency != other.currency) return false
    if (card_expiration_month != other.card_expiration_month) return false
    if (card_expiration_year != other.card_expiration_year) return false
    if (payment_method_info != other.payment_method_info) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
  // message whose hash really comes to 0 is recomputed on every call; since every field is a val,
  // a cached value stays valid for the life of the object.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0 and Int overflow wrapping; for example, a running value of 5 followed by a
      // field hash of 2 gives 5 * 37 + 2 = 187.
      result = result * 37 + (payment_method?.hashCode() ?: 0)
      result = result * 37 + (price_total_amount?.hashCode() ?: 0)
      result = result * 37 + (subtotal_amount?.hashCode() ?: 0)
      result = result * 37 + (tax_total_amount?.hashCode() ?: 0)
      result = result * 37 + (shipping_amount?.hashCode() ?: 0)
      result = result * 37 + (shipping_tax_amount?.hashCode() ?: 0)
      result = result * 37 + (discount_total_amount?.hashCode() ?: 0)
      result = result * 37 + (discount_shipping_amount?.hashCode() ?: 0)
      result = result * 37 + (fee_nontax_amount?.hashCode() ?: 0)
      result = result * 37 + (fee_tax_amount?.hashCode() ?: 0)
      result = result * 37 + (exchange_rate_amount?.hashCode() ?: 0)
      result = result * 37 + (installment_flag?.hashCode() ?: 0)
      result = result * 37 + (installment_quantity?.hashCode() ?: 0)
      result = result * 37 + (installment_amount?.hashCode() ?: 0)
      result = result * 37 + (returned_amount?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (card_expiration_month?.hashCode() ?: 0)
      result = result * 37 + (card_expiration_year?.hashCode() ?: 0)
      result = result * 37 + (payment_method_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order and joined by commas; a message with nothing set
  // prints PaymentInfo{}, and unknown fields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two string fields pass through Wire's sanitize helper before printing, while the numbers
    // and the flag print with their plain string form.
    if (payment_method != null) result += """payment_method=${sanitize(payment_method)}"""
    if (price_total_amount != null) result += """price_total_amount=$price_total_amount"""
    if (subtotal_amount != null) result += """subtotal_amount=$subtotal_amount"""
    if (tax_total_amount != null) result += """tax_total_amount=$tax_total_amount"""
    if (shipping_amount != null) result += """shipping_amount=$shipping_amount"""
    if (shipping_tax_amount != null) result += """shipping_tax_amount=$shipping_tax_amount"""
    if (discount_total_amount != null) result += """discount_total_amount=$discount_total_amount"""
    if (discount_shipping_amount != null) result +=
        """discount_shipping_amount=$discount_shipping_amount"""
    if (fee_nontax_amount != null) result += """fee_nontax_amount=$fee_nontax_amount"""
    if (fee_tax_amount != null) result += """fee_tax_amount=$fee_tax_amount"""
    if (exchange_rate_amount != null) result += """exchange_rate_amount=$exchange_rate_amount"""
    if (installment_flag != null) result += """installment_flag=$installment_flag"""
    if (installment_quantity != null) result += """installment_quantity=$installment_quantity"""
    if (installment_amount != null) result += """installment_amount=$installment_amount"""
    if (returned_amount != null) result += """returned_amount=$returned_amount"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (card_expiration_month != null) result += """card_expiration_month=$card_expiration_month"""
    if (card_expiration_year != null) result += """card_expiration_year=$card_expiration_year"""
    // The nested message prints through its own toString, so its contents appear inline inside
    // this one's braces.
    if (payment_method_info != null) result += """payment_method_info=$payment_method_info"""
    return result.joinToString(prefix = "PaymentInfo{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so naming only the changed ones keeps the rest;
  // passing null explicitly clears a field, and unknown fields are carried over unless replaced.
  // redact in ADAPTER relies on this to swap out just two values.
  fun copy(
    payment_method: String? = this.payment_method,
    price_total_amount: Double? = this.price_total_amount,
    subtotal_amount: Double? = this.subtotal_amount,
    tax_total_amount: Double? = this.tax_total_amount,
    shipping_amount: Double? = this.shipping_amount,
    shipping_tax_amount: Double? = this.shipping_tax_amount,
    discount_total_amount: Double? = this.discount_total_amount,
    discount_shipping_amount: Double? = this.discount_shipping_amount,
    fee_nontax_amount: Double? = this.fee_nontax_amount,
    fee_tax_amount: Double? = this.fee_tax_amount,
    exchange_rate_amount: Double? = this.exchange_rate_amount,
    installment_flag: Boolean? = this.installment_flag,
    installment_quantity: Int? = this.installment_quantity,
    installment_amount: Double? = this.installment_amount,
    returned_amount: Double? = this.returned_amount,
    currency: String? = this.currency,
    card_expiration_month: Int? = this.card_expiration_month,
    card_expiration_year: Int? = this.card_expiration_year,
    payment_method_info: PaymentMethodInfo? = this.payment_method_info,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentInfo = PaymentInfo(payment_method, price_total_amount, subtotal_amount,
      tax_total_amount, shipping_amount, shipping_tax_amount, discount_total_amount,
      discount_shipping_amount, fee_nontax_amount, fee_tax_amount, exchange_rate_amount,
      installment_flag, installment_quantity, installment_amount, returned_amount, currency,
      card_expiration_month, card_expiration_year, payment_method_info, unknownFields)

  // Mutable counterpart of the message, filled by newBuilder or by callers; it inherits from
  // Message.Builder the storage for unknown fields that build collects.
  class Builder : Message.Builder<PaymentInfo, Builder>() {
    // Like every field below, null means the tag is left out when the built message is encoded,
    // and JvmField exposes it to Java as a plain public field with no getter or setter.
    @JvmField
    var payment_method: String? = null

    @JvmField
    var price_total_amount: Double? = null

    @JvmField
    var subtotal_amount: Double? = null

    @JvmField
    var tax_total_amount: Double? = null

    @JvmField
    var shipping_amount: Double? = null

    @JvmField
    var shipping_tax_amount: Double? = null

    @JvmField
    var discount_total_amount: Double? = null

    @JvmField
    var discount_shipping_amount: Double? = null

    @JvmField
    var fee_nontax_amount: Double? = null

    @JvmField
    var fee_tax_amount: Double? = null

    @JvmField
    var exchange_rate_amount: Double? = null

    // A value of false is still a present field and is written on encode; only null leaves tag 12
    // out.
    @JvmField
    var installment_flag: Boolean? = null

    @JvmField
    var installment_quantity: Int? = null

    @JvmField
    var installment_amount: Double? = null

    @JvmField
    var returned_amount: Double? = null

    @JvmField
    var currency: String? = null

    @JvmField
    var card_expiration_month: Int? = null

    @JvmField
    var card_expiration_year: Int? = null

    // build passes this nested message to the constructor as it stands.
    @JvmField
    var payment_method_info: PaymentMethodInfo? = null

    // Creates the immutable message from the current builder state; buildUnknownFields gathers
    // whatever unknown bytes were added, for instance by newBuilder.
    override fun build(): PaymentInfo = PaymentInfo(
      payment_method = payment_method,
      price_total_amount = price_total_amount,
      subtotal_amount = subtotal_amount,
      tax_total_amount = tax_total_amount,
      shipping_amount = shipping_amount,
      shipping_tax_amount = shipping_tax_amount,
      discount_total_amount = discount_total_amount,
      discount_shipping_amount = discount_shipping_amount,
      fee_nontax_amount = fee_nontax_amount,
      fee_tax_amount = fee_tax_amount,
      exchange_rate_amount = exchange_rate_amount,
      installment_flag = installment_flag,
      installment_quantity = installment_quantity,
      installment_amount = installment_amount,
      returned_amount = returned_amount,
      currency = currency,
      card_expiration_month = card_expiration_month,
      card_expiration_year = card_expiration_year,
      payment_method_info = payment_method_info,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Single adapter shared by all instances. LENGTH_DELIMITED is how the message is framed when
     * nested inside another message, the type URL names it when it is packed into an Any, and
     * PROTO_2 means a field is written whenever it is non-null, even when it holds zero or an
     * empty string.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentInfo> = object : ProtoAdapter<PaymentInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentInfo::class, 
      "type.googleapis.com/com.avast.hera.PaymentInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the byte count that encode writes, because the length prefix of a
      // nested or framed message is taken from it, and a null field adds 0. For example, a set
      // DOUBLE with tag 2 costs a one-byte key plus 8 bytes, 9 in all, while tags 16 to 19 need a
      // two-byte key, so currency set to "EUR" costs 2 + 1 + 3 = 6 bytes.
      override fun encodedSize(value: PaymentInfo): Int {
        // Unknown fields count as their raw byte length, which matches the writeBytes call at the
        // end of encode.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.price_total_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.subtotal_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.tax_total_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.shipping_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.shipping_tax_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.discount_total_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.discount_shipping_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.fee_nontax_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.fee_tax_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.exchange_rate_amount)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.installment_flag)
        // INT32 values are varints, so a negative installment_quantity such as -1 takes 10 bytes
        // where 1 would take one byte.
        size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.installment_quantity)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.installment_amount)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.returned_amount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.currency)
        size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.card_expiration_month)
        size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.card_expiration_year)
        // The nested size includes its own length prefix and is computed by the nested type's
        // adapter.
        size += PaymentMethodInfo.ADAPTER.encodedSizeWithTag(19, value.payment_method_info)
        return size
      }

      // Writes set fields in ascending tag order, skipping nulls, then appends the unknown fields
      // last as raw bytes, so re-encoding a decoded message can place unknown tags after the known
      // ones even if they came first in the input.
      override fun encode(writer: ProtoWriter, value: PaymentInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.price_total_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.subtotal_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.tax_total_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.shipping_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.shipping_tax_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.discount_total_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.discount_shipping_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.fee_nontax_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.fee_tax_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 11, value.exchange_rate_amount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.installment_flag)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.installment_quantity)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.installment_amount)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.returned_amount)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.currency)
        ProtoAdapter.INT32.encodeWithTag(writer, 17, value.card_expiration_month)
        ProtoAdapter.INT32.encodeWithTag(writer, 18, value.card_expiration_year)
        PaymentMethodInfo.ADAPTER.encodeWithTag(writer, 19, value.payment_method_info)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null, so a tag missing from the input stays null, matching the
      // constructor's defaults.
      override fun decode(reader: ProtoReader): PaymentInfo {
        var payment_method: String? = null
        var price_total_amount: Double? = null
        var subtotal_amount: Double? = null
        var tax_total_amount: Double? = null
        var shipping_amount: Double? = null
        var shipping_tax_amount: Double? = null
        var discount_total_amount: Double? = null
        var discount_shipping_amount: Double? = null
        var fee_nontax_amount: Double? = null
        var fee_tax_amount: Double? = null
        var exchange_rate_amount: Double? = null
        var installment_flag: Boolean? = null
        var installment_quantity: Int? = null
        var installment_amount: Double? = null
        var returned_amount: Double? = null
        var currency: String? = null
        var card_expiration_month: Int? = null
        var card_expiration_year: Int? = null
        var payment_method_info: PaymentMethodInfo? = null
        // forEachTag reads each tag in turn and returns the bytes of the fields handed to
        // readUnknownField; if a scalar tag appears twice, the later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method = ProtoAdapter.STRING.decode(reader)
            2 -> price_total_amount = ProtoAdapter.DOUBLE.decode(reader)
            3 -> subtotal_amount = ProtoAdapter.DOUBLE.decode(reader)
            4 -> tax_total_amount = ProtoAdapter.DOUBLE.decode(reader)
            5 -> shipping_amount = ProtoAdapter.DOUBLE.decode(reader)
            6 -> shipping_tax_amount = ProtoAdapter.DOUBLE.decode(reader)
            7 -> discount_total_amount = ProtoAdapter.DOUBLE.decode(reader)
            8 -> discount_shipping_amount = ProtoAdapter.DOUBLE.decode(reader)
            9 -> fee_nontax_amount = ProtoAdapter.DOUBLE.decode(reader)
            10 -> fee_tax_amount = ProtoAdapter.DOUBLE.decode(reader)
            11 -> exchange_rate_amount = ProtoAdapter.DOUBLE.decode(reader)
            12 -> installment_flag = ProtoAdapter.BOOL.decode(reader)
            13 -> installment_quantity = ProtoAdapter.INT32.decode(reader)
            14 -> installment_amount = ProtoAdapter.DOUBLE.decode(reader)
            15 -> returned_amount = ProtoAdapter.DOUBLE.decode(reader)
            16 -> currency = ProtoAdapter.STRING.decode(reader)
            // Months and years are accepted as any Int value; no range is checked here.
            17 -> card_expiration_month = ProtoAdapter.INT32.decode(reader)
            18 -> card_expiration_year = ProtoAdapter.INT32.decode(reader)
            // The nested message is decoded by its own adapter from the length-delimited bytes
            // under tag 19.
            19 -> payment_method_info = PaymentMethodInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result directly through the constructor rather than through a Builder,
        // passing the collected unknown fields along.
        return PaymentInfo(
          payment_method = payment_method,
          price_total_amount = price_total_amount,
          subtotal_amount = subtotal_amount,
          tax_total_amount = tax_total_amount,
          shipping_amount = shipping_amount,
          shipping_tax_amount = shipping_tax_amount,
          discount_total_amount = discount_total_amount,
          discount_shipping_amount = discount_shipping_amount,
          fee_nontax_amount = fee_nontax_amount,
          fee_tax_amount = fee_tax_amount,
          exchange_rate_amount = exchange_rate_amount,
          installment_flag = installment_flag,
          installment_quantity = installment_quantity,
          installment_amount = installment_amount,
          returned_amount = returned_amount,
          currency = currency,
          card_expiration_month = card_expiration_month,
          card_expiration_year = card_expiration_year,
          payment_method_info = payment_method_info,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and string field as it is, redacts the nested payment method info
      // through its own adapter while a null stays null, and replaces the unknown fields with an
      // empty ByteString so none of their bytes remain.
      override fun redact(value: PaymentInfo): PaymentInfo = value.copy(
        payment_method_info = value.payment_method_info?.let(PaymentMethodInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
