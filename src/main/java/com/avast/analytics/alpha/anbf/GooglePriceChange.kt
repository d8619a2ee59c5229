/*
 * Holds three optional proto2 fields as an immutable Wire message with a mutable Builder:
 * price_micros and currency are strings and state is an int32. The companion ADAPTER is the single
 * codec. encodedSize and encode walk tags 1 to 3, then append the preserved unknown bytes, and
 * decode rebuilds the message from tags in any order. newBuilder, copy and build move values
 * between the message and the Builder without dropping unknown fields.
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
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, which means the tag is absent on the wire. unknownFields carries
 * the bytes of tags this class does not recognise, so they survive a decode/encode round trip.
 */
public class GooglePriceChange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val price_micros: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val currency: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val state: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePriceChange, GooglePriceChange.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the unknown bytes into a fresh Builder, so editing the builder never
   * changes this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.priceMicros = price_micros
    builder.currency = currency
    builder.state = state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    price_micros: String? = this.price_micros,
    currency: String? = this.currency,
    state: Int? = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePriceChange = GooglePriceChange(price_micros, currency, state, unknownFields)

  /**
   * Unknown bytes are compared as well, so two messages with identical known fields but different
   * unrecognised tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePriceChange) return false
    if (unknownFields != other.unknownFields) return false
    if (price_micros != other.price_micros) return false
    if (currency != other.currency) return false
    if (state != other.state) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a result
   * that really is 0 is recomputed on every call. Each step is result*37 plus the field's hash, or
   * plus 0 for null: with only state=5 set and unknown-bytes hash u, the result is u*37*37*37+5.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (price_micros?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Omits null fields and passes string values through sanitize; for example, a message with only
   * state=2 set prints GooglePriceChange{state=2}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (price_micros != null) result += """price_micros=${sanitize(price_micros)}"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    if (state != null) result += """state=$state"""
    return result.joinToString(prefix = "GooglePriceChange{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GooglePriceChange, Builder>() {
    @JvmField
    public var priceMicros: String? = null

    @JvmField
    public var currency: String? = null

    @JvmField
    public var state: Int? = null

    /**
     * Maps the camelCase builder fields to the snake_case constructor parameters and collects any
     * unknown fields added to the builder.
     */
    public override fun build(): GooglePriceChange = GooglePriceChange(
      price_micros = priceMicros,
      currency = currency,
      state = state,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GooglePriceChange> = object : ProtoAdapter<GooglePriceChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePriceChange::class, 
      "type.googleapis.com/com.avast.analytics.alpha.anbf.GooglePriceChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0 bytes because encodedSizeWithTag skips absent values. This must stay in
      // step with encode so that the length prefix of an enclosing message matches the bytes
      // actually written.
      public override fun encodedSize(value: GooglePriceChange): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.price_micros)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.state)
        return size
      }

      // Writes the known tags in ascending order before the preserved unknown bytes, and null
      // fields emit nothing.
      public override fun encode(writer: ProtoWriter, value: GooglePriceChange) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.price_micros)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // A later occurrence of a tag overwrites an earlier one. Unrecognised tags are read into the
      // unknown-field buffer that forEachTag returns.
      public override fun decode(reader: ProtoReader): GooglePriceChange {
        var price_micros: String? = null
        var currency: String? = null
        var state: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> price_micros = ProtoAdapter.STRING.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            3 -> state = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePriceChange(
          price_micros = price_micros,
          currency = currency,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, because no field here is marked as redacted, so known
      // values stay intact.
      public override fun redact(value: GooglePriceChange): GooglePriceChange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
