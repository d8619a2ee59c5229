/*
 * Defines one web-scan statistics record: eight optional nested messages for the event, identity,
 * product, platform, geo, installation, license and the scan statistics themselves, each stored
 * under its own protobuf tag. It is immutable, so newBuilder and copy produce modified instances,
 * and Builder.build goes back through the constructor. The companion ADAPTER maps tags 1 to 7 and
 * 1000 to the properties in both directions. It hands every value to the nested type's own
 * adapter, so this type only orders and routes fields. Unknown tags survive a decode and encode
 * round trip but are discarded by redact.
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
 * Every field defaults to null, so an instance with nothing set is valid and encodes to no bytes
 * beyond its unknown fields.
 */
class WebScanStatsRecord(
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
    adapter = "com.avast.analytics.v4.proto.WebScanStatistics#ADAPTER"
  )
  @JvmField
  val stats: WebScanStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebScanStatsRecord, WebScanStatsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the same values and the same unknown bytes, so calling build without
   * changes yields an instance equal to this one.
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
    builder.stats = stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value. Passing unknownFields = ByteString.EMPTY is how
   * redact discards them.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    stats: WebScanStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ): WebScanStatsRecord = WebScanStatsRecord(event, identity, product, platform, geo,
      installation, license, stats, unknownFields)

  /**
   * Unknown fields take part in equality, so two records with identical known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebScanStatsRecord) return false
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
   * Uses the same caching scheme as the envelope: 0 means not yet computed, and each of the nine
   * values is folded in as result*37 + hash, with null counting as 0 and Int overflow wrapping
   * silently. With unknownFields hashing to 1 and only event set with hash 2, the running value is
   * 1*37+2 = 39, which is then multiplied by 37 once for each of the seven remaining nulls.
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
      result = result * 37 + (stats?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, and unknown fields never appear.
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
    if (stats != null) result += """stats=$stats"""
    return result.joinToString(prefix = "WebScanStatsRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WebScanStatsRecord, Builder>() {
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
    var stats: WebScanStatistics? = null

    /**
     * buildUnknownFields turns whatever was added through addUnknownFields into the ByteString
     * kept by the new instance.
     */
    override fun build(): WebScanStatsRecord = WebScanStatsRecord(
        event,
        identity,
        product,
        platform,
        geo,
        installation,
        license,
        stats,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebScanStatsRecord> = object : ProtoAdapter<WebScanStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebScanStatsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebScanStatsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1000 costs more key bytes than tags 1 to 7: its key (1000 << 3) | 2 = 8002 needs a
      // two-byte varint, while the low tags fit in one byte.
      override fun encodedSize(value: WebScanStatsRecord): Int = 
        Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
        License.ADAPTER.encodedSizeWithTag(7, value.license) +
        WebScanStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats) +
        value.unknownFields.size

      // Fields are written in ascending tag order with unknown bytes last, so a decoded record
      // that had unknown fields in the middle is re-encoded with them moved to the end.
      override fun encode(writer: ProtoWriter, value: WebScanStatsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        WebScanStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each known tag assigns its variable, so a tag seen twice keeps only the later value rather
      // than merging the two. Any other tag goes to readUnknownField and ends up in the returned
      // unknownFields bytes.
      override fun decode(reader: ProtoReader): WebScanStatsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: WebScanStatistics? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = WebScanStatistics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebScanStatsRecord(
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

      // Each nested message that is present is redacted by its own adapter, and null fields stay
      // null. The unknown bytes are replaced by ByteString.EMPTY.
      override fun redact(value: WebScanStatsRecord): WebScanStatsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(WebScanStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
