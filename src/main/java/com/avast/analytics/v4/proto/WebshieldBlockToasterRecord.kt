/*
 * Holds one analytics record as an immutable Wire proto2 message and converts it to and from
 * bytes. Tags 1 to 7 carry shared context messages, and tag 1000 carries a WebshieldBlockToaster
 * stored in resolution. Changes go through newBuilder and Builder.build or through copy, and both
 * paths carry the unknown-field bytes along. The companion ADAPTER does all serialization:
 * encodedSize and encode walk the fields in tag order, decode rebuilds an instance from a
 * ProtoReader, and redact rebuilds it through each nested adapter.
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

public class WebshieldBlockToasterRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WebshieldBlockToaster#ADAPTER"
  )
  @JvmField
  public val resolution: WebshieldBlockToaster? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebshieldBlockToasterRecord, WebshieldBlockToasterRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder yields a
   * record equal to this one.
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
    builder.resolution = resolution
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The parameter toaster sets the resolution field. Every argument left out keeps this instance's
   * value, including unknownFields.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    toaster: WebshieldBlockToaster? = this.resolution,
    unknownFields: ByteString = this.unknownFields
  ): WebshieldBlockToasterRecord = WebshieldBlockToasterRecord(event, identity, product, platform,
      geo, installation, license, toaster, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebshieldBlockToasterRecord) return false
    // Unknown bytes are compared first, so two records with identical known fields but different
    // unknown bytes are not equal.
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
    var result = super.hashCode
    // The hash is cached in the Message base's hashCode slot, and 0 means not yet computed, so a
    // record whose hash really is 0 recomputes it on every call. Example: with an unknown-fields
    // hash of 1, an event hash of 2 and all other fields null, the result is 1*37+2 = 39, then
    // multiplied by 37 seven more times (each null adds 0), wrapping silently on Int overflow.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (resolution?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (resolution != null) result += """resolution=$resolution"""
    // Null fields are skipped, so an empty record prints as WebshieldBlockToasterRecord{}. Unknown
    // bytes never appear in the output.
    return result.joinToString(prefix = "WebshieldBlockToasterRecord{", separator = ", ",
        postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder. It keeps no cached hash, and build() attaches whatever
   * unknown bytes were added through addUnknownFields.
   */
  public class Builder :
      Message.Builder<WebshieldBlockToasterRecord, Builder>() {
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
    public var resolution: WebshieldBlockToaster? = null

    override fun build(): WebshieldBlockToasterRecord = WebshieldBlockToasterRecord(event, identity,
        product, platform, geo, installation, license, resolution, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is the wire encoding of any message type, and the type URL identifies this
     * message when it is packed by name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WebshieldBlockToasterRecord> = object :
        ProtoAdapter<WebshieldBlockToasterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebshieldBlockToasterRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebshieldBlockToasterRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with what encode writes. encodedSizeWithTag contributes 0 for a
      // null field. Tags 1 to 7 need a one-byte key, but tag 1000 needs two, because its key (1000
      // << 3) | 2 = 8002 exceeds the 127 that fits in one varint byte.
      override fun encodedSize(value: WebshieldBlockToasterRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += WebshieldBlockToaster.ADAPTER.encodedSizeWithTag(1000, value.resolution)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebshieldBlockToasterRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        WebshieldBlockToaster.ADAPTER.encodeWithTag(writer, 1000, value.resolution)
        // Unknown bytes are always written after the known fields. A record decoded with unknown
        // fields placed earlier re-encodes them at the end, which changes byte order but not
        // meaning.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebshieldBlockToasterRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var resolution: WebshieldBlockToaster? = null
        // forEachTag visits each field in stream order and returns the bytes gathered by
        // readUnknownField, so unrecognised tags survive a decode and encode round trip. If a tag
        // appears twice, the later decoded value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> resolution = WebshieldBlockToaster.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebshieldBlockToasterRecord(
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

      // Produces a copy in which each present nested message is passed through its own adapter's
      // redact and all unknown bytes are dropped. Null fields stay null.
      override fun redact(value: WebshieldBlockToasterRecord): WebshieldBlockToasterRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        toaster = value.resolution?.let(WebshieldBlockToaster.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version at 0 for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
