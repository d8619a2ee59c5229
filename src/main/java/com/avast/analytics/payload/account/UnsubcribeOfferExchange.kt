/*
 * Holds a protobuf message with one optional string, productSku, at tag 1, plus unrecognised wire
 * bytes kept so they survive a decode and re-encode. The companion ADAPTER handles size, encoding,
 * decoding and redaction. Decoding fills productSku and collects every other tag into
 * unknownFields. Encoding writes productSku and then those bytes. The class is immutable, so
 * changes go through copy or Builder.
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
import okio.ByteString

/**
 * A null productSku means tag 1 was absent. An empty string is a distinct, present value.
 */
public class UnsubcribeOfferExchange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val productSku: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnsubcribeOfferExchange, UnsubcribeOfferExchange.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin so code there calls copy. Java callers still get a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productSku = productSku
    // Passing the unknown fields on lets the built message keep bytes this class cannot interpret.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(productSku: String? = this.productSku, unknownFields: ByteString =
      this.unknownFields): UnsubcribeOfferExchange = UnsubcribeOfferExchange(productSku,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnsubcribeOfferExchange) return false
    // Unknown bytes count toward equality, so messages that differ only in unrecognised fields
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (productSku != other.productSku) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message once computed
    var result = super.hashCode
    // A cached 0 means "not computed", so a true hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is the unknown-field hash times 37 plus the string's hash. A null productSku
      // adds 0.
      result = result * 37 + (productSku?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // productSku passes through sanitize before it is placed inside the brace-and-comma layout. A
    // null productSku is omitted, giving "UnsubcribeOfferExchange{}".
    if (productSku != null) result += """productSku=${sanitize(productSku)}"""
    return result.joinToString(prefix = "UnsubcribeOfferExchange{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UnsubcribeOfferExchange, Builder>() {
    @JvmField
    public var productSku: String? = null

    /**
     * buildUnknownFields returns the bytes accumulated through addUnknownFields, so a builder from
     * newBuilder keeps the original unknown data.
     */
    public override fun build(): UnsubcribeOfferExchange = UnsubcribeOfferExchange(
      productSku = productSku,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnsubcribeOfferExchange> = object :
        ProtoAdapter<UnsubcribeOfferExchange>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnsubcribeOfferExchange::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.UnsubcribeOfferExchange", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UnsubcribeOfferExchange): Int {
        var size = value.unknownFields.size
        // A string costs one tag byte, a varint length and its UTF-8 bytes, so "abc" adds 1 + 1 +
        // 3 = 5 bytes. Null adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.productSku)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UnsubcribeOfferExchange) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.productSku)
        // The unknown bytes follow the known field. encodedSize must count both, or the length
        // prefix written by an enclosing message would be wrong.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UnsubcribeOfferExchange {
        var productSku: String? = null
        // Tags other than 1 are read and kept as unknown fields. If tag 1 appears twice, the later
        // string replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> productSku = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnsubcribeOfferExchange(
          productSku = productSku,
          unknownFields = unknownFields
        )
      }

      // Redaction strips unknownFields only. productSku is kept because it carries no redaction
      // marker.
      public override fun redact(`value`: UnsubcribeOfferExchange): UnsubcribeOfferExchange =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization identity of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
