/*
 * Defines a proto2 message that groups an event with optional identity, product, platform, geo,
 * installation and license blocks and a backup-library statistics block, plus its Wire adapter.
 * Every field is an optional nested message, and each step treats null as an absent field. Values
 * enter through the constructor or the Builder and stay fixed in the instance. ADAPTER writes the
 * fields in tag order followed by any retained unknown bytes, and it reads them back in whatever
 * order they arrive. It also redacts each nested block through that block's own adapter.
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

class BackupLibRecord(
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
    adapter = "com.avast.analytics.v4.proto.BackupLibStats#ADAPTER",
  )
  @JvmField
  val backup_lib_stats: BackupLibStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupLibRecord, BackupLibRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on an unchanged
   * Builder yields an instance equal to this one.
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
    builder.backup_lib_stats = backup_lib_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupLibRecord) return false
    // Unknown bytes take part in equality, so two records with identical known fields but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_lib_stats != other.backup_lib_stats) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that genuinely
    // equals 0 is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      // Each step is result * 37 + fieldHash with wrapping Int arithmetic; with every field null,
      // the result is the unknown-fields hash multiplied by 37 eight times.
      result = result * 37 + (backup_lib_stats?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a record with only event set prints as BackupLibRecord{event=...},
   * and an empty one prints as BackupLibRecord{}.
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
    if (backup_lib_stats != null) result += """backup_lib_stats=$backup_lib_stats"""
    return result.joinToString(prefix = "BackupLibRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument left out keeps this instance's value, so copy(geo = null) clears only geo and
   * keeps everything else, including unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_lib_stats: BackupLibStats? = this.backup_lib_stats,
    unknownFields: ByteString = this.unknownFields,
  ): BackupLibRecord = BackupLibRecord(event, identity, product, platform, geo, installation, license,
      backup_lib_stats, unknownFields)

  /**
   * Mutable counterpart with public fields; since every field is optional, build() performs no
   * checks and accepts any combination of nulls.
   */
  class Builder : Message.Builder<BackupLibRecord, Builder>() {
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
    var backup_lib_stats: BackupLibStats? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, so unknown tags copied
    // by newBuilder() survive the rebuild.
    override fun build(): BackupLibRecord = BackupLibRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_lib_stats = backup_lib_stats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The type URL names this message when it is packed into a google.protobuf.Any;
     * BackupLibEnvelope's WireField annotation also refers to this ADAPTER by name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackupLibRecord> = object : ProtoAdapter<BackupLibRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupLibRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupLibRecord",
      Syntax.PROTO_2, 
      null
    ) {
      // Each null field adds 0 bytes. Tags 1 to 7 need a one-byte key, but tag 1000 needs two: its
      // key (1000 shl 3) or 2 equals 8002, which is above 127, so its varint takes two bytes.
      override fun encodedSize(`value`: BackupLibRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupLibStats.ADAPTER.encodedSizeWithTag(1000, value.backup_lib_stats)
        return size
      }

      // This must write exactly the fields that encodedSize counts, because that size becomes the
      // length prefix when the record is nested inside BackupLibEnvelope. A mismatch would corrupt
      // the enclosing message.
      override fun encode(writer: ProtoWriter, `value`: BackupLibRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupLibStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_lib_stats)
        // Retained unknown bytes are appended after all known fields, whatever position they had
        // in the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupLibRecord {
        // All fields start as null, so any tag missing from the input leaves its field null in the
        // result.
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_lib_stats: BackupLibStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // A repeated occurrence of any tag overwrites the earlier value instead of merging the
            // two nested messages; the last occurrence on the wire wins.
            1000 -> backup_lib_stats = BackupLibStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupLibRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_lib_stats = backup_lib_stats,
          unknownFields = unknownFields
        )
      }

      // Each present block is redacted by its own adapter, and absent ones stay null. Unknown
      // fields are dropped because their content can't be inspected.
      override fun redact(`value`: BackupLibRecord): BackupLibRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_lib_stats = value.backup_lib_stats?.let(BackupLibStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
