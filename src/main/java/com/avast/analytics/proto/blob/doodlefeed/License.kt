/*
 * Defines an immutable proto2 message with six optional fields, one string and five 32-bit
 * integers, along with a Builder and a Wire ProtoAdapter that converts it to and from the protobuf
 * wire format. Decoding goes through ADAPTER.decode, which fills local variables tag by tag and
 * then calls the constructor. Encoding writes the set fields in tag order 1 to 6 and then the
 * unknown-field bytes. newBuilder, copy and Builder.build all carry unknownFields along, so
 * unrecognized tags survive a decode, modify and re-encode round trip.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Every field is nullable, and null means the field is absent on the wire. unknownFields holds the
 * raw bytes of any tag other than 1 to 6 and is handed to Message together with ADAPTER.
 */
class License(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val product: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val seats: Int? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val years: Int? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val av_license_left: Int? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val gf_license_left: Int? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val sl_license_left: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<License, License.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so calling build() on an
   * unchanged builder yields a License equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product = product
    builder.seats = seats
    builder.years = years
    builder.av_license_left = av_license_left
    builder.gf_license_left = gf_license_left
    builder.sl_license_left = sl_license_left
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-field bytes take part in equality, so two messages with the same six fields but
   * different unrecognized tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is License) return false
    if (unknownFields != other.unknownFields) return false
    if (product != other.product) return false
    if (seats != other.seats) return false
    if (years != other.years) return false
    if (av_license_left != other.av_license_left) return false
    if (gf_license_left != other.gf_license_left) return false
    if (sl_license_left != other.sl_license_left) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class. A cached 0 means not yet computed, so
   * a message whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and
   * adds the field's hash, with null counting as 0. For example, with only seats = 2 set and an
   * unknown-field hash h, the result becomes (h*37+0)*37+2 and is then multiplied by 37 four more
   * times, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (seats?.hashCode() ?: 0)
      result = result * 37 + (years?.hashCode() ?: 0)
      result = result * 37 + (av_license_left?.hashCode() ?: 0)
      result = result * 37 + (gf_license_left?.hashCode() ?: 0)
      result = result * 37 + (sl_license_left?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and passes product through sanitize. Unknown fields are never
   * shown, so License(seats = 5) prints License{seats=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product != null) result += """product=${sanitize(product)}"""
    if (seats != null) result += """seats=$seats"""
    if (years != null) result += """years=$years"""
    if (av_license_left != null) result += """av_license_left=$av_license_left"""
    if (gf_license_left != null) result += """gf_license_left=$gf_license_left"""
    if (sl_license_left != null) result += """sl_license_left=$sl_license_left"""
    return result.joinToString(prefix = "License{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(seats = 10) changes one field and keeps
   * the rest, unknown bytes included. The result is a new instance and the receiver is untouched.
   */
  fun copy(
    product: String? = this.product,
    seats: Int? = this.seats,
    years: Int? = this.years,
    av_license_left: Int? = this.av_license_left,
    gf_license_left: Int? = this.gf_license_left,
    sl_license_left: Int? = this.sl_license_left,
    unknownFields: ByteString = this.unknownFields
  ): License = License(product, seats, years, av_license_left, gf_license_left, sl_license_left,
      unknownFields)

  /**
   * Mutable counterpart for assembling a License field by field. Unknown fields added through the
   * base Builder are collected by buildUnknownFields when build runs.
   */
  class Builder : Message.Builder<License, Builder>() {
    @JvmField
    var product: String? = null

    @JvmField
    var seats: Int? = null

    @JvmField
    var years: Int? = null

    @JvmField
    var av_license_left: Int? = null

    @JvmField
    var gf_license_left: Int? = null

    @JvmField
    var sl_license_left: Int? = null
    // Creates a new License from the current values on every call, so the builder can be changed
    // and built again afterwards.
    override fun build(): License = License(
      product = product,
      seats = seats,
      years = years,
      av_license_left = av_license_left,
      gf_license_left = gf_license_left,
      sl_license_left = sl_license_left,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L
    /**
     * Single shared codec for this message type, registered with LENGTH_DELIMITED encoding, proto2
     * syntax and its type URL. The Message superclass receives it in the constructor above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<License> = object : ProtoAdapter<License>(
      FieldEncoding.LENGTH_DELIMITED,
      License::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.License",
      Syntax.PROTO_2,
      null
    ) {
      // Adds up the bytes each set field needs including its tag, with null fields adding nothing,
      // plus the raw unknown-field length. The total has to match exactly what encode writes.
      override fun encodedSize(`value`: License): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.seats)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.years)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.av_license_left)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.gf_license_left)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.sl_license_left)
        return size
      }

      // Writes the known fields in tag order and appends the unknown bytes last, so re-encoding a
      // decoded message keeps data this class does not recognize.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: License) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.seats)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.years)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.av_license_left)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.gf_license_left)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.sl_license_left)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. A repeated tag overwrites the earlier value, so the
      // last one wins, and any other tag is copied into the byte string that forEachTag returns.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): License {
        var product: String? = null
        var seats: Int? = null
        var years: Int? = null
        var av_license_left: Int? = null
        var gf_license_left: Int? = null
        var sl_license_left: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product = ProtoAdapter.STRING.decode(reader)
            2 -> seats = ProtoAdapter.INT32.decode(reader)
            3 -> years = ProtoAdapter.INT32.decode(reader)
            4 -> av_license_left = ProtoAdapter.INT32.decode(reader)
            5 -> gf_license_left = ProtoAdapter.INT32.decode(reader)
            6 -> sl_license_left = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return License(
          product = product,
          seats = seats,
          years = years,
          av_license_left = av_license_left,
          gf_license_left = gf_license_left,
          sl_license_left = sl_license_left,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields. All six known fields are kept as they are, since none
      // carries a redaction marker.
      override fun redact(`value`: License): License = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
