/*
 * Defines an immutable protocol-buffer message with thirty-four optional string fields, using tags
 * 1 through 34, along with its mutable Builder and the ProtoAdapter that reads and writes it. Data
 * comes in three ways: through the constructor, through Builder.build, or through ADAPTER.decode,
 * which collects tags into locals and then calls the constructor. Data goes out through
 * ADAPTER.encode, which writes each non-null field in tag order and then the preserved unknown
 * bytes. newBuilder and copy both start from an existing message and produce a new one, so an
 * instance never changes after it is built. equals, hashCode, toString, the builder and the
 * adapter each walk the same field list, so any field change must be carried through all of them
 * in the same tag order.
 */
package com.avast.analytics.proto.blob.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, which means the field is absent on the wire rather
 * than empty. The adapter skips null fields when it sizes and writes the message. unknownFields
 * holds the bytes of any tag this type does not recognise, and it goes to the Message base class
 * together with ADAPTER, which the base uses for serialization. Some names suggest timestamps,
 * dates, versions or percentages, but every value is plain text and nothing here checks its
 * format.
 */
class PartnerYahooSearchQuery(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val bot: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val browser_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val browser_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val click_type: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_timestamp: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_timestamp_offset: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_uuid: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val extra: String? = null,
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
  val initial_country_code: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val install_date: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val output: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_uuid: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_provider: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_provider_code: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_provider_form: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_provider_market: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_source: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_date: String? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_deploy_datetime: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_timestamp: String? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_burger_schema: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_environment: String? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_mode: String? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_sample_percentile: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_date: String? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_id: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val schema: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val adblock_version: String? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val antitrack_version: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val tracking_sample_percentage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerYahooSearchQuery, PartnerYahooSearchQuery.Builder>(ADAPTER, unknownFields) {
  // Builds a fresh Builder holding the current value of every field plus the unknown bytes, so
  // calling build on it unchanged yields a message equal to this one. The builder shares the
  // String references, which cannot cause trouble because strings are immutable, and editing the
  // builder never affects this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Each builder field is assigned by name, so the order of these assignments does not matter. A
    // field left out here would silently come back as null after a newBuilder-build round trip.
    builder.bot = bot
    builder.browser_name = browser_name
    builder.browser_version = browser_version
    builder.campaign_id = campaign_id
    builder.click_type = click_type
    builder.client_timestamp = client_timestamp
    builder.client_timestamp_offset = client_timestamp_offset
    builder.country_code = country_code
    builder.event = event
    builder.event_uuid = event_uuid
    builder.extra = extra
    builder.flag = flag
    builder.initial_country_code = initial_country_code
    builder.install_date = install_date
    builder.output = output
    builder.request_uuid = request_uuid
    builder.search_provider = search_provider
    builder.search_provider_code = search_provider_code
    builder.search_provider_form = search_provider_form
    builder.search_provider_market = search_provider_market
    builder.search_source = search_source
    builder.server_date = server_date
    builder.server_deploy_datetime = server_deploy_datetime
    builder.server_timestamp = server_timestamp
    builder.tracking_burger_schema = tracking_burger_schema
    builder.tracking_environment = tracking_environment
    builder.tracking_mode = tracking_mode
    builder.tracking_sample_percentile = tracking_sample_percentile
    builder.user_date = user_date
    builder.user_id = user_id
    builder.schema = schema
    builder.adblock_version = adblock_version
    builder.antitrack_version = antitrack_version
    builder.tracking_sample_percentage = tracking_sample_percentage
    // Without this step, a decode, newBuilder, build round trip would drop tags this type does not
    // recognise. The rebuilt message would then no longer equal the original, because equals also
    // compares the unknown bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so callers name only the fields they want to
  // change. For example, copy(user_id = null) keeps every other field and the unknown bytes but
  // clears user_id, and that field is then left out of later encoding because the adapter writes
  // nothing for null. The constructor call passes its arguments by position, so their order must
  // match the constructor's parameter order exactly. Every parameter is a String?, so a swap would
  // still compile and would quietly exchange two values. The result is always a new instance, and
  // the receiver stays untouched.
  fun copy(
    bot: String? = this.bot, 
    browser_name: String? = this.browser_name, 
    browser_version: String? = this.browser_version, 
    campaign_id: String? = this.campaign_id, 
    click_type: String? = this.click_type, 
    client_timestamp: String? = this.client_timestamp, 
    client_timestamp_offset: String? = this.client_timestamp_offset, 
    country_code: String? = this.country_code, 
    event: String? = this.event, 
    event_uuid: String? = this.event_uuid, 
    extra: String? = this.extra, 
    flag: String? = this.flag, 
    initial_country_code: String? = this.initial_country_code, 
    install_date: String? = this.install_date, 
    output: String? = this.output, 
    request_uuid: String? = this.request_uuid, 
    search_provider: String? = this.search_provider, 
    search_provider_code: String? = this.search_provider_code, 
    search_provider_form: String? = this.search_provider_form, 
    search_provider_market: String? = this.search_provider_market, 
    search_source: String? = this.search_source, 
    server_date: String? = this.server_date, 
    server_deploy_datetime: String? = this.server_deploy_datetime, 
    server_timestamp: String? = this.server_timestamp, 
    tracking_burger_schema: String? = this.tracking_burger_schema, 
    tracking_environment: String? = this.tracking_environment, 
    tracking_mode: String? = this.tracking_mode, 
    tracking_sample_percentile: String? = this.tracking_sample_percentile, 
    user_date: String? = this.user_date, 
    user_id: String? = this.user_id, 
    schema: String? = this.schema, 
    adblock_version: String? = this.adblock_version, 
    antitrack_version: String? = this.antitrack_version, 
    tracking_sample_percentage: String? = this.tracking_sample_percentage, 
    unknownFields: ByteString = this.unknownFields
  ): PartnerYahooSearchQuery = PartnerYahooSearchQuery(bot, browser_name, browser_version, campaign_id, click_type, client_timestamp, client_timestamp_offset, country_code, event, event_uuid, extra, flag, initial_country_code, install_date, output, request_uuid, search_provider, search_provider_code, search_provider_form, search_provider_market, search_source, server_date, server_deploy_datetime, server_timestamp, tracking_burger_schema, tracking_environment, tracking_mode, tracking_sample_percentile, user_date, user_id, schema, adblock_version, antitrack_version, tracking_sample_percentage, unknownFields)

  // Two messages are equal only when their unknown bytes and all thirty-four fields match. The
  // type check means a Builder, or an instance of any other message class, is never equal to this
  // one. The unknown bytes are compared first, so messages that differ only in unrecognised tags
  // fail before any field is compared.
  override fun equals(other: Any?): Boolean {
    // An instance compared with itself returns at once, skipping the thirty-five comparisons
    // below.
    if (other === this) return true
    if (other !is PartnerYahooSearchQuery) return false
    // The unknown bytes are compared as raw bytes, so two messages carrying the same unrecognised
    // tags in a different order on the wire count as different.
    if (unknownFields != other.unknownFields) return false
    // Kotlin's != on String? calls equals, so values are compared by content and two nulls count
    // as equal.
    if (bot != other.bot) return false
    if (browser_name != other.browser_name) return false
    if (browser_version != other.browser_version) return false
    if (campaign_id != other.campaign_id) return false
    if (click_type != other.click_type) return false
    if (client_timestamp != other.client_timestamp) return false
    if (client_timestamp_offset != other.client_timestamp_offset) return false
    if (country_code != other.country_code) return false
    if (event != other.event) return false
    if (event_uuid != other.event_uuid) return false
    if (extra != other.extra) return false
    if (flag != other.flag) return false
    if (initial_country_code != other.initial_country_code) return false
    if (install_date != other.install_date) return false
    if (output != other.output) return false
    if (request_uuid != other.request_uuid) return false
    if (search_provider != other.search_provider) return false
    if (search_provider_code != other.search_provider_code) return false
    if (search_provider_form != other.search_provider_form) return false
    if (search_provider_market != other.search_provider_market) return false
    if (search_source != other.search_source) return false
    if (server_date != other.server_date) return false
    if (server_deploy_datetime != other.server_deploy_datetime) return false
    if (server_timestamp != other.server_timestamp) return false
    if (tracking_burger_schema != other.tracking_burger_schema) return false
    if (tracking_environment != other.tracking_environment) return false
    if (tracking_mode != other.tracking_mode) return false
    if (tracking_sample_percentile != other.tracking_sample_percentile) return false
    if (user_date != other.user_date) return false
    if (user_id != other.user_id) return false
    if (schema != other.schema) return false
    if (adblock_version != other.adblock_version) return false
    if (antitrack_version != other.antitrack_version) return false
    if (tracking_sample_percentage != other.tracking_sample_percentage) return false
    return true
  }

  // Folds the hash of the unknown bytes and then each field, in tag order, into an Int using the
  // multiplier 37, with a null field contributing 0. Because the order is fixed, swapping the
  // values of two fields normally changes the hash. For example, if the unknown bytes hash to u,
  // bot hashes to h and every other field is null, the result is (u*37 + h) multiplied by 37
  // thirty-three more times, wrapping silently on Int overflow.
  override fun hashCode(): Int {
    // hashCode here is the cache slot inherited from Message, where 0 means no hash has been
    // computed yet.
    var result = hashCode
    // If the true hash of a message happens to be 0, it is recomputed on every call; the answer is
    // the same, only slower.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Because of the ?: 0, a null field and a field whose own hash is 0 add the same amount, so
      // the hash cannot tell them apart, although equals still can.
      result = result * 37 + (bot?.hashCode() ?: 0)
      result = result * 37 + (browser_name?.hashCode() ?: 0)
      result = result * 37 + (browser_version?.hashCode() ?: 0)
      result = result * 37 + (campaign_id?.hashCode() ?: 0)
      result = result * 37 + (click_type?.hashCode() ?: 0)
      result = result * 37 + (client_timestamp?.hashCode() ?: 0)
      result = result * 37 + (client_timestamp_offset?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (event_uuid?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (flag?.hashCode() ?: 0)
      result = result * 37 + (initial_country_code?.hashCode() ?: 0)
      result = result * 37 + (install_date?.hashCode() ?: 0)
      result = result * 37 + (output?.hashCode() ?: 0)
      result = result * 37 + (request_uuid?.hashCode() ?: 0)
      result = result * 37 + (search_provider?.hashCode() ?: 0)
      result = result * 37 + (search_provider_code?.hashCode() ?: 0)
      result = result * 37 + (search_provider_form?.hashCode() ?: 0)
      result = result * 37 + (search_provider_market?.hashCode() ?: 0)
      result = result * 37 + (search_source?.hashCode() ?: 0)
      result = result * 37 + (server_date?.hashCode() ?: 0)
      result = result * 37 + (server_deploy_datetime?.hashCode() ?: 0)
      result = result * 37 + (server_timestamp?.hashCode() ?: 0)
      result = result * 37 + (tracking_burger_schema?.hashCode() ?: 0)
      result = result * 37 + (tracking_environment?.hashCode() ?: 0)
      result = result * 37 + (tracking_mode?.hashCode() ?: 0)
      result = result * 37 + (tracking_sample_percentile?.hashCode() ?: 0)
      result = result * 37 + (user_date?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (schema?.hashCode() ?: 0)
      result = result * 37 + (adblock_version?.hashCode() ?: 0)
      result = result * 37 + (antitrack_version?.hashCode() ?: 0)
      result = result * 37 + (tracking_sample_percentage?.hashCode() ?: 0)
      // Caching the hash is sound only because every field is a val and the message is never
      // mutated after construction.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields as name=value pairs in tag order, wrapped in the type name and
  // braces, and never prints the unknown bytes. A message with only bot set to x prints as the
  // type name followed by {bot=x}. A message with nothing set prints the type name followed by
  // empty braces.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value goes through Wire's sanitize helper, which escapes characters such as commas and
    // braces, so a value that contains them cannot be mistaken for extra pairs in the output.
    if (bot != null) result += """bot=${sanitize(bot)}"""
    if (browser_name != null) result += """browser_name=${sanitize(browser_name)}"""
    if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (click_type != null) result += """click_type=${sanitize(click_type)}"""
    if (client_timestamp != null) result += """client_timestamp=${sanitize(client_timestamp)}"""
    if (client_timestamp_offset != null) result += """client_timestamp_offset=${sanitize(client_timestamp_offset)}"""
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (event != null) result += """event=${sanitize(event)}"""
    if (event_uuid != null) result += """event_uuid=${sanitize(event_uuid)}"""
    if (extra != null) result += """extra=${sanitize(extra)}"""
    if (flag != null) result += """flag=${sanitize(flag)}"""
    if (initial_country_code != null) result += """initial_country_code=${sanitize(initial_country_code)}"""
    if (install_date != null) result += """install_date=${sanitize(install_date)}"""
    if (output != null) result += """output=${sanitize(output)}"""
    if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
    if (search_provider != null) result += """search_provider=${sanitize(search_provider)}"""
    if (search_provider_code != null) result += """search_provider_code=${sanitize(search_provider_code)}"""
    if (search_provider_form != null) result += """search_provider_form=${sanitize(search_provider_form)}"""
    if (search_provider_market != null) result += """search_provider_market=${sanitize(search_provider_market)}"""
    if (search_source != null) result += """search_source=${sanitize(search_source)}"""
    if (server_date != null) result += """server_date=${sanitize(server_date)}"""
    if (server_deploy_datetime != null) result += """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
    if (server_timestamp != null) result += """server_timestamp=${sanitize(server_timestamp)}"""
    if (tracking_burger_schema != null) result += """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
    if (tracking_environment != null) result += """tracking_environment=${sanitize(tracking_environment)}"""
    if (tracking_mode != null) result += """tracking_mode=${sanitize(tracking_mode)}"""
    if (tracking_sample_percentile != null) result += """tracking_sample_percentile=${sanitize(tracking_sample_percentile)}"""
    if (user_date != null) result += """user_date=${sanitize(user_date)}"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (schema != null) result += """schema=${sanitize(schema)}"""
    if (adblock_version != null) result += """adblock_version=${sanitize(adblock_version)}"""
    if (antitrack_version != null) result += """antitrack_version=${sanitize(antitrack_version)}"""
    if (tracking_sample_percentage != null) result += """tracking_sample_percentage=${sanitize(tracking_sample_percentage)}"""
    // joinToString adds the prefix and the closing brace even when the list is empty, so the
    // output is always well formed.
    return result.joinToString(prefix = "PartnerYahooSearchQuery{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a message one field at a time. Its fields are public JVM
  // fields with no setters and no validation. build takes a snapshot of their current values
  // together with any unknown bytes added through the base class. The same Builder can be built
  // more than once, and later edits do not affect messages already built.
  class Builder : Message.Builder<PartnerYahooSearchQuery, Builder>() {
    /**
     * Every builder field starts as null, so a fresh Builder builds a message with every tag
     * absent. The builder fields mirror the message fields name for name.
     */
    @JvmField
    var bot: String? = null

    @JvmField
    var browser_name: String? = null

    @JvmField
    var browser_version: String? = null

    @JvmField
    var campaign_id: String? = null

    @JvmField
    var click_type: String? = null

    @JvmField
    var client_timestamp: String? = null

    @JvmField
    var client_timestamp_offset: String? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var event: String? = null

    @JvmField
    var event_uuid: String? = null

    @JvmField
    var extra: String? = null

    @JvmField
    var flag: String? = null

    @JvmField
    var initial_country_code: String? = null

    @JvmField
    var install_date: String? = null

    @JvmField
    var output: String? = null

    @JvmField
    var request_uuid: String? = null

    @JvmField
    var search_provider: String? = null

    @JvmField
    var search_provider_code: String? = null

    @JvmField
    var search_provider_form: String? = null

    @JvmField
    var search_provider_market: String? = null

    @JvmField
    var search_source: String? = null

    @JvmField
    var server_date: String? = null

    @JvmField
    var server_deploy_datetime: String? = null

    @JvmField
    var server_timestamp: String? = null

    @JvmField
    var tracking_burger_schema: String? = null

    @JvmField
    var tracking_environment: String? = null

    @JvmField
    var tracking_mode: String? = null

    @JvmField
    var tracking_sample_percentile: String? = null

    @JvmField
    var user_date: String? = null

    @JvmField
    var user_id: String? = null

    @JvmField
    var schema: String? = null

    @JvmField
    var adblock_version: String? = null

    @JvmField
    var antitrack_version: String? = null

    @JvmField
    var tracking_sample_percentage: String? = null

    /**
     * The arguments are passed by position and must stay in constructor order. Since every field
     * is a String?, listing two of them in the wrong order would compile and silently swap their
     * values. buildUnknownFields comes last and hands over whatever newBuilder or other callers
     * added through addUnknownFields.
     */
    override fun build(): PartnerYahooSearchQuery = PartnerYahooSearchQuery(
          bot, 
          browser_name, 
          browser_version, 
          campaign_id, 
          click_type, 
          client_timestamp, 
          client_timestamp_offset, 
          country_code, 
          event, 
          event_uuid, 
          extra, 
          flag, 
          initial_country_code, 
          install_date, 
          output, 
          request_uuid, 
          search_provider, 
          search_provider_code, 
          search_provider_form, 
          search_provider_market, 
          search_source, 
          server_date, 
          server_deploy_datetime, 
          server_timestamp, 
          tracking_burger_schema, 
          tracking_environment, 
          tracking_mode, 
          tracking_sample_percentile, 
          user_date, 
          user_id, 
          schema, 
          adblock_version, 
          antitrack_version, 
          tracking_sample_percentage, 
          buildUnknownFields()
          )
  }

  // Holds the single shared adapter that every constructor call passes to Message. Because it
  // lives in the companion object, it is set up when the class loads, before any instance can
  // exist.
  companion object {
    /**
     * Declares the message as length-delimited, which is how it is framed when nested inside
     * another message. It also gives the type URL used when the message is packed into an Any, and
     * marks it as proto2, so an absent field simply stays null rather than taking a default value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PartnerYahooSearchQuery> = object : ProtoAdapter<PartnerYahooSearchQuery>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerYahooSearchQuery::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.browser.PartnerYahooSearchQuery", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the exact number of bytes that encode will write: the unknown bytes plus, for each
      // non-null field, its key, a length varint and the UTF-8 text. A null field adds 0. Keys for
      // tags 1 to 15 take one byte and keys for tags 16 to 34 take two. So bot = abc costs 1 + 1 +
      // 3 = 5 bytes, while a 36-character ASCII request_uuid costs 2 + 1 + 36 = 39. The total must
      // match encode byte for byte, because it becomes the length prefix when this message is
      // nested.
      override fun encodedSize(value: PartnerYahooSearchQuery): Int {
        // Starting from the unknown byte count mirrors encode, which writes those bytes after the
        // known fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bot)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.browser_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.browser_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.campaign_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.click_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.client_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_timestamp_offset)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.event)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.event_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.extra)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.flag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.initial_country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.install_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.output)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.request_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.search_provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.search_provider_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.search_provider_form)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.search_provider_market)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.search_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.server_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.server_deploy_datetime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.server_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.tracking_burger_schema)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.tracking_environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.tracking_mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.tracking_sample_percentile)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.user_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.schema)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.adblock_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.antitrack_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.tracking_sample_percentage)
        return size
      }

      // Writes the fields in ascending tag order and then appends the unknown bytes unchanged, so
      // tags from a wider schema survive a decode, encode round trip. Keeping this call order
      // fixed ensures that equal messages encode to identical bytes, even though readers accept
      // fields in any order.
      override fun encode(writer: ProtoWriter, value: PartnerYahooSearchQuery) {
        // encodeWithTag writes nothing for a null value, so an unset field leaves no key on the
        // wire. A non-null value of length zero is still written as a key followed by a zero
        // length.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bot)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.browser_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.browser_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.campaign_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.click_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.client_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_timestamp_offset)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.event)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.event_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extra)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.flag)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.initial_country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.install_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.output)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.request_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.search_provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.search_provider_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.search_provider_form)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.search_provider_market)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.search_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.server_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.server_deploy_datetime)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.server_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.tracking_burger_schema)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.tracking_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.tracking_mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.tracking_sample_percentile)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.user_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.schema)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.adblock_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.antitrack_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 34, value.tracking_sample_percentage)
        // The unknown bytes always go last. After a decode, encode round trip, unrecognised tags
        // therefore move behind the known ones, even if they came first in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the current message ends, assigning each known tag to its local and
      // passing any other tag to readUnknownField, which keeps it for the unknown bytes. A tag
      // that never appears leaves its field null. A tag that appears twice keeps its last value,
      // because each assignment overwrites the one before.
      override fun decode(reader: ProtoReader): PartnerYahooSearchQuery {
        // The locals start as null, so an absent tag decodes to null, just like the constructor
        // default.
        var bot: String? = null
        var browser_name: String? = null
        var browser_version: String? = null
        var campaign_id: String? = null
        var click_type: String? = null
        var client_timestamp: String? = null
        var client_timestamp_offset: String? = null
        var country_code: String? = null
        var event: String? = null
        var event_uuid: String? = null
        var extra: String? = null
        var flag: String? = null
        var initial_country_code: String? = null
        var install_date: String? = null
        var output: String? = null
        var request_uuid: String? = null
        var search_provider: String? = null
        var search_provider_code: String? = null
        var search_provider_form: String? = null
        var search_provider_market: String? = null
        var search_source: String? = null
        var server_date: String? = null
        var server_deploy_datetime: String? = null
        var server_timestamp: String? = null
        var tracking_burger_schema: String? = null
        var tracking_environment: String? = null
        var tracking_mode: String? = null
        var tracking_sample_percentile: String? = null
        var user_date: String? = null
        var user_id: String? = null
        var schema: String? = null
        var adblock_version: String? = null
        var antitrack_version: String? = null
        var tracking_sample_percentage: String? = null
        // forEachTag drives the loop and returns the collected unknown bytes only after the whole
        // message has been consumed.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a key byte 0A followed by a length byte 03 and three text bytes decodes
            // as tag 1, wire type length-delimited, so bot receives that three-character string.
            1 -> bot = ProtoAdapter.STRING.decode(reader)
            2 -> browser_name = ProtoAdapter.STRING.decode(reader)
            3 -> browser_version = ProtoAdapter.STRING.decode(reader)
            4 -> campaign_id = ProtoAdapter.STRING.decode(reader)
            5 -> click_type = ProtoAdapter.STRING.decode(reader)
            6 -> client_timestamp = ProtoAdapter.STRING.decode(reader)
            7 -> client_timestamp_offset = ProtoAdapter.STRING.decode(reader)
            8 -> country_code = ProtoAdapter.STRING.decode(reader)
            9 -> event = ProtoAdapter.STRING.decode(reader)
            10 -> event_uuid = ProtoAdapter.STRING.decode(reader)
            11 -> extra = ProtoAdapter.STRING.decode(reader)
            12 -> flag = ProtoAdapter.STRING.decode(reader)
            13 -> initial_country_code = ProtoAdapter.STRING.decode(reader)
            14 -> install_date = ProtoAdapter.STRING.decode(reader)
            15 -> output = ProtoAdapter.STRING.decode(reader)
            // From tag 16 upward the key takes two bytes on the wire, but forEachTag hands back
            // the plain field number, so these branches need no special handling.
            16 -> request_uuid = ProtoAdapter.STRING.decode(reader)
            17 -> search_provider = ProtoAdapter.STRING.decode(reader)
            18 -> search_provider_code = ProtoAdapter.STRING.decode(reader)
            19 -> search_provider_form = ProtoAdapter.STRING.decode(reader)
            20 -> search_provider_market = ProtoAdapter.STRING.decode(reader)
            21 -> search_source = ProtoAdapter.STRING.decode(reader)
            22 -> server_date = ProtoAdapter.STRING.decode(reader)
            23 -> server_deploy_datetime = ProtoAdapter.STRING.decode(reader)
            24 -> server_timestamp = ProtoAdapter.STRING.decode(reader)
            25 -> tracking_burger_schema = ProtoAdapter.STRING.decode(reader)
            26 -> tracking_environment = ProtoAdapter.STRING.decode(reader)
            27 -> tracking_mode = ProtoAdapter.STRING.decode(reader)
            28 -> tracking_sample_percentile = ProtoAdapter.STRING.decode(reader)
            29 -> user_date = ProtoAdapter.STRING.decode(reader)
            30 -> user_id = ProtoAdapter.STRING.decode(reader)
            31 -> schema = ProtoAdapter.STRING.decode(reader)
            32 -> adblock_version = ProtoAdapter.STRING.decode(reader)
            33 -> antitrack_version = ProtoAdapter.STRING.decode(reader)
            // Any tag outside 1 to 34 falls to the else branch and is kept as unknown bytes
            // instead of being discarded.
            34 -> tracking_sample_percentage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments here prevent the silent positional swaps that are possible elsewhere,
        // since every field shares the type String?.
        return PartnerYahooSearchQuery(
          bot = bot,
          browser_name = browser_name,
          browser_version = browser_version,
          campaign_id = campaign_id,
          click_type = click_type,
          client_timestamp = client_timestamp,
          client_timestamp_offset = client_timestamp_offset,
          country_code = country_code,
          event = event,
          event_uuid = event_uuid,
          extra = extra,
          flag = flag,
          initial_country_code = initial_country_code,
          install_date = install_date,
          output = output,
          request_uuid = request_uuid,
          search_provider = search_provider,
          search_provider_code = search_provider_code,
          search_provider_form = search_provider_form,
          search_provider_market = search_provider_market,
          search_source = search_source,
          server_date = server_date,
          server_deploy_datetime = server_deploy_datetime,
          server_timestamp = server_timestamp,
          tracking_burger_schema = tracking_burger_schema,
          tracking_environment = tracking_environment,
          tracking_mode = tracking_mode,
          tracking_sample_percentile = tracking_sample_percentile,
          user_date = user_date,
          user_id = user_id,
          schema = schema,
          adblock_version = adblock_version,
          antitrack_version = antitrack_version,
          tracking_sample_percentage = tracking_sample_percentage,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and every known field kept as it is, because
      // no field here is marked for redaction. The input message is not changed, and redacting a
      // second time gives the same result as redacting once.
      override fun redact(value: PartnerYahooSearchQuery): PartnerYahooSearchQuery = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
