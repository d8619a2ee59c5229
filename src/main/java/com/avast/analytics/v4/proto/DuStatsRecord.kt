/*
 * Holds one record made of eight optional nested messages: event, identity, product, platform,
 * geo, installation, license and stats. The companion ADAPTER converts a record to and from
 * protobuf wire bytes. Records come from the constructor directly, from copy, or from Builder,
 * which newBuilder fills from an existing record; all three paths end in the same constructor.
 * Bytes under tags the decoder does not recognise are kept as unknownFields, so re-encoding a
 * decoded record keeps them, while redact drops them. The hash is cached in the base Message and
 * computed lazily on the first hashCode call.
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
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, so a record built with no arguments encodes to zero bytes; stats
 * sits at tag 1000, apart from the contiguous tags 1 to 7.
 */
class DuStatsRecord(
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
    adapter = "com.avast.analytics.v4.proto.DUStats#ADAPTER"
  )
  @JvmField
  public val stats: DUStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DuStatsRecord, DuStatsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder gives a record equal to this one.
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
    builder.stats = stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(geo = null) changes only geo; redact
   * relies on this to replace the nested fields while keeping the rest of the record.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    stats: DUStats? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ): DuStatsRecord = DuStatsRecord(event, identity, product, platform, geo, installation, license,
      stats, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DuStatsRecord) return false
    // Unknown bytes take part in equality, so two records with identical known fields but
    // different unrecognised tags are not equal.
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

  public override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed; a
    // record whose combined hash is exactly 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, with null
      // counting as 0, so field order matters: swapping the values held in event and identity
      // gives a different hash.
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
   * Only non-null fields are listed and unknown fields are never shown; a record with only geo set
   * prints DuStatsRecord{geo=...}, and an empty record prints DuStatsRecord{}.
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
    return result.joinToString(prefix = "DuStatsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a record field by field; build() also takes the unknown
   * bytes gathered through the base builder.
   */
  public class Builder : Message.Builder<DuStatsRecord, Builder>() {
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
    public var stats: DUStats? = null

    public override fun build(): DuStatsRecord = DuStatsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      stats = stats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * One adapter is shared by all records and hands each nested field to that type's own ADAPTER;
     * the type URL names this message when it is packed inside an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DuStatsRecord> = object : ProtoAdapter<DuStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DuStatsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DuStatsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode: null fields add nothing, and the unknown bytes are
      // counted at their raw size because encode writes them unchanged.
      public override fun encodedSize(value: DuStatsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += DUStats.ADAPTER.encodedSizeWithTag(1000, value.stats)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DuStatsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        DUStats.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        // Unknown bytes are written after all known tags, so after a decode and re-encode they can
        // end up in a different position than in the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DuStatsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: DUStats? = null
        // forEachTag reads every field in the input and returns the bytes captured by
        // readUnknownField; when a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = DUStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DuStatsRecord(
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

      // Each present nested message is redacted by its own adapter, and the unknown bytes are
      // cleared, since their content cannot be checked field by field.
      public override fun redact(value: DuStatsRecord): DuStatsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(DUStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
