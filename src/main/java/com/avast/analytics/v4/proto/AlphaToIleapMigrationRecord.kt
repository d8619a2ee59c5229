/*
 * An immutable proto2 message, using the Wire library, that groups optional event, identity,
 * product, platform, geo, installation and license sections with an alpha-to-ileap migration
 * payload at tag 1000. Callers set fields on the mutable Builder and call build(); newBuilder()
 * and copy() go the other way, from a record back to editable values. The companion ADAPTER does
 * the wire work: encodedSize and encode walk the fields in tag order and then append the preserved
 * unknown bytes. decode gathers tags into locals and builds one record at the end, and redact
 * strips unknown bytes recursively. equals and hashCode both include unknownFields, so records
 * that differ only in unrecognized bytes are not equal.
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

/**
 * Every field defaults to null, which means absent on the wire. unknownFields holds the bytes of
 * tags this class does not recognize, so they survive a decode-then-encode round trip.
 */
class AlphaToIleapMigrationRecord(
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
    adapter = "com.avast.analytics.v4.proto.AlphaToIleapMigration#ADAPTER"
  )
  @JvmField
  val alpha_to_ileap_migration: AlphaToIleapMigration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlphaToIleapMigrationRecord, AlphaToIleapMigrationRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * All eight fields and the unknown bytes are carried over. The builder property is named
   * alphaToIleapMigration in camelCase, while the record field is alpha_to_ileap_migration.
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
    builder.alphaToIleapMigration = alpha_to_ileap_migration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, including unknownFields. redact relies on this
   * and passes ByteString.EMPTY to drop them.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    alpha_to_ileap_migration: AlphaToIleapMigration? = this.alpha_to_ileap_migration,
    unknownFields: ByteString = this.unknownFields
  ): AlphaToIleapMigrationRecord = AlphaToIleapMigrationRecord(event, identity, product, platform, geo, installation,
      license, alpha_to_ileap_migration, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlphaToIleapMigrationRecord) return false
    // unknownFields is compared before the known fields, so a record holding extra unrecognized
    // bytes never equals one without them.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (alpha_to_ileap_migration != other.alpha_to_ileap_migration) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, which is safe because every field is
    // a val. The value 0 means "not computed yet", so a record whose hash really works out to 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, and a null field adds 0. With only
      // event set, this gives ((unknownHash*37 + eventHash)*37^7).
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (alpha_to_ileap_migration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out. With only geo set, the output is
    // "AlphaToIleapMigrationRecord{geo=...}", and with nothing set it is
    // "AlphaToIleapMigrationRecord{}".
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (alpha_to_ileap_migration != null) result += """alpha_to_ileap_migration=$alpha_to_ileap_migration"""
    return result.joinToString(prefix = "AlphaToIleapMigrationRecord{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart of the record. Nothing is checked before build(), so any mix of null
   * fields is accepted.
   */
  class Builder : Message.Builder<AlphaToIleapMigrationRecord, Builder>() {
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
    var alphaToIleapMigration: AlphaToIleapMigration? = null

    /**
     * buildUnknownFields() returns whatever was added through addUnknownFields, for example the
     * bytes that newBuilder() carried over.
     */
    public override fun build(): AlphaToIleapMigrationRecord = AlphaToIleapMigrationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      alpha_to_ileap_migration = alphaToIleapMigration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is used because this message is written as a nested, length-prefixed value.
     * The type URL and PROTO_2 identify the schema this adapter handles.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AlphaToIleapMigrationRecord> = object : ProtoAdapter<AlphaToIleapMigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      AlphaToIleapMigrationRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.AlphaToIleapMigrationRecord",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: AlphaToIleapMigrationRecord): Int {
        // The total must equal exactly the number of bytes encode() writes, because an enclosing
        // message writes this size as its length prefix. A null field contributes 0.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Tag 1000 needs a two-byte key: (1000 << 3) | 2 = 8002, which fits in two varint bytes
        // since it is below 16384.
        size += AlphaToIleapMigration.ADAPTER.encodedSizeWithTag(1000, value.alpha_to_ileap_migration)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AlphaToIleapMigrationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        AlphaToIleapMigration.ADAPTER.encodeWithTag(writer, 1000, value.alpha_to_ileap_migration)
        // Unknown bytes are always written after every known field, whatever their original
        // position in the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlphaToIleapMigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var alpha_to_ileap_migration: AlphaToIleapMigration? = null
        // forEachTag calls the lambda once per field key and returns the bytes that
        // readUnknownField gathered, which become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each known tag is plain assignment, so if a tag appears more than once, only its
            // last occurrence is kept.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> alpha_to_ileap_migration = AlphaToIleapMigration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AlphaToIleapMigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          alpha_to_ileap_migration = alpha_to_ileap_migration,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter, null fields stay null, and
      // unknown bytes are always discarded.
      override fun redact(`value`: AlphaToIleapMigrationRecord): AlphaToIleapMigrationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        alpha_to_ileap_migration = value.alpha_to_ileap_migration?.let(AlphaToIleapMigration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This constant is private and does not change with the record's contents.
     */
    private const val serialVersionUID: Long = 0L
  }
}
