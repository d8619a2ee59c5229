/*
 * Defines a proto2 Wire message that groups optional sub-messages (event, identity, product,
 * platform, geo, installation, license) with a stats payload under tag 1000 into one immutable
 * record. Instances come from the constructor, copy or Builder, and the companion ADAPTER sizes,
 * encodes, decodes and redacts them. The ADAPTER hands each sub-message to that type's own
 * ADAPTER. Tags it does not recognise on decode are kept as raw unknownFields bytes and written
 * back after the known fields, so a decode-then-encode round trip preserves them.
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
 * Every property is nullable and defaults to null, and a null property is left out of the wire
 * form because Wire's encodeWithTag and encodedSizeWithTag skip null values.
 */
class AttStatsRecord(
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
    adapter = "com.avast.analytics.v4.proto.AntiTrackStats#ADAPTER"
  )
  @JvmField
  val stats: AntiTrackStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AttStatsRecord, AttStatsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() without
   * changes gives a record equal to this one.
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
   * Arguments left out keep this record's values, and sub-messages are passed by reference rather
   * than rebuilt.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    stats: AntiTrackStats? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ): AttStatsRecord = AttStatsRecord(event, identity, product, platform, geo, installation, license,
      stats, unknownFields)

  /**
   * Unknown bytes are compared before the known fields, so two records with the same fields but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttStatsRecord) return false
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
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
   * record whose real hash is 0 is recomputed on every call. Null fields add 0, so with all fields
   * null the result is the unknownFields hash times 37 to the eighth, wrapping on Int overflow.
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
   * Only non-null fields appear, in declaration order, and unknown bytes are never shown. A record
   * holding only geo prints as AttStatsRecord{geo=...}, and an empty one prints as
   * AttStatsRecord{}.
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
    return result.joinToString(prefix = "AttStatsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the record. The JvmField properties are set directly, and build()
   * attaches any bytes gathered through addUnknownFields.
   */
  class Builder : Message.Builder<AttStatsRecord, Builder>() {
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
    var stats: AntiTrackStats? = null

    override fun build(): AttStatsRecord = AttStatsRecord(
      event, identity, product, platform, geo, installation, license, stats, buildUnknownFields())
  }

  companion object {
    /**
     * Uses the length-delimited encoding because a message is embedded in other messages as a
     * length-prefixed byte run.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AttStatsRecord> = object :
        ProtoAdapter<AttStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AttStatsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AttStatsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the raw unknown bytes to each field's size including its key, and null fields add
      // nothing. Tag 1000 takes a two-byte key, since (1000 << 3) | 2 = 8002 is above 127 and
      // below 16384.
      override fun encodedSize(value: AttStatsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += AntiTrackStats.ADAPTER.encodedSizeWithTag(1000, value.stats)
        return size
      }

      // Writes fields in ascending tag order and then the unknown bytes verbatim. The byte count
      // written must match encodedSize, because an enclosing message writes that size as this
      // message's length prefix.
      override fun encode(writer: ProtoWriter, value: AttStatsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        AntiTrackStats.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads each tag in turn and returns the unknown fields it collected as a
      // ByteString. If a tag appears twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): AttStatsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var stats: AntiTrackStats? = null
        // readUnknownField in the else branch records a foreign tag so that it lands in the
        // ByteString returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = AntiTrackStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AttStatsRecord(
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

      // Redacts each present sub-message through its own ADAPTER, leaves null fields null and
      // drops all unknown bytes, so no unparsed data survives redaction.
      override fun redact(value: AttStatsRecord): AttStatsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(AntiTrackStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
