/*
 * Defines one analytics record as a proto2 Wire message made of up to eight optional nested
 * messages: event, identity, product, platform, geo, installation, license, and a utility payload
 * under tag 1000. Values move between the immutable message and its Builder through newBuilder and
 * build, while copy gives Kotlin callers the same effect without a builder. The companion ADAPTER
 * sizes, writes, reads and redacts the record. Each step delegates every field to that field
 * type's own ADAPTER under a fixed tag, and unrecognised tags are kept as raw bytes so they
 * survive a decode/encode round trip.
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
 * Every field is nullable with a default of null, so an empty record is valid and encodes to
 * nothing except its unknown fields.
 */
public class FamilyUtilityRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Utility#ADAPTER"
  )
  public val utility: Utility? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyUtilityRecord, FamilyUtilityRecord.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin. It copies each field and the unknown bytes into a fresh Builder, and that
   * builder's build gives back an equal message.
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
    builder.utility = utility
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value. For example, copy(geo = null) drops only geo,
   * and unknown fields stay unless overridden.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    utility: Utility? = this.utility,
    unknownFields: ByteString = this.unknownFields
  ): FamilyUtilityRecord = FamilyUtilityRecord(event, identity, product, platform, geo,
      installation, license, utility, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyUtilityRecord) return false
    // Unknown fields are compared first, so records that differ only in unrecognised bytes are
    // unequal, and they also hash differently.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (utility != other.utility) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field. The eight fields are folded in
    // declaration order with a multiplier of 37, and each null adds 0, so the order of these lines
    // determines the value.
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
      result = result * 37 + (utility?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are skipped. A record with only utility set prints as
    // FamilyUtilityRecord{utility=...}.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (utility != null) result += """utility=$utility"""
    return result.joinToString(prefix = "FamilyUtilityRecord{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart whose public JvmField properties let Java callers set fields directly
   * before calling build.
   */
  public class Builder : Message.Builder<FamilyUtilityRecord, Builder>() {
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
    public var utility: Utility? = null

    /**
     * Passes each field through unchanged and attaches the unknown bytes collected by this
     * builder.
     */
    override fun build(): FamilyUtilityRecord = FamilyUtilityRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      utility = utility,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyUtilityRecord> = object : ProtoAdapter<FamilyUtilityRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyUtilityRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyUtilityRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FamilyUtilityRecord): Int {
        // The size starts from the raw unknown bytes and adds each field with its tag overhead.
        // Null fields contribute 0, and the tags and order must match encode.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Tag 1000 needs a longer tag header than tags 1 to 7. The key is computed as 1000 << 3 |
        // 2 = 8002, which takes two varint bytes, while the keys for tags 1 to 7 fit in one byte.
        size += Utility.ADAPTER.encodedSizeWithTag(1000, value.utility)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FamilyUtilityRecord) {
        // Fields are written in ascending tag order, and null values are skipped by encodeWithTag.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Utility.ADAPTER.encodeWithTag(writer, 1000, value.utility)
        // Unrecognised bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyUtilityRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var utility: Utility? = null
        // forEachTag reads the tags inside this message's length-delimited span and returns the
        // bytes skipped through readUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each matched tag overwrites its local, so if a tag repeats, the last occurrence
            // wins.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tags 8 to 999 and any other unlisted numbers reach the else branch and are kept as
            // unknown bytes rather than dropped.
            1000 -> utility = Utility.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyUtilityRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          utility = utility,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is replaced by its adapter's redacted form and absent ones
      // stay null. Unknown fields are cleared, since their contents cannot be filtered.
      override fun redact(value: FamilyUtilityRecord): FamilyUtilityRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        utility = value.utility?.let(Utility.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
