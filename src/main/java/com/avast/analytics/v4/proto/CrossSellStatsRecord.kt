/*
 * Holds one cross-sell statistics record as an immutable Wire protobuf message with eight optional
 * nested-message fields, and converts it to and from the proto2 wire format. The constructor, copy
 * and Builder carry the same fields plus unknownFields, so data read by ADAPTER.decode survives
 * newBuilder or copy and is written back by encode. ADAPTER handles encoding, sizing, decoding and
 * redaction, passing each nested field to that field's own ADAPTER.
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
 * Every field is nullable and defaults to null, which means absent on the wire. Tags 1 to 7 hold
 * the common context and tag 1000 holds the payload. Fields whose tags aren't listed here are kept
 * as raw bytes in unknownFields.
 */
public class CrossSellStatsRecord(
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
    adapter = "com.avast.analytics.v4.proto.CrossSellStats#ADAPTER",
  )
  @JvmField
  public val cross_sell_logs: CrossSellStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CrossSellStatsRecord, CrossSellStatsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, into a fresh Builder, so building it
   * unchanged gives a message equal to this one.
   */
  override fun newBuilder(): Builder = Builder().apply {
    event = this@CrossSellStatsRecord.event
    identity = this@CrossSellStatsRecord.identity
    product = this@CrossSellStatsRecord.product
    platform = this@CrossSellStatsRecord.platform
    geo = this@CrossSellStatsRecord.geo
    installation = this@CrossSellStatsRecord.installation
    license = this@CrossSellStatsRecord.license
    crossSellLogs = this@CrossSellStatsRecord.cross_sell_logs
    addUnknownFields(this@CrossSellStatsRecord.unknownFields)
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) gives a record that differs
   * only in having no geo. redact relies on this to replace only the nested fields and the unknown
   * bytes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    cross_sell_logs: CrossSellStats? = this.cross_sell_logs,
    unknownFields: ByteString = this.unknownFields,
  ): CrossSellStatsRecord = CrossSellStatsRecord(event, identity, product, platform, geo,
      installation, license, cross_sell_logs, unknownFields)

  /**
   * Unknown bytes count toward equality, so two records with the same known fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CrossSellStatsRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (cross_sell_logs != other.cross_sell_logs) return false
    return true
  }

  /**
   * Starts from the hash of unknownFields and folds in the fields in declaration order as result *
   * 37 + fieldHash, using 0 for a null field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, where zero means not yet computed, so
    // a record whose hash really is 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (cross_sell_logs?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a record with nothing set prints as CrossSellStatsRecord{}.
   * unknownFields never appear in the output.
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
    if (cross_sell_logs != null) result += """cross_sell_logs=$cross_sell_logs"""
    return result.joinToString(prefix = "CrossSellStatsRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a record step by step. The payload is named crossSellLogs
   * here, and build maps it back to cross_sell_logs.
   */
  public class Builder : Message.Builder<CrossSellStatsRecord, Builder>() {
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
    public var crossSellLogs: CrossSellStats? = null

    /**
     * Takes the unknown bytes gathered through addUnknownFields, so a builder made by newBuilder
     * keeps them.
     */
    override fun build(): CrossSellStatsRecord = CrossSellStatsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      cross_sell_logs = crossSellLogs,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Declared length-delimited, so when this record is nested in another message it is framed by
     * its byte length.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CrossSellStatsRecord> = object :
        ProtoAdapter<CrossSellStatsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      CrossSellStatsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CrossSellStatsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes. encodedSizeWithTag gives 0 for a null field, so
      // absent fields add nothing.
      override fun encodedSize(value: CrossSellStatsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Tag 1000 with the length-delimited wire type makes the key (1000 << 3) | 2 = 8002, which
        // takes two varint bytes, while the keys for tags 1 to 7 take one.
        size += CrossSellStats.ADAPTER.encodedSizeWithTag(1000, value.cross_sell_logs)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, then appends the preserved
      // unknown bytes, so these always come after tag 1000.
      override fun encode(writer: ProtoWriter, value: CrossSellStatsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        CrossSellStats.ADAPTER.encodeWithTag(writer, 1000, value.cross_sell_logs)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a field missing from the input stays absent.
      override fun decode(reader: ProtoReader): CrossSellStatsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var cross_sell_logs: CrossSellStats? = null
        // forEachTag loops over every tag in the input and returns the bytes collected by
        // readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each decode overwrites the variable, so the last
            // occurrence is kept.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> cross_sell_logs = CrossSellStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CrossSellStatsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          cross_sell_logs = cross_sell_logs,
          unknownFields = unknownFields
        )
      }

      // Replaces each nested field with its own redacted form and leaves nulls as null. Because
      // the unknown bytes are dropped, a redacted record never carries unrecognised data.
      override fun redact(value: CrossSellStatsRecord): CrossSellStatsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        cross_sell_logs = value.cross_sell_logs?.let(CrossSellStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
