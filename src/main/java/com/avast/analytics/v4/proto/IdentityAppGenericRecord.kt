/*
 * Wraps an optional event, product, platform, geo, browser and generic payload into one immutable
 * protobuf message, with the nested message adapters doing the field-level work. Values reach an
 * instance through the constructor, copy, Builder.build or ADAPTER.decode, and newBuilder turns an
 * instance back into a mutable Builder. ADAPTER computes the size, writes the known fields by tag
 * and appends the bytes of unrecognised fields, so a decode followed by an encode keeps them. The
 * hash is computed lazily and stored in the inherited Message field.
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
 * No field uses tags 2 or 6 to 9, so a record carrying those tags keeps them only as raw bytes in
 * unknownFields.
 */
class IdentityAppGenericRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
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
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.IdentityAppGenericEvent#ADAPTER"
  )
  @JvmField
  val generic: IdentityAppGenericEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityAppGenericRecord, IdentityAppGenericRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the nested message references as they are and adds the unknown bytes, so build() on the
   * returned builder yields a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.browser = browser
    builder.generic = generic
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event: Event? = this.event,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    browser: Browser? = this.browser,
    generic: IdentityAppGenericEvent? = this.generic,
    unknownFields: ByteString = this.unknownFields
  ): IdentityAppGenericRecord = IdentityAppGenericRecord(event, product, platform, geo, browser,
      generic, unknownFields)

  /**
   * Unknown bytes take part in equality, so two records with the same known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppGenericRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (browser != other.browser) return false
    if (generic != other.generic) return false
    return true
  }

  /**
   * Zero in the inherited hashCode slot means the hash has not been computed yet; a record whose
   * real hash is zero recomputes it on every call. Each step multiplies by 37 and adds the next
   * field hash, with null adding 0; a running value of 2 and an event hash of 5 give 2*37+5=79.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (generic?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a record with only geo set prints as
   * IdentityAppGenericRecord{geo=...}, and one with nothing set prints IdentityAppGenericRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (browser != null) result += """browser=$browser"""
    if (generic != null) result += """generic=$generic"""
    return result.joinToString(prefix = "IdentityAppGenericRecord{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<IdentityAppGenericRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var browser: Browser? = null

    @JvmField
    var generic: IdentityAppGenericEvent? = null

    /**
     * The unknown bytes gathered on the builder become the new record's unknownFields.
     */
    override fun build(): IdentityAppGenericRecord = IdentityAppGenericRecord(
      event = event,
      product = product,
      platform = platform,
      geo = geo,
      browser = browser,
      generic = generic,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppGenericRecord> = object : ProtoAdapter<IdentityAppGenericRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppGenericRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppGenericRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag gives 0 for a null field. The key of tag 1000 is (1000<<3)|2 = 8002,
      // which needs two varint bytes, whereas the keys of tags 1 to 10 fit in one byte, for
      // example (10<<3)|2 = 82.
      override fun encodedSize(value: IdentityAppGenericRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += IdentityAppGenericEvent.ADAPTER.encodedSizeWithTag(1000, value.generic)
        return size
      }

      // Known fields go out in ascending tag order and are followed by the unknown bytes, so
      // unrecognised tags end up after tag 1000 whatever position they had in the input.
      override fun encode(writer: ProtoWriter, value: IdentityAppGenericRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        IdentityAppGenericEvent.ADAPTER.encodeWithTag(writer, 1000, value.generic)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityAppGenericRecord {
        var event: Event? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var browser: Browser? = null
        var generic: IdentityAppGenericEvent? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField. If a tag appears
        // more than once, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            1000 -> generic = IdentityAppGenericEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppGenericRecord(
          event = event,
          product = product,
          platform = platform,
          geo = geo,
          browser = browser,
          generic = generic,
          unknownFields = unknownFields
        )
      }

      // Each nested message that is present is redacted through its own adapter, and the unknown
      // bytes are dropped.
      override fun redact(value: IdentityAppGenericRecord): IdentityAppGenericRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        generic = value.generic?.let(IdentityAppGenericEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
