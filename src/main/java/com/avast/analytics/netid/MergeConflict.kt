/*
 * Holds one immutable protobuf (proto2) message with a NetworkId, a string id, one Device and a
 * list of DeviceWithHistory, plus any unrecognized wire bytes. Changed versions come from copy, or
 * from newBuilder and build, and both run the constructor again. The companion ADAPTER sizes,
 * writes and reads the message tag by tag. Decode also ends in the constructor, so decoded and
 * hand-built values follow the same list-copy rule.
 */
package com.avast.analytics.netid

import com.avast.analytics.skyline.NetworkId
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class MergeConflict @JvmOverloads constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val scan_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.netid.Device#ADAPTER"
  )
  @JvmField
  val offending_device: Device? = null,
  offended_devices: List<DeviceWithHistory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MergeConflict, MergeConflict.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor property so the incoming list can be
   * replaced by an immutable copy. Later changes to the caller's list don't show through.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.DeviceWithHistory#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val offended_devices: List<DeviceWithHistory> = immutableCopyOf("offended_devices",
      offended_devices)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_id = network_id
    builder.scan_id = scan_id
    builder.offending_device = offending_device
    builder.offended_devices = offended_devices
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(scan_id = "x") replaces only that field
   * and keeps the unknown bytes. The list passes through the constructor's copy again.
   */
  fun copy(
    network_id: NetworkId? = this.network_id,
    scan_id: String? = this.scan_id,
    offending_device: Device? = this.offending_device,
    offended_devices: List<DeviceWithHistory> = this.offended_devices,
    unknownFields: ByteString = this.unknownFields
  ): MergeConflict = MergeConflict(network_id, scan_id, offending_device, offended_devices,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeConflict) return false
    // Unknown bytes count toward equality, so equal known fields with different preserved bytes
    // still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (network_id != other.network_id) return false
    if (scan_id != other.scan_id) return false
    if (offending_device != other.offending_device) return false
    if (offended_devices != other.offended_devices) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means "not yet computed", so the hash is cached after the first call, and a hash that
    // really is zero is recomputed every time. With unknown hash 1, all fields null and an empty
    // list, the result goes 1, 37, 1369, 50653, then 50653*37 plus the empty list's hash of 1,
    // which gives 1874162.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (scan_id?.hashCode() ?: 0)
      result = result * 37 + (offending_device?.hashCode() ?: 0)
      result = result * 37 + offended_devices.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_id != null) result += """network_id=$network_id"""
    // Null fields and an empty list are left out, so a default message prints as MergeConflict{}.
    // The string id goes through sanitize before it is joined.
    if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
    if (offending_device != null) result += """offending_device=$offending_device"""
    if (offended_devices.isNotEmpty()) result += """offended_devices=$offended_devices"""
    return result.joinToString(prefix = "MergeConflict{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MergeConflict, Builder>() {
    @JvmField
    var network_id: NetworkId? = null

    @JvmField
    var scan_id: String? = null

    @JvmField
    var offending_device: Device? = null

    /**
     * Starts empty, not null. The constructor copies it only when build runs, so edits made to
     * this list after build don't reach the built message.
     */
    @JvmField
    var offended_devices: List<DeviceWithHistory> = emptyList()

    override fun build(): MergeConflict = MergeConflict(
      network_id = network_id,
      scan_id = scan_id,
      offending_device = offending_device,
      offended_devices = offended_devices,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MergeConflict> = object :
        ProtoAdapter<MergeConflict>(
      FieldEncoding.LENGTH_DELIMITED, 
      MergeConflict::class, 
      "type.googleapis.com/com.avast.analytics.netid.MergeConflict", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal exactly what encode writes. A null field adds 0, and the repeated adapter adds
      // one tagged entry per device; an empty list adds 0.
      override fun encodedSize(value: MergeConflict): Int {
        var size = value.unknownFields.size
        size += NetworkId.ADAPTER.encodedSizeWithTag(1, value.network_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scan_id)
        size += Device.ADAPTER.encodedSizeWithTag(3, value.offending_device)
        size += DeviceWithHistory.ADAPTER.asRepeated().encodedSizeWithTag(4, value.offended_devices)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MergeConflict) {
        NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scan_id)
        Device.ADAPTER.encodeWithTag(writer, 3, value.offending_device)
        DeviceWithHistory.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.offended_devices)
        // Unknown bytes are written last, after the known fields in tag order, so unrecognized
        // fields survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MergeConflict {
        var network_id: NetworkId? = null
        var scan_id: String? = null
        var offending_device: Device? = null
        val offended_devices = mutableListOf<DeviceWithHistory>()
        // forEachTag reads to the end of the message and returns the bytes of skipped tags. A
        // repeated singular tag overwrites the earlier value, while each tag 4 entry appends one
        // device in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_id = NetworkId.ADAPTER.decode(reader)
            2 -> scan_id = ProtoAdapter.STRING.decode(reader)
            3 -> offending_device = Device.ADAPTER.decode(reader)
            4 -> offended_devices.add(DeviceWithHistory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MergeConflict(
          network_id = network_id,
          scan_id = scan_id,
          offending_device = offending_device,
          offended_devices = offended_devices,
          unknownFields = unknownFields
        )
      }

      // Redacts nested messages through their own adapters and keeps scan_id unchanged. All
      // unknown bytes are dropped.
      override fun redact(value: MergeConflict): MergeConflict = value.copy(
        network_id = value.network_id?.let<NetworkId, NetworkId>(NetworkId.ADAPTER::redact),
        offending_device = value.offending_device?.let<Device, Device>(Device.ADAPTER::redact),
        offended_devices = value.offended_devices.redactElements(DeviceWithHistory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
