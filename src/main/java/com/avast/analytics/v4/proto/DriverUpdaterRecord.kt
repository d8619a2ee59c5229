/*
 * Bundles a driver-updater statistics message (tag 1000) with eight optional context messages
 * (tags 1–8) into one immutable proto2 record. Records are created directly, through copy, through
 * Builder.build, or by ADAPTER.decode, and newBuilder turns a record back into a Builder. ADAPTER
 * is the only path to and from bytes. encodedSize and encode walk the fields in tag order and
 * append the unknown bytes, decode collects the fields back, and redact redacts each nested
 * message and drops the unknown bytes. Tags this class does not recognise survive a decode/encode
 * round trip through unknownFields.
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
 * Each property is null when its tag was absent on the wire. unknownFields holds the raw bytes of
 * unrecognised tags so that encode can write them back unchanged.
 */
class DriverUpdaterRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DriverUpdaterStats#ADAPTER"
  )
  @JvmField
  val driver_updater: DriverUpdaterStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DriverUpdaterRecord, DriverUpdaterRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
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
    builder.shepherd = shepherd
    builder.driver_updater = driver_updater
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new record with only the named arguments replaced. Omitted arguments keep this
   * instance's values, including unknownFields.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    driver_updater: DriverUpdaterStats? = this.driver_updater,
    unknownFields: ByteString = this.unknownFields
  ): DriverUpdaterRecord = DriverUpdaterRecord(event, identity, product, platform, geo,
      installation, license, shepherd, driver_updater, unknownFields)

  /**
   * Records are equal only if their unknown bytes and all nine fields match, so two records that
   * differ only in unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriverUpdaterRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (driver_updater != other.driver_updater) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a record
   * whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash, and a null field adds 0, with Int overflow wrapping. For example, if only
   * event is set, the result is (h(unknownFields)*37 + h(event))*37^8.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (driver_updater?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in declaration order and never shows unknown fields, so a record
   * with nothing set prints as DriverUpdaterRecord{}.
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
    if (driver_updater != null) result += """driver_updater=$driver_updater"""
    return result.joinToString(prefix = "DriverUpdaterRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a record field by field. Unknown bytes added through
   * addUnknownFields are kept by the base builder and returned by buildUnknownFields.
   */
  class Builder : Message.Builder<DriverUpdaterRecord, Builder>() {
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
    var shepherd: Shepherd? = null

    @JvmField
    var driver_updater: DriverUpdaterStats? = null

    /**
     * No field is required, so a build never fails because a value is missing.
     */
    override fun build(): DriverUpdaterRecord = DriverUpdaterRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      license,
      shepherd,
      driver_updater,
      buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Single serializer for this type: length-delimited encoding, proto2 rules, and a type URL
     * naming the message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DriverUpdaterRecord> = object :
        ProtoAdapter<DriverUpdaterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriverUpdaterRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DriverUpdaterRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with what encode writes. encodedSizeWithTag returns 0 for a null
      // value, so absent fields cost nothing, and the unknown bytes are counted as they are. Tag
      // 1000's key is (1000<<3)|2 = 8002, which takes a two-byte varint, while tags 1–8 take one
      // byte each.
      override fun encodedSize(value: DriverUpdaterRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += DriverUpdaterStats.ADAPTER.encodedSizeWithTag(1000, value.driver_updater)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, then appends the retained
      // unknown bytes verbatim. On re-encode, any unrecognised tags therefore come after tag 1000.
      override fun encode(writer: ProtoWriter, value: DriverUpdaterRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DriverUpdaterStats.ADAPTER.encodeWithTag(writer, 1000, value.driver_updater)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads until the message ends and returns the bytes gathered by
      // readUnknownField. If a known tag appears more than once, the assignment keeps only the
      // last occurrence.
      override fun decode(reader: ProtoReader): DriverUpdaterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var driver_updater: DriverUpdaterStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> driver_updater = DriverUpdaterStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DriverUpdaterRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          driver_updater = driver_updater,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is replaced by its adapter's redacted form and null fields
      // stay null. All unknown bytes are discarded.
      override fun redact(value: DriverUpdaterRecord): DriverUpdaterRecord = value.copy(
        event = value.event?.let{ Event.ADAPTER.redact(it) },
        identity = value.identity?.let{ Identity.ADAPTER.redact(it) },
        product = value.product?.let{ Product.ADAPTER.redact(it) },
        platform = value.platform?.let{ Platform.ADAPTER.redact(it) },
        geo = value.geo?.let{ Geo.ADAPTER.redact(it) },
        installation = value.installation?.let{ Installation.ADAPTER.redact(it) },
        license = value.license?.let{ License.ADAPTER.redact(it) },
        shepherd = value.shepherd?.let{ Shepherd.ADAPTER.redact(it) },
        driver_updater = value.driver_updater?.let{ DriverUpdaterStats.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
