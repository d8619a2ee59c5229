/*
 * Defines an immutable proto2 message that combines six shared parts (event, identity, product,
 * platform, geo, license) with a DriveDefragmenterStats payload at tag 1000, together with its
 * Builder and its Wire ProtoAdapter. Records are created through the constructor, Builder.build,
 * copy or ADAPTER.decode, and newBuilder and copy carry every value forward, unknown fields
 * included. The adapter's encodedSize and encode walk the same fields, so the size computed first
 * matches the bytes written. Unknown tags read by decode are kept and written again after the
 * known fields, and redact is the only path that drops them.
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
 * Every field is optional and defaults to null, and a null field is skipped when encoding.
 * unknownFields holds the raw bytes of tags this class does not recognise, so a record read from a
 * richer input can be written back without losing them.
 */
public class DriveDefragmenterRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DriveDefragmenterStats#ADAPTER",
  )
  @JvmField
  public val drive_defragmenter_stats: DriveDefragmenterStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DriveDefragmenterRecord, DriveDefragmenterRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into a fresh Builder, moving drive_defragmenter_stats into the builder's
   * driveDefragmenterStats, and appends the unknown fields so that build() on an unchanged builder
   * gives a record equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.driveDefragmenterStats = drive_defragmenter_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Records are equal only if their unknown-field bytes also match, so two records with the same
   * known fields but different extra tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriveDefragmenterRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (drive_defragmenter_stats != other.drive_defragmenter_stats) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode property inherited from Message caches the result, and 0 means it has not been
    // computed yet. A record whose hash really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, and a null field adds 0 through
      // Kotlin's nullable hashCode. For example, a hash h with a null event becomes h*37. Int
      // overflow simply wraps.
      result = result * 37 + event.hashCode()
      result = result * 37 + identity.hashCode()
      result = result * 37 + product.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + geo.hashCode()
      result = result * 37 + license.hashCode()
      result = result * 37 + drive_defragmenter_stats.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a record with every field null prints as
   * DriveDefragmenterRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (drive_defragmenter_stats != null) result += """drive_defragmenter_stats=$drive_defragmenter_stats"""
    return result.joinToString(prefix = "DriveDefragmenterRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new record in which any argument left out keeps this record's value, while passing
   * null clears that field.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    drive_defragmenter_stats: DriveDefragmenterStats? = this.drive_defragmenter_stats,
    unknownFields: ByteString = this.unknownFields,
  ): DriveDefragmenterRecord = DriveDefragmenterRecord(event, identity, product, platform, geo,
      license, drive_defragmenter_stats, unknownFields)

  public class Builder : Message.Builder<DriveDefragmenterRecord,
      Builder>() {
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
    public var driveDefragmenterStats: DriveDefragmenterStats? = null

    public override fun build(): DriveDefragmenterRecord = DriveDefragmenterRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      drive_defragmenter_stats = driveDefragmenterStats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * One shared adapter, passed to the Message constructor and used by enclosing messages to read
     * and write this type. LENGTH_DELIMITED means it is embedded as a length-prefixed field when
     * nested.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DriveDefragmenterRecord> = object :
        ProtoAdapter<DriveDefragmenterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriveDefragmenterRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DriveDefragmenterRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because the length prefix of an enclosing
      // message is written from this value. A null field adds 0. Tags 1 to 6 need a one-byte key,
      // but the key for tag 1000 is (1000 << 3) | 2 = 8002, which takes a two-byte varint.
      public override fun encodedSize(`value`: DriveDefragmenterRecord): Int {
        var size = 0
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += DriveDefragmenterStats.ADAPTER.encodedSizeWithTag(1000,
            value.drive_defragmenter_stats)
        size += value.unknownFields.size
        return size
      }

      // Writes the known fields in ascending tag order, skipping each null one, and then appends
      // the unknown-field bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: DriveDefragmenterRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        DriveDefragmenterStats.ADAPTER.encodeWithTag(writer, 1000, value.drive_defragmenter_stats)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DriveDefragmenterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var driveDefragmenterStats: DriveDefragmenterStats? = null
        // forEachTag loops over every field in the input and returns the bytes that
        // readUnknownField collected. Because each branch just assigns, a tag that appears twice
        // keeps only its later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> driveDefragmenterStats = DriveDefragmenterStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DriveDefragmenterRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          drive_defragmenter_stats = driveDefragmenterStats,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, null fields stay null, and all
      // unknown bytes are dropped because their content cannot be inspected.
      public override fun redact(`value`: DriveDefragmenterRecord): DriveDefragmenterRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        drive_defragmenter_stats = value.drive_defragmenter_stats?.let(DriveDefragmenterStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
