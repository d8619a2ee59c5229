/*
 * Defines an immutable protocol-buffer record holding optional event, identity, product, platform,
 * geo, installation, license and migration-statistics sub-messages, plus the raw bytes of any tags
 * it does not know. The companion ADAPTER converts between bytes and instances: decode walks the
 * tags and fills locals, encode writes each present field in tag order followed by the retained
 * unknown bytes, and encodedSize must agree with encode byte for byte. Since the fields are
 * read-only, changes go through newBuilder or copy, and both Builder.build and copy end in the
 * primary constructor. equals, hashCode and toString cover the same eight fields, so a new field
 * must be added to each of them and to the adapter.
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
 * Every field is nullable and defaults to null, so an empty instance is valid. Each WireField tag
 * must match the number used for that field in the ADAPTER methods below. unknownFields keeps the
 * bytes of unrecognised tags, so they survive a decode and re-encode.
 */
class NonModularToModularAccountMigrationRecord(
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
    tag = 22,
    adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
  )
  @JvmField
  val lag_license: LAGLicense? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.NonModularToModularAccountMigrationStats#ADAPTER"
  )
  @JvmField
  val non_modular_to_modular_account_migration_stats: NonModularToModularAccountMigrationStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NonModularToModularAccountMigrationRecord, NonModularToModularAccountMigrationRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field into a fresh Builder, mapping the snake_case properties onto the Builder's
   * camelCase ones. It also carries the unknown bytes over, so a rebuilt message keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.lagLicense = lag_license
    builder.nonModularToModularAccountMigrationStats = non_modular_to_modular_account_migration_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two records are equal only when their unknown bytes and all eight fields match. The cheap
   * identity and type checks run first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NonModularToModularAccountMigrationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (lag_license != other.lag_license) return false
    if (non_modular_to_modular_account_migration_stats !=
        other.non_modular_to_modular_account_migration_stats) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, with null counting as 0 and Int overflow wrapping. For example,
   * with only event set to hash h and unknown bytes hashing to u, the result is u·37^8 + h·37^7.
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
      result = result * 37 + (lag_license?.hashCode() ?: 0)
      result = result * 37 + (non_modular_to_modular_account_migration_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a record with just geo set prints as
   * NonModularToModularAccountMigrationRecord{geo=...}. Unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (lag_license != null) result += """lag_license=$lag_license"""
    if (non_modular_to_modular_account_migration_stats != null) result +=
        """non_modular_to_modular_account_migration_stats=$non_modular_to_modular_account_migration_stats"""
    return result.joinToString(prefix = "NonModularToModularAccountMigrationRecord{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so naming only the fields to change gives a new
   * record with everything else carried over, including unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    lag_license: LAGLicense? = this.lag_license,
    non_modular_to_modular_account_migration_stats: NonModularToModularAccountMigrationStats? =
        this.non_modular_to_modular_account_migration_stats,
    unknownFields: ByteString = this.unknownFields
  ): NonModularToModularAccountMigrationRecord = NonModularToModularAccountMigrationRecord(event, identity,
      product, platform, geo, installation, lag_license, non_modular_to_modular_account_migration_stats,
      unknownFields)

  /**
   * Mutable counterpart used by newBuilder. All fields start null, and build accepts any subset of
   * them being set.
   */
  class Builder : Message.Builder<NonModularToModularAccountMigrationRecord, Builder>() {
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

    // Supplies lag_license on build; the name differs only in case style.
    @JvmField
    var lagLicense: LAGLicense? = null

    @JvmField
    var nonModularToModularAccountMigrationStats: NonModularToModularAccountMigrationStats? = null

    // Passes the unknown bytes gathered through addUnknownFields on to the new record.
    override fun build(): NonModularToModularAccountMigrationRecord = NonModularToModularAccountMigrationRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        lag_license = lagLicense,
        non_modular_to_modular_account_migration_stats = nonModularToModularAccountMigrationStats,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter is registered under a type URL with proto2 syntax, and the message is written
     * length-delimited when nested inside another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NonModularToModularAccountMigrationRecord> = object :
        ProtoAdapter<NonModularToModularAccountMigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      NonModularToModularAccountMigrationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularAccountMigrationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes and each field's tagged size, and encodedSizeWithTag gives 0 for a
      // null field. For example, a record with only geo set costs the unknown bytes plus geo's
      // tag, length prefix and body. This must stay in step with encode.
      override fun encodedSize(value: NonModularToModularAccountMigrationRecord): Int = value.unknownFields.size +
          Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
          LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license) +
          NonModularToModularAccountMigrationStats.ADAPTER.encodedSizeWithTag(1000,
          value.non_modular_to_modular_account_migration_stats)

      // Writes fields in ascending tag order and skips absent ones. The retained unknown bytes are
      // then appended unchanged at the end.
      override fun encode(writer: ProtoWriter, value: NonModularToModularAccountMigrationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
        NonModularToModularAccountMigrationStats.ADAPTER.encodeWithTag(writer, 1000,
            value.non_modular_to_modular_account_migration_stats)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag missing from the input leaves that property null in
      // the result.
      override fun decode(reader: ProtoReader): NonModularToModularAccountMigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var lag_license: LAGLicense? = null
        var non_modular_to_modular_account_migration_stats: NonModularToModularAccountMigrationStats? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. A tag seen twice overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            22 -> lag_license = LAGLicense.ADAPTER.decode(reader)
            // Any tag not listed here, such as 7, falls through to readUnknownField and is kept
            // rather than dropped.
            1000 -> non_modular_to_modular_account_migration_stats =
                NonModularToModularAccountMigrationStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result from the locals once the whole input has been consumed.
        return NonModularToModularAccountMigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          lag_license = lag_license,
          non_modular_to_modular_account_migration_stats = non_modular_to_modular_account_migration_stats,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter and leaves null fields null. All
      // unknown bytes are dropped, so redacted output carries no unrecognised tags.
      override fun redact(value: NonModularToModularAccountMigrationRecord): NonModularToModularAccountMigrationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
        non_modular_to_modular_account_migration_stats =
            value.non_modular_to_modular_account_migration_stats?.let(NonModularToModularAccountMigrationStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
