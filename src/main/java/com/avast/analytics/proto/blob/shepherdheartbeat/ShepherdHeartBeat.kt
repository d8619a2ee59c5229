/*
 * Holds one flat record of device, configuration, consent and SDK values, and converts it to and
 * from protocol-buffer bytes under tags 1 to 45. Values live in the immutable message as nullable
 * JVM fields, the nested Builder holds mutable copies of them, and ADAPTER in the companion does
 * the sizing, writing and reading. Outgoing data runs Builder → build() → constructor →
 * ADAPTER.encode, while incoming bytes run ADAPTER.decode → constructor; newBuilder and copy lead
 * back from a message to editable values. Tags the adapter does not know, and Consent numbers with
 * no constant, are kept as raw unknownFields bytes and written back after the known fields. A new
 * field has to be added with the same tag and type in the constructor, newBuilder, copy, equals,
 * hashCode, toString, Builder, build, encodedSize, encode and decode, or one of these paths will
 * drop or misplace it.
 */
package com.avast.analytics.proto.blob.shepherdheartbeat

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Heartbeat message send to Shepherd backend
 */
class ShepherdHeartBeat(
  /**
   * Product id
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val product_id: Int? = null,
  /**
   * Application id
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application_id: String? = null,
  /**
   * Current configuration name
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val configuration_name: String? = null,
  /**
   * Configuration version number
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val configuration_version: Int? = null,
  /**
   * Language
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val language: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val referer: String? = null,
  /**
   * os_version / api_level, e.g. 10
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val api_level: Int? = null,
  /**
   * Build number OR ROM build number
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val build_number: String? = null,
  /**
   * Current carrier
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val carrier: String? = null,
  /**
   * Device model
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val model: String? = null,
  /**
   * Device brand
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val brand: String? = null,
  /**
   * Device manufacturer
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val manufacturer: String? = null,
  /**
   * A sequence of active deployment tests names
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tests: String? = null,
  /**
   * A sequence of active desired trackers IDs per active campaign
   */
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val active_campaigns: String? = null,
  /**
   * Configuration id
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val configuration_id: Int? = null,
  /**
   * A sequence of (just enabled) deployment tests names
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val new_tests: String? = null,
  /**
   * Active sequence of device segments at the time of hearbeat dispatch.
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val segments: String? = null,
  /**
   * New sequence of device segments that were dispatched with the heartbeat.
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val new_segments: String? = null,
  /**
   * Indicates consent for giving up relevant data for product development.
   */
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.proto.blob.shepherdheartbeat.Consent#ADAPTER"
  )
  @JvmField
  val product_development_enabled: Consent? = null,
  /**
   * Indicates consent for giving up relevant data for mobile sales online.
   */
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.proto.blob.shepherdheartbeat.Consent#ADAPTER"
  )
  @JvmField
  val sales_online_enabled: Consent? = null,
  /**
   * Indicates consent for giving up relevant data for personalized mobile ads via 3rd party ad nets.
   */
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.proto.blob.shepherdheartbeat.Consent#ADAPTER"
  )
  @JvmField
  val third_party_offers_enabled: Consent? = null,
  /**
   * Indicates consent for giving up relevant data for third-party analytics.
   */
  @field:WireField(
    tag = 22,
    adapter = "com.avast.analytics.proto.blob.shepherdheartbeat.Consent#ADAPTER"
  )
  @JvmField
  val third_party_analytics_enabled: Consent? = null,
  used_sdks: List<String> = emptyList(),
  /**
   * SDK property that holds the apikey.
   */
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_av_sdk_apikey: String? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_aat_sdk_apikey: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_hns_sdk_apikey: String? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_awf_sdk_apikey: String? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_feed_sdk_apikey: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_urlinfo_sdk_apikey: String? = null,
  /**
   * Millis since epoch from when product was installed,
   * if this info is available.
   */
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val install_time: Long? = null,
  /**
   * Whether EULA was accepted.
   */
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val eula_accepted: Boolean? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_av_sdk_version: String? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_hns_sdk_version: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_aslbl_sdk_version: String? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val new_configuration_name: String? = null,
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val new_configuration_id: Int? = null,
  /**
   * new configeration id + version
   */
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val new_configuration_version: Int? = null,
  /**
   * status of last diff/delta configuration acquisition request, HTTP status number, such as 200, 404, etc
   */
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val http_status: Int? = null,
  /**
   * True iff the user is located in a sanctioned country.
   */
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_from_sanctioned_country: Boolean? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val android_aui_sdk_version: String? = null,
  /**
   * AppsFlyer ID as provided by AppsFlyer SDK
   */
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val apps_flyer_id: String? = null,
  @field:WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val android_av_sdk_enabled: Boolean? = null,
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val android_hns_sdk_enabled: Boolean? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val android_urlinfo_sdk_enabled: Boolean? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val client_burger_product_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShepherdHeartBeat, ShepherdHeartBeat.Builder>(ADAPTER, unknownFields) {
  /**
   * Names of the SDKs in use, one entry per SDK.
   */
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Unlike the other fields, used_sdks arrives as a plain constructor parameter and is stored here
  // through Wire's immutableCopyOf under the name "used_sdks". The message keeps, compares, hashes
  // and encodes this stored list, not the caller's argument. Builder.build, copy and
  // ADAPTER.decode all go through the constructor, so this step runs on every path that creates a
  // message, including the default empty list.
  @JvmField
  val used_sdks: List<String> = immutableCopyOf("used_sdks", used_sdks)

  // Fills a fresh Builder with every current value so a caller can change a few fields and build a
  // new message. The message itself cannot be changed through the builder, because every field
  // here is a val; edits only reach a new instance made by build().
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_id = product_id
    builder.application_id = application_id
    builder.configuration_name = configuration_name
    builder.configuration_version = configuration_version
    builder.language = language
    builder.referer = referer
    builder.api_level = api_level
    builder.build_number = build_number
    builder.carrier = carrier
    builder.model = model
    builder.brand = brand
    builder.manufacturer = manufacturer
    builder.tests = tests
    builder.active_campaigns = active_campaigns
    builder.configuration_id = configuration_id
    builder.new_tests = new_tests
    builder.segments = segments
    builder.new_segments = new_segments
    builder.product_development_enabled = product_development_enabled
    builder.sales_online_enabled = sales_online_enabled
    builder.third_party_offers_enabled = third_party_offers_enabled
    builder.third_party_analytics_enabled = third_party_analytics_enabled
    // The builder receives the message's own list reference, not a new list. Because the type is
    // the read-only List, the way to change the SDK names is to assign a new list to
    // builder.used_sdks; build() then stores that list through immutableCopyOf again.
    builder.used_sdks = used_sdks
    builder.android_av_sdk_apikey = android_av_sdk_apikey
    builder.android_aat_sdk_apikey = android_aat_sdk_apikey
    builder.android_hns_sdk_apikey = android_hns_sdk_apikey
    builder.android_awf_sdk_apikey = android_awf_sdk_apikey
    builder.android_feed_sdk_apikey = android_feed_sdk_apikey
    builder.android_urlinfo_sdk_apikey = android_urlinfo_sdk_apikey
    builder.install_time = install_time
    builder.eula_accepted = eula_accepted
    builder.android_av_sdk_version = android_av_sdk_version
    builder.android_hns_sdk_version = android_hns_sdk_version
    builder.android_aslbl_sdk_version = android_aslbl_sdk_version
    builder.new_configuration_name = new_configuration_name
    builder.new_configuration_id = new_configuration_id
    builder.new_configuration_version = new_configuration_version
    builder.http_status = http_status
    builder.is_from_sanctioned_country = is_from_sanctioned_country
    builder.android_aui_sdk_version = android_aui_sdk_version
    builder.apps_flyer_id = apps_flyer_id
    builder.android_av_sdk_enabled = android_av_sdk_enabled
    builder.android_hns_sdk_enabled = android_hns_sdk_enabled
    builder.android_urlinfo_sdk_enabled = android_urlinfo_sdk_enabled
    builder.client_burger_product_id = client_burger_product_id
    // Carries the unknown tags over, so that build() can return them through buildUnknownFields().
    // Without this call, a message decoded from bytes with tags this class does not know would
    // lose those tags after a newBuilder/build round trip.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so naming one argument changes only that field.
  // For example, copy(http_status = 404) keeps the other 44 fields and the unknown bytes as they
  // are. The result is built through the constructor, so a passed used_sdks list is stored through
  // immutableCopyOf like any other; redact in ADAPTER relies on this method.
  fun copy(
    product_id: Int? = this.product_id,
    application_id: String? = this.application_id,
    configuration_name: String? = this.configuration_name,
    configuration_version: Int? = this.configuration_version,
    language: String? = this.language,
    referer: String? = this.referer,
    api_level: Int? = this.api_level,
    build_number: String? = this.build_number,
    carrier: String? = this.carrier,
    model: String? = this.model,
    brand: String? = this.brand,
    manufacturer: String? = this.manufacturer,
    tests: String? = this.tests,
    active_campaigns: String? = this.active_campaigns,
    configuration_id: Int? = this.configuration_id,
    new_tests: String? = this.new_tests,
    segments: String? = this.segments,
    new_segments: String? = this.new_segments,
    product_development_enabled: Consent? = this.product_development_enabled,
    sales_online_enabled: Consent? = this.sales_online_enabled,
    third_party_offers_enabled: Consent? = this.third_party_offers_enabled,
    third_party_analytics_enabled: Consent? = this.third_party_analytics_enabled,
    used_sdks: List<String> = this.used_sdks,
    android_av_sdk_apikey: String? = this.android_av_sdk_apikey,
    android_aat_sdk_apikey: String? = this.android_aat_sdk_apikey,
    android_hns_sdk_apikey: String? = this.android_hns_sdk_apikey,
    android_awf_sdk_apikey: String? = this.android_awf_sdk_apikey,
    android_feed_sdk_apikey: String? = this.android_feed_sdk_apikey,
    android_urlinfo_sdk_apikey: String? = this.android_urlinfo_sdk_apikey,
    install_time: Long? = this.install_time,
    eula_accepted: Boolean? = this.eula_accepted,
    android_av_sdk_version: String? = this.android_av_sdk_version,
    android_hns_sdk_version: String? = this.android_hns_sdk_version,
    android_aslbl_sdk_version: String? = this.android_aslbl_sdk_version,
    new_configuration_name: String? = this.new_configuration_name,
    new_configuration_id: Int? = this.new_configuration_id,
    new_configuration_version: Int? = this.new_configuration_version,
    http_status: Int? = this.http_status,
    is_from_sanctioned_country: Boolean? = this.is_from_sanctioned_country,
    android_aui_sdk_version: String? = this.android_aui_sdk_version,
    apps_flyer_id: String? = this.apps_flyer_id,
    android_av_sdk_enabled: Boolean? = this.android_av_sdk_enabled,
    android_hns_sdk_enabled: Boolean? = this.android_hns_sdk_enabled,
    android_urlinfo_sdk_enabled: Boolean? = this.android_urlinfo_sdk_enabled,
    client_burger_product_id: Int? = this.client_burger_product_id,
    unknownFields: ByteString = this.unknownFields
  ): ShepherdHeartBeat = ShepherdHeartBeat(product_id, application_id, configuration_name,
      configuration_version, language, referer, api_level, build_number, carrier, model, brand,
      manufacturer, tests, active_campaigns, configuration_id, new_tests, segments, new_segments,
      product_development_enabled, sales_online_enabled, third_party_offers_enabled,
      third_party_analytics_enabled, used_sdks, android_av_sdk_apikey, android_aat_sdk_apikey,
      android_hns_sdk_apikey, android_awf_sdk_apikey, android_feed_sdk_apikey,
      android_urlinfo_sdk_apikey, install_time, eula_accepted, android_av_sdk_version,
      android_hns_sdk_version, android_aslbl_sdk_version, new_configuration_name, new_configuration_id,
      new_configuration_version, http_status, is_from_sanctioned_country, android_aui_sdk_version,
      apps_flyer_id, android_av_sdk_enabled, android_hns_sdk_enabled, android_urlinfo_sdk_enabled,
      client_burger_product_id, unknownFields)

  // Equality checks identity first, then the runtime type, then unknownFields, and then every
  // field in tag order. Kotlin's == on nullable values treats two nulls as equal and a null
  // against a value as unequal. used_sdks is compared as a list, so the same names in a different
  // order make two messages unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShepherdHeartBeat) return false
    // Because the raw unknown bytes are compared first, a message decoded from bytes that carried
    // an extra tag is not equal to one built with the same known values but without that tag.
    return unknownFields == other.unknownFields
        && product_id == other.product_id
        && application_id == other.application_id
        && configuration_name == other.configuration_name
        && configuration_version == other.configuration_version
        && language == other.language
        && referer == other.referer
        && api_level == other.api_level
        && build_number == other.build_number
        && carrier == other.carrier
        && model == other.model
        && brand == other.brand
        && manufacturer == other.manufacturer
        && tests == other.tests
        && active_campaigns == other.active_campaigns
        && configuration_id == other.configuration_id
        && new_tests == other.new_tests
        && segments == other.segments
        && new_segments == other.new_segments
        && product_development_enabled == other.product_development_enabled
        && sales_online_enabled == other.sales_online_enabled
        && third_party_offers_enabled == other.third_party_offers_enabled
        && third_party_analytics_enabled == other.third_party_analytics_enabled
        && used_sdks == other.used_sdks
        && android_av_sdk_apikey == other.android_av_sdk_apikey
        && android_aat_sdk_apikey == other.android_aat_sdk_apikey
        && android_hns_sdk_apikey == other.android_hns_sdk_apikey
        && android_awf_sdk_apikey == other.android_awf_sdk_apikey
        && android_feed_sdk_apikey == other.android_feed_sdk_apikey
        && android_urlinfo_sdk_apikey == other.android_urlinfo_sdk_apikey
        && install_time == other.install_time
        && eula_accepted == other.eula_accepted
        && android_av_sdk_version == other.android_av_sdk_version
        && android_hns_sdk_version == other.android_hns_sdk_version
        && android_aslbl_sdk_version == other.android_aslbl_sdk_version
        && new_configuration_name == other.new_configuration_name
        && new_configuration_id == other.new_configuration_id
        && new_configuration_version == other.new_configuration_version
        && http_status == other.http_status
        && is_from_sanctioned_country == other.is_from_sanctioned_country
        && android_aui_sdk_version == other.android_aui_sdk_version
        && apps_flyer_id == other.apps_flyer_id
        && android_av_sdk_enabled == other.android_av_sdk_enabled
        && android_hns_sdk_enabled == other.android_hns_sdk_enabled
        && android_urlinfo_sdk_enabled == other.android_urlinfo_sdk_enabled
        && client_burger_product_id == other.client_burger_product_id
  }

  // The hash is cached in the inherited hashCode slot, with 0 meaning "not yet computed". Every
  // field is a val and the list is fixed at construction, so a stored value stays valid for the
  // life of the message.
  override fun hashCode(): Int {
    var result = super.hashCode
    // If the folded result happens to be exactly 0, then 0 is stored and every later call
    // recomputes it. The answer is the same each time; only the caching is lost for that one
    // value.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // two fields a and b and unknown-bytes hash u, the result is (u*37 + a)*37 + b. Int
      // arithmetic wraps on overflow without error, and a null field mixes in exactly like a value
      // whose hash is 0.
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (application_id?.hashCode() ?: 0)
      result = result * 37 + (configuration_name?.hashCode() ?: 0)
      result = result * 37 + (configuration_version?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (referer?.hashCode() ?: 0)
      result = result * 37 + (api_level?.hashCode() ?: 0)
      result = result * 37 + (build_number?.hashCode() ?: 0)
      result = result * 37 + (carrier?.hashCode() ?: 0)
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (manufacturer?.hashCode() ?: 0)
      result = result * 37 + (tests?.hashCode() ?: 0)
      result = result * 37 + (active_campaigns?.hashCode() ?: 0)
      result = result * 37 + (configuration_id?.hashCode() ?: 0)
      result = result * 37 + (new_tests?.hashCode() ?: 0)
      result = result * 37 + (segments?.hashCode() ?: 0)
      result = result * 37 + (new_segments?.hashCode() ?: 0)
      result = result * 37 + (product_development_enabled?.hashCode() ?: 0)
      result = result * 37 + (sales_online_enabled?.hashCode() ?: 0)
      result = result * 37 + (third_party_offers_enabled?.hashCode() ?: 0)
      result = result * 37 + (third_party_analytics_enabled?.hashCode() ?: 0)
      // There is no null check here because used_sdks can never be null. The List hashCode
      // contract gives an empty list the hash 1, and a list's hash depends on the order of its
      // elements.
      result = result * 37 + used_sdks.hashCode()
      result = result * 37 + (android_av_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (android_aat_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (android_hns_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (android_awf_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (android_feed_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (android_urlinfo_sdk_apikey?.hashCode() ?: 0)
      result = result * 37 + (install_time?.hashCode() ?: 0)
      result = result * 37 + (eula_accepted?.hashCode() ?: 0)
      result = result * 37 + (android_av_sdk_version?.hashCode() ?: 0)
      result = result * 37 + (android_hns_sdk_version?.hashCode() ?: 0)
      result = result * 37 + (android_aslbl_sdk_version?.hashCode() ?: 0)
      result = result * 37 + (new_configuration_name?.hashCode() ?: 0)
      result = result * 37 + (new_configuration_id?.hashCode() ?: 0)
      result = result * 37 + (new_configuration_version?.hashCode() ?: 0)
      result = result * 37 + (http_status?.hashCode() ?: 0)
      result = result * 37 + (is_from_sanctioned_country?.hashCode() ?: 0)
      result = result * 37 + (android_aui_sdk_version?.hashCode() ?: 0)
      result = result * 37 + (apps_flyer_id?.hashCode() ?: 0)
      result = result * 37 + (android_av_sdk_enabled?.hashCode() ?: 0)
      result = result * 37 + (android_hns_sdk_enabled?.hashCode() ?: 0)
      result = result * 37 + (android_urlinfo_sdk_enabled?.hashCode() ?: 0)
      result = result * 37 + (client_burger_product_id?.hashCode() ?: 0)
      // Stores the result so that later calls skip the 45-step fold.
      super.hashCode = result
    }
    return result
  }

  // Builds one "name=value" entry for each field that is set, in tag order, and joins the entries.
  // Strings go through Wire's sanitize, while numbers, booleans and Consent values print directly.
  // For example, product_id=3 and eula_accepted=true with everything else null gives
  // "ShepherdHeartBeat{product_id=3, eula_accepted=true}"; a message with nothing set gives
  // "ShepherdHeartBeat{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_id != null) result += """product_id=$product_id"""
    if (application_id != null)
      result += """application_id=${sanitize(application_id)}"""
    if (configuration_name != null)
      result += """configuration_name=${sanitize(configuration_name)}"""
    if (configuration_version != null) result +=
        """configuration_version=$configuration_version"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (referer != null) result += """referer=${sanitize(referer)}"""
    if (api_level != null) result += """api_level=$api_level"""
    if (build_number != null) result += """build_number=${sanitize(build_number)}"""
    if (carrier != null) result += """carrier=${sanitize(carrier)}"""
    if (model != null) result += """model=${sanitize(model)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
    if (tests != null) result += """tests=${sanitize(tests)}"""
    if (active_campaigns != null) result += """active_campaigns=${sanitize(active_campaigns)}"""
    if (configuration_id != null) result += """configuration_id=$configuration_id"""
    if (new_tests != null) result += """new_tests=${sanitize(new_tests)}"""
    if (segments != null) result += """segments=${sanitize(segments)}"""
    if (new_segments != null) result += """new_segments=${sanitize(new_segments)}"""
    if (product_development_enabled != null)
      result += """product_development_enabled=$product_development_enabled"""
    if (sales_online_enabled != null)
      result += """sales_online_enabled=$sales_online_enabled"""
    if (third_party_offers_enabled != null)
      result += """third_party_offers_enabled=$third_party_offers_enabled"""
    if (third_party_analytics_enabled != null) result +=
        """third_party_analytics_enabled=$third_party_analytics_enabled"""
    // The list is shown only when it has entries, so an empty used_sdks and a message that never
    // carried tag 23 print the same way.
    if (used_sdks.isNotEmpty()) result += """used_sdks=${sanitize(used_sdks)}"""
    // The apikey strings take the same path as every other string field: they are printed in full,
    // after sanitize, whenever they are set.
    if (android_av_sdk_apikey != null)
      result += """android_av_sdk_apikey=${sanitize(android_av_sdk_apikey)}"""
    if (android_aat_sdk_apikey != null)
      result += """android_aat_sdk_apikey=${sanitize(android_aat_sdk_apikey)}"""
    if (android_hns_sdk_apikey != null)
      result += """android_hns_sdk_apikey=${sanitize(android_hns_sdk_apikey)}"""
    if (android_awf_sdk_apikey != null)
      result += """android_awf_sdk_apikey=${sanitize(android_awf_sdk_apikey)}"""
    if (android_feed_sdk_apikey != null)
      result += """android_feed_sdk_apikey=${sanitize(android_feed_sdk_apikey)}"""
    if (android_urlinfo_sdk_apikey != null)
      result += """android_urlinfo_sdk_apikey=${sanitize(android_urlinfo_sdk_apikey)}"""
    if (install_time != null) result += """install_time=$install_time"""
    if (eula_accepted != null) result += """eula_accepted=$eula_accepted"""
    if (android_av_sdk_version != null)
      result += """android_av_sdk_version=${sanitize(android_av_sdk_version)}"""
    if (android_hns_sdk_version != null)
      result += """android_hns_sdk_version=${sanitize(android_hns_sdk_version)}"""
    if (android_aslbl_sdk_version != null)
      result += """android_aslbl_sdk_version=${sanitize(android_aslbl_sdk_version)}"""
    if (new_configuration_name != null)
      result += """new_configuration_name=${sanitize(new_configuration_name)}"""
    if (new_configuration_id != null) result += """new_configuration_id=$new_configuration_id"""
    if (new_configuration_version != null)
      result += """new_configuration_version=$new_configuration_version"""
    if (http_status != null) result += """http_status=$http_status"""
    if (is_from_sanctioned_country != null)
      result += """is_from_sanctioned_country=$is_from_sanctioned_country"""
    if (android_aui_sdk_version != null)
      result += """android_aui_sdk_version=${sanitize(android_aui_sdk_version)}"""
    if (apps_flyer_id != null) result += """apps_flyer_id=${sanitize(apps_flyer_id)}"""
    if (android_av_sdk_enabled != null)
      result += """android_av_sdk_enabled=$android_av_sdk_enabled"""
    if (android_hns_sdk_enabled != null)
      result += """android_hns_sdk_enabled=$android_hns_sdk_enabled"""
    if (android_urlinfo_sdk_enabled != null)
      result += """android_urlinfo_sdk_enabled=$android_urlinfo_sdk_enabled"""
    if (client_burger_product_id != null)
      result += """client_burger_product_id=$client_burger_product_id"""
    // If every field is null and the list is empty, result is empty and only the prefix and
    // postfix remain.
    return result.joinToString(prefix = "ShepherdHeartBeat{", separator = ", ", postfix = "}")
  }

  // A mutable holder with one public field per message field. It performs no validation, and since
  // no field is required, build() succeeds whatever is left null. One builder can be built many
  // times, and each call produces a separate immutable message from the values set at that moment.
  class Builder : Message.Builder<ShepherdHeartBeat, Builder>() {
    @JvmField
    var product_id: Int? = null

    @JvmField
    var application_id: String? = null

    @JvmField
    var configuration_name: String? = null

    @JvmField
    var configuration_version: Int? = null

    @JvmField
    var language: String? = null

    @JvmField
    var referer: String? = null

    @JvmField
    var api_level: Int? = null

    @JvmField
    var build_number: String? = null

    @JvmField
    var carrier: String? = null

    @JvmField
    var model: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var manufacturer: String? = null

    @JvmField
    var tests: String? = null

    @JvmField
    var active_campaigns: String? = null

    @JvmField
    var configuration_id: Int? = null

    @JvmField
    var new_tests: String? = null

    @JvmField
    var segments: String? = null

    @JvmField
    var new_segments: String? = null

    /**
     * A Consent field can hold a known Consent constant or null, nothing else. A number that
     * Consent has no constant for only ever lives in the unknown-field bytes, never in these
     * fields.
     */
    @JvmField
    var product_development_enabled: Consent? = null

    @JvmField
    var sales_online_enabled: Consent? = null

    @JvmField
    var third_party_offers_enabled: Consent? = null

    @JvmField
    var third_party_analytics_enabled: Consent? = null

    /**
     * Starts as an empty read-only list. To add names, assign a whole new list here; build()
     * stores whatever list is here at the time it is called.
     */
    @JvmField
    var used_sdks: List<String> = listOf()

    @JvmField
    var android_av_sdk_apikey: String? = null

    @JvmField
    var android_aat_sdk_apikey: String? = null

    @JvmField
    var android_hns_sdk_apikey: String? = null

    @JvmField
    var android_awf_sdk_apikey: String? = null

    @JvmField
    var android_feed_sdk_apikey: String? = null

    @JvmField
    var android_urlinfo_sdk_apikey: String? = null

    /**
     * Held as a Long to match the INT64 wire type, so values beyond the Int range keep their full
     * value.
     */
    @JvmField
    var install_time: Long? = null

    @JvmField
    var eula_accepted: Boolean? = null

    @JvmField
    var android_av_sdk_version: String? = null

    @JvmField
    var android_hns_sdk_version: String? = null

    @JvmField
    var android_aslbl_sdk_version: String? = null

    @JvmField
    var new_configuration_name: String? = null

    @JvmField
    var new_configuration_id: Int? = null

    @JvmField
    var new_configuration_version: Int? = null

    /**
     * Any Int is accepted, with no range check against real status codes; the adapter writes it as
     * INT32, exactly as given.
     */
    @JvmField
    var http_status: Int? = null

    @JvmField
    var is_from_sanctioned_country: Boolean? = null

    @JvmField
    var android_aui_sdk_version: String? = null

    @JvmField
    var apps_flyer_id: String? = null

    @JvmField
    var android_av_sdk_enabled: Boolean? = null

    @JvmField
    var android_hns_sdk_enabled: Boolean? = null

    @JvmField
    var android_urlinfo_sdk_enabled: Boolean? = null

    /**
     * Builder fields follow tag order 1 to 45 except used_sdks, which sits at its tag position 23
     * here even though the message declares it in the class body.
     */
    @JvmField
    var client_burger_product_id: Int? = null

    /**
     * The arguments are positional and must follow the constructor's parameter order exactly. Many
     * neighbouring fields share the type String?, so swapping two of them would still compile and
     * would silently put values into the wrong fields. buildUnknownFields() returns the bytes
     * collected by addUnknownFields.
     */
    override fun build(): ShepherdHeartBeat = ShepherdHeartBeat(product_id, application_id,
        configuration_name, configuration_version, language, referer, api_level, build_number,
        carrier, model, brand, manufacturer, tests, active_campaigns, configuration_id, new_tests,
        segments, new_segments, product_development_enabled, sales_online_enabled,
        third_party_offers_enabled, third_party_analytics_enabled, used_sdks, android_av_sdk_apikey,
        android_aat_sdk_apikey, android_hns_sdk_apikey, android_awf_sdk_apikey,
        android_feed_sdk_apikey, android_urlinfo_sdk_apikey, install_time, eula_accepted,
        android_av_sdk_version, android_hns_sdk_version, android_aslbl_sdk_version,
        new_configuration_name, new_configuration_id, new_configuration_version, http_status,
        is_from_sanctioned_country, android_aui_sdk_version, apps_flyer_id, android_av_sdk_enabled,
        android_hns_sdk_enabled, android_urlinfo_sdk_enabled, client_burger_product_id,
        buildUnknownFields())
  }

  // Holds the one ADAPTER that every instance, the Message base class and the generic field
  // annotations refer to.
  companion object {
    /**
     * Wire's Message is Serializable, and this fixes the stream version id for Java serialization
     * of this class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is how the message is written when it is nested inside another message: a
     * length prefix followed by the bytes from encode. The type URL string identifies the message
     * when it is packed into a google.protobuf.Any. PROTO_2 marks the syntax, which fits the
     * nullable fields, where "not set" is null rather than zero or an empty string.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ShepherdHeartBeat> = object : ProtoAdapter<ShepherdHeartBeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShepherdHeartBeat::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.shepherdheartbeat.ShepherdHeartBeat", 
      PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes encode will write, and the writer relies on this for
      // length prefixes when the message is nested. The two methods must list the same fields with
      // the same adapters and tags, or the prefix will not match the bytes that follow. A null
      // field adds 0.
      override fun encodedSize(value: ShepherdHeartBeat): Int {
        var size = value.unknownFields.size
        // Worked size: product_id = 5 needs a one-byte key (tag 1, varint wire type) plus a
        // one-byte varint, which makes 2 bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.application_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.configuration_name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.configuration_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.referer)
        // A negative INT32 is sign-extended to 64 bits on the wire, so api_level = -1 costs a
        // 10-byte varint plus a 1-byte key, 11 bytes in all, while a small positive value such as
        // 10 costs 2 bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.api_level)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.build_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.carrier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.tests)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.active_campaigns)
        size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.configuration_id)
        // From tag 16 upward the key itself needs two varint bytes, because 16 shifted left by
        // three is 128 or more. So new_tests = "ab" costs 2 key bytes, 1 length byte and 2 data
        // bytes, 5 bytes in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.new_tests)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.segments)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.new_segments)
        // A Consent value is sized as the varint of its enum number plus the key, just like an
        // INT32 field.
        size += Consent.ADAPTER.encodedSizeWithTag(19, value.product_development_enabled)
        size += Consent.ADAPTER.encodedSizeWithTag(20, value.sales_online_enabled)
        size += Consent.ADAPTER.encodedSizeWithTag(21, value.third_party_offers_enabled)
        size += Consent.ADAPTER.encodedSizeWithTag(22, value.third_party_analytics_enabled)
        // Each list element is sized as its own tag-23 record. For example, ["ab", "c"] costs (2 +
        // 1 + 2) + (2 + 1 + 1) = 9 bytes, and an empty list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(23, value.used_sdks)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.android_av_sdk_apikey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.android_aat_sdk_apikey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.android_hns_sdk_apikey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.android_awf_sdk_apikey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.android_feed_sdk_apikey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.android_urlinfo_sdk_apikey)
        // Worked size for INT64: a value of 2^40 has 41 significant bits, so it needs six 7-bit
        // varint groups; add a two-byte key for tag 30, and that is 8 bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.install_time)
        // A BOOL is one varint byte, so eula_accepted set to either value costs 3 bytes here: a
        // two-byte key for tag 31 and one data byte.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.eula_accepted)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.android_av_sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.android_hns_sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.android_aslbl_sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.new_configuration_name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(36, value.new_configuration_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(37, value.new_configuration_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(38, value.http_status)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(39, value.is_from_sanctioned_country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(40, value.android_aui_sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(41, value.apps_flyer_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(42, value.android_av_sdk_enabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(43, value.android_hns_sdk_enabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(44, value.android_urlinfo_sdk_enabled)
        size += ProtoAdapter.INT32.encodedSizeWithTag(45, value.client_burger_product_id)
        // The total includes the unknown bytes counted at the start, so the size matches encode,
        // which writes those bytes last.
        return size
      }

      // Writes the set fields in ascending tag order, skips every null and an empty list, and
      // appends the unknown bytes at the end. Decode matches fields by tag, so reordering these
      // calls would change the byte order but not the decoded values; the sum in encodedSize does
      // not depend on order either.
      override fun encode(writer: ProtoWriter, value: ShepherdHeartBeat) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.application_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.configuration_name)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.configuration_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.referer)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.api_level)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.build_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.carrier)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.model)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.tests)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.active_campaigns)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.configuration_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.new_tests)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.segments)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.new_segments)
        Consent.ADAPTER.encodeWithTag(writer, 19, value.product_development_enabled)
        Consent.ADAPTER.encodeWithTag(writer, 20, value.sales_online_enabled)
        Consent.ADAPTER.encodeWithTag(writer, 21, value.third_party_offers_enabled)
        Consent.ADAPTER.encodeWithTag(writer, 22, value.third_party_analytics_enabled)
        // Strings cannot be packed, so each element goes out as its own tag-23 record, in list
        // order; decode rebuilds the list in the same order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 23, value.used_sdks)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.android_av_sdk_apikey)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.android_aat_sdk_apikey)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.android_hns_sdk_apikey)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.android_awf_sdk_apikey)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.android_feed_sdk_apikey)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.android_urlinfo_sdk_apikey)
        ProtoAdapter.INT64.encodeWithTag(writer, 30, value.install_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.eula_accepted)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.android_av_sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.android_hns_sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 34, value.android_aslbl_sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 35, value.new_configuration_name)
        ProtoAdapter.INT32.encodeWithTag(writer, 36, value.new_configuration_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 37, value.new_configuration_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 38, value.http_status)
        ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.is_from_sanctioned_country)
        ProtoAdapter.STRING.encodeWithTag(writer, 40, value.android_aui_sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 41, value.apps_flyer_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.android_av_sdk_enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.android_hns_sdk_enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.android_urlinfo_sdk_enabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 45, value.client_burger_product_id)
        // The unknown bytes always come after every known field. If an input had unknown tags
        // before known ones, a decode followed by encode gives the same records in a different
        // byte order.
        writer.writeBytes(value.unknownFields)
      }

      // Walks the fields one by one into nullable locals that start as "absent", then creates the
      // message once at the end. Fields may arrive in any order. For a scalar tag that appears
      // twice, the later value wins; for tag 23, the values accumulate.
      override fun decode(reader: ProtoReader): ShepherdHeartBeat {
        // A local left null here becomes a null field in the message, exactly as if the tag had
        // never been sent.
        var product_id: Int? = null
        var application_id: String? = null
        var configuration_name: String? = null
        var configuration_version: Int? = null
        var language: String? = null
        var referer: String? = null
        var api_level: Int? = null
        var build_number: String? = null
        var carrier: String? = null
        var model: String? = null
        var brand: String? = null
        var manufacturer: String? = null
        var tests: String? = null
        var active_campaigns: String? = null
        var configuration_id: Int? = null
        var new_tests: String? = null
        var segments: String? = null
        var new_segments: String? = null
        var product_development_enabled: Consent? = null
        var sales_online_enabled: Consent? = null
        var third_party_offers_enabled: Consent? = null
        var third_party_analytics_enabled: Consent? = null
        // A mutable list that collects the tag-23 records in the order they arrive, with
        // duplicates kept. The constructor stores it through immutableCopyOf, so later additions
        // cannot happen through the message.
        val used_sdks = mutableListOf<String>()
        var android_av_sdk_apikey: String? = null
        var android_aat_sdk_apikey: String? = null
        var android_hns_sdk_apikey: String? = null
        var android_awf_sdk_apikey: String? = null
        var android_feed_sdk_apikey: String? = null
        var android_urlinfo_sdk_apikey: String? = null
        var install_time: Long? = null
        var eula_accepted: Boolean? = null
        var android_av_sdk_version: String? = null
        var android_hns_sdk_version: String? = null
        var android_aslbl_sdk_version: String? = null
        var new_configuration_name: String? = null
        var new_configuration_id: Int? = null
        var new_configuration_version: Int? = null
        var http_status: Int? = null
        var is_from_sanctioned_country: Boolean? = null
        var android_aui_sdk_version: String? = null
        var apps_flyer_id: String? = null
        var android_av_sdk_enabled: Boolean? = null
        var android_hns_sdk_enabled: Boolean? = null
        var android_urlinfo_sdk_enabled: Boolean? = null
        var client_burger_product_id: Int? = null
        // forEachTag calls the block once for each field until the end of this message's bytes. It
        // returns everything that was routed through readUnknownField or addUnknownField as a
        // single ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Because each match is a plain assignment, two tag-1 records carrying 3 and then 9
            // leave product_id at 9.
            1 -> product_id = ProtoAdapter.INT32.decode(reader)
            2 -> application_id = ProtoAdapter.STRING.decode(reader)
            3 -> configuration_name = ProtoAdapter.STRING.decode(reader)
            4 -> configuration_version = ProtoAdapter.INT32.decode(reader)
            5 -> language = ProtoAdapter.STRING.decode(reader)
            6 -> referer = ProtoAdapter.STRING.decode(reader)
            7 -> api_level = ProtoAdapter.INT32.decode(reader)
            8 -> build_number = ProtoAdapter.STRING.decode(reader)
            9 -> carrier = ProtoAdapter.STRING.decode(reader)
            10 -> model = ProtoAdapter.STRING.decode(reader)
            11 -> brand = ProtoAdapter.STRING.decode(reader)
            12 -> manufacturer = ProtoAdapter.STRING.decode(reader)
            13 -> tests = ProtoAdapter.STRING.decode(reader)
            14 -> active_campaigns = ProtoAdapter.STRING.decode(reader)
            15 -> configuration_id = ProtoAdapter.INT32.decode(reader)
            16 -> new_tests = ProtoAdapter.STRING.decode(reader)
            17 -> segments = ProtoAdapter.STRING.decode(reader)
            18 -> new_segments = ProtoAdapter.STRING.decode(reader)
            // If tag 19 carries a number that Consent has no constant for, the exception is caught
            // and the field keeps its previous value (null, if this is the first tag-19 record).
            // The raw number is saved as an unknown varint under tag 19, so a later encode sends
            // it back unchanged after the known fields.
            19 -> try {
              product_development_enabled = Consent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the raw enum number read from the wire; toLong() fits the argument type
              // of addUnknownField.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> try {
              sales_online_enabled = Consent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            21 -> try {
              third_party_offers_enabled = Consent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            22 -> try {
              third_party_analytics_enabled = Consent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-23 record adds one element, so records "a" and then "b" give used_sdks =
            // ["a", "b"].
            23 -> used_sdks.add(ProtoAdapter.STRING.decode(reader))
            24 -> android_av_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            25 -> android_aat_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            26 -> android_hns_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            27 -> android_awf_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            28 -> android_feed_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            29 -> android_urlinfo_sdk_apikey = ProtoAdapter.STRING.decode(reader)
            // INT64 decoding keeps the full 64-bit value, matching the Long field.
            30 -> install_time = ProtoAdapter.INT64.decode(reader)
            31 -> eula_accepted = ProtoAdapter.BOOL.decode(reader)
            32 -> android_av_sdk_version = ProtoAdapter.STRING.decode(reader)
            33 -> android_hns_sdk_version = ProtoAdapter.STRING.decode(reader)
            34 -> android_aslbl_sdk_version = ProtoAdapter.STRING.decode(reader)
            35 -> new_configuration_name = ProtoAdapter.STRING.decode(reader)
            36 -> new_configuration_id = ProtoAdapter.INT32.decode(reader)
            37 -> new_configuration_version = ProtoAdapter.INT32.decode(reader)
            38 -> http_status = ProtoAdapter.INT32.decode(reader)
            39 -> is_from_sanctioned_country = ProtoAdapter.BOOL.decode(reader)
            40 -> android_aui_sdk_version = ProtoAdapter.STRING.decode(reader)
            41 -> apps_flyer_id = ProtoAdapter.STRING.decode(reader)
            42 -> android_av_sdk_enabled = ProtoAdapter.BOOL.decode(reader)
            43 -> android_hns_sdk_enabled = ProtoAdapter.BOOL.decode(reader)
            44 -> android_urlinfo_sdk_enabled = ProtoAdapter.BOOL.decode(reader)
            // Tag 45 is the highest known tag; any other tag number falls to the else branch and
            // is kept as unknown bytes instead of being dropped.
            45 -> client_burger_product_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter by name, so the risk of a
        // type-compatible mix-up that build() and copy() carry does not apply here.
        return ShepherdHeartBeat(
          product_id = product_id,
          application_id = application_id,
          configuration_name = configuration_name,
          configuration_version = configuration_version,
          language = language,
          referer = referer,
          api_level = api_level,
          build_number = build_number,
          carrier = carrier,
          model = model,
          brand = brand,
          manufacturer = manufacturer,
          tests = tests,
          active_campaigns = active_campaigns,
          configuration_id = configuration_id,
          new_tests = new_tests,
          segments = segments,
          new_segments = new_segments,
          product_development_enabled = product_development_enabled,
          sales_online_enabled = sales_online_enabled,
          third_party_offers_enabled = third_party_offers_enabled,
          third_party_analytics_enabled = third_party_analytics_enabled,
          used_sdks = used_sdks,
          android_av_sdk_apikey = android_av_sdk_apikey,
          android_aat_sdk_apikey = android_aat_sdk_apikey,
          android_hns_sdk_apikey = android_hns_sdk_apikey,
          android_awf_sdk_apikey = android_awf_sdk_apikey,
          android_feed_sdk_apikey = android_feed_sdk_apikey,
          android_urlinfo_sdk_apikey = android_urlinfo_sdk_apikey,
          install_time = install_time,
          eula_accepted = eula_accepted,
          android_av_sdk_version = android_av_sdk_version,
          android_hns_sdk_version = android_hns_sdk_version,
          android_aslbl_sdk_version = android_aslbl_sdk_version,
          new_configuration_name = new_configuration_name,
          new_configuration_id = new_configuration_id,
          new_configuration_version = new_configuration_version,
          http_status = http_status,
          is_from_sanctioned_country = is_from_sanctioned_country,
          android_aui_sdk_version = android_aui_sdk_version,
          apps_flyer_id = apps_flyer_id,
          android_av_sdk_enabled = android_av_sdk_enabled,
          android_hns_sdk_enabled = android_hns_sdk_enabled,
          android_urlinfo_sdk_enabled = android_urlinfo_sdk_enabled,
          client_burger_product_id = client_burger_product_id,
          unknownFields = unknownFields
        )
      }

      // Builds the redacted form through copy, with only the unknown bytes cleared. No field in
      // this message is marked as redacted, so every declared value, the list included, comes
      // through as it was.
      override fun redact(value: ShepherdHeartBeat): ShepherdHeartBeat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
