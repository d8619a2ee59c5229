/*
 * Describes one backup-delete event as a set of optional nested messages: the event itself, its
 * identity, product, platform, geo, installation and license context, and backup delete statistics
 * under tag 1000. Every field is nullable, and absent fields are not written. newBuilder and
 * Builder.build move all eight fields plus unknown bytes between the immutable message and its
 * mutable builder, renaming backup_delete_stats to backupDeleteStats on the builder side. The
 * companion ADAPTER encodes fields in ascending tag order, accepts them in any order on decode,
 * and redacts by recursing into each nested message.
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
 * No field is required, so BackupDeleteRecord() with no arguments is a valid empty record that
 * encodes to zero bytes.
 */
class BackupDeleteRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BackupDeleteStats#ADAPTER"
  )
  @JvmField
  val backup_delete_stats: BackupDeleteStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupDeleteRecord, BackupDeleteRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the builder the same nested message objects and the unknown bytes, so building again
   * without changes gives a record equal to this one.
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
    builder.backupDeleteStats = backup_delete_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupDeleteRecord) return false
    // Checks unknown bytes first, then each field in tag order, and stops at the first mismatch;
    // nested messages compare through their own equals.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_delete_stats != other.backup_delete_stats) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Each step multiplies by 37 and adds the next field's hash, using 0 for null, so with every
    // field null the result is the unknown-bytes hash times 37 to the eighth, wrapped to Int. The
    // result is cached in the inherited hashCode field, where 0 means not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (backup_delete_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, in tag order, so a record with just geo set prints as
    // BackupDeleteRecord{geo=...}; unknown bytes never appear.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (backup_delete_stats != null) result += """backup_delete_stats=$backup_delete_stats"""
    return result.joinToString(prefix = "BackupDeleteRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(geo = null) returns an otherwise
   * identical record without geo and leaves this one unchanged.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_delete_stats: BackupDeleteStats? = this.backup_delete_stats,
    unknownFields: ByteString = this.unknownFields
  ): BackupDeleteRecord = BackupDeleteRecord(event, identity, product, platform, geo, installation,
      license, backup_delete_stats, unknownFields)

  class Builder : Message.Builder<BackupDeleteRecord, Builder>() {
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
    var backupDeleteStats: BackupDeleteStats? = null

    // Takes the unknown bytes gathered through addUnknownFields, so anything newBuilder copied in
    // is carried into the new record.
    override fun build(): BackupDeleteRecord = BackupDeleteRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_delete_stats = backupDeleteStats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupDeleteRecord> = object : ProtoAdapter<BackupDeleteRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupDeleteRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupDeleteRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1000 needs a two-byte key, while tags 1 to 7 fit in one byte. This sum must match
      // encode byte for byte, or a parent's length prefix would be wrong.
      override fun encodedSize(value: BackupDeleteRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupDeleteStats.ADAPTER.encodedSizeWithTag(1000, value.backup_delete_stats)
        return size
      }

      // A null field writes nothing, so an all-null record with no unknown bytes encodes to zero
      // bytes; unknown bytes always go last.
      override fun encode(writer: ProtoWriter, value: BackupDeleteRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupDeleteStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_delete_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag missing from the input leaves that field null instead
      // of failing the decode.
      override fun decode(reader: ProtoReader): BackupDeleteRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_delete_stats: BackupDeleteStats? = null
        // forEachTag reads tags until the end of this message and returns the bytes that
        // readUnknownField captured. If a tag occurs twice, the later message replaces the earlier
        // one rather than being merged with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tags 8 to 999 and anything above 1000 fall to the else branch and are kept verbatim
            // instead of being dropped.
            1000 -> backup_delete_stats = BackupDeleteStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupDeleteRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_delete_stats = backup_delete_stats,
          unknownFields = unknownFields
        )
      }

      // Null fields stay null, and each present field is replaced by its own adapter's redacted
      // form. Unknown bytes are dropped entirely, since the adapter cannot tell what they hold.
      override fun redact(value: BackupDeleteRecord): BackupDeleteRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_delete_stats = value.backup_delete_stats?.let(BackupDeleteStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
