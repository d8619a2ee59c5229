/*
 * Holds a set of device readings (location permission, battery level and saving mode, a location
 * mode string, and usable/present flags for GPS, network location and Bluetooth) as an immutable
 * proto2 message where every field is nullable and null means absent. The companion ADAPTER turns
 * instances into wire bytes and back. Encoding walks tags 1 to 10 in order and then appends
 * unknown fields, while decoding fills locals tag by tag and builds one instance at the end. Bytes
 * under tags not listed here are kept as unknownFields, survive a decode and re-encode, and count
 * in equality and hashing.
 */
package com.avast.analytics.proto.blob.skyring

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
 * Each constructor parameter maps to one protobuf tag through its WireField annotation, and these
 * tag numbers are the same ones ADAPTER reads and writes, so changing a tag means changing it in
 * both places.
 */
class DeviceParams(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val location_permission: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val battery_level: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val battery_saving_mode: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val location_mode: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_gps_usable: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_gps_present: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_network_location_usable: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_network_location_present: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_bluetooth_usable: Boolean? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_bluetooth_present: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceParams, DeviceParams.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the unknown fields into a fresh Builder, so calling build() on it with
  // no changes yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.location_permission = location_permission
    builder.battery_level = battery_level
    builder.battery_saving_mode = battery_saving_mode
    builder.location_mode = location_mode
    builder.is_gps_usable = is_gps_usable
    builder.is_gps_present = is_gps_present
    builder.is_network_location_usable = is_network_location_usable
    builder.is_network_location_present = is_network_location_present
    builder.is_bluetooth_usable = is_bluetooth_usable
    builder.is_bluetooth_present = is_bluetooth_present
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to this instance's current value, so copy(battery_level = 50) keeps
  // every other field and the unknown fields and changes only that one. Passing null clears a
  // field, which then is left out when encoded.
  fun copy(
    location_permission: Boolean? = this.location_permission,
    battery_level: Int? = this.battery_level,
    battery_saving_mode: Boolean? = this.battery_saving_mode,
    location_mode: String? = this.location_mode,
    is_gps_usable: Boolean? = this.is_gps_usable,
    is_gps_present: Boolean? = this.is_gps_present,
    is_network_location_usable: Boolean? = this.is_network_location_usable,
    is_network_location_present: Boolean? = this.is_network_location_present,
    is_bluetooth_usable: Boolean? = this.is_bluetooth_usable,
    is_bluetooth_present: Boolean? = this.is_bluetooth_present,
    unknownFields: ByteString = this.unknownFields
  ): DeviceParams =
      DeviceParams(location_permission, battery_level, battery_saving_mode, location_mode,
      is_gps_usable, is_gps_present, is_network_location_usable, is_network_location_present,
      is_bluetooth_usable, is_bluetooth_present, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceParams) return false
    // Unknown fields are compared as well, so two messages with identical known values are unequal
    // if only one was decoded from bytes carrying an extra tag.
    if (unknownFields != other.unknownFields) return false
    if (location_permission != other.location_permission) return false
    if (battery_level != other.battery_level) return false
    if (battery_saving_mode != other.battery_saving_mode) return false
    if (location_mode != other.location_mode) return false
    if (is_gps_usable != other.is_gps_usable) return false
    if (is_gps_present != other.is_gps_present) return false
    if (is_network_location_usable != other.is_network_location_usable) return false
    if (is_network_location_present != other.is_network_location_present) return false
    if (is_bluetooth_usable != other.is_bluetooth_usable) return false
    if (is_bluetooth_present != other.is_bluetooth_present) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is sound because every field is a
  // val. A stored 0 means not yet computed, so a message whose hash truly works out to 0 is
  // recomputed on each call. Null fields add 0, and each step multiplies by 37 before adding the
  // next field.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location_permission?.hashCode() ?: 0)
      result = result * 37 + (battery_level?.hashCode() ?: 0)
      result = result * 37 + (battery_saving_mode?.hashCode() ?: 0)
      result = result * 37 + (location_mode?.hashCode() ?: 0)
      result = result * 37 + (is_gps_usable?.hashCode() ?: 0)
      result = result * 37 + (is_gps_present?.hashCode() ?: 0)
      result = result * 37 + (is_network_location_usable?.hashCode() ?: 0)
      result = result * 37 + (is_network_location_present?.hashCode() ?: 0)
      result = result * 37 + (is_bluetooth_usable?.hashCode() ?: 0)
      result = result * 37 + (is_bluetooth_present?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, so a message with nothing set prints as DeviceParams{} and
  // one with only battery_level set to 80 prints as DeviceParams{battery_level=80}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (location_permission != null) result += """location_permission=$location_permission"""
    if (battery_level != null) result += """battery_level=$battery_level"""
    if (battery_saving_mode != null) result += """battery_saving_mode=$battery_saving_mode"""
    // location_mode is the only free-text field, so it alone goes through Internal.sanitize before
    // being joined into the comma-and-brace layout.
    if (location_mode != null) result += """location_mode=${sanitize(location_mode)}"""
    if (is_gps_usable != null) result += """is_gps_usable=$is_gps_usable"""
    if (is_gps_present != null) result += """is_gps_present=$is_gps_present"""
    if (is_network_location_usable != null) result +=
        """is_network_location_usable=$is_network_location_usable"""
    if (is_network_location_present != null) result +=
        """is_network_location_present=$is_network_location_present"""
    if (is_bluetooth_usable != null) result += """is_bluetooth_usable=$is_bluetooth_usable"""
    if (is_bluetooth_present != null) result += """is_bluetooth_present=$is_bluetooth_present"""
    return result.joinToString(prefix = "DeviceParams{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for assembling a message field by field. Every field starts null, meaning
  // absent, and build() checks nothing, since no field is required.
  class Builder : Message.Builder<DeviceParams, Builder>() {
    @JvmField
    var location_permission: Boolean? = null

    @JvmField
    var battery_level: Int? = null

    @JvmField
    var battery_saving_mode: Boolean? = null

    @JvmField
    var location_mode: String? = null

    @JvmField
    var is_gps_usable: Boolean? = null

    @JvmField
    var is_gps_present: Boolean? = null

    @JvmField
    var is_network_location_usable: Boolean? = null

    @JvmField
    var is_network_location_present: Boolean? = null

    @JvmField
    var is_bluetooth_usable: Boolean? = null

    @JvmField
    var is_bluetooth_present: Boolean? = null

    /**
     * Unknown fields added earlier through addUnknownFields are gathered by buildUnknownFields and
     * handed to the new instance along with the ten known fields.
     */
    override fun build(): DeviceParams =
        DeviceParams(location_permission, battery_level, battery_saving_mode, location_mode,
        is_gps_usable, is_gps_present, is_network_location_usable, is_network_location_present,
        is_bluetooth_usable, is_bluetooth_present, buildUnknownFields())
  }

  companion object {
    /**
     * Passed to the Message superclass in the class header, so the encoding methods inherited from
     * Message route through this object. LENGTH_DELIMITED is how the message is framed when nested
     * inside another, and PROTO_2 gives every field explicit presence.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceParams> = object : ProtoAdapter<DeviceParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceParams::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.DeviceParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, since the size is used for length prefixes when this
      // message is nested. A null field adds 0 bytes. Every tag here is below 16, so its key takes
      // one byte: location_permission = true adds 2 bytes, battery_level = 85 adds 2, and
      // location_mode = "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all.
      override fun encodedSize(value: DeviceParams): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.location_permission)
        // battery_level is sized as an unsigned 32-bit varint, so a negative Int counts as its
        // unsigned bit pattern and takes 5 bytes plus the key.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.battery_level)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.battery_saving_mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.location_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_gps_usable)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_gps_present)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_network_location_usable)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_network_location_present)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_bluetooth_usable)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_bluetooth_present)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceParams) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.location_permission)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.battery_level)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.battery_saving_mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_gps_usable)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_gps_present)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_network_location_usable)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_network_location_present)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_bluetooth_usable)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_bluetooth_present)
        // Unknown fields are written after all known tags, so a decode followed by an encode keeps
        // the extra bytes but may move them behind fields they first came before.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts null, so a tag missing from the input leaves that field absent instead
      // of defaulting it to false or 0.
      override fun decode(reader: ProtoReader): DeviceParams {
        var location_permission: Boolean? = null
        var battery_level: Int? = null
        var battery_saving_mode: Boolean? = null
        var location_mode: String? = null
        var is_gps_usable: Boolean? = null
        var is_gps_present: Boolean? = null
        var is_network_location_usable: Boolean? = null
        var is_network_location_present: Boolean? = null
        var is_bluetooth_usable: Boolean? = null
        var is_bluetooth_present: Boolean? = null
        // forEachTag reads to the end of this message and calls the block once per field. It
        // returns the bytes gathered by readUnknownField, which is how tags outside 1 to 10 end up
        // in unknownFields. A tag that appears twice keeps only its later value, because each
        // branch simply overwrites the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location_permission = ProtoAdapter.BOOL.decode(reader)
            // UINT32 values above Int.MAX_VALUE come back as negative Ints; for example 4294967295
            // decodes to -1.
            2 -> battery_level = ProtoAdapter.UINT32.decode(reader)
            3 -> battery_saving_mode = ProtoAdapter.BOOL.decode(reader)
            4 -> location_mode = ProtoAdapter.STRING.decode(reader)
            5 -> is_gps_usable = ProtoAdapter.BOOL.decode(reader)
            6 -> is_gps_present = ProtoAdapter.BOOL.decode(reader)
            7 -> is_network_location_usable = ProtoAdapter.BOOL.decode(reader)
            8 -> is_network_location_present = ProtoAdapter.BOOL.decode(reader)
            9 -> is_bluetooth_usable = ProtoAdapter.BOOL.decode(reader)
            10 -> is_bluetooth_present = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceParams(
          location_permission = location_permission,
          battery_level = battery_level,
          battery_saving_mode = battery_saving_mode,
          location_mode = location_mode,
          is_gps_usable = is_gps_usable,
          is_gps_present = is_gps_present,
          is_network_location_usable = is_network_location_usable,
          is_network_location_present = is_network_location_present,
          is_bluetooth_usable = is_bluetooth_usable,
          is_bluetooth_present = is_bluetooth_present,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so every known value is kept and only the unknown fields
      // are dropped, which leaves no unread bytes in the result.
      override fun redact(value: DeviceParams): DeviceParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Serializable, and this fixed id keeps serialized instances readable as long as
     * the class stays compatible.
     */
    private const val serialVersionUID: Long = 0L
  }
}
