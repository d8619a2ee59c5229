/*
 * Describes one backup onboarding event as eight optional sub-messages, each sized, written, read
 * and redacted by its own Wire adapter. Seven general blocks (event, identity, product, platform,
 * geo, installation, license) sit at tags 1 to 7, and backup_onboarding_stats sits at tag 1000.
 * Instances are immutable and are made directly, through copy, or through Builder;
 * BackupOnBoardingEnvelope's adapter calls ADAPTER here for each element of its record list. Tags
 * not listed are carried through untouched as raw bytes in unknownFields.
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

/** Backup related event record */
class BackupOnBoardingRecord(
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
    adapter = "com.avast.analytics.v4.proto.BackupOnboardingStats#ADAPTER"
  )
  @JvmField
  val backup_onboarding_stats: BackupOnboardingStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupOnBoardingRecord, BackupOnBoardingRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so building an
   * untouched builder yields a message equal to this one.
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
    builder.backup_onboarding_stats = backup_onboarding_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(geo = null) clears only geo and keeps
   * the other seven fields and unknownFields.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_onboarding_stats: BackupOnboardingStats? = this.backup_onboarding_stats,
    unknownFields: ByteString = this.unknownFields
  ): BackupOnBoardingRecord = BackupOnBoardingRecord(event, identity, product, platform, geo,
      installation, license, backup_onboarding_stats, unknownFields)

  /**
   * Unknown bytes are compared first, then the eight fields in tag order, each with its own
   * equals; a null field equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupOnBoardingRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_onboarding_stats != other.backup_onboarding_stats) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. Starting
   * from the unknown-bytes hash, each field in tag order multiplies the running value by 37 and
   * adds its own hash, or 0 when null. With only event set, the result is unknownFields hash *
   * 37^8 + event hash * 37^7, wrapping on Int overflow.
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
      result = result * 37 + (backup_onboarding_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order; a record with nothing set prints as
   * BackupOnBoardingRecord{}. Unknown bytes are never shown.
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
    if (backup_onboarding_stats != null) result +=
        """backup_onboarding_stats=$backup_onboarding_stats"""
    return result.joinToString(prefix = "BackupOnBoardingRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable holder with one nullable slot per field, all starting as null, so an untouched builder
   * builds an empty record.
   */
  class Builder : Message.Builder<BackupOnBoardingRecord, Builder>() {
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
    var backup_onboarding_stats: BackupOnboardingStats? = null

    /**
     * unknownFields come from whatever addUnknownFields collected, such as the bytes newBuilder
     * copied in.
     */
    override fun build(): BackupOnBoardingRecord = BackupOnBoardingRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_onboarding_stats = backup_onboarding_stats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupOnBoardingRecord> = object :
        ProtoAdapter<BackupOnBoardingRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupOnBoardingRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupOnBoardingRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes and, for each present field, its key, length prefix and body; null
      // fields add 0. It must equal what encode writes, because a length-delimited parent writes
      // this number as the record's length prefix.
      override fun encodedSize(value: BackupOnBoardingRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Tag 1000 takes a two-byte key: 1000 shifted left three bits plus wire type 2 gives 8002,
        // more than the 127 one varint byte holds, while tags 1 to 7 fit in one byte.
        size += BackupOnboardingStats.ADAPTER.encodedSizeWithTag(1000, value.backup_onboarding_stats)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls, then appends the unknown
      // bytes after them.
      override fun encode(writer: ProtoWriter, value: BackupOnBoardingRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupOnboardingStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_onboarding_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts null and is overwritten on every occurrence of its tag, so a repeated
      // tag keeps only the last value.
      override fun decode(reader: ProtoReader): BackupOnBoardingRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_onboarding_stats: BackupOnboardingStats? = null
        // Tags outside the eight known ones go to readUnknownField, and forEachTag returns those
        // bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backup_onboarding_stats = BackupOnboardingStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupOnBoardingRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_onboarding_stats = backup_onboarding_stats,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is replaced by its own adapter's redacted form, null fields stay
      // null, and unknown bytes are emptied.
      override fun redact(value: BackupOnBoardingRecord): BackupOnBoardingRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_onboarding_stats = value.backup_onboarding_stats?.let(BackupOnboardingStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version identifier for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
