/*
 * Defines an immutable protocol buffer message, built on the Wire runtime, that bundles an alert
 * activity with optional nested context records such as event, identity, product, platform, geo,
 * installation, license, browser, campaign and settings. Records come from the constructor, from
 * copy, or from a mutable Builder obtained through newBuilder, whose build turns collected unknown
 * bytes into the unknownFields value. The companion ADAPTER does all the wire work: encodedSize
 * and encode write present fields in tag order, decode reads tags until the message ends, and
 * redact strips nested data. Tags not listed here are kept as raw bytes, so they survive a decode
 * and re-encode.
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
 * Every field is nullable and defaults to null, so an all-empty record is valid. Tag numbers run 1
 * to 8, 10 to 12 and 1000, and each WireField tag must match the number ADAPTER uses below.
 */
class AlertActivityRecord(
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
    adapter = "com.avast.analytics.v4.proto.AlertActivity#ADAPTER"
  )
  @JvmField
  val alert: AlertActivity? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlertActivityRecord, AlertActivityRecord.Builder>(ADAPTER, unknownFields) {
  // Copies each field reference into a new Builder and re-adds the unknown bytes, so calling
  // build() on an unchanged builder yields a record equal to this one.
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
    builder.alert = alert
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two records are equal only when all twelve fields and the unknown bytes match. A record
  // decoded with an extra unrecognised tag therefore differs from one built without it, even when
  // every known field is the same.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlertActivityRecord) return false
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
    if (alert != other.alert) return false
    return true
  }

  // Caches the hash in the base class field, where 0 means not yet computed. Each step multiplies
  // by 37 with Int overflow wrapping, and a null field adds 0. For example, with only alert set,
  // hashing to 5, and the unknown bytes hashing to u, the result is u times 37 to the twelfth
  // power plus 5, modulo 2^32.
  override fun hashCode(): Int {
    var result = super.hashCode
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
      result = result * 37 + (alert?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields in declaration order. A record with just geo set prints as
  // AlertActivityRecord{geo=...}, and an all-null one prints as AlertActivityRecord{}. Unknown
  // bytes are never shown.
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
    if (alert != null) result += """alert=$alert"""
    return result.joinToString(prefix = "AlertActivityRecord{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(geo = null) clears only geo. Redact
  // below uses this to swap in redacted children and empty unknown bytes.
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
    alert: AlertActivity? = this.alert,
    unknownFields: ByteString = this.unknownFields
  ): AlertActivityRecord = AlertActivityRecord(event, identity, product, platform, geo, installation,
      license, shepherd, browser, campaign, settings, alert, unknownFields)

  // Its public fields are set directly by callers. Unknown bytes reach it through
  // addUnknownFields, as in newBuilder, and are folded in only when build runs.
  class Builder : Message.Builder<AlertActivityRecord, Builder>() {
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
    var alert: AlertActivity? = null

    // Each call makes a fresh immutable record, so later changes to the builder do not alter
    // records already built.
    override fun build(): AlertActivityRecord {
      return AlertActivityRecord(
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
        alert = alert,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * One shared adapter, referenced by name from the WireField annotations. LENGTH_DELIMITED is
     * the encoding of a nested message, so a parent writes this record with a length prefix. Each
     * encodeWithTag call on a null field writes nothing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AlertActivityRecord> = object : ProtoAdapter<AlertActivityRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlertActivityRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AlertActivityRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode so that a parent can write the length prefix. Each
      // present field costs its key, its length prefix and its body. Keys for tags 1 to 12 fit in
      // one varint byte, while tag 1000 gives key 1000*8+2 = 8002, which needs two bytes.
      override fun encodedSize(value: AlertActivityRecord): Int {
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
        size += AlertActivity.ADAPTER.encodedSizeWithTag(1000, value.alert)
        return size
      }

      // Writes known fields in ascending tag order and appends the raw unknown bytes last, so a
      // decoded record re-encodes with any unrecognised fields placed after the known ones.
      override fun encode(writer: ProtoWriter, value: AlertActivityRecord) {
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
        AlertActivity.ADAPTER.encodeWithTag(writer, 1000, value.alert)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlertActivityRecord {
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
        var alert: AlertActivity? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop. nextTag yields -1 once this message's bytes are used up.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // When a tag appears more than once, each decode overwrites the variable, so the last
            // occurrence is kept.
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
            // Any other tag, including 9, falls to the else branch. That branch stores the field's
            // raw bytes for unknownFields instead of failing.
            1000 -> alert = AlertActivity.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the bytes gathered by readUnknownField, which encode later writes back out
        // unchanged.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return AlertActivityRecord(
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
          alert = alert,
          unknownFields = unknownFields
        )
      }

      // Redacts each present child through its own adapter, keeps null fields null, and drops all
      // unknown bytes, so nothing unrecognised survives redaction.
      override fun redact(value: AlertActivityRecord): AlertActivityRecord = value.copy(
        event = value.event?.let { Event.ADAPTER.redact(it) },
        identity = value.identity?.let { Identity.ADAPTER.redact(it) },
        product = value.product?.let { Product.ADAPTER.redact(it) },
        platform = value.platform?.let { Platform.ADAPTER.redact(it) },
        geo = value.geo?.let { Geo.ADAPTER.redact(it) },
        installation = value.installation?.let { Installation.ADAPTER.redact(it) },
        license = value.license?.let { License.ADAPTER.redact(it) },
        shepherd = value.shepherd?.let { Shepherd.ADAPTER.redact(it) },
        browser = value.browser?.let { Browser.ADAPTER.redact(it) },
        campaign = value.campaign?.let { Campaign.ADAPTER.redact(it) },
        settings = value.settings?.let { Settings.ADAPTER.redact(it) },
        alert = value.alert?.let { AlertActivity.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
