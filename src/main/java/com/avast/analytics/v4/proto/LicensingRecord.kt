/*
 * Holds one licensing analytics record as an immutable proto2 message whose twelve optional parts
 * are each another message type, and converts it to and from protobuf bytes. ADAPTER drives
 * serialization: encodedSize and encode walk the fields in ascending tag order, while decode fills
 * local variables tag by tag and then calls the constructor. Builder and copy are the two ways to
 * derive a changed record, and both carry unknownFields along, so bytes with no matching field
 * survive a round trip. equals, hashCode and toString treat every part as optional.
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
 * Every field defaults to null, meaning absent on the wire. The tag in each WireField must match
 * the number used in ADAPTER's encode, encodedSize and decode, or data written by one path is
 * misread by another.
 */
class LicensingRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
  )
  @JvmField
  val browser: Browser? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER"
  )
  @JvmField
  val campaign: Campaign? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
  )
  @JvmField
  val settings: Settings? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Licensing#ADAPTER"
  )
  @JvmField
  val licensing: Licensing? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingRecord, LicensingRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the unknown bytes into a fresh Builder and leaves this record
  // unchanged; the Builder's build() reassembles a record from them.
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
    builder.browser = browser
    builder.campaign = campaign
    builder.settings = settings
    builder.licensing = licensing
    // Without this step, data read from unrecognized tags would be lost when the builder is built
    // again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(geo = null) keeps the other eleven parts
  // and the unknown bytes and drops only geo. redact below relies on this.
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    browser: Browser? = this.browser,
    campaign: Campaign? = this.campaign,
    settings: Settings? = this.settings,
    licensing: Licensing? = this.licensing,
    unknownFields: ByteString = this.unknownFields
  ): LicensingRecord = LicensingRecord(event, identity, product, platform, geo, installation,
      license, shepherd, browser, campaign, settings, licensing, unknownFields)

  // Two records are equal only when the unknown bytes and all twelve parts match; nested parts are
  // compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensingRecord) return false
    // Unknown bytes are checked first, so records that decoded identical known fields alongside
    // different extra data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (browser != other.browser) return false
    if (campaign != other.campaign) return false
    if (settings != other.settings) return false
    if (licensing != other.licensing) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field, where zero means not yet
  // computed. A record whose hash really works out to zero is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the part's hash, or 0 when the part is null, in Int
      // arithmetic that wraps on overflow. For example, a running value of 5 with an event hash of
      // 2 becomes 5 * 37 + 2 = 187.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (licensing?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null parts, so a record with just geo set prints LicensingRecord{geo=...} and
  // one with nothing set prints LicensingRecord{}. Unknown bytes are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (browser != null) result += """browser=$browser"""
    if (campaign != null) result += """campaign=$campaign"""
    if (settings != null) result += """settings=$settings"""
    if (licensing != null) result += """licensing=$licensing"""
    return result.joinToString(prefix = "LicensingRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a record field by field; nothing is checked, since every
  // part may be null.
  class Builder : Message.Builder<LicensingRecord, Builder>() {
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
    var shepherd: Shepherd? = null

    @JvmField
    var browser: Browser? = null

    @JvmField
    var campaign: Campaign? = null

    @JvmField
    var settings: Settings? = null

    @JvmField
    var licensing: Licensing? = null

    /**
     * Passes the accumulated unknown bytes through buildUnknownFields(), so data added with
     * addUnknownFields in newBuilder reaches the new record.
     */
    override fun build(): LicensingRecord = LicensingRecord(event, identity, product, platform, geo,
        installation, license, shepherd, browser, campaign, settings, licensing,
        buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is used because an embedded record is written as a length prefix followed
     * by its bytes. The type URL names the message when it is packed in a protobuf Any, and the
     * last argument supplies no source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LicensingRecord> = object : ProtoAdapter<LicensingRecord>(
        FieldEncoding.LENGTH_DELIMITED,
        LicensingRecord::class,
        "type.googleapis.com/com.avast.analytics.v4.proto.LicensingRecord",
        Syntax.PROTO_2,
        null
    ) {
      // Sums the bytes that encode will write: the raw unknown bytes, plus tag, length and body
      // for each present part, with absent parts adding nothing. This total must agree with
      // encode, because it becomes the length prefix when the record is nested.
      override fun encodedSize(value: LicensingRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += Campaign.ADAPTER.encodedSizeWithTag(11, value.campaign)
        size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
        size += Licensing.ADAPTER.encodedSizeWithTag(1000, value.licensing)
        return size
      }

      // Writes present parts in ascending tag order, with tag 1000 last, and appends the unknown
      // bytes unchanged at the end; null parts produce no output.
      override fun encode(writer: ProtoWriter, value: LicensingRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        Campaign.ADAPTER.encodeWithTag(writer, 11, value.campaign)
        Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
        Licensing.ADAPTER.encodeWithTag(writer, 1000, value.licensing)
        writer.writeBytes(value.unknownFields)
      }

      // Every part starts as null, so a part never seen in the input stays absent in the result.
      override fun decode(reader: ProtoReader): LicensingRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var browser: Browser? = null
        var campaign: Campaign? = null
        var settings: Settings? = null
        var licensing: Licensing? = null
        // forEachTag reads tag after tag until the message ends, then returns as a ByteString
        // whatever readUnknownField stored for tags with no case here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each case assigns its variable, so if a tag appears twice only the later occurrence
            // is kept.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            11 -> campaign = Campaign.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            // Tag 1000 is handled like the low tags. Any other number, such as 9, goes to
            // readUnknownField and is kept as raw bytes.
            1000 -> licensing = Licensing.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded variable to its constructor parameter regardless of
        // order.
        return LicensingRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          browser = browser,
          campaign = campaign,
          settings = settings,
          licensing = licensing,
          unknownFields = unknownFields
        )
      }

      // Redacts each present part with that part's own adapter, leaves null parts null and always
      // drops the unknown bytes.
      override fun redact(value: LicensingRecord): LicensingRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        campaign = value.campaign?.let(Campaign.ADAPTER::redact),
        settings = value.settings?.let(Settings.ADAPTER::redact),
        licensing = value.licensing?.let(Licensing.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Constant Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
