/*
 * Holds one set of optional unsigned counters and sizes, some 32-bit and some 64-bit, as an
 * immutable proto2 message that the Wire runtime can serialize. Values enter through the
 * constructor, a Builder, copy or ADAPTER.decode, and leave through ADAPTER.encode, toString and
 * equals. Every field is nullable, and null means the tag was absent on the wire, so absent and
 * zero stay distinct. Tags the adapter does not recognise are kept in unknownFields and written
 * back on encode, which lets the bytes round-trip through this class unchanged. Equality, the hash
 * and redaction all treat those preserved bytes as part of the value.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each UINT32 field is held in a signed Int and each UINT64 field in a signed Long, so wire values
 * at or above 2^31 or 2^63 show up as negative numbers in Kotlin, while their bits round-trip
 * exactly.
 */
class SpoofingStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val actual_duration_seconds: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val actual_size_megabytes: Int? = null,
  /**
   * Original limit imposed for duration in secs
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val original_limit_seconds: Int? = null,
  /**
   * Original data limit in MBs
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val original_limit_megabytes: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val spoof_conn_check_success: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val spoof_conn_check_fail: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val pre_conn_check_success: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val pre_conn_check_fail: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val actual_size_bytes: Long? = null,
  /**
   * Original limit imposed for data limit, bytes
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val original_limit_bytes: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val ttl_exceeded_from_gateway_packets: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpoofingStats, SpoofingStats.Builder>(ADAPTER, unknownFields) {
  // Copies every known field and the preserved unknown bytes into a fresh mutable Builder, so that
  // build() on an untouched builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.actual_duration_seconds = actual_duration_seconds
    builder.actual_size_megabytes = actual_size_megabytes
    builder.original_limit_seconds = original_limit_seconds
    builder.original_limit_megabytes = original_limit_megabytes
    builder.spoof_conn_check_success = spoof_conn_check_success
    builder.spoof_conn_check_fail = spoof_conn_check_fail
    builder.pre_conn_check_success = pre_conn_check_success
    builder.pre_conn_check_fail = pre_conn_check_fail
    builder.actual_size_bytes = actual_size_bytes
    builder.original_limit_bytes = original_limit_bytes
    builder.ttl_exceeded_from_gateway_packets = ttl_exceeded_from_gateway_packets
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field with Kotlin ==, which is null-safe, so two absent values are equal,
  // but an absent field and a field holding 0 are not.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpoofingStats) return false
    // Preserved unknown bytes take part in equality, so two messages with the same known values
    // but different unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false

    if (actual_duration_seconds != other.actual_duration_seconds) return false
    if (actual_size_megabytes != other.actual_size_megabytes) return false
    if (original_limit_seconds != other.original_limit_seconds) return false
    if (original_limit_megabytes != other.original_limit_megabytes) return false
    if (spoof_conn_check_success != other.spoof_conn_check_success) return false
    if (spoof_conn_check_fail != other.spoof_conn_check_fail) return false
    if (pre_conn_check_success != other.pre_conn_check_success) return false
    if (pre_conn_check_fail != other.pre_conn_check_fail) return false
    if (actual_size_bytes != other.actual_size_bytes) return false
    if (original_limit_bytes != other.original_limit_bytes) return false
    if (ttl_exceeded_from_gateway_packets != other.ttl_exceeded_from_gateway_packets) return false
    return true
  }

  // The hash is computed lazily and cached in the inherited hashCode field, which is safe only
  // because every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    // A zero stands for "not yet computed", so a message whose real hash happens to be 0 is
    // recomputed on every call but still returns the same value.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before it adds the next field, and a null field still adds 0
      // after that multiply, so the same value in two different fields changes the hash
      // differently. For example, unknown-hash h with only actual_duration_seconds = 5 gives
      // h*37+5, which is then multiplied by 37 ten more times.
      result = result * 37 + (actual_duration_seconds?.hashCode() ?: 0)
      result = result * 37 + (actual_size_megabytes?.hashCode() ?: 0)
      result = result * 37 + (original_limit_seconds?.hashCode() ?: 0)
      result = result * 37 + (original_limit_megabytes?.hashCode() ?: 0)
      result = result * 37 + (spoof_conn_check_success?.hashCode() ?: 0)
      result = result * 37 + (spoof_conn_check_fail?.hashCode() ?: 0)
      result = result * 37 + (pre_conn_check_success?.hashCode() ?: 0)
      result = result * 37 + (pre_conn_check_fail?.hashCode() ?: 0)
      result = result * 37 + (actual_size_bytes?.hashCode() ?: 0)
      result = result * 37 + (original_limit_bytes?.hashCode() ?: 0)
      result = result * 37 + (ttl_exceeded_from_gateway_packets?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are present, in tag order; unknown fields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (actual_duration_seconds != null) result += """actual_duration_seconds=$actual_duration_seconds"""
    if (actual_size_megabytes != null) result += """actual_size_megabytes=$actual_size_megabytes"""
    if (original_limit_seconds != null) result += """original_limit_seconds=$original_limit_seconds"""
    if (original_limit_megabytes != null) result += """original_limit_megabytes=$original_limit_megabytes"""
    if (spoof_conn_check_success != null) result += """spoof_conn_check_success=$spoof_conn_check_success"""
    if (spoof_conn_check_fail != null) result += """spoof_conn_check_fail=$spoof_conn_check_fail"""
    if (pre_conn_check_success != null) result += """pre_conn_check_success=$pre_conn_check_success"""
    if (pre_conn_check_fail != null) result += """pre_conn_check_fail=$pre_conn_check_fail"""
    if (actual_size_bytes != null) result += """actual_size_bytes=$actual_size_bytes"""
    if (original_limit_bytes != null) result += """original_limit_bytes=$original_limit_bytes"""
    if (ttl_exceeded_from_gateway_packets != null) result +=
        """ttl_exceeded_from_gateway_packets=$ttl_exceeded_from_gateway_packets"""
    // With actual_duration_seconds = 30 and pre_conn_check_fail = 2 set, this yields
    // "SpoofingStats{actual_duration_seconds=30, pre_conn_check_fail=2}"; with nothing set, it
    // yields "SpoofingStats{}".
    return result.joinToString(prefix = "SpoofingStats{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so a caller names only what changes; passing
  // null explicitly clears a field, and the unknown bytes carry over unless replaced.
  fun copy(
    actual_duration_seconds: Int? = this.actual_duration_seconds,
    actual_size_megabytes: Int? = this.actual_size_megabytes,
    original_limit_seconds: Int? = this.original_limit_seconds,
    original_limit_megabytes: Int? = this.original_limit_megabytes,
    spoof_conn_check_success: Int? = this.spoof_conn_check_success,
    spoof_conn_check_fail: Int? = this.spoof_conn_check_fail,
    pre_conn_check_success: Int? = this.pre_conn_check_success,
    pre_conn_check_fail: Int? = this.pre_conn_check_fail,
    actual_size_bytes: Long? = this.actual_size_bytes,
    original_limit_bytes: Long? = this.original_limit_bytes,
    ttl_exceeded_from_gateway_packets: Long? = this.ttl_exceeded_from_gateway_packets,
    unknownFields: ByteString = this.unknownFields
  ): SpoofingStats = SpoofingStats(actual_duration_seconds, actual_size_megabytes, original_limit_seconds,
      original_limit_megabytes, spoof_conn_check_success, spoof_conn_check_fail, pre_conn_check_success,
      pre_conn_check_fail, actual_size_bytes, original_limit_bytes, ttl_exceeded_from_gateway_packets, unknownFields)

  // Mutable counterpart used to assemble a message step by step; any field left unset stays null
  // and is omitted when encoded.
  class Builder : Message.Builder<SpoofingStats, Builder>() {
    @JvmField
    var actual_duration_seconds: Int? = null

    @JvmField
    var actual_size_megabytes: Int? = null

    @JvmField
    var original_limit_seconds: Int? = null

    @JvmField
    var original_limit_megabytes: Int? = null

    @JvmField
    var spoof_conn_check_success: Int? = null

    @JvmField
    var spoof_conn_check_fail: Int? = null

    @JvmField
    var pre_conn_check_success: Int? = null

    @JvmField
    var pre_conn_check_fail: Int? = null

    @JvmField
    var actual_size_bytes: Long? = null

    @JvmField
    var original_limit_bytes: Long? = null

    @JvmField
    var ttl_exceeded_from_gateway_packets: Long? = null

    // Passes the accumulated fields positionally in tag order, together with any unknown bytes
    // added through addUnknownFields, such as those that newBuilder carries over.
    override fun build(): SpoofingStats = SpoofingStats(
      actual_duration_seconds,
      actual_size_megabytes,
      original_limit_seconds,
      original_limit_megabytes,
      spoof_conn_check_success,
      spoof_conn_check_fail,
      pre_conn_check_success,
      pre_conn_check_fail,
      actual_size_bytes,
      original_limit_bytes,
      ttl_exceeded_from_gateway_packets,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Serializes the message as a length-delimited record under proto2 rules, and the type URL
     * identifies it when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingStats> = object : ProtoAdapter<SpoofingStats>(
      FieldEncoding.LENGTH_DELIMITED,
      SpoofingStats::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.SpoofingStats",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because writers use it to size the length prefix of
      // a nested message. A null field adds 0, and a set one adds its tag key plus a varint; for
      // example, tag 1 holding 30 costs 2 bytes, and holding 300 costs 3.
      override fun encodedSize(`value`: SpoofingStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.actual_duration_seconds)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.actual_size_megabytes)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.original_limit_seconds)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.original_limit_megabytes)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.spoof_conn_check_success)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.spoof_conn_check_fail)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.pre_conn_check_success)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.pre_conn_check_fail)
        // Tags 9 to 11 use 64-bit varints, so a large value can take up to ten bytes, not the five
        // of a UINT32.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.actual_size_bytes)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.original_limit_bytes)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.ttl_exceeded_from_gateway_packets)
        return size
      }

      // Writes the present fields in ascending tag order, and encodeWithTag writes nothing for a
      // null value.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: SpoofingStats) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.actual_duration_seconds)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.actual_size_megabytes)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.original_limit_seconds)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.original_limit_megabytes)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.spoof_conn_check_success)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.spoof_conn_check_fail)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.pre_conn_check_success)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.pre_conn_check_fail)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.actual_size_bytes)
        ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.original_limit_bytes)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.ttl_exceeded_from_gateway_packets)
        // Unknown bytes go last, after every known field, so a decoded and re-encoded message can
        // reorder them relative to the original input while keeping them intact.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so any tag missing from the input stays absent rather than
      // becoming 0.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SpoofingStats {
        var actual_duration_seconds: Int? = null
        var actual_size_megabytes: Int? = null
        var original_limit_seconds: Int? = null
        var original_limit_megabytes: Int? = null
        var spoof_conn_check_success: Int? = null
        var spoof_conn_check_fail: Int? = null
        var pre_conn_check_success: Int? = null
        var pre_conn_check_fail: Int? = null
        var actual_size_bytes: Long? = null
        var original_limit_bytes: Long? = null
        var ttl_exceeded_from_gateway_packets: Long? = null
        // forEachTag drives the loop over the input and returns the collected unknown bytes once
        // the message ends. A tag that repeats simply overwrites its earlier value, so the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> actual_duration_seconds = ProtoAdapter.UINT32.decode(reader)
            2 -> actual_size_megabytes = ProtoAdapter.UINT32.decode(reader)
            3 -> original_limit_seconds = ProtoAdapter.UINT32.decode(reader)
            4 -> original_limit_megabytes = ProtoAdapter.UINT32.decode(reader)
            5 -> spoof_conn_check_success = ProtoAdapter.UINT32.decode(reader)
            6 -> spoof_conn_check_fail = ProtoAdapter.UINT32.decode(reader)
            7 -> pre_conn_check_success = ProtoAdapter.UINT32.decode(reader)
            8 -> pre_conn_check_fail = ProtoAdapter.UINT32.decode(reader)
            9 -> actual_size_bytes = ProtoAdapter.UINT64.decode(reader)
            10 -> original_limit_bytes = ProtoAdapter.UINT64.decode(reader)
            // Any tag other than 1 to 11 goes to readUnknownField, which stores its raw bytes for
            // forEachTag to return rather than dropping them.
            11 -> ttl_exceeded_from_gateway_packets = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local bound to its own field whatever the constructor
        // order.
        return SpoofingStats(
          actual_duration_seconds = actual_duration_seconds,
          actual_size_megabytes = actual_size_megabytes,
          original_limit_seconds = original_limit_seconds,
          original_limit_megabytes = original_limit_megabytes,
          spoof_conn_check_success = spoof_conn_check_success,
          spoof_conn_check_fail = spoof_conn_check_fail,
          pre_conn_check_success = pre_conn_check_success,
          pre_conn_check_fail = pre_conn_check_fail,
          actual_size_bytes = actual_size_bytes,
          original_limit_bytes = original_limit_bytes,
          ttl_exceeded_from_gateway_packets = ttl_exceeded_from_gateway_packets,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction keeps every known value and only drops
      // the preserved unknown bytes.
      override fun redact(`value`: SpoofingStats): SpoofingStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
