/*
 * Holds one device identification result as an immutable proto2 message built on the Wire runtime,
 * and converts it to and from protobuf bytes. Instances are read-only: to change fields, take a
 * Builder from newBuilder, or use copy, which calls the constructor again. The companion ADAPTER
 * does all byte conversion, with encodedSize and encode walking tags 1 to 9 in the same order.
 * Bytes for tags this class does not know are kept as unknownFields and take part in equals,
 * hashCode and re-encoding. An enum value that cannot be mapped is saved the same way, so reading
 * and then writing a message does not lose it.
 */
package com.avast.analytics.deviceid

import com.avast.analytics.deviceid.OperatingSystem.Family
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class IdentificationResultV2(
  device_class: List<com.avast.analytics.deviceid.DeviceClassification.DeviceClass> = emptyList(),
  @field:JvmField @field:WireField(
    tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val vendor_normalised: String? = null,
  @field:JvmField @field:WireField(
    tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val model: String? = null,
  @field:JvmField @field:WireField(
    tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val os: String? = null, @field:JvmField @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.deviceid.OperatingSystem${'$'}Family#ADAPTER"
  ) val os_family: Family? = null, @field:JvmField @field:WireField(
    tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val device_name: String? = null, @field:JvmField @field:WireField(
    tag = 7, adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  ) val confidence: Float? = null, @field:JvmField @field:WireField(
    tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val firmware_version: String? = null, @field:JvmField @field:WireField(
    tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING"
  ) val analytics: String? = null, unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentificationResultV2, IdentificationResultV2.Builder>(ADAPTER, unknownFields) {
  @field:JvmField
  @field:WireField(
    tag = 1, adapter =
      "com.avast.analytics.deviceid.DeviceClassification${'$'}DeviceClass#ADAPTER", label =
      WireField.Label.REPEATED
  )
  /**
   * The constructor parameter is stored through immutableCopyOf, so a list the caller changes
   * later has no effect on this message. This matters in decode, which passes in a mutable list.
   */
  val device_class: List<DeviceClassification.DeviceClass> =
      immutableCopyOf("device_class", device_class)

  /**
   * Every known field and the unknown fields are carried over, so calling build() on the returned
   * builder with no changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.deviceClass = device_class
    it.vendorNormalised = vendor_normalised
    it.model = model
    it.os = os
    it.osFamily = os_family
    it.deviceName = device_name
    it.confidence = confidence
    it.firmwareVersion = firmware_version
    it.analytics = analytics
    it.addUnknownFields(unknownFields)
  }

  /**
   * Any argument left out keeps its current value. redact relies on this to replace only
   * unknownFields.
   */
  fun copy(device_class: List<DeviceClassification.DeviceClass> = this.device_class,
    vendor_normalised: String? = this.vendor_normalised, model: String? = this.model,
    os: String? = this.os, os_family: Family? = this.os_family,
    device_name: String? = this.device_name, confidence: Float? = this.confidence,
    firmware_version: String? = this.firmware_version, analytics: String? = this.analytics,
    unknownFields: ByteString = this.unknownFields): IdentificationResultV2 =
      IdentificationResultV2(device_class, vendor_normalised, model, os, os_family, device_name,
          confidence, firmware_version, analytics, unknownFields)

  /**
   * Unknown fields are compared along with the known ones, so two messages with the same known
   * values but different extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentificationResultV2) return false
    if (unknownFields != other.unknownFields) return false
    if (device_class != other.device_class) return false
    if (vendor_normalised != other.vendor_normalised) return false
    if (model != other.model) return false
    if (os != other.os) return false
    if (os_family != other.os_family) return false
    if (device_name != other.device_name) return false
    if (confidence != other.confidence) return false
    if (firmware_version != other.firmware_version) return false
    if (analytics != other.analytics) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, and 0 means "not yet computed". A
   * message whose hash really is 0 is therefore recomputed on every call. Caching is possible
   * because every field is read-only.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_class.hashCode()
      result = result * 37 + (vendor_normalised?.hashCode() ?: 0)
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (os_family?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      result = result * 37 + (confidence?.hashCode() ?: 0)
      result = result * 37 + (firmware_version?.hashCode() ?: 0)
      result = result * 37 + (analytics?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty device_class are left out, and string values go through sanitize. For
   * example, a message with only confidence = 0.5f prints IdentificationResultV2{confidence=0.5},
   * and an empty message prints IdentificationResultV2{}. Unknown fields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_class.isNotEmpty()) result += """device_class=$device_class"""
    if (vendor_normalised != null) result += """vendor_normalised=${sanitize(vendor_normalised)}"""
    if (model != null) result += """model=${sanitize(model)}"""
    if (os != null) result += """os=${sanitize(os)}"""
    if (os_family != null) result += """os_family=$os_family"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    if (confidence != null) result += """confidence=$confidence"""
    if (firmware_version != null) result += """firmware_version=${sanitize(firmware_version)}"""
    if (analytics != null) result += """analytics=${sanitize(analytics)}"""
    return result.joinToString(prefix = "IdentificationResultV2{", separator = ", ", postfix = "}")
  }

  /**
   * The fields are public and mutable with no checks, and unknown fields build up through
   * addUnknownFields. Nothing is validated until build().
   */
  class Builder : Message.Builder<IdentificationResultV2, Builder>() {
    @JvmField
    var deviceClass: List<DeviceClassification.DeviceClass> = emptyList()

    @JvmField
    var vendorNormalised: String? = null

    @JvmField
    var model: String? = null

    @JvmField
    var os: String? = null

    @JvmField
    var osFamily: Family? = null

    @JvmField
    var deviceName: String? = null

    @JvmField
    var confidence: Float? = null

    @JvmField
    var firmwareVersion: String? = null

    @JvmField
    var analytics: String? = null

    /**
     * The builder's list goes through the constructor, which copies it, so changing deviceClass
     * after build() does not affect the message already built.
     */
    override fun build(): IdentificationResultV2 = IdentificationResultV2(
        device_class = deviceClass,
        vendor_normalised = vendorNormalised,
        model = model,
        os = os,
        os_family = osFamily,
        device_name = deviceName,
        confidence = confidence,
        firmware_version = firmwareVersion,
        analytics = analytics,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter is registered as length-delimited proto2 under the type URL shown. Any code that
     * encodes, decodes or redacts this message goes through this single instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdentificationResultV2> = object : ProtoAdapter<IdentificationResultV2>(
        FieldEncoding.LENGTH_DELIMITED,
        IdentificationResultV2::class,
        "type.googleapis.com/com.avast.analytics.deviceid.IdentificationResultV2",
        Syntax.PROTO_2,
        null
    ) {
      // This must add up exactly the bytes that encode writes, field for field. A null field adds
      // 0 bytes, and each device_class element is counted as its own tagged entry.
      override fun encodedSize(`value`: IdentificationResultV2): Int {
        var size = value.unknownFields.size
        size += DeviceClassification.DeviceClass.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.device_class)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor_normalised)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
        size += Family.ADAPTER.encodedSizeWithTag(5, value.os_family)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.device_name)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.confidence)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.firmware_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.analytics)
        return size
      }

      // Null fields are skipped, and device_class is written as one tag-1 entry per element.
      // Unknown fields are written last, after the known tags, so a re-encoded message can order
      // its bytes differently from the input.
      override fun encode(writer: ProtoWriter, `value`: IdentificationResultV2) {
        DeviceClassification.DeviceClass.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.device_class)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor_normalised)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
        Family.ADAPTER.encodeWithTag(writer, 5, value.os_family)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.device_name)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.confidence)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.firmware_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.analytics)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts out null or empty, so a tag missing from the input stays null and is
      // not given a default. If a single-value tag appears more than once, the last value wins,
      // while device_class entries are added in the order they are read.
      override fun decode(reader: ProtoReader): IdentificationResultV2 {
        var device_class = mutableListOf<DeviceClassification.DeviceClass>()
        var vendor_normalised: String? = null
        var model: String? = null
        var os: String? = null
        var os_family: Family? = null
        var device_name: String? = null
        var confidence: Float? = null
        var firmware_version: String? = null
        var analytics: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a number does not match any DeviceClass constant, decoding carries on and the
            // raw number is saved as a tag-1 varint unknown field, so encode writes it back again.
            1 -> try {
              device_class.add(DeviceClassification.DeviceClass.ADAPTER.decode(reader))
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> vendor_normalised = ProtoAdapter.STRING.decode(reader)
            3 -> model = ProtoAdapter.STRING.decode(reader)
            4 -> os = ProtoAdapter.STRING.decode(reader)
            // os_family is handled the same way as tag 1: an unmatched number stays null here and
            // is saved as a tag-5 unknown varint.
            5 -> try {
              os_family = Family.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> device_name = ProtoAdapter.STRING.decode(reader)
            7 -> confidence = ProtoAdapter.FLOAT.decode(reader)
            8 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            9 -> analytics = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable device_class list is copied by the constructor, and the unknownFields
        // returned by forEachTag hold every skipped or unmatched tag.
        return IdentificationResultV2(
            device_class = device_class,
            vendor_normalised = vendor_normalised,
            model = model,
            os = os,
            os_family = os_family,
            device_name = device_name,
            confidence = confidence,
            firmware_version = firmware_version,
            analytics = analytics,
            unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped. No known field is marked as redacted, so all of them,
      // including device_name and analytics, stay in the returned copy.
      override fun redact(`value`: IdentificationResultV2): IdentificationResultV2 = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    /**
     * Setting this to a fixed 0 keeps the serialized form of the class stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
