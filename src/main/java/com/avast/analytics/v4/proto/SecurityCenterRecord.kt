/*
 * Defines an immutable protobuf (proto2) record that bundles up to six optional nested messages
 * and turns it to and from wire bytes. The record is created in one of three ways: by the
 * constructor, by the Builder, or by ADAPTER.decode, which reads fields by tag number and keeps
 * any tags it does not recognise as raw unknownFields bytes. ADAPTER.encode writes the known
 * fields in tag order and then appends those raw bytes unchanged, so data from unrecognised fields
 * survives a decode–encode round trip. equals, hashCode and toString all take unknownFields and
 * every field into account, and hashCode caches its result in the base Message.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means "absent on the wire"; null fields are
 * skipped by encode, encodedSize and toString.
 */
public class SecurityCenterRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.SecurityCenter#ADAPTER"
  )
  @JvmField
  public val security_center: SecurityCenter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurityCenterRecord, SecurityCenterRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are carried over too, so newBuilder().build() produces a record equal to
   * this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.security_center = security_center
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, including unknownFields; pass ByteString.EMPTY
   * explicitly to drop them.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    security_center: SecurityCenter? = this.security_center,
    unknownFields: ByteString = this.unknownFields
  ): SecurityCenterRecord =
      SecurityCenterRecord(event, identity, product, platform, geo, security_center, unknownFields)

  /**
   * Two records that differ only in unrecognised wire data are not equal, because unknownFields is
   * compared like any other field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityCenterRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (security_center != other.security_center) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means "not computed yet"; a
   * record whose real hash is 0 is therefore recomputed on every call. Nested messages that are
   * null contribute 0 to the hash.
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
      result = result * 37 + (security_center?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty record prints "SecurityCenterRecord{}"; unknownFields is
   * never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (security_center != null) result += """security_center=$security_center"""
    return result.joinToString(prefix = "SecurityCenterRecord{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area whose fields start as null and which build() copies into a new record;
   * unknown fields collected on the Builder end up in the record through buildUnknownFields().
   */
  public class Builder : Message.Builder<SecurityCenterRecord, Builder>() {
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
    public var security_center: SecurityCenter? = null

    public override fun build(): SecurityCenterRecord = SecurityCenterRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      security_center = security_center,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single codec for this type, marked LENGTH_DELIMITED because the record is encoded as a
     * nested message; the type URL identifies it when it is packed inside an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SecurityCenterRecord> = object :
        ProtoAdapter<SecurityCenterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityCenterRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SecurityCenterRecord", 
      PROTO_2, 
      null
    ) {
      // Must match exactly what encode writes, because writers reserve space using this size. A
      // null field adds 0. Tag 1000 takes a two-byte key, because (1000 << 3) | 2 = 8002 does not
      // fit in one varint byte, whereas tags 1–5 need one byte each.
      public override fun encodedSize(`value`: SecurityCenterRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += SecurityCenter.ADAPTER.encodedSizeWithTag(1000, value.security_center)
        return size
      }

      // Unknown bytes are written after every known field, so after a round trip any unknown
      // fields that originally sat between known fields end up at the end.
      public override fun encode(writer: ProtoWriter, `value`: SecurityCenterRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        SecurityCenter.ADAPTER.encodeWithTag(writer, 1000, value.security_center)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and is overwritten every time its tag appears, so if a tag
      // occurs twice the last occurrence replaces the earlier one.
      public override fun decode(reader: ProtoReader): SecurityCenterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var security_center: SecurityCenter? = null
        // forEachTag returns the bytes gathered by readUnknownField for every tag that is not
        // listed below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            1000 -> security_center = SecurityCenter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityCenterRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          security_center = security_center,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed through its own adapter's redact, and unknown bytes
      // are dropped because they cannot be inspected; null fields stay null.
      public override fun redact(`value`: SecurityCenterRecord): SecurityCenterRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        security_center = value.security_center?.let(SecurityCenter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
