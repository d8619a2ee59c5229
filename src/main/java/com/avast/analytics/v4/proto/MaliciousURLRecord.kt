/*
 * Holds one proto2 record that pairs six optional context sub-messages (tags 1 to 6) with
 * malicious-content details at tag 1000, and turns it into wire bytes and back through Wire.
 * Instances are immutable and are made by the constructor, by Builder or by copy. ADAPTER does the
 * sizing, encoding, decoding and redaction, and hands each field to that sub-message's own
 * adapter. Decoding keeps any tag it does not recognise in unknownFields, and encoding writes
 * those bytes back after the known fields, so data from a newer schema survives a round trip.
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
 * Every field defaults to null, and a null field is left off the wire. The jump from tag 6 to tag
 * 1000 only makes that key longer: tag 1 with the length-delimited type encodes as the single byte
 * 10, while tag 1000 becomes 8002, which needs a two-byte varint.
 */
public class MaliciousURLRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  public val browser: Browser? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.MaliciousContent#ADAPTER"
  )
  public val malicious: MaliciousContent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MaliciousURLRecord, MaliciousURLRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the untouched builder gives a
   * record equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.browser = browser
    builder.malicious = malicious
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two records with the same known fields but different
   * unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MaliciousURLRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (browser != other.browser) return false
    if (malicious != other.malicious) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed, so a
   * record whose hash really is 0 recomputes it on every call. Null fields add 0, so with all
   * fields null the result is the unknown-bytes hash times 37 to the seventh power, wrapping on
   * overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (malicious?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed and unknown bytes never are, so an empty record prints as
   * MaliciousURLRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (browser != null) result += """browser=$browser"""
    if (malicious != null) result += """malicious=$malicious"""
    return result.joinToString(prefix = "MaliciousURLRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including the unknown bytes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    browser: Browser? = this.browser,
    malicious: MaliciousContent? = this.malicious,
    unknownFields: ByteString = this.unknownFields,
  ): MaliciousURLRecord = MaliciousURLRecord(event, identity, product, platform, geo, browser,
      malicious, unknownFields)

  /**
   * Builder fields are public and mutable; build() reads them at call time, and buildUnknownFields
   * collects whatever bytes were added through addUnknownFields.
   */
  public class Builder : Message.Builder<MaliciousURLRecord, Builder>() {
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
    public var malicious: MaliciousContent? = null

    public override fun build(): MaliciousURLRecord = MaliciousURLRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      browser = browser,
      malicious = malicious,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MaliciousURLRecord> = object :
        ProtoAdapter<MaliciousURLRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MaliciousURLRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MaliciousURLRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a null value, encodedSizeWithTag returns 0. Adding the raw length of the unknown bytes
      // makes this total match exactly what encode writes, and Wire relies on that for the length
      // prefix of a nested message.
      public override fun encodedSize(`value`: MaliciousURLRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Browser.ADAPTER.encodedSizeWithTag(6, value.browser)
        size += MaliciousContent.ADAPTER.encodedSizeWithTag(1000, value.malicious)
        return size
      }

      // Fields are written in ascending tag order and the unknown bytes last, so unrecognised
      // fields always follow the known ones on re-encoding.
      public override fun encode(writer: ProtoWriter, `value`: MaliciousURLRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Browser.ADAPTER.encodeWithTag(writer, 6, value.browser)
        MaliciousContent.ADAPTER.encodeWithTag(writer, 1000, value.malicious)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and is set when its tag is read; if a tag occurs twice, the
      // later value replaces the earlier one rather than being merged with it.
      public override fun decode(reader: ProtoReader): MaliciousURLRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var browser: Browser? = null
        var malicious: MaliciousContent? = null
        // forEachTag reads until the end of this message, and it returns the unknown fields that
        // readUnknownField stored along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> browser = Browser.ADAPTER.decode(reader)
            1000 -> malicious = MaliciousContent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MaliciousURLRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          browser = browser,
          malicious = malicious,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every non-null sub-message through its own adapter and always
      // drops the unknown bytes, because nothing here can inspect them.
      public override fun redact(`value`: MaliciousURLRecord): MaliciousURLRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        malicious = value.malicious?.let(MaliciousContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
