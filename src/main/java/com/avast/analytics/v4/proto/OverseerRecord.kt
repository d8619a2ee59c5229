/*
 * Defines a protobuf message with optional event, identity, product, platform and geo parts on
 * tags 1 to 5 and overseer actions on tag 1000. Instances are immutable. Changes go through copy,
 * or through newBuilder, which seeds a mutable Builder whose build makes a new record. The
 * companion ADAPTER sizes, encodes, decodes and redacts records by handing each part to that
 * part's own ADAPTER, and it carries unrecognized tags through as raw unknownFields bytes.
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
 * Record made of the event parts on tags 1 to 5 plus the overseer actions on tag 1000.
 */
class OverseerRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.OverseerActions#ADAPTER"
  )
  @JvmField
  val overseer: OverseerActions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OverseerRecord, OverseerRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with every field and the unknown bytes, so build on an untouched builder
   * gives a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.overseer = overseer
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(geo = null) changes only geo and keeps
   * event, overseer and the unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    overseer: OverseerActions? = this.overseer,
    unknownFields: ByteString = this.unknownFields
  ): OverseerRecord = OverseerRecord(event, identity, product, platform, geo, overseer, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OverseerRecord) return false
    // Unknown bytes count toward equality, so two records with the same known parts differ if one
    // carried an extra unrecognized tag.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (overseer != other.overseer) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the part's hash, or 0 for a null part, with Int
      // overflow wrapping; with unknown hash u, event hash e and all other parts null, the result
      // is u*37^6 + e*37^5.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (overseer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null parts are left out and unknownFields is never printed, so a record with nothing set
    // prints as OverseerRecord{}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (overseer != null) result += """overseer=$overseer"""
    return result.joinToString(prefix = "OverseerRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<OverseerRecord, Builder>() {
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
    var overseer: OverseerActions? = null

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, such as those
     * newBuilder copied in.
     */
    override fun build(): OverseerRecord = OverseerRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      overseer = overseer,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OverseerRecord> = object : ProtoAdapter<OverseerRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OverseerRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OverseerRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte, because an enclosing message writes this size as the
      // length prefix; a null part adds nothing, and the key for tag 1000 takes two bytes, since
      // (1000 << 3) | 2 = 8002 needs two varint bytes.
      override fun encodedSize(value: OverseerRecord): Int = 
      Event.ADAPTER.encodedSizeWithTag(1, value.event) +
      Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
      Product.ADAPTER.encodedSizeWithTag(3, value.product) +
      Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
      Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
      OverseerActions.ADAPTER.encodedSizeWithTag(1000, value.overseer) +
      value.unknownFields.size

      // Writes known parts in ascending tag order and skips null ones, then appends the unknown
      // bytes unchanged, so fields this schema lacks survive a decode and re-encode.
      override fun encode(writer: ProtoWriter, value: OverseerRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        OverseerActions.ADAPTER.encodeWithTag(writer, 1000, value.overseer)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OverseerRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var overseer: OverseerActions? = null
        // forEachTag runs the block once per field read and returns the bytes that
        // readUnknownField kept for tags not listed here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the value decoded later replaces the earlier one.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            1000 -> overseer = OverseerActions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OverseerRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          overseer = overseer,
          unknownFields = unknownFields
        )
      }

      // Redacts every present part recursively and drops the unknown bytes.
      override fun redact(value: OverseerRecord): OverseerRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        overseer = value.overseer?.let(OverseerActions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
