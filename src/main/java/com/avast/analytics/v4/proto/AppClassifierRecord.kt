/*
 * A protobuf (proto2) message, built on Wire, that bundles one analytics event with optional
 * identity, product, platform, geo, installation, license and application info submessages.
 * Instances are immutable. newBuilder and copy derive changed values, and Builder.build() turns
 * mutable fields back into a record. The companion ADAPTER owns the wire form. encodedSize and
 * encode walk the fields in tag order and then append the retained unknown bytes. decode fills
 * fields by tag and keeps any tag it does not recognise. redact redacts each submessage and drops
 * the unknown bytes.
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
 * Every field defaults to null, which means absent: such a field is not written on the wire and
 * stays null after decoding. The tags jump from 7 to 1000, so a decoder that doesn't know tag 1000
 * keeps it only as unknown bytes.
 */
class AppClassifierRecord(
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
    adapter = "com.avast.analytics.v4.proto.ApplicationInfo#ADAPTER"
  )
  @JvmField
  val application_info: ApplicationInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppClassifierRecord, AppClassifierRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes, so calling build() on an untouched builder yields a
   * record equal to this one. The snake_case application_info maps to the builder's camelCase
   * applicationInfo.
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
    builder.applicationInfo = application_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality. Two records with identical known fields but different
   * retained unknown fields are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppClassifierRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (application_info != other.application_info) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means "not computed yet". A record whose
   * hash really is 0 recomputes it on every call. Null fields contribute 0. For example, a record
   * with all fields null and hash h for its unknown bytes gets h*37^8, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event.hashCode()
      result = result * 37 + identity.hashCode()
      result = result * 37 + product.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + geo.hashCode()
      result = result * 37 + installation.hashCode()
      result = result * 37 + license.hashCode()
      result = result * 37 + application_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes are never shown, so an all-null record
   * prints as AppClassifierRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (application_info != null) result += """application_info=$application_info"""
    return result.joinToString(prefix = "AppClassifierRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value. Passing null explicitly clears that field, and
   * unknownFields can be replaced the same way, as redact does.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    application_info: ApplicationInfo? = this.application_info,
    unknownFields: ByteString = this.unknownFields
  ): AppClassifierRecord = AppClassifierRecord(event, identity, product, platform, geo, installation,
      license, application_info, unknownFields)

  /**
   * A mutable counterpart whose public fields can be set in any order. No field is required, so
   * build() never rejects a builder.
   */
  class Builder : Message.Builder<AppClassifierRecord, Builder>() {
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
    var applicationInfo: ApplicationInfo? = null

    // buildUnknownFields() returns the bytes gathered through addUnknownFields, such as those
    // copied in by newBuilder.
    override fun build() = AppClassifierRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      application_info = applicationInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter passed into the Message constructor, so serialising any AppClassifierRecord runs
     * through it. The type URL is the name used when the record is packed into a
     * google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AppClassifierRecord> = object : ProtoAdapter<AppClassifierRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppClassifierRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppClassifierRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must stay in step with encode, field for field. encodedSizeWithTag counts 0 for a
      // null value. Tags 1 to 7 take a one-byte key, while tag 1000 takes two, because (1000 << 3)
      // is 8000, which needs two varint bytes.
      override fun encodedSize(value: AppClassifierRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += ApplicationInfo.ADAPTER.encodedSizeWithTag(1000, value.application_info)
        return size
      }

      // Known fields go out in ascending tag order, skipping nulls. The preserved unknown bytes
      // are then written unchanged at the end, so a decode-then-encode round trip keeps data this
      // class does not model.
      override fun encode(writer: ProtoWriter, value: AppClassifierRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        ApplicationInfo.ADAPTER.encodeWithTag(writer, 1000, value.application_info)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag that never appears in the input leaves its field
      // absent.
      override fun decode(reader: ProtoReader): AppClassifierRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var application_info: ApplicationInfo? = null
        // forEachTag reads tag after tag until the message ends. The bytes that readUnknownField
        // captures become its return value, which is kept as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears twice, the later decoded submessage replaces the earlier
            // one. The two are not merged.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> application_info = ApplicationInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppClassifierRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          application_info = application_info,
          unknownFields = unknownFields
        )
      }

      // Each present submessage goes through its own adapter's redact, and null fields stay null.
      // Unknown bytes are discarded, since their contents cannot be inspected for redaction.
      override fun redact(value: AppClassifierRecord): AppClassifierRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        application_info = value.application_info?.let(ApplicationInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for this Serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
