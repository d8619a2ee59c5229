/*
 * Models a proto2 query message that carries repeated network and device inputs, and converts it
 * to and from bytes through the ADAPTER in its companion. The constructor stores each list through
 * immutableCopyOf. Builder gives a mutable way to assemble the same two lists, and copy derives
 * new instances from an existing one. The adapter sizes and writes tag 1, then tag 2, then any
 * retained unknown bytes. Decoding collects entries tag by tag and keeps unrecognized fields, so a
 * decode followed by an encode carries them forward.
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

class DeviceRecognitionQuery(
  networks: List<InputNetwork> = emptyList(),
  devices: List<InputDevice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceRecognitionQuery, DeviceRecognitionQuery.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InputNetwork#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val networks: List<InputNetwork> = immutableCopyOf("networks", networks)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.InputDevice#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val devices: List<InputDevice> = immutableCopyOf("devices", devices)

  /**
   * The builder receives the same list references plus the unknown bytes, so build() with no
   * changes yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.networks = networks
    builder.devices = devices
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so copy() with no arguments gives an equal
   * message. The new instance's lists pass through immutableCopyOf again.
   */
  fun copy(
    networks: List<InputNetwork> = this.networks,
    devices: List<InputDevice> = this.devices,
    unknownFields: ByteString = this.unknownFields
  ): DeviceRecognitionQuery = DeviceRecognitionQuery(networks, devices, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with identical lists but different
   * unrecognized data are not equal. List comparison is element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceRecognitionQuery) return false
    if (unknownFields != other.unknownFields) return false
    if (networks != other.networks) return false
    if (devices != other.devices) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 means not yet computed. A message whose combined
   * hash really is 0 is therefore recomputed on every call.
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
   * Empty lists are left out, so a message with no entries prints as DeviceRecognitionQuery{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (networks.isNotEmpty()) result += """networks=$networks"""
    if (devices.isNotEmpty()) result += """devices=$devices"""
    return result.joinToString(prefix = "DeviceRecognitionQuery{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DeviceRecognitionQuery, Builder>() {
    @JvmField
    var networks: List<InputNetwork> = emptyList()

    @JvmField
    var devices: List<InputDevice> = emptyList()

    override fun build(): DeviceRecognitionQuery = DeviceRecognitionQuery(
      networks = networks,
      devices = devices,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceRecognitionQuery> = object :
        ProtoAdapter<DeviceRecognitionQuery>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceRecognitionQuery::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DeviceRecognitionQuery", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match the bytes that encode writes. An empty repeated field adds nothing to the
      // size.
      override fun encodedSize(value: DeviceRecognitionQuery): Int {
        var size = value.unknownFields.size
        size += InputNetwork.ADAPTER.asRepeated().encodedSizeWithTag(1, value.networks)
        size += InputDevice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.devices)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceRecognitionQuery) {
        InputNetwork.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.networks)
        InputDevice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.devices)
        // Unknown bytes are written last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceRecognitionQuery {
        val networks = mutableListOf<InputNetwork>()
        val devices = mutableListOf<InputDevice>()
        // forEachTag loops over field tags until the message ends and returns the bytes that
        // readUnknownField gathered for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, so entries keep the order in which they
            // appear in the input.
            1 -> networks.add(InputNetwork.ADAPTER.decode(reader))
            2 -> devices.add(InputDevice.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceRecognitionQuery(
          networks = networks,
          devices = devices,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by its own type's adapter, and all unknown bytes are discarded.
      override fun redact(value: DeviceRecognitionQuery): DeviceRecognitionQuery = value.copy(
        networks = value.networks.redactElements(InputNetwork.ADAPTER),
        devices = value.devices.redactElements(InputDevice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
