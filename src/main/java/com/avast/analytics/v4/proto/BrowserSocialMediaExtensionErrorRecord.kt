/*
 * Holds one protobuf record made of four shared context messages (event, identity, product,
 * platform) plus a social-media-extension error report, and converts it to and from the wire
 * format through the Wire runtime. Instances are immutable. Changes go either through copy, which
 * returns a new instance, or through newBuilder, whose Builder collects field values and produces
 * a new record in build. The ADAPTER in the companion object does all size computation, encoding,
 * decoding and redaction. The Message superclass holds that adapter together with the
 * unknown-field bytes that decode keeps, so a re-encode passes them on.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.v4.proto.browser.SocialMediaExtensionErrorReport
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * All five fields are optional and default to null, so an empty record is valid. error_report uses
 * tag 1000, whose key 8002 (1000 shifted left by 3, or'd with wire type 2) needs two varint bytes,
 * while tags 1 to 4 need one.
 */
class BrowserSocialMediaExtensionErrorRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.browser.SocialMediaExtensionErrorReport#ADAPTER"
  )
  @JvmField
  val error_report: SocialMediaExtensionErrorReport? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserSocialMediaExtensionErrorRecord, BrowserSocialMediaExtensionErrorRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same nested message references and the raw unknown-field bytes, so
   * build on an unchanged builder yields a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.error_report = error_report
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    error_report: SocialMediaExtensionErrorReport? = this.error_report,
    unknownFields: ByteString = this.unknownFields
  ) = BrowserSocialMediaExtensionErrorRecord(event, identity, product, platform, error_report,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two records whose known fields match are still
   * unequal if they were decoded from inputs carrying different extra fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowserSocialMediaExtensionErrorRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (error_report != other.error_report) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that happens to be 0 is recomputed on every call. With unknown-field hash u and only
   * event set, with hash e, the result is (u*37+e)*37*37*37*37, because each null field adds 0
   * before the next multiply.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (event?.hashCode() ?: 0)
    result = result * 37 + (identity?.hashCode() ?: 0)
    result = result * 37 + (product?.hashCode() ?: 0)
    result = result * 37 + (platform?.hashCode() ?: 0)
    result = result * 37 + (error_report?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Null fields are left out, so a record with nothing set prints as
   * BrowserSocialMediaExtensionErrorRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (error_report != null) result += """error_report=$error_report"""
    return result.joinToString(prefix = "BrowserSocialMediaExtensionErrorRecord{", separator = ", ",
        postfix = "}")
  }

  class Builder :
      Message.Builder<BrowserSocialMediaExtensionErrorRecord,
      BrowserSocialMediaExtensionErrorRecord.Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var error_report: SocialMediaExtensionErrorReport? = null

    override fun build(): BrowserSocialMediaExtensionErrorRecord = BrowserSocialMediaExtensionErrorRecord(
      event,
      identity,
      product,
      platform,
      error_report,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionErrorRecord> = object :
        ProtoAdapter<BrowserSocialMediaExtensionErrorRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BrowserSocialMediaExtensionErrorRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionErrorRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the byte count that encode writes, because an enclosing message uses it to
      // write this record's length prefix. Null fields add nothing.
      override fun encodedSize(value: BrowserSocialMediaExtensionErrorRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += SocialMediaExtensionErrorReport.ADAPTER.encodedSizeWithTag(1000, value.error_report)
        return size
      }

      // Known fields are written in tag order and the kept unknown bytes are appended last, so
      // re-encoding a decoded record can move unknown fields behind the known ones.
      override fun encode(writer: ProtoWriter, value: BrowserSocialMediaExtensionErrorRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        SocialMediaExtensionErrorReport.ADAPTER.encodeWithTag(writer, 1000, value.error_report)
        writer.writeBytes(value.unknownFields)
      }

      // A tag that appears twice overwrites the earlier value, so the last occurrence wins. Tags
      // other than 1 to 4 and 1000 are read as unknown and returned by forEachTag as
      // unknownFields.
      override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionErrorRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var error_report: SocialMediaExtensionErrorReport? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            1000 -> error_report = SocialMediaExtensionErrorReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowserSocialMediaExtensionErrorRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          error_report = error_report,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed through its own adapter's redact, and unknown fields
      // are dropped, because their content cannot be inspected.
      override fun redact(value: BrowserSocialMediaExtensionErrorRecord): BrowserSocialMediaExtensionErrorRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        error_report = value.error_report?.let(SocialMediaExtensionErrorReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
