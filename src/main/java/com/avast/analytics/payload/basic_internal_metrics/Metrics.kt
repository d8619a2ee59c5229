/*
 * Defines an immutable proto2 message holding two integer timing values and two float
 * counterparts, with a mutable Builder and the Wire adapter that serializes it. Instances come
 * from the constructor, Builder.build or ADAPTER.decode, and ADAPTER.encode writes them as fields
 * in tag order 1 to 4, then appends any unrecognized bytes kept from decoding. newBuilder and copy
 * both carry unknownFields forward, so a decode-modify-encode round trip keeps fields this type
 * does not declare. Equality and hashing include those unknown bytes too.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent. The adapter skips null values when
 * sizing and encoding, so an all-null instance encodes as only its unknown bytes. Tag 1 is an
 * unsigned 64-bit value held in a signed Long, so wire values of 2^63 or more read back as
 * negative numbers. Tag 2 is signed.
 */
class Metrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val time_to_detect: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_to_have: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val time_to_detect_float: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val time_to_have_float: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Metrics, Metrics.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every value, including unknownFields, so calling build on the result without changes
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.time_to_detect = time_to_detect
    builder.time_to_have = time_to_have
    builder.time_to_detect_float = time_to_detect_float
    builder.time_to_have_float = time_to_have_float
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    time_to_detect: Long? = this.time_to_detect,
    time_to_have: Long? = this.time_to_have,
    time_to_detect_float: Float? = this.time_to_detect_float,
    time_to_have_float: Float? = this.time_to_have_float,
    unknownFields: ByteString = this.unknownFields
  ): Metrics = Metrics(time_to_detect, time_to_have, time_to_detect_float, time_to_have_float,
      unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with the same four values but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metrics) return false
    if (unknownFields != other.unknownFields) return false
    if (time_to_detect != other.time_to_detect) return false
    if (time_to_have != other.time_to_have) return false
    if (time_to_detect_float != other.time_to_detect_float) return false
    if (time_to_have_float != other.time_to_have_float) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 marks it as not yet computed. A
   * hash that really comes out as 0 is therefore recomputed on every call. Each step multiplies by
   * 37 and adds the field's hash, with 0 for null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (time_to_detect?.hashCode() ?: 0)
      result = result * 37 + (time_to_have?.hashCode() ?: 0)
      result = result * 37 + (time_to_detect_float?.hashCode() ?: 0)
      result = result * 37 + (time_to_have_float?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty message prints as Metrics{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time_to_detect != null) result += "time_to_detect=$time_to_detect"
    if (time_to_have != null) result += "time_to_have=$time_to_have"
    if (time_to_detect_float != null) result += "time_to_detect_float=$time_to_detect_float"
    if (time_to_have_float != null) result += "time_to_have_float=$time_to_have_float"
    return result.joinToString(prefix = "Metrics{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Metrics, Builder>() {
    @JvmField
    var time_to_detect: Long? = null

    @JvmField
    var time_to_have: Long? = null

    @JvmField
    var time_to_detect_float: Float? = null

    @JvmField
    var time_to_have_float: Float? = null

    /**
     * buildUnknownFields returns whatever bytes were added to the builder, such as those passed by
     * newBuilder.
     */
    override fun build(): Metrics = Metrics(time_to_detect, time_to_have, time_to_detect_float,
        time_to_have_float, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Metrics> = object : ProtoAdapter<Metrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metrics::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.Metrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must give exactly the byte count that encode writes. Both skip null fields, and both
      // count the unknown bytes.
      override fun encodedSize(value: Metrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.time_to_detect)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to_have)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.time_to_detect_float)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.time_to_have_float)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Metrics) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.time_to_detect)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to_have)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.time_to_detect_float)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.time_to_have_float)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Metrics {
        var time_to_detect: Long? = null
        var time_to_have: Long? = null
        var time_to_detect_float: Float? = null
        var time_to_have_float: Float? = null
        // forEachTag reads until the end of the message and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 4. If a tag appears more than once, the last
        // value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time_to_detect = ProtoAdapter.UINT64.decode(reader)
            2 -> time_to_have = ProtoAdapter.INT64.decode(reader)
            3 -> time_to_detect_float = ProtoAdapter.FLOAT.decode(reader)
            4 -> time_to_have_float = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metrics(
          time_to_detect = time_to_detect,
          time_to_have = time_to_have,
          time_to_detect_float = time_to_detect_float,
          time_to_have_float = time_to_have_float,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes. No declared field is marked for redaction, so all
      // four timing values are kept.
      override fun redact(value: Metrics): Metrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
