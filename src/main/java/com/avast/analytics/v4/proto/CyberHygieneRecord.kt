/*
 * Models one cyber-hygiene telemetry record as an immutable proto2 message in Wire form. It holds
 * seven nullable context sub-messages under tags 1–7 and the cyber-hygiene event payload under tag
 * 1000, and each is absent from the output when null. Callers construct it directly, derive
 * changed copies with copy, or use Builder, which newBuilder seeds from an existing record. The
 * companion ADAPTER does all byte conversion: encodedSize and encode walk the same fields in the
 * same tag order and then append preserved unknown bytes, while decode fills locals tag by tag and
 * constructs the record once at the end.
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
 * Cyberhygiene event record
 */
class CyberHygieneRecord(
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
    adapter = "com.avast.analytics.v4.proto.CyberHygieneEvent#ADAPTER",
  )
  @JvmField
  val cyber_hygiene: CyberHygieneEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CyberHygieneRecord, CyberHygieneRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the raw unknown bytes, so build() on the unchanged builder
   * yields a record equal to this one; cyber_hygiene is carried into the builder's differently
   * named cyberHygieneEvent.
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
    builder.cyberHygieneEvent = cyber_hygiene
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields before the typed fields, so two records with identical known values but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CyberHygieneRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (cyber_hygiene != other.cyber_hygiene) return false
    return true
  }

  /**
   * Caches the hash in the Message base field, with 0 meaning not yet computed, so a combined
   * value that happens to be 0 is recomputed on every call. Each step multiplies by 37 and adds
   * the field hash, or 0 for null, in Int arithmetic that may wrap.
   */
  override fun hashCode(): Int {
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
      result = result * 37 + (cyber_hygiene?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order; a record holding just geo prints as
   * CyberHygieneRecord{geo=...}, and one with every field null prints CyberHygieneRecord{}.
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
    if (cyber_hygiene != null) result += """cyber_hygiene=$cyber_hygiene"""
    return result.joinToString(prefix = "CyberHygieneRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields to change; the
   * sub-message objects are passed by reference into the new record.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    cyber_hygiene: CyberHygieneEvent? = this.cyber_hygiene,
    unknownFields: ByteString = this.unknownFields,
  ): CyberHygieneRecord = CyberHygieneRecord(event, identity, product, platform, geo, installation,
      license, cyber_hygiene, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder; it exposes the payload as cyberHygieneEvent, and
   * build() maps that back to cyber_hygiene.
   */
  class Builder : Message.Builder<CyberHygieneRecord, Builder>() {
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
    var cyberHygieneEvent: CyberHygieneEvent? = null

    // Every call creates a new record from the current field values, with unknown fields taken
    // from whatever was added through the base builder.
    override fun build() = CyberHygieneRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      cyber_hygiene = cyberHygieneEvent,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED means this message is written as a length-prefixed byte run when it is
     * nested inside another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CyberHygieneRecord> = object : ProtoAdapter<CyberHygieneRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      CyberHygieneRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CyberHygieneRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay consistent with encode, and encodedSizeWithTag contributes 0 for a null field.
      // Tags 1–7 need a one-byte key, but tag 1000 needs two, because 1000 shifted left by 3 plus
      // wire type 2 gives 8002, a two-byte varint.
      override fun encodedSize(value: CyberHygieneRecord) =
        value.unknownFields.size + Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
        License.ADAPTER.encodedSizeWithTag(7, value.license) +
        CyberHygieneEvent.ADAPTER.encodedSizeWithTag(1000, value.cyber_hygiene)

      // Writes fields in ascending tag order and skips nulls, then writes the unknown bytes kept
      // from decoding last, so they survive a decode and encode round trip.
      override fun encode(writer: ProtoWriter, value: CyberHygieneRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        CyberHygieneEvent.ADAPTER.encodeWithTag(writer, 1000, value.cyber_hygiene)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends, and a tag seen twice overwrites the earlier value.
      // Unrecognised tags are captured by readUnknownField and returned by forEachTag as the
      // unknownFields bytes.
      override fun decode(reader: ProtoReader): CyberHygieneRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var cyber_hygiene: CyberHygieneEvent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> cyber_hygiene = CyberHygieneEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CyberHygieneRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          cyber_hygiene = cyber_hygiene,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter, keeps nulls as null, and
      // discards all unknown bytes.
      override fun redact(value: CyberHygieneRecord) = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        cyber_hygiene = value.cyber_hygiene?.let(CyberHygieneEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
