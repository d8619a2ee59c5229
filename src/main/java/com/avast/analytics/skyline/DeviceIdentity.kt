/*
 * Carries three optional string identifiers for one device as a proto2 message, with a Wire
 * Builder and a ProtoAdapter that converts it to and from bytes. Callers construct it directly,
 * through Builder, or through ADAPTER.decode; ADAPTER.encode writes tags 1, 2 and 3 in that order,
 * followed by any unknown fields kept from an earlier decode. A null identifier is left out of the
 * encoding, the toString output and the hash, while unknownFields take part in equality, hashing
 * and copy.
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
 * Set of IDs that identify a device.
 */
public class DeviceIdentity(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val network_device_id: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val logical_device_id: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val controls_gateway_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceIdentity, DeviceIdentity.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with all three identifiers and the kept unknown bytes, so a round trip through
   * build() gives a message equal to the original.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_device_id = network_device_id
    builder.logical_device_id = logical_device_id
    builder.controls_gateway_id = controls_gateway_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the identifiers; strings compare by content, so two messages
   * decoded separately from the same input are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceIdentity) return false
    if (unknownFields != other.unknownFields) return false
    if (network_device_id != other.network_device_id) return false
    if (logical_device_id != other.logical_device_id) return false
    if (controls_gateway_id != other.controls_gateway_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, with 0 as the unset marker; for example,
    // with only logical_device_id set with hash L and unknown bytes of hash u, the result is
    // (u*37^2 + L)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_device_id?.hashCode() ?: 0)
      result = result * 37 + (logical_device_id?.hashCode() ?: 0)
      result = result * 37 + (controls_gateway_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Each identifier is shown only when non-null and is passed through Internal.sanitize before the
   * parts are joined with commas.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_device_id != null) result += """network_device_id=${sanitize(network_device_id)}"""
    if (logical_device_id != null) result += """logical_device_id=${sanitize(logical_device_id)}"""
    if (controls_gateway_id != null) result +=
        """controls_gateway_id=${sanitize(controls_gateway_id)}"""
    return result.joinToString(prefix = "DeviceIdentity{", separator = ", ", postfix = "}")
  }

  /**
   * Named defaults let a caller replace one identifier, for example copy(controls_gateway_id =
   * null), while keeping the rest and the unknown bytes.
   */
  public fun copy(
    network_device_id: String? = this.network_device_id,
    logical_device_id: String? = this.logical_device_id,
    controls_gateway_id: String? = this.controls_gateway_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceIdentity = DeviceIdentity(network_device_id, logical_device_id, controls_gateway_id,
      unknownFields)

  /**
   * Builder fields start null and are read only when build() runs, so assignments made after
   * build() do not affect a message already built.
   */
  public class Builder : Message.Builder<DeviceIdentity, Builder>() {
    @JvmField
    public var network_device_id: String? = null

    @JvmField
    public var logical_device_id: String? = null

    @JvmField
    public var controls_gateway_id: String? = null

    public override fun build(): DeviceIdentity = DeviceIdentity(
      network_device_id = network_device_id,
      logical_device_id = logical_device_id,
      controls_gateway_id = controls_gateway_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceIdentity> = object : ProtoAdapter<DeviceIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceIdentity::class, 
      "type.googleapis.com/com.avast.analytics.skyline.DeviceIdentity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Size is the kept unknown bytes plus, for each present identifier, its tag, its length
      // prefix and its UTF-8 bytes; a null identifier adds 0.
      public override fun encodedSize(`value`: DeviceIdentity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.logical_device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.controls_gateway_id)
        return size
      }

      // Field order here matches encodedSize, and the unknown bytes are appended after tag 3
      // wherever they appeared in the input.
      public override fun encode(writer: ProtoWriter, `value`: DeviceIdentity): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logical_device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.controls_gateway_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeviceIdentity {
        var network_device_id: String? = null
        var logical_device_id: String? = null
        var controls_gateway_id: String? = null
        // Reads tags until the message ends; a tag repeated in the input keeps its last value, and
        // any tag other than 1 to 3 is copied into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_device_id = ProtoAdapter.STRING.decode(reader)
            2 -> logical_device_id = ProtoAdapter.STRING.decode(reader)
            3 -> controls_gateway_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceIdentity(
          network_device_id = network_device_id,
          logical_device_id = logical_device_id,
          controls_gateway_id = controls_gateway_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the same identifiers and no unknown bytes, so redaction here hides
      // none of the identifiers.
      public override fun redact(`value`: DeviceIdentity): DeviceIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
