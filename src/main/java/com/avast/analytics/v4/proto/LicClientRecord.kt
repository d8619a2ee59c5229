/*
 * Defines an immutable proto2 message for the Wire library that bundles eight optional nested
 * messages describing one licensing client record, and it keeps any fields this class does not
 * know as raw bytes. Instances are built through Builder, and newBuilder and copy go back the
 * other way. The companion ADAPTER handles the wire format: encodedSize and encode must visit the
 * same fields with the same tags, decode dispatches on each tag it reads, and redact strips nested
 * data recursively. equals and hashCode include unknownFields, so two records that differ only in
 * bytes this class cannot read are not equal.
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
 * Every field defaults to null. An empty record therefore encodes only its unknown bytes, which is
 * zero bytes when unknownFields is EMPTY. Tags 1 to 7 are contiguous, while the failure payload
 * sits apart at tag 1000.
 */
class LicClientRecord(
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
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.LicensingClientFailure#ADAPTER",
    )
    @JvmField
    val licensing_client_failure: LicensingClientFailure? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LicClientRecord, LicClientRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the field references, so nested messages are shared rather than cloned. Re-adding
   * unknownFields makes build() on an untouched builder return a record equal to this one.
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
    builder.licensing_client_failure = licensing_client_failure
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each comparison uses ==, which calls the nested messages' own equals. The order of checks only
   * affects how quickly an inequality returns, never the result.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicClientRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (licensing_client_failure != other.licensing_client_failure) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A record whose
    // real hash is 0 is therefore recomputed on every call. A null field adds 0, so with only geo
    // set the result is u·37^8 + g·37^3, where u and g are the unknownFields and geo hashes, and
    // Int overflow wraps silently.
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
      result = result * 37 + (licensing_client_failure?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields are never printed. An empty record gives
   * "LicClientRecord{}", and a record with only license set gives "LicClientRecord{license=...}".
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
    if (licensing_client_failure != null) result += """licensing_client_failure=$licensing_client_failure"""
    return result.joinToString(prefix = "LicClientRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) changes only geo and keeps
   * the unknown bytes unless a new unknownFields is passed.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    licensing_client_failure: LicensingClientFailure? = this.licensing_client_failure,
    unknownFields: ByteString = this.unknownFields,
  ): LicClientRecord = LicClientRecord(event, identity, product, platform, geo, installation, license, licensing_client_failure, unknownFields)

  /**
   * A mutable counterpart whose public fields can be set directly from Java. Unknown bytes are
   * collected through the inherited addUnknownFields and turned into a ByteString only when
   * build() runs.
   */
  class Builder : Message.Builder<LicClientRecord, Builder>() {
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
    var licensing_client_failure: LicensingClientFailure? = null

    // Performs no validation, because every field is optional. Any combination, including all
    // nulls, yields a valid record.
    override fun build(): LicClientRecord = LicClientRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      licensing_client_failure = licensing_client_failure,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Messages use LENGTH_DELIMITED framing when nested, and the type URL names this message when
     * it is packed inside a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LicClientRecord> = object : ProtoAdapter<LicClientRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicClientRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicClientRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes. A null field contributes 0 bytes. Tag 1000 needs a
      // two-byte key, because (1000 shl 3) or 2 = 8002 is at least 128 and below 16384, while tags
      // 1 to 7 take one byte each.
      override fun encodedSize(value: LicClientRecord): Int = Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
          License.ADAPTER.encodedSizeWithTag(7, value.license) +
          LicensingClientFailure.ADAPTER.encodedSizeWithTag(1000, value.licensing_client_failure) +
          value.unknownFields.size

      // Fields are written in ascending tag order, and unknown bytes are appended last. Unknown
      // fields that arrived between known ones therefore move to the end when the record is
      // re-encoded.
      override fun encode(writer: ProtoWriter, value: LicClientRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        LicensingClientFailure.ADAPTER.encodeWithTag(writer, 1000, value.licensing_client_failure)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null if its tag never appears. If a tag repeats, the
      // later value replaces the earlier one through plain assignment.
      override fun decode(reader: ProtoReader): LicClientRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var licensing_client_failure: LicensingClientFailure? = null
        // forEachTag loops until the message ends. It returns the bytes that readUnknownField
        // captured for any tag not listed, which keeps fields added later by other senders intact.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> licensing_client_failure = LicensingClientFailure.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicClientRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          licensing_client_failure = licensing_client_failure,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and null fields stay null.
      // Unknown bytes are replaced with EMPTY because their content cannot be inspected for
      // sensitive fields.
      override fun redact(value: LicClientRecord): LicClientRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        licensing_client_failure = value.licensing_client_failure?.let(LicensingClientFailure.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Holds a fixed Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
