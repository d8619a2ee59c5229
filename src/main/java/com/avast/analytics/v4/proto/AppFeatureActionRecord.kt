/*
 * Defines an immutable protobuf record that pairs one app-feature action (tag 1000) with shared
 * analytics context such as event, identity, product, platform, geo, licensing and settings
 * sub-messages. Every field is an optional nested message, so any combination may be absent. The
 * companion ADAPTER turns records into bytes and back, and the Builder offers a mutable path to a
 * record. Tags the adapter does not recognise are kept as raw bytes in unknownFields, so they
 * survive decode, copy and re-encode. The exception is redact, which drops them.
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
 * Field tags are not contiguous: they run 1–8, then 10–12, then 22, then 1000. The field numbers
 * in the annotations, encodedSize, encode and decode must all agree, or data would land in the
 * wrong field on the other side.
 */
class AppFeatureActionRecord(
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
    adapter = "com.avast.analytics.v4.proto.AppFeatureAction#ADAPTER"
  )
  @JvmField
  val feature_action: AppFeatureAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppFeatureActionRecord, AppFeatureActionRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the retained unknown bytes, so building the result without changes
  // gives a record equal to this one. Property names switch from snake_case here to camelCase on
  // the Builder.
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
    builder.lagLicense = lag_license
    builder.featureAction = feature_action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so callers name only the fields they change.
  // Nested messages and unknownFields are passed by reference into the new instance.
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
    feature_action: AppFeatureAction? = this.feature_action,
    unknownFields: ByteString = this.unknownFields
  ): AppFeatureActionRecord = AppFeatureActionRecord(event, identity, product, platform, geo,
      installation, license, shepherd, browser, campaign, settings, lag_license, feature_action,
      unknownFields)

  // Compares unknownFields first, so two records with identical known fields but different
  // unrecognised bytes are not equal. Nested messages are compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppFeatureActionRecord) return false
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
    if (feature_action != other.feature_action) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, and 0 means "not yet computed". A record
  // whose computed hash happens to be 0 is recomputed on every call. Each step multiplies by 37
  // and adds the next field's hash, using 0 for null. So with only event set, the result is
  // ((h(unknown)·37 + h(event))·37 + 0)·37…, folded across all 13 fields in declaration order.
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
      result = result * 37 + (lag_license?.hashCode() ?: 0)
      result = result * 37 + (feature_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, so a record with nothing set prints as
  // "AppFeatureActionRecord{}". Unknown fields are never shown.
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
    if (feature_action != null) result += """feature_action=$feature_action"""
    return result.joinToString(prefix = "AppFeatureActionRecord{", separator = ", ", postfix = "}")
  }

  // Mutable staging area for a record. Every property starts null and build() can be called at any
  // time, so a record with nothing set is a valid result.
  class Builder : Message.Builder<AppFeatureActionRecord, Builder>() {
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
    var lagLicense: LAGLicense? = null

    @JvmField
    var featureAction: AppFeatureAction? = null

    /**
     * buildUnknownFields() attaches any bytes added through addUnknownFields, such as those copied
     * in by newBuilder.
     */
    override fun build(): AppFeatureActionRecord = AppFeatureActionRecord(event, identity, product,
        platform, geo, installation, license, shepherd, browser, campaign, settings, lagLicense,
        featureAction, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this record is nested inside another message.
     * The string is the type URL under which the record is identified, for example when packed
     * into an Any. Syntax is proto2.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AppFeatureActionRecord> = object : ProtoAdapter<AppFeatureActionRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppFeatureActionRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppFeatureActionRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the byte count that encode writes. encodedSizeWithTag returns 0 for a
      // null field, so absent fields cost nothing. Tags 1–12 need a one-byte key. Tag 22 needs two
      // bytes, because (22<<3)|2 = 178 exceeds 127. Tag 1000 also needs two bytes, because
      // (1000<<3)|2 = 8002 is below 16384.
      override fun encodedSize(value: AppFeatureActionRecord): Int {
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
        size += AppFeatureAction.ADAPTER.encodedSizeWithTag(1000, value.feature_action)
        return size
      }

      // Fields are written in ascending tag order, and null fields are skipped by encodeWithTag.
      // Unrecognised bytes from an earlier decode are appended unchanged at the end.
      override fun encode(writer: ProtoWriter, value: AppFeatureActionRecord) {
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
        AppFeatureAction.ADAPTER.encodeWithTag(writer, 1000, value.feature_action)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts null and stays null if its tag never appears. forEachTag walks every tag
      // in the input and returns the bytes collected by readUnknownField for unmatched tags. If a
      // tag appears twice, the later decoded value replaces the earlier one.
      override fun decode(reader: ProtoReader): AppFeatureActionRecord {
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
        var feature_action: AppFeatureAction? = null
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
            1000 -> feature_action = AppFeatureAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The record is built only after the whole input has been consumed, so a read failure
        // part-way through produces no partial record.
        return AppFeatureActionRecord(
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
          feature_action = feature_action,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is replaced by its own adapter's redacted form, and nulls stay
      // null. The unknown bytes are dropped entirely, because their content cannot be inspected
      // for sensitive fields.
      override fun redact(value: AppFeatureActionRecord): AppFeatureActionRecord = value.copy(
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
        feature_action = value.feature_action?.let(AppFeatureAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization id of 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
