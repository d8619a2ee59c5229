/*
 * Holds one gateway record for a network as an immutable proto2 message whose eight optional
 * fields are all nullable, with null meaning absent. The companion ADAPTER turns instances into
 * bytes and back: encodedSize and encode walk tags 1 to 8 in order and then append unknownFields,
 * while decode fills local variables tag by tag and builds the instance at the end. Builder and
 * newBuilder let callers change a message by copying it into mutable fields and calling build, and
 * copy does the same in one call. Tags the class does not define are carried in unknownFields, so
 * they survive a decode-then-encode round trip.
 */
package com.avast.analytics.netid

import com.avast.analytics.skyline.ClientIdentification
import com.avast.analytics.skyline.Network
import com.avast.analytics.skyline.NetworkId
import com.avast.analytics.skyline.ScanProperties
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tag in each WireField annotation is the same number ADAPTER uses when it writes and reads
 * that field, so a tag must be changed in both places together.
 */
class GatewayUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER",
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER",
  )
  @JvmField
  val last_scanning_device: ClientIdentification? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val last_scan_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.NetworkCharacteristics#ADAPTER",
  )
  @JvmField
  val network_characteristics: NetworkCharacteristics? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.skyline.Network${'$'}NetworkCategory#ADAPTER",
  )
  @JvmField
  val network_category: Network.NetworkCategory? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceCPE#ADAPTER",
  )
  @JvmField
  val gateway_device: Device.DeviceCPE? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.netid.MinimalNetworkCompatibility#ADAPTER",
  )
  @JvmField
  val minimal_network_compatibility: MinimalNetworkCompatibility? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.skyline.ScanProperties#ADAPTER",
  )
  @JvmField
  val scan_properties: ScanProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GatewayUpdate, GatewayUpdate.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the stored unknownFields into a fresh Builder, so build() on an
  // untouched builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_id = network_id
    builder.last_scanning_device = last_scanning_device
    builder.last_scan_id = last_scan_id
    builder.network_characteristics = network_characteristics
    builder.network_category = network_category
    builder.gateway_device = gateway_device
    builder.minimal_network_compatibility = minimal_network_compatibility
    builder.scan_properties = scan_properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when their unknownFields bytes match as well as all eight fields,
  // so a message that carried an unrecognised tag differs from one that did not, even if every
  // named field is the same.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GatewayUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (network_id != other.network_id) return false
    if (last_scanning_device != other.last_scanning_device) return false
    if (last_scan_id != other.last_scan_id) return false
    if (network_characteristics != other.network_characteristics) return false
    if (network_category != other.network_category) return false
    if (gateway_device != other.gateway_device) return false
    if (minimal_network_compatibility != other.minimal_network_compatibility) return false
    if (scan_properties != other.scan_properties) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not computed yet, so a
  // message whose combined value happens to be 0 recomputes on every call. The formula folds
  // unknownFields first and then each field in tag order as result*37 + fieldHash, with absent
  // fields adding 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (last_scanning_device?.hashCode() ?: 0)
      result = result * 37 + (last_scan_id?.hashCode() ?: 0)
      result = result * 37 + (network_characteristics?.hashCode() ?: 0)
      result = result * 37 + (network_category?.hashCode() ?: 0)
      result = result * 37 + (gateway_device?.hashCode() ?: 0)
      result = result * 37 + (minimal_network_compatibility?.hashCode() ?: 0)
      result = result * 37 + (scan_properties?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields in tag order: a message with just network_category set prints
  // as GatewayUpdate{network_category=...} and an empty one as GatewayUpdate{}. The unknownFields
  // are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_id != null) result += """network_id=$network_id"""
    if (last_scanning_device != null) result += """last_scanning_device=$last_scanning_device"""
    // The string field goes through sanitize before being joined, unlike the nested messages,
    // which rely on their own toString.
    if (last_scan_id != null) result += """last_scan_id=${sanitize(last_scan_id)}"""
    if (network_characteristics != null) result += """network_characteristics=$network_characteristics"""
    if (network_category != null) result += """network_category=$network_category"""
    if (gateway_device != null) result += """gateway_device=$gateway_device"""
    if (minimal_network_compatibility != null) result += """minimal_network_compatibility=$minimal_network_compatibility"""
    if (scan_properties != null) result += """scan_properties=$scan_properties"""
    return result.joinToString(prefix = "GatewayUpdate{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to this message's current value, so copy(last_scan_id = null) keeps the
  // other seven fields and the unknownFields and only drops the scan id.
  fun copy(
    network_id: NetworkId? = this.network_id,
    last_scanning_device: ClientIdentification? = this.last_scanning_device,
    last_scan_id: String? = this.last_scan_id,
    network_characteristics: NetworkCharacteristics? = this.network_characteristics,
    network_category: Network.NetworkCategory? = this.network_category,
    gateway_device: Device.DeviceCPE? = this.gateway_device,
    minimal_network_compatibility: MinimalNetworkCompatibility? = this.minimal_network_compatibility,
    scan_properties: ScanProperties? = this.scan_properties,
    unknownFields: ByteString = this.unknownFields,
  ): GatewayUpdate = GatewayUpdate(network_id, last_scanning_device, last_scan_id, network_characteristics,
      network_category, gateway_device, minimal_network_compatibility, scan_properties, unknownFields)

  // Mutable counterpart used by newBuilder and by callers that set fields one at a time; every
  // field starts null, matching the message defaults.
  class Builder : Message.Builder<GatewayUpdate, Builder>() {
    @JvmField
    var network_id: NetworkId? = null

    @JvmField
    var last_scanning_device: ClientIdentification? = null

    @JvmField
    var last_scan_id: String? = null

    @JvmField
    var network_characteristics: NetworkCharacteristics? = null

    @JvmField
    var network_category: Network.NetworkCategory? = null

    @JvmField
    var gateway_device: Device.DeviceCPE? = null

    @JvmField
    var minimal_network_compatibility: MinimalNetworkCompatibility? = null

    @JvmField
    var scan_properties: ScanProperties? = null

    // Unknown fields added to the builder, for example by newBuilder, are passed on through
    // buildUnknownFields.
    override fun build(): GatewayUpdate = GatewayUpdate(
      network_id = network_id,
      last_scanning_device = last_scanning_device,
      last_scan_id = last_scan_id,
      network_characteristics = network_characteristics,
      network_category = network_category,
      gateway_device = gateway_device,
      minimal_network_compatibility = minimal_network_compatibility,
      scan_properties = scan_properties,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Declares length-delimited encoding, proto2 syntax and the type URL that identifies this
     * message; the constructor also hands this adapter to the Message base.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GatewayUpdate> = object : ProtoAdapter<GatewayUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      GatewayUpdate::class, 
      "type.googleapis.com/com.avast.analytics.netid.GatewayUpdate", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes. Each encodedSizeWithTag adds 0 for a null
      // field; otherwise it adds the tag, the length prefix and the payload. For example,
      // last_scan_id = "abc" adds 1 tag byte, 1 length byte and 3 data bytes, which is 5 in all.
      override fun encodedSize(value: GatewayUpdate): Int {
        var size = value.unknownFields.size
        size += NetworkId.ADAPTER.encodedSizeWithTag(1,
            value.network_id)
        size += ClientIdentification.ADAPTER.encodedSizeWithTag(2,
            value.last_scanning_device)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_scan_id)
        size += NetworkCharacteristics.ADAPTER.encodedSizeWithTag(4,
            value.network_characteristics)
        size += Network.NetworkCategory.ADAPTER.encodedSizeWithTag(5,
            value.network_category)
        size += Device.DeviceCPE.ADAPTER.encodedSizeWithTag(6,
            value.gateway_device)
        size += MinimalNetworkCompatibility.ADAPTER.encodedSizeWithTag(7,
            value.minimal_network_compatibility)
        size += ScanProperties.ADAPTER.encodedSizeWithTag(8, value.scan_properties)
        return size
      }

      // Writes fields in ascending tag order; null fields produce no bytes.
      override fun encode(writer: ProtoWriter, value: GatewayUpdate) {
        NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
        ClientIdentification.ADAPTER.encodeWithTag(writer, 2, value.last_scanning_device)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_scan_id)
        NetworkCharacteristics.ADAPTER.encodeWithTag(writer, 4, value.network_characteristics)
        Network.NetworkCategory.ADAPTER.encodeWithTag(writer, 5, value.network_category)
        Device.DeviceCPE.ADAPTER.encodeWithTag(writer, 6, value.gateway_device)
        MinimalNetworkCompatibility.ADAPTER.encodeWithTag(writer, 7, value.minimal_network_compatibility)
        ScanProperties.ADAPTER.encodeWithTag(writer, 8, value.scan_properties)
        // Unknown fields kept from decoding go after all known fields, so a round trip keeps their
        // bytes but may move them behind the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so a tag missing from the input leaves that field absent; if a
      // tag appears more than once, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): GatewayUpdate {
        var network_id: NetworkId? = null
        var last_scanning_device: ClientIdentification? = null
        var last_scan_id: String? = null
        var network_characteristics: NetworkCharacteristics? = null
        var network_category: Network.NetworkCategory? = null
        var gateway_device: Device.DeviceCPE? = null
        var minimal_network_compatibility: MinimalNetworkCompatibility? = null
        var scan_properties: ScanProperties? = null
        // forEachTag reads the input tag by tag and returns the bytes collected by
        // readUnknownField and addUnknownField as the unknownFields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_id = NetworkId.ADAPTER.decode(reader)
            2 -> last_scanning_device = ClientIdentification.ADAPTER.decode(reader)
            3 -> last_scan_id = ProtoAdapter.STRING.decode(reader)
            4 -> network_characteristics = NetworkCharacteristics.ADAPTER.decode(reader)
            // An enum number that Network.NetworkCategory does not define makes decode throw;
            // catching the exception keeps the rest of the message decodable.
            5 -> try {
              network_category = Network.NetworkCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint unknown field under tag 5, so
              // network_category stays null but the value is written back out on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> gateway_device = Device.DeviceCPE.ADAPTER.decode(reader)
            7 -> minimal_network_compatibility = MinimalNetworkCompatibility.ADAPTER.decode(reader)
            8 -> scan_properties = ScanProperties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The instance is built only after the whole input has been read.
        return GatewayUpdate(
          network_id = network_id,
          last_scanning_device = last_scanning_device,
          last_scan_id = last_scan_id,
          network_characteristics = network_characteristics,
          network_category = network_category,
          gateway_device = gateway_device,
          minimal_network_compatibility = minimal_network_compatibility,
          scan_properties = scan_properties,
          unknownFields = unknownFields
        )
      }

      // Replaces every nested message with its own redacted form and drops unknownFields;
      // last_scan_id and network_category are kept unchanged because they are not messages.
      override fun redact(value: GatewayUpdate): GatewayUpdate = value.copy(
        network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
        last_scanning_device = value.last_scanning_device?.let(ClientIdentification.ADAPTER::redact),
        network_characteristics = value.network_characteristics?.let(NetworkCharacteristics.ADAPTER::redact),
        gateway_device = value.gateway_device?.let(Device.DeviceCPE.ADAPTER::redact),
        minimal_network_compatibility = value.minimal_network_compatibility?.let(MinimalNetworkCompatibility.ADAPTER::redact),
        scan_properties = value.scan_properties?.let(ScanProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
