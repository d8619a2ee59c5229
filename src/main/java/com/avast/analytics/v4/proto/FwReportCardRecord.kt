/*
 * Defines a proto2 message that groups optional analytics sub-messages under tags 1 to 7 and a
 * statistics payload under tag 1000, together with the Wire adapter that converts it to and from
 * bytes. Instances are immutable, so changes go through newBuilder or copy, and the Builder
 * collects fields until build creates a new record. The companion ADAPTER handles all encoding,
 * decoding and redaction, and hands each field to the adapter of that field's own type. Fields the
 * decoder does not recognise are kept as unknownFields and written back out unchanged on encode.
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

class FwReportCardRecord(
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
    adapter = "com.avast.analytics.v4.proto.FwReportCardStatistics#ADAPTER"
  )
  @JvmField
  val stats: FwReportCardStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FwReportCardRecord, FwReportCardRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the preserved unknown bytes into a new Builder, so calling build on an
   * unchanged builder gives a record equal to this one.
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
   * Returns a new record with the chosen fields replaced and unknownFields carried over unless
   * overridden; the parameter for stats is named statistics, so callers using named arguments must
   * use that name.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    statistics: FwReportCardStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ) = FwReportCardRecord(
      event, identity, product, platform, geo, installation, license, statistics, unknownFields
      )

  /**
   * Records are equal only when every field and the raw unknownFields bytes match, so two records
   * that differ only in unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FwReportCardRecord) return false
    return unknownFields == other.unknownFields
        && event == other.event
        && identity == other.identity
        && product == other.product
        && platform == other.platform
        && geo == other.geo
        && installation == other.installation
        && license == other.license
        && stats == other.stats
  }

  /**
   * Combines the field hashes in the same order equals compares them, multiplying by 37 at each
   * step with Int overflow wrapping, and caches the result in the inherited hashCode field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means not yet computed, so a combination that happens to come out as 0 is recomputed on
    // every call, though it still returns the same value.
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
   * Lists only non-null fields, so a record with nothing set prints as FwReportCardRecord{};
   * unknownFields are never printed.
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
    return result.joinToString(prefix = "FwReportCardRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FwReportCardRecord, Builder>() {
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
    var stats: FwReportCardStatistics? = null

    /**
     * Passes the builder's current field values and its collected unknown bytes to the
     * constructor, so reassigning builder fields afterwards does not change the returned record.
     */
    override fun build(): FwReportCardRecord = FwReportCardRecord(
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

  companion object {
    /**
     * Length-delimited encoding means that when this record is nested in another message, it is
     * written as a length prefix followed by its body.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FwReportCardRecord> = object : ProtoAdapter<FwReportCardRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        FwReportCardRecord::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.FwReportCardRecord", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must match encode byte for byte, because an enclosing message uses this size as the length
      // prefix; null fields add 0. Tags 1 to 7 need a one-byte key (7 shifted left by 3, plus wire
      // type 2, gives 58), while tag 1000 gives 8002, which needs two varint bytes.
      override fun encodedSize(value: FwReportCardRecord): Int = 
        Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
        License.ADAPTER.encodedSizeWithTag(7, value.license) +
        FwReportCardStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats) +
        value.unknownFields.size

      // Writes fields in ascending tag order, skips null ones, and then appends the unknown bytes
      // as they are, so data under unrecognised tags survives a decode and re-encode round trip.
      override fun encode(writer: ProtoWriter, value: FwReportCardRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        FwReportCardStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FwReportCardRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: FwReportCardStatistics? = null
        // forEachTag runs the block once for each field in the input and returns the bytes of tags
        // sent to readUnknownField; any field that never appears stays null, and a repeated tag
        // overwrites the earlier value instead of merging the two sub-messages.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = FwReportCardStatistics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FwReportCardRecord(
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

      // Replaces each present sub-message with its adapter's redacted form, leaves null fields as
      // null and drops all unknown bytes, so unrecognised data never reaches a redacted copy.
      override fun redact(value: FwReportCardRecord): FwReportCardRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        statistics = value.stats?.let(FwReportCardStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
