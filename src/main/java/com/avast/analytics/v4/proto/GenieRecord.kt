/*
 * Defines a protobuf message with nine optional nested messages, under tags 1 through 8 plus tag
 * 1000 for genie_report, each null when absent. Values are immutable and are changed via copy or
 * through a Builder obtained from newBuilder. A companion ADAPTER computes the size, encodes,
 * decodes and redacts field by field. Because every field is a singular message, each method is a
 * straight run of nine null-aware calls. Adding a field therefore means touching the constructor,
 * copy, newBuilder, Builder, equals, hashCode, toString and all four adapter methods in matching
 * order.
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
 * All nine fields default to null, so GenieRecord() is an empty record whose encoding is just its
 * unknownFields bytes.
 */
public class GenieRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.GenieReport#ADAPTER",
  )
  @JvmField
  public val genie_report: GenieReport? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenieRecord, GenieRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build on an
  // unchanged builder yields a record equal to this one.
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
    builder.genie_report = genie_report
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) drops only geo and keeps the
  // rest, including unknownFields.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    genie_report: GenieReport? = this.genie_report,
    unknownFields: ByteString = this.unknownFields,
  ): GenieRecord = GenieRecord(event, identity, product, platform, geo, installation, license,
      shepherd, genie_report, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenieRecord) return false
    // Unknown bytes are compared first and count toward equality; the nine fields are then
    // compared in tag order.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (genie_report != other.genie_report) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash here, and 0 means not yet computed, so a record whose hash
    // comes out as 0 is recomputed on each call. Each step multiplies the running value by 37
    // before adding the next field's hash, and a null field adds 0.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (genie_report?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so a record with just geo set prints GenieRecord{geo=...}
    // with geo's own toString inside.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (genie_report != null) result += """genie_report=$genie_report"""
    return result.joinToString(prefix = "GenieRecord{", separator = ", ", postfix = "}")
  }

  // The fields are public and mutable with no checks, and build passes them and the accumulated
  // unknown bytes straight to the constructor.
  public class Builder : Message.Builder<GenieRecord, Builder>() {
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
    public var genie_report: GenieReport? = null

    public override fun build(): GenieRecord = GenieRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      genie_report = genie_report,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The encoding is LENGTH_DELIMITED because a record is itself a message, and the type URL is
     * the name used when packing it into google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GenieRecord> = object : ProtoAdapter<GenieRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenieRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.GenieRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This sum must equal what encode writes. Each encodedSizeWithTag adds nothing for a null
      // field, so an empty record's size is just unknownFields.size.
      public override fun encodedSize(`value`: GenieRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        // Tag 1000 costs one more key byte than tags 1 to 8. With wire type 2 its key is 1000*8+2
        // = 8002, which needs two varint bytes, while tag 8 gives 66, which fits in one.
        size += GenieReport.ADAPTER.encodedSizeWithTag(1000, value.genie_report)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GenieRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        GenieReport.ADAPTER.encodeWithTag(writer, 1000, value.genie_report)
        // Unknown bytes are written last, after tag 1000, wherever they appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GenieRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var genie_report: GenieReport? = null
        // The same token must be passed to beginMessage's partner endMessageAndGetUnknownFields
        // around the loop; nextTag returns -1 once this message's bytes are used up.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag overwrites the earlier value instead of merging with it, so only the
            // last occurrence of each field is kept.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            // Any tag not listed, including 9 through 999, goes to readUnknownField and is
            // preserved rather than dropped.
            1000 -> genie_report = GenieReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenieRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          genie_report = genie_report,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each non-null nested message is redacted by its own adapter while nulls stay null.
      // unknownFields is cleared, so a redacted record re-encodes without any unrecognised data.
      public override fun redact(`value`: GenieRecord): GenieRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        genie_report = value.genie_report?.let(GenieReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
