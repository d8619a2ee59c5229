/*
 * Holds four optional string fields of pending renewal data as an immutable protobuf message and
 * converts it to and from the proto2 wire format through the Wire library. The companion ADAPTER
 * does all sizing, encoding and decoding, and the constructor hands it to Message, so the base
 * class serializes through it. Builder and newBuilder carry values both ways, unknown fields
 * included, so a decode, change and re-encode keeps tags this class does not know. Dates and flags
 * stay strings, and nothing here parses them.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Pending renewal information of an auto-renewable subscription.
 */
public class ApplePendingRenewal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val product_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val expiration_intent: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val grace_period_expires_date_ms: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val is_in_billing_retry_period: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplePendingRenewal, ApplePendingRenewal.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the retained unknown bytes into a fresh Builder, so changing the Builder
   * leaves this instance untouched.
   */
  public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.productId = product_id
      builder.expirationIntent = expiration_intent
      builder.gracePeriodExpiresDateMs = grace_period_expires_date_ms
      builder.isInBillingRetryPeriod = is_in_billing_retry_period
      builder.addUnknownFields(unknownFields)
      return builder
    }

  /**
   * Unknown fields are compared first and count toward equality, so two messages whose known
   * fields match but whose unrecognized bytes differ are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplePendingRenewal) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (expiration_intent != other.expiration_intent) return false
    if (grace_period_expires_date_ms != other.grace_period_expires_date_ms) return false
    if (is_in_billing_retry_period != other.is_in_billing_retry_period) return false
    return true
  }

  /**
   * The result is cached in the base class hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds a field hash, with null adding 0. For example, with unknown-field hash h, product_id hash
   * p and the rest null, the result is ((h*37 + p)*37)*37*37.
   */
  public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (product_id?.hashCode() ?: 0)
          result = result * 37 + (expiration_intent?.hashCode() ?: 0)
          result = result * 37 + (grace_period_expires_date_ms?.hashCode() ?: 0)
          result = result * 37 + (is_in_billing_retry_period?.hashCode() ?: 0)
          hashCode = result
      }
      return result
    }

  /**
   * Only non-null fields appear, each passed through sanitize, and unknown bytes are never shown;
   * a message with every field null prints ApplePendingRenewal{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_id != null) result += """product_id=${sanitize(product_id)}"""
    if (expiration_intent != null) result += """expiration_intent=${sanitize(expiration_intent)}"""
    if (grace_period_expires_date_ms != null) result += """grace_period_expires_date_ms=${sanitize(grace_period_expires_date_ms)}"""
    if (is_in_billing_retry_period != null) result += """is_in_billing_retry_period=${sanitize(is_in_billing_retry_period)}"""
    return result.joinToString(prefix = "ApplePendingRenewal{", separator = ", ", postfix = "}")
  }

  public fun copy(
    product_id: String? = this.product_id,
    expiration_intent: String? = this.expiration_intent,
    grace_period_expires_date_ms: String? = this.grace_period_expires_date_ms,
    is_in_billing_retry_period: String? = this.is_in_billing_retry_period,
    unknownFields: ByteString = this.unknownFields,
  ): ApplePendingRenewal = ApplePendingRenewal(product_id, expiration_intent, grace_period_expires_date_ms,
      is_in_billing_retry_period, unknownFields)

  /**
   * Every property starts null, meaning unset, and maps to the snake_case property of the same
   * meaning.
   */
  public class Builder : Message.Builder<ApplePendingRenewal, Builder>() {
    @JvmField
    public var productId: String? = null

    @JvmField
    public var expirationIntent: String? = null

    @JvmField
    public var gracePeriodExpiresDateMs: String? = null

    @JvmField
    public var isInBillingRetryPeriod: String? = null

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // newBuilder carried over.
    public override fun build(): ApplePendingRenewal {
          return ApplePendingRenewal(
              product_id = productId,
              expiration_intent = expirationIntent,
              grace_period_expires_date_ms = gracePeriodExpiresDateMs,
              is_in_billing_retry_period = isInBillingRetryPeriod,
              unknownFields = buildUnknownFields()
          )
        }
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when nested in another, and under PROTO_2 an
     * unset field is simply absent from the output.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplePendingRenewal> = object :
        ProtoAdapter<ApplePendingRenewal>(
      FieldEncoding.LENGTH_DELIMITED,
          ApplePendingRenewal::class,
          "type.googleapis.com/com.avast.analytics.alpha.anbf.ApplePendingRenewal",
          Syntax.PROTO_2,
          null
        ) {
      // The sum must equal what encode writes, because it becomes the length prefix when this
      // message is nested. A null field adds nothing, and unknown bytes count at their raw size.
      public override fun encodedSize(`value`: ApplePendingRenewal): Int {
              var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expiration_intent)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.grace_period_expires_date_ms)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.is_in_billing_retry_period)
              return size
            }

          // Writes tags 1 to 4 in order, skipping nulls, then appends the retained unknown bytes
          // unchanged.
          public override fun encode(writer: ProtoWriter, `value`: ApplePendingRenewal) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiration_intent)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.grace_period_expires_date_ms)
              ProtoAdapter.STRING.encodeWithTag(writer, 4, value.is_in_billing_retry_period)
              writer.writeBytes(value.unknownFields)
            }

          // A tag missing from the input stays null, and a repeated tag keeps its last value.
          // forEachTag returns the bytes that readUnknownField kept for tags other than 1 to 4,
          // and they are stored so that re-encoding reproduces them.
          public override fun decode(reader: ProtoReader): ApplePendingRenewal {
              var productId: String? = null
              var expirationIntent: String? = null
              var gracePeriodExpiresDateMs: String? = null
              var isInBillingRetryPeriod: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> productId = ProtoAdapter.STRING.decode(reader)
                  2 -> expirationIntent = ProtoAdapter.STRING.decode(reader)
                  3 -> gracePeriodExpiresDateMs = ProtoAdapter.STRING.decode(reader)
                  4 -> isInBillingRetryPeriod = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
        return ApplePendingRenewal(
                  product_id = productId,
                  expiration_intent = expirationIntent,
                  grace_period_expires_date_ms = gracePeriodExpiresDateMs,
                  is_in_billing_retry_period = isInBillingRetryPeriod,
                  unknownFields = unknownFields
                )
            }

          // Drops only the unknown bytes and keeps all four string fields as they are.
          public override fun redact(`value`: ApplePendingRenewal): ApplePendingRenewal = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

    private const val serialVersionUID: Long = 0L
  }
}
