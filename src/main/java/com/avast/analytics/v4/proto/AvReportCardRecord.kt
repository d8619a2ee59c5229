/*
 * Holds one report-card record as an immutable proto2 message of eight optional nested messages,
 * and converts it to and from the wire format through the companion ADAPTER. Encoding writes
 * fields 1 to 7 and 1000 in tag order, followed by any unknown bytes kept from decoding, so data
 * this schema does not describe survives a decode/encode round trip. Changes go through newBuilder
 * or copy, and both produce new instances. equals and hashCode cover unknownFields as well as
 * every field, while toString lists only non-null fields.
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
 * Represents Av-report-card record.
 */
class AvReportCardRecord(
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
    adapter = "com.avast.analytics.v4.proto.AvReportCardStatistics#ADAPTER"
  )
  @JvmField
  val stats: AvReportCardStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvReportCardRecord, AvReportCardRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Starts a Builder preloaded with this record's field references and unknown bytes, so calling
   * build() without changes yields an equal record.
   */
  override fun newBuilder(): Builder {
      val builder = Builder()
      builder.event = this.event
      builder.identity = this.identity
      builder.product = this.product
      builder.platform = this.platform
      builder.geo = this.geo
      builder.installation = this.installation
      builder.license = this.license
      builder.stats = this.stats
      builder.addUnknownFields(this.unknownFields)
      return builder
  }

  /**
   * Returns a new record that uses each named argument and takes the rest from this one; passing
   * null explicitly clears that field, e.g. copy(stats = null) keeps the other seven fields and
   * the unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    stats: AvReportCardStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ): AvReportCardRecord = AvReportCardRecord(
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

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AvReportCardRecord) return false
      // Unknown bytes are compared first, so two records with identical known fields still differ
      // if one kept extra wire data that the other lacks.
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

  override fun hashCode(): Int {
      // The base class caches the hash in hashCode, where 0 means not yet computed; a record whose
      // combined hash really is 0 is simply recomputed on each call.
      var result = hashCode
      if (result == 0) {
        // Each step multiplies the running value by 37 and adds the next field's hash, with absent
        // fields counting as 0, so the order of the fields affects the result.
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
   * Lists only non-null fields, so a record with nothing set prints as AvReportCardRecord{};
   * unknown bytes are never shown.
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
      return result.joinToString(prefix = "AvReportCardRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area for a record: fields start null and are set directly as plain JVM fields,
   * then build() freezes them into a new immutable record.
   */
  class Builder : Message.Builder<AvReportCardRecord, Builder>() {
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
    var stats: AvReportCardStatistics? = null

    /**
     * Unknown bytes come from whatever was added to this builder, e.g. those copied in by
     * newBuilder.
     */
    override fun build(): AvReportCardRecord = AvReportCardRecord(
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
     * Single codec for this message; length-delimited encoding means a record nested in another
     * message is written as a size prefix plus its bytes, and the type URL names it when packed in
     * an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AvReportCardRecord> = object : ProtoAdapter<AvReportCardRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvReportCardRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AvReportCardRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count that encode() writes, since a parent writes this size before the
      // content; absent fields add 0, and for tag 1000 the field key 1000×8+2 = 8002 needs two
      // varint bytes, where tags 1 to 7 need one.
      override fun encodedSize(`value`: AvReportCardRecord): Int = value.unknownFields.size +
          Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
          License.ADAPTER.encodedSizeWithTag(7, value.license) +
          AvReportCardStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats)

      // Fields go out in ascending tag order, and null fields write nothing.
      override fun encode(writer: ProtoWriter, value: AvReportCardRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        AvReportCardStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        // Unknown bytes are appended verbatim after the known fields, so fields from a newer
        // schema are passed on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null, so a tag missing from the input leaves that field absent in the
      // result.
      override fun decode(reader: ProtoReader): AvReportCardRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: AvReportCardStatistics? = null
        // Reads tags until the end of this message; forEachTag returns the raw bytes of every tag
        // routed to readUnknownField, and these become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // If a tag appears more than once, the later value replaces the earlier one.
          1 -> event = Event.ADAPTER.decode(reader)
          2 -> identity = Identity.ADAPTER.decode(reader)
          3 -> product = Product.ADAPTER.decode(reader)
          4 -> platform = Platform.ADAPTER.decode(reader)
          5 -> geo = Geo.ADAPTER.decode(reader)
          6 -> installation = Installation.ADAPTER.decode(reader)
          7 -> license = License.ADAPTER.decode(reader)
          1000 -> stats = AvReportCardStatistics.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return AvReportCardRecord(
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

      // Builds a redacted copy by passing each present nested message through its own adapter's
      // redact and dropping all unknown bytes; null fields stay null.
      override fun redact(`value`: AvReportCardRecord): AvReportCardRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(AvReportCardStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version identifier for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
