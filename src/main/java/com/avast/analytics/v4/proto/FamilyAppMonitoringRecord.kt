/*
 * Holds one analytics record as an immutable proto2 message built on Wire. It pairs common context
 * sections (event, identity, product, platform, geo, installation, license) with an app-monitoring
 * payload. The companion ADAPTER converts records to bytes and back. encodedSize and encode walk
 * the fields in ascending tag order and then append the preserved unknown bytes, while decode
 * collects fields by tag and routes unrecognised tags into unknownFields. newBuilder,
 * Builder.build and copy pass every field plus the unknown bytes, so a record survives a decode,
 * edit and encode cycle without losing data it did not understand.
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

class FamilyAppMonitoringRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.AppMonitoring#ADAPTER"
  )
  @JvmField
  val app_monitoring: AppMonitoring? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyAppMonitoringRecord, FamilyAppMonitoringRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same field references plus the unknown bytes, so calling build() on
   * an untouched builder yields a record equal to this one.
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
    builder.app_monitoring = app_monitoring
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two records with identical known fields still differ
   * if only one carried unrecognised tags when decoded.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyAppMonitoringRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (app_monitoring != other.app_monitoring) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not computed yet", so a
   * record whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds a
   * field hash, with null adding 0, and Int overflow simply wraps. For example, if only event is
   * set, with hash e, and the unknown bytes hash to u, the result is u*37^8 + e*37^7.
   */
  override fun hashCode(): Int {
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
      result = result * 37 + (app_monitoring?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknownFields is never shown, so an empty record prints
   * as FamilyAppMonitoringRecord{}.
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
    if (app_monitoring != null) result += """app_monitoring=$app_monitoring"""
    return result.joinToString(prefix = "FamilyAppMonitoringRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Omitted arguments keep the current values, and passing null explicitly clears that section.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    app_monitoring: AppMonitoring? = this.app_monitoring,
    unknownFields: ByteString = this.unknownFields
  ): FamilyAppMonitoringRecord = FamilyAppMonitoringRecord(event, identity, product, platform, geo,
      installation, license, app_monitoring, unknownFields)

  /**
   * All slots start null. build() does not check any of them, so a builder with nothing set still
   * produces a valid empty record.
   */
  class Builder : Message.Builder<FamilyAppMonitoringRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var app_monitoring: AppMonitoring? = null

    override fun build(): FamilyAppMonitoringRecord = FamilyAppMonitoringRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      app_monitoring = app_monitoring,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another. The
     * type.googleapis.com string is the type URL used when it is packed into google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyAppMonitoringRecord> = object : ProtoAdapter<FamilyAppMonitoringRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyAppMonitoringRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyAppMonitoringRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte, because writers size nested messages before writing
      // them. Wire's encodedSizeWithTag returns 0 for a null value, so absent sections cost
      // nothing. Tag 1000 needs a two-byte key: 1000<<3|2 = 8002, which lies between 128 and
      // 16383, so it fits two varint bytes.
      override fun encodedSize(value: FamilyAppMonitoringRecord): Int = 
          Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
          License.ADAPTER.encodedSizeWithTag(7, value.license) +
          AppMonitoring.ADAPTER.encodedSizeWithTag(1000, value.app_monitoring) +
          value.unknownFields.size

      // Fields are written in ascending tag order, with null ones skipped, and the unknown bytes
      // come last. A record with no fields set therefore encodes to just its unknown bytes.
      override fun encode(writer: ProtoWriter, value: FamilyAppMonitoringRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        AppMonitoring.ADAPTER.encodeWithTag(writer, 1000, value.app_monitoring)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null, so a tag missing from the input leaves that field null. If a tag
      // appears more than once, the later decoded value replaces the earlier one instead of being
      // merged with it.
      override fun decode(reader: ProtoReader): FamilyAppMonitoringRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var app_monitoring: AppMonitoring? = null
        // forEachTag returns the bytes captured by readUnknownField for tags outside the known
        // set, which keeps them for re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> app_monitoring = AppMonitoring.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyAppMonitoringRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          app_monitoring = app_monitoring,
          unknownFields = unknownFields
        )
      }

      // Each present section is redacted through its own adapter, and null sections stay null.
      // Unknown bytes are replaced with EMPTY because their contents cannot be redacted field by
      // field.
      override fun redact(value: FamilyAppMonitoringRecord): FamilyAppMonitoringRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        app_monitoring = value.app_monitoring?.let(AppMonitoring.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
