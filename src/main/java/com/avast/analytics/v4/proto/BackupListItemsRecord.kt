/*
 * Carries one backup-list-items analytics record as a proto2 message handled by Wire: seven
 * optional context messages under tags 1 to 7 and the optional BackupListItemsStats payload under
 * tag 1000. The ADAPTER decodes by sending each tag to the matching nested adapter and keeping any
 * other tag in unknownFields. It encodes the fields in tag order, followed by those unknown bytes.
 * newBuilder, copy and Builder.build all rebuild through the constructor, so an instance never
 * changes after creation. The payload is named backup_list_items_stats on the message and
 * backupListItemsStats on the Builder.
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
 * Every field is nullable and defaults to null, which means absent on the wire. Encode skips a
 * null field, and decode leaves it null when its tag never appears. The payload's tag 1000 needs a
 * two-byte key: (1000 << 3) | 2 = 8002 is above 127 and takes two varint bytes. Tags 1 to 7 fit
 * their keys in one byte.
 */
public class BackupListItemsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BackupListItemsStats#ADAPTER"
  )
  @JvmField
  public val backup_list_items_stats: BackupListItemsStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupListItemsRecord, BackupListItemsRecord.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    // The snake_case message field maps to the camelCase builder field here and maps back in
    // build. Renaming either one means changing both places.
    builder.backupListItemsStats = backup_list_items_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_list_items_stats: BackupListItemsStats? = this.backup_list_items_stats,
    unknownFields: ByteString = this.unknownFields,
  ): BackupListItemsRecord = BackupListItemsRecord(event, identity, product, platform, geo,
      installation, license, backup_list_items_stats, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupListItemsRecord) return false
    // Unknown fields are compared first. Each nested message then uses its own equals, so the
    // comparison is deep.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_list_items_stats != other.backup_list_items_stats) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field and built by folding the fields in declaration order
    // with multiplier 37, where a null field adds 0. Worked example: with unknown-field hash u and
    // only event set with hash e, the result is (u*37 + e) multiplied by 37 seven more times. The
    // Int arithmetic wraps on overflow.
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
      result = result * 37 + (backup_list_items_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    // Only non-null fields are printed, in tag order, each through its own toString. An empty
    // record prints as BackupListItemsRecord{}.
    if (backup_list_items_stats != null) result += """backup_list_items_stats=$backup_list_items_stats"""
    return result.joinToString(prefix = "BackupListItemsRecord{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BackupListItemsRecord, Builder>() {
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

    /**
     * Filled by newBuilder from backup_list_items_stats and handed back under that name by build.
     */
    @JvmField
    public var backupListItemsStats: BackupListItemsStats? = null

    /**
     * buildUnknownFields merges whatever was passed to addUnknownFields, including the bytes
     * copied in by newBuilder.
     */
    public override fun build(): BackupListItemsRecord = BackupListItemsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_list_items_stats = backupListItemsStats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupListItemsRecord> = object :
        ProtoAdapter<BackupListItemsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupListItemsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupListItemsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Nested adapters add 0 for a null value, so only present fields contribute a key, a length
      // prefix and a body. The total must match what encode writes, or an enclosing envelope gets
      // a wrong length prefix.
      public override fun encodedSize(`value`: BackupListItemsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupListItemsStats.ADAPTER.encodedSizeWithTag(1000, value.backup_list_items_stats)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BackupListItemsRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupListItemsStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_list_items_stats)
        // Unknown fields are always written after the known ones. A decode-then-encode round trip
        // keeps unrecognised tags, but it moves them behind tag 1000 wherever they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BackupListItemsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backupListItemsStats: BackupListItemsStats? = null
        // forEachTag loops to the end of this message and returns the bytes that readUnknownField
        // gathered for tags not listed below. If a known tag appears twice, the later value
        // overwrites the earlier one rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backupListItemsStats = BackupListItemsStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupListItemsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_list_items_stats = backupListItemsStats,
          unknownFields = unknownFields
        )
      }

      // Recurses into every present nested message through its own adapter's redact and drops
      // unknownFields. Null fields stay null.
      public override fun redact(`value`: BackupListItemsRecord): BackupListItemsRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_list_items_stats = value.backup_list_items_stats?.let(BackupListItemsStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id for this message class, which is Serializable
     * through Wire's Message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
