/*
 * Holds one analytics record that bundles up to thirteen optional nested messages, and turns it to
 * and from protobuf bytes with the Wire library. ADAPTER.decode reads tags into local variables
 * and builds an immutable PreferencesRecord; encode and encodedSize walk the same tag list to
 * write it back. Builder and copy are the two ways to derive a changed record: newBuilder loads a
 * Builder from an existing record, and build() turns it back into a record. Tags this class does
 * not know are kept in unknownFields, so a decode followed by an encode keeps them.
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
 * Every field is nullable and defaults to null, which means absent on the wire. The tag numbers
 * have gaps (9, 13 to 21, 23 to 999); a field arriving under one of those numbers is kept only as
 * raw bytes in unknownFields.
 */
class PreferencesRecord(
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
    tag = 22,
    adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
  )
  @JvmField
  val lag_license: LAGLicense? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Preferences#ADAPTER"
  )
  @JvmField
  val preferences: Preferences? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PreferencesRecord, PreferencesRecord.Builder>(ADAPTER, unknownFields) {
  // Nested messages are passed by reference, so the Builder and this record share the same nested
  // objects. addUnknownFields carries the unread bytes over, so build() on an unchanged Builder
  // gives a record equal to this one.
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
    builder.lag_license = lag_license
    builder.preferences = preferences
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first, so two records with equal known fields still differ if one
  // carried an extra unread tag. Nested fields are compared with their own equals, and null equals
  // only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreferencesRecord) return false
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
    if (lag_license != other.lag_license) return false
    if (preferences != other.preferences) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means not yet computed. A record
  // whose real hash is 0 is therefore recomputed on every call, with the same result. Each null
  // field adds 0 before the next multiply by 37. For example, with only preferences set, the
  // result is unknownFields.hashCode() times 37 to the 13th power, plus preferences.hashCode(), in
  // Int arithmetic that wraps on overflow.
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
      result = result * 37 + (lag_license?.hashCode() ?: 0)
      result = result * 37 + (preferences?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed and unknownFields is never shown, so a record with nothing set
  // prints as PreferencesRecord{}.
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
    if (lag_license != null) result += """lag_license=$lag_license"""
    if (preferences != null) result += """preferences=$preferences"""
    return result.joinToString(prefix = "PreferencesRecord{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so only the named ones change. Passing null on
  // purpose clears that field in the new record.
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
    lag_license: LAGLicense? = this.lag_license,
    preferences: Preferences? = this.preferences,
    unknownFields: ByteString = this.unknownFields
  ): PreferencesRecord = PreferencesRecord(event, identity, product, platform, geo, installation,
      license, shepherd, browser, campaign, settings, lag_license, preferences, unknownFields)

  // All fields start as null, so build() on a new Builder gives an empty record. Fields can be set
  // in any order before build().
  class Builder : Message.Builder<PreferencesRecord, Builder>() {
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
    var lag_license: LAGLicense? = null

    @JvmField
    var preferences: Preferences? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, or an empty
    // ByteString if none were added.
    override fun build(): PreferencesRecord = PreferencesRecord(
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
      lag_license = lag_license,
      preferences = preferences,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixed value for Java serialization of the record.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Encodes the record as a length-delimited protobuf message. Each field is handled by the
     * ADAPTER of its own nested type, found by the tag given in the WireField annotations above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PreferencesRecord> = object : ProtoAdapter<PreferencesRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreferencesRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PreferencesRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // encode must write exactly this many bytes, so both methods have to cover the same tags.
      // encodedSizeWithTag gives 0 for a null field. A present field adds its key, its length
      // prefix and its body. The key varint for tags 1 to 12 fits in 1 byte, for example (12 << 3)
      // | 2 = 98. Tag 22 needs 2 bytes, since (22 << 3) | 2 = 178 is above 127. Tag 1000 also
      // needs 2 bytes: (1000 << 3) | 2 = 8002, which is below 16384.
      override fun encodedSize(value: PreferencesRecord): Int {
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
        size += LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license)
        size += Preferences.ADAPTER.encodedSizeWithTag(1000, value.preferences)
        return size
      }

      // Fields are written in ascending tag order and null fields write nothing. Unknown fields
      // are written last as raw bytes, already tagged, so a decoded and re-encoded record keeps
      // the tags it did not recognise.
      override fun encode(writer: ProtoWriter, value: PreferencesRecord) {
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
        LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
        Preferences.ADAPTER.encodeWithTag(writer, 1000, value.preferences)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so a tag that never appears in the input stays absent.
      override fun decode(reader: ProtoReader): PreferencesRecord {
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
        var lag_license: LAGLicense? = null
        var preferences: Preferences? = null
        // forEachTag reads the message up to its end and returns the bytes of all tags that
        // readUnknownField took. If a known tag appears twice, the later assignment replaces the
        // earlier value here.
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
            10 -> browser = Browser.ADAPTER.decode(reader)
            11 -> campaign = Campaign.ADAPTER.decode(reader)
            12 -> settings = Settings.ADAPTER.decode(reader)
            22 -> lag_license = LAGLicense.ADAPTER.decode(reader)
            1000 -> preferences = Preferences.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PreferencesRecord(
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
          lag_license = lag_license,
          preferences = preferences,
          unknownFields = unknownFields
        )
      }

      // Each nested message that is present is passed through its own adapter's redact, and null
      // stays null. unknownFields is emptied because its contents cannot be inspected, so a
      // redacted record no longer keeps unread tags when encoded.
      override fun redact(value: PreferencesRecord): PreferencesRecord = value.copy(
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
        lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
        preferences = value.preferences?.let(Preferences.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
