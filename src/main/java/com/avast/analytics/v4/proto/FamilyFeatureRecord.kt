/*
 * Bundles eight optional sub-messages (event, identity, product, platform, geo, installation,
 * license and feature) into one immutable proto2 Wire message, where null means the part is
 * absent. ADAPTER encodes the parts in tag order 1 through 7 and then 1000, appends retained
 * unknown bytes, and decodes by handing each tag to the matching part's own ADAPTER. newBuilder,
 * copy and Builder.build all route back through the constructor, so the same eight values plus
 * unknown fields pass along every path, and each new field must be added to all of them.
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

class FamilyFeatureRecord(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
      tag = 1000,
      adapter = "com.avast.analytics.v4.proto.Feature#ADAPTER",
  )
  @JvmField
  val feature: Feature? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyFeatureRecord, FamilyFeatureRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.feature = feature
    // Unknown fields are carried into the builder, so a record rebuilt from it still re-encodes
    // bytes this schema does not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(geo = null) clears only the geo part and
   * keeps everything else, including unknown fields.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    feature: Feature? = this.feature,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyFeatureRecord = FamilyFeatureRecord(event, identity, product, platform, geo, installation,
      license, feature, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyFeatureRecord) return false
    // Unknown fields take part in equality, so two records with equal known parts but different
    // retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (feature != other.feature) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Each part is folded in with multiplier 37, and a null part counts as 0. For example, with
    // only event set the result is unknownFields.hashCode() times 37 to the eighth plus
    // event.hashCode() times 37 to the seventh, and Int overflow wraps silently. The value is
    // cached in super.hashCode, with 0 meaning not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (feature?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null parts are omitted, so a record with only a geo prints as FamilyFeatureRecord{geo=...}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (feature != null) result += """feature=$feature"""
    return result.joinToString(prefix = "FamilyFeatureRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart whose fields all start null. No part is required, so build works with any
   * subset set.
   */
  public class Builder : Message.Builder<FamilyFeatureRecord, Builder>() {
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
    public var feature: Feature? = null

    /**
     * buildUnknownFields returns the bytes gathered by addUnknownFields, so newBuilder().build()
     * keeps the original's unknown fields.
     */
    override fun build(): FamilyFeatureRecord = FamilyFeatureRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      feature = feature,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyFeatureRecord> = object :
        ProtoAdapter<FamilyFeatureRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyFeatureRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyFeatureRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: FamilyFeatureRecord): Int {
        // Starts from the retained unknown bytes and adds each present part. A null part adds 0
        // here and writes nothing in encode, which keeps the two methods in step. Tag 1000 costs a
        // two-byte key: 1000 shifted left by 3 with wire type 2 gives 8002, which lies between 128
        // and 16383.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Feature.ADAPTER.encodedSizeWithTag(1000, value.feature)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FamilyFeatureRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Feature.ADAPTER.encodeWithTag(writer, 1000, value.feature)
        // Unknown bytes are appended after all known parts, matching the count in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyFeatureRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var feature: Feature? = null
        // forEachTag walks the message tag by tag and returns what readUnknownField collected, so
        // tags other than 1 to 7 and 1000 are kept rather than lost. If a known tag repeats, the
        // later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> feature = Feature.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyFeatureRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          feature = feature,
          unknownFields = unknownFields
        )
      }

      // Each present part is redacted through its own adapter, and null parts stay null. Unknown
      // fields are dropped because their contents cannot be inspected.
      override fun redact(`value`: FamilyFeatureRecord): FamilyFeatureRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        feature = value.feature?.let(Feature.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
