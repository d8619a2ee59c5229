/*
 * Defines the analytics record that pairs shared context blocks with backup-and-restore
 * statistics, and the Wire protobuf adapter that moves it to and from bytes. The immutable record
 * keeps eight optional nested messages plus any bytes it did not recognise while reading. Changes
 * go through newBuilder or copy, which produce new instances. The companion ADAPTER sizes, writes,
 * reads and redacts the record by delegating each field to that field type's own ADAPTER under a
 * fixed tag. The tags used in encodedSize, encode and decode must stay identical for round trips
 * to work.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.collections.joinToString
import kotlin.jvm.JvmField
import okio.ByteString
import java.io.IOException

/**
 * Every field is nullable and defaults to null, so an empty record is valid. unknownFields holds
 * the raw bytes of tags this class does not map, so they survive a decode and a later encode.
 */
class BackupRestoreRecord(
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
    adapter = "com.avast.analytics.v4.proto.BackupRestoreStats#ADAPTER"
  )
  @JvmField
  val backup_restore_stats: BackupRestoreStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupRestoreRecord, BackupRestoreRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so build() on an
   * unchanged builder gives a record equal to this one.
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
    builder.backup_restore_stats = backup_restore_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this record's value, including unknownFields, which are carried
   * over rather than cleared.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_restore_stats: BackupRestoreStats? = this.backup_restore_stats,
    unknownFields: ByteString = this.unknownFields,
  ): BackupRestoreRecord = BackupRestoreRecord(event, identity, product, platform, geo, installation,
      license, backup_restore_stats, unknownFields)

  /**
   * unknownFields are compared too, so two records with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupRestoreRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_restore_stats != other.backup_restore_stats) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message's hashCode field, where 0 means not yet computed. A record
    // whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field's hash, with null counting as 0. Int overflow simply wraps.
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
      result = result * 37 + (backup_restore_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and unknownFields are never printed, so a record with no known fields
   * prints as BackupRestoreRecord{}.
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
    if (backup_restore_stats != null) result += """backup_restore_stats=$backup_restore_stats"""
    return result.joinToString(prefix = "BackupRestoreRecord{", separator = ", ", postfix = "}")
  }

  /**
   * The Builder is a mutable counterpart with public fields that start as null. Unknown bytes are
   * kept by the base Builder through addUnknownFields.
   */
  public class Builder : Message.Builder<BackupRestoreRecord, Builder>() {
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
    public var backup_restore_stats: BackupRestoreStats? = null

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
     * passed in by newBuilder.
     */
    public override fun build(): BackupRestoreRecord = BackupRestoreRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_restore_stats = backup_restore_stats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter uses length-delimited encoding, so the record can be embedded as a nested
     * message. The type URL and the PROTO_2 syntax identify it, for example when it is packed into
     * an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupRestoreRecord> = object : ProtoAdapter<BackupRestoreRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      BackupRestoreRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupRestoreRecord",
      Syntax.PROTO_2,
      null
    ) {
      // The size must match exactly what encode writes. A null field adds 0. Tags 1 to 7 need a
      // one-byte key: for tag 7, (7 << 3) | 2 = 58, which is below 128. Tag 1000 needs two bytes:
      // (1000 << 3) | 2 = 8002, which is at least 128 and below 16384.
      public override fun encodedSize(`value`: BackupRestoreRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupRestoreStats.ADAPTER.encodedSizeWithTag(1000, value.backup_restore_stats)
        return size
      }

      // Known fields are written in ascending tag order and null ones are skipped. The preserved
      // unknown bytes come last, so a decode followed by an encode keeps them, but after the known
      // fields.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: BackupRestoreRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupRestoreStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_restore_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and is set only if its tag appears. If a tag occurs more than
      // once, the later value overwrites the earlier one.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): BackupRestoreRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_restore_stats: BackupRestoreStats? = null
        // forEachTag loops until the end of this message and returns the bytes collected by
        // readUnknownField, which become the new record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 is matched like the others. Any tag not listed here goes to the
            // unknown-field buffer instead of causing an error.
            1000 -> backup_restore_stats = BackupRestoreStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupRestoreRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_restore_stats = backup_restore_stats,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, null fields stay null, and the
      // unknown bytes are dropped, because their contents cannot be checked.
      public override fun redact(`value`: BackupRestoreRecord): BackupRestoreRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_restore_stats =
            value.backup_restore_stats?.let(BackupRestoreStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version keeps Java-serialized instances readable as long as this class stays
     * compatible.
     */
    private const val serialVersionUID: Long = 0L
  }
}
