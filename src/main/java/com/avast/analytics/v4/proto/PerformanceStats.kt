/*
 * Holds an immutable proto2 message with four optional counters, three of them unsigned 64-bit
 * integers and one a double, and the Wire adapter that reads and writes them. The message is
 * created through the constructor, through Builder.build, or through ADAPTER.decode, and
 * ADAPTER.encode serialises it using the size from encodedSize. Any tag other than 1 to 4 is kept
 * in unknownFields and written back after the known fields. PerfReportCardStatistics embeds this
 * message under its tag 3 and relies on this adapter to size, encode, decode and redact it.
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

/**
 * The uint64 fields are held in Kotlin Long, so a wire value above Long.MAX_VALUE reads back as
 * negative; for example 2^63 becomes Long.MIN_VALUE, and it is written back as the same 64 bits.
 */
class PerformanceStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_filecleanup: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val num_filecleanup_size: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_tempfile_removed: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val num_filecleanup_size_in_bytes: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PerformanceStats, PerformanceStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder copies every field and the unknown bytes, so building it unchanged gives an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.num_filecleanup = num_filecleanup
    builder.num_filecleanup_size = num_filecleanup_size
    builder.num_tempfile_removed = num_tempfile_removed
    builder.num_filecleanup_size_in_bytes = num_filecleanup_size_in_bytes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    num_filecleanup: Long? = this.num_filecleanup,
    num_filecleanup_size: Double? = this.num_filecleanup_size,
    num_tempfile_removed: Long? = this.num_tempfile_removed,
    num_filecleanup_size_in_bytes: Long? =
        this.num_filecleanup_size_in_bytes,
    unknownFields: ByteString = this.unknownFields
  ): PerformanceStats = PerformanceStats(num_filecleanup, num_filecleanup_size,
      num_tempfile_removed, num_filecleanup_size_in_bytes, unknownFields)

  /**
   * Comparing num_filecleanup_size as Double? uses boxed equality, so a NaN equals NaN, while 0.0
   * and -0.0 are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerformanceStats) return false
    if (unknownFields != other.unknownFields) return false
    if (num_filecleanup != other.num_filecleanup) return false
    if (num_filecleanup_size != other.num_filecleanup_size) return false
    if (num_tempfile_removed != other.num_tempfile_removed) return false
    if (num_filecleanup_size_in_bytes != other.num_filecleanup_size_in_bytes) return false
    return true
  }

  /**
   * The cached value is recomputed whenever it is 0. With empty unknown bytes and only
   * num_tempfile_removed = 2 set, the steps give 0, 0, 0, 2, then 74.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (num_filecleanup?.hashCode() ?: 0)
      result = result * 37 + (num_filecleanup_size?.hashCode() ?: 0)
      result = result * 37 + (num_tempfile_removed?.hashCode() ?: 0)
      result = result * 37 + (num_filecleanup_size_in_bytes?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with no fields set prints PerformanceStats{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (num_filecleanup != null) result += """num_filecleanup=$num_filecleanup"""
    if (num_filecleanup_size != null) result += """num_filecleanup_size=$num_filecleanup_size"""
    if (num_tempfile_removed != null) result += """num_tempfile_removed=$num_tempfile_removed"""
    if (num_filecleanup_size_in_bytes != null)
        result += """num_filecleanup_size_in_bytes=$num_filecleanup_size_in_bytes"""
    return result.joinToString(prefix = "PerformanceStats{", separator = ", ", postfix = "}")
  }

  /**
   * Callers may set any subset of the public fields; build() also collects unknown bytes added
   * through addUnknownFields.
   */
  class Builder : Message.Builder<PerformanceStats, Builder>() {
    @JvmField
    var num_filecleanup: Long? = null

    @JvmField
    var num_filecleanup_size: Double? = null

    @JvmField
    var num_tempfile_removed: Long? = null

    @JvmField
    var num_filecleanup_size_in_bytes: Long? = null

    override fun build(): PerformanceStats = PerformanceStats(
      num_filecleanup = num_filecleanup,
      num_filecleanup_size = num_filecleanup_size,
      num_tempfile_removed = num_tempfile_removed,
      num_filecleanup_size_in_bytes = num_filecleanup_size_in_bytes,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PerformanceStats> = object : ProtoAdapter<PerformanceStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      PerformanceStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PerformanceStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a non-null double, the size is 9 bytes: 1 tag byte and 8 fixed bytes. A uint64 takes a
      // 1-byte tag plus a varint of 1 to 10 bytes, and null fields add 0.
      override fun encodedSize(value: PerformanceStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.num_filecleanup)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.num_filecleanup_size)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.num_tempfile_removed)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4,
            value.num_filecleanup_size_in_bytes)
        return size
      }

      // The write order is tags 1 to 4, followed by the retained unknown bytes, and this layout
      // must stay in step with encodedSize.
      override fun encode(writer: ProtoWriter, value: PerformanceStats) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.num_filecleanup)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.num_filecleanup_size)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.num_tempfile_removed)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.num_filecleanup_size_in_bytes)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerformanceStats {
        var num_filecleanup: Long? = null
        var num_filecleanup_size: Double? = null
        var num_tempfile_removed: Long? = null
        var num_filecleanup_size_in_bytes: Long? = null
        // Each branch assigns its own variable, so a repeated tag keeps the last value read;
        // unrecognised tags are skipped into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> num_filecleanup = ProtoAdapter.UINT64.decode(reader)
            2 -> num_filecleanup_size = ProtoAdapter.DOUBLE.decode(reader)
            3 -> num_tempfile_removed = ProtoAdapter.UINT64.decode(reader)
            4 -> num_filecleanup_size_in_bytes = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerformanceStats(
          num_filecleanup = num_filecleanup,
          num_filecleanup_size = num_filecleanup_size,
          num_tempfile_removed = num_tempfile_removed,
          num_filecleanup_size_in_bytes = num_filecleanup_size_in_bytes,
          unknownFields = unknownFields
        )
      }

      // All four counters are kept as they are, and only the unknown bytes are dropped.
      override fun redact(value: PerformanceStats): PerformanceStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
