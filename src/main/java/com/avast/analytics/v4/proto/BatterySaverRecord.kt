/*
 * Models one battery saver analytics record made of nine optional nested messages, each under a
 * fixed protobuf tag, along with the ProtoAdapter that measures, writes, reads and redacts it.
 * BatterySaverEnvelope carries these records as its repeated tag-1 field and hands each one to
 * this ADAPTER. Instances are immutable; changes go through newBuilder and build, or through copy.
 * Tags this adapter does not recognise are kept as raw unknownFields bytes. They are carried
 * through encoding and take part in equality and hashing, and redact is the only step here that
 * clears them.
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
 * Every field defaults to null, which means the field is absent on the wire, so
 * BatterySaverRecord() is a record with nothing set.
 */
class BatterySaverRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BatterySaverStats#ADAPTER",
  )
  @JvmField
  val battery_saver: BatterySaverStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatterySaverRecord, BatterySaverRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the same nested message references and unknown bytes, so building it
   * without any changes gives a record equal to this one.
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
    builder.shepherd = shepherd
    builder.battery_saver = battery_saver
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first and count toward equality, so two records with the same
   * known fields but different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatterySaverRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (battery_saver != other.battery_saver) return false
    return true
  }

  /**
   * Each step multiplies the running value by 37 before adding the next field's hash, so equal
   * values placed in different fields give different totals; a null field adds 0. The total is
   * cached in the base class, and a total of 0 is recomputed on every call.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (battery_saver?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, so a record with just geo set prints as
   * BatterySaverRecord{geo=...}.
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
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (battery_saver != null) result += """battery_saver=$battery_saver"""
    return result.joinToString(prefix = "BatterySaverRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    battery_saver: BatterySaverStats? = this.battery_saver,
    unknownFields: ByteString = this.unknownFields,
  ): BatterySaverRecord = BatterySaverRecord(event, identity, product, platform, geo, installation, license,
      shepherd, battery_saver, unknownFields)

  class Builder : Message.Builder<BatterySaverRecord, Builder>() {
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
    var shepherd: Shepherd? = null

    @JvmField
    var battery_saver: BatterySaverStats? = null

    override fun build(): BatterySaverRecord = BatterySaverRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      license,
      shepherd,
      battery_saver,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatterySaverRecord> = object : ProtoAdapter<BatterySaverRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatterySaverRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BatterySaverRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size adds the tag key, length prefix and body for each non-null field to the raw
      // unknown bytes. Tag 1000 needs a wider key: (1000 << 3) | 2 = 8002, which takes two varint
      // bytes, while tags 1 to 8 give keys below 128 that fit in one byte.
      override fun encodedSize(value: BatterySaverRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += BatterySaverStats.ADAPTER.encodedSizeWithTag(1000, value.battery_saver)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatterySaverRecord) {
        // Known fields are written in ascending tag order, and null fields write nothing, which
        // keeps the output in step with encodedSize.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        BatterySaverStats.ADAPTER.encodeWithTag(writer, 1000, value.battery_saver)
        // Unknown bytes are appended after all known fields exactly as they were read, so
        // unrecognised data survives a decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BatterySaverRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var battery_saver: BatterySaverStats? = null
        // Fields can arrive in any order. If a tag repeats, the later value overwrites the earlier
        // one, and a tag that never appears leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            // Tag 1000 is read like the low tags; its two-byte key has already been consumed by
            // forEachTag before this branch runs.
            1000 -> battery_saver = BatterySaverStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The record is built only after the whole message has been read, so a read that fails
        // partway never returns a partly filled record.
        return BatterySaverRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          battery_saver = battery_saver,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message goes through its own adapter's redact, while null fields stay
      // null, and unknown fields are dropped because their contents are opaque here.
      override fun redact(value: BatterySaverRecord): BatterySaverRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        battery_saver = value.battery_saver?.let(BatterySaverStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version identifier for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
