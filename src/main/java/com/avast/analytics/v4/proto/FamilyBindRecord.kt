/*
 * Defines an immutable proto2 record that groups eight optional nested messages under one value,
 * together with any wire bytes whose tags it does not recognise: Event, Identity, Product,
 * Platform, Geo, Installation and License at tags 1–7, and Bind at tag 1000. Values come from the
 * constructor, from copy, or from Builder.build. ADAPTER converts them to and from the wire format
 * and hands each field to that nested type's own ADAPTER. Decoding fills locals tag by tag and
 * constructs the record once at the end. Encoding walks the same tags in ascending order and
 * appends the preserved unknown bytes last, so unknown fields move to the end after a round trip.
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
 * Every field defaults to null, meaning absent on the wire. unknownFields keeps the bytes of
 * unrecognised tags so that decoding and re-encoding does not lose them.
 */
class FamilyBindRecord(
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
      adapter = "com.avast.analytics.v4.proto.Bind#ADAPTER"
  )
  @JvmField
  val bind: Bind? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyBindRecord, FamilyBindRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so newBuilder().build() yields a record equal to
   * this one.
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
    builder.bind = bind
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. The others,
   * including unknownFields, are carried over as they are.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    bind: Bind? = this.bind,
    unknownFields: ByteString = this.unknownFields
  ): FamilyBindRecord = FamilyBindRecord(event, identity, product, platform, geo, installation,
      license, bind, unknownFields)

  /**
   * unknownFields is compared first. Two records with the same known fields but different
   * preserved unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyBindRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (bind != other.bind) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * record whose hash happens to be 0 is recomputed on every call. A null field adds 0 but still
   * multiplies the running total by 37, so the position of each field affects the result.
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
      result = result * 37 + (bind?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknown bytes never appear. An all-null record prints as
   * FamilyBindRecord{}.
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
    if (bind != null) result += """bind=$bind"""
    return result.joinToString(prefix = """FamilyBindRecord{""", separator = """, """, postfix =
        """}""")
  }

  /**
   * Mutable counterpart of the record. No field is required, so build() performs no checks.
   */
  class Builder : Message.Builder<FamilyBindRecord, Builder>() {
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
    var bind: Bind? = null

    /**
     * buildUnknownFields collects whatever was passed to addUnknownFields, for example by
     * newBuilder.
     */
    public override fun build(): FamilyBindRecord = FamilyBindRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      license,
      bind,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED because a message is nested as a length-prefixed blob. The type URL is the
     * name used when the record is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyBindRecord> = object : ProtoAdapter<FamilyBindRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyBindRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyBindRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte. A null field adds 0. Tags 1–7 need a one-byte key, for
      // example (7 << 3) | 2 = 58. Tag 1000 needs two: (1000 << 3) | 2 = 8002, which is over 127,
      // so the varint takes two bytes.
      override fun encodedSize(`value`: FamilyBindRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Bind.ADAPTER.encodedSizeWithTag(1000, value.bind)
        return size
      }

      // Null fields are skipped by encodeWithTag, so a record with only bind set writes just the
      // tag-1000 entry plus any unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: FamilyBindRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Bind.ADAPTER.encodeWithTag(writer, 1000, value.bind)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads entries until the message ends and returns the bytes of every tag that
      // reached readUnknownField.
      override fun decode(reader: ProtoReader): FamilyBindRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var bind: Bind? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, each branch overwrites the local, so the last
            // occurrence wins.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> bind = Bind.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyBindRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          bind = bind,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message through its own adapter and drops the unknown bytes. Null
      // fields stay null.
      override fun redact(`value`: FamilyBindRecord): FamilyBindRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        bind = value.bind?.let(Bind.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version marker used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
