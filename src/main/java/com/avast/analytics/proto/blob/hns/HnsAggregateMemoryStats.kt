/*
 * Defines an immutable proto2 message that holds two optional unsigned 64-bit counts under tags 2
 * and 3, along with the raw bytes of any tags it does not know. Its companion ADAPTER decodes from
 * and encodes to the wire format, and Builder and newBuilder move values between instances without
 * losing those unknown bytes.
 */
package com.avast.analytics.proto.blob.hns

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
 * The fields are held in Long, so UINT64 values above Long.MAX_VALUE read back as negative. No
 * field uses tag 1, so a tag 1 on the wire ends up in unknownFields.
 */
class HnsAggregateMemoryStats(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val data_size: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val num_entries: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsAggregateMemoryStats, HnsAggregateMemoryStats.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_size = data_size
    builder.num_entries = num_entries
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first, then both counts; null equals only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsAggregateMemoryStats) return false
    if (unknownFields != other.unknownFields) return false
    if (data_size != other.data_size) return false
    if (num_entries != other.num_entries) return false
    return true
  }

  /**
   * Zero in the cached hash means not yet computed. The hash is built from the unknown bytes'
   * hash, then multiplied by 37 with each count added, and null counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_size?.hashCode() ?: 0)
      result = result * 37 + (num_entries?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Absent counts are left out. For example, data_size=10 alone prints as
   * "HnsAggregateMemoryStats{data_size=10}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_size != null) result += """data_size=$data_size"""
    if (num_entries != null) result += """num_entries=$num_entries"""
    return result.joinToString(prefix = "HnsAggregateMemoryStats{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    data_size: Long? = this.data_size,
    num_entries: Long? = this.num_entries,
    unknownFields: ByteString = this.unknownFields
  ): HnsAggregateMemoryStats = HnsAggregateMemoryStats(data_size, num_entries, unknownFields)

  public class Builder : Message.Builder<HnsAggregateMemoryStats, Builder>() {
    @JvmField
    public var data_size: Long? = null

    @JvmField
    public var num_entries: Long? = null

    public override fun build(): HnsAggregateMemoryStats = HnsAggregateMemoryStats(
      data_size = data_size,
      num_entries = num_entries,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HnsAggregateMemoryStats> = object : ProtoAdapter<HnsAggregateMemoryStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsAggregateMemoryStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode: the tag 2 and tag 3 sizes, where a null field counts as zero, plus the
      // length of the unknown bytes.
      public override fun encodedSize(value: HnsAggregateMemoryStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.data_size)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.num_entries)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: HnsAggregateMemoryStats) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.data_size)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.num_entries)
        writer.writeBytes(value.unknownFields)
      }

      // Starts both counts as null, so a tag that never appears stays null instead of becoming
      // zero.
      public override fun decode(reader: ProtoReader): HnsAggregateMemoryStats {
        var data_size: Long? = null
        var num_entries: Long? = null
        // Any tag other than 2 or 3 is read and kept as an unknown field. If a tag repeats, the
        // last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> data_size = ProtoAdapter.UINT64.decode(reader)
            3 -> num_entries = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsAggregateMemoryStats(
          data_size = data_size,
          num_entries = num_entries,
          unknownFields = unknownFields
        )
      }

      // Nothing is marked redacted, so both counts stay and only the unknown bytes are cleared.
      public override fun redact(value: HnsAggregateMemoryStats): HnsAggregateMemoryStats =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
