/*
 * Holds one receipt record as an immutable proto2 message of ten optional fields, each null when
 * absent, plus the bytes of any unrecognized tags kept in unknownFields. ADAPTER is the only path
 * to and from bytes: decode fills locals tag by tag and builds the message once, and encode writes
 * tags 1 to 10 and then the unknown bytes. newBuilder and Builder.build carry every field across,
 * while copy changes selected fields directly. equals, hashCode, toString, copy, the Builder and
 * all three adapter methods each list every field, so adding a field means changing every one of
 * them.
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
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Represents a single Apple App Store latest_receipt_info object.
 */
class AppleLatestReceiptInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val transaction_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val original_transaction_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val purchase_date_ms: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val expires_date: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val expires_date_ms: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_trial_period: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cancellation_reason: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cancellation_date: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val cancellation_date_ms: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppleLatestReceiptInfo, AppleLatestReceiptInfo.Builder>(ADAPTER, unknownFields) {
  // Loads a builder with every current field and the stored unknown bytes, so calling build()
  // without changes gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transactionId = transaction_id
    builder.originalTransactionId = original_transaction_id
    builder.productId = product_id
    builder.purchaseDateMs = purchase_date_ms
    builder.expiresDate = expires_date
    builder.expiresDateMs = expires_date_ms
    builder.isTrialPeriod = is_trial_period
    builder.cancellationReason = cancellation_reason
    builder.cancellationDate = cancellation_date
    builder.cancellationDateMs = cancellation_date_ms
    // Without this, tags that were unknown when decoding would be dropped when the builder
    // rebuilds the message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(productId = null) clears only product_id
  // and keeps the other nine fields and unknownFields.
  fun copy(
    transactionId: String? = transaction_id,
    originalTransactionId: String? = original_transaction_id,
    productId: String? = product_id,
    purchaseDateMs: Long? = purchase_date_ms,
    expiresDate: String? = expires_date,
    expiresDateMs: Long? = expires_date_ms,
    isTrialPeriod: Boolean? = is_trial_period,
    cancellationReason: String? = cancellation_reason,
    cancellationDate: String? = cancellation_date,
    cancellationDateMs: Long? = cancellation_date_ms,
    unknownFields: ByteString = this.unknownFields
  ): AppleLatestReceiptInfo = AppleLatestReceiptInfo(transactionId, originalTransactionId,
      productId, purchaseDateMs, expiresDate, expiresDateMs, isTrialPeriod, cancellationReason,
      cancellationDate, cancellationDateMs, unknownFields)

  // Compares unknownFields first and then each field by value, so two messages with the same known
  // fields but different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleLatestReceiptInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (transaction_id != other.transaction_id) return false
    if (original_transaction_id != other.original_transaction_id) return false
    if (product_id != other.product_id) return false
    if (purchase_date_ms != other.purchase_date_ms) return false
    if (expires_date != other.expires_date) return false
    if (expires_date_ms != other.expires_date_ms) return false
    if (is_trial_period != other.is_trial_period) return false
    if (cancellation_reason != other.cancellation_reason) return false
    if (cancellation_date != other.cancellation_date) return false
    if (cancellation_date_ms != other.cancellation_date_ms) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed; the fields
  // are all val, so the cached value never goes stale.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null; if unknownFields
      // hashes to u and only transaction_id (hash t) is set, the result is u*37^10 + t*37^9,
      // wrapping on Int overflow.
      result = result * 37 + (transaction_id?.hashCode() ?: 0)
      result = result * 37 + (original_transaction_id?.hashCode() ?: 0)
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (purchase_date_ms?.hashCode() ?: 0)
      result = result * 37 + (expires_date?.hashCode() ?: 0)
      result = result * 37 + (expires_date_ms?.hashCode() ?: 0)
      result = result * 37 + (is_trial_period?.hashCode() ?: 0)
      result = result * 37 + (cancellation_reason?.hashCode() ?: 0)
      result = result * 37 + (cancellation_date?.hashCode() ?: 0)
      result = result * 37 + (cancellation_date_ms?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, running strings through sanitize and printing numbers and booleans
  // as they are; unknownFields never appear, and a message with every field null prints
  // AppleLatestReceiptInfo{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transaction_id != null) result += """transaction_id=${sanitize(transaction_id)}"""
    if (original_transaction_id != null) result +=
        """original_transaction_id=${sanitize(original_transaction_id)}"""
    if (product_id != null) result += """product_id=${sanitize(product_id)}"""
    if (purchase_date_ms != null) result += """purchase_date_ms=$purchase_date_ms"""
    if (expires_date != null) result += """expires_date=${sanitize(expires_date)}"""
    if (expires_date_ms != null) result += """expires_date_ms=$expires_date_ms"""
    if (is_trial_period != null) result += """is_trial_period=$is_trial_period"""
    if (cancellation_reason != null) result += """cancellation_reason=${sanitize(cancellation_reason)}"""
    if (cancellation_date != null) result += """cancellation_date=${sanitize(cancellation_date)}"""
    if (cancellation_date_ms != null) result += """cancellation_date_ms=$cancellation_date_ms"""
    return result.joinToString(prefix = "AppleLatestReceiptInfo{", separator = ", ", postfix = "}")
  }

  // Mutable builder whose camelCase fields match the message's snake_case properties one to one;
  // all start null, so build() on a fresh builder gives an empty message.
  class Builder : Message.Builder<AppleLatestReceiptInfo, Builder>() {
    @JvmField
    var transactionId: String? = null

    @JvmField
    var originalTransactionId: String? = null

    @JvmField
    var productId: String? = null

    @JvmField
    var purchaseDateMs: Long? = null

    @JvmField
    var expiresDate: String? = null

    @JvmField
    var expiresDateMs: Long? = null

    @JvmField
    var isTrialPeriod: Boolean? = null

    @JvmField
    var cancellationReason: String? = null

    @JvmField
    var cancellationDate: String? = null

    @JvmField
    var cancellationDateMs: Long? = null

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, which keeps them
     * through a newBuilder().build() round trip.
     */
    override fun build(): AppleLatestReceiptInfo = AppleLatestReceiptInfo(
        transaction_id = transactionId,
        original_transaction_id = originalTransactionId,
        product_id = productId,
        purchase_date_ms = purchaseDateMs,
        expires_date = expiresDate,
        expires_date_ms = expiresDateMs,
        is_trial_period = isTrialPeriod,
        cancellation_reason = cancellationReason,
        cancellation_date = cancellationDate,
        cancellation_date_ms = cancellationDateMs,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixed at 0 so Java serialization sees a stable class version.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Proto2 adapter registered under this type URL; the tags and scalar adapters used here must
     * match the WireField annotations on the constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AppleLatestReceiptInfo> = object : ProtoAdapter<AppleLatestReceiptInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppleLatestReceiptInfo::class, 
      "type.googleapis.com/com.avast.analytics.alpha.anbf.AppleLatestReceiptInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds each field's tagged size to the raw unknown-byte count, and a null field adds 0; for
      // example, product_id "abc" adds 5 bytes: one key byte for tag 3, one length byte and three
      // characters.
      override fun encodedSize(value: AppleLatestReceiptInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.transaction_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.original_transaction_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id)
        // INT64 is a varint, so a negative millisecond value takes ten bytes plus its key.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.purchase_date_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.expires_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.expires_date_ms)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_trial_period)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.cancellation_reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cancellation_date)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.cancellation_date_ms)
        return size
      }

      // Writes the known fields in tag order and then the unknown bytes unchanged, so tags this
      // class does not know survive a decode and re-encode; null fields write nothing.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AppleLatestReceiptInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transaction_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.original_transaction_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.purchase_date_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.expires_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.expires_date_ms)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_trial_period)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.cancellation_reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cancellation_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.cancellation_date_ms)
        writer.writeBytes(value.unknownFields)
      }

      // Reads until the message ends; a repeated tag overwrites the earlier value, so the last one
      // wins, and a tag that never appears leaves its field null.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AppleLatestReceiptInfo {
        var transactionId: String? = null
        var originalTransactionId: String? = null
        var productId: String? = null
        var purchaseDateMs: Long? = null
        var expiresDate: String? = null
        var expiresDateMs: Long? = null
        var isTrialPeriod: Boolean? = null
        var cancellationReason: String? = null
        var cancellationDate: String? = null
        var cancellationDateMs: Long? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and these become
        // the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transactionId = ProtoAdapter.STRING.decode(reader)
            2 -> originalTransactionId = ProtoAdapter.STRING.decode(reader)
            3 -> productId = ProtoAdapter.STRING.decode(reader)
            4 -> purchaseDateMs = ProtoAdapter.INT64.decode(reader)
            5 -> expiresDate = ProtoAdapter.STRING.decode(reader)
            6 -> expiresDateMs = ProtoAdapter.INT64.decode(reader)
            7 -> isTrialPeriod = ProtoAdapter.BOOL.decode(reader)
            8 -> cancellationReason = ProtoAdapter.STRING.decode(reader)
            9 -> cancellationDate = ProtoAdapter.STRING.decode(reader)
            10 -> cancellationDateMs = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after every tag has been read, so no partly filled instance
        // exists.
        return AppleLatestReceiptInfo(
          transaction_id = transactionId,
          original_transaction_id = originalTransactionId,
          product_id = productId,
          purchase_date_ms = purchaseDateMs,
          expires_date = expiresDate,
          expires_date_ms = expiresDateMs,
          is_trial_period = isTrialPeriod,
          cancellation_reason = cancellationReason,
          cancellation_date = cancellationDate,
          cancellation_date_ms = cancellationDateMs,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied and all ten known fields unchanged, so toString
      // on the redacted value still shows every id and date.
      override fun redact(value: AppleLatestReceiptInfo): AppleLatestReceiptInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
