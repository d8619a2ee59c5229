/*
 * Defines an immutable proto2 message, serialized with the Wire library, that groups nine optional
 * sub-messages into one record. A record is made with the constructor, with `copy`, or with the
 * mutable `Builder`; `newBuilder` and `build` convert between the two forms without losing any
 * fields or unrecognized bytes. The companion `ADAPTER` turns records into bytes and back:
 * `encodedSize` and `encode` walk the same tags in the same order, and `decode` accepts tags in
 * any order. Tags it does not recognize are kept as `unknownFields`, so a decode followed by an
 * encode carries them through. `equals`, `hashCode` and `toString` all work from the same nine
 * fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an empty record is valid. The last field uses
 * tag 1000, so its wire key is 1000 << 3 | 2 = 8002, which takes two varint bytes instead of one.
 */
public class SoftwareUpdaterRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  public val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.SoftwareUpdaterStats#ADAPTER",
  )
  public val software_updater: SoftwareUpdaterStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareUpdaterRecord, SoftwareUpdaterRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into a fresh `Builder`, renaming `software_updater` to the Builder's
   * `softwareUpdater`. Because the unknown bytes are copied too, calling `build()` straight away
   * gives a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    builder.softwareUpdater = software_updater
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to this record's current value, so callers only name the fields they
   * want to change. Passing null explicitly clears a field. The sub-message references are handed
   * to the constructor as they are, so the new record shares them with this one.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    software_updater: SoftwareUpdaterStats? = this.software_updater,
    unknownFields: ByteString = this.unknownFields,
  ): SoftwareUpdaterRecord = SoftwareUpdaterRecord(event, identity, product, platform, geo,
      installation, license, shepherd, software_updater, unknownFields)

  /**
   * `unknownFields` is compared first. Two records with identical known fields but different
   * unrecognized bytes are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareUpdaterRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (software_updater != other.software_updater) return false
    return true
  }

  /**
   * The result is cached in `super.hashCode`, where 0 means "not yet computed". A record whose
   * real hash is 0 is recomputed on every call but still returns the same value. Each step
   * multiplies by 37 and adds the next field's hash, with 0 for null. Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (software_updater?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and `unknownFields` is never printed. A record with only `geo` set
   * prints as "SoftwareUpdaterRecord{geo=...}", and an empty one prints as
   * "SoftwareUpdaterRecord{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (software_updater != null) result += """software_updater=$software_updater"""
    return result.joinToString(prefix = "SoftwareUpdaterRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the record, with every property starting as null. Unknown bytes are
   * collected through the inherited `addUnknownFields` and attached by `build()`.
   */
  public class Builder : Message.Builder<SoftwareUpdaterRecord, Builder>() {
    public var event: Event? = null

    public var identity: Identity? = null

    public var product: Product? = null

    public var platform: Platform? = null

    public var geo: Geo? = null

    public var installation: Installation? = null

    public var license: License? = null

    public var shepherd: Shepherd? = null

    public var softwareUpdater: SoftwareUpdaterStats? = null

    /**
     * Builds a new record from the current property values, so the Builder can keep being changed
     * and built again afterwards.
     */
    override fun build(): SoftwareUpdaterRecord = SoftwareUpdaterRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      software_updater = softwareUpdater,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareUpdaterRecord> = object :
        ProtoAdapter<SoftwareUpdaterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareUpdaterRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareUpdaterRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with `encode`. `encodedSizeWithTag` adds nothing for a null
      // value, so absent fields cost no bytes. For example, a record with only unknown bytes has a
      // size equal to `unknownFields.size`.
      override fun encodedSize(value: SoftwareUpdaterRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += SoftwareUpdaterStats.ADAPTER.encodedSizeWithTag(1000, value.software_updater)
        return size
      }

      // Known fields are written in ascending tag order, and unknown bytes are appended last.
      // After a round trip, any unknown fields therefore sit after the known ones, wherever they
      // appeared in the input.
      override fun encode(writer: ProtoWriter, `value`: SoftwareUpdaterRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        SoftwareUpdaterStats.ADAPTER.encodeWithTag(writer, 1000, value.software_updater)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SoftwareUpdaterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var software_updater: SoftwareUpdaterStats? = null
        // `forEachTag` reads tags until the end of this message and returns the bytes captured by
        // `readUnknownField` for any tag not listed. Those bytes become the new record's
        // `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each decode overwrites the local variable, so the
            // last occurrence replaces any earlier one.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> software_updater = SoftwareUpdaterStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SoftwareUpdaterRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          software_updater = software_updater,
          unknownFields = unknownFields
        )
      }

      // Produces a copy in which each present sub-message is passed through its own adapter's
      // `redact`. Null fields stay null, and the unknown bytes are dropped entirely.
      override fun redact(`value`: SoftwareUpdaterRecord): SoftwareUpdaterRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        software_updater = value.software_updater?.let(SoftwareUpdaterStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that Java serialization of the record does not depend on a computed version
     * ID.
     */
    private const val serialVersionUID: Long = 0L
  }
}
