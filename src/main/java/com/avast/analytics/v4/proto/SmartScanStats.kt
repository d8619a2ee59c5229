/*
 * Carries three optional 64-bit counters as a proto2 message and converts them to and from
 * protobuf bytes through the companion ADAPTER. Decoding reads tags 1 to 3 as int64 varints and
 * keeps every other tag as raw unknownFields. Encode appends those bytes after the known fields,
 * so unrecognised data survives a round trip. Builder exposes the same values under camelCase
 * names, and newBuilder and build translate between the two namings.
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
 * Null means the field is absent and is not written. A present 0 is still written, because
 * encoding skips only null values.
 */
class SmartScanStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val runs_count: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val days_since: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_run: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SmartScanStats, SmartScanStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps the snake_case message fields onto the Builder's camelCase ones. A field added on one
   * side must be added both here and in build().
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.runsCount = runs_count
    builder.daysSince = days_since
    builder.lastRun = last_run
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    runs_count: Long? = this.runs_count,
    days_since: Long? = this.days_since,
    last_run: Long? = this.last_run,
    unknownFields: ByteString = this.unknownFields
  ): SmartScanStats = SmartScanStats(runs_count, days_since, last_run, unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with the same counters but different
   * unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SmartScanStats) return false
    if (unknownFields != other.unknownFields) return false
    if (runs_count != other.runs_count) return false
    if (days_since != other.days_since) return false
    if (last_run != other.last_run) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field like the other messages, with 0 meaning not yet
   * computed. The 37-multiplier chain depends on position, so swapping the values of runs_count
   * and days_since gives a different hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (runs_count?.hashCode() ?: 0)
      result = result * 37 + (days_since?.hashCode() ?: 0)
      result = result * 37 + (last_run?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a message with only last_run set to 100 prints as
   * SmartScanStats{last_run=100}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (runs_count != null) result += """runs_count=$runs_count"""
    if (days_since != null) result += """days_since=$days_since"""
    if (last_run != null) result += """last_run=$last_run"""
    return result.joinToString(prefix = "SmartScanStats{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SmartScanStats, Builder>() {
    @JvmField
    var runsCount: Long? = null

    @JvmField
    var daysSince: Long? = null

    @JvmField
    var lastRun: Long? = null

    override fun build(): SmartScanStats = SmartScanStats(
        runs_count = runsCount,
        days_since = daysSince,
        last_run = lastRun,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SmartScanStats> = object : ProtoAdapter<SmartScanStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      SmartScanStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SmartScanStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each present INT64 costs one key byte plus its varint. For example, runs_count = 5 adds 2
      // bytes, while a negative value takes the full 10-byte varint plus the key, 11 bytes in all.
      override fun encodedSize(value: SmartScanStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.runs_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.days_since)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.last_run)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SmartScanStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.runs_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.days_since)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.last_run)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SmartScanStats {
        var runs_count: Long? = null
        var days_since: Long? = null
        var last_run: Long? = null
        // A repeated tag overwrites the earlier value. Every tag outside 1 to 3 goes through
        // readUnknownField and ends up in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> runs_count = ProtoAdapter.INT64.decode(reader)
            2 -> days_since = ProtoAdapter.INT64.decode(reader)
            3 -> last_run = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SmartScanStats(
          runs_count = runs_count,
          days_since = days_since,
          last_run = last_run,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; all three counters are kept as they are.
      override fun redact(value: SmartScanStats): SmartScanStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
