/*
 * Holds four optional anti-tracking statistics as an immutable proto2 message and converts it to
 * and from the protobuf wire format through the companion ADAPTER. Values come in by constructor,
 * copy or Builder, and leave through ADAPTER.encode, which writes tags 1, 2, 3 and 100 in that
 * order and then any unknown bytes kept from decoding. Decoding reads every tag to the end of the
 * input and passes the results to the constructor, so unrecognised tags survive a
 * decode-then-encode round trip. Every field may be null, which means absent on the wire.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Null in any field means the tag was never set or never read; nothing is filled with a default.
 * Tags other than 1, 2, 3 and 100 land in unknownFields instead of being dropped.
 */
public class AntiTrackStats(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val last_scan_time: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val num_tracking_cookies: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val num_tracking_sites: Int? = null,
  @WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val device_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AntiTrackStats, AntiTrackStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the current values and the preserved unknown bytes, so build() with no
   * changes yields a message equal to this one, and editing the builder never alters this
   * instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_scan_time = last_scan_time
    builder.num_tracking_cookies = num_tracking_cookies
    builder.num_tracking_sites = num_tracking_sites
    builder.device_name = device_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same four fields but different
   * preserved unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AntiTrackStats) return false
    if (unknownFields != other.unknownFields) return false
    if (last_scan_time != other.last_scan_time) return false
    if (num_tracking_cookies != other.num_tracking_cookies) return false
    if (num_tracking_sites != other.num_tracking_sites) return false
    if (device_name != other.device_name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The base class field caches the hash, and 0 marks it as not yet computed, so a hash that
    // itself works out to 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0, so field order matters.
      result = result * 37 + (last_scan_time?.hashCode() ?: 0)
      result = result * 37 + (num_tracking_cookies?.hashCode() ?: 0)
      result = result * 37 + (num_tracking_sites?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result!!
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (last_scan_time != null) result += """last_scan_time=$last_scan_time"""
    if (num_tracking_cookies != null) result += """num_tracking_cookies=$num_tracking_cookies"""
    if (num_tracking_sites != null) result += """num_tracking_sites=$num_tracking_sites"""
    // Null fields are left out entirely, so an empty message prints as AntiTrackStats{};
    // device_name is passed through sanitize before it is printed.
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    return result.joinToString(prefix = "AntiTrackStats{", separator = ", ", postfix = "}")
  }

  public fun copy(
    last_scan_time: Long? = this.last_scan_time,
    num_tracking_cookies: Int? = this.num_tracking_cookies,
    num_tracking_sites: Int? = this.num_tracking_sites,
    device_name: String? = this.device_name,
    unknownFields: ByteString = this.unknownFields
  ): AntiTrackStats = AntiTrackStats(last_scan_time, num_tracking_cookies, num_tracking_sites,
      device_name, unknownFields)

  public class Builder : Message.Builder<AntiTrackStats, Builder>() {
    @JvmField
    public var last_scan_time: Long? = null

    @JvmField
    public var num_tracking_cookies: Int? = null

    @JvmField
    public var num_tracking_sites: Int? = null

    @JvmField
    public var device_name: String? = null

    // Unknown bytes gathered by the builder are attached here, so fields added through
    // addUnknownFields are written back on encode.
    public override fun build(): AntiTrackStats = AntiTrackStats(
      last_scan_time = last_scan_time,
      num_tracking_cookies = num_tracking_cookies,
      num_tracking_sites = num_tracking_sites,
      device_name = device_name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AntiTrackStats> = object : ProtoAdapter<AntiTrackStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      AntiTrackStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AntiTrackStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields cost 0 bytes. For example, last_scan_time = 5 costs 2 bytes (one key byte and
      // one varint byte), and device_name = "ab" costs 5 bytes (a two-byte key because 100 is
      // above 15, one length byte and two data bytes).
      public override fun encodedSize(`value`: AntiTrackStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.last_scan_time)
        // A negative INT32 is sign-extended to 64 bits on the wire, so it takes 10 bytes rather
        // than 5.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_tracking_cookies)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_tracking_sites)
        size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.device_name)
        return size
      }

      // Known fields are written in tag order and skipped when null; the unknown bytes go last, in
      // the order they were read.
      public override fun encode(writer: ProtoWriter, `value`: AntiTrackStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.last_scan_time)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_tracking_cookies)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_tracking_sites)
        ProtoAdapter.STRING.encodeWithTag(writer, 100, value.device_name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AntiTrackStats {
        var last_scan_time: Long? = null
        var num_tracking_cookies: Int? = null
        var num_tracking_sites: Int? = null
        var device_name: String? = null
        // If a tag repeats in the input, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_scan_time = ProtoAdapter.INT64.decode(reader)
            2 -> num_tracking_cookies = ProtoAdapter.INT32.decode(reader)
            3 -> num_tracking_sites = ProtoAdapter.INT32.decode(reader)
            100 -> device_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AntiTrackStats(
          last_scan_time = last_scan_time,
          num_tracking_cookies = num_tracking_cookies,
          num_tracking_sites = num_tracking_sites,
          device_name = device_name,
          unknownFields  = unknownFields
        )
      }

      // No known field is marked for redaction, so only the unknown bytes are removed.
      public override fun redact(`value`: AntiTrackStats): AntiTrackStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
