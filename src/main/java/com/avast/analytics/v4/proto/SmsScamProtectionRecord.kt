/*
 * Defines an immutable proto2 message with nine optional nested-message fields, tags 1 to 8 and
 * 1000, plus the Wire adapter that serialises it. Every field is nullable, and null always means
 * "absent": encodedSize and encode skip nulls, toString omits them, and decode leaves untouched
 * fields null. The Builder mirrors the fields but spells the tag-1000 one smsScamProtectionReport,
 * so newBuilder and build translate between that name and sms_scam_protection_report. The
 * adapter's encodedSize, encode and decode must cover the same tags; a field added to one and not
 * the others would produce mismatched sizes or lost data.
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

public class SmsScamProtectionRecord(
    event: Event? = null,
    identity: Identity? = null,
    product: Product? = null,
    platform: Platform? = null,
    geo: Geo? = null,
    installation: Installation? = null,
    license: License? = null,
    shepherd: Shepherd? = null,
    sms_scam_protection_report: SmsScamProtectionReport? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SmsScamProtectionRecord, SmsScamProtectionRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 8 need a one-byte key on the wire: for tag 8 with length-delimited type, (8 << 3) |
   * 2 = 66, which is under 128.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = event

  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = identity

  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = product

  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = platform

  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = geo

  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = installation

  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = license

  @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  public val shepherd: Shepherd? = shepherd

  /**
   * Tag 1000 needs a two-byte key: (1000 << 3) | 2 = 8002, which is at least 128 and below 16384,
   * so the varint takes two bytes.
   */
  @field:WireField(
      tag = 1000,
      adapter = "com.avast.analytics.v4.proto.SmsScamProtectionReport#ADAPTER",
  )
  @JvmField
  public val sms_scam_protection_report: SmsScamProtectionReport? = sms_scam_protection_report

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
    // The builder's camel-case name receives the snake-case field. Both must be updated together
    // if the field is renamed.
    builder.smsScamProtectionReport = sms_scam_protection_report
    // Unknown bytes are carried into the builder, so build() keeps them unless the caller clears
    // them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The fields are compared in declaration order, after the unknown bytes. Messages that differ
   * only in unrecognised tags are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SmsScamProtectionRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (sms_scam_protection_report != other.sms_scam_protection_report) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class. If the computed value is 0, it is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      // Each null field contributes 0, and every step multiplies by 37. This makes the result
      // depend on field position: swapping the values of two fields generally changes the hash.
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (sms_scam_protection_report?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, in tag order, so a message with just geo set prints
    // SmsScamProtectionRecord{geo=...}. Unknown fields are never printed.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (sms_scam_protection_report != null) result +=
        """sms_scam_protection_report=$sms_scam_protection_report"""
    return result.joinToString(prefix = "SmsScamProtectionRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this instance's value, including the unknown bytes. Passing null
   * for a field removes it from the copy.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    sms_scam_protection_report: SmsScamProtectionReport? = this.sms_scam_protection_report,
    unknownFields: ByteString = this.unknownFields
  ): SmsScamProtectionRecord = SmsScamProtectionRecord(event, identity, product, platform,
      geo, installation, license, shepherd, sms_scam_protection_report, unknownFields)

  /**
   * The Builder has no validation: build() accepts any mix of null and non-null fields, because
   * none is required.
   */
  public class Builder : Message.Builder<SmsScamProtectionRecord, Builder>() {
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
    public var installation: Installation? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var shepherd: Shepherd? = null

    @JvmField
    public var smsScamProtectionReport: SmsScamProtectionReport? = null

    // The accumulated unknown bytes are turned into a ByteString here, so each build() call
    // captures the unknown fields present at that moment.
    override fun build(): SmsScamProtectionRecord = SmsScamProtectionRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      sms_scam_protection_report = smsScamProtectionReport,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SmsScamProtectionRecord> = object :
        ProtoAdapter<SmsScamProtectionRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SmsScamProtectionRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SmsScamProtectionRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total is the unknown byte count plus each present field's key, length prefix and body.
      // For example, a present report adds 2 key bytes where a tag-1 event adds 1.
      override fun encodedSize(value: SmsScamProtectionRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += SmsScamProtectionReport.ADAPTER.encodedSizeWithTag(1000,
            value.sms_scam_protection_report)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SmsScamProtectionRecord) {
        // Fields are written in ascending tag order, and tag 1000 comes last among known fields.
        // Null fields write nothing.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        SmsScamProtectionReport.ADAPTER.encodeWithTag(writer, 1000, value.sms_scam_protection_report)
        // Unknown bytes go after all known fields, so a round trip keeps them, though they may
        // move relative to where they were originally.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SmsScamProtectionRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var smsScamProtectionReport: SmsScamProtectionReport? = null
        // forEachTag reads tag by tag until the message ends and returns the bytes that
        // readUnknownField collected for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later occurrence overwrites the earlier one for every field in
            // this switch.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            // Tag 1000 is matched like the others; any tag not listed, such as 9, falls to
            // readUnknownField and is kept as raw bytes.
            1000 -> smsScamProtectionReport = SmsScamProtectionReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded values go into named arguments, so the builder-style local name maps onto
        // the snake-case constructor parameter.
        return SmsScamProtectionRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          sms_scam_protection_report = smsScamProtectionReport,
          unknownFields = unknownFields
        )
      }

      // Each present field is passed to its own adapter's redact, null fields stay null, and
      // unknown bytes are cleared. The result can therefore lose data that encode would otherwise
      // have written.
      override fun redact(value: SmsScamProtectionRecord): SmsScamProtectionRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        sms_scam_protection_report =
            value.sms_scam_protection_report?.let(SmsScamProtectionReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
