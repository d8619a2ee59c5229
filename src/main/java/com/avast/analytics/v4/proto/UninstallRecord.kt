/*
 * Holds one uninstall report as up to twelve optional nested protobuf messages, and reads and
 * writes it in the proto2 wire format through the Wire library. A record is built by its
 * constructor, by copy, or by a Builder, and it cannot be changed once built. The ADAPTER in the
 * companion object converts a record to and from bytes and makes redacted copies. Any tag the
 * decoder does not know is kept as raw bytes in unknownFields and written back out on encode, so a
 * decode followed by an encode does not lose data.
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

class UninstallRecord(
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
    tag = 9,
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
    adapter = "com.avast.analytics.v4.proto.Uninstall#ADAPTER"
  )
  @JvmField
  val uninstall: Uninstall? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UninstallRecord, UninstallRecord.Builder>(ADAPTER, unknownFields) {
  // The builder gets the same object references rather than copies of the nested messages.
  // addUnknownFields carries over the preserved raw bytes, so building again gives a record equal
  // to this one.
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
    builder.uninstall = uninstall
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The unknownFields check runs first, so two records with the same known fields but different
  // unrecognised bytes are not equal. Each nested message is then compared with its own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallRecord) return false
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
    if (uninstall != other.uninstall) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, and zero means "not yet computed". If the
  // real hash happens to be zero, it is worked out again on every call. Example: if only event is
  // set, the result is (u*37+e)*37^11 with Int overflow wrapping, where u is the unknown-bytes
  // hash and e is the event hash.
  override fun hashCode(): Int {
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (campaign?.hashCode() ?: 0)
      result = result * 37 + (settings?.hashCode() ?: 0)
      result = result * 37 + (uninstall?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, in tag order, and unknownFields is never printed. A record
  // with only geo set prints as "UninstallRecord{geo=...}". An empty record prints as
  // "UninstallRecord{}".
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
    if (uninstall != null) result += """uninstall=$uninstall"""
    return result.joinToString(prefix = "UninstallRecord{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers pass only what changes. Passing null
  // explicitly clears that field in the new record.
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
    uninstall: Uninstall? = this.uninstall,
    unknownFields: ByteString = this.unknownFields
  ): UninstallRecord = UninstallRecord(event, identity, product, platform, geo, installation, license,
      shepherd, browser, campaign, settings, uninstall, unknownFields)

  // This is a mutable staging area with public fields. It is not tied to any record after build(),
  // so it can be changed and built again.
  class Builder : Message.Builder<UninstallRecord, Builder>() {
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
    var uninstall: Uninstall? = null

    // buildUnknownFields supplies whatever raw bytes were added to the builder, or empty bytes if
    // none were added.
    override fun build(): UninstallRecord = UninstallRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      license,
      shepherd,
      browser,
      campaign,
      settings,
      uninstall,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this record is nested as a field inside another
     * message. The type URL string names the message wherever a URL-qualified type name is needed.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallRecord> = object : ProtoAdapter<UninstallRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UninstallRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up to exactly the bytes that encode writes, because the writer relies on it
      // for length prefixes. encodedSizeWithTag returns zero for a null value, so absent fields
      // cost nothing. The key for tag 1000 takes two varint bytes, since (1000<<3)|2 = 8002 is at
      // least 128. Tags 1 to 12 fit in one byte, with at most (12<<3)|2 = 98.
      override fun encodedSize(value: UninstallRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += Browser.ADAPTER.encodedSizeWithTag(9, value.browser)
        size += Campaign.ADAPTER.encodedSizeWithTag(11, value.campaign)
        size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
        size += Uninstall.ADAPTER.encodedSizeWithTag(1000, value.uninstall)
        return size
      }

      // Known fields are written in ascending tag order and null ones are skipped. The preserved
      // unknown bytes always come last, so after a round trip they may end up after fields that
      // came before them in the original input.
      override fun encode(writer: ProtoWriter, value: UninstallRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Browser.ADAPTER.encodeWithTag(writer, 9, value.browser)
        Campaign.ADAPTER.encodeWithTag(writer, 11, value.campaign)
        Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
        Uninstall.ADAPTER.encodeWithTag(writer, 1000, value.uninstall)
        writer.writeBytes(value.unknownFields)
      }

      // Each present nested message is redacted by its own adapter. unknownFields is emptied
      // because its contents cannot be inspected for sensitive values.
      override fun redact(value: UninstallRecord): UninstallRecord = value.copy(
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
        uninstall = value.uninstall?.let(Uninstall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      // All fields start as null, so any tag missing from the input stays null. A tag that appears
      // more than once is assigned each time, and the last occurrence replaces earlier ones.
      override fun decode(reader: ProtoReader): UninstallRecord {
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
        var uninstall: Uninstall? = null
        // forEachTag calls the block once per field key until the message ends. It returns the
        // bytes gathered by readUnknownField for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            9 -> browser = Browser.ADAPTER.decode(reader)
            11 -> campaign = Campaign.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            1000 -> uninstall = Uninstall.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The record is built only after the whole input has been read, so no partly filled record
        // is ever visible to callers.
        return UninstallRecord(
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
          uninstall = uninstall,
          unknownFields = unknownFields
        )
      }
    }

    /**
     * A fixed value, so this class's Java serialization version id does not change when the class
     * is rebuilt.
     */
    private const val serialVersionUID: Long = 0L
  }
}
