/*
 * Holds three optional 64-bit scan counters and converts them to and from protobuf wire bytes.
 * Instances are immutable. newBuilder copies the values into a mutable Builder whose build makes a
 * fresh instance, and copy does the same in one call. ADAPTER does all sizing, encoding and
 * decoding. Any tags it does not recognise are kept as raw bytes in unknownFields, so a decode
 * followed by an encode does not lose them. equals, hashCode and toString all read the same three
 * counters plus those bytes.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each counter is null when its tag was absent on the wire; null and 0 differ, because a 0 is
 * still written with its tag.
 */
class DeviceScannerStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val quick_scan_count: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val deep_scan_count: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val automatic_scan_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceScannerStats, DeviceScannerStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes are carried over so that a message rebuilt from this builder re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.quickScanCount = quick_scan_count
    builder.deepScanCount = deep_scan_count
    builder.automaticScanCount = automatic_scan_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceScannerStats) return false
    // Unknown bytes take part in equality, so two messages with equal counters but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (quick_scan_count != other.quick_scan_count) return false
    if (deep_scan_count != other.deep_scan_count) return false
    if (automatic_scan_count != other.automatic_scan_count) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached value kept by Message, where 0 means not yet computed, so a result
    // that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds the next field's hash, with a null
      // field adding 0.
      result = result * 37 + (quick_scan_count?.hashCode() ?: 0)
      result = result * 37 + (deep_scan_count?.hashCode() ?: 0)
      result = result * 37 + (automatic_scan_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null counters are left out; with only quick_scan_count set to 5 the output is
    // DeviceScannerStats{quick_scan_count=5}.
    if (quick_scan_count != null) result += """quick_scan_count=$quick_scan_count"""
    if (deep_scan_count != null) result += """deep_scan_count=$deep_scan_count"""
    if (automatic_scan_count != null) result += """automatic_scan_count=$automatic_scan_count"""
    return result.joinToString(prefix = "DeviceScannerStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    quick_scan_count: Long? = this.quick_scan_count,
    deep_scan_count: Long? = this.deep_scan_count,
    automatic_scan_count: Long? = this.automatic_scan_count,
    unknownFields: ByteString = this.unknownFields
  ): DeviceScannerStats = DeviceScannerStats(quick_scan_count, deep_scan_count, automatic_scan_count,
      unknownFields)

  class Builder : Message.Builder<DeviceScannerStats, Builder>() {
    @JvmField
    var quickScanCount: Long? = null

    @JvmField
    var deepScanCount: Long? = null

    @JvmField
    var automaticScanCount: Long? = null

    override fun build() = DeviceScannerStats(
      quick_scan_count = quickScanCount,
      deep_scan_count = deepScanCount,
      automatic_scan_count = automaticScanCount,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceScannerStats> = object :
        ProtoAdapter<DeviceScannerStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceScannerStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.DeviceScannerStats", 
      Syntax.PROTO_2,
      null
    ) {
      // Null fields add nothing. For example, quick_scan_count=5 costs 1 tag byte plus 1 varint
      // byte, and deep_scan_count=300 costs 1 plus 2, giving 5 bytes plus the unknown bytes. A
      // negative value takes 10 varint bytes.
      override fun encodedSize(value: DeviceScannerStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.quick_scan_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.deep_scan_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.automatic_scan_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceScannerStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.quick_scan_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.deep_scan_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.automatic_scan_count)
        // Unknown fields are written after the known ones, exactly as the bytes they were read as.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceScannerStats {
        var quick_scan_count: Long? = null
        var deep_scan_count: Long? = null
        var automatic_scan_count: Long? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            // -1 marks the end of the message
            -1 -> break
            // If a tag appears twice, the last value read wins.
            1 -> quick_scan_count = ProtoAdapter.INT64.decode(reader)
            2 -> deep_scan_count = ProtoAdapter.INT64.decode(reader)
            3 -> automatic_scan_count = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return DeviceScannerStats(
          quick_scan_count = quick_scan_count,
          deep_scan_count = deep_scan_count,
          automatic_scan_count = automatic_scan_count,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three counters and only drops the unrecognised bytes.
      override fun redact(value: DeviceScannerStats): DeviceScannerStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
