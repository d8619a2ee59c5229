/*
 * Defines a proto2 message for one entry of BackupSetDeleteEnvelope's repeated record list. It
 * bundles seven optional context sub-messages under tags 1 to 7 and a statistics block under tag
 * 1000. Every field is nullable, and an absent field costs nothing on the wire. The companion
 * ADAPTER writes fields in tag order followed by the preserved unknown bytes, decodes them back by
 * tag, and redacts by delegating to each sub-message adapter. Builder, copy and newBuilder carry
 * all nine values, unknown fields included, between instances. The builder names the statistics
 * slot backupsetDeleteStats, while the message calls it backupset_delete_statsdata.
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

class BackupSetDeleteRecord(
  event: Event? = null,
  identity: Identity? = null,
  product: Product? = null,
  platform: Platform? = null,
  geo: Geo? = null,
  installation: Installation? = null,
  license: License? = null,
  backupset_delete_statsdata: BackupSetDeleteStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupSetDeleteRecord, BackupSetDeleteRecord.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = event

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = identity

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = product

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = platform

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = geo

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = installation

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = license

  /**
   * Tag 1000 leaves a gap after tag 7. That number alone decides how this field is keyed on the
   * wire, and it must match in encodedSize, encode and decode.
   */
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BackupSetDeleteStats#ADAPTER"
  )
  @JvmField
  val backupset_delete_statsdata: BackupSetDeleteStats? = backupset_delete_statsdata

  /**
   * Copies every field into a new Builder, mapping backupset_delete_statsdata onto
   * backupsetDeleteStats. It also adds the unknownFields, so that build yields an equal message.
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
    builder.backupsetDeleteStats = backupset_delete_statsdata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, and passing null clears that field.
   * unknownFields carry over unless replaced, as redact does.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backupset_delete_statsdata: BackupSetDeleteStats? = this.backupset_delete_statsdata,
    unknownFields: ByteString = this.unknownFields
  ): BackupSetDeleteRecord =
      BackupSetDeleteRecord(event, identity, product, platform, geo, installation, license, backupset_delete_statsdata, unknownFields)

  /**
   * Unknown fields take part in equality. Two records with the same known fields but different
   * preserved bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupSetDeleteRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backupset_delete_statsdata != other.backupset_delete_statsdata) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 marks it as not yet computed.
   * Each null field adds 0 before the next multiplication by 37. Example: an unknownFields hash of
   * 5 with only event set to hash 2 gives 5*37+2 = 187, followed by seven more multiplications by
   * 37 with nothing added.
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
      result = result * 37 + (backupset_delete_statsdata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, in tag order, each as name=value using the nested message's
   * toString. A record with nothing set prints BackupSetDeleteRecord{}.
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
    if (backupset_delete_statsdata != null) result += """backupset_delete_statsdata=$backupset_delete_statsdata"""
    return result.joinToString(prefix = "BackupSetDeleteRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BackupSetDeleteRecord, Builder>() {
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

    /**
     * Holds the tag 1000 value, which build passes on as backupset_delete_statsdata.
     */
    @JvmField
    var backupsetDeleteStats: BackupSetDeleteStats? = null

    /**
     * buildUnknownFields turns the bytes added through addUnknownFields into the new message's
     * unknownFields.
     */
    override fun build(): BackupSetDeleteRecord = BackupSetDeleteRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backupset_delete_statsdata = backupsetDeleteStats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupSetDeleteRecord> = object :
        ProtoAdapter<BackupSetDeleteRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupSetDeleteRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupSetDeleteRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the unknown-field byte count to each field's tagged size, and a null field adds zero.
      // The total must equal what encode writes for the same value.
      override fun encodedSize(`value`: BackupSetDeleteRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += BackupSetDeleteStats.ADAPTER.encodedSizeWithTag(1000, value.backupset_delete_statsdata)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last. Unknown
      // fields from the input therefore come after the known ones on output, wherever they first
      // appeared.
      override fun encode(writer: ProtoWriter, `value`: BackupSetDeleteRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupSetDeleteStats.ADAPTER.encodeWithTag(writer, 1000, value.backupset_delete_statsdata)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts null and is set when its tag is seen, and a repeated tag replaces the
      // earlier value. An unlisted tag such as 8 is consumed by readUnknownField and ends up in
      // the bytes that forEachTag returns as unknownFields.
      override fun decode(reader: ProtoReader): BackupSetDeleteRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backupset_delete_statsdata: BackupSetDeleteStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backupset_delete_statsdata = BackupSetDeleteStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupSetDeleteRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backupset_delete_statsdata = backupset_delete_statsdata,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is replaced by its adapter's redacted form and nulls stay null.
      // unknownFields is emptied, so no unread bytes remain after redaction.
      override fun redact(`value`: BackupSetDeleteRecord): BackupSetDeleteRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backupset_delete_statsdata = value.backupset_delete_statsdata?.let(BackupSetDeleteStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
