/*
 * Holds an optional integer discount percentage and an optional discount-level string as a proto2
 * message, along with any wire fields this class does not define. The companion ADAPTER converts
 * instances to protobuf bytes and back. newBuilder and Builder.build move the same values between
 * the immutable message and a mutable builder, and copy makes an altered instance directly.
 * Unknown fields pass through every one of these paths unchanged, except redact, which drops them.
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

public class UnsubscribeOfferDiscount(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val discount_percent: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val level_of_discount: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnsubscribeOfferDiscount, UnsubscribeOfferDiscount.Builder>(ADAPTER, unknownFields) 
{
  /**
   * Copies both fields and the retained unknown-field bytes into a fresh Builder, so building it
   * straight away gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discountPercent = discount_percent
    builder.levelOfDiscount = level_of_discount
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A message decoded with an extra unknown tag never equals one built without it, because the
   * unknown-field bytes are compared before the two nullable fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnsubscribeOfferDiscount) return false
    if (unknownFields != other.unknownFields) return false
    if (discount_percent != other.discount_percent) return false
    if (level_of_discount != other.level_of_discount) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and zero means not yet computed, so a
    // hash that really comes out as zero is recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (discount_percent?.hashCode() ?: 0)
    result = result * 37 + (level_of_discount?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so a message with neither field set prints as
    // UnsubscribeOfferDiscount{}.
    if (discount_percent != null) result += """discount_percent=$discount_percent"""
    if (level_of_discount != null) result += """level_of_discount=${sanitize(level_of_discount)}"""
    return result.joinToString(prefix = "UnsubscribeOfferDiscount{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    discount_percent: Int? = this.discount_percent,
    level_of_discount: String? = this.level_of_discount,
    unknownFields: ByteString = this.unknownFields
  ): UnsubscribeOfferDiscount = UnsubscribeOfferDiscount(discount_percent, level_of_discount,
      unknownFields)

  public class Builder : Message.Builder<UnsubscribeOfferDiscount,
      UnsubscribeOfferDiscount.Builder>() {
    public var discountPercent: Int? = null

    public var levelOfDiscount: String? = null

    public override fun build(): UnsubscribeOfferDiscount = UnsubscribeOfferDiscount(discountPercent,
        levelOfDiscount, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnsubscribeOfferDiscount> = object :
        ProtoAdapter<UnsubscribeOfferDiscount>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnsubscribeOfferDiscount::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.UnsubscribeOfferDiscount", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UnsubscribeOfferDiscount): Int {
        var size = value.unknownFields.size
        // A null field adds nothing. For example, discount_percent = 10 costs one key byte plus
        // one varint byte, while a negative value takes a ten-byte varint, eleven bytes in all.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.discount_percent)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.level_of_discount)
        return size
      }

      // Known fields are written in tag order and the unknown-field bytes follow verbatim, so a
      // message that is read and rewritten keeps tags this class does not define.
      public override fun encode(writer: ProtoWriter, `value`: UnsubscribeOfferDiscount): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.discount_percent)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.level_of_discount)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UnsubscribeOfferDiscount {
        var discount_percent: Int? = null
        var level_of_discount: String? = null
        // forEachTag reads to the end of the message and gathers every unhandled tag into the
        // returned bytes; a repeated tag leaves its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discount_percent = ProtoAdapter.INT32.decode(reader)
            2 -> level_of_discount = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnsubscribeOfferDiscount(
          discount_percent = discount_percent,
          level_of_discount = level_of_discount,
          unknownFields = unknownFields
        )
      }

      // Both known fields are kept; only the unknown-field bytes are emptied.
      public override fun redact(`value`: UnsubscribeOfferDiscount): UnsubscribeOfferDiscount =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
