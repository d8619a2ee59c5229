/*
 * Holds six optional float metrics under protobuf tags 1 to 6 and converts them to and from
 * protobuf bytes through the ADAPTER in the companion object. Instances are immutable: changes go
 * through copy, or through newBuilder, which fills a mutable Builder whose build() creates a new
 * instance. ADAPTER.decode reads each tag into a local variable and keeps any unrecognised tags as
 * raw bytes in unknownFields. encode writes those bytes back after the known fields, so decoding
 * and re-encoding does not lose data from a wider schema. A null field means its tag was absent,
 * so it is neither written nor counted in the size.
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
import kotlin.jvm.JvmField

/**
 * Each field is bound to the tag in its WireField annotation, and already encoded data depends on
 * those numbers, so they must not be changed or reused.
 */
class FPMetrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val first_mw_to_cleanset: Float? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val first_mw_to_in_scav: Float? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val in_scav_to_cleanset: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val first_mw_to_fp_submit: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val fp_submit_to_cleanset: Float? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val in_scav_to_fp_submit: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FPMetrics, FPMetrics.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on the result without
   * changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.first_mw_to_cleanset = first_mw_to_cleanset
    builder.first_mw_to_in_scav = first_mw_to_in_scav
    builder.in_scav_to_cleanset = in_scav_to_cleanset
    builder.first_mw_to_fp_submit = first_mw_to_fp_submit
    builder.fp_submit_to_cleanset = fp_submit_to_cleanset
    builder.in_scav_to_fp_submit = in_scav_to_fp_submit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the fields, so two messages that differ only in unrecognised
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FPMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (first_mw_to_cleanset != other.first_mw_to_cleanset) return false
    if (first_mw_to_in_scav != other.first_mw_to_in_scav) return false
    if (in_scav_to_cleanset != other.in_scav_to_cleanset) return false
    if (first_mw_to_fp_submit != other.first_mw_to_fp_submit) return false
    if (fp_submit_to_cleanset != other.fp_submit_to_cleanset) return false
    if (in_scav_to_fp_submit != other.in_scav_to_fp_submit) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // After the first call the result is stored in the inherited hashCode field. A combination
    // that happens to come out as 0 is computed again on every call. Each step multiplies the
    // running value by 37 and adds the next field's hash, with 0 for null, so the order of the
    // steps affects the result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first_mw_to_cleanset?.hashCode() ?: 0)
      result = result * 37 + (first_mw_to_in_scav?.hashCode() ?: 0)
      result = result * 37 + (in_scav_to_cleanset?.hashCode() ?: 0)
      result = result * 37 + (first_mw_to_fp_submit?.hashCode() ?: 0)
      result = result * 37 + (fp_submit_to_cleanset?.hashCode() ?: 0)
      result = result * 37 + (in_scav_to_fp_submit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. A message with nothing set prints as FPMetrics{}, and one with
   * only tag 2 set to 1.5 prints as FPMetrics{first_mw_to_in_scav=1.5}.
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    if (first_mw_to_cleanset != null) result += "first_mw_to_cleanset=$first_mw_to_cleanset"
    if (first_mw_to_in_scav != null) result += "first_mw_to_in_scav=$first_mw_to_in_scav"
    if (in_scav_to_cleanset != null) result += "in_scav_to_cleanset=$in_scav_to_cleanset"
    if (first_mw_to_fp_submit != null) result += "first_mw_to_fp_submit=$first_mw_to_fp_submit"
    if (fp_submit_to_cleanset != null) result += "fp_submit_to_cleanset=$fp_submit_to_cleanset"
    if (in_scav_to_fp_submit != null) result += "in_scav_to_fp_submit=$in_scav_to_fp_submit"
    return result.joinToString(prefix = "FPMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(in_scav_to_cleanset = null) clears only
   * that field and keeps the others and the unknown bytes.
   */
  fun copy(
    first_mw_to_cleanset: Float? = this.first_mw_to_cleanset,
    first_mw_to_in_scav: Float? = this.first_mw_to_in_scav,
    in_scav_to_cleanset: Float? = this.in_scav_to_cleanset,
    first_mw_to_fp_submit: Float? = this.first_mw_to_fp_submit,
    fp_submit_to_cleanset: Float? = this.fp_submit_to_cleanset,
    in_scav_to_fp_submit: Float? = this.in_scav_to_fp_submit,
    unknownFields: ByteString = this.unknownFields,
  ): FPMetrics = FPMetrics(first_mw_to_cleanset, first_mw_to_in_scav, in_scav_to_cleanset,
      first_mw_to_fp_submit, fp_submit_to_cleanset, in_scav_to_fp_submit, unknownFields)

  /**
   * Fields start as null, and build() accepts any subset of them because every field is optional.
   */
  class Builder : Message.Builder<FPMetrics, Builder>() {
    @JvmField
    var first_mw_to_cleanset: Float? = null

    @JvmField
    var first_mw_to_in_scav: Float? = null

    @JvmField
    var in_scav_to_cleanset: Float? = null

    @JvmField
    var first_mw_to_fp_submit: Float? = null

    @JvmField
    var fp_submit_to_cleanset: Float? = null

    @JvmField
    var in_scav_to_fp_submit: Float? = null

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
    // newBuilder copies in.
    override fun build(): FPMetrics {
      return FPMetrics(
        first_mw_to_cleanset = first_mw_to_cleanset,
        first_mw_to_in_scav = first_mw_to_in_scav,
        in_scav_to_cleanset = in_scav_to_cleanset,
        first_mw_to_fp_submit = first_mw_to_fp_submit,
        fp_submit_to_cleanset = fp_submit_to_cleanset,
        in_scav_to_fp_submit = in_scav_to_fp_submit,
        unknownFields = buildUnknownFields(),
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FPMetrics> = object : ProtoAdapter<FPMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      FPMetrics::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.FPMetrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // A set FLOAT field costs one tag byte plus four fixed bytes, and a null field costs
      // nothing. With all six fields set and no unknown bytes, the size is 6 × 5 = 30.
      override fun encodedSize(value: FPMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.first_mw_to_cleanset)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.first_mw_to_in_scav)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.in_scav_to_cleanset)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.first_mw_to_fp_submit)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.fp_submit_to_cleanset)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.in_scav_to_fp_submit)
        return size
      }

      // Writes the known tags in ascending order and appends the unknown bytes last. encodedSize
      // must count exactly what is written here.
      override fun encode(writer: ProtoWriter, value: FPMetrics) {
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.first_mw_to_cleanset)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.first_mw_to_in_scav)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.in_scav_to_cleanset)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.first_mw_to_fp_submit)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.fp_submit_to_cleanset)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.in_scav_to_fp_submit)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FPMetrics {
        var first_mw_to_cleanset: Float? = null
        var first_mw_to_in_scav: Float? = null
        var in_scav_to_cleanset: Float? = null
        var first_mw_to_fp_submit: Float? = null
        var fp_submit_to_cleanset: Float? = null
        var in_scav_to_fp_submit: Float? = null
        // forEachTag runs the block for each tag until the message ends and returns the bytes of
        // the tags passed to readUnknownField. If a tag appears twice, the later value replaces
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> first_mw_to_cleanset = ProtoAdapter.FLOAT.decode(reader)
            2 -> first_mw_to_in_scav = ProtoAdapter.FLOAT.decode(reader)
            3 -> in_scav_to_cleanset = ProtoAdapter.FLOAT.decode(reader)
            4 -> first_mw_to_fp_submit = ProtoAdapter.FLOAT.decode(reader)
            5 -> fp_submit_to_cleanset = ProtoAdapter.FLOAT.decode(reader)
            6 -> in_scav_to_fp_submit = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FPMetrics(
          first_mw_to_cleanset = first_mw_to_cleanset,
          first_mw_to_in_scav = first_mw_to_in_scav,
          in_scav_to_cleanset = in_scav_to_cleanset,
          first_mw_to_fp_submit = first_mw_to_fp_submit,
          fp_submit_to_cleanset = fp_submit_to_cleanset,
          in_scav_to_fp_submit = in_scav_to_fp_submit,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; all six known fields are kept unchanged.
      override fun redact(value: FPMetrics): FPMetrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
