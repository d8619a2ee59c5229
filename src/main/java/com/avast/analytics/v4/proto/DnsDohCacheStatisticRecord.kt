/*
 * Holds one DNS-over-HTTPS cache statistic (tag 1000) together with eight shared context
 * sub-messages (tags 1 to 8), as a proto2 message serialized with the Wire library. Incoming bytes
 * go through ADAPTER.decode, which collects each tag into a local and then builds an immutable
 * instance. Changed versions are made either through newBuilder and Builder.build or through copy.
 * ADAPTER.encode writes the fields back in tag order, followed by any bytes it did not recognise.
 * Those unknown bytes travel with every copy and builder, so a round trip keeps them, and only
 * redact drops them.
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
 * Immutable record in which every field is optional: null means the tag is absent, and the adapter
 * writes nothing for it. unknownFields keeps the raw bytes of tags this class does not handle, so
 * they survive re-encoding.
 */
class DnsDohCacheStatisticRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DnsDohCacheStatistic#ADAPTER"
  )
  @JvmField
  val statistic: DnsDohCacheStatistic? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohCacheStatisticRecord, DnsDohCacheStatisticRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries every field and the unknown bytes into the builder, so calling build() without changes
   * yields a record equal to this one.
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
    builder.shepherd = shepherd
    builder.statistic = statistic
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. unknownFields
   * is kept unless overridden, which redact relies on to clear it.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    statistic: DnsDohCacheStatistic? = this.statistic,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohCacheStatisticRecord = DnsDohCacheStatisticRecord(event, identity, product, platform,
      geo, installation, license, shepherd, statistic, unknownFields)

  /**
   * Unknown bytes take part in equality, so two records with the same known fields but different
   * unrecognised tags are not equal. Sub-messages are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohCacheStatisticRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (statistic != other.statistic) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, which is safe because the record is
   * immutable. Zero means "not yet computed", so a record whose hash really is 0 is recomputed on
   * every call. The hash folds as ((u*37+h1)*37+h2)..., where u is the unknown-bytes hash and
   * absent fields add 0. Int overflow wraps silently.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (statistic?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and unknown bytes are never shown. A record with every field null
   * prints as DnsDohCacheStatisticRecord{}.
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
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (statistic != null) result += """statistic=$statistic"""
    return result.joinToString(prefix = "DnsDohCacheStatisticRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the record with public fields. build() does no validation, since no
   * field is required. Unknown bytes added through addUnknownFields reach the record via
   * buildUnknownFields.
   */
  class Builder : Message.Builder<DnsDohCacheStatisticRecord, Builder>() {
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
    var shepherd: Shepherd? = null

    @JvmField
    var statistic: DnsDohCacheStatistic? = null

    override fun build(): DnsDohCacheStatisticRecord = DnsDohCacheStatisticRecord(
            event,
            identity,
            product,
            platform,
            geo,
            installation,
            license,
            shepherd,
            statistic,
            buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared codec for this type, named by the annotations of any message that embeds it.
     * LENGTH_DELIMITED matches how an embedded message is framed, and the type URL identifies it
     * when packed as an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohCacheStatisticRecord> = object : ProtoAdapter<DnsDohCacheStatisticRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohCacheStatisticRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohCacheStatisticRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal exactly the number of bytes encode writes, because writers use it to size
      // the length prefix. Null fields add 0. The key for tag 1000 is (1000<<3)|2 = 8002, which
      // needs a two-byte varint, whereas tags 1 to 8 need one byte each.
      override fun encodedSize(value: DnsDohCacheStatisticRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += DnsDohCacheStatistic.ADAPTER.encodedSizeWithTag(1000, value.statistic)
        return size
      }

      // Fields go out in ascending tag order and the preserved unknown bytes go last. decode does
      // not depend on this order.
      override fun encode(writer: ProtoWriter, value: DnsDohCacheStatisticRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DnsDohCacheStatistic.ADAPTER.encodeWithTag(writer, 1000, value.statistic)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so tags missing from the input stay absent. If a tag occurs
      // more than once, the later decoded value replaces the earlier one instead of being merged
      // with it.
      override fun decode(reader: ProtoReader): DnsDohCacheStatisticRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var statistic: DnsDohCacheStatistic? = null
        // forEachTag reads until the end of this message's bytes and returns whatever
        // readUnknownField stored in the else branch. Unrecognised tags are therefore skipped
        // without failing and are kept for re-encoding.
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
            1000 -> statistic = DnsDohCacheStatistic.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohCacheStatisticRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          statistic = statistic,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted through its own adapter, and absent ones stay null.
      // Unknown bytes are discarded because their contents cannot be inspected.
      override fun redact(value: DnsDohCacheStatisticRecord): DnsDohCacheStatisticRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        statistic = value.statistic?.let(DnsDohCacheStatistic.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
