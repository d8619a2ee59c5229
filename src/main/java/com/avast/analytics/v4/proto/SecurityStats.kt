/*
 * Defines an immutable protobuf (proto2) message holding five optional unsigned 64-bit counters,
 * stored in Kotlin as nullable Long. Values are produced by the constructor, by the Builder, or by
 * ADAPTER.decode. Encoding writes each non-null counter as a varint under tags 1–5 and then
 * appends any unrecognised bytes that were kept from decoding. Because a counter is null only when
 * it is absent, an explicit 0 is written to the wire and stays distinct from a missing value in
 * both equals and toString.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * UINT64 values are carried in a signed Long, so wire values above Long.MAX_VALUE come out
 * negative; for example 2^64 − 1 decodes to -1L.
 */
public class SecurityStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val num_items_scanned: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val num_quickscans_performed: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val num_scheduled_scans: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val num_items_quarantined: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val num_downloads_analysed: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurityStats, SecurityStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every counter and the retained unknown bytes, so newBuilder().build() equals the
   * original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.num_items_scanned = num_items_scanned
    builder.num_quickscans_performed = num_quickscans_performed
    builder.num_scheduled_scans = num_scheduled_scans
    builder.num_items_quarantined = num_items_quarantined
    builder.num_downloads_analysed = num_downloads_analysed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values; passing null clears a counter so that it is no
   * longer encoded.
   */
  public fun copy(
    num_items_scanned: Long? = this.num_items_scanned,
    num_quickscans_performed: Long? = this.num_quickscans_performed,
    num_scheduled_scans: Long? = this.num_scheduled_scans,
    num_items_quarantined: Long? = this.num_items_quarantined,
    num_downloads_analysed: Long? = this.num_downloads_analysed,
    unknownFields: ByteString = this.unknownFields
  ): SecurityStats = SecurityStats(num_items_scanned, num_quickscans_performed, num_scheduled_scans,
      num_items_quarantined, num_downloads_analysed, unknownFields)

  /**
   * A counter equal to 0 and a null counter compare unequal, because Long? equality tells 0L apart
   * from null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityStats) return false
    if (unknownFields != other.unknownFields) return false
    if (num_items_scanned != other.num_items_scanned) return false
    if (num_quickscans_performed != other.num_quickscans_performed) return false
    if (num_scheduled_scans != other.num_scheduled_scans) return false
    if (num_items_quarantined != other.num_items_quarantined) return false
    if (num_downloads_analysed != other.num_downloads_analysed) return false
    return true
  }

  /**
   * The computed hash is stored in the base class slot; a result of exactly 0 cannot be told apart
   * from "not cached", so such a message recomputes its hash on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (num_items_scanned?.hashCode() ?: 0)
      result = result * 37 + (num_quickscans_performed?.hashCode() ?: 0)
      result = result * 37 + (num_scheduled_scans?.hashCode() ?: 0)
      result = result * 37 + (num_items_quarantined?.hashCode() ?: 0)
      result = result * 37 + (num_downloads_analysed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only counters that are present are listed; a message with no counters set prints
   * "SecurityStats{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (num_items_scanned != null) result += """num_items_scanned=$num_items_scanned"""
    if (num_quickscans_performed != null)
        result += """num_quickscans_performed=$num_quickscans_performed"""
    if (num_scheduled_scans != null) result += """num_scheduled_scans=$num_scheduled_scans"""
    if (num_items_quarantined != null) result += """num_items_quarantined=$num_items_quarantined"""
    if (num_downloads_analysed != null)
        result += """num_downloads_analysed=$num_downloads_analysed"""
    return result.joinToString(prefix = "SecurityStats{", separator = ", ", postfix = "}")
  }

  /**
   * Every counter starts as null, and build() turns the unknown fields gathered on this builder
   * into the message's unknownFields.
   */
  public class Builder : Message.Builder<SecurityStats, Builder>() {
    @JvmField
    public var num_items_scanned: Long? = null

    @JvmField
    public var num_quickscans_performed: Long? = null

    @JvmField
    public var num_scheduled_scans: Long? = null

    @JvmField
    public var num_items_quarantined: Long? = null

    @JvmField
    public var num_downloads_analysed: Long? = null

    public override fun build(): SecurityStats = SecurityStats(
      num_items_scanned = num_items_scanned,
      num_quickscans_performed = num_quickscans_performed,
      num_scheduled_scans = num_scheduled_scans,
      num_items_quarantined = num_items_quarantined,
      num_downloads_analysed = num_downloads_analysed,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The codec used wherever this message is nested, for instance as a length-delimited field
     * inside a parent record.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SecurityStats> = object : ProtoAdapter<SecurityStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SecurityStats", 
      PROTO_2, 
      null
    ) {
      // Each counter costs one key byte plus its varint length, and a null counter costs 0. For
      // example, num_items_scanned = 300 adds 1 + 2 = 3 bytes, because 300 needs two 7-bit groups.
      // Negative Longs, which stand for very large unsigned values, always take 10 bytes.
      public override fun encodedSize(`value`: SecurityStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.num_items_scanned)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.num_quickscans_performed)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.num_scheduled_scans)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.num_items_quarantined)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.num_downloads_analysed)
        return size
      }

      // Counters are written in tag order and any retained unknown bytes go last; the total byte
      // count must match what encodedSize reports.
      public override fun encode(writer: ProtoWriter, `value`: SecurityStats) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.num_items_scanned)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.num_quickscans_performed)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.num_scheduled_scans)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.num_items_quarantined)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.num_downloads_analysed)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears more than once, the later value replaces the earlier one because each
      // branch simply reassigns its variable.
      public override fun decode(reader: ProtoReader): SecurityStats {
        var num_items_scanned: Long? = null
        var num_quickscans_performed: Long? = null
        var num_scheduled_scans: Long? = null
        var num_items_quarantined: Long? = null
        var num_downloads_analysed: Long? = null
        // Tags other than 1–5 are skipped by readUnknownField and their raw bytes are returned
        // here, to be kept in the decoded message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> num_items_scanned = ProtoAdapter.UINT64.decode(reader)
            2 -> num_quickscans_performed = ProtoAdapter.UINT64.decode(reader)
            3 -> num_scheduled_scans = ProtoAdapter.UINT64.decode(reader)
            4 -> num_items_quarantined = ProtoAdapter.UINT64.decode(reader)
            5 -> num_downloads_analysed = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityStats(
          num_items_scanned = num_items_scanned,
          num_quickscans_performed = num_quickscans_performed,
          num_scheduled_scans = num_scheduled_scans,
          num_items_quarantined = num_items_quarantined,
          num_downloads_analysed = num_downloads_analysed,
          unknownFields = unknownFields
        )
      }

      // There are no nested messages to redact, so only the unknown bytes are cleared and all
      // counters pass through unchanged.
      public override fun redact(`value`: SecurityStats): SecurityStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
