/*
 * Represents one analytics record: six optional context blocks (event, identity, product,
 * platform, geo, browser) under tags 1 to 6, and a scanning payload under tag 1000, all nullable
 * and singular. It follows the same pattern as the envelope that carries a list of these records:
 * an immutable message, a mutable Builder for edits, and a companion ADAPTER that sizes, writes,
 * reads and redacts it in proto2 form. Each nested block is handled entirely by its own type's
 * ADAPTER, so this type only routes tags to those adapters and keeps unknown fields as raw bytes.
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
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, so AOSWebshieldScanningRecord() is a valid empty record whose
 * encoded size is zero bytes.
 */
public class AOSWebshieldScanningRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
  )
  @JvmField
  public val browser: Browser? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.AOSWebshieldScanning#ADAPTER",
  )
  @JvmField
  public val aos_webshield_scanning: AOSWebshieldScanning? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AOSWebshieldScanningRecord, AOSWebshieldScanningRecord.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Copies each field into the builder; the payload moves from aos_webshield_scanning to the
   * builder's camel-case aosWebshieldScanning, a name difference that any code touching both must
   * respect.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.browser = browser
    builder.aosWebshieldScanning = aos_webshield_scanning
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, so copy(geo = null) yields the same record
   * without its geo block and with its unknown fields intact.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    browser: Browser? = this.browser,
    aos_webshield_scanning: AOSWebshieldScanning? = this.aos_webshield_scanning,
    unknownFields: ByteString = this.unknownFields,
  ): AOSWebshieldScanningRecord = AOSWebshieldScanningRecord(event, identity, product, platform, geo,
      browser, aos_webshield_scanning, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AOSWebshieldScanningRecord) return false
    // Unknown fields are compared first; after that every known field must match, with null equal
    // only to null.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (browser != other.browser) return false
    if (aos_webshield_scanning != other.aos_webshield_scanning) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Fields are folded in declaration order as result * 37 + fieldHash, with 0 for null, so
      // moving a line changes every hash; the value cached in super.hashCode is reused whenever it
      // is non-zero.
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (aos_webshield_scanning?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, in tag order, so a record with just geo set prints as
    // AOSWebshieldScanningRecord{geo=...}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (browser != null) result += """browser=$browser"""
    if (aos_webshield_scanning != null) result +=
        """aos_webshield_scanning=$aos_webshield_scanning"""
    return result.joinToString(prefix = "AOSWebshieldScanningRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable counterpart used by newBuilder; its fields are public, and nothing is checked until
   * build constructs the message.
   */
  public class Builder : Message.Builder<AOSWebshieldScanningRecord, Builder>() {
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
    public var browser: Browser? = null

    @JvmField
    public var aosWebshieldScanning: AOSWebshieldScanning? = null

    /**
     * Passes fields positionally in constructor order, so aosWebshieldScanning lands in
     * aos_webshield_scanning; buildUnknownFields supplies the bytes collected by addUnknownFields.
     */
    public override fun build(): AOSWebshieldScanningRecord =
        AOSWebshieldScanningRecord(event, identity, product, platform, geo, browser,
        aosWebshieldScanning, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AOSWebshieldScanningRecord> = object :
        ProtoAdapter<AOSWebshieldScanningRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AOSWebshieldScanningRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AOSWebshieldScanningRecord", 
      Syntax.PROTO_2, 
      null,
    ) {
      // Sums the unknown byte count and each present field's tagged size; a null field adds
      // nothing. Tag 1000 costs one more key byte than tags 1 to 6: its key (1000 << 3) | 2 = 8002
      // is above 127, so its varint takes two bytes, while tag 6 gives (6 << 3) | 2 = 50, one
      // byte.
      public override fun encodedSize(`value`: AOSWebshieldScanningRecord): Int {
        var result = value.unknownFields.size
        result += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        result += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        result += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        result += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        result += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        result += Browser.ADAPTER.encodedSizeWithTag(6, value.browser)
        result += AOSWebshieldScanning.ADAPTER.encodedSizeWithTag(1000,
            value.aos_webshield_scanning)
        return result
      }

      // Writes present fields in ascending tag order, then the unknown bytes; the byte total must
      // equal encodedSize, so a field added here must be counted there too.
      public override fun encode(writer: ProtoWriter, `value`: AOSWebshieldScanningRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Browser.ADAPTER.encodeWithTag(writer, 6, value.browser)
        AOSWebshieldScanning.ADAPTER.encodeWithTag(writer, 1000, value.aos_webshield_scanning)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AOSWebshieldScanningRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var browser: Browser? = null
        var aos_webshield_scanning: AOSWebshieldScanning? = null
        // Each known tag hands the reader to that type's adapter. If a tag repeats, the later
        // value replaces the earlier one, and any other tag is read as raw bytes into the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> browser = Browser.ADAPTER.decode(reader)
            // Tag 1000 is routed like the others; a record without it decodes with a null payload
            // rather than failing.
            1000 -> aos_webshield_scanning = AOSWebshieldScanning.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AOSWebshieldScanningRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          browser = browser,
          aos_webshield_scanning = aos_webshield_scanning,
          unknownFields = unknownFields
        )
      }

      // Each present block is redacted by its own adapter, nulls stay null, and unknown fields are
      // dropped, so the result can differ from the input even when every block is null.
      public override fun redact(`value`: AOSWebshieldScanningRecord): AOSWebshieldScanningRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        aos_webshield_scanning = value.aos_webshield_scanning?.let(AOSWebshieldScanning.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
