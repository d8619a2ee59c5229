/*
 * Defines an immutable proto2 message, using the Wire runtime, that holds up to seven optional
 * nested messages: event, identity, product, platform, geo and license under tags 1 to 6, and
 * cleanup_category_info_stats under tag 1000. BasicCleanerEnvelope carries a list of these under
 * its tag 1 and delegates each element to this ADAPTER. encodedSize, encode and decode each visit
 * the fields in tag order and hand every nested value to that type's own ADAPTER, while tags this
 * class does not know are kept as raw unknownFields bytes. Builder, newBuilder, copy and redact
 * convert between the immutable message and changed versions of it.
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
import kotlin.jvm.JvmField

public class BasicCleanerRecord(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  public val event: Event? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  public val identity: Identity? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  public val product: Product? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  public val platform: Platform? = null,
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  public val geo: Geo? = null,
  @JvmField
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  public val license: License? = null,
  @JvmField
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.CleanupCategoryInfoStats#ADAPTER",
  )
  public val cleanup_category_info_stats: CleanupCategoryInfoStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BasicCleanerRecord, BasicCleanerRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder property is named cleanupCategoryInfoStats, while the message field keeps the name
   * cleanup_category_info_stats; newBuilder here and build below map one to the other, so both
   * must change if the field is renamed.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.cleanupCategoryInfoStats = cleanup_category_info_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Fields are compared through each nested type's equals, and unknownFields is checked first, so
   * two records with the same known fields but different unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BasicCleanerRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (cleanup_category_info_stats != other.cleanup_category_info_stats) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed only while the cached slot is 0; seven fields are folded in tag order,
    // each by multiplying by 37 and adding its hash, with 0 for a null field.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (cleanup_category_info_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a record with just geo set prints as
   * BasicCleanerRecord{geo=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (cleanup_category_info_stats != null) result +=
        """cleanup_category_info_stats=$cleanup_category_info_stats"""
    return result.joinToString(prefix = "BasicCleanerRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
   * the other fields and the unknown bytes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    cleanup_category_info_stats: CleanupCategoryInfoStats? = this.cleanup_category_info_stats,
    unknownFields: ByteString = this.unknownFields,
  ): BasicCleanerRecord = BasicCleanerRecord(event, identity, product, platform, geo, license,
      cleanup_category_info_stats, unknownFields)

  public class Builder : Message.Builder<BasicCleanerRecord, Builder>() {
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
    public var license: License? = null

    @JvmField
    public var cleanupCategoryInfoStats: CleanupCategoryInfoStats? = null

    override fun build(): BasicCleanerRecord = BasicCleanerRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      cleanup_category_info_stats = cleanupCategoryInfoStats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BasicCleanerRecord> = object : ProtoAdapter<BasicCleanerRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BasicCleanerRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BasicCleanerRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total is the unknown bytes plus each field's tagged size; for example the tag-1000 key
      // is (1000 << 3) | 2 = 8002, which needs a two-byte varint, while the keys for tags 1 to 6
      // fit in one byte (tag 6 gives 50).
      public override fun encodedSize(`value`: BasicCleanerRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += CleanupCategoryInfoStats.ADAPTER.encodedSizeWithTag(1000,
            value.cleanup_category_info_stats)
        return size
      }

      // The write order follows encodedSize field for field, and the unknown bytes go last, so a
      // decoded record re-encodes with its unrecognized fields still present.
      public override fun encode(writer: ProtoWriter, `value`: BasicCleanerRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        CleanupCategoryInfoStats.ADAPTER.encodeWithTag(writer, 1000,
            value.cleanup_category_info_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null if its tag never appears, which gives the same
      // default as the constructor.
      public override fun decode(reader: ProtoReader): BasicCleanerRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var cleanup_category_info_stats: CleanupCategoryInfoStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            // If a tag appears more than once, the later decoded value replaces the earlier one,
            // because each branch assigns the value instead of combining it.
            1000 -> cleanup_category_info_stats = CleanupCategoryInfoStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BasicCleanerRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          cleanup_category_info_stats = cleanup_category_info_stats,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed to its own type's redact, null fields stay null, and the
      // unknown bytes are replaced with empty, so redacted output keeps no unrecognized data.
      public override fun redact(`value`: BasicCleanerRecord): BasicCleanerRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        cleanup_category_info_stats =
            value.cleanup_category_info_stats?.let(CleanupCategoryInfoStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
