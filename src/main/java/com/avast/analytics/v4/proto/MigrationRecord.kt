/*
 * Holds one migration record as an immutable protobuf message: six optional nested messages under
 * tags 1 to 6 and a repeated MigrationData list under tag 1000. The companion ADAPTER turns bytes
 * into instances (decode) and instances back into bytes (encodedSize, then encode). It hands each
 * field to the nested type's own ADAPTER. Unrecognised fields are carried in unknownFields, so
 * they survive a decode and encode round trip. Changes go through newBuilder() or copy(), which
 * always produce new instances.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class MigrationRecord(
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
  migration_data: List<MigrationData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MigrationRecord, MigrationRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1000 is repeated. The constructor argument is stored through Wire's immutableCopyOf, so
   * later changes to the list the caller passed in do not show through in this message.
   */
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.MigrationData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val migration_data: List<MigrationData> = immutableCopyOf("migration_data", migration_data)

  /**
   * Seeds a Builder with every current field, unknown fields included, so calling build() without
   * changes yields an equal record. The list lands in the camel-case migrationData.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.migrationData = migration_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value. The list goes through immutableCopyOf again
   * in the constructor.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    migration_data: List<MigrationData> = this.migration_data,
    unknownFields: ByteString = this.unknownFields
  ): MigrationRecord = MigrationRecord(event, identity, product, platform, geo, installation,
      migration_data, unknownFields)

  /**
   * Uses field-by-field value equality that includes unknownFields, so two records that differ
   * only in unrecognised bytes are unequal. Nested messages compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (migration_data != other.migration_data) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
   * computed. A record whose combined hash is exactly 0 is therefore recomputed on every call.
   * Caching holds because every field is immutable.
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
      result = result * 37 + migration_data.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only present fields are listed. A record with just geo set prints MigrationRecord{geo=...},
   * and an empty list or an empty record prints nothing for those parts, as in MigrationRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (migration_data.isNotEmpty()) result += """migration_data=$migration_data"""
    return result.joinToString(prefix = "MigrationRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area. Each build() call creates a fresh immutable MigrationRecord, so one
   * builder can produce several records.
   */
  class Builder : Message.Builder<MigrationRecord, Builder>() {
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
    var migrationData: List<MigrationData> = emptyList()

    override fun build(): MigrationRecord = MigrationRecord(event, identity, product, platform, geo,
        installation, migrationData, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED because the record is written as a length-prefixed byte string when
     * embedded. The type URL names it when packed inside an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MigrationRecord> = object : ProtoAdapter<MigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigrationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MigrationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sizes must add up to exactly what encode writes, because the writer relies on them for
      // length prefixes. Absent fields and an empty list add 0. Each list element pays its own
      // key: tag 1000 gives (1000 shl 3) or 2 = 8002, a 2-byte varint, plus a length and the body.
      override fun encodedSize(value: MigrationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += MigrationData.ADAPTER.asRepeated().encodedSizeWithTag(1000, value.migration_data)
        return size
      }

      // Writes the known fields in tag order, with each MigrationData as a separate tag-1000
      // entry. The saved unknown bytes are appended last, verbatim.
      override fun encode(writer: ProtoWriter, value: MigrationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        MigrationData.ADAPTER.asRepeated().encodeWithTag(writer, 1000, value.migration_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        val migration_data = mutableListOf<MigrationData>()
        // The token must be passed to endMessageAndGetUnknownFields to close this nesting level
        // and collect what readUnknownField kept.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message. A repeated tag for a singular field
          // replaces the earlier value, while every tag-1000 occurrence is appended in arrival
          // order.
          when (tag) {
            -1 -> break
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            1000 -> migration_data.add(MigrationData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          migration_data = migration_data,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy with each present nested message passed through its adapter's redact, and
      // the list redacted element by element. Unknown fields are dropped because their contents
      // cannot be inspected.
      override fun redact(value: MigrationRecord): MigrationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        migration_data = value.migration_data.redactElements(MigrationData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
