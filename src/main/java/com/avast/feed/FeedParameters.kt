/*
 * Holds about thirty optional string, integer and boolean values, a repeated list of Application
 * messages and one nested NamedParameters message in an immutable proto2 message, and converts it
 * to and from protobuf bytes through the Wire library. Instances come from the constructor, from
 * copy, or from the mutable Builder, whose build() passes every field back into the constructor;
 * newBuilder() goes the other way so a message can be edited without being changed. The companion
 * ADAPTER does the byte work. encodedSize adds up per-field sizes, encode writes fields in
 * ascending tag order and then the kept unknown bytes, and decode loops over tags to fill local
 * variables before making one constructor call. Every scalar field is nullable, and null means
 * absent: the field is skipped when encoding, left out of toString and adds 0 to the hash. Bytes
 * under tags the decoder does not handle are kept in unknownFields and written back unchanged.
 */
package com.avast.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every value is fixed at construction, and changes go through copy or newBuilder, which both
 * produce a new instance. The constructor parameters default to null, an empty list and empty
 * unknown bytes, so FeedParameters() is a valid empty message that encodes to zero bytes.
 */
class FeedParameters(
  @JvmField @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val proto_version: Long? = null,
  @JvmField @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val guid: String? = null,
  @JvmField @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val profile_id: String? = null,
  @JvmField @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val package_name: String? = null,
  @JvmField @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val version_code: String? = null,
  @JvmField @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val version_number: String? = null,
  installed_avast_apps: List<Application> = listOf(),
  @JvmField @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val device_type: Long? = null,
  @JvmField @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val device_manufacturer: String? = null,
  @JvmField @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val device_model: String? = null,
  @JvmField @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val android_version: String? = null,
  @JvmField @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val mobile_carrier_sim_1: String? = null,
  @JvmField @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val mobile_carrier_sim_2: String? = null,
  @JvmField @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val device_locale: String? = null,
  @JvmField @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val screen_dpi: Long? = null,
  @JvmField @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val screen_resolution_width: Long? = null,
  @JvmField @WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val screen_resolution_height: Long? = null,
  @JvmField @WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val user_email: String? = null,
  @JvmField @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val partner_id: String? = null,
  @JvmField @WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val current_timestamp: Long? = null,
  @JvmField @WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val timezone: Long? = null,
  @JvmField @WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val referer: String? = null,
  @JvmField @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  val myavast_in_use: Boolean? = null,
  @JvmField @WireField(tag = 27, adapter = "com.avast.feed.NamedParameters#ADAPTER")
  val custom_params: NamedParameters? = null,
  @JvmField @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val feed_client_version: String? = null,
  @JvmField @WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val feed_id: String? = null,
  @JvmField @WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  val test_group: Int? = null,
  @JvmField @WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  val feed_protocol_version: Int? = null,
  @JvmField @WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val screen_density: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedParameters, FeedParameters.Builder>(ADAPTER, unknownFields) {
  // The repeated field is declared in the body rather than as a constructor property so the
  // incoming list can pass through immutableCopyOf before it is stored. The annotation therefore
  // needs the @field: target. The constructor, copy, build and decode all reach the stored list
  // only through this line.
  @field:WireField(tag = 7, adapter = "com.avast.feed.Application#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val installed_avast_apps: List<Application> = immutableCopyOf("installed_avast_apps", installed_avast_apps)

  // Copies every field into a fresh Builder and appends the unknown bytes, so newBuilder().build()
  // yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.proto_version = proto_version
    builder.guid = guid
    builder.profile_id = profile_id
    builder.package_name = package_name
    builder.version_code = version_code
    builder.version_number = version_number
    // The Builder gets the same read-only list reference. A caller who wants to add an Application
    // assigns a new list to the Builder instead of mutating this one.
    builder.installed_avast_apps = installed_avast_apps
    builder.device_type = device_type
    builder.device_manufacturer = device_manufacturer
    builder.device_model = device_model
    builder.android_version = android_version
    builder.mobile_carrier_sim_1 = mobile_carrier_sim_1
    builder.mobile_carrier_sim_2 = mobile_carrier_sim_2
    builder.device_locale = device_locale
    builder.screen_dpi = screen_dpi
    builder.screen_resolution_width = screen_resolution_width
    builder.screen_resolution_height = screen_resolution_height
    builder.user_email = user_email
    builder.partner_id = partner_id
    builder.current_timestamp = current_timestamp
    builder.timezone = timezone
    builder.referer = referer
    builder.myavast_in_use = myavast_in_use
    builder.custom_params = custom_params
    builder.feed_client_version = feed_client_version
    builder.feed_id = feed_id
    builder.test_group = test_group
    builder.feed_protocol_version = feed_protocol_version
    builder.screen_density = screen_density
    // Without this step the round trip would drop the bytes of tags that decode did not handle,
    // and the rebuilt message would fail equals against the original, because equals compares
    // unknownFields.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(guid = "x") changes one field and keeps
  // the rest. The result goes through the primary constructor again, so a list passed here also
  // passes through immutableCopyOf. redact in the adapter uses this to replace three fields in one
  // call.
  fun copy(
    proto_version: Long? = this.proto_version,
    guid: String? = this.guid,
    profile_id: String? = this.profile_id,
    package_name: String? = this.package_name,
    version_code: String? = this.version_code,
    version_number: String? = this.version_number,
    installed_avast_apps: List<Application> = this.installed_avast_apps,
    device_type: Long? = this.device_type,
    device_manufacturer: String? = this.device_manufacturer,
    device_model: String? = this.device_model,
    android_version: String? = this.android_version,
    mobile_carrier_sim_1: String? = this.mobile_carrier_sim_1,
    mobile_carrier_sim_2: String? = this.mobile_carrier_sim_2,
    device_locale: String? = this.device_locale,
    screen_dpi: Long? = this.screen_dpi,
    screen_resolution_width: Long? = this.screen_resolution_width,
    screen_resolution_height: Long? = this.screen_resolution_height,
    user_email: String? = this.user_email,
    partner_id: String? = this.partner_id,
    current_timestamp: Long? = this.current_timestamp,
    timezone: Long? = this.timezone,
    referer: String? = this.referer,
    myavast_in_use: Boolean? = this.myavast_in_use,
    custom_params: NamedParameters? = this.custom_params,
    feed_client_version: String? = this.feed_client_version,
    feed_id: String? = this.feed_id,
    test_group: Int? = this.test_group,
    feed_protocol_version: Int? = this.feed_protocol_version,
    screen_density: String? = this.screen_density,
    unknownFields: ByteString = this.unknownFields
  ): FeedParameters = FeedParameters(proto_version, guid, profile_id, package_name, version_code,
      version_number, installed_avast_apps, device_type, device_manufacturer, device_model,
      android_version, mobile_carrier_sim_1, mobile_carrier_sim_2, device_locale, screen_dpi,
      screen_resolution_width, screen_resolution_height, user_email, partner_id, current_timestamp,
      timezone, referer, myavast_in_use, custom_params, feed_client_version, feed_id, test_group,
      feed_protocol_version, screen_density, unknownFields)

  // Compares the unknown bytes first and then every field in tag order, and returns false at the
  // first mismatch. Nullable fields compare with Kotlin ==, so two nulls are equal and null never
  // equals a set value, including an empty string or zero. The list compares element by element
  // through Application's equals, so the same items in a different order are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeedParameters) return false
    // Two messages with identical known fields still differ if one kept extra bytes from decoding
    // and the other did not.
    if (unknownFields != other.unknownFields) return false
    if (proto_version != other.proto_version) return false
    if (guid != other.guid) return false
    if (profile_id != other.profile_id) return false
    if (package_name != other.package_name) return false
    if (version_code != other.version_code) return false
    if (version_number != other.version_number) return false
    if (installed_avast_apps != other.installed_avast_apps) return false
    if (device_type != other.device_type) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (device_model != other.device_model) return false
    if (android_version != other.android_version) return false
    if (mobile_carrier_sim_1 != other.mobile_carrier_sim_1) return false
    if (mobile_carrier_sim_2 != other.mobile_carrier_sim_2) return false
    if (device_locale != other.device_locale) return false
    if (screen_dpi != other.screen_dpi) return false
    if (screen_resolution_width != other.screen_resolution_width) return false
    if (screen_resolution_height != other.screen_resolution_height) return false
    if (user_email != other.user_email) return false
    if (partner_id != other.partner_id) return false
    if (current_timestamp != other.current_timestamp) return false
    if (timezone != other.timezone) return false
    if (referer != other.referer) return false
    if (myavast_in_use != other.myavast_in_use) return false
    if (custom_params != other.custom_params) return false
    if (feed_client_version != other.feed_client_version) return false
    if (feed_id != other.feed_id) return false
    if (test_group != other.test_group) return false
    if (feed_protocol_version != other.feed_protocol_version) return false
    if (screen_density != other.screen_density) return false
    return true
  }

  // Folds unknownFields and then each field in tag order with the multiplier 37, adding 0 for a
  // null field, so messages that equals treats as equal get equal hashes. For example, a running
  // value of 2 and a next field hash of 5 give 2 * 37 + 5 = 79. Int overflow wraps around
  // silently.
  override fun hashCode(): Int {
    // hashCode is a field inherited from Message that caches the result, with 0 meaning not yet
    // computed. A message whose fold happens to end at 0 is recomputed on each call and still
    // returns the right value. The cache can be kept because no field ever changes after
    // construction.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (proto_version?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (profile_id?.hashCode() ?: 0)
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (version_code?.hashCode() ?: 0)
      result = result * 37 + (version_number?.hashCode() ?: 0)
      // The list always adds its own hash, even when empty, so this line has no null fallback.
      result = result * 37 + installed_avast_apps.hashCode()
      result = result * 37 + (device_type?.hashCode() ?: 0)
      result = result * 37 + (device_manufacturer?.hashCode() ?: 0)
      result = result * 37 + (device_model?.hashCode() ?: 0)
      result = result * 37 + (android_version?.hashCode() ?: 0)
      result = result * 37 + (mobile_carrier_sim_1?.hashCode() ?: 0)
      result = result * 37 + (mobile_carrier_sim_2?.hashCode() ?: 0)
      result = result * 37 + (device_locale?.hashCode() ?: 0)
      result = result * 37 + (screen_dpi?.hashCode() ?: 0)
      result = result * 37 + (screen_resolution_width?.hashCode() ?: 0)
      result = result * 37 + (screen_resolution_height?.hashCode() ?: 0)
      result = result * 37 + (user_email?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (current_timestamp?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (referer?.hashCode() ?: 0)
      result = result * 37 + (myavast_in_use?.hashCode() ?: 0)
      result = result * 37 + (custom_params?.hashCode() ?: 0)
      result = result * 37 + (feed_client_version?.hashCode() ?: 0)
      result = result * 37 + (feed_id?.hashCode() ?: 0)
      result = result * 37 + (test_group?.hashCode() ?: 0)
      result = result * 37 + (feed_protocol_version?.hashCode() ?: 0)
      result = result * 37 + (screen_density?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set: null fields and an empty list are skipped, so an empty
  // message prints as FeedParameters{}. String fields go through sanitize. Numbers, booleans, the
  // list and the nested message are interpolated directly, and the last two use their own
  // toString. Entries appear in tag order, separated by a comma and a space.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (proto_version != null) result += """proto_version=$proto_version"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (profile_id != null) result += """profile_id=${sanitize(profile_id)}"""
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (version_code != null) result += """version_code=${sanitize(version_code)}"""
    if (version_number != null) result += """version_number=${sanitize(version_number)}"""
    // Uses isNotEmpty rather than a null check because the list is never null, and an empty list
    // counts as absent.
    if (installed_avast_apps.isNotEmpty()) result += """installed_avast_apps=$installed_avast_apps"""
    if (device_type != null) result += """device_type=$device_type"""
    if (device_manufacturer != null) result += """device_manufacturer=${sanitize(device_manufacturer)}"""
    if (device_model != null) result += """device_model=${sanitize(device_model)}"""
    if (android_version != null) result += """android_version=${sanitize(android_version)}"""
    if (mobile_carrier_sim_1 != null) result += """mobile_carrier_sim_1=${sanitize(mobile_carrier_sim_1)}"""
    if (mobile_carrier_sim_2 != null) result += """mobile_carrier_sim_2=${sanitize(mobile_carrier_sim_2)}"""
    if (device_locale != null) result += """device_locale=${sanitize(device_locale)}"""
    if (screen_dpi != null) result += """screen_dpi=$screen_dpi"""
    if (screen_resolution_width != null) result += """screen_resolution_width=$screen_resolution_width"""
    if (screen_resolution_height != null) result += """screen_resolution_height=$screen_resolution_height"""
    if (user_email != null) result += """user_email=${sanitize(user_email)}"""
    if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
    if (current_timestamp != null) result += """current_timestamp=$current_timestamp"""
    if (timezone != null) result += """timezone=$timezone"""
    if (referer != null) result += """referer=${sanitize(referer)}"""
    if (myavast_in_use != null) result += """myavast_in_use=$myavast_in_use"""
    if (custom_params != null) result += """custom_params=$custom_params"""
    if (feed_client_version != null) result += """feed_client_version=${sanitize(feed_client_version)}"""
    if (feed_id != null) result += """feed_id=${sanitize(feed_id)}"""
    if (test_group != null) result += """test_group=$test_group"""
    if (feed_protocol_version != null) result += """feed_protocol_version=$feed_protocol_version"""
    if (screen_density != null) result += """screen_density=${sanitize(screen_density)}"""
    return result.joinToString(prefix = "FeedParameters{", separator = ", ", postfix = "}")
  }

  // A mutable holder with the same fields and defaults as the constructor. Nothing is checked as
  // fields are set. The base Message.Builder keeps unknown bytes from addUnknownFields and returns
  // them from buildUnknownFields.
  class Builder : Message.Builder<FeedParameters, Builder>() {
    @JvmField
    var proto_version: Long? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var profile_id: String? = null

    @JvmField
    var package_name: String? = null

    @JvmField
    var version_code: String? = null

    @JvmField
    var version_number: String? = null

    /**
     * The type is a read-only List, so items are added by assigning a new list, for example
     * builder.installed_avast_apps = builder.installed_avast_apps + app.
     */
    @JvmField
    var installed_avast_apps: List<Application> = listOf()

    @JvmField
    var device_type: Long? = null

    @JvmField
    var device_manufacturer: String? = null

    @JvmField
    var device_model: String? = null

    @JvmField
    var android_version: String? = null

    @JvmField
    var mobile_carrier_sim_1: String? = null

    @JvmField
    var mobile_carrier_sim_2: String? = null

    @JvmField
    var device_locale: String? = null

    @JvmField
    var screen_dpi: Long? = null

    @JvmField
    var screen_resolution_width: Long? = null

    @JvmField
    var screen_resolution_height: Long? = null

    @JvmField
    var user_email: String? = null

    @JvmField
    var partner_id: String? = null

    @JvmField
    var current_timestamp: Long? = null

    @JvmField
    var timezone: Long? = null

    @JvmField
    var referer: String? = null

    @JvmField
    var myavast_in_use: Boolean? = null

    @JvmField
    var custom_params: NamedParameters? = null

    @JvmField
    var feed_client_version: String? = null

    @JvmField
    var feed_id: String? = null

    @JvmField
    var test_group: Int? = null

    @JvmField
    var feed_protocol_version: Int? = null

    @JvmField
    var screen_density: String? = null

    /**
     * Passes fields by position in the constructor's order, as copy does. When a field is added,
     * its position here, in copy and in the constructor must line up, because many neighbours
     * share a type and a shift would compile but put values in the wrong fields. No field is
     * required, so build() on a fresh Builder returns an empty message rather than throwing.
     */
    override fun build(): FeedParameters = FeedParameters(proto_version, guid, profile_id, package_name,
        version_code, version_number, installed_avast_apps, device_type, device_manufacturer,
        device_model, android_version, mobile_carrier_sim_1, mobile_carrier_sim_2, device_locale,
        screen_dpi, screen_resolution_width, screen_resolution_height, user_email, partner_id,
        current_timestamp, timezone, referer, myavast_in_use, custom_params, feed_client_version,
        feed_id, test_group, feed_protocol_version, screen_density, buildUnknownFields())
  }

  companion object {
    /**
     * These are compile-time constants. The constructor, build and decode do not apply them:
     * feed_protocol_version and screen_density stay null when they are not set.
     */
    const val DEFAULT_FEED_PROTOCOL_VERSION: Int = 1

    const val DEFAULT_SCREEN_DENSITY: String = "xdpi"

    private const val serialVersionUID: Long = 0L

    /**
     * The single codec instance that the constructor hands to Message for every instance.
     * WireField annotations name adapters with a Class#FIELD string, as this file does for
     * Application and NamedParameters. LENGTH_DELIMITED means that when this message sits inside
     * another one, it is written as a byte length followed by its fields. PROTO_2 gives proto2
     * behaviour: only null is skipped, so screen_dpi = 0 is still written as a 2-byte key plus a
     * 1-byte value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FeedParameters> = object : ProtoAdapter<FeedParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeedParameters::class, 
      "type.googleapis.com/com.avast.feed.FeedParameters",
      Syntax.PROTO_2,
      null
    ) {
      // Must return exactly the number of bytes that encode writes, because the length prefix of a
      // nested message is taken from this sum. Every line here has a twin in encode with the same
      // adapter, tag and value, and null fields add 0. Keys for tags 1 to 15 take one byte and
      // keys for tags 16 and up take two. So guid = "abc" costs 1 + 1 + 3 = 5 bytes, while
      // device_locale = "abc" costs 2 + 1 + 3 = 6.
      override fun encodedSize(value: FeedParameters): Int {
        // Unknown bytes already include their own keys, so their raw length is added as is.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.proto_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.profile_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.package_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version_number)
        // The list adds one key plus one length-prefixed Application for each item, and nothing
        // when it is empty.
        size += Application.ADAPTER.asRepeated().encodedSizeWithTag(7, value.installed_avast_apps)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.device_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.device_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.android_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.mobile_carrier_sim_1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.mobile_carrier_sim_2)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.device_locale)
        size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.screen_dpi)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.screen_resolution_width)
        size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.screen_resolution_height)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.user_email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.partner_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.current_timestamp)
        // INT64 writes negative numbers as 10-byte varints, so timezone = -60 costs 2 key bytes
        // plus 10 value bytes, 12 in all. A positive 60 takes a single value byte, 3 in all.
        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.timezone)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.referer)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(26, value.myavast_in_use)
        size += NamedParameters.ADAPTER.encodedSizeWithTag(27, value.custom_params)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.feed_client_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.feed_id)
        // INT32 also sign-extends negative values, so test_group = -1 takes 10 value bytes after
        // its 2-byte key.
        size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.test_group)
        size += ProtoAdapter.INT32.encodedSizeWithTag(31, value.feed_protocol_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.screen_density)
        return size
      }

      // Writes fields in ascending tag order, skipping null ones and writing one entry for each
      // list element, then appends the kept unknown bytes. Because those bytes always come last,
      // re-encoding a decoded message can move unknown fields after the known ones. Protobuf
      // readers accept fields in any order, so decoding the result gives an equal message.
      override fun encode(writer: ProtoWriter, value: FeedParameters) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.proto_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.profile_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.package_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version_number)
        Application.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.installed_avast_apps)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.device_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.device_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.android_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mobile_carrier_sim_1)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.mobile_carrier_sim_2)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.device_locale)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.screen_dpi)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.screen_resolution_width)
        ProtoAdapter.INT64.encodeWithTag(writer, 19, value.screen_resolution_height)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.user_email)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.partner_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.current_timestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.referer)
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.myavast_in_use)
        NamedParameters.ADAPTER.encodeWithTag(writer, 27, value.custom_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.feed_client_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.feed_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 30, value.test_group)
        ProtoAdapter.INT32.encodeWithTag(writer, 31, value.feed_protocol_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.screen_density)
        // The raw bytes carry their own keys, so they are written without adding a tag.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and the list as empty, then lets forEachTag walk the input,
      // with each branch reading one value under its tag. Singular fields are assigned, so when a
      // tag appears twice the later value wins: guid "a" followed by "b" ends as "b". Tag 7
      // appends, so three tag-7 entries give a three-item list in input order.
      override fun decode(reader: ProtoReader): FeedParameters {
        var proto_version: Long? = null
        var guid: String? = null
        var profile_id: String? = null
        var package_name: String? = null
        var version_code: String? = null
        var version_number: String? = null
        // Needs a mutable list so the loop can append to it. The constructor then passes it
        // through immutableCopyOf before it becomes the message's field.
        val installed_avast_apps = mutableListOf<Application>()
        var device_type: Long? = null
        var device_manufacturer: String? = null
        var device_model: String? = null
        var android_version: String? = null
        var mobile_carrier_sim_1: String? = null
        var mobile_carrier_sim_2: String? = null
        var device_locale: String? = null
        var screen_dpi: Long? = null
        var screen_resolution_width: Long? = null
        var screen_resolution_height: Long? = null
        var user_email: String? = null
        var partner_id: String? = null
        var current_timestamp: Long? = null
        var timezone: Long? = null
        var referer: String? = null
        var myavast_in_use: Boolean? = null
        var custom_params: NamedParameters? = null
        var feed_client_version: String? = null
        var feed_id: String? = null
        var test_group: Int? = null
        var feed_protocol_version: Int? = null
        var screen_density: String? = null
        // forEachTag returns the bytes gathered by readUnknownField, which become the message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // INT64 reads the varint as a signed 64-bit value, so the 10-byte form of -60 written
            // by encode decodes back to -60.
            1 -> proto_version = ProtoAdapter.INT64.decode(reader)
            2 -> guid = ProtoAdapter.STRING.decode(reader)
            3 -> profile_id = ProtoAdapter.STRING.decode(reader)
            4 -> package_name = ProtoAdapter.STRING.decode(reader)
            5 -> version_code = ProtoAdapter.STRING.decode(reader)
            6 -> version_number = ProtoAdapter.STRING.decode(reader)
            7 -> installed_avast_apps.add(Application.ADAPTER.decode(reader))
            10 -> device_type = ProtoAdapter.INT64.decode(reader)
            11 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            12 -> device_model = ProtoAdapter.STRING.decode(reader)
            13 -> android_version = ProtoAdapter.STRING.decode(reader)
            14 -> mobile_carrier_sim_1 = ProtoAdapter.STRING.decode(reader)
            15 -> mobile_carrier_sim_2 = ProtoAdapter.STRING.decode(reader)
            16 -> device_locale = ProtoAdapter.STRING.decode(reader)
            17 -> screen_dpi = ProtoAdapter.INT64.decode(reader)
            18 -> screen_resolution_width = ProtoAdapter.INT64.decode(reader)
            19 -> screen_resolution_height = ProtoAdapter.INT64.decode(reader)
            20 -> user_email = ProtoAdapter.STRING.decode(reader)
            21 -> partner_id = ProtoAdapter.STRING.decode(reader)
            22 -> current_timestamp = ProtoAdapter.INT64.decode(reader)
            23 -> timezone = ProtoAdapter.INT64.decode(reader)
            25 -> referer = ProtoAdapter.STRING.decode(reader)
            26 -> myavast_in_use = ProtoAdapter.BOOL.decode(reader)
            27 -> custom_params = NamedParameters.ADAPTER.decode(reader)
            28 -> feed_client_version = ProtoAdapter.STRING.decode(reader)
            29 -> feed_id = ProtoAdapter.STRING.decode(reader)
            30 -> test_group = ProtoAdapter.INT32.decode(reader)
            31 -> feed_protocol_version = ProtoAdapter.INT32.decode(reader)
            // Any tag not matched above, such as 8, 9 or 24, falls to readUnknownField, which
            // keeps its bytes rather than failing.
            32 -> screen_density = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses named arguments, unlike build and copy, so a mistake in argument order cannot
        // happen in this call.
        return FeedParameters(
          proto_version = proto_version,
          guid = guid,
          profile_id = profile_id,
          package_name = package_name,
          version_code = version_code,
          version_number = version_number,
          installed_avast_apps = installed_avast_apps,
          device_type = device_type,
          device_manufacturer = device_manufacturer,
          device_model = device_model,
          android_version = android_version,
          mobile_carrier_sim_1 = mobile_carrier_sim_1,
          mobile_carrier_sim_2 = mobile_carrier_sim_2,
          device_locale = device_locale,
          screen_dpi = screen_dpi,
          screen_resolution_width = screen_resolution_width,
          screen_resolution_height = screen_resolution_height,
          user_email = user_email,
          partner_id = partner_id,
          current_timestamp = current_timestamp,
          timezone = timezone,
          referer = referer,
          myavast_in_use = myavast_in_use,
          custom_params = custom_params,
          feed_client_version = feed_client_version,
          feed_id = feed_id,
          test_group = test_group,
          feed_protocol_version = feed_protocol_version,
          screen_density = screen_density,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the list elements and the nested NamedParameters pass through
      // their own adapters' redact, and the unknown bytes are dropped. No WireField in this class
      // sets a redacted flag, so every scalar and string field keeps its value.
      override fun redact(value: FeedParameters): FeedParameters = value.copy(
        installed_avast_apps = value.installed_avast_apps.redactElements(Application.ADAPTER),
        custom_params = value.custom_params?.let(NamedParameters.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
