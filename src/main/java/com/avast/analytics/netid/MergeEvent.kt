/*
 * Holds one immutable protobuf (proto2) message with a NetworkId, three Device values under tags 2
 * to 4, a DeviceHistory and a WrapperDeviceCPE, plus unrecognized wire bytes. Every field is
 * optional and defaults to null, so an empty message is valid. Changed versions come from copy, or
 * from newBuilder and build. The companion ADAPTER encodes, decodes and redacts the message tag by
 * tag, and decoding finishes in the same constructor.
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
import okio.ByteString
import kotlin.jvm.JvmField

class MergeEvent @JvmOverloads constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.netid.Device#ADAPTER"
  )
  @JvmField
  val device_original: Device? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.netid.Device#ADAPTER"
  )
  @JvmField
  val device_update: Device? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.Device#ADAPTER"
  )
  @JvmField
  val device_result: Device? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.netid.DeviceHistory#ADAPTER"
  )
  @JvmField
  val device_history: DeviceHistory? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.netid.WrapperDeviceCPE#ADAPTER"
  )
  @JvmField
  val device_cpe_result: WrapperDeviceCPE? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MergeEvent, MergeEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all six fields and the retained unknown bytes. Editing the builder never changes this
   * instance, and building it unchanged gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_id = network_id
    builder.device_original = device_original
    builder.device_update = device_update
    builder.device_result = device_result
    builder.device_history = device_history
    builder.device_cpe_result = device_cpe_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Naming one argument replaces only that field. Passing ByteString.EMPTY as unknownFields drops
   * the preserved bytes.
   */
  fun copy(
    network_id: NetworkId? = this.network_id,
    device_original: Device? = this.device_original,
    device_update: Device? = this.device_update,
    device_result: Device? = this.device_result,
    device_history: DeviceHistory? = this.device_history,
    device_cpe_result: WrapperDeviceCPE? = this.device_cpe_result,
    unknownFields: ByteString = this.unknownFields
  ): MergeEvent = MergeEvent(network_id, device_original, device_update, device_result,
      device_history, device_cpe_result, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeEvent) return false
    // Unknown bytes are compared first and count toward equality. The three Device fields are
    // compared by position, so swapping device_original and device_update makes two messages
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (network_id != other.network_id) return false
    if (device_original != other.device_original) return false
    if (device_update != other.device_update) return false
    if (device_result != other.device_result) return false
    if (device_history != other.device_history) return false
    if (device_cpe_result != other.device_cpe_result) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class, with zero meaning "not computed", so a real zero
    // hash is recomputed on every call. With unknown hash h and every field null, the six steps
    // give h times 37^6, wrapping on Int overflow.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (device_original?.hashCode() ?: 0)
      result = result * 37 + (device_update?.hashCode() ?: 0)
      result = result * 37 + (device_result?.hashCode() ?: 0)
      result = result * 37 + (device_history?.hashCode() ?: 0)
      result = result * 37 + (device_cpe_result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so an empty message prints MergeEvent{}, and nested values use
    // their own toString.
    if (network_id != null) result += """network_id=$network_id"""
    if (device_original != null) result += """device_original=$device_original"""
    if (device_update != null) result += """device_update=$device_update"""
    if (device_result != null) result += """device_result=$device_result"""
    if (device_history != null) result += """device_history=$device_history"""
    if (device_cpe_result != null) result += """device_cpe_result=$device_cpe_result"""
    return result.joinToString(prefix = "MergeEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message with public fields. Every field is nullable and build runs
   * no checks, so any combination of set and unset fields is accepted.
   */
  class Builder : Message.Builder<MergeEvent, Builder>() {
    @JvmField
    var network_id: NetworkId? = null

    @JvmField
    var device_original: Device? = null

    @JvmField
    var device_update: Device? = null

    @JvmField
    var device_result: Device? = null

    @JvmField
    var device_history: DeviceHistory? = null

    @JvmField
    var device_cpe_result: WrapperDeviceCPE? = null

    /**
     * Carries into the new message any unknown bytes added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    override fun build(): MergeEvent = MergeEvent(
      network_id = network_id,
      device_original = device_original,
      device_update = device_update,
      device_result = device_result,
      device_history = device_history,
      device_cpe_result = device_cpe_result,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Stateless shared adapter. The same Device adapter serves tags 2, 3 and 4, so only the tag
     * number keeps those three values apart on the wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MergeEvent> = object : ProtoAdapter<MergeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MergeEvent::class, 
      "type.googleapis.com/com.avast.analytics.netid.MergeEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte. Each null field adds 0, and each present one adds its
      // tag, length prefix and body.
      override fun encodedSize(value: MergeEvent): Int {
        var size = value.unknownFields.size
        size += NetworkId.ADAPTER.encodedSizeWithTag(1, value.network_id)
        size += Device.ADAPTER.encodedSizeWithTag(2, value.device_original)
        size += Device.ADAPTER.encodedSizeWithTag(3, value.device_update)
        size += Device.ADAPTER.encodedSizeWithTag(4, value.device_result)
        size += DeviceHistory.ADAPTER.encodedSizeWithTag(5, value.device_history)
        size += WrapperDeviceCPE.ADAPTER.encodedSizeWithTag(6, value.device_cpe_result)
        return size
      }

      // Writes present fields in tag order 1 to 6 and skips nulls. It then appends the unknown
      // bytes unchanged, so fields this code doesn't know survive a round trip.
      override fun encode(writer: ProtoWriter, value: MergeEvent) {
        NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
        Device.ADAPTER.encodeWithTag(writer, 2, value.device_original)
        Device.ADAPTER.encodeWithTag(writer, 3, value.device_update)
        Device.ADAPTER.encodeWithTag(writer, 4, value.device_result)
        DeviceHistory.ADAPTER.encodeWithTag(writer, 5, value.device_history)
        WrapperDeviceCPE.ADAPTER.encodeWithTag(writer, 6, value.device_cpe_result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MergeEvent {
        var network_id: NetworkId? = null
        var device_original: Device? = null
        var device_update: Device? = null
        var device_result: Device? = null
        var device_history: DeviceHistory? = null
        var device_cpe_result: WrapperDeviceCPE? = null
        // Loops to the end of this message and returns skipped tags as bytes. If a tag appears
        // twice, the later value replaces the earlier one instead of merging with it, and tags
        // never seen leave their field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_id = NetworkId.ADAPTER.decode(reader)
            2 -> device_original = Device.ADAPTER.decode(reader)
            3 -> device_update = Device.ADAPTER.decode(reader)
            4 -> device_result = Device.ADAPTER.decode(reader)
            5 -> device_history = DeviceHistory.ADAPTER.decode(reader)
            6 -> device_cpe_result = WrapperDeviceCPE.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MergeEvent(
          network_id = network_id,
          device_original = device_original,
          device_update = device_update,
          device_result = device_result,
          device_history = device_history,
          device_cpe_result = device_cpe_result,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and nulls stay null. Unknown
      // bytes are always dropped, so a redacted message re-encodes only known fields.
      override fun redact(value: MergeEvent): MergeEvent = value.copy(
        network_id = value.network_id?.let<NetworkId, NetworkId>(NetworkId.ADAPTER::redact),
        device_original = value.device_original?.let<Device, Device>(Device.ADAPTER::redact),
        device_update = value.device_update?.let<Device, Device>(Device.ADAPTER::redact),
        device_result = value.device_result?.let<Device, Device>(Device.ADAPTER::redact),
        device_history = value.device_history?.let<DeviceHistory,
            DeviceHistory>(DeviceHistory.ADAPTER::redact),
        device_cpe_result = value.device_cpe_result?.let<WrapperDeviceCPE,
            WrapperDeviceCPE>(WrapperDeviceCPE.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
