/*
 * Defines an immutable proto2 message of thirty-eight optional string fields, one per tag from 1
 * to 38, together with the Wire adapter that turns it into bytes and back. Decoding runs through
 * ADAPTER.decode, which fills local variables tag by tag and then calls the constructor. Encoding
 * runs through encodedSize and encode, which visit the same tags in ascending order. Builder is
 * the mutable way to make an instance, with newBuilder and build converting in each direction,
 * while copy changes chosen fields directly. Bytes under tags the adapter does not know travel in
 * unknownFields, so they count in equals and hashCode and are kept through decode and encode until
 * redact drops them.
 */
package com.avast.analytics.proto.blob.browsermobile

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is a nullable String that defaults to null, and null means the field is absent: the
 * adapter writes nothing for it and toString leaves it out. The WireField tag on each parameter
 * must match the number used for that field in encodedSize, encode and decode. If a tag is changed
 * in one place only, bytes written under the old number fall into unknownFields on the reading
 * side. The unknownFields bytes and ADAPTER are passed to the Message base class, which keeps them
 * with the instance.
 */
class AvastBrowserMobileGeneral(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val aggregator: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val bot: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val brand: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connected: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_uuid: String? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val extra: String? = null,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val extractor: String? = null,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flag: String? = null,
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val from_location: String? = null,
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val from_tabcount: String? = null,
  @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val host: String? = null,
  @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val lang: String? = null,
  @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val location: String? = null,
  @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mode: String? = null,
  @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ac_on: String? = null,
  @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_uuid: String? = null,
  @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val screen: String? = null,
  @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val searchengine: String? = null,
  @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_date: String? = null,
  @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_deploy_datetime: String? = null,
  @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_timestamp: String? = null,
  @field:WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_uuid: String? = null,
  @field:WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val si: String? = null,
  @field:WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val state: String? = null,
  @field:WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val to_location: String? = null,
  @field:WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val to_tabcount: String? = null,
  @field:WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tour: String? = null,
  @field:WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_environment: String? = null,
  @field:WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_gitref: String? = null,
  @field:WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_sample_percentile: String? = null,
  @field:WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_sample_percentage: String? = null,
  @field:WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_id: String? = null,
  @field:WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ut: String? = null,
  @field:WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpn: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastBrowserMobileGeneral, AvastBrowserMobileGeneral.Builder>(ADAPTER, unknownFields) {

  // Copies every field into a fresh Builder, then adds this message's unknown bytes, so building
  // without changes gives a message equal to this one. Because the Builder holds its own
  // references, later changes to it leave this instance untouched.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.aggregator = aggregator
    builder.bot = bot
    builder.brand = brand
    builder.connected = connected
    builder.country_code = country_code
    builder.error = error
    builder.event = event
    builder.event_name = event_name
    builder.event_uuid = event_uuid
    builder.extra = extra
    builder.extractor = extractor
    builder.flag = flag
    builder.from_location = from_location
    builder.from_tabcount = from_tabcount
    builder.host = host
    builder.lang = lang
    builder.location = location
    builder.mode = mode
    builder.ac_on = ac_on
    builder.request_uuid = request_uuid
    builder.screen = screen
    builder.searchengine = searchengine
    builder.server_date = server_date
    builder.server_deploy_datetime = server_deploy_datetime
    builder.server_timestamp = server_timestamp
    builder.server_uuid = server_uuid
    builder.si = si
    builder.state = state
    builder.to_location = to_location
    builder.to_tabcount = to_tabcount
    builder.tour = tour
    builder.tracking_environment = tracking_environment
    builder.tracking_gitref = tracking_gitref
    builder.tracking_sample_percentile = tracking_sample_percentile
    builder.tracking_sample_percentage = tracking_sample_percentage
    builder.user_id = user_id
    builder.ut = ut
    builder.vpn = vpn
    // Without this step, a round trip through the builder would lose the bytes of tags this
    // adapter could not decode, and the rebuilt message would no longer equal the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Lists only the fields that are not null, in tag order. The names are joined with ", " inside
  // braces. A message with brand and lang set prints as AvastBrowserMobileGeneral{brand=…,
  // lang=…}. A message with every field null prints as AvastBrowserMobileGeneral{}. Unknown fields
  // are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through Internal.sanitize before it is added to the text. Each guard skips
    // a null field, so no entry of the form "name=null" ever appears.
    if (aggregator != null) {
      result += """aggregator=${sanitize(aggregator)}"""
    }
    if (bot != null) {
      result += """bot=${sanitize(bot)}"""
    }
    if (brand != null) {
      result += """brand=${sanitize(brand)}"""
    }
    if (connected != null) {
      result += """connected=${sanitize(connected)}"""
    }
    if (country_code != null) {
      result += """country_code=${sanitize(country_code)}"""
    }
    if (error != null) {
      result += """error=${sanitize(error)}"""
    }
    if (event != null) {
      result += """event=${sanitize(event)}"""
    }
    if (event_name != null) {
      result += """event_name=${sanitize(event_name)}"""
    }
    if (event_uuid != null) {
      result += """event_uuid=${sanitize(event_uuid)}"""
    }
    if (extra != null) {
      result += """extra=${sanitize(extra)}"""
    }
    if (extractor != null) {
      result += """extractor=${sanitize(extractor)}"""
    }
    if (flag != null) {
      result += """flag=${sanitize(flag)}"""
    }
    if (from_location != null) {
      result += """from_location=${sanitize(from_location)}"""
    }
    if (from_tabcount != null) {
      result += """from_tabcount=${sanitize(from_tabcount)}"""
    }
    if (host != null) {
      result += """host=${sanitize(host)}"""
    }
    if (lang != null) {
      result += """lang=${sanitize(lang)}"""
    }
    if (location != null) {
      result += """location=${sanitize(location)}"""
    }
    if (mode != null) {
      result += """mode=${sanitize(mode)}"""
    }
    if (ac_on != null) {
      result += """ac_on=${sanitize(ac_on)}"""
    }
    if (request_uuid != null) {
      result += """request_uuid=${sanitize(request_uuid)}"""
    }
    if (screen != null) {
      result += """screen=${sanitize(screen)}"""
    }
    if (searchengine != null) {
      result += """searchengine=${sanitize(searchengine)}"""
    }
    if (server_date != null) {
      result += """server_date=${sanitize(server_date)}"""
    }
    if (server_deploy_datetime != null) {
      result += """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
    }
    if (server_timestamp != null) {
      result += """server_timestamp=${sanitize(server_timestamp)}"""
    }
    if (server_uuid != null) {
      result += """server_uuid=${sanitize(server_uuid)}"""
    }
    if (si != null) {
      result += """si=${sanitize(si)}"""
    }
    if (state != null) {
      result += """state=${sanitize(state)}"""
    }
    if (to_location != null) {
      result += """to_location=${sanitize(to_location)}"""
    }
    if (to_tabcount != null) {
      result += """to_tabcount=${sanitize(to_tabcount)}"""
    }
    if (tour != null) {
      result += """tour=${sanitize(tour)}"""
    }
    if (tracking_environment != null) {
      result += """tracking_environment=${sanitize(tracking_environment)}"""
    }
    if (tracking_gitref != null) {
      result += """tracking_gitref=${sanitize(tracking_gitref)}"""
    }
    if (tracking_sample_percentile != null) {
      result += """tracking_sample_percentile=${sanitize(tracking_sample_percentile)}"""
    }
    if (tracking_sample_percentage != null) {
      result += """tracking_sample_percentage=${sanitize(tracking_sample_percentage)}"""
    }
    if (user_id != null) {
      result += """user_id=${sanitize(user_id)}"""
    }
    if (ut != null) {
      result += """ut=${sanitize(ut)}"""
    }
    if (vpn != null) {
      result += """vpn=${sanitize(vpn)}"""
    }
    // joinToString adds the prefix and postfix even when result is empty, so the braces always
    // appear.
    return result.joinToString(prefix = "AvastBrowserMobileGeneral{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to this instance's current value, so a caller names only the fields to
  // change. Passing null explicitly clears a field, for example copy(vpn = null). Unknown fields
  // carry over unless they are replaced, which is how redact removes them. The positional
  // arguments must stay in constructor order; two swapped String arguments would still compile and
  // quietly move values between fields.
  fun copy(
    aggregator: String? = this.aggregator,
    bot: String? = this.bot,
    brand: String? = this.brand,
    connected: String? = this.connected,
    country_code: String? = this.country_code,
    error: String? = this.error,
    event: String? = this.event,
    event_name: String? = this.event_name,
    event_uuid: String? = this.event_uuid,
    extra: String? = this.extra,
    extractor: String? = this.extractor,
    flag: String? = this.flag,
    from_location: String? = this.from_location,
    from_tabcount: String? = this.from_tabcount,
    host: String? = this.host,
    lang: String? = this.lang,
    location: String? = this.location,
    mode: String? = this.mode,
    ac_on: String? = this.ac_on,
    request_uuid: String? = this.request_uuid,
    screen: String? = this.screen,
    searchengine: String? = this.searchengine,
    server_date: String? = this.server_date,
    server_deploy_datetime: String? = this.server_deploy_datetime,
    server_timestamp: String? = this.server_timestamp,
    server_uuid: String? = this.server_uuid,
    si: String? = this.si,
    state: String? = this.state,
    to_location: String? = this.to_location,
    to_tabcount: String? = this.to_tabcount,
    tour: String? = this.tour,
    tracking_environment: String? = this.tracking_environment,
    tracking_gitref: String? = this.tracking_gitref,
    tracking_sample_percentile: String? = this.tracking_sample_percentile,
    tracking_sample_percentage: String? = this.tracking_sample_percentage,
    user_id: String? = this.user_id,
    ut: String? = this.ut,
    vpn: String? = this.vpn,
    unknownFields: ByteString = this.unknownFields
  ) = AvastBrowserMobileGeneral(aggregator, bot, brand, connected,
      country_code, error, event, event_name, event_uuid, extra,
      extractor, flag, from_location, from_tabcount, host, lang,
      location, mode, ac_on, request_uuid, screen, searchengine,
      server_date, server_deploy_datetime, server_timestamp, server_uuid, si, state,
      to_location, to_tabcount, tour, tracking_environment, tracking_gitref, tracking_sample_percentile,
      tracking_sample_percentage, user_id, ut, vpn, unknownFields)

  // Equality covers every field and the unknown bytes, which matches what hashCode mixes in. Two
  // messages with the same known fields still differ if one carries unknown bytes the other lacks.
  override fun equals(other: Any?): Boolean {
    // Identity check: a message always equals itself, so none of the field comparisons are needed.
    if (other === this) return true
    // Instances of any other type, and null, are never equal to this message.
    if (other !is AvastBrowserMobileGeneral) return false
    // The unknown bytes are compared before the thirty-eight string fields, so messages that
    // differ there are rejected at once.
    if (unknownFields != other.unknownFields) return false
    if (aggregator != other.aggregator) return false
    if (bot != other.bot) return false
    if (brand != other.brand) return false
    if (connected != other.connected) return false
    if (country_code != other.country_code) return false
    if (error != other.error) return false
    if (event != other.event) return false
    if (event_name != other.event_name) return false
    if (event_uuid != other.event_uuid) return false
    if (extra != other.extra) return false
    if (extractor != other.extractor) return false
    if (flag != other.flag) return false
    if (from_location != other.from_location) return false
    if (from_tabcount != other.from_tabcount) return false
    if (host != other.host) return false
    if (lang != other.lang) return false
    if (location != other.location) return false
    if (mode != other.mode) return false
    if (ac_on != other.ac_on) return false
    if (request_uuid != other.request_uuid) return false
    if (screen != other.screen) return false
    if (searchengine != other.searchengine) return false
    if (server_date != other.server_date) return false
    if (server_deploy_datetime != other.server_deploy_datetime) return false
    if (server_timestamp != other.server_timestamp) return false
    if (server_uuid != other.server_uuid) return false
    if (si != other.si) return false
    if (state != other.state) return false
    if (to_location != other.to_location) return false
    if (to_tabcount != other.to_tabcount) return false
    if (tour != other.tour) return false
    if (tracking_environment != other.tracking_environment) return false
    if (tracking_gitref != other.tracking_gitref) return false
    if (tracking_sample_percentile != other.tracking_sample_percentile) return false
    if (tracking_sample_percentage != other.tracking_sample_percentage) return false
    if (user_id != other.user_id) return false
    if (ut != other.ut) return false
    if (vpn != other.vpn) return false
    return true
  }

  // Computes the hash once and caches it in the base class's hashCode field, which is safe because
  // every field is immutable. A stored value of 0 means "not yet computed", so a message whose
  // hash really is 0 is recomputed on every call, with the same result.
  override fun hashCode(): Int {
    var result = hashCode
    // The cache check holds the whole computation; on later calls only the stored value is read
    // and returned.
    if (result == 0) {
      // The hash starts from the unknown bytes, so it agrees with equals, which also compares
      // them.
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so the order
      // of fields matters. For example, a running value of 1 and a field hash of 2 give 1 * 37 + 2
      // = 39. Int overflow wraps silently, which is harmless for hashing.
      result = result * 37 + (aggregator?.hashCode() ?: 0)
      result = result * 37 + (bot?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (connected?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (event_uuid?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (extractor?.hashCode() ?: 0)
      result = result * 37 + (flag?.hashCode() ?: 0)
      result = result * 37 + (from_location?.hashCode() ?: 0)
      result = result * 37 + (from_tabcount?.hashCode() ?: 0)
      result = result * 37 + (host?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (ac_on?.hashCode() ?: 0)
      result = result * 37 + (request_uuid?.hashCode() ?: 0)
      result = result * 37 + (screen?.hashCode() ?: 0)
      result = result * 37 + (searchengine?.hashCode() ?: 0)
      result = result * 37 + (server_date?.hashCode() ?: 0)
      result = result * 37 + (server_deploy_datetime?.hashCode() ?: 0)
      result = result * 37 + (server_timestamp?.hashCode() ?: 0)
      result = result * 37 + (server_uuid?.hashCode() ?: 0)
      result = result * 37 + (si?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (to_location?.hashCode() ?: 0)
      result = result * 37 + (to_tabcount?.hashCode() ?: 0)
      result = result * 37 + (tour?.hashCode() ?: 0)
      result = result * 37 + (tracking_environment?.hashCode() ?: 0)
      result = result * 37 + (tracking_gitref?.hashCode() ?: 0)
      result = result * 37 + (tracking_sample_percentile?.hashCode() ?: 0)
      result = result * 37 + (tracking_sample_percentage?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (ut?.hashCode() ?: 0)
      result = result * 37 + (vpn?.hashCode() ?: 0)
      // The cache is written only after the full result is known, so a reader never sees a partial
      // value.
      hashCode = result
    }
    return result
  }

  // A mutable collector of field values. Each field starts null, and build() checks nothing
  // because no field is required, so an empty Builder builds a message with every field absent.
  // Unknown bytes come in through addUnknownFields, which newBuilder calls, and go out through
  // buildUnknownFields in build().
  class Builder : Message.Builder<AvastBrowserMobileGeneral, Builder>() {
    /**
     * The builder fields are plain public fields, marked JvmField for access from Java, with no
     * setter logic. Assigning to them has no effect on any message until build() is called.
     */
    @JvmField
    var aggregator: String? = null

    @JvmField
    var bot: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var connected: String? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var error: String? = null

    @JvmField
    var event: String? = null

    @JvmField
    var event_name: String? = null

    @JvmField
    var event_uuid: String? = null

    @JvmField
    var extra: String? = null

    @JvmField
    var extractor: String? = null

    @JvmField
    var flag: String? = null

    @JvmField
    var from_location: String? = null

    @JvmField
    var from_tabcount: String? = null

    @JvmField
    var host: String? = null

    @JvmField
    var lang: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var mode: String? = null

    @JvmField
    var ac_on: String? = null

    @JvmField
    var request_uuid: String? = null

    @JvmField
    var screen: String? = null

    @JvmField
    var searchengine: String? = null

    @JvmField
    var server_date: String? = null

    @JvmField
    var server_deploy_datetime: String? = null

    @JvmField
    var server_timestamp: String? = null

    @JvmField
    var server_uuid: String? = null

    @JvmField
    var si: String? = null

    @JvmField
    var state: String? = null

    @JvmField
    var to_location: String? = null

    @JvmField
    var to_tabcount: String? = null

    @JvmField
    var tour: String? = null

    @JvmField
    var tracking_environment: String? = null

    @JvmField
    var tracking_gitref: String? = null

    @JvmField
    var tracking_sample_percentile: String? = null

    @JvmField
    var tracking_sample_percentage: String? = null

    @JvmField
    var user_id: String? = null

    @JvmField
    var ut: String? = null

    @JvmField
    var vpn: String? = null

    /**
     * Passes the fields by position in constructor order, ending with the collected unknown bytes.
     * The Builder stays usable after this call, so calling build() again gives another equal
     * message.
     */
    override fun build(): AvastBrowserMobileGeneral = AvastBrowserMobileGeneral(aggregator, bot, brand, connected,
        country_code, error, event, event_name, event_uuid, extra, extractor, flag, from_location,
        from_tabcount, host, lang, location, mode, ac_on, request_uuid, screen, searchengine, server_date,
        server_deploy_datetime, server_timestamp, server_uuid, si, state, to_location, to_tabcount, tour,
        tracking_environment, tracking_gitref, tracking_sample_percentile, tracking_sample_percentage, user_id, ut, vpn,
        buildUnknownFields())
  }

  // Holds the single adapter that every instance shares; it is passed to the Message constructor
  // and used by the base class to encode.
  companion object {
    /**
     * Declared LENGTH_DELIMITED, so when this message is nested in another message it is written
     * as a length prefix followed by its bytes. The type URL names the message when it is packed
     * in a protobuf Any, and the Syntax value marks it as proto2. The final null is for a source
     * file that is not given.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AvastBrowserMobileGeneral> = object :
        ProtoAdapter<AvastBrowserMobileGeneral>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvastBrowserMobileGeneral::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.browsermobile.AvastBrowserMobileGeneral", 
      Syntax.PROTO_2, 
      null
      ) {
      // Gives the exact byte count that encode will write, which is needed for the length prefix
      // when the message is nested. For a null value encodedSizeWithTag adds 0. A set field costs
      // its key, a varint length, and the UTF-8 bytes of its value.
      override fun encodedSize(value: AvastBrowserMobileGeneral): Int {
        // The unknown bytes are counted at their raw size, because encode writes them back
        // unchanged.
        var size = value.unknownFields.size
        // Tags 1 to 15 need a one-byte key and tags 16 to 38 need two, since the key is tag * 8 +
        // 2. For example, aggregator = "abc" under tag 1 costs 1 + 1 + 3 = 5 bytes. lang = "en"
        // under tag 16 has key 130, above 127, so it costs 2 + 1 + 2 = 5 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.aggregator)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bot)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.connected)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.event)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.event_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.event_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.extra)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.extractor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.flag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.from_location)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.from_tabcount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.host)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.lang)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.location)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.ac_on)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.request_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.screen)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.searchengine)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.server_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.server_deploy_datetime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.server_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.server_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.si)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.to_location)
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.to_tabcount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.tour)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.tracking_environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.tracking_gitref)
        size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.tracking_sample_percentile)
        size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.tracking_sample_percentage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.ut)
        size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.vpn)
        return size
      }

      // Writes each non-null field as a key, a length and the UTF-8 bytes, in ascending tag order,
      // and skips null fields. The tag numbers here must match those in encodedSize and decode, or
      // the declared size and the real output will disagree, or the reader will put values in the
      // wrong fields.
      override fun encode(writer: ProtoWriter, value: AvastBrowserMobileGeneral) {
        // encodeWithTag writes nothing for a null value, so absent fields take no space on the
        // wire.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.aggregator)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bot)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.connected)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.event)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.event_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.event_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.extra)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extractor)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.flag)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.from_location)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.from_tabcount)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.host)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.location)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.ac_on)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.request_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.screen)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.searchengine)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.server_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.server_deploy_datetime)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.server_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.server_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.si)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.to_location)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.to_tabcount)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.tour)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.tracking_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.tracking_gitref)
        ProtoAdapter.STRING.encodeWithTag(writer, 34, value.tracking_sample_percentile)
        ProtoAdapter.STRING.encodeWithTag(writer, 35, value.tracking_sample_percentage)
        ProtoAdapter.STRING.encodeWithTag(writer, 36, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.ut)
        ProtoAdapter.STRING.encodeWithTag(writer, 38, value.vpn)
        // The unknown bytes always go last, after the known tags. A decoded message whose unknown
        // tags sat between known ones is therefore written back in a different order, but with the
        // same content.
        writer.writeBytes(value.unknownFields)
      }

      // Reads the bytes into locals and builds the message once at the end, so no half-filled
      // instance is ever visible. A field whose tag is missing from the input stays null. If a tag
      // appears more than once, each later value overwrites the earlier one, so the last one wins.
      // An empty input gives a message with every field null and no unknown bytes.
      override fun decode(reader: ProtoReader): AvastBrowserMobileGeneral {
        // These locals match the constructor parameters one for one. Each starts null, so "absent"
        // needs no separate flag.
        var aggregator: String? = null
        var bot: String? = null
        var brand: String? = null
        var connected: String? = null
        var country_code: String? = null
        var error: String? = null
        var event: String? = null
        var event_name: String? = null
        var event_uuid: String? = null
        var extra: String? = null
        var extractor: String? = null
        var flag: String? = null
        var from_location: String? = null
        var from_tabcount: String? = null
        var host: String? = null
        var lang: String? = null
        var location: String? = null
        var mode: String? = null
        var ac_on: String? = null
        var request_uuid: String? = null
        var screen: String? = null
        var searchengine: String? = null
        var server_date: String? = null
        var server_deploy_datetime: String? = null
        var server_timestamp: String? = null
        var server_uuid: String? = null
        var si: String? = null
        var state: String? = null
        var to_location: String? = null
        var to_tabcount: String? = null
        var tour: String? = null
        var tracking_environment: String? = null
        var tracking_gitref: String? = null
        var tracking_sample_percentile: String? = null
        var tracking_sample_percentage: String? = null
        var user_id: String? = null
        var ut: String? = null
        var vpn: String? = null
        // forEachTag reads each field header, runs the block with its tag, and returns the unknown
        // bytes it gathered once the message ends. Each branch must consume exactly one field's
        // value, so the reader stays in step with the next tag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each known tag reads one length-delimited UTF-8 string into its local. A value that
            // is not a valid string makes the read fail instead of producing a partial message.
            1 -> aggregator = ProtoAdapter.STRING.decode(reader)
            2 -> bot = ProtoAdapter.STRING.decode(reader)
            3 -> brand = ProtoAdapter.STRING.decode(reader)
            4 -> connected = ProtoAdapter.STRING.decode(reader)
            5 -> country_code = ProtoAdapter.STRING.decode(reader)
            6 -> error = ProtoAdapter.STRING.decode(reader)
            7 -> event = ProtoAdapter.STRING.decode(reader)
            8 -> event_name = ProtoAdapter.STRING.decode(reader)
            9 -> event_uuid = ProtoAdapter.STRING.decode(reader)
            10 -> extra = ProtoAdapter.STRING.decode(reader)
            11 -> extractor = ProtoAdapter.STRING.decode(reader)
            12 -> flag = ProtoAdapter.STRING.decode(reader)
            13 -> from_location = ProtoAdapter.STRING.decode(reader)
            14 -> from_tabcount = ProtoAdapter.STRING.decode(reader)
            15 -> host = ProtoAdapter.STRING.decode(reader)
            16 -> lang = ProtoAdapter.STRING.decode(reader)
            17 -> location = ProtoAdapter.STRING.decode(reader)
            18 -> mode = ProtoAdapter.STRING.decode(reader)
            19 -> ac_on = ProtoAdapter.STRING.decode(reader)
            20 -> request_uuid = ProtoAdapter.STRING.decode(reader)
            21 -> screen = ProtoAdapter.STRING.decode(reader)
            22 -> searchengine = ProtoAdapter.STRING.decode(reader)
            23 -> server_date = ProtoAdapter.STRING.decode(reader)
            24 -> server_deploy_datetime = ProtoAdapter.STRING.decode(reader)
            25 -> server_timestamp = ProtoAdapter.STRING.decode(reader)
            26 -> server_uuid = ProtoAdapter.STRING.decode(reader)
            27 -> si = ProtoAdapter.STRING.decode(reader)
            28 -> state = ProtoAdapter.STRING.decode(reader)
            29 -> to_location = ProtoAdapter.STRING.decode(reader)
            30 -> to_tabcount = ProtoAdapter.STRING.decode(reader)
            31 -> tour = ProtoAdapter.STRING.decode(reader)
            32 -> tracking_environment = ProtoAdapter.STRING.decode(reader)
            33 -> tracking_gitref = ProtoAdapter.STRING.decode(reader)
            34 -> tracking_sample_percentile = ProtoAdapter.STRING.decode(reader)
            35 -> tracking_sample_percentage = ProtoAdapter.STRING.decode(reader)
            36 -> user_id = ProtoAdapter.STRING.decode(reader)
            37 -> ut = ProtoAdapter.STRING.decode(reader)
            38 -> vpn = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor is called with named arguments, so changing the order of the parameters
        // cannot misplace values here, unlike in copy and Builder.build.
        return AvastBrowserMobileGeneral(
          aggregator = aggregator,
          bot = bot,
          brand = brand,
          connected = connected,
          country_code = country_code,
          error = error,
          event = event,
          event_name = event_name,
          event_uuid = event_uuid,
          extra = extra,
          extractor = extractor,
          flag = flag,
          from_location = from_location,
          from_tabcount = from_tabcount,
          host = host,
          lang = lang,
          location = location,
          mode = mode,
          ac_on = ac_on,
          request_uuid = request_uuid,
          screen = screen,
          searchengine = searchengine,
          server_date = server_date,
          server_deploy_datetime = server_deploy_datetime,
          server_timestamp = server_timestamp,
          server_uuid = server_uuid,
          si = si,
          state = state,
          to_location = to_location,
          to_tabcount = to_tabcount,
          tour = tour,
          tracking_environment = tracking_environment,
          tracking_gitref = tracking_gitref,
          tracking_sample_percentile = tracking_sample_percentile,
          tracking_sample_percentage = tracking_sample_percentage,
          user_id = user_id,
          ut = ut,
          vpn = vpn,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field and empties unknownFields, since no field here is marked as
      // redacted. The result equals the input exactly when the input had no unknown bytes.
      override fun redact(value: AvastBrowserMobileGeneral): AvastBrowserMobileGeneral = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the Java serialization version id for this class; changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private const val serialVersionUID: Long = 0L
  }
}
