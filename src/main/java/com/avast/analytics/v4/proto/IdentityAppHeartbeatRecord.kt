/*
 * Holds one heartbeat report as an immutable proto2 message: optional event, product, platform,
 * geo, browser and heartbeat sub-messages, each written under a fixed tag. The companion ADAPTER
 * turns it into wire bytes and back, passing each field to that type's own ADAPTER, and
 * encodedSize and encode have to stay in step so that length prefixes are right. The Builder and
 * copy() are the only ways to derive changed instances. Bytes under tags the decoder does not
 * recognise travel along in unknownFields, and they are written back after the known fields.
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
 * Tags jump 1, 3, 4, 5, 10, 1000, so the numbers 2 and 6–9 fall to the unknown-field path when
 * decoding.
 */
class IdentityAppHeartbeatRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  val event: Event? = null,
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
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.IdentityAppHearbeatEvent#ADAPTER",
  )
  @JvmField
  val heartbeat: IdentityAppHearbeatEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityAppHeartbeatRecord, IdentityAppHeartbeatRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder takes every current field plus the raw unknown bytes, so build() with no changes
   * gives back an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.browser = browser
    builder.heartbeat = heartbeat
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks unknownFields first and then each sub-message in declaration order, and the first
   * difference returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppHeartbeatRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (browser != other.browser) return false
    if (heartbeat != other.heartbeat) return false
    return true
  }

  /**
   * Folds fields in declaration order with multiplier 37, and null adds 0, so a record with only
   * geo set hashes to ((u·37^4 + g)·37)·37 where u is the unknown-field hash; the result is cached
   * unless it is 0.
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
      result = result * 37 + (heartbeat?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, and each delegates to its sub-message's toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (browser != null) result += """browser=$browser"""
    if (heartbeat != null) result += """heartbeat=$heartbeat"""
    return result.joinToString(prefix = "IdentityAppHeartbeatRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; copy with no arguments gives a new instance
   * equal to this one.
   */
  fun copy(
    event: Event? = this.event,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    browser: Browser? = this.browser,
    heartbeat: IdentityAppHearbeatEvent? = this.heartbeat,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityAppHeartbeatRecord = IdentityAppHeartbeatRecord(event, product, platform, geo, browser,
      heartbeat, unknownFields)

  class Builder : Message.Builder<IdentityAppHeartbeatRecord,
      Builder>() {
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
    var heartbeat: IdentityAppHearbeatEvent? = null

    override fun build(): IdentityAppHeartbeatRecord = IdentityAppHeartbeatRecord(
      event = event,
      product = product,
      platform = platform,
      geo = geo,
      browser = browser,
      heartbeat = heartbeat,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Nested envelopes reach this adapter for each element of their repeated record field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppHeartbeatRecord> = object :
        ProtoAdapter<IdentityAppHeartbeatRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppHeartbeatRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppHeartbeatRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each null field adds 0; for a set field the key costs one byte for tags 1–10 and two bytes
      // for tag 1000, since (1000<<3)|2 = 8002 needs a two-byte varint.
      override fun encodedSize(`value`: IdentityAppHeartbeatRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += IdentityAppHearbeatEvent.ADAPTER.encodedSizeWithTag(1000, value.heartbeat)
        return size
      }

      // Fields are written in ascending tag order and unknown bytes go last, so fields that came
      // before known ones in the input move after them on re-encode.
      override fun encode(writer: ProtoWriter, `value`: IdentityAppHeartbeatRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        IdentityAppHearbeatEvent.ADAPTER.encodeWithTag(writer, 1000, value.heartbeat)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityAppHeartbeatRecord {
        var event: Event? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var browser: Browser? = null
        var heartbeat: IdentityAppHearbeatEvent? = null
        // forEachTag walks the message until its end and returns the bytes that readUnknownField
        // kept as the unknown-field ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            // If a tag appears more than once, the later sub-message replaces the earlier one
            // instead of merging with it.
            1000 -> heartbeat = IdentityAppHearbeatEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppHeartbeatRecord(
          event = event,
          product = product,
          platform = platform,
          geo = geo,
          browser = browser,
          heartbeat = heartbeat,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter, null stays null, and unknown
      // bytes are dropped because they cannot be checked for sensitive content.
      override fun redact(`value`: IdentityAppHeartbeatRecord): IdentityAppHeartbeatRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        heartbeat = value.heartbeat?.let(IdentityAppHearbeatEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
