/*
 * Holds one immutable proto2 record made of seven optional sub-messages. Tags 1 to 6 carry event,
 * identity, product, platform, geo and license, and tag 1000 carries migration_stats. The
 * companion ADAPTER sizes, encodes, decodes and redacts a record by handing each field to the
 * adapter of that field's type. Unknown tags are kept as raw bytes and written back after the
 * known fields. Builder mirrors every field, with migration_stats renamed to migrationStats, and
 * newBuilder and build copy the values across. copy gives a changed instance, and the hash is
 * cached after its first computation.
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
 * Every field is nullable and defaults to null, and null means the field is absent: it is neither
 * written nor printed.
 */
class OxygenMigrationRecord(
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
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.OxygenStats#ADAPTER",
  )
  @JvmField
  val migration_stats: OxygenStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OxygenMigrationRecord, OxygenMigrationRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also {
    it.event = event
    it.identity = identity
    it.product = product
    it.platform = platform
    it.geo = geo
    it.license = license
    // The builder field has a camel-case name while the message keeps migration_stats, so both
    // this line and build must be kept in step when renaming.
    it.migrationStats = migration_stats
    it.addUnknownFields(unknownFields)
  }

  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    migration_stats: OxygenStats? = this.migration_stats,
    unknownFields: ByteString = this.unknownFields,
  ): OxygenMigrationRecord = OxygenMigrationRecord(event, identity, product, platform, geo, license,
      migration_stats, unknownFields)

  /**
   * Every field is compared with the equals of its own type, after the unknown bytes, so an
   * unrecognized tag alone makes two records unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OxygenMigrationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (migration_stats != other.migration_stats) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 37 and adds a field hash, or 0 for null, and overflow simply wraps
    // in Int. For a record with all seven fields null, the result is unknownFields.hashCode() ×
    // 37⁷. If the result is 0, it is recomputed on later calls because 0 marks an empty cache.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (migration_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are present are listed, in tag order, so a default record prints as
   * OxygenMigrationRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (migration_stats != null) result += """migration_stats=$migration_stats"""
    return result.joinToString(prefix = "OxygenMigrationRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<OxygenMigrationRecord, Builder>() {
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
    var license: License? = null

    @JvmField
    var migrationStats: OxygenStats? = null

    /**
     * buildUnknownFields gathers whatever addUnknownFields collected, for example through
     * newBuilder, so unrecognized data survives an edit made through the builder.
     */
    override fun build(): OxygenMigrationRecord = OxygenMigrationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      migration_stats = migrationStats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OxygenMigrationRecord> = object :
        ProtoAdapter<OxygenMigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      OxygenMigrationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OxygenMigrationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tags 1 to 6 use a one-byte key, but tag 1000 does not. As a length-delimited field its key
      // is (1000 << 3) | 2 = 8002, which is at least 128 and below 16384, so it takes a two-byte
      // varint. Null fields add nothing to the size.
      override fun encodedSize(value: OxygenMigrationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += OxygenStats.ADAPTER.encodedSizeWithTag(1000, value.migration_stats)
        return size
      }

      // The order of writes has to match encodedSize. Fields go out in ascending tag order, and
      // the preserved unknown bytes go out last.
      override fun encode(writer: ProtoWriter, value: OxygenMigrationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        OxygenStats.ADAPTER.encodeWithTag(writer, 1000, value.migration_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and stays null unless its tag appears. If a tag repeats, the
      // later decoded value replaces the earlier one.
      override fun decode(reader: ProtoReader): OxygenMigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var migration_stats: OxygenStats? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 is matched explicitly. Any other number falls to readUnknownField, which
            // keeps the raw bytes so they are not lost.
            1000 -> migration_stats = OxygenStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields must come after the tag loop ends, because it closes the
        // message started by beginMessage and returns the bytes gathered for unrecognized tags.
        return OxygenMigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          migration_stats = migration_stats,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each present sub-message is redacted by its own adapter, null fields stay null, and
      // unknown fields are cleared, because their contents cannot be redacted field by field.
      override fun redact(value: OxygenMigrationRecord): OxygenMigrationRecord = value.copy(
          event = value.event?.let(Event.ADAPTER::redact),
          identity = value.identity?.let(Identity.ADAPTER::redact),
          product = value.product?.let(Product.ADAPTER::redact),
          platform = value.platform?.let(Platform.ADAPTER::redact),
          geo = value.geo?.let(Geo.ADAPTER::redact),
          license = value.license?.let(License.ADAPTER::redact),
          migration_stats = value.migration_stats?.let(OxygenStats.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
