/*
 * Defines two protobuf-2 messages for device identification on the Wire runtime: Device and its
 * nested DeviceCPE. Each message is an immutable value, and its companion ADAPTER converts it to
 * and from bytes. encodedSize and encode walk the fields with their tag numbers, while decode
 * reads tags in any order into local variables and then calls the constructor. Tags an adapter
 * does not recognise are kept as raw unknownFields bytes and written out again on encode, so a
 * decode and encode round trip keeps them. DeviceCPE also has a mutable Builder, obtained from
 * newBuilder and finished with build.
 */
package com.avast.analytics.netid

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
 * Device declares its fields in a different order from their tags (7, 8, 2, 15, 5). Only the tag
 * identifies a field on the wire, so renumbering a tag breaks compatibility with bytes already
 * written. Every field is nullable, and null means the field is absent.
 */
class Device(
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val model_name: String? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_name: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
  )
  @JvmField
  val device_class: DeviceClassification? = null,
  @field:WireField(
      tag = 15,
      adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem#ADAPTER"
  )
  @JvmField
  val os: OperatingSystem? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
  )
  @JvmField
  val vendor: Vendor? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {

  /**
   * DeviceCPE describes a device with plain strings for name, vendor, model, OS and network, plus
   * a classification of the same type Device uses. Its tags run 1 to 6 in declaration order.
   */
  class DeviceCPE(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model_name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceCPE, DeviceCPE.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
     * unchanged builder gives an object equal to this one.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_name = device_name
      builder.vendor = vendor
      builder.model_name = model_name
      builder.os = os
      builder.device_class = device_class
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceCPE) return false
      // Unknown fields count toward equality, so two messages with identical known fields but
      // different unrecognised bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (device_name != other.device_name) return false
      if (vendor != other.vendor) return false
      if (model_name != other.model_name) return false
      if (os != other.os) return false
      if (device_class != other.device_class) return false
      if (network_name != other.network_name) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
      // message whose real hash is 0 is simply recomputed on each call, with the same result.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each field folds in as result * 37 + fieldHash, with null counting as 0. For example, if
        // the unknown-fields hash is 0 and only device_name is set with hash 5, the final value is
        // 5 * 37^5 = 346719785.
        result = result * 37 + (device_name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model_name?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-null fields are listed, and strings pass through sanitize before being embedded.
      // A message with every field null prints as DeviceCPE{}.
      if (device_name != null) result += """device_name=${sanitize(device_name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model_name != null) result += """model_name=${sanitize(model_name)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      // device_class is printed with its own toString and is not sanitized.
      if (device_class != null) result += """device_class=$device_class"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DeviceCPE{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are not passed keep this object's values, including its unknown fields; the
     * receiver itself is never changed.
     */
    fun copy(
      device_name: String? = this.device_name,
      vendor: String? = this.vendor,
      model_name: String? = this.model_name,
      os: String? = this.os,
      device_class: DeviceClassification? = this.device_class,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DeviceCPE = DeviceCPE(device_name, vendor, model_name, os, device_class, network_name,
        unknownFields)

    /**
     * Every field starts as null, so a builder that is never touched builds an empty message.
     */
    class Builder : Message.Builder<DeviceCPE, Builder>() {
      @JvmField
      var device_name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model_name: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var device_class: DeviceClassification? = null

      @JvmField
      var network_name: String? = null

      // buildUnknownFields returns the bytes added through addUnknownFields, which is how unknown
      // data survives newBuilder().build().
      override fun build(): DeviceCPE = DeviceCPE(
        device_name = device_name,
        vendor = vendor,
        model_name = model_name,
        os = os,
        device_class = device_class,
        network_name = network_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * The Message superclass constructor receives this adapter, so encoding, decoding and
       * redaction of any DeviceCPE go through it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceCPE> = object : ProtoAdapter<DeviceCPE>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeviceCPE::class, 
        "type.googleapis.com/com.avast.analytics.netid.Device.DeviceCPE", 
        Syntax.PROTO_2, 
        null
      ) {
        // This total must match byte for byte what encode writes, because a length-delimited
        // message's size prefix is derived from it. Null fields add nothing, since
        // encodedSizeWithTag skips them.
        override fun encodedSize(value: DeviceCPE): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += DeviceClassification.ADAPTER.encodedSizeWithTag(5, value.device_class)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        // Fields are written in tag order. The stored unknown bytes already carry their own tags
        // and are appended last.
        override fun encode(writer: ProtoWriter, value: DeviceCPE) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          DeviceClassification.ADAPTER.encodeWithTag(writer, 5, value.device_class)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceCPE {
          var device_name: String? = null
          var vendor: String? = null
          var model_name: String? = null
          var os: String? = null
          var device_class: DeviceClassification? = null
          var network_name: String? = null
          // forEachTag reads tags until the message ends and returns the bytes gathered by
          // readUnknownField. A tag that appears twice overwrites the earlier value, so the last
          // occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model_name = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              5 -> device_class = DeviceClassification.ADAPTER.decode(reader)
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceCPE(
            device_name = device_name,
            vendor = vendor,
            model_name = model_name,
            os = os,
            device_class = device_class,
            network_name = network_name,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes, whose contents can't be inspected, and passes device_class
        // through its own adapter's redact. The string fields are kept unchanged.
        override fun redact(value: DeviceCPE): DeviceCPE = value.copy(
          device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serial version for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
      FieldEncoding.LENGTH_DELIMITED, 
      Device::class, 
      "type.googleapis.com/com.avast.analytics.netid.Device", 
      Syntax.PROTO_2, 
      null
    ) {
      // This sum uses the same five fields and tags as encode below, so the two must be changed
      // together.
      override fun encodedSize(value: Device): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_name)
        size += DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class)
        size += OperatingSystem.ADAPTER.encodedSizeWithTag(15, value.os)
        size += Vendor.ADAPTER.encodedSizeWithTag(5, value.vendor)
        return size
      }

      // Fields go out in declaration order (7, 8, 2, 15, 5) rather than tag order. Readers match
      // by tag, so the bytes still decode correctly.
      override fun encode(writer: ProtoWriter, value: Device) {
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.model_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_name)
        DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
        OperatingSystem.ADAPTER.encodeWithTag(writer, 15, value.os)
        Vendor.ADAPTER.encodeWithTag(writer, 5, value.vendor)
        // Unknown fields captured during decode are re-emitted unchanged after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Device {
        var model_name: String? = null
        var device_name: String? = null
        var device_class: DeviceClassification? = null
        var os: OperatingSystem? = null
        var vendor: Vendor? = null
        // Any tag outside 2, 5, 7, 8 and 15 is handed to readUnknownField and kept, not discarded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            7 -> model_name = ProtoAdapter.STRING.decode(reader)
            8 -> device_name = ProtoAdapter.STRING.decode(reader)
            // device_class, os and vendor are nested values, so each is decoded through its own
            // type's adapter.
            2 -> device_class = DeviceClassification.ADAPTER.decode(reader)
            15 -> os = OperatingSystem.ADAPTER.decode(reader)
            5 -> vendor = Vendor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Device(
          model_name = model_name,
          device_name = device_name,
          device_class = device_class,
          os = os,
          vendor = vendor,
          unknownFields = unknownFields
        )
      }

      // Keeps model_name, device_name, device_class, os and vendor exactly as they are and clears
      // only the unknown bytes.
      override fun redact(value: Device): Device = value.copy(
        device_class = value.device_class,
        os = value.os,
        vendor = value.vendor,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of Device.
     */
    private const val serialVersionUID: Long = 0L
  }
}
