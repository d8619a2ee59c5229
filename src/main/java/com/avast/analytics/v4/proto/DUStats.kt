/*
 * Holds driver-scan statistics (last scan time, counts of outdated and vulnerable drivers, and a
 * device name) as an immutable proto2 message in Wire form, with every field optional and null
 * when absent. The companion ADAPTER converts it to and from bytes: encodedSize and encode cover
 * tags 1, 2, 3 and 100 in that order and then append any unknown bytes, while decode assigns
 * locals per tag before constructing the message once. Builder, newBuilder and copy are the ways
 * to derive modified instances, and equals, hashCode and toString all work over the same four
 * fields plus unknown fields.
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
import okio.ByteString

class DUStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val last_scan_time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val num_outdated_drivers: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val num_vulnerable_drivers: Int? = null,
  /**
   * Device name
   */
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OPTIONAL
  )
  @JvmField
  val device_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DUStats, DUStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all four values and the unknown bytes, so building the result without changes gives
   * an equal DUStats.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_scan_time = last_scan_time
    builder.num_outdated_drivers = num_outdated_drivers
    builder.num_vulnerable_drivers = num_vulnerable_drivers
    builder.device_name = device_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two stats decoded from inputs that differ only in
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DUStats) return false
    if (unknownFields != other.unknownFields) return false
    if (last_scan_time != other.last_scan_time) return false
    if (num_outdated_drivers != other.num_outdated_drivers) return false
    if (num_vulnerable_drivers != other.num_vulnerable_drivers) return false
    if (device_name != other.device_name) return false
    return true
  }

  /**
   * Uses the same lazily cached, multiply-by-37 scheme as CyberHygieneRecord: 0 in the base field
   * means not computed, and each null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (last_scan_time?.hashCode() ?: 0)
      result = result * 37 + (num_outdated_drivers?.hashCode() ?: 0)
      result = result * 37 + (num_vulnerable_drivers?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * device_name goes through sanitize before printing while the numbers print raw; a message with
   * only num_outdated_drivers = 3 prints DUStats{num_outdated_drivers=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (last_scan_time != null) result += """last_scan_time=$last_scan_time"""
    if (num_outdated_drivers != null) result +=
        """num_outdated_drivers=$num_outdated_drivers"""
    if (num_vulnerable_drivers != null) result +=
        """num_vulnerable_drivers=$num_vulnerable_drivers"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    return result.joinToString(prefix = "DUStats{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters that are not named keep their current value, and passing null explicitly clears
   * that field.
   */
  fun copy(
    last_scan_time: Long? = this.last_scan_time,
    num_outdated_drivers: Int? = this.num_outdated_drivers,
    num_vulnerable_drivers: Int? = this.num_vulnerable_drivers,
    device_name: String? = this.device_name,
    unknownFields: ByteString = this.unknownFields
  ): DUStats = DUStats(last_scan_time, num_outdated_drivers, num_vulnerable_drivers, device_name,
      unknownFields)

  class Builder : Message.Builder<DUStats, Builder>() {
    @JvmField
    var last_scan_time: Long? = null

    @JvmField
    var num_outdated_drivers: Int? = null

    @JvmField
    var num_vulnerable_drivers: Int? = null

    @JvmField
    var device_name: String? = null

    override fun build(): DUStats = DUStats(
      last_scan_time = last_scan_time,
      num_outdated_drivers = num_outdated_drivers,
      num_vulnerable_drivers = num_vulnerable_drivers,
      device_name = device_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DUStats> = object : ProtoAdapter<DUStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DUStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DUStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Matches encode byte for byte. A num_outdated_drivers of 3 costs 2 bytes (one key byte, one
      // varint byte), and tag 100 needs a two-byte key. A negative INT32 is sign-extended to a
      // 10-byte varint, as standard protobuf encodes it.
      override fun encodedSize(value: DUStats): Int = value.unknownFields.size +
          ProtoAdapter.INT64.encodedSizeWithTag(1, value.last_scan_time) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_outdated_drivers) +
          ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_vulnerable_drivers) +
          ProtoAdapter.STRING.encodedSizeWithTag(100, value.device_name)

      override fun encode(writer: ProtoWriter, value: DUStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.last_scan_time)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_outdated_drivers)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_vulnerable_drivers)
        ProtoAdapter.STRING.encodeWithTag(writer, 100, value.device_name)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag replaces the earlier value; tags other than 1, 2, 3 and 100 are kept as
      // unknown bytes and end up in the returned message.
      override fun decode(reader: ProtoReader): DUStats {
        var last_scan_time: Long? = null
        var num_outdated_drivers: Int? = null
        var num_vulnerable_drivers: Int? = null
        var device_name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_scan_time = ProtoAdapter.INT64.decode(reader)
            2 -> num_outdated_drivers = ProtoAdapter.INT32.decode(reader)
            3 -> num_vulnerable_drivers = ProtoAdapter.INT32.decode(reader)
            100 -> device_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DUStats(
          last_scan_time = last_scan_time,
          num_outdated_drivers = num_outdated_drivers,
          num_vulnerable_drivers = num_vulnerable_drivers,
          device_name = device_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction keeps all four values, device_name included, and
      // only drops the unknown bytes.
      override fun redact(value: DUStats): DUStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
