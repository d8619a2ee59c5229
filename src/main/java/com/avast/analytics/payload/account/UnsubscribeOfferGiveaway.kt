/*
 * Carries three optional strings, a product type, a validity and a product SKU, as a proto2
 * message, together with any wire fields this class does not define. The companion ADAPTER turns
 * instances into protobuf bytes and back. newBuilder and Builder.build move values between the
 * immutable message and a mutable builder, and copy replaces chosen fields in one call.
 * Unknown-field bytes survive decoding, building, copying and re-encoding, and only redact clears
 * them.
 */
package com.avast.analytics.payload.account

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

public class UnsubscribeOfferGiveaway(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val productType: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val validity: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val productSku: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnsubscribeOfferGiveaway, UnsubscribeOfferGiveaway.Builder>(ADAPTER, unknownFields) {
  /**
   * All three strings and the unknown-field bytes go into the builder, so build() on an untouched
   * builder reproduces this message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productType = productType
    builder.validity = validity
    builder.productSku = productSku
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown-field bytes are checked first, and any mismatch there or in a string makes the
   * messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnsubscribeOfferGiveaway) return false
    if (unknownFields != other.unknownFields) return false
    if (productType != other.productType) return false
    if (validity != other.validity) return false
    if (productSku != other.productSku) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached nonzero value returns at once. Otherwise the unknown-field hash is folded with each
    // string's hash, using a multiplier of 37 and 0 for null, in tag order, so reordering these
    // steps changes every hash.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (productType?.hashCode() ?: 0)
    result = result * 37 + (validity?.hashCode() ?: 0)
    result = result * 37 + (productSku?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each non-null string is passed through sanitize before printing, and null fields are skipped
    // entirely.
    if (productType != null) result += """productType=${sanitize(productType)}"""
    if (validity != null) result += """validity=${sanitize(validity)}"""
    if (productSku != null) result += """productSku=${sanitize(productSku)}"""
    return result.joinToString(prefix = "UnsubscribeOfferGiveaway{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    productType: String? = this.productType,
    validity: String? = this.validity,
    productSku: String? = this.productSku,
    unknownFields: ByteString = this.unknownFields
  ): UnsubscribeOfferGiveaway = UnsubscribeOfferGiveaway(productType, validity, productSku,
      unknownFields)

  public class Builder : Message.Builder<UnsubscribeOfferGiveaway,
      UnsubscribeOfferGiveaway.Builder>() {
    // Builder fields start null, so anything left unset is absent from the built message and from
    // its encoding.
    public var productType: String? = null

    public var validity: String? = null

    public var productSku: String? = null

    public override fun build(): UnsubscribeOfferGiveaway = UnsubscribeOfferGiveaway(productType,
        validity, productSku, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnsubscribeOfferGiveaway> = object :
        ProtoAdapter<UnsubscribeOfferGiveaway>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnsubscribeOfferGiveaway::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.UnsubscribeOfferGiveaway", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UnsubscribeOfferGiveaway): Int {
        var size = value.unknownFields.size
        // Only null is skipped. productType = "abc" costs one key byte, one length byte and three
        // data bytes, five in all, while an empty string still costs two bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.productType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.validity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.productSku)
        return size
      }

      // Fields are written in tag order 1, 2, 3, and the retained unknown-field bytes are appended
      // unchanged at the end.
      public override fun encode(writer: ProtoWriter, `value`: UnsubscribeOfferGiveaway): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.productType)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.validity)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.productSku)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UnsubscribeOfferGiveaway {
        var productType: String? = null
        var validity: String? = null
        var productSku: String? = null
        // A tag other than 1 to 3 is read as an unknown field and kept in the returned bytes; if a
        // tag appears twice, the later string wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> productType = ProtoAdapter.STRING.decode(reader)
            2 -> validity = ProtoAdapter.STRING.decode(reader)
            3 -> productSku = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnsubscribeOfferGiveaway(
          productType = productType,
          validity = validity,
          productSku = productSku,
          unknownFields = unknownFields
        )
      }

      // The three strings stay as they are, and only the unknown-field bytes are removed.
      public override fun redact(`value`: UnsubscribeOfferGiveaway): UnsubscribeOfferGiveaway =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
