/*
 * Holds a proto2 message about a gateway device. It has repeated MAC strings (tag 1), device class
 * and OS family enums (tags 2 and 6), vendor, model and device name strings (tags 3 to 5), and a
 * repeated KeyValue list under tag 42. The companion ADAPTER sizes, writes and reads these fields
 * in tag order. The constructor stores both lists through immutableCopyOf, and newBuilder, Builder
 * and copy are the ways to derive a changed instance. Bytes for unknown tags, and enum numbers the
 * decoder can't map, end up in unknownFields and are written back after the known fields.
 */
package com.avast.analytics.skyline

import com.avast.analytics.deviceid.DeviceClassification
import com.avast.analytics.deviceid.OperatingSystem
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

/**
 * The two list parameters are plain constructor parameters, not properties; the class body stores
 * them through immutableCopyOf. The scalar fields are stored as given and may be null.
 */
class NetworkClassificationGatewayCPE(
  mac_address_friendly: List<String> = emptyList(),
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.deviceid.DeviceClassification${'$'}DeviceClass#ADAPTER"
  )
  @JvmField
  public val device_class: DeviceClassification.DeviceClass? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val vendor: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val model_name: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val device_name: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.OperatingSystem${'$'}Family#ADAPTER"
  )
  @JvmField
  public val os_family: OperatingSystem.Family? = null,
  hns_kv_storage: List<KeyValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkClassificationGatewayCPE, NetworkClassificationGatewayCPE.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Each element is written as its own tag 1 entry, so an empty list writes nothing at all.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  /**
   * The stored list is a read-only list made by immutableCopyOf, so code holding the message can't
   * change its contents through this property.
   */
  @JvmField
  public val mac_address_friendly: List<String> = immutableCopyOf("mac_address_friendly",
      mac_address_friendly)

  /**
   * The wire number 42 is what matters for compatibility; the gap after tag 6 has no effect on
   * encoding.
   */
  @field:WireField(
      tag = 42,
      adapter = "com.avast.analytics.skyline.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  public val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

  /**
   * Builder fields use camelCase names while the message uses the proto's snake_case names, so
   * each one is mapped by hand. A new field must be added here and in Builder, build, copy,
   * equals, hashCode, toString and every adapter method.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    macAddressFriendly = this@NetworkClassificationGatewayCPE.mac_address_friendly
    deviceClass = this@NetworkClassificationGatewayCPE.device_class
    vendor = this@NetworkClassificationGatewayCPE.vendor
    modelName = this@NetworkClassificationGatewayCPE.model_name
    deviceName = this@NetworkClassificationGatewayCPE.device_name
    osFamily = this@NetworkClassificationGatewayCPE.os_family
    hnsKvStorage = this@NetworkClassificationGatewayCPE.hns_kv_storage
    addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkClassificationGatewayCPE) return false
    // Unknown bytes are compared before the fields, so messages that differ only in unread tags or
    // unmapped enum numbers are unequal.
    if (unknownFields != other.unknownFields) return false
    return mac_address_friendly == other.mac_address_friendly
        && device_class == other.device_class
        && vendor == other.vendor
        && model_name == other.model_name
        && device_name == other.device_name
        && os_family == other.os_family
        && hns_kv_storage == other.hns_kv_storage
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash is cached in the inherited hashCode field, with 0 meaning not computed. Null
      // scalars add 0, and list hashes depend on element order, so the same MACs in another order
      // give another hash.
      result = unknownFields.hashCode()
      result = result * 37 + mac_address_friendly.hashCode()
      result = result * 37 + device_class.hashCode()
      result = result * 37 + vendor.hashCode()
      result = result * 37 + model_name.hashCode()
      result = result * 37 + device_name.hashCode()
      result = result * 37 + os_family.hashCode()
      result = result * 37 + hns_kv_storage.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null scalars are left out. Strings go through sanitize, while enums and
    // KeyValue entries print with their own toString.
    if (mac_address_friendly.isNotEmpty())
        result += """mac_address_friendly=${sanitize(mac_address_friendly)}"""
    if (device_class != null) result += """device_class=$device_class"""
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (model_name != null) result += """model_name=${sanitize(model_name)}"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    if (os_family != null) result += """os_family=$os_family"""
    if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
    return result.joinToString(prefix = "NetworkClassificationGatewayCPE{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    mac_address_friendly: List<String> = this.mac_address_friendly,
    device_class: DeviceClassification.DeviceClass? = this.device_class,
    vendor: String? = this.vendor,
    model_name: String? = this.model_name,
    device_name: String? = this.device_name,
    os_family: OperatingSystem.Family? = this.os_family,
    hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
    unknownFields: ByteString = this.unknownFields
  ): NetworkClassificationGatewayCPE =
      NetworkClassificationGatewayCPE(mac_address_friendly, device_class, vendor, model_name,
      device_name, os_family, hns_kv_storage, unknownFields)

  public class Builder : Message.Builder<NetworkClassificationGatewayCPE, Builder>() {
    @JvmField
    public var macAddressFriendly: List<String> = emptyList()

    @JvmField
    public var deviceClass: DeviceClassification.DeviceClass? = null

    @JvmField
    public var vendor: String? = null

    @JvmField
    public var modelName: String? = null

    @JvmField
    public var deviceName: String? = null

    @JvmField
    public var osFamily: OperatingSystem.Family? = null

    @JvmField
    public var hnsKvStorage: List<KeyValue> = emptyList()

    // The builder's lists go through the constructor's immutableCopyOf, so the built message gets
    // its own read-only lists.
    public override fun build(): NetworkClassificationGatewayCPE =
        NetworkClassificationGatewayCPE(macAddressFriendly, deviceClass, vendor, modelName,
        deviceName, osFamily, hnsKvStorage, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkClassificationGatewayCPE> =
        object : ProtoAdapter<NetworkClassificationGatewayCPE>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkClassificationGatewayCPE::class, 
      "type.googleapis.com/com.avast.analytics.skyline.NetworkClassificationGatewayCPE", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the byte count encode writes. For example, vendor "ab" costs 4 bytes: one
      // key byte (tag 3 and length-delimited type give 26), one length byte and two data bytes.
      public override fun encodedSize(value: NetworkClassificationGatewayCPE): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
            value.mac_address_friendly)
        size += DeviceClassification.DeviceClass.ADAPTER.encodedSizeWithTag(2, value.device_class)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.model_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_name)
        size += OperatingSystem.Family.ADAPTER.encodedSizeWithTag(6, value.os_family)
        // Each tag 42 entry needs a two-byte key, because 42 shifted left by three plus wire type
        // 2 gives 338, above the one-byte limit of 127.
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(42, value.hns_kv_storage)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NetworkClassificationGatewayCPE) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mac_address_friendly)
        DeviceClassification.DeviceClass.ADAPTER.encodeWithTag(writer, 2, value.device_class)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_name)
        OperatingSystem.Family.ADAPTER.encodeWithTag(writer, 6, value.os_family)
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 42, value.hns_kv_storage)
        // Unknown fields always go last, so an unmapped enum read from the middle of the input is
        // written after tag 42 on re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NetworkClassificationGatewayCPE {
        // Lists start empty and grow by one element per matching tag. Scalars stay null until
        // their tag is seen, and a repeated scalar tag keeps its last value.
        val mac_address_friendly = mutableListOf<String>()
        var device_class: DeviceClassification.DeviceClass? = null
        var vendor: String? = null
        var model_name: String? = null
        var device_name: String? = null
        var os_family: OperatingSystem.Family? = null
        val hns_kv_storage = mutableListOf<KeyValue>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> mac_address_friendly.add(ProtoAdapter.STRING.decode(reader))
            // Unknown enum values are kept as unknown fields; the previous value stays.
            2 -> try {
              device_class = DeviceClassification.DeviceClass.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the unmapped number. For example, an unmapped 99 on tag 2 leaves
              // device_class null (if nothing earlier set it) and is stored as tag 2 with varint
              // 99, so encode writes it back unchanged.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> vendor = ProtoAdapter.STRING.decode(reader)
            4 -> model_name = ProtoAdapter.STRING.decode(reader)
            5 -> device_name = ProtoAdapter.STRING.decode(reader)
            6 -> try {
              os_family = OperatingSystem.Family.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Same handling as tag 2: an unmapped OS family number is kept as a varint under tag
              // 6 instead of failing the whole decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 42 entry is a whole embedded KeyValue, read by its own adapter and appended
            // in arrival order.
            42 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return NetworkClassificationGatewayCPE(
          mac_address_friendly = mac_address_friendly,
          device_class = device_class,
          vendor = vendor,
          model_name = model_name,
          device_name = device_name,
          os_family = os_family,
          hns_kv_storage = hns_kv_storage,
          unknownFields = unknownFields
        )
      }

      // Each KeyValue passes through its own adapter's redact. The MAC strings, names, vendor and
      // enums carry no redaction mark here and are kept as they are, while unknown bytes are
      // dropped.
      public override fun redact(value: NetworkClassificationGatewayCPE):
          NetworkClassificationGatewayCPE = value.copy(
        hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
