/*
 * Holds one proto2 record that groups seven optional context submessages (event, identity, product
 * and others) with optional backup modify statistics, and converts it to and from the wire format
 * through the Wire runtime. The ADAPTER in the companion drives all byte work. Decoding gathers
 * each known tag into a local and then builds one immutable instance. Encoding writes every
 * non-null field under its tag and then appends any bytes the decoder could not match. Changes are
 * made with Builder or copy, which keep those unmatched bytes, while redact drops them and asks
 * each nested adapter to redact its own part.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an empty record is valid. The statistics field
 * uses tag 1000, well apart from tags 1–7. unknownFields keeps the raw bytes of tags this class
 * does not list, so decoding and then re-encoding keeps them.
 */
class BackupModifyRecord(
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
    adapter = "com.avast.analytics.v4.proto.BackupModifyStats#ADAPTER"
  )
  @JvmField
  val backup_modify_stats: BackupModifyStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupModifyRecord, BackupModifyRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The nested messages are passed by reference, not rebuilt. The unknown bytes are added to the
   * builder as well, so build() returns them unchanged.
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
    builder.backup_modify_stats = backup_modify_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so a call only changes the fields it names.
   * unknownFields is kept unless a caller passes another value, as redact does with an empty
   * ByteString.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_modify_stats: BackupModifyStats? = this.backup_modify_stats,
    unknownFields: ByteString = this.unknownFields
  ): BackupModifyRecord = BackupModifyRecord(event, identity, product, platform, geo, installation,
      license, backup_modify_stats, unknownFields)

  /**
   * unknownFields is compared first. Two records with identical known fields but different
   * unmatched bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupModifyRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_modify_stats != other.backup_modify_stats) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A set
   * of fields whose combined hash really is 0 is recomputed on every call. Each step multiplies by
   * 37 and wraps on Int overflow, so the unknownFields hash ends up scaled by 37 to the eighth
   * power.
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
      result = result * 37 + (backup_modify_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields is never printed. A record with no fields set prints
   * BackupModifyRecord{}.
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
    if (backup_modify_stats != null) result += """backup_modify_stats=$backup_modify_stats"""
    return result.joinToString(prefix = "BackupModifyRecord{", separator = ", ", postfix = "}")
  }

  /**
   * This is the mutable counterpart of the record, with public fields that can be set in any order
   * before build(). build() takes the unknown bytes that have been added to the builder.
   */
  class Builder : Message.Builder<BackupModifyRecord, Builder>() {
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
    var backup_modify_stats: BackupModifyStats? = null

    override fun build(): BackupModifyRecord = BackupModifyRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_modify_stats = backup_modify_stats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding that messages use when nested. The type URL string
     * identifies this type when it is packed into a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackupModifyRecord> = object : ProtoAdapter<BackupModifyRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupModifyRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupModifyRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match exactly the bytes that encode writes. A null field adds 0. Tags 1–7 need a
      // one-byte key. Tag 1000 needs two, because its key (1000 shl 3) or 2 = 8002 is at least 128
      // and below 16384.
      override fun encodedSize(`value`: BackupModifyRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupModifyStats.ADAPTER.encodedSizeWithTag(1000, value.backup_modify_stats)
        return size
      }

      // Fields are written in ascending tag order and the unknown bytes are written last. A
      // round-tripped record therefore has its unmatched fields placed after the known ones.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: BackupModifyRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupModifyStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_modify_stats)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BackupModifyRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_modify_stats: BackupModifyStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backup_modify_stats = BackupModifyStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupModifyRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_modify_stats = backup_modify_stats,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message is passed to its own adapter's redact. Unknown bytes are
      // discarded because this adapter cannot tell whether they are sensitive.
      override fun redact(`value`: BackupModifyRecord): BackupModifyRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_modify_stats = value.backup_modify_stats?.let(BackupModifyStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The value is fixed so that serialized instances of the companion keep a stable stream
     * identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
