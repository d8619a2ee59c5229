/*
 * Defines Wire protobuf messages (proto2) for a device: an outer Device holding an optional
 * classification, vendor and operating system, and two nested messages that carry name, vendor,
 * model, OS and network-name strings. Each message is immutable and is changed through copy() or
 * through newBuilder() followed by Builder.build(). Bytes pass through each companion ADAPTER,
 * whose encodedSize, encode and decode must all agree on the same tag set. Tags the decoder does
 * not recognise are kept as unknownFields and written back after the known fields, so a decode
 * followed by an encode preserves them, while redact drops them.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and stays null when its tag is absent on the wire; tags 2, 5 and 15 are
 * fixed by the schema and must not be renumbered. The adapter strings name each nested type's
 * ADAPTER by its binary class name, and the ${'$'} escape inserts the literal dollar sign that
 * separates a nested class from its outer class.
 */
class Device(
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
  )
  @JvmField
  val device_class: DeviceClassification? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
  )
  @JvmField
  val vendor: Vendor? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem#ADAPTER"
  )
  @JvmField
  val os: OperatingSystem? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  /**
   * Holds six optional fields under tags 1 to 6; tag 5 is a DeviceClassification decoded by that
   * type's own adapter, and all the other fields are strings.
   */
  class DeviceUserParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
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
    val model: String? = null,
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
  ) : Message<DeviceUserParams, DeviceUserParams.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown bytes, so calling build() on an untouched
     * builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.vendor = vendor
      builder.model = model
      builder.os = os
      builder.device_class = device_class
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Each parameter defaults to the current value, so callers name only the fields they want to
     * change; redact uses this to replace just unknownFields.
     */
    fun copy(
      name: String? = this.name,
      vendor: String? = this.vendor,
      model: String? = this.model,
      os: String? = this.os,
      device_class: DeviceClassification? = this.device_class,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DeviceUserParams =
        DeviceUserParams(name, vendor, model, os, device_class, network_name, unknownFields)

    /**
     * unknownFields is compared like any other field, so two messages with identical known fields
     * but different retained unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceUserParams) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (vendor != other.vendor) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (device_class != other.device_class) return false
      if (network_name != other.network_name) return false
      return true
    }

    /**
     * The hash starts from the unknownFields hash and folds in each field with multiplier 37,
     * where a null field adds 0. The result is stored in the base class field. If a message's real
     * hash comes out as 0, it is recomputed on every call, but it is still correct.
     */
    public override fun hashCode(): Int {
      // A cached value of 0 means the hash has not been computed yet
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null fields are listed, and string values pass through sanitize. For example, name
     * "a" and os "b" with everything else null gives DeviceUserParams{name=a, os=b}, and with no
     * fields set the result is DeviceUserParams{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (device_class != null) result += """device_class=$device_class"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DeviceUserParams{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DeviceUserParams, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var device_class: DeviceClassification? = null

      @JvmField
      var network_name: String? = null

      /**
       * buildUnknownFields returns whatever addUnknownFields gathered, so unknown bytes copied by
       * newBuilder survive into the new message.
       */
      override fun build(): DeviceUserParams = DeviceUserParams(
          name = name,
          vendor = vendor,
          model = model,
          os = os,
          device_class = device_class,
          network_name = network_name,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * LENGTH_DELIMITED is used because an embedded message is written as a length prefix
       * followed by its bytes. The type URL is the name used when the message is packed into a
       * google.protobuf.Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceUserParams> = object : ProtoAdapter<DeviceUserParams>(
          FieldEncoding.LENGTH_DELIMITED,
          DeviceUserParams::class,
          "type.googleapis.com/com.avast.analytics.netid.Device.DeviceUserParams",
          Syntax.PROTO_2,
          null
      ) {
        // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing. Example:
        // name "ab" takes one key byte (tag 1, wire type 2), one length byte and two payload
        // bytes, for 4 bytes in total.
        override fun encodedSize(value: DeviceUserParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += DeviceClassification.ADAPTER.encodedSizeWithTag(5, value.device_class)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        // Known fields are written in ascending tag order, followed by the raw unknown bytes. The
        // total must equal encodedSize, because a parent message writes that size as this
        // message's length prefix.
        override fun encode(writer: ProtoWriter, value: DeviceUserParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          DeviceClassification.ADAPTER.encodeWithTag(writer, 5, value.device_class)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        // All locals start as null, and forEachTag reads until the end of this message's bytes,
        // returning the unknown fields it collected. If a tag appears twice, the later value
        // overwrites the earlier one, so the last occurrence wins.
        override fun decode(reader: ProtoReader): DeviceUserParams {
          var name: String? = null
          var vendor: String? = null
          var model: String? = null
          var os: String? = null
          var device_class: DeviceClassification? = null
          var network_name: String? = null
          // Any tag outside 1 to 6 goes to readUnknownField, which both skips its payload and
          // records it, so a newer schema's fields reach the unknownFields value returned here.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              5 -> device_class = DeviceClassification.ADAPTER.decode(reader)
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceUserParams(
              name = name,
              vendor = vendor,
              model = model,
              os = os,
              device_class = device_class,
              network_name = network_name,
              unknownFields = unknownFields
          )
        }

        // The string fields are kept unchanged, the nested device_class is redacted by its own
        // adapter (a null stays null), and unknownFields are cleared.
        override fun redact(value: DeviceUserParams): DeviceUserParams = value.copy(
            device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version of this class to a fixed value.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same layout as DeviceUserParams but without tag 5. When a DisplayParams decoder meets tag 5,
   * the field lands in unknownFields and is re-emitted unchanged on encode.
   */
  class DisplayParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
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
    val model: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DisplayParams, DisplayParams.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all five fields and the unknown bytes, so an unchanged builder rebuilds an equal
     * message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.vendor = vendor
      builder.model = model
      builder.os = os
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      name: String? = this.name,
      vendor: String? = this.vendor,
      model: String? = this.model,
      os: String? = this.os,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DisplayParams = DisplayParams(name, vendor, model, os, network_name, unknownFields)

    /**
     * The retained unknown bytes take part in equality, just as in DeviceUserParams.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisplayParams) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (vendor != other.vendor) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (network_name != other.network_name) return false
      return true
    }

    /**
     * Uses the same 37-multiplier fold over five fields, seeded from the unknownFields hash, and
     * caches the result in the base class.
     */
    public override fun hashCode(): Int {
      // A cached value of 0 means the hash has not been computed yet
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Omits null fields, so a message with only network_name "x" prints as
     * DisplayParams{network_name=x}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DisplayParams{", separator = ", ", postfix = "}")
    }

    /**
     * Public mutable fields for Java callers; build() accepts any combination of nulls.
     */
    class Builder : Message.Builder<DisplayParams, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var network_name: String? = null

      override fun build(): DisplayParams = DisplayParams(
          name = name,
          vendor = vendor,
          model = model,
          os = os,
          network_name = network_name,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisplayParams> = object : ProtoAdapter<DisplayParams>(
          FieldEncoding.LENGTH_DELIMITED,
          DisplayParams::class,
          "type.googleapis.com/com.avast.analytics.netid.Device.DisplayParams",
          Syntax.PROTO_2,
          null
      ) {
        // The sum skips tag 5 because this message has no field for it; any tag-5 bytes are
        // already counted within unknownFields.size.
        override fun encodedSize(value: DisplayParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        // The write order 1, 2, 3, 4, 6 and then the unknown bytes must stay consistent with
        // encodedSize for the parent's length prefix to be correct.
        override fun encode(writer: ProtoWriter, value: DisplayParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        // Fields that never appear stay null, and repeated tags keep their last value.
        override fun decode(reader: ProtoReader): DisplayParams {
          var name: String? = null
          var vendor: String? = null
          var model: String? = null
          var os: String? = null
          var network_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              // Tag 5 has no branch here, so it falls through to the unknown-field path rather
              // than being decoded.
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DisplayParams(
              name = name,
              vendor = vendor,
              model = model,
              os = os,
              network_name = network_name,
              unknownFields = unknownFields
          )
        }

        // Only string fields exist here and none are altered; the only change redaction makes is
        // to drop the retained unknown bytes.
        override fun redact(value: DisplayParams): DisplayParams = value.copy(
            unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version, as in DeviceUserParams.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

}
