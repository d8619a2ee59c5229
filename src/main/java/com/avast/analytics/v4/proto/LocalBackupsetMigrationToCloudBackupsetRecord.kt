/*
 * Holds an immutable proto2 analytics record with eight optional fields: seven context messages
 * under tags 1–7 and one stats message under tag 1000. A record can be created directly, through
 * copy, or through the mutable Builder, which newBuilder fills from an existing record. The
 * companion ADAPTER reads and writes the binary form by handing each field to that nested type's
 * own adapter. Tags it does not recognise are kept as raw unknown-field bytes, so they survive a
 * decode followed by an encode. equals and hashCode include those bytes, but toString leaves them
 * out.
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

@Suppress(
  "DEPRECATION", 
  "UNCHECKED_CAST"
)
/**
 * Every property defaults to null, and null means the field is absent from the encoded message.
 * The constructor hands unknownFields to the Message base class together with ADAPTER.
 */
class LocalBackupsetMigrationToCloudBackupsetRecord(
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
    adapter =
        "com.avast.analytics.v4.proto.LocalBackupsetMigrationToCLoudBackupsetStats#ADAPTER",
  )
  @JvmField
  val backup_delete_stats: LocalBackupsetMigrationToCLoudBackupsetStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalBackupsetMigrationToCloudBackupsetRecord,
    LocalBackupsetMigrationToCloudBackupsetRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder. Calling build() on it unchanged
  // therefore gives a record equal to this one. The builder property is named backupDeleteStats,
  // while the constructor parameter is backup_delete_stats.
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

  // Unknown bytes are compared as well as the fields. Two records with identical fields but
  // different unrecognised tags are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalBackupsetMigrationToCloudBackupsetRecord) return false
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

  // Caches the result in the inherited hashCode field, where 0 means not yet computed. A record
  // whose hash really works out to 0 is recomputed on every call. The cache stays valid because
  // every property is a val. Each step multiplies the running value by 37 and adds the next
  // field's hash, and a null field adds 0. For example, a running value of 2 followed by a null
  // field gives 74.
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
      result = result * 37 + (backup_delete_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields and never the unknown bytes. A record with only geo set prints
  // as LocalBackupsetMigrationToCloudBackupsetRecord{geo=…}. A record with every field null prints
  // as LocalBackupsetMigrationToCloudBackupsetRecord{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (backup_delete_stats != null) result += """backup_delete_stats=$backup_delete_stats"""
    return result.joinToString(prefix = "LocalBackupsetMigrationToCloudBackupsetRecord{", separator
        = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only the named arguments change. Passing null
  // explicitly removes that field from the new record.
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_delete_stats: LocalBackupsetMigrationToCLoudBackupsetStats? = this.backup_delete_stats,
    unknownFields: ByteString = this.unknownFields,
  ): LocalBackupsetMigrationToCloudBackupsetRecord = LocalBackupsetMigrationToCloudBackupsetRecord(event,
      identity, product, platform, geo, installation, license, backup_delete_stats, unknownFields)

  // Mutable counterpart used to assemble a record field by field. Unknown bytes added through
  // addUnknownFields are picked up by buildUnknownFields when build runs.
  class Builder :
      Message.Builder<LocalBackupsetMigrationToCloudBackupsetRecord, Builder>() {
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
    var backupDeleteStats: LocalBackupsetMigrationToCLoudBackupsetStats? = null

    override fun build(): LocalBackupsetMigrationToCloudBackupsetRecord =
        LocalBackupsetMigrationToCloudBackupsetRecord(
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
    /**
     * Encodes the record as a length-delimited message under its type URL. Every field is
     * delegated to the matching nested ADAPTER, so the nested encodings are fixed by those types.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LocalBackupsetMigrationToCloudBackupsetRecord> =
        object : ProtoAdapter<LocalBackupsetMigrationToCloudBackupsetRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalBackupsetMigrationToCloudBackupsetRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LocalBackupsetMigrationToCloudBackupsetRecord",
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with the bytes encode writes, because callers size buffers and length
      // prefixes from it. encodedSizeWithTag returns 0 for a null value, so absent fields cost
      // nothing. Tag 1000 has a two-byte key: (1000 shl 3) or 2 is 8002, and a varint needs two
      // bytes for values under 16384.
      override fun encodedSize(value: LocalBackupsetMigrationToCloudBackupsetRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += LocalBackupsetMigrationToCLoudBackupsetStats.ADAPTER.encodedSizeWithTag(1000,
            value.backup_delete_stats)
        return size
      }

      // Writes fields in ascending tag order and skips nulls. The unknown bytes are appended last,
      // verbatim.
      override fun encode(writer: ProtoWriter, value: LocalBackupsetMigrationToCloudBackupsetRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        LocalBackupsetMigrationToCLoudBackupsetStats.ADAPTER.encodeWithTag(writer, 1000,
            value.backup_delete_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null, so a tag missing from the input leaves that field absent.
      override fun decode(reader: ProtoReader): LocalBackupsetMigrationToCloudBackupsetRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backupDeleteStats: LocalBackupsetMigrationToCLoudBackupsetStats? = null
        // forEachTag loops until the message ends and returns the unknown-field bytes that
        // readUnknownField collected. If a tag appears more than once, the last decoded value
        // replaces the earlier ones, because each branch is a plain assignment.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backupDeleteStats =
                LocalBackupsetMigrationToCLoudBackupsetStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalBackupsetMigrationToCloudBackupsetRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_delete_stats = backupDeleteStats,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message with its own adapter and leaves null fields null. The
      // unknown bytes are dropped completely, since their contents cannot be inspected.
      override fun redact(value: LocalBackupsetMigrationToCloudBackupsetRecord):
          LocalBackupsetMigrationToCloudBackupsetRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_delete_stats = value.backup_delete_stats?.let(LocalBackupsetMigrationToCLoudBackupsetStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the JVM serialization support of the Message base class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
