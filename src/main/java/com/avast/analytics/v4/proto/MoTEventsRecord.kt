/*
 * Bundles one event with its context blocks and an optional statistics block under tag 1000, as an
 * immutable proto2 message with its wire codec. Every field is an optional nested message, so
 * absence is null throughout. Encode and encodedSize skip nulls, decode leaves unseen fields null,
 * and redact descends only into present ones. The property is stats, while Builder and copy call
 * it statistics and map that name back to the constructor's stats. Builder, copy and the adapter
 * all end in the constructor, which also carries unknownFields.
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
 * Tags 1 to 7 are consecutive and stats sits at 1000. Adding a field means picking a free tag and
 * updating encodedSize, encode, decode, equals, hashCode, toString, copy, Builder and redact
 * together.
 */
public class MoTEventsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.MoTEventsStatistics#ADAPTER"
  )
  @JvmField
  public val stats: MoTEventsStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoTEventsRecord, MoTEventsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin source. Java callers get a builder preloaded with every field and the
   * unknown bytes, with the stats value placed in Builder.statistics.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.statistics = stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The statistics parameter fills the constructor's stats position. Arguments are passed by
   * position, so their order must match the constructor's.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    statistics: MoTEventsStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields,
  ): MoTEventsRecord = MoTEventsRecord(event, identity, product, platform, geo, installation,
      license, statistics, unknownFields)

  /**
   * unknownFields is checked first, then each field in tag order. Nested messages decide equality
   * through their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoTEventsRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (stats != other.stats) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed. Each step
   * multiplies by 37 and adds the next field's hash, or 0 for null. For unknown bytes u and fields
   * h1..h8 the value is u*37^8 + h1*37^7 + ... + h8, with Int wraparound.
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
      result = result * 37 + (stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order and under the name stats. A record with nothing
   * set prints as MoTEventsRecord{}.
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
    if (stats != null) result += """stats=$stats"""
    return result.joinToString(prefix = "MoTEventsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area whose fields stay null until set. build() may be called at any point
   * and yields a record with those nulls, plus the unknown bytes added through addUnknownFields.
   */
  public class Builder : Message.Builder<MoTEventsRecord, Builder>() {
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

    /**
     * Named statistics here, but build() writes it to the record's stats property.
     */
    @JvmField
    public var statistics: MoTEventsStatistics? = null

    public override fun build(): MoTEventsRecord = MoTEventsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      stats = statistics,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoTEventsRecord> = object : ProtoAdapter<MoTEventsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoTEventsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MoTEventsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must equal the bytes encode writes, because a parent uses it as this record's
      // length prefix. A present field costs its key, a length varint and its body. Keys for tags
      // 1 to 7 fit in one byte (7 shifted left 3 plus wire type 2 gives 58). Tag 1000 gives 8002,
      // which needs two varint bytes.
      override fun encodedSize(`value`: MoTEventsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += MoTEventsStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats)
        return size
      }

      // Fields are written in tag order and null ones are skipped. Unknown bytes follow the known
      // fields.
      override fun encode(writer: ProtoWriter, `value`: MoTEventsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        MoTEventsStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MoTEventsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: MoTEventsStatistics? = null
        // Each known tag hands the reader to that field's adapter, and a second occurrence of the
        // same tag overwrites the first value. Any other tag is read by readUnknownField and ends
        // up in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = MoTEventsStatistics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MoTEventsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          stats = stats,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is replaced with its adapter's redacted form, nulls stay null,
      // and unknownFields is dropped.
      public override fun redact(`value`: MoTEventsRecord): MoTEventsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        statistics = value.stats?.let(MoTEventsStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version id for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
