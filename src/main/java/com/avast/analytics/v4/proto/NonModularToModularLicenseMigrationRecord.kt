/*
 * Defines an immutable proto2 record, built on the Wire runtime, that holds eight optional nested
 * messages under tags 1–6, 22 and 1000, plus the raw bytes of any fields it does not recognise. A
 * record can come from its constructor, from copy, from the mutable Builder, or from the companion
 * ADAPTER's decode. newBuilder and build pass the same values back and forth, and the Builder
 * spells lag_license and the stats field in camelCase. The ADAPTER alone knows the wire layout.
 * Its encodedSize and encode must visit the same tags with the same nested adapters, so that the
 * precomputed length matches the bytes written.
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
 * Every field is nullable, and null means the field is absent from the encoded form. unknownFields
 * keeps the bytes of tags not listed here, so a record decoded and encoded again still carries
 * them.
 */
public class NonModularToModularLicenseMigrationRecord(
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
    tag = 22,
    adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
  )
  @JvmField
  public val lag_license: LAGLicense? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.NonModularToModularLicenseMigrationStats#ADAPTER"
  )
  @JvmField
  public val non_modular_to_modular_license_migration_stats:
      NonModularToModularLicenseMigrationStats? =
      null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NonModularToModularLicenseMigrationRecord,
    NonModularToModularLicenseMigrationRecord.Builder>(ADAPTER, unknownFields) {
  // Assigns each field's current reference to a fresh Builder. addUnknownFields is needed so that
  // the Builder's build() puts the unrecognised bytes back, rather than starting from an empty
  // set.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.lagLicense = lag_license
    builder.nonModularToModularLicenseMigrationStats =
        non_modular_to_modular_license_migration_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to this record's current value, so callers name only the fields they
  // want to change. For example, copy(geo = null) returns an equal record except that geo is
  // absent.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    lag_license: LAGLicense? = this.lag_license,
    non_modular_to_modular_license_migration_stats: NonModularToModularLicenseMigrationStats? =
        this.non_modular_to_modular_license_migration_stats,
    unknownFields: ByteString = this.unknownFields
  ): NonModularToModularLicenseMigrationRecord =
      NonModularToModularLicenseMigrationRecord(event, identity, product, platform, geo, installation,
      lag_license, non_modular_to_modular_license_migration_stats, unknownFields)

  // unknownFields is compared before the named fields. Two records with identical known fields but
  // different unrecognised bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NonModularToModularLicenseMigrationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (lag_license != other.lag_license) return false
    if (non_modular_to_modular_license_migration_stats!=
        other.non_modular_to_modular_license_migration_stats) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached value held by the Message base. Zero means not yet computed, so
    // a record whose hash really comes out as 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0 and Int
      // overflow wrapping. If only event is set, with hash h, and the unknown bytes hash to u, the
      // result is (u*37 + h)*37^7.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (lag_license?.hashCode() ?: 0)
      result = result * 37 + (non_modular_to_modular_license_migration_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields. A record with just geo set prints as
  // NonModularToModularLicenseMigrationRecord{geo=...}, and a record with nothing set prints as
  // NonModularToModularLicenseMigrationRecord{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (lag_license != null) result += """lag_license=$lag_license"""
    if (non_modular_to_modular_license_migration_stats != null) result +=
        """non_modular_to_modular_license_migration_stats=$non_modular_to_modular_license_migration_stats"""
    return result.joinToString(prefix = "NonModularToModularLicenseMigrationRecord{", separator =
        ", ", postfix = "}")
  }

  // A mutable counterpart to the record. All properties start as null, and nothing is required, so
  // build() always succeeds whichever properties were set.
  public class Builder :
      Message.Builder<NonModularToModularLicenseMigrationRecord,
      NonModularToModularLicenseMigrationRecord.Builder>() {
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
    public var lagLicense: LAGLicense? = null

    @JvmField
    public var nonModularToModularLicenseMigrationStats: NonModularToModularLicenseMigrationStats? =
        null

    /**
     * Maps the camelCase properties back to the record's snake_case parameters. It takes unknown
     * fields from whatever addUnknownFields gathered, and otherwise from none.
     */
    public override fun build(): NonModularToModularLicenseMigrationRecord =
        NonModularToModularLicenseMigrationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      lag_license = lagLicense,
      non_modular_to_modular_license_migration_stats = nonModularToModularLicenseMigrationStats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Encodes the record as length-delimited proto2 under the given type URL. The nested adapters
     * named in each field's WireField annotation handle every sub-message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NonModularToModularLicenseMigrationRecord> =
        object : ProtoAdapter<NonModularToModularLicenseMigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      NonModularToModularLicenseMigrationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularLicenseMigrationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds each field's tagged size to the unknown-byte count, and a null field contributes
      // nothing. The key's length depends on the tag. Tags 1–6 fit in one varint byte, while tag
      // 22 gives (22<<3)|2 = 178 and tag 1000 gives 8002, so each of those needs two bytes.
      public override fun encodedSize(value: NonModularToModularLicenseMigrationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license)
        size +=
            NonModularToModularLicenseMigrationStats.ADAPTER.encodedSizeWithTag(1000,
            value.non_modular_to_modular_license_migration_stats)
        return size
      }

      // Writes the known fields in ascending tag order and skips nulls. The retained unknown bytes
      // always go last, whatever their position was in the input.
      public override fun encode(writer: ProtoWriter, value: NonModularToModularLicenseMigrationRecord):
          Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
        NonModularToModularLicenseMigrationStats.ADAPTER.encodeWithTag(writer, 1000,
            value.non_modular_to_modular_license_migration_stats)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NonModularToModularLicenseMigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var lag_license: LAGLicense? = null
        var non_modular_to_modular_license_migration_stats: NonModularToModularLicenseMigrationStats? =
            null
        // forEachTag reads fields until the message ends and returns the bytes that
        // readUnknownField recorded for unlisted tags. Those bytes become the new record's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each matching tag assigns its variable. If a tag appears more than once, the later
            // decoded value replaces the earlier one.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            22 -> lag_license = LAGLicense.ADAPTER.decode(reader)
            1000 ->
                non_modular_to_modular_license_migration_stats =
                NonModularToModularLicenseMigrationStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NonModularToModularLicenseMigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          lag_license = lag_license,
          non_modular_to_modular_license_migration_stats =
              non_modular_to_modular_license_migration_stats,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present nested message has been passed through its own
      // adapter's redact, absent ones stay null, and all unrecognised bytes are dropped.
      public override fun redact(value: NonModularToModularLicenseMigrationRecord):
          NonModularToModularLicenseMigrationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
        non_modular_to_modular_license_migration_stats =
            value.non_modular_to_modular_license_migration_stats?.let(NonModularToModularLicenseMigrationStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialization version number for this class at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
