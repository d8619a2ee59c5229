/*
 * Holds one analytics record made of up to eight optional sub-messages, and converts it to and
 * from the protobuf (proto2) wire format with the Wire library. Decoding goes through
 * ADAPTER.decode, which reads each tag into a local variable and then calls the constructor once.
 * Encoding walks the fields in tag order and then appends any preserved unknown bytes. Instances
 * are immutable: Kotlin callers change them with copy, Java callers with newBuilder, Builder and
 * build, and hashCode is computed once and cached.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and null means absent. unknownFields keeps the raw bytes of tags this
 * class does not recognise, so decoding and re-encoding does not lose them. Tag 1000 sits apart
 * from 1–7; tags only need to be unique, not contiguous.
 */
public class DeviceDetailsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DeviceDetails#ADAPTER",
  )
  @JvmField
  public val device: DeviceDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceDetailsRecord, DeviceDetailsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * HIDDEN deprecation removes newBuilder from Kotlin callers, who use copy instead, while Java
   * callers can still call it.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Every field must be copied here, including any field added later. A field left out would be
   * silently dropped when the builder is built.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.device = device
    // Carrying the unknown bytes over means build() returns a message that equals this one and
    // re-encodes the same unrecognised tags.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) removes only geo and keeps
   * unknownFields as they are.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    device: DeviceDetails? = this.device,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceDetailsRecord = DeviceDetailsRecord(event, identity, product, platform, geo, installation,
      license, device, unknownFields)

  /**
   * unknownFields is compared first, so two records with identical known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetailsRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (device != other.device) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means not yet computed. A record whose
   * real hash is 0 is therefore recomputed on every call. Each step is result*37 + fieldHash, or
   * +0 for null. For example, with unknownFields hash h and only event set (hash e), the result is
   * (h*37+e)*37^7, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (device?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never printed, so an empty record prints
   * DeviceDetailsRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (device != null) result += """device=$device"""
    return result.joinToString(prefix = "DeviceDetailsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * The fields are public and mutable for Java use. build() performs no validation because every
   * field is optional.
   */
  public class Builder : Message.Builder<DeviceDetailsRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var installation: Installation? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var device: DeviceDetails? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
     * copied in by newBuilder.
     */
    public override fun build(): DeviceDetailsRecord = DeviceDetailsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      device = device,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is used because a message is embedded as a length-prefixed byte block. The
     * same instance is passed to the Message constructor and named in parent WireField
     * annotations.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceDetailsRecord> = object :
        ProtoAdapter<DeviceDetailsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDetailsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DeviceDetailsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Fields start as null, so a tag missing from the input stays absent in the result.
      public override fun decode(reader: ProtoReader): DeviceDetailsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var device: DeviceDetails? = null
        // forEachTag loops until the message ends and returns the unknown bytes it collected. If a
        // tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Any tag not matched above goes to readUnknownField, which records its bytes for the
            // returned unknownFields instead of failing.
            1000 -> device = DeviceDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDetailsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          device = device,
          unknownFields = unknownFields
        )
      }

      // encodeWithTag writes nothing for a null value, so absent fields cost no bytes. Preserved
      // unknown bytes are always written last, after the known tags, whatever order they had
      // originally.
      public override fun encode(writer: ProtoWriter, value: DeviceDetailsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 1000, value.device)
        writer.writeBytes(value.unknownFields)
      }

      // This total must match what encode writes byte for byte, because callers use it to size
      // length prefixes. A record with no fields set and no unknown bytes gives 0.
      public override fun encodedSize(value: DeviceDetailsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(1000, value.device)
        return size
      }

      // Each present sub-message is redacted by its own adapter. Unknown fields are dropped
      // because their content cannot be inspected.
      public override fun redact(`value`: DeviceDetailsRecord): DeviceDetailsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        device = value.device?.let(DeviceDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version so that serialized forms stay compatible.
     */
    private const val serialVersionUID: Long = 0L
  }
}
