/*
 * Defines an immutable protobuf message that bundles an analytics record: event, identity,
 * product, platform, geo, license and statistics sub-messages. It also defines a mutable Builder
 * and a companion ProtoAdapter that encodes and decodes the message with Wire. Decoding reads tags
 * into locals and then constructs the record. Encoding writes the same tags in ascending order and
 * then appends any bytes it did not recognise. Unknown fields travel with every instance, so a
 * record that is decoded and re-encoded keeps fields this class does not model.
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
 * Every field is optional, and null means the tag is absent on the wire; nested values are
 * themselves Wire messages with their own adapters.
 */
class AVStatsRecord(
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
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.AVStatistics#ADAPTER"
  )
  @JvmField
  val stats: AVStatistics? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVStatsRecord, AVStatsRecord.Builder>(ADAPTER, unknownFields) {

  /**
   * Also copies the unknown-field bytes, so build() on the returned builder reproduces an equal
   * record unless fields are changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.stats = stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
   * the unknown fields.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    stats: AVStatistics? = this.stats,
    unknownFields: ByteString = this.unknownFields
  ): AVStatsRecord = AVStatsRecord(event, identity, product, platform, geo, license, stats, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVStatsRecord) return false
    // Unknown fields take part in equality, so two records with identical known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (stats != other.stats) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not computed yet; a record whose
    // hash really comes out as 0 is rehashed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the field hash, with null counting as 0; this folds
    // fields in a fixed order so swapped values give different hashes.
    result = result * 37 + (event?.hashCode() ?: 0)
    result = result * 37 + (identity?.hashCode() ?: 0)
    result = result * 37 + (product?.hashCode() ?: 0)
    result = result * 37 + (platform?.hashCode() ?: 0)
    result = result * 37 + (geo?.hashCode() ?: 0)
    result = result * 37 + (license?.hashCode() ?: 0)
    result = result * 37 + (stats?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (stats != null) result += """stats=$stats"""
    // Null fields are skipped entirely, so an empty record prints as "AVStatsRecord{}".
    return result.joinToString(prefix = "AVStatsRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AVStatsRecord, Builder>() {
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
    var license: License? = null

    @JvmField
    var stats: AVStatistics? = null

    /**
     * buildUnknownFields() gathers whatever was added through addUnknownFields or newBuilder, so
     * build() keeps those bytes.
     */
    override fun build(): AVStatsRecord = AVStatsRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        license = license,
        stats = stats,
        unknownFields = buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AVStatsRecord> = object : ProtoAdapter<AVStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVStatsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AVStatsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal exactly what encode writes. A null field adds 0, and tag 1000 costs one more
      // key byte than tags 1–7: its key (1000 shl 3) or 2 = 8002 needs two varint bytes, while tag
      // 7 gives 58, which fits in one.
      override fun encodedSize(`value`: AVStatsRecord): Int =
        Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        License.ADAPTER.encodedSizeWithTag(7, value.license) +
        AVStatistics.ADAPTER.encodedSizeWithTag(1000, value.stats) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AVStatsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        AVStatistics.ADAPTER.encodeWithTag(writer, 1000, value.stats)
        // Unknown fields are appended as raw, already-encoded bytes after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AVStatsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var stats: AVStatistics? = null
        // forEachTag calls the lambda once per tag in wire order and returns the bytes that
        // readUnknownField collected for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs twice, the later decoded value replaces the earlier one;
            // sub-messages are not merged.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> stats = AVStatistics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AVStatsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          stats = stats,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter and drops all unknown bytes,
      // since their contents cannot be inspected.
      override fun redact(`value`: AVStatsRecord): AVStatsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        stats = value.stats?.let(AVStatistics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
