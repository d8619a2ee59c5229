/*
 * Defines an immutable proto2 message of four optional 32-bit counters about startup applications,
 * together with the Wire adapter that measures, writes and reads it. Values are created through
 * the constructor, copy or Builder. ADAPTER encodes the set counters in tag order and then the
 * preserved unknown bytes. Decoding collects the counters and keeps any unrecognised tags in
 * unknownFields, so those bytes survive a round trip. equals and hashCode cover the counters and
 * the unknown bytes alike.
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
 * Each counter is Int? so that an unset count (null) differs from an explicit zero; only non-null
 * counters are written.
 */
public class StartupManagerStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_apps_count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_delayed_count: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_disabled_count: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_impacting_apps_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StartupManagerStats, StartupManagerStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over the counters and the unknown bytes, so building without changes gives an equal
   * value.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.total_apps_count = total_apps_count
    builder.total_delayed_count = total_delayed_count
    builder.total_disabled_count = total_disabled_count
    builder.total_impacting_apps_count = total_impacting_apps_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first, then each counter; null equals only null, so 0 and absent
   * are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartupManagerStats) return false
    if (unknownFields != other.unknownFields) return false
    if (total_apps_count != other.total_apps_count) return false
    if (total_delayed_count != other.total_delayed_count) return false
    if (total_disabled_count != other.total_disabled_count) return false
    if (total_impacting_apps_count != other.total_impacting_apps_count) return false
    return true
  }

  /**
   * Computed once and cached in the inherited slot; a result of 0 is treated as not yet cached and
   * is recomputed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_apps_count?.hashCode() ?: 0)
      result = result * 37 + (total_delayed_count?.hashCode() ?: 0)
      result = result * 37 + (total_disabled_count?.hashCode() ?: 0)
      result = result * 37 + (total_impacting_apps_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Unset counters are skipped; with only counts 10 and 2 set in the first two fields, the result
   * is StartupManagerStats{total_apps_count=10, total_delayed_count=2}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_apps_count != null) result += """total_apps_count=$total_apps_count"""
    if (total_delayed_count != null) result += """total_delayed_count=$total_delayed_count"""
    if (total_disabled_count != null) result += """total_disabled_count=$total_disabled_count"""
    if (total_impacting_apps_count != null) result +=
        """total_impacting_apps_count=$total_impacting_apps_count"""
    return result.joinToString(prefix = "StartupManagerStats{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments replace single counters; passing null explicitly clears one.
   */
  public fun copy(
    total_apps_count: Int? = this.total_apps_count,
    total_delayed_count: Int? = this.total_delayed_count,
    total_disabled_count: Int? = this.total_disabled_count,
    total_impacting_apps_count: Int? = this.total_impacting_apps_count,
    unknownFields: ByteString = this.unknownFields
  ): StartupManagerStats = StartupManagerStats(total_apps_count, total_delayed_count,
      total_disabled_count, total_impacting_apps_count, unknownFields)

  /**
   * Mutable form whose counters start as null until they are assigned.
   */
  public class Builder : Message.Builder<StartupManagerStats, Builder>() {
    @JvmField
    public var total_apps_count: Int? = null

    @JvmField
    public var total_delayed_count: Int? = null

    @JvmField
    public var total_disabled_count: Int? = null

    @JvmField
    public var total_impacting_apps_count: Int? = null

    public override fun build(): StartupManagerStats = StartupManagerStats(
      total_apps_count = total_apps_count,
      total_delayed_count = total_delayed_count,
      total_disabled_count = total_disabled_count,
      total_impacting_apps_count = total_impacting_apps_count,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited, since this message is nested inside the startup manager record at tag
     * 1000.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StartupManagerStats> = object :
        ProtoAdapter<StartupManagerStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartupManagerStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.StartupManagerStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each set counter costs a one-byte key plus its varint. For example, 5 takes 1 + 1 = 2
      // bytes, while a negative value such as -1 is sign-extended to a 10-byte varint and takes 11
      // bytes.
      public override fun encodedSize(value: StartupManagerStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_apps_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_delayed_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_disabled_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_impacting_apps_count)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: StartupManagerStats): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_apps_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_delayed_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_disabled_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_impacting_apps_count)
        // The unknown bytes are written after the counters, matching the order that encodedSize
        // counts.
        writer.writeBytes(value.unknownFields)
      }

      // A counter missing from the input stays null rather than becoming 0.
      public override fun decode(reader: ProtoReader): StartupManagerStats {
        val token = reader.beginMessage()
        var total_apps_count: Int? = null
        var total_delayed_count: Int? = null
        var total_disabled_count: Int? = null
        var total_impacting_apps_count: Int? = null
        while (true) {
          val tag = reader.nextTag()
          // -1 means the reader has consumed all of this message's bytes.
          if (tag == -1) break
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last value read wins.
            1 -> total_apps_count = ProtoAdapter.INT32.decode(reader)
            2 -> total_delayed_count = ProtoAdapter.INT32.decode(reader)
            3 -> total_disabled_count = ProtoAdapter.INT32.decode(reader)
            4 -> total_impacting_apps_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the bytes of any tags other than 1 to 4 that were skipped in the loop.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return StartupManagerStats(total_apps_count, total_delayed_count, total_disabled_count,
            total_impacting_apps_count, unknownFields)
      }

      // Keeps all four counters unchanged and only discards the unknown bytes.
      public override fun redact(value: StartupManagerStats): StartupManagerStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
