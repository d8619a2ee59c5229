/*
 * Bundles one backup-run event with its optional context sections and a BackupRunStats payload
 * under tag 1000, and converts the bundle to and from protobuf wire bytes through Wire. Every
 * field is an optional nested message whose own ADAPTER encodes it, so this class only routes each
 * tag to the right adapter and gathers the results. The companion ADAPTER's encodedSize and encode
 * must visit the same fields with the same tags, because the size becomes the length prefix when a
 * record is nested, as in BackupRunEnvelope's repeated tag 1. newBuilder and build carry values
 * between the message and its Builder, mapping backup_run_stats to backupRunStats.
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

class BackupRunRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BackupRunStats#ADAPTER"
  )
  val backup_run_stats: BackupRunStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupRunRecord, BackupRunRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    // The Builder names this property backupRunStats, and build maps it back to backup_run_stats,
    // so a rename must change both places.
    builder.backupRunStats = backup_run_stats
    // Unknown fields are copied into the builder so they survive a newBuilder then build round
    // trip.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, and passing null clears that section. The
   * result is a new message whose hash starts uncached.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_run_stats: BackupRunStats? = this.backup_run_stats,
    unknownFields: ByteString = this.unknownFields
  ): BackupRunRecord = BackupRunRecord(event, identity, product, platform, geo, installation,
      license, backup_run_stats, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupRunRecord) return false
    // Equality covers unknownFields and all eight sections, each compared through the nested
    // type's own equals.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_run_stats != other.backup_run_stats) return false
    return true
  }

  override fun hashCode(): Int {
    // The caching rule is the same as in the envelope: 0 marks an uncomputed hash. Each of the
    // eight fields is folded in with result * 37 + hash, with null counting as 0, so the order of
    // this chain affects the value.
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
      result = result * 37 + (backup_run_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null sections are printed; a record with just geo set prints as
    // BackupRunRecord{geo=...}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (backup_run_stats != null) result += """backup_run_stats=$backup_run_stats"""
    return result.joinToString(prefix = "BackupRunRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every section defaults to null. build reads the current values plus any unknown fields added
   * through addUnknownFields, so one builder can produce several messages.
   */
  class Builder : Message.Builder<BackupRunRecord, Builder>() {
    var event: Event? = null

    var identity: Identity? = null

    var product: Product? = null

    var platform: Platform? = null

    var geo: Geo? = null

    var installation: Installation? = null

    var license: License? = null

    var backupRunStats: BackupRunStats? = null

    override fun build(): BackupRunRecord = BackupRunRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_run_stats = backupRunStats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupRunRecord> = object : ProtoAdapter<BackupRunRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupRunRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupRunRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: BackupRunRecord): Int {
        // Each encodedSizeWithTag adds the tag key, length prefix and body for a non-null field,
        // and nothing for null. Tag 1000 needs a two-byte key because 1000 << 3 | 2 = 8002 is
        // above 127. Tags 1 to 7 fit in one byte; for example, 7 << 3 | 2 = 58.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupRunStats.ADAPTER.encodedSizeWithTag(1000, value.backup_run_stats)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupRunRecord) {
        // Fields are written in ascending tag order, matching encodedSize field for field, so the
        // computed size equals the number of bytes actually written.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupRunStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_run_stats)
        // Unknown bytes are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupRunRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_run_stats: BackupRunStats? = null
        // forEachTag reads tags until the end of this record and returns whatever readUnknownField
        // collected, so unrecognised tags are preserved rather than rejected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears more than once overwrites the earlier value, so the last
            // occurrence wins. Fields never seen stay null.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 is matched like any other, so bytes holding only this tag decode to a
            // record whose other sections are null.
            1000 -> backup_run_stats = BackupRunStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupRunRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_run_stats = backup_run_stats,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated to each non-null section's adapter, nulls stay null, and unknown
      // fields are always cleared.
      override fun redact(`value`: BackupRunRecord): BackupRunRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_run_stats = value.backup_run_stats?.let(BackupRunStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version identifier, kept in the companion object beside the adapter.
     */
    private const val serialVersionUID: Long = 0L
  }
}
