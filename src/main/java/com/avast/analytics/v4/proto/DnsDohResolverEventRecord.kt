/*
 * Bundles one DnsDohResolverEvent, under tag 1000, with eight optional context messages under tags
 * 1 to 8, as a proto2 message handled through the companion ADAPTER. Every field is nullable and
 * independent of the others. decode fills whichever tags arrive and keeps the rest as
 * unknownFields, while encode writes the set fields in tag order and then those kept bytes.
 * DnsDohResolverEventEnvelope holds a list of these records and encodes and decodes each one
 * through this ADAPTER. Changes go through copy or newBuilder, both of which end in the primary
 * constructor.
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

class DnsDohResolverEventRecord(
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
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEvent#ADAPTER",
  )
  @JvmField
  public val resolver_event: DnsDohResolverEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohResolverEventRecord, DnsDohResolverEventRecord.Builder>(ADAPTER, unknownFields) {
  // Copies all nine fields and the unknown bytes into a new Builder, so build() on an untouched
  // builder gives an equal record. A field added to the class must also be added here and in
  // Builder, build, copy, equals, hashCode and the adapter.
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
    builder.resolver_event = resolver_event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so copy(geo = null) clears only geo. redact
  // relies on this to replace each part while keeping the rest.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    resolver_event: DnsDohResolverEvent? = this.resolver_event,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohResolverEventRecord = DnsDohResolverEventRecord(
    event, identity, product, platform, geo, installation, license, shepherd, resolver_event,
      unknownFields)

  // Compares unknownFields first and then each field by its own equals, so two records that differ
  // only in unrecognised tags are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohResolverEventRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (resolver_event != other.resolver_event) return false
    return true
  }

  // The result is cached in the base Message field, where 0 means not yet computed. The fold
  // starts from unknownFields, and for each of the nine fields it multiplies by 37 and adds that
  // field's hash, with null counting as 0. For example, if unknownFields hashes to h and only
  // event is set with hash 5, the event step gives h*37+5, and each of the eight null steps
  // multiplies by 37 again. A record whose fold truly yields 0 is recomputed on every call.
  public override fun hashCode(): Int {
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
      result = result * 37 + (resolver_event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields in tag order, so a record with nothing set prints
  // DnsDohResolverEventRecord{}.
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
    if (resolver_event != null) result += """resolver_event=$resolver_event"""
    return result.joinToString(prefix = "DnsDohResolverEventRecord{", separator = ", ", postfix =
        "}")
  }

  // Mutable counterpart of the record: every field starts null, and build() passes the fields and
  // the gathered unknown bytes to the constructor.
  public class Builder : Message.Builder<DnsDohResolverEventRecord, Builder>() {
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
    public var resolver_event: DnsDohResolverEvent? = null

    public override fun build(): DnsDohResolverEventRecord = DnsDohResolverEventRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      resolver_event = resolver_event,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohResolverEventRecord> = object :
        ProtoAdapter<DnsDohResolverEventRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohResolverEventRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohResolverEventRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the same tags that encode writes, and each null field adds 0. Tag 1000 costs one
      // more key byte than tags 1 to 8. Its key is (1000 shl 3) or 2 = 8002, which needs two
      // varint bytes, while keys for tags up to 15 fit in one byte.
      public override fun encodedSize(value: DnsDohResolverEventRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += DnsDohResolverEvent.ADAPTER.encodedSizeWithTag(1000, value.resolver_event)
        return size
      }

      // Writes the fields in ascending tag order and appends unknownFields last. Tags kept from
      // decoding therefore come out after all known fields, whatever their original position.
      public override fun encode(writer: ProtoWriter, value: DnsDohResolverEventRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DnsDohResolverEvent.ADAPTER.encodeWithTag(writer, 1000, value.resolver_event)
        writer.writeBytes(value.unknownFields)
      }

      // Accepts tags in any order. If a tag is seen twice, the later value wins because each
      // branch simply reassigns. Tags other than 1 to 8 and 1000 go through readUnknownField, and
      // forEachTag returns their bytes as unknownFields, so a later encode writes them out again.
      public override fun decode(reader: ProtoReader): DnsDohResolverEventRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var resolver_event: DnsDohResolverEvent? = null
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
            1000 -> resolver_event = DnsDohResolverEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }

        return DnsDohResolverEventRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          resolver_event = resolver_event,
          unknownFields = unknownFields
        )
      }

      // Runs each present part through its own adapter's redact, leaves null parts null and
      // empties unknownFields.
      public override fun redact(value: DnsDohResolverEventRecord): DnsDohResolverEventRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        resolver_event = value.resolver_event?.let(DnsDohResolverEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
