/*
 * Holds an immutable proto2 message with two optional signed 64-bit time values and an optional
 * nested PerformanceStats, together with the Wire adapter that converts it to and from bytes.
 * Instances come from the constructor, from Builder.build, or from ADAPTER.decode, and
 * ADAPTER.encode writes them out after encodedSize has computed the exact length. Tags the decoder
 * does not recognise are kept as raw unknownFields bytes, and encoding writes them back after the
 * known fields. Equality, hashing and copy all include unknownFields, while redact discards them
 * and also redacts the nested stats.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class PerfReportCardStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_from: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_to: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.PerformanceStats#ADAPTER"
  )
  @JvmField
  val tuneup: PerformanceStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PerfReportCardStatistics, PerfReportCardStatistics.Builder>(ADAPTER, unknownFields)
    {
  /**
   * The builder starts with every field and the retained unknown bytes, so calling build() on it
   * without changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.time_from = time_from
    builder.time_to = time_to
    builder.tuneup = tuneup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    tuneup: PerformanceStats? = this.tuneup,
    unknownFields: ByteString = this.unknownFields
  ): PerfReportCardStatistics = PerfReportCardStatistics(time_from, time_to, tuneup, unknownFields)

  /**
   * Two messages with the same known values but different preserved unknown bytes compare as not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerfReportCardStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (time_from != other.time_from) return false
    if (time_to != other.time_to) return false
    if (tuneup != other.tuneup) return false
    return true
  }

  override fun hashCode(): Int {
    // The Message base class caches hashCode, and 0 means it has not been computed yet, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and null
      // fields add 0; with empty unknown bytes (hash 0), time_from = 5 and the other fields null,
      // the steps give 5, then 185, then 6845.
      result = result * 37 + (time_from?.hashCode() ?: 0)
      result = result * 37 + (time_to?.hashCode() ?: 0)
      result = result * 37 + (tuneup?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed and unknownFields never appear, so an all-null message
    // prints PerfReportCardStatistics{}.
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (tuneup != null) result += """tuneup=$tuneup"""
    return result.joinToString(prefix = "PerfReportCardStatistics{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<PerfReportCardStatistics, Builder>() {
    @JvmField
    var time_from: Long? = null

    @JvmField
    var time_to: Long? = null

    @JvmField
    var tuneup: PerformanceStats? = null

    override fun build(): PerfReportCardStatistics = PerfReportCardStatistics(
      time_from = time_from,
      time_to = time_to,
      tuneup = tuneup,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PerfReportCardStatistics> = object :
        ProtoAdapter<PerfReportCardStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      PerfReportCardStatistics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PerfReportCardStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the number of bytes that encode writes; a null field adds nothing because
      // encodedSizeWithTag returns 0 for null.
      override fun encodedSize(value: PerfReportCardStatistics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to)
        size += PerformanceStats.ADAPTER.encodedSizeWithTag(3, value.tuneup)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PerfReportCardStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        PerformanceStats.ADAPTER.encodeWithTag(writer, 3, value.tuneup)
        // Unknown bytes always come after tags 1, 2 and 3, whatever their position in the decoded
        // input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerfReportCardStatistics {
        var time_from: Long? = null
        var time_to: Long? = null
        var tuneup: PerformanceStats? = null
        // forEachTag runs until the end of the message and returns the bytes gathered by
        // readUnknownField; if a tag appears more than once, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time_from = ProtoAdapter.INT64.decode(reader)
            2 -> time_to = ProtoAdapter.INT64.decode(reader)
            3 -> tuneup = PerformanceStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerfReportCardStatistics(
          time_from = time_from,
          time_to = time_to,
          tuneup = tuneup,
          unknownFields = unknownFields
        )
      }

      // The two time values are kept unchanged, tuneup is replaced by its own redacted form or
      // stays null, and unknown bytes are cleared.
      override fun redact(value: PerfReportCardStatistics): PerfReportCardStatistics = 
          value.copy(
        tuneup = value.tuneup?.let(PerformanceStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
