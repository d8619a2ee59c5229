/*
 * Describes one performance report card entry as an immutable proto2 message with eight optional
 * sub-messages: event, identity, product, platform, geo, installation and license on tags 1 to 7,
 * and stats on tag 1000. Every field is nullable, and a null field is never written to the wire.
 * The companion ADAPTER reads and writes these fields through each sub-message's own ADAPTER, and
 * it keeps unrecognised tags as unknownFields so that they are written back unchanged. Builder,
 * newBuilder and copy all create new instances through the constructor, and hashCode caches its
 * result in the inherited hashCode field.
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
 * Constructor parameters are the only way to set fields, and every one defaults to null, so
 * PerfReportCardRecord() is a valid empty record that encodes to zero bytes.
 */
class PerfReportCardRecord(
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
    adapter = "com.avast.analytics.v4.proto.PerfReportCardStatistics#ADAPTER",
  )
  @JvmField
  public val stats: PerfReportCardStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PerfReportCardRecord, PerfReportCardRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves every field and the unknown bytes into a fresh Builder, so the result of build() equals
   * this record unless the caller changes the builder first.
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
   * Uses the equals of each sub-message and also compares unknownFields, so a field that is
   * present only as unknown bytes still makes two records different.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerfReportCardRecord) return false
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
   * The hash folds fields in tag order with a factor of 37 and uses 0 for a null field, so a null
   * field and a field whose own hash is 0 give the same value; a computed value of 0 is not cached
   * and is computed again on the next call.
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
      result = result * 37 + (stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, and unknown fields are never printed, so an
   * empty record shows as PerfReportCardRecord{}.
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
    return result.joinToString(prefix = "PerfReportCardRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, so copy(stats = null) clears only the
   * statistics and keeps all the other fields and the unknown bytes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    stats: PerfReportCardStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields,
  ): PerfReportCardRecord = PerfReportCardRecord(event, identity, product, platform, geo, installation,
      license, stats, unknownFields)

  /**
   * The mutable counterpart to the record; its fields start as null, and nothing is checked until
   * build().
   */
  public class Builder :
      Message.Builder<PerfReportCardRecord, Builder>() {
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
    public var stats: PerfReportCardStatistics? = null

    // buildUnknownFields() gathers any bytes added through addUnknownFields, so a builder created
    // by newBuilder carries the original unknown data into the new record.
    override fun build(): PerfReportCardRecord = PerfReportCardRecord(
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
    @JvmField
    public val ADAPTER: ProtoAdapter<PerfReportCardRecord> = object :
        ProtoAdapter<PerfReportCardRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      PerfReportCardRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PerfReportCardRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0, and each field with a value adds its tag key, a length prefix and its
      // body; the result must match what encode writes.
      override fun encodedSize(value: PerfReportCardRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Field 1000 needs a two-byte key, because (1000 << 3) | 2 = 8002 is above 127, while tags
        // 1 to 7 give keys up to (7 << 3) | 2 = 58, which fit in one byte.
        size += PerfReportCardStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats)
        return size
      }

      // Fields are written in ascending tag order and null fields are skipped, so output for the
      // same record is always laid out the same way.
      override fun encode(writer: ProtoWriter, value: PerfReportCardRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        PerfReportCardStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        // Retained unknown bytes are written last, after stats, whatever their original position
        // in the input was.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and stays null if its tag never appears; if a tag appears twice,
      // the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): PerfReportCardRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: PerfReportCardStatistics? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 is matched directly, so tags 8 to 999 fall through to the unknown-field
            // branch along with any other unrecognised tags.
            1000 -> stats = PerfReportCardStatistics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerfReportCardRecord(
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

      // Every present sub-message is passed to its own adapter's redact, null fields stay null,
      // and unknown bytes are removed because the adapter cannot tell what they contain.
      override fun redact(value: PerfReportCardRecord): PerfReportCardRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(PerfReportCardStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
