/*
 * Defines an immutable proto2 message holding three optional performance counters, together with a
 * mutable Builder and the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Absent
 * fields stay null and are not written. Tags this class does not recognise are kept as raw bytes
 * and written back after the known fields. MailStatistics nests this message under its tag 9 and
 * delegates to this ADAPTER for every step.
 */
package com.avast.analytics.proto.blob.aone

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
 * gb_regained is a 32-bit float, written as four fixed bytes. The other two fields are INT64
 * varints, so their size depends on the value.
 */
class PerformanceStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val items_cleaned: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val gb_regained: Float? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val session_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PerformanceStats, PerformanceStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over all three counters and the unknown fields, so newBuilder().build() equals the
   * original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.itemsCleaned = items_cleaned
    builder.gbRegained = gb_regained
    builder.sessionCount = session_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so passing only the fields to change leaves the
   * rest, including unknown fields, as they were.
   */
  fun copy(
    items_cleaned: Long? = this.items_cleaned,
    gb_regained: Float? = this.gb_regained,
    session_count: Long? = this.session_count,
    unknownFields: ByteString = this.unknownFields
  ): PerformanceStats = PerformanceStats(items_cleaned, gb_regained, session_count, unknownFields)

  /**
   * Compares the unknown fields first, then each counter. Messages that differ only in
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerformanceStats) return false
    if (unknownFields != other.unknownFields) return false
    if (items_cleaned != other.items_cleaned) return false
    if (gb_regained != other.gb_regained) return false
    if (session_count != other.session_count) return false
    return true
  }

  /**
   * Uses the same caching as MailStatistics: 0 in the inherited hashCode field means not yet
   * computed, so a real hash of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (items_cleaned?.hashCode() ?: 0)
      result = result * 37 + (gb_regained?.hashCode() ?: 0)
      result = result * 37 + (session_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the non-null counters. For example, items_cleaned = 3 and gb_regained = 1.5 print
   * PerformanceStats{items_cleaned=3, gb_regained=1.5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items_cleaned != null) result += """items_cleaned=$items_cleaned"""
    if (gb_regained != null) result += """gb_regained=$gb_regained"""
    if (session_count != null) result += """session_count=$session_count"""
    return result.joinToString(prefix = "PerformanceStats{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PerformanceStats, Builder>() {
    @JvmField
    var itemsCleaned: Long? = null

    @JvmField
    var gbRegained: Float? = null

    @JvmField
    var sessionCount: Long? = null

    override fun build(): PerformanceStats = PerformanceStats(
      items_cleaned = itemsCleaned,
      gb_regained = gbRegained,
      session_count = sessionCount,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PerformanceStats> = object : ProtoAdapter<PerformanceStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      PerformanceStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.PerformanceStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte. With items_cleaned = 3 and gb_regained = 1.5, the result
      // is 7 plus the unknown bytes: 2 for the tag byte and one-byte varint, and 5 for the tag
      // byte and fixed four-byte float.
      override fun encodedSize(value: PerformanceStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.items_cleaned)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.gb_regained)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.session_count)
        return size
      }

      // Known fields are written in tag order and null fields are skipped; the unknown-field bytes
      // always come last.
      override fun encode(writer: ProtoWriter, value: PerformanceStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.items_cleaned)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.gb_regained)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.session_count)
        writer.writeBytes(value.unknownFields)
      }

      // Loops over every tag until the message ends. A repeated tag overwrites the earlier value,
      // and unknown tags are collected by readUnknownField into the bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): PerformanceStats {
        var itemsCleaned: Long? = null
        var gbRegained: Float? = null
        var sessionCount: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> itemsCleaned = ProtoAdapter.INT64.decode(reader)
            2 -> gbRegained = ProtoAdapter.FLOAT.decode(reader)
            3 -> sessionCount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerformanceStats(
          items_cleaned = itemsCleaned,
          gb_regained = gbRegained,
          session_count = sessionCount,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; all three counters pass through unchanged.
      override fun redact(value: PerformanceStats): PerformanceStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
