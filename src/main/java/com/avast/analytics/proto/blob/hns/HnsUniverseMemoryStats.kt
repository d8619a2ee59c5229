/*
 * Defines a Wire proto2 message holding memory figures: two unsigned 64-bit sizes and five
 * optional nested aggregate stats messages. Instances are immutable. newBuilder copies every field
 * into a mutable Builder whose build() creates a new instance, while copy() returns a changed
 * instance directly. The companion ADAPTER converts to and from wire bytes: encodedSize and encode
 * walk the fields in tag order 1, 2, 7, 8, 11, 12, 13 and then append the unknown fields, decode
 * gathers fields by tag, and redact clears unknown fields and redacts the nested messages. equals
 * and hashCode include unknownFields, so messages whose known fields match but whose unknown bytes
 * differ are unequal.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Tags 3 to 6, 9 and 10 are not declared, so on decode any such fields land in unknownFields.
 * UINT64 values are held in a signed Long, so a wire value above Long.MAX_VALUE reads back as a
 * negative number.
 */
class HnsUniverseMemoryStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_size: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val data_size: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStatsEx#ADAPTER"
  )
  @JvmField
  val devices: HnsAggregateMemoryStatsEx? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStatsEx#ADAPTER"
  )
  @JvmField
  val shadows: HnsAggregateMemoryStatsEx? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
  )
  @JvmField
  val all_responses: HnsAggregateMemoryStats? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
  )
  @JvmField
  val all_sniffs: HnsAggregateMemoryStats? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.proto.blob.hns.HnsAggregateMemoryStats#ADAPTER"
  )
  @JvmField
  val all_kv: HnsAggregateMemoryStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsUniverseMemoryStats, HnsUniverseMemoryStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested message references are shared, not copied. addUnknownFields carries the unknown bytes
   * into the builder, so newBuilder().build() keeps them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.totalSize = total_size
    builder.dataSize = data_size
    builder.devices = devices
    builder.shadows = shadows
    builder.allResponses = all_responses
    builder.allSniffs = all_sniffs
    builder.allKv = all_kv
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields are compared before the known fields, and nested messages are compared through
   * their own equals. Two instances with all fields null are equal only if their unknown bytes
   * also match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsUniverseMemoryStats) return false
    val string = unknownFields
    val stats = other
    if (string != stats.unknownFields) return false
    if (total_size != stats.total_size) return false
    if (data_size != stats.data_size) return false
    if (devices != stats.devices) return false
    if (shadows != stats.shadows) return false
    if (all_responses != stats.all_responses) return false
    if (all_sniffs != stats.all_sniffs) return false
    if (all_kv != stats.all_kv) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". If
    // the mixed value is itself 0, it is recomputed on every call, but it stays correct. Each null
    // field contributes 0, so for that step the running value is just multiplied by 37.
    var hashCode = hashCode
    if (hashCode == 0) {
      var result = unknownFields.hashCode()
      result = result * 37 + (total_size?.hashCode() ?: 0)
      result = result * 37 + (data_size?.hashCode() ?: 0)
      result = result * 37 + (devices?.hashCode() ?: 0)
      result = result * 37 + (shadows?.hashCode() ?: 0)
      result = result * 37 + (all_responses?.hashCode() ?: 0)
      result = result * 37 + (all_sniffs?.hashCode() ?: 0)
      result = result * 37 + (all_kv?.hashCode() ?: 0)
      hashCode = result
      this.hashCode = result
    }
    return hashCode
  }

  /**
   * Only non-null fields are listed, so a message with every field null prints
   * "HnsUniverseMemoryStats{}". Unknown fields are never shown.
   */
  public override fun toString(): String = buildList {
    if (total_size != null) add("total_size=$total_size")
    if (data_size != null) add("data_size=$data_size")
    if (devices != null) add("devices=$devices")
    if (shadows != null) add("shadows=$shadows")
    if (all_responses != null) add("all_responses=$all_responses")
    if (all_sniffs != null) add("all_sniffs=$all_sniffs")
    if (all_kv != null) add("all_kv=$all_kv")
  }.joinToString(prefix = "HnsUniverseMemoryStats{", separator = ", ", postfix = "}")

  /**
   * Every parameter defaults to the current value, including unknownFields, so the unknown bytes
   * survive unless a new value is passed. redact relies on this by overriding only the nested
   * fields and unknownFields.
   */
  fun copy(
    total_size: Long? = this.total_size,
    data_size: Long? = this.data_size,
    devices: HnsAggregateMemoryStatsEx? = this.devices,
    shadows: HnsAggregateMemoryStatsEx? = this.shadows,
    all_responses: HnsAggregateMemoryStats? = this.all_responses,
    all_sniffs: HnsAggregateMemoryStats? = this.all_sniffs,
    all_kv: HnsAggregateMemoryStats? = this.all_kv,
    unknownFields: ByteString = this.unknownFields
  ): HnsUniverseMemoryStats = HnsUniverseMemoryStats(total_size, data_size, devices, shadows,
      all_responses, all_sniffs, all_kv, unknownFields)

  /**
   * Every field is optional, so build() never fails on missing values. Unknown fields come from
   * the base builder's buffer through buildUnknownFields.
   */
  class Builder : Message.Builder<HnsUniverseMemoryStats, Builder>() {
    @JvmField
    var totalSize: Long? = null

    @JvmField
    var dataSize: Long? = null

    @JvmField
    var devices: HnsAggregateMemoryStatsEx? = null

    @JvmField
    var shadows: HnsAggregateMemoryStatsEx? = null

    @JvmField
    var allResponses: HnsAggregateMemoryStats? = null

    @JvmField
    var allSniffs: HnsAggregateMemoryStats? = null

    @JvmField
    var allKv: HnsAggregateMemoryStats? = null

    override fun build(): HnsUniverseMemoryStats = HnsUniverseMemoryStats(
      total_size = totalSize,
      data_size = dataSize,
      devices = devices,
      shadows = shadows,
      all_responses = allResponses,
      all_sniffs = allSniffs,
      all_kv = allKv,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter is LENGTH_DELIMITED because an embedded message is written as a length-prefixed
     * byte block. The type URL is the name used when the message is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<HnsUniverseMemoryStats> = object :
        ProtoAdapter<HnsUniverseMemoryStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsUniverseMemoryStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsUniverseMemoryStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal the number of bytes encode writes. encodedSizeWithTag returns 0 for
      // a null value, so absent fields add nothing. For example, total_size = 300 costs 1 key byte
      // plus a 2-byte varint, giving 3.
      public override fun encodedSize(`value`: HnsUniverseMemoryStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.total_size)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.data_size)
        size += HnsAggregateMemoryStatsEx.ADAPTER.encodedSizeWithTag(7, value.devices)
        size += HnsAggregateMemoryStatsEx.ADAPTER.encodedSizeWithTag(8, value.shadows)
        size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(11, value.all_responses)
        size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(12, value.all_sniffs)
        size += HnsAggregateMemoryStats.ADAPTER.encodedSizeWithTag(13, value.all_kv)
        return size
      }

      // Null fields are skipped by encodeWithTag. The raw unknownFields bytes are appended last,
      // after the known tags, so fields this class does not declare are written back out
      // unchanged.
      public override fun encode(writer: ProtoWriter, `value`: HnsUniverseMemoryStats) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.total_size)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.data_size)
        HnsAggregateMemoryStatsEx.ADAPTER.encodeWithTag(writer, 7, value.devices)
        HnsAggregateMemoryStatsEx.ADAPTER.encodeWithTag(writer, 8, value.shadows)
        HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 11, value.all_responses)
        HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 12, value.all_sniffs)
        HnsAggregateMemoryStats.ADAPTER.encodeWithTag(writer, 13, value.all_kv)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null if its tag never appears. If a tag repeats, the
      // later assignment replaces the earlier one.
      public override fun decode(reader: ProtoReader): HnsUniverseMemoryStats {
        var totalSize: Long? = null
        var dataSize: Long? = null
        var devices: HnsAggregateMemoryStatsEx? = null
        var shadows: HnsAggregateMemoryStatsEx? = null
        var allResponses: HnsAggregateMemoryStats? = null
        var allSniffs: HnsAggregateMemoryStats? = null
        var allKv: HnsAggregateMemoryStats? = null
        // forEachTag hands back the unknown fields it collected, so this value holds every tag
        // that reached the else branch.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> totalSize = ProtoAdapter.UINT64.decode(reader)
            2 -> dataSize = ProtoAdapter.UINT64.decode(reader)
            7 -> devices = HnsAggregateMemoryStatsEx.ADAPTER.decode(reader)
            8 -> shadows = HnsAggregateMemoryStatsEx.ADAPTER.decode(reader)
            11 -> allResponses = HnsAggregateMemoryStats.ADAPTER.decode(reader)
            12 -> allSniffs = HnsAggregateMemoryStats.ADAPTER.decode(reader)
            13 -> allKv = HnsAggregateMemoryStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsUniverseMemoryStats(
          total_size = totalSize,
          data_size = dataSize,
          devices = devices,
          shadows = shadows,
          all_responses = allResponses,
          all_sniffs = allSniffs,
          all_kv = allKv,
          unknownFields = unknownFields
        )
      }

      // total_size and data_size are kept as they are. Only the nested messages pass through their
      // own adapters' redact, and unknown fields are replaced by ByteString.EMPTY, because their
      // content cannot be inspected.
      public override fun redact(`value`: HnsUniverseMemoryStats): HnsUniverseMemoryStats =
          value.copy(
        devices = value.devices?.let(HnsAggregateMemoryStatsEx.ADAPTER::redact),
        shadows = value.shadows?.let(HnsAggregateMemoryStatsEx.ADAPTER::redact),
        all_responses = value.all_responses?.let(HnsAggregateMemoryStats.ADAPTER::redact),
        all_sniffs = value.all_sniffs?.let(HnsAggregateMemoryStats.ADAPTER::redact),
        all_kv = value.all_kv?.let(HnsAggregateMemoryStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is the version id for Java serialization of the message, which the Wire Message base
     * class supports.
     */
    private const val serialVersionUID: Long = 0L
  }
}
