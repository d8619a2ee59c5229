/*
 * Defines an immutable Wire proto2 message that pairs seven optional context sub-messages (event,
 * identity, product, platform, geo, installation, license) with a MediashieldBlockToaster payload
 * stored under tag 1000. Instances are built directly, through copy, or through the mutable
 * Builder, which newBuilder seeds from an existing record. The companion ADAPTER does all wire
 * work: it sizes, writes and reads records and produces redacted copies. Bytes under tags the
 * class does not know are kept in unknownFields, so a decode and re-encode round trip does not
 * lose them.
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
 * Every field is nullable and defaults to null; a null field is simply absent on the wire, so an
 * empty record encodes to zero bytes plus any unknown fields.
 */
class MediashieldBlockToasterRecord(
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
    adapter = "com.avast.analytics.v4.proto.MediashieldBlockToaster#ADAPTER"
  )
  @JvmField
  val resolution: MediashieldBlockToaster? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediashieldBlockToasterRecord, MediashieldBlockToasterRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the result without changes
   * gives a record equal to this one.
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
    builder.resolution = resolution
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediashieldBlockToasterRecord) return false
    // Unknown bytes take part in equality, so two records with identical known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (resolution != other.resolution) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // record whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field hash, using 0 for null; with all eight
      // fields null the result is the unknownFields hash times 37 to the 8th, with Int overflow
      // wrapping.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (resolution?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown fields are never shown, so an empty record prints
   * as MediashieldBlockToasterRecord{}.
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
    if (resolution != null) result += """resolution=$resolution"""
    return result.joinToString(prefix = "MediashieldBlockToasterRecord{", separator = ", ",
        postfix = "}")
  }

  /**
   * Any argument left out keeps the current value; nested messages are passed by reference, not
   * cloned.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    resolution: MediashieldBlockToaster? = this.resolution,
    unknownFields: ByteString = this.unknownFields
  ): MediashieldBlockToasterRecord = MediashieldBlockToasterRecord(event, identity, product,
      platform, geo, installation, license, resolution, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and for stepwise construction; the JvmField properties
   * let Java callers assign fields directly.
   */
  class Builder : Message.Builder<MediashieldBlockToasterRecord, Builder>() {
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
    var resolution: MediashieldBlockToaster? = null

    // No field is required, so build never rejects a missing value; buildUnknownFields returns the
    // bytes gathered through addUnknownFields.
    override fun build() = MediashieldBlockToasterRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      resolution = resolution,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this record is nested in another message, and the
     * type URL names it when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediashieldBlockToasterRecord> = object :
        ProtoAdapter<MediashieldBlockToasterRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      MediashieldBlockToasterRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.MediashieldBlockToasterRecord",
      Syntax.PROTO_2,
      null
    ) {
      // This must count exactly the bytes encode writes; encodedSizeWithTag returns 0 for a null
      // value, so absent fields add nothing.
      override fun encodedSize(value: MediashieldBlockToasterRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += MediashieldBlockToaster.ADAPTER.encodedSizeWithTag(1000, value.resolution)
        return size
      }

      // Known fields are written in ascending tag order and null ones are skipped; the preserved
      // unknown bytes go last, unchanged.
      override fun encode(writer: ProtoWriter, value: MediashieldBlockToasterRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        MediashieldBlockToaster.ADAPTER.encodeWithTag(writer, 1000, value.resolution)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediashieldBlockToasterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var resolution: MediashieldBlockToaster? = null
        // forEachTag loops over every tag in the message and returns the bytes that
        // readUnknownField captured; if a tag appears twice, the later value replaces the earlier
        // one, because each branch assigns rather than merges.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            // Tag 1000 is handled like the others; any number outside 1 to 7 and 1000 falls
            // through to the unknown-field branch.
            1000 -> resolution = MediashieldBlockToaster.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediashieldBlockToasterRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          resolution = resolution,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter. Unknown fields are dropped
      // because their contents cannot be inspected to decide what to keep.
      override fun redact(value: MediashieldBlockToasterRecord): MediashieldBlockToasterRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        resolution = value.resolution?.let(MediashieldBlockToaster.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so the serialized form of this class keeps the same version number.
     */
    private const val serialVersionUID: Long = 0L
  }
}
