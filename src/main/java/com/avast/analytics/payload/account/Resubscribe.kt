/*
 * Holds a protobuf message with the same shape as PartialRefund but its own type URL: one optional
 * int32 discount_percent at tag 1, plus retained unknown bytes. Its companion ADAPTER sizes,
 * encodes, decodes and redacts instances. Builder and copy produce modified instances of the
 * immutable class.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null discount_percent means tag 1 never appeared. That differs from a decoded value of 0.
 */
public class Resubscribe(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val discount_percent: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Resubscribe, Resubscribe.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin so that code there uses copy. The method stays visible to Java.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discount_percent = discount_percent
    // Keeping unknownFields in the builder preserves unrecognised bytes across a rebuild.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(discount_percent: Int? = this.discount_percent, unknownFields: ByteString =
      this.unknownFields): Resubscribe = Resubscribe(discount_percent, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Resubscribe) return false
    // Equality includes the unknown bytes as well as discount_percent.
    if (unknownFields != other.unknownFields) return false
    if (discount_percent != other.discount_percent) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message once computed
    var result = super.hashCode
    // The cached value 0 means "uncomputed", so a hash that really is 0 gets recalculated each
    // time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknown-field hash h and discount_percent = 25, the result is h*37 + 25.
      result = result * 37 + (discount_percent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, giving "Resubscribe{}" for an empty message.
    if (discount_percent != null) result += """discount_percent=$discount_percent"""
    return result.joinToString(prefix = "Resubscribe{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Resubscribe, Builder>() {
    @JvmField
    public var discount_percent: Int? = null

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
     * copied in by newBuilder.
     */
    public override fun build(): Resubscribe = Resubscribe(
      discount_percent = discount_percent,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Resubscribe> = object : ProtoAdapter<Resubscribe>(
      FieldEncoding.LENGTH_DELIMITED, 
      Resubscribe::class, 
      "type.googleapis.com/com.avast.analytics.payload.account.Resubscribe", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Resubscribe): Int {
        var size = value.unknownFields.size
        // A null discount_percent adds nothing. A value of 50 adds 2 bytes for tag and varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.discount_percent)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Resubscribe) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.discount_percent)
        // The field is written first and the unknown bytes are appended after it, matching the
        // total from encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Resubscribe {
        var discount_percent: Int? = null
        // Unhandled tags are kept as unknown fields. A repeated tag 1 overwrites the earlier
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discount_percent = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Resubscribe(
          discount_percent = discount_percent,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknownFields and keeps discount_percent.
      public override fun redact(`value`: Resubscribe): Resubscribe = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
