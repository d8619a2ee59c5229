/*
 * Defines a proto2 message holding a device's class, operating system family and three optional
 * strings, together with a Wire Builder for mutable construction and a ProtoAdapter that sizes,
 * writes, reads and redacts it. Data enters through the constructor, the Builder or
 * ADAPTER.decode, and leaves through ADAPTER.encode, which writes tags 1 to 5 in order followed by
 * any unknown fields kept from decoding. Every field is nullable, and a null field is left out of
 * the encoding, the toString output and the hash. equals, hashCode and copy all include
 * unknownFields, so two messages with the same known fields but different preserved bytes are
 * unequal.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Details about a device: its class, operating system family, vendor, model and name.
 */
public class DeviceDetails(
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.DeviceClassUI#ADAPTER"
  )
  @JvmField
  public val device_class: DeviceClassUI? = null,
  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.skyline.OperatingSystemFamily#ADAPTER"
  )
  @JvmField
  public val os_family: OperatingSystemFamily? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val vendor: String? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val model_name: String? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val device_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceDetails, DeviceDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes into a fresh Builder, so calling build() on
   * an untouched builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_class = device_class
    builder.os_family = os_family
    builder.vendor = vendor
    builder.model_name = model_name
    builder.device_name = device_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first, then each field by value: enums compare by identity, strings by
   * content, and null equals only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (device_class != other.device_class) return false
    if (os_family != other.os_family) return false
    if (vendor != other.vendor) return false
    if (model_name != other.model_name) return false
    if (device_name != other.device_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 recomputes it on each call and gets the same value, because the
    // fields are immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0; for
      // example, with unknownFields hash h and only vendor set with hash v, the result is (h*37^3
      // + v)*37^2, wrapping on Int overflow.
      result = result * 37 + (device_class?.hashCode() ?: 0)
      result = result * 37 + (os_family?.hashCode() ?: 0)
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (model_name?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed; string values pass through Internal.sanitize while enums
    // print with their own toString, so an empty message prints as DeviceDetails{}.
    val result = mutableListOf<String>()
    if (device_class != null) result += """device_class=$device_class"""
    if (os_family != null) result += """os_family=$os_family"""
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (model_name != null) result += """model_name=${sanitize(model_name)}"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    return result.joinToString(prefix = "DeviceDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so naming a single field gives an otherwise
   * identical message, including unknownFields.
   */
  public fun copy(
    device_class: DeviceClassUI? = this.device_class,
    os_family: OperatingSystemFamily? = this.os_family,
    vendor: String? = this.vendor,
    model_name: String? = this.model_name,
    device_name: String? = this.device_name,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceDetails = DeviceDetails(device_class, os_family, vendor, model_name, device_name,
      unknownFields)

  /**
   * Mutable counterpart whose public fields start null; unknown fields added through newBuilder
   * are carried into build().
   */
  public class Builder : Message.Builder<DeviceDetails, Builder>() {
    @JvmField
    public var device_class: DeviceClassUI? = null

    @JvmField
    public var os_family: OperatingSystemFamily? = null

    @JvmField
    public var vendor: String? = null

    @JvmField
    public var model_name: String? = null

    @JvmField
    public var device_name: String? = null

    public override fun build(): DeviceDetails = DeviceDetails(
      device_class = device_class,
      os_family = os_family,
      vendor = vendor,
      model_name = model_name,
      device_name = device_name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceDetails> = object : ProtoAdapter<DeviceDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDetails::class, 
      "type.googleapis.com/com.avast.analytics.skyline.DeviceDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the preserved unknown bytes and each tagged field; encodedSizeWithTag counts 0 for a
      // null value, so absent fields add nothing.
      public override fun encodedSize(`value`: DeviceDetails): Int {
        var size = value.unknownFields.size
        size += DeviceClassUI.ADAPTER.encodedSizeWithTag(1, value.device_class)
        size += OperatingSystemFamily.ADAPTER.encodedSizeWithTag(2, value.os_family)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.model_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_name)
        return size
      }

      // Writes known fields in tag order and appends the unknown bytes last, so a decode followed
      // by an encode keeps unrecognised data, but places it after the known fields rather than at
      // its original position.
      public override fun encode(writer: ProtoWriter, `value`: DeviceDetails): Unit {
        DeviceClassUI.ADAPTER.encodeWithTag(writer, 1, value.device_class)
        OperatingSystemFamily.ADAPTER.encodeWithTag(writer, 2, value.os_family)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeviceDetails {
        var device_class: DeviceClassUI? = null
        var os_family: OperatingSystemFamily? = null
        var vendor: String? = null
        var model_name: String? = null
        var device_name: String? = null
        // forEachTag walks every tag in the input and returns the bytes collected for unknown
        // tags; a repeated tag overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not dropped: it is stored as a varint
            // unknown field under the same tag and device_class stays null, so re-encoding
            // reproduces the number.
            1 -> try {
              device_class = DeviceClassUI.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 1: an unrecognised os_family number survives in unknownFields
            // instead of failing the decode.
            2 -> try {
              os_family = OperatingSystemFamily.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> vendor = ProtoAdapter.STRING.decode(reader)
            4 -> model_name = ProtoAdapter.STRING.decode(reader)
            5 -> device_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDetails(
          device_class = device_class,
          os_family = os_family,
          vendor = vendor,
          model_name = model_name,
          device_name = device_name,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and discards only the unknown bytes.
      public override fun redact(`value`: DeviceDetails): DeviceDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
