/*
 * Describes one monitoring record made of several optional nested messages, and converts it to and
 * from the protobuf binary format through Wire. The companion ADAPTER handles tags 1 to 7 and
 * 1000, delegating each to the nested type's own ADAPTER, and keeps every other tag as raw
 * unknownFields bytes. A record never changes once built. copy changes chosen fields, while
 * newBuilder hands the values to a mutable Builder whose build() makes a new record. The envelope
 * type stores lists of these records and encodes, decodes and redacts each one through this
 * ADAPTER.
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
 * Every field is nullable, defaults to null and none is required, so FamilyTimeMonitoringRecord()
 * is a valid, empty record. Tags 8 through 999 have no field here; any such tag read from input
 * ends up in unknownFields.
 */
public class FamilyTimeMonitoringRecord(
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
    adapter = "com.avast.analytics.v4.proto.TimeMonitoring#ADAPTER",
  )
  @JvmField
  public val time_monitoring: TimeMonitoring? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyTimeMonitoringRecord, FamilyTimeMonitoringRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder names tag 1000 timeMonitoring while this class calls it time_monitoring; both hold
   * the same value. Unknown bytes are copied over as well, so build() on an unchanged builder
   * gives an equal record.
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
    builder.timeMonitoring = time_monitoring
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value. For example, copy(geo = null) clears only geo
   * and keeps every other field, unknownFields included.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    time_monitoring: TimeMonitoring? = this.time_monitoring,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyTimeMonitoringRecord = FamilyTimeMonitoringRecord(event, identity, product, platform, geo,
      installation, license, time_monitoring, unknownFields)

  /**
   * Checks unknownFields first, then each field by its own equals, so records that differ only in
   * unrecognised bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyTimeMonitoringRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (time_monitoring != other.time_monitoring) return false
    return true
  }

  /**
   * Starts from the unknownFields hash and folds in the fields in declaration order with
   * multiplier 37, counting null as 0; Int overflow simply wraps. The value is cached in the
   * inherited hashCode slot, where 0 marks it as not computed, so a result that is truly 0 is
   * recomputed on every call.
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
      result = result * 37 + (time_monitoring?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty record prints as FamilyTimeMonitoringRecord{}.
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
    if (time_monitoring != null) result += """time_monitoring=$time_monitoring"""
    return result.joinToString(prefix = "FamilyTimeMonitoringRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * A mutable staging area with no checks. build() accepts any mix of nulls and attaches whatever
   * unknown fields were added through the base builder.
   */
  public class Builder : Message.Builder<FamilyTimeMonitoringRecord, Builder>() {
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
    public var timeMonitoring: TimeMonitoring? = null

    public override fun build(): FamilyTimeMonitoringRecord = FamilyTimeMonitoringRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      time_monitoring = timeMonitoring,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyTimeMonitoringRecord> = object :
        ProtoAdapter<FamilyTimeMonitoringRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyTimeMonitoringRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyTimeMonitoringRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds each present field's tagged length to the size of unknownFields, and null fields add
      // 0. The key for tag 1000 is the varint 1000 << 3 | 2 = 8002, which takes two bytes, whereas
      // the keys for tags 1 to 7 each fit in one byte. The total must match exactly what encode
      // writes.
      public override fun encodedSize(`value`: FamilyTimeMonitoringRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += TimeMonitoring.ADAPTER.encodedSizeWithTag(1000, value.time_monitoring)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields after them. Unknown fields
      // read from the middle of an input therefore end up at the end of the output.
      public override fun encode(writer: ProtoWriter, `value`: FamilyTimeMonitoringRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        TimeMonitoring.ADAPTER.encodeWithTag(writer, 1000, value.time_monitoring)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order, and each known tag is decoded by its type's adapter into a
      // local variable. A tag seen twice keeps only the last value; for example, two geo entries
      // leave the second one, replacing rather than merging. Unrecognised tags go through
      // readUnknownField, and their bytes are what forEachTag returns.
      public override fun decode(reader: ProtoReader): FamilyTimeMonitoringRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var timeMonitoring: TimeMonitoring? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> timeMonitoring = TimeMonitoring.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyTimeMonitoringRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          time_monitoring = timeMonitoring,
          unknownFields = unknownFields
        )
      }

      // Each present nested message goes through its own adapter's redact, and null fields stay
      // null. No top-level field is removed here; only unknownFields is cleared.
      public override fun redact(`value`: FamilyTimeMonitoringRecord): FamilyTimeMonitoringRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        time_monitoring = value.time_monitoring?.let(TimeMonitoring.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
