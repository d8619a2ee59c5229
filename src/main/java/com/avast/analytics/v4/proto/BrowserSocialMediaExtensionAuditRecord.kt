/*
 * Holds one proto2 message with up to five optional sub-messages: event, identity, product and
 * platform on tags 1 to 4, and audit_report on tag 1000. Bytes of tags it does not recognise are
 * kept aside. The companion ADAPTER is the single codec: encodedSize, encode and decode all walk
 * the same tags and adapters, and the Message base class is handed ADAPTER at construction.
 * Builder, copy and redact each produce a new instance field by field, since every property is a
 * val.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.v4.proto.browser.SocialMediaExtensionAuditReport
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, so an instance with nothing set is valid.
 * unknownFields carries bytes from tags this class does not read, so they survive a decode and
 * re-encode.
 */
class BrowserSocialMediaExtensionAuditRecord(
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
    tag = 1000,
    adapter =
        "com.avast.analytics.v4.proto.browser.SocialMediaExtensionAuditReport#ADAPTER",
  )
  @JvmField
  val audit_report: SocialMediaExtensionAuditReport? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserSocialMediaExtensionAuditRecord,
    BrowserSocialMediaExtensionAuditRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh Builder, including the unknown bytes. The builder holds
   * audit_report under the name auditReport.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.auditReport = audit_report
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to this instance's value, so naming one argument changes only that
   * field and leaves this record untouched.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    audit_report: SocialMediaExtensionAuditReport? = this.audit_report,
    unknownFields: ByteString = this.unknownFields,
  ): BrowserSocialMediaExtensionAuditRecord = BrowserSocialMediaExtensionAuditRecord(
    event,
    identity,
    product,
    platform,
    audit_report,
    unknownFields
  )

  /**
   * unknownFields take part in equality, so records with equal fields but different unread bytes
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowserSocialMediaExtensionAuditRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (audit_report != other.audit_report) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, and 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. Each field folds in as result*37 + hash,
   * with 0 for null; with only event set the result is u*37^5 + e*37^4, where u and e are the
   * hashes of unknownFields and event.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (audit_report?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and never unknownFields; with nothing set the output is
   * BrowserSocialMediaExtensionAuditRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result.add("event=$event")
    if (identity != null) result.add("identity=$identity")
    if (product != null) result.add("product=$product")
    if (platform != null) result.add("platform=$platform")
    if (audit_report != null) result.add("audit_report=$audit_report")
    return result.joinToString(prefix = "BrowserSocialMediaExtensionAuditRecord{", separator =
        ", ", postfix = "}")
  }

  class Builder :
      Message.Builder<BrowserSocialMediaExtensionAuditRecord,
      BrowserSocialMediaExtensionAuditRecord.Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var auditReport: SocialMediaExtensionAuditReport? = null

    /**
     * Maps auditReport back to audit_report and attaches the bytes gathered through
     * addUnknownFields.
     */
    override fun build(): BrowserSocialMediaExtensionAuditRecord =
        BrowserSocialMediaExtensionAuditRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      audit_report = auditReport,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BrowserSocialMediaExtensionAuditRecord> = object :
        ProtoAdapter<BrowserSocialMediaExtensionAuditRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BrowserSocialMediaExtensionAuditRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BrowserSocialMediaExtensionAuditRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte: the same tags and adapters, plus the raw unknown bytes
      // counted once.
      override fun encodedSize(value: BrowserSocialMediaExtensionAuditRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size +=
            SocialMediaExtensionAuditReport.ADAPTER.encodedSizeWithTag(1000, value.audit_report)
        return size
      }

      // Writes tags in the order 1, 2, 3, 4, 1000 and appends unknownFields last, so unknown
      // fields read from anywhere in the input end up at the end.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BrowserSocialMediaExtensionAuditRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        SocialMediaExtensionAuditReport.ADAPTER.encodeWithTag(writer, 1000, value.audit_report)
        writer.writeBytes(value.unknownFields)
      }

      // Reads until the message ends, and forEachTag returns the bytes of every tag sent to
      // readUnknownField. If a tag appears twice, only its last decoded value is kept; tags that
      // never appear stay null.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BrowserSocialMediaExtensionAuditRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var audit_report: SocialMediaExtensionAuditReport? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            1000 -> audit_report = SocialMediaExtensionAuditReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowserSocialMediaExtensionAuditRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          audit_report = audit_report,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message with its own adapter and drops unknownFields, whose
      // contents this adapter cannot judge; null fields stay null.
      override fun redact(value: BrowserSocialMediaExtensionAuditRecord):
          BrowserSocialMediaExtensionAuditRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        audit_report =
            value.audit_report?.let(SocialMediaExtensionAuditReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
