/*
 * Models one subscription purchase as a proto2 message with a float price and several string
 * fields for products, groups, currency and provider transaction ids, each null when absent. The
 * companion ADAPTER turns it into protobuf bytes and back with the Wire library, and its
 * encodedSize, encode and decode must agree on the same eight tags. newBuilder copies every field
 * into a Builder whose camelCase properties map one to one onto the snake_case fields, and build
 * reverses that mapping. Tags the adapter does not know are carried along as raw bytes and written
 * back after the known fields.
 */
package com.avast.analytics.proto.blob.mobilesubs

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
 * Each method below lists the eight fields by hand, so a new field must be added to the
 * constructor, newBuilder, equals, hashCode, toString, copy, Builder and all four adapter methods,
 * or it is lost on the paths that leave it out.
 */
public class MobileSubscriptionTransaction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sku: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subscription_group_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val price: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val currency: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val prev_sku: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val prev_subscription_group_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider_transaction_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val original_provider_transaction_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileSubscriptionTransaction, MobileSubscriptionTransaction.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sku = sku
    builder.subscriptionGroupId = subscription_group_id
    builder.price = price
    builder.currency = currency
    builder.prevSku = prev_sku
    builder.prevSubscriptionGroupId = prev_subscription_group_id
    builder.providerTransactionId = provider_transaction_id
    builder.originalProviderTransactionId = original_provider_transaction_id
    // Unknown bytes go into the builder too, so build hands them back and a trip through the
    // builder keeps them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileSubscriptionTransaction) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unread tags are not equal.
    return unknownFields == other.unknownFields
        && sku == other.sku
        && subscription_group_id == other.subscription_group_id
        && price == other.price
        && currency == other.currency
        && prev_sku == other.prev_sku
        && prev_subscription_group_id == other.prev_subscription_group_id
        && provider_transaction_id == other.provider_transaction_id
        && original_provider_transaction_id == other.original_provider_transaction_id
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means not yet computed, so a message
    // whose real hash is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, so the hash depends
      // on the order of these lines as well as on the values.
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + (subscription_group_id?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (prev_sku?.hashCode() ?: 0)
      result = result * 37 + (prev_subscription_group_id?.hashCode() ?: 0)
      result = result * 37 + (provider_transaction_id?.hashCode() ?: 0)
      result = result * 37 + (original_provider_transaction_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sku != null) result += """sku=${sanitize(sku)}"""
    if (subscription_group_id != null)
      result += """subscription_group_id=${sanitize(subscription_group_id)}"""
    // The price is printed as it is; only the string fields go through sanitize before printing.
    if (price != null) result += """price=$price"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (prev_sku != null) result += """prev_sku=${sanitize(prev_sku)}"""
    if (prev_subscription_group_id != null)
      result += """prev_subscription_group_id=${sanitize(prev_subscription_group_id)}"""
    if (provider_transaction_id != null)
      result += """provider_transaction_id=${sanitize(provider_transaction_id)}"""
    if (original_provider_transaction_id != null)
      result +=
          """original_provider_transaction_id=${sanitize(original_provider_transaction_id)}"""
    // Null fields are skipped, so a message with only sku set to "a" prints as
    // MobileSubscriptionTransaction{sku=a}.
    return result.joinToString(prefix = "MobileSubscriptionTransaction{", separator = ", ", postfix
        = "}")
  }

  /**
   * Every argument defaults to the current value, so naming one field in a call replaces only that
   * field.
   */
  public fun copy(
    sku: String? = this.sku,
    subscription_group_id: String? = this.subscription_group_id,
    price: Float? = this.price,
    currency: String? = this.currency,
    prev_sku: String? = this.prev_sku,
    prev_subscription_group_id: String? = this.prev_subscription_group_id,
    provider_transaction_id: String? = this.provider_transaction_id,
    original_provider_transaction_id: String? = this.original_provider_transaction_id,
    unknownFields: ByteString = this.unknownFields
  ): MobileSubscriptionTransaction = MobileSubscriptionTransaction(sku, subscription_group_id, price,
      currency, prev_sku, prev_subscription_group_id, provider_transaction_id,
      original_provider_transaction_id, unknownFields)

  public class Builder : Message.Builder<MobileSubscriptionTransaction, Builder>() {
    @JvmField
    public var sku: String? = null

    @JvmField
    public var subscriptionGroupId: String? = null

    @JvmField
    public var price: Float? = null

    @JvmField
    public var currency: String? = null

    @JvmField
    public var prevSku: String? = null

    @JvmField
    public var prevSubscriptionGroupId: String? = null

    @JvmField
    public var providerTransactionId: String? = null

    @JvmField
    public var originalProviderTransactionId: String? = null

    // Properties never set stay null and are then left out of the encoded bytes.
    public override fun build(): MobileSubscriptionTransaction =
        MobileSubscriptionTransaction(sku = sku, subscription_group_id = subscriptionGroupId, price
        = price, currency = currency, prev_sku = prevSku, prev_subscription_group_id =
        prevSubscriptionGroupId, provider_transaction_id = providerTransactionId,
        original_provider_transaction_id = originalProviderTransactionId, unknownFields =
        buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MobileSubscriptionTransaction> = object :
        ProtoAdapter<MobileSubscriptionTransaction>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileSubscriptionTransaction::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilesubs.MobileSubscriptionTransaction", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: MobileSubscriptionTransaction): Int {
        // The count starts from the unknown bytes because encode writes them too; the total must
        // equal what encode produces.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_group_id)
        // A float is a fixed 32-bit field: with tag 3 that is one key byte plus four value bytes,
        // five in all, while a null price adds zero.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.currency)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.prev_sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.prev_subscription_group_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.provider_transaction_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.original_provider_transaction_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MobileSubscriptionTransaction) {
        // Fields are written in tag order, and a null one writes nothing, which matches the zero
        // it adds in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_group_id)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prev_sku)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.prev_subscription_group_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.provider_transaction_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_provider_transaction_id)
        // Unknown bytes come last, after all eight known fields, so a decode then encode may move
        // them but does not drop them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MobileSubscriptionTransaction {
        var sku: String? = null
        var subscription_group_id: String? = null
        var price: Float? = null
        var currency: String? = null
        var prev_sku: String? = null
        var prev_subscription_group_id: String? = null
        var provider_transaction_id: String? = null
        var original_provider_transaction_id: String? = null
        // forEachTag runs the block once per field in the input and returns the bytes that
        // readUnknownField gathered for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice keeps the last value, since each branch overwrites its local
            // variable.
            1 -> sku = ProtoAdapter.STRING.decode(reader)
            2 -> subscription_group_id = ProtoAdapter.STRING.decode(reader)
            3 -> price = ProtoAdapter.FLOAT.decode(reader)
            4 -> currency = ProtoAdapter.STRING.decode(reader)
            5 -> prev_sku = ProtoAdapter.STRING.decode(reader)
            6 -> prev_subscription_group_id = ProtoAdapter.STRING.decode(reader)
            7 -> provider_transaction_id = ProtoAdapter.STRING.decode(reader)
            8 -> original_provider_transaction_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MobileSubscriptionTransaction(
          sku = sku,
          subscription_group_id = subscription_group_id,
          price = price,
          currency = currency,
          prev_sku = prev_sku,
          prev_subscription_group_id = prev_subscription_group_id,
          provider_transaction_id = provider_transaction_id,
          original_provider_transaction_id = original_provider_transaction_id,
          unknownFields = unknownFields
        )
      }

      // Redacting only clears the unknown bytes; the price, ids and every other known field are
      // kept as they are.
      public override fun redact(`value`: MobileSubscriptionTransaction):
          MobileSubscriptionTransaction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
