/*
 * Holds an immutable proto2 message with an optional numeric price and an optional text form of
 * that price, both nullable when absent. The companion ADAPTER writes and reads it on the wire.
 * Builder and copy are the ways to derive changed instances. Unknown tags read by decode are kept
 * in unknownFields and written back by encode, so data survives a round trip.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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

class Query(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val price: Double? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val formatted_price: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Query, Query.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on the result gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.price = price
    builder.formatted_price = formatted_price
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Query) return false
    // Unknown bytes count toward equality: two messages with the same price and text but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (price != other.price) return false
    if (formatted_price != other.formatted_price) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that truly
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (formatted_price?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (price != null) result += """price=$price"""
    // Null fields are left out, so a message with only price 2.5 prints as Query{price=2.5}.
    if (formatted_price != null) result += """formatted_price=${sanitize(formatted_price)}"""
    return result.joinToString(prefix = "Query{", separator = ", ", postfix = "}")
  }

  fun copy(
    price: Double? = this.price,
    formatted_price: String? = this.formatted_price,
    unknownFields: ByteString = this.unknownFields
  ): Query = Query(price, formatted_price, unknownFields)

  class Builder : Message.Builder<Query, Builder>() {
    @JvmField
    var price: Double? = null

    @JvmField
    var formatted_price: String? = null

    override fun build(): Query = Query(
      price,
      formatted_price,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Query> = object : ProtoAdapter<Query>(
      FieldEncoding.LENGTH_DELIMITED,
      Query::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.Query",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSizeWithTag adds nothing for a null field, which keeps this total equal to the
      // bytes encode writes.
      override fun encodedSize(`value`: Query): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_price)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Query) {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formatted_price)
        // Unknown bytes go after the known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Query {
        var price: Double? = null
        var formatted_price: String? = null
        // forEachTag loops until the message ends and returns the unknown bytes it collected; if a
        // tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> price = ProtoAdapter.DOUBLE.decode(reader)
            2 -> formatted_price = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Query(
          price = price,
          formatted_price = formatted_price,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes and leaves price and formatted_price as they are.
      override fun redact(`value`: Query): Query = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
