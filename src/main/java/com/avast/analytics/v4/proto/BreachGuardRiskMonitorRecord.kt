/*
 * A protocol-buffer (proto2) record that bundles eight optional common sections (tags 1 to 8) with
 * an optional BreachGuardRiskMonitor payload at tag 1000. Instances are immutable: changed
 * versions come from copy, or from newBuilder followed by build. The companion ADAPTER sizes,
 * encodes, decodes and redacts the record, delegating each section to that section type's own
 * ADAPTER. Tags that decode does not recognise are kept as raw bytes in unknownFields and written
 * back after the known fields, so a decode-then-encode round trip keeps them. equals and hashCode
 * cover every field plus unknownFields.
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
 * Every field is nullable and defaults to null, and a null field contributes no bytes when
 * encoded. So a record built with no arguments encodes to just its unknownFields bytes, which is
 * an empty message by default.
 */
public class BreachGuardRiskMonitorRecord(
    event: Event? = null,
    identity: Identity? = null,
    product: Product? = null,
    platform: Platform? = null,
    geo: Geo? = null,
    installation: Installation? = null,
    license: License? = null,
    shepherd: Shepherd? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.BreachGuardRiskMonitor#ADAPTER",
    )
    @JvmField
    public val breach_guard_riskmonitor: BreachGuardRiskMonitor? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachGuardRiskMonitorRecord, BreachGuardRiskMonitorRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The tag number, not the property name, identifies the field on the wire, so changing a tag
   * makes earlier encoded records decode this value as an unknown field. The adapter string names
   * the ProtoAdapter that Wire uses for the field type.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = event

  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = identity

  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = product

  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = platform

  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = geo

  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = installation

  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = license

  @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  public val shepherd: Shepherd? = shepherd

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so calling build()
   * without edits yields a record equal to this one.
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
    builder.shepherd = shepherd
    builder.breach_guard_riskmonitor = breach_guard_riskmonitor
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality, so two records with the same known sections but
   * different unrecognised bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachGuardRiskMonitorRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (breach_guard_riskmonitor != other.breach_guard_riskmonitor) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and 0 marks it as not yet computed. A record whose hash
    // really works out to 0 is therefore recomputed on every call, with the same result. A null
    // field adds 0 before the next multiply. For example, with unknown-bytes hash u and only event
    // set, with hash e, the result is (u*37+e) multiplied by 37 eight more times, wrapping on Int
    // overflow.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (breach_guard_riskmonitor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknownFields is never printed, so a record with nothing
   * set prints as BreachGuardRiskMonitorRecord{}.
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
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (breach_guard_riskmonitor != null) result +=
        """breach_guard_riskmonitor=$breach_guard_riskmonitor"""
    return result.joinToString(prefix = "BreachGuardRiskMonitorRecord{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so callers name only what changes. Passing null
   * explicitly clears a field. Nested messages are shared by reference, not duplicated.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    breach_guard_riskmonitor: BreachGuardRiskMonitor? = this.breach_guard_riskmonitor,
    unknownFields: ByteString = this.unknownFields,
  ): BreachGuardRiskMonitorRecord = BreachGuardRiskMonitorRecord(event, identity, product, platform,
      geo, installation, license, shepherd, breach_guard_riskmonitor, unknownFields)

  /**
   * A mutable staging area whose public fields can be set in any order. build() reads their values
   * at the moment it is called, so one Builder can produce several records.
   */
  public class Builder :
      Message.Builder<BreachGuardRiskMonitorRecord, Builder>() {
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
    public var shepherd: Shepherd? = null

    @JvmField
    public var breach_guard_riskmonitor: BreachGuardRiskMonitor? = null

    // buildUnknownFields() returns the bytes collected through addUnknownFields, which is how
    // newBuilder carries unrecognised data into the new record.
    public override fun build(): BreachGuardRiskMonitorRecord = BreachGuardRiskMonitorRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        license = license,
        shepherd = shepherd,
        breach_guard_riskmonitor = breach_guard_riskmonitor,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED means that when this record is nested in another message, it is written as
     * a length prefix followed by its bytes. The type URL is the name used when the record is
     * packed into a google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachGuardRiskMonitorRecord> = object :
        ProtoAdapter<BreachGuardRiskMonitorRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachGuardRiskMonitorRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardRiskMonitorRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BreachGuardRiskMonitorRecord): Int {
        // The size starts with the raw unknown bytes, then adds key, length and body for each
        // non-null field. Tag 1000 costs an extra key byte: its key is (1000 << 3) | 2 = 8002,
        // which needs two varint bytes, while tags 1 to 8 fit in one.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += BreachGuardRiskMonitor.ADAPTER.encodedSizeWithTag(1000,
            value.breach_guard_riskmonitor)
        return size
      }

      // Fields are written in ascending tag order and the preserved unknown bytes go last. The
      // total must match encodedSize, because an enclosing message writes that size as this
      // record's length prefix before calling encode.
      public override fun encode(writer: ProtoWriter, `value`: BreachGuardRiskMonitorRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        BreachGuardRiskMonitor.ADAPTER.encodeWithTag(writer, 1000, value.breach_guard_riskmonitor)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BreachGuardRiskMonitorRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var breach_guard_riskmonitor: BreachGuardRiskMonitor? = null
        // forEachTag reads keys until the end of this message and returns the bytes kept by
        // readUnknownField for tags not matched below. If a tag occurs more than once, the later
        // value replaces the earlier one rather than being merged into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> breach_guard_riskmonitor = BreachGuardRiskMonitor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag absent from the input stays null, so an empty input yields a record with all
        // fields null and empty unknownFields.
        return BreachGuardRiskMonitorRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          breach_guard_riskmonitor = breach_guard_riskmonitor,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each non-null section through that section's adapter, and leaves
      // null sections null. unknownFields is replaced with empty bytes because their contents
      // cannot be inspected field by field.
      public override fun redact(`value`: BreachGuardRiskMonitorRecord): BreachGuardRiskMonitorRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        breach_guard_riskmonitor =
            value.breach_guard_riskmonitor?.let(BreachGuardRiskMonitor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version number for Java serialization of the record.
     */
    private const val serialVersionUID: Long = 0L
  }
}
