/*
 * Defines the Wire protocol-buffer message that carries a repeated list of HardwareDisk entries
 * (tag 1) and an optional HardwareSystem (tag 2), plus any unrecognised field bytes. The companion
 * ADAPTER encodes, decodes, sizes and redacts instances, and hands each nested message to that
 * type's own ADAPTER. Builder and newBuilder convert to and from a mutable form. Instances are
 * immutable, and their hash is computed once and cached in the Message base class.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Only hardware_system is stored from its parameter as given; the hardware_disk parameter feeds
 * the field declared in the body.
 */
class HardwareInfo(
  hardware_disk: List<HardwareDisk> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.HardwareSystem#ADAPTER"
  )
  @JvmField
  val hardware_system: HardwareSystem? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HardwareInfo, HardwareInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.HardwareDisk#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hardware_disk: List<HardwareDisk> = immutableCopyOf("hardware_disk", hardware_disk)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same list reference; build passes it back through the constructor
    // and immutableCopyOf.
    builder.hardware_disk = hardware_disk
    builder.hardware_system = hardware_system
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(hardware_disk: List<HardwareDisk> = this.hardware_disk, hardware_system:
                                                          HardwareSystem? = this.hardware_system, unknownFields: ByteString = this.unknownFields):
            HardwareInfo = HardwareInfo(hardware_disk, hardware_system, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HardwareInfo) return false
    // Unknown field bytes count toward equality, so two messages with the same known fields but
    // different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (hardware_disk != other.hardware_disk) return false
    if (hardware_system != other.hardware_system) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet; a message whose real hash is 0 recomputes it
    // on every call. With unknown-field hash u, list hash d and a null system, the result is (u*37
    // + d)*37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hardware_disk.hashCode()
      result = result * 37 + (hardware_system?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null system are left out, so a default message prints "HardwareInfo{}".
    if (hardware_disk.isNotEmpty()) result += """hardware_disk=$hardware_disk"""
    if (hardware_system != null) result += """hardware_system=$hardware_system"""
    return result.joinToString(prefix = "HardwareInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<HardwareInfo, Builder>() {
    @JvmField
    var hardware_disk: List<HardwareDisk> = emptyList()

    @JvmField
    var hardware_system: HardwareSystem? = null

    override fun build(): HardwareInfo =
            HardwareInfo(hardware_disk, hardware_system, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HardwareInfo> = object : ProtoAdapter<HardwareInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      HardwareInfo::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.HardwareInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: HardwareInfo): Int {
        var size = value.unknownFields.size
        // Must match what encode writes: each disk adds its tag, length prefix and body, and a
        // null system adds nothing.
        size += HardwareDisk.ADAPTER.asRepeated().encodedSizeWithTag(1,
                value.hardware_disk)
        size += HardwareSystem.ADAPTER.encodedSizeWithTag(2, value.hardware_system)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HardwareInfo) {
        HardwareDisk.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hardware_disk)
        HardwareSystem.ADAPTER.encodeWithTag(writer, 2, value.hardware_system)
        // Unknown bytes from decoding are written back after the known fields, so they survive a
        // decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HardwareInfo {
        val hardware_disk = mutableListOf<HardwareDisk>()
        var hardware_system: HardwareSystem? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one disk, keeping the wire order.
            1 -> hardware_disk.add(HardwareDisk.ADAPTER.decode(reader))
            // When tag 2 appears more than once, each later decode replaces the earlier value.
            2 -> hardware_system = HardwareSystem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HardwareInfo(
          hardware_disk = hardware_disk,
          hardware_system = hardware_system,
          unknownFields = unknownFields
        )
      }

      // Redacts each disk and the system with their own adapters, and drops all unknown bytes.
      override fun redact(value: HardwareInfo): HardwareInfo = value.copy(
        hardware_disk = value.hardware_disk.redactElements(HardwareDisk.ADAPTER),
        hardware_system = value.hardware_system?.let(HardwareSystem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
