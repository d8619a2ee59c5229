/*
 * Holds one analytics record made of up to eight optional sub-messages and converts it to and from
 * protobuf wire format with the Wire library. Instances are immutable; newBuilder and
 * Builder.build, or copy, produce edited versions. ADAPTER is the single codec: encodedSize and
 * encode walk the same fields in the same order, decode reverses them, and redact rebuilds the
 * record from redacted sub-messages. Bytes for tags the decoder does not recognise travel in
 * unknownFields and are written back after the known fields.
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
 * Every property is nullable and defaults to null, and a null field is absent on the wire. The tag
 * numbers in the WireField annotations must agree with those used in ADAPTER, since decode
 * dispatches on them.
 */
class TemplateRecord(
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
    adapter = "com.avast.analytics.v4.proto.TemplateEvent#ADAPTER"
  )
  @JvmField
  val template: TemplateEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TemplateRecord, TemplateRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each property and the kept unknown bytes, so build() on an untouched builder yields a
   * record equal to this one.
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
    builder.template = template
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, unknownFields included; redact relies on this
   * and overrides only what it changes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    template: TemplateEvent? = this.template,
    unknownFields: ByteString = this.unknownFields
  ) = TemplateRecord(event, identity, product, platform, geo, installation, license, template, unknownFields)

  /**
   * Equality needs every field and the raw unknownFields bytes to match, so a record carrying
   * unrecognised tags does not equal one that lacks them.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TemplateRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (template != other.template) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
   * result that comes out as zero is computed again on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0 and Int
      // overflow wrapping; with unknown-fields hash h and only event set to hash e, the result is
      // (h*37 + e) * 37^7.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (template?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and leaves out unknownFields, so a record with nothing set prints
   * as TemplateRecord{}.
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
    if (template != null) result += """template=$template"""
    return result.joinToString(prefix = "TemplateRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public JvmFields that callers assign directly before calling build.
   */
  class Builder : Message.Builder<TemplateRecord, Builder>() {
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
    var template: TemplateEvent? = null

    /**
     * buildUnknownFields gathers what was passed to addUnknownFields, so bytes copied in by
     * newBuilder survive a trip through the builder.
     */
    override fun build(): TemplateRecord = TemplateRecord(event, identity, product, platform, geo, installation, license,
        template, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TemplateRecord> = object : ProtoAdapter<TemplateRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TemplateRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes: each field's tag and body, where a null field adds
      // 0, plus the raw unknown bytes.
      override fun encodedSize(`value`: TemplateRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += TemplateEvent.ADAPTER.encodedSizeWithTag(1000, value.template)
        return size
      }

      // Writes known fields in ascending tag order and appends unknownFields last, so a decoded
      // record re-encodes with its unrecognised data placed after tag 1000.
      override fun encode(writer: ProtoWriter, `value`: TemplateRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        TemplateEvent.ADAPTER.encodeWithTag(writer, 1000, value.template)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null so tags missing from the input leave the field unset; if a tag
      // repeats, the later decoded value replaces the earlier one.
      override fun decode(reader: ProtoReader): TemplateRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var template: TemplateEvent? = null
        // forEachTag runs the lambda once per field in the input and returns the bytes of every
        // field passed to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> template = TemplateEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TemplateRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          template = template,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message goes through its own adapter's redact, absent ones stay null, and
      // unknown bytes are replaced with EMPTY.
      override fun redact(`value`: TemplateRecord): TemplateRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        template = value.template?.let(TemplateEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
