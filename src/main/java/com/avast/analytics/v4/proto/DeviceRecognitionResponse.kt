/*
 * Models a proto2 response message that returns repeated network and device results, and
 * serializes it with the companion ADAPTER. The constructor stores each list through
 * immutableCopyOf. Builder and copy both lead back to that constructor, so every instance takes
 * the same path. Encoding emits tag 1 entries, then tag 2 entries, then preserved unknown bytes.
 * Decoding appends each entry as it is read and gathers unrecognized fields, so re-encoding keeps
 * them.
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
import kotlin.jvm.JvmField
import okio.ByteString

class DeviceRecognitionResponse(
  networks: List<OutputNetwork> = emptyList(),
  devices: List<OutputDevice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceRecognitionResponse, DeviceRecognitionResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OutputNetwork#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val networks: List<OutputNetwork> = immutableCopyOf("networks", networks)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.OutputDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val devices: List<OutputDevice> = immutableCopyOf("devices", devices)

  /**
   * Lists and unknown bytes are handed over as they are, so calling build() right away reproduces
   * an equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.networks = networks
    builder.devices = devices
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value. Supplied lists are wrapped again by
   * immutableCopyOf in the new instance.
   */
  fun copy(
    networks: List<OutputNetwork> = this.networks,
    devices: List<OutputDevice> = this.devices,
    unknownFields: ByteString = this.unknownFields
  ): DeviceRecognitionResponse = DeviceRecognitionResponse(networks, devices, unknownFields)

  /**
   * Equality covers the unknown bytes and both lists. Element order matters, because List equality
   * is positional.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceRecognitionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (networks != other.networks) return false
    if (devices != other.devices) return false
    return true
  }

  /**
   * Zero doubles as the "not computed" marker for the cached value in super.hashCode. The fields
   * are combined in the same order that equals checks them, with a multiplier of 37 at each step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + networks.hashCode()
      result = result * 37 + devices.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-empty lists are listed, so a response with no entries prints as
   * DeviceRecognitionResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (networks.isNotEmpty()) result += """networks=$networks"""
    if (devices.isNotEmpty()) result += """devices=$devices"""
    return result.joinToString(prefix = "DeviceRecognitionResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DeviceRecognitionResponse, Builder>() {
    @JvmField
    var networks: List<OutputNetwork> = emptyList()

    @JvmField
    var devices: List<OutputDevice> = emptyList()

    override fun build(): DeviceRecognitionResponse = DeviceRecognitionResponse(
      networks = networks,
      devices = devices,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceRecognitionResponse> = object :
        ProtoAdapter<DeviceRecognitionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceRecognitionResponse::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DeviceRecognitionResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // This total must equal what encode produces. A list with no entries contributes zero bytes.
      override fun encodedSize(value: DeviceRecognitionResponse): Int {
        var size = value.unknownFields.size
        size += OutputNetwork.ADAPTER.asRepeated().encodedSizeWithTag(1, value.networks)
        size += OutputDevice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.devices)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceRecognitionResponse) {
        OutputNetwork.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.networks)
        OutputDevice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.devices)
        writer.writeBytes(value.unknownFields)
      }

      // Fresh mutable lists collect entries as tags arrive, and repeated tags keep appending
      // rather than replacing.
      override fun decode(reader: ProtoReader): DeviceRecognitionResponse {
        val networks = mutableListOf<OutputNetwork>()
        val devices = mutableListOf<OutputDevice>()
        // The lambda runs once per field, and tags other than 1 and 2 are saved into the returned
        // unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> networks.add(OutputNetwork.ADAPTER.decode(reader))
            2 -> devices.add(OutputDevice.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceRecognitionResponse(
          networks = networks,
          devices = devices,
          unknownFields = unknownFields
        )
      }

      // Elements are redacted through OutputNetwork and OutputDevice adapters, and unknown bytes
      // are cleared to empty.
      override fun redact(value: DeviceRecognitionResponse): DeviceRecognitionResponse = value.copy(
        networks = value.networks.redactElements(OutputNetwork.ADAPTER),
        devices = value.devices.redactElements(OutputDevice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
