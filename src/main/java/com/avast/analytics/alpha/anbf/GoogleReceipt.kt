/*
 * Defines an immutable protocol-buffer message for one subscription purchase receipt, plus a
 * mutable Builder and a shared ProtoAdapter that converts it to and from the wire format. All
 * sixteen fields are optional proto2 values, and null means the field was absent on the wire.
 * Decoding fills local variables tag by tag and then calls the constructor once. Encoding and size
 * calculation walk the same tags in ascending order and append any unrecognised bytes last. Two
 * fields hold nested messages, and their own adapters handle encoding, decoding and redaction.
 * Tags not listed here are kept as raw bytes, so a round trip preserves them.
 */
package com.avast.analytics.alpha.anbf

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
 * Instances are immutable, so changing a field means calling copy or going through newBuilder and
 * build. Prices come as a currency code plus an integer count of micro-units: 4,990,000 micros is
 * 4.99 units. The unknownFields bytes travel with the message, and they count in equality, hashing
 * and encoding.
 */
class GoogleReceipt(
  @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val order_id: String? = null,
  /**
   * The purchase token for the original purchase of the item.
   */
  @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val linked_purchase_token: String? = null,
  /**
   * The time the subscription was initially started, in Unix epoch milliseconds.
   */
  @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val start_time_millis: Long? = null,
  /**
   * The expiry time of the subscription, in Unix epoch milliseconds
   */
  @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val expiry_time_millis: Long? = null,
  /**
   * The time the subscription resumes automatically.
   */
  @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val auto_resume_time_millis: Long? = null,
  /**
   * Whether the subscription will automatically continue when it expires.
   */
  @field:WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val auto_renewing: Boolean? = null,
  /**
   * The payment state of the subscription. This is absent in certain circumstances.
   */
  @field:WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val payment_state: Int? = null,
  /**
   * The cancellation reason.
   */
  @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val cancel_reason: Int? = null,
  /**
   * The cancel survey result.
   */
  @field:WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val cancel_survey_reason: Int? = null,
  /**
   * The time that the user manually cancelled their subscription, in epoch milliseconds.
   */
  @field:WireField(
          tag = 10,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val user_cancellation_time_millis: Long? = null,
  /**
   * The currency code of the price.
   */
  @field:WireField(
          tag = 11,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val price_currency_code: String? = null,
  /**
   * Price in micro-units, where 1,000,000 micro-units represents one unit of currency.
   */
  @field:WireField(
          tag = 12,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val price_amount_micros: Long? = null,
  @field:WireField(
          tag = 13,
          adapter = "com.avast.analytics.alpha.anbf.GoogleIntroductoryPriceInfo#ADAPTER"
  )
  @JvmField
  val introductory_price_info: GoogleIntroductoryPriceInfo? = null,
  /**
   * The country code.
   */
  @field:WireField(
          tag = 14,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = null,
  @field:WireField(
          tag = 15,
          adapter = "com.avast.analytics.alpha.anbf.GooglePriceChange#ADAPTER"
  )
  @JvmField
  val price_change: GooglePriceChange? = null,
  @field:WireField(
          tag = 16,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val developer_payload: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GoogleReceipt, GoogleReceipt.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, so changing the builder never touches this instance.
  // Unknown fields are carried over as well, so a receipt built from the result encodes the same
  // unrecognised tags.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order_id = order_id
    builder.linked_purchase_token = linked_purchase_token
    builder.start_time_millis = start_time_millis
    builder.expiry_time_millis = expiry_time_millis
    builder.auto_resume_time_millis = auto_resume_time_millis
    builder.auto_renewing = auto_renewing
    builder.payment_state = payment_state
    builder.cancel_reason = cancel_reason
    builder.cancel_survey_reason = cancel_survey_reason
    builder.user_cancellation_time_millis = user_cancellation_time_millis
    builder.price_currency_code = price_currency_code
    builder.price_amount_micros = price_amount_micros
    builder.introductory_price_info = introductory_price_info
    builder.country_code = country_code
    builder.price_change = price_change
    builder.developer_payload = developer_payload
    // Without this step, a rebuilt message would silently drop any tags that this version of the
    // schema does not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field with Kotlin's null-aware inequality, so two absent values count as
  // equal. Nested messages are compared with their own equals methods.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleReceipt) return false
    // Unknown bytes are compared first. Two receipts with identical known fields are therefore
    // unequal if one of them carried an unrecognised tag. Redaction removes those bytes, so a
    // redacted message is usually not equal to its source.
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    if (linked_purchase_token != other.linked_purchase_token) return false
    if (start_time_millis != other.start_time_millis) return false
    if (expiry_time_millis != other.expiry_time_millis) return false
    if (auto_resume_time_millis != other.auto_resume_time_millis) return false
    if (auto_renewing != other.auto_renewing) return false
    if (payment_state != other.payment_state) return false
    if (cancel_reason != other.cancel_reason) return false
    if (cancel_survey_reason != other.cancel_survey_reason) return false
    if (user_cancellation_time_millis != other.user_cancellation_time_millis) return false
    if (price_currency_code != other.price_currency_code) return false
    if (price_amount_micros != other.price_amount_micros) return false
    if (introductory_price_info != other.introductory_price_info) return false
    if (country_code != other.country_code) return false
    if (price_change != other.price_change) return false
    if (developer_payload != other.developer_payload) return false
    return true
  }

  // Combines the hashes with a multiplier of 37 in declaration order, and an absent field
  // contributes 0. The result is stored in the cached hashCode field that the Message base class
  // provides.
  public override fun hashCode(): Int {
    var result = hashCode
    // Zero doubles as the "not yet computed" marker. If the combined hash happens to come out as
    // exactly 0, it is recomputed on every call; the answer stays correct, but it is never cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (linked_purchase_token?.hashCode() ?: 0)
      result = result * 37 + (start_time_millis?.hashCode() ?: 0)
      result = result * 37 + (expiry_time_millis?.hashCode() ?: 0)
      result = result * 37 + (auto_resume_time_millis?.hashCode() ?: 0)
      result = result * 37 + (auto_renewing?.hashCode() ?: 0)
      result = result * 37 + (payment_state?.hashCode() ?: 0)
      result = result * 37 + (cancel_reason?.hashCode() ?: 0)
      result = result * 37 + (cancel_survey_reason?.hashCode() ?: 0)
      result = result * 37 + (user_cancellation_time_millis?.hashCode() ?: 0)
      result = result * 37 + (price_currency_code?.hashCode() ?: 0)
      result = result * 37 + (price_amount_micros?.hashCode() ?: 0)
      result = result * 37 + (introductory_price_info?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (price_change?.hashCode() ?: 0)
      result = result * 37 + (developer_payload?.hashCode() ?: 0)
      // Caching is sound only because every field is a val. A mutable field would leave this
      // stored value stale.
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are present, in tag order. For example, order_id "x" with
  // auto_renewing true gives GoogleReceipt{order_id=x, auto_renewing=true}. An empty receipt gives
  // GoogleReceipt{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize, which escapes characters that would make the
    // braces-and-commas output ambiguous. Numbers, booleans and nested messages are printed
    // directly.
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (linked_purchase_token != null) result +=
            """linked_purchase_token=${sanitize(linked_purchase_token)}"""
    if (start_time_millis != null) result += """start_time_millis=$start_time_millis"""
    if (expiry_time_millis != null) result += """expiry_time_millis=$expiry_time_millis"""
    if (auto_resume_time_millis != null) result += """auto_resume_time_millis=$auto_resume_time_millis"""
    if (auto_renewing != null) result += """auto_renewing=$auto_renewing"""
    if (payment_state != null) result += """payment_state=$payment_state"""
    if (cancel_reason != null) result += """cancel_reason=$cancel_reason"""
    if (cancel_survey_reason != null) result += """cancel_survey_reason=$cancel_survey_reason"""
    if (user_cancellation_time_millis != null) result +=
            """user_cancellation_time_millis=$user_cancellation_time_millis"""
    if (price_currency_code != null) result +=
            """price_currency_code=${sanitize(price_currency_code)}"""
    if (price_amount_micros != null) result += """price_amount_micros=$price_amount_micros"""
    if (introductory_price_info != null) result +=
            """introductory_price_info=$introductory_price_info"""
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (price_change != null) result += """price_change=$price_change"""
    if (developer_payload != null) result +=
            """developer_payload=${sanitize(developer_payload)}"""
    // Unknown fields are never printed, so two receipts with the same text can still be unequal.
    return result.joinToString(prefix = """GoogleReceipt{""", separator = """, """, postfix = "}")
  }

  // Each parameter defaults to the current value, so only the named arguments change. Passing null
  // explicitly clears a field. The new instance starts with an empty hash cache.
  fun copy(
    order_id: String? = this.order_id,
    linked_purchase_token: String? = this.linked_purchase_token,
    start_time_millis: Long? = this.start_time_millis,
    expiry_time_millis: Long? = this.expiry_time_millis,
    auto_resume_time_millis: Long? = this.auto_resume_time_millis,
    auto_renewing: Boolean? = this.auto_renewing,
    payment_state: Int? = this.payment_state,
    cancel_reason: Int? = this.cancel_reason,
    cancel_survey_reason: Int? = this.cancel_survey_reason,
    user_cancellation_time_millis: Long? = this.user_cancellation_time_millis,
    price_currency_code: String? = this.price_currency_code,
    price_amount_micros: Long? = this.price_amount_micros,
    introductory_price_info: GoogleIntroductoryPriceInfo? = this.introductory_price_info,
    country_code: String? = this.country_code,
    price_change: GooglePriceChange? = this.price_change,
    developer_payload: String? = this.developer_payload,
    unknownFields: ByteString = this.unknownFields
  ): GoogleReceipt = GoogleReceipt(order_id, linked_purchase_token, start_time_millis,
          expiry_time_millis, auto_resume_time_millis, auto_renewing, payment_state, cancel_reason,
          cancel_survey_reason, user_cancellation_time_millis, price_currency_code,
          price_amount_micros, introductory_price_info, country_code, price_change, developer_payload,
          unknownFields)

  // This is the mutable counterpart used by newBuilder and by callers that set fields one at a
  // time. Its fields are public and unvalidated, and build may be called any number of times.
  class Builder : Message.Builder<GoogleReceipt, Builder>() {
    @JvmField
    var order_id: String? = null

    @JvmField
    var linked_purchase_token: String? = null

    @JvmField
    var start_time_millis: Long? = null

    @JvmField
    var expiry_time_millis: Long? = null

    @JvmField
    var auto_resume_time_millis: Long? = null

    @JvmField
    var auto_renewing: Boolean? = null

    @JvmField
    var payment_state: Int? = null

    @JvmField
    var cancel_reason: Int? = null

    @JvmField
    var cancel_survey_reason: Int? = null

    @JvmField
    var user_cancellation_time_millis: Long? = null

    @JvmField
    var price_currency_code: String? = null

    @JvmField
    var price_amount_micros: Long? = null

    @JvmField
    var introductory_price_info: GoogleIntroductoryPriceInfo? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var price_change: GooglePriceChange? = null

    @JvmField
    var developer_payload: String? = null

    // buildUnknownFields gathers whatever addUnknownFields collected, which lets unrecognised tags
    // from newBuilder reach the new instance.
    override fun build(): GoogleReceipt = GoogleReceipt(order_id, linked_purchase_token,
            start_time_millis, expiry_time_millis, auto_resume_time_millis, auto_renewing, payment_state,
            cancel_reason, cancel_survey_reason, user_cancellation_time_millis, price_currency_code,
            price_amount_micros, introductory_price_info, country_code, price_change, developer_payload,
            buildUnknownFields())
  }

  companion object {
    /**
     * The single adapter shared by all instances, and passed to the Message base class in the
     * constructor. LENGTH_DELIMITED is how the message is framed when it is embedded in another
     * message. The type URL identifies it when it is packed into an Any, and PROTO_2 means absent
     * fields stay null rather than taking zero defaults.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GoogleReceipt> = object : ProtoAdapter<GoogleReceipt>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleReceipt::class, 
      "type.googleapis.com/com.avast.analytics.alpha.anbf.GoogleReceipt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the writer relies on this size when it
      // frames the message as a nested field. An absent field adds 0 through encodedSizeWithTag.
      // For example, order_id "abc" adds 5 bytes: one key byte, one length byte and three bytes of
      // text.
      public override fun encodedSize(`value`: GoogleReceipt): Int {
        var size = 0
        // Unknown bytes are counted exactly as stored, since encode writes them out unchanged.
        size += `value`.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.linked_purchase_token)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, `value`.start_time_millis)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, `value`.expiry_time_millis)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, `value`.auto_resume_time_millis)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, `value`.auto_renewing)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, `value`.payment_state)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, `value`.cancel_reason)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, `value`.cancel_survey_reason)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, `value`.user_cancellation_time_millis)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, `value`.price_currency_code)
        size += ProtoAdapter.INT64.encodedSizeWithTag(12, `value`.price_amount_micros)
        // The nested message costs a key byte, a length prefix and its own adapter's encodedSize.
        // Tag 16 further down needs two key bytes, because its key value (16 shifted left 3, plus
        // 2) is 130, which is above the one-byte varint limit of 127.
        size += GoogleIntroductoryPriceInfo.ADAPTER.encodedSizeWithTag(13,
                `value`.introductory_price_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, `value`.country_code)
        size += GooglePriceChange.ADAPTER.encodedSizeWithTag(15, `value`.price_change)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, `value`.developer_payload)
        return size
      }

      // Writes the present fields in ascending tag order and skips nulls. INT32 values such as
      // payment_state are varints, so a negative value like -1 takes 10 bytes, while small
      // non-negative values take 1.
      public override fun encode(writer: ProtoWriter, `value`: GoogleReceipt): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.linked_purchase_token)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, `value`.start_time_millis)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, `value`.expiry_time_millis)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, `value`.auto_resume_time_millis)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, `value`.auto_renewing)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, `value`.payment_state)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, `value`.cancel_reason)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, `value`.cancel_survey_reason)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, `value`.user_cancellation_time_millis)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.price_currency_code)
        ProtoAdapter.INT64.encodeWithTag(writer, 12, `value`.price_amount_micros)
        GoogleIntroductoryPriceInfo.ADAPTER.encodeWithTag(writer, 13, `value`.introductory_price_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, `value`.country_code)
        GooglePriceChange.ADAPTER.encodeWithTag(writer, 15, `value`.price_change)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, `value`.developer_payload)
        // Unknown bytes always go last. After a decode and re-encode, any unrecognised tags
        // therefore follow all the known ones, even if they came first in the input.
        writer.writeBytes(`value`.unknownFields)
      }

      // Every field starts as null, so a tag missing from the input leaves its field absent rather
      // than zero.
      public override fun decode(reader: ProtoReader): GoogleReceipt {
        var order_id: String? = null
        var linked_purchase_token: String? = null
        var start_time_millis: Long? = null
        var expiry_time_millis: Long? = null
        var auto_resume_time_millis: Long? = null
        var auto_renewing: Boolean? = null
        var payment_state: Int? = null
        var cancel_reason: Int? = null
        var cancel_survey_reason: Int? = null
        var user_cancellation_time_millis: Long? = null
        var price_currency_code: String? = null
        var price_amount_micros: Long? = null
        var introductory_price_info: GoogleIntroductoryPriceInfo? = null
        var country_code: String? = null
        var price_change: GooglePriceChange? = null
        var developer_payload: String? = null
        // forEachTag reads until the message ends and returns whatever readUnknownField buffered.
        // If a tag appears more than once, the last value wins, because each branch simply
        // reassigns; for tags 13 and 15 this means nested messages are replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_id = ProtoAdapter.STRING.decode(reader)
            2 -> linked_purchase_token = ProtoAdapter.STRING.decode(reader)
            3 -> start_time_millis = ProtoAdapter.INT64.decode(reader)
            4 -> expiry_time_millis = ProtoAdapter.INT64.decode(reader)
            5 -> auto_resume_time_millis = ProtoAdapter.INT64.decode(reader)
            6 -> auto_renewing = ProtoAdapter.BOOL.decode(reader)
            7 -> payment_state = ProtoAdapter.INT32.decode(reader)
            8 -> cancel_reason = ProtoAdapter.INT32.decode(reader)
            9 -> cancel_survey_reason = ProtoAdapter.INT32.decode(reader)
            10 -> user_cancellation_time_millis = ProtoAdapter.INT64.decode(reader)
            11 -> price_currency_code = ProtoAdapter.STRING.decode(reader)
            12 -> price_amount_micros = ProtoAdapter.INT64.decode(reader)
            13 -> introductory_price_info = GoogleIntroductoryPriceInfo.ADAPTER.decode(reader)
            14 -> country_code = ProtoAdapter.STRING.decode(reader)
            15 -> price_change = GooglePriceChange.ADAPTER.decode(reader)
            16 -> developer_payload = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result with one constructor call, so a half-decoded receipt is never visible.
        // If the input is malformed, the reader throws before this point.
        return GoogleReceipt(order_id, linked_purchase_token, start_time_millis, expiry_time_millis,
            auto_resume_time_millis, auto_renewing, payment_state, cancel_reason, cancel_survey_reason,
            user_cancellation_time_millis, price_currency_code, price_amount_micros,
            introductory_price_info, country_code, price_change, developer_payload, unknownFields)
      }

      // Redaction recurses into the two nested messages through their own adapters and discards
      // the unknown bytes, since their contents cannot be inspected. None of the scalar fields
      // here is cleared, so identifiers and prices survive redaction unchanged.
      public override fun redact(`value`: GoogleReceipt): GoogleReceipt = `value`.copy(
        introductory_price_info = `value`.introductory_price_info?.let(GoogleIntroductoryPriceInfo.ADAPTER::redact),
        price_change = `value`.price_change?.let(GooglePriceChange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialisation of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
