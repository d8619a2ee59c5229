/*
 * Holds one immutable proto2 record of seven optional values (an integer cycle, five doubles and a
 * date string) and converts it to and from protobuf bytes through the Wire library. Instances come
 * from the constructor, from copy, or from the mutable Builder, whose build hands its fields and
 * collected unknown fields to the constructor; newBuilder goes the other way. The companion
 * ADAPTER writes fields by tags 1 to 7 and then any kept unknown bytes, and reads them back by
 * filling null locals tag by tag. Unknown fields survive every path except redact, so data from a
 * wider schema outlives a decode and re-encode round trip.
 */
package com.avast.analytics.bi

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
 * Every field defaults to null, which means absent: a null field adds nothing to encodedSize and
 * encode, and is left out of toString.
 */
class Projection(
    cycle: Int? = null,
    renewal_rate: Double? = null,
    renewal_rate_cumulative: Double? = null,
    renewal_price: Double? = null,
    recurrent_bookings: Double? = null,
    recurrent_bookings_cumulative: Double? = null,
    renewal_date: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Projection, Projection.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag numbers are the wire identity of each field, so renumbering breaks compatibility with
   * bytes already written; as a protobuf int32, a negative cycle encodes as a ten-byte varint.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val cycle: Int? = cycle

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val renewal_rate: Double? = renewal_rate

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val renewal_rate_cumulative: Double? = renewal_rate_cumulative

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val renewal_price: Double? = renewal_price

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val recurrent_bookings: Double? = recurrent_bookings

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val recurrent_bookings_cumulative: Double? = recurrent_bookings_cumulative

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val renewal_date: String? = renewal_date

  /**
   * Copies each snake_case field into the Builder's camelCase counterpart and appends the unknown
   * fields, so calling build straight away yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cycle = cycle
    builder.renewalRate = renewal_rate
    builder.renewalRateCumulative = renewal_rate_cumulative
    builder.renewalPrice = renewal_price
    builder.recurrentBookings = recurrent_bookings
    builder.recurrentBookingsCumulative = recurrent_bookings_cumulative
    builder.renewalDate = renewal_date
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are part of equality, so two messages with the same seven values but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Projection) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle != other.cycle) return false
    if (renewal_rate != other.renewal_rate) return false
    if (renewal_rate_cumulative != other.renewal_rate_cumulative) return false
    if (renewal_price != other.renewal_price) return false
    if (recurrent_bookings != other.recurrent_bookings) return false
    if (recurrent_bookings_cumulative != other.recurrent_bookings_cumulative) return false
    if (renewal_date != other.renewal_date) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
   * that really comes out as 0 is therefore recomputed on every call. Each step multiplies by 37
   * and adds the next field's hash, or 0 when the field is null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cycle?.hashCode() ?: 0)
      result = result * 37 + (renewal_rate?.hashCode() ?: 0)
      result = result * 37 + (renewal_rate_cumulative?.hashCode() ?: 0)
      result = result * 37 + (renewal_price?.hashCode() ?: 0)
      result = result * 37 + (recurrent_bookings?.hashCode() ?: 0)
      result = result * 37 + (recurrent_bookings_cumulative?.hashCode() ?: 0)
      result = result * 37 + (renewal_date?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, with the date passed through Internal.sanitize; for example
   * cycle 2 and renewal_rate 0.5 give "Projection{cycle=2, renewal_rate=0.5}", and an empty
   * message gives "Projection{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (cycle != null) result += """cycle=$cycle"""
    if (renewal_rate != null) result += """renewal_rate=$renewal_rate"""
    if (renewal_rate_cumulative != null) result += """renewal_rate_cumulative=$renewal_rate_cumulative"""
    if (renewal_price != null) result += """renewal_price=$renewal_price"""
    if (recurrent_bookings != null) result += """recurrent_bookings=$recurrent_bookings"""
    if (recurrent_bookings_cumulative != null) result += """recurrent_bookings_cumulative=$recurrent_bookings_cumulative"""
    if (renewal_date != null) result += """renewal_date=${sanitize(renewal_date)}"""
    return result.joinToString(prefix = "Projection{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, while passing null explicitly clears that field;
   * the receiver itself is never changed.
   */
  fun copy(
    cycle: Int? = this.cycle,
    renewal_rate: Double? = this.renewal_rate,
    renewal_rate_cumulative: Double? = this.renewal_rate_cumulative,
    renewal_price: Double? = this.renewal_price,
    recurrent_bookings: Double? = this.recurrent_bookings,
    recurrent_bookings_cumulative: Double? = this.recurrent_bookings_cumulative,
    renewal_date: String? = this.renewal_date,
    unknownFields: ByteString = this.unknownFields
  ): Projection = Projection(cycle, renewal_rate, renewal_rate_cumulative, renewal_price,
      recurrent_bookings, recurrent_bookings_cumulative, renewal_date, unknownFields)

  /**
   * Mutable counterpart used to assemble a message step by step; every build call creates a new
   * Projection from the current field values.
   */
  class Builder : Message.Builder<Projection, Builder>() {
    @JvmField
    var cycle: Int? = null

    @JvmField
    var renewalRate: Double? = null

    @JvmField
    var renewalRateCumulative: Double? = null

    @JvmField
    var renewalPrice: Double? = null

    @JvmField
    var recurrentBookings: Double? = null

    @JvmField
    var recurrentBookingsCumulative: Double? = null

    @JvmField
    var renewalDate: String? = null

    override fun build(): Projection {
      return Projection(
        cycle = cycle,
        renewal_rate = renewalRate,
        renewal_rate_cumulative = renewalRateCumulative,
        renewal_price = renewalPrice,
        recurrent_bookings = recurrentBookings,
        recurrent_bookings_cumulative = recurrentBookingsCumulative,
        renewal_date = renewalDate,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Holds the shared adapter that the constructor passes to Message, so every instance encodes and
   * decodes through it.
   */
  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when a Projection is embedded in another message, and
     * the type URL identifies it when it is packed into a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Projection> = object : ProtoAdapter<Projection>(
      FieldEncoding.LENGTH_DELIMITED, 
      Projection::class, 
      "type.googleapis.com/com.avast.analytics.bi.Projection", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte, because writers size buffers and length prefixes from it;
      // for example a non-null renewal_rate costs one tag byte plus eight value bytes, which is
      // nine bytes, and a null field costs zero.
      override fun encodedSize(value: Projection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.cycle)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.renewal_rate)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.renewal_rate_cumulative)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.renewal_price)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.recurrent_bookings)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.recurrent_bookings_cumulative)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.renewal_date)
        return size
      }

      // Known fields are written in ascending tag order, then the unknown bytes are copied
      // unchanged, so fields this class does not know are passed on.
      override fun encode(writer: ProtoWriter, value: Projection) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cycle)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.renewal_rate)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.renewal_rate_cumulative)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.renewal_price)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.recurrent_bookings)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.recurrent_bookings_cumulative)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.renewal_date)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start as null, so tags missing from the input stay absent; if a tag repeats,
      // the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): Projection {
        var cycle: Int? = null
        var renewal_rate: Double? = null
        var renewal_rate_cumulative: Double? = null
        var renewal_price: Double? = null
        var recurrent_bookings: Double? = null
        var recurrent_bookings_cumulative: Double? = null
        var renewal_date: String? = null
        // forEachTag runs the block once per field and returns the bytes gathered by
        // readUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cycle = ProtoAdapter.INT32.decode(reader)
            2 -> renewal_rate = ProtoAdapter.DOUBLE.decode(reader)
            3 -> renewal_rate_cumulative = ProtoAdapter.DOUBLE.decode(reader)
            4 -> renewal_price = ProtoAdapter.DOUBLE.decode(reader)
            5 -> recurrent_bookings = ProtoAdapter.DOUBLE.decode(reader)
            6 -> recurrent_bookings_cumulative = ProtoAdapter.DOUBLE.decode(reader)
            7 -> renewal_date = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Projection(
          cycle = cycle,
          renewal_rate = renewal_rate,
          renewal_rate_cumulative = renewal_rate_cumulative,
          renewal_price = renewal_price,
          recurrent_bookings = recurrent_bookings,
          recurrent_bookings_cumulative = recurrent_bookings_cumulative,
          renewal_date = renewal_date,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; none of the seven known fields is marked for
      // redaction, so all their values remain.
      override fun redact(value: Projection): Projection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Gives the Java-serialized form of Projection a fixed version identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
