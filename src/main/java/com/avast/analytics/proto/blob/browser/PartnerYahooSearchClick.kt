/*
 * Holds one search-click analytics event as an immutable proto2 message with 34 optional string
 * fields, and moves it to and from the protobuf wire format through the companion ADAPTER. A
 * decoded or constructed instance can be turned into a mutable Builder with newBuilder, changed,
 * and rebuilt with build, or changed in one call with copy. All three paths carry unknownFields,
 * so tags this class does not know survive a decode, edit and encode round trip. equals, hashCode
 * and toString cover every field, and the hash is computed once and cached in the Message base
 * class. Null means "absent" everywhere: absent fields are skipped on encode, stay null on decode,
 * and are left out of toString.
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

/**
 * Immutable event message whose 34 string properties map one-to-one onto proto tags 1 through 34,
 * each read through the library's STRING adapter. Every property defaults to null, so a message
 * built with no arguments encodes to nothing but its unknownFields. The tag numbers in the
 * annotations must stay in step with the numbers used in encodedSize, encode and decode below, or
 * the reflective and hand-written paths disagree. unknownFields keeps the raw bytes of
 * unrecognised tags and is passed up to Message together with ADAPTER, which the base class uses
 * for its own encode calls.
 */
public class PartnerYahooSearchClick(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val bot: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val browser_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val browser_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val campaign_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val click_type: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val client_timestamp: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val client_timestamp_offset: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val country_code: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val event: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val event_uuid: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val extra: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val flag: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val initial_country_code: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val install_date: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val output: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val request_uuid: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val search_provider: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val search_provider_code: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val search_provider_form: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val search_provider_market: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val search_source: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val server_date: String? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val server_deploy_datetime: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val server_timestamp: String? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tracking_burger_schema: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tracking_environment: String? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tracking_mode: String? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tracking_sample_percentile: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val user_date: String? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val user_id: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val schema: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val adblock_version: String? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val antitrack_version: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tracking_sample_percentage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerYahooSearchClick, PartnerYahooSearchClick.Builder>(ADAPTER, unknownFields) {
  // Produces a Builder holding the same values, so a caller can change a few fields and call build
  // without touching this instance. Every property must be listed here; a new field left out of
  // this list would quietly become null after newBuilder().build().
  public override fun newBuilder(): Builder {
    val builder = Builder()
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
    // Copies the preserved unknown tag bytes into the builder, so build writes them back through
    // buildUnknownFields and they are not lost when a message is edited.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when all 34 fields match under String equality, with null equal
  // only to null, and their unknown field bytes are identical. Field order in the original bytes
  // does not matter, because decoding has already placed each value in its property.
  public override fun equals(other: Any?): Boolean {
    // Reference check first, so comparing an instance with itself skips the 35 comparisons below.
    if (other === this) return true
    // Rejects null and every other type, so equals never reaches the field checks with an object
    // of the wrong class.
    if (other !is PartnerYahooSearchClick) return false
    // Unknown fields take part in equality: two events with the same known values but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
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

  // Combines the unknown field hash and all 34 field hashes with the 37-multiplier scheme, using 0
  // for a null field, and caches the result in the base class. This agrees with equals, since both
  // read the same fields and unknownFields. Worked example: starting from an unknownFields hash of
  // 1 with only bot set to a string whose hash is 5, the first step gives 1*37+5 = 42, and each
  // later null field multiplies by 37 and adds 0, with Int overflow wrapping around.
  public override fun hashCode(): Int {
    // Reads the value cached by an earlier call; 0 stands for "not computed yet".
    var result = super.hashCode
    // Only the first call does the work. A message whose true hash happens to be 0 cannot be told
    // apart from an uncached one, so it is recomputed on every call with the same answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field's hash goes in at a fixed position, so swapping the values of two fields
      // usually changes the result even when the same strings appear.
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
      // The write into the base class is a plain field store; the message is immutable, so two
      // threads racing here compute and store the same number.
      super.hashCode = result
    }
    // Returns the local value, which is correct both right after computing it and when it came
    // from the cache.
    return result
  }

  // Builds a readable form that lists only the non-null fields, in tag order, as name=value pairs.
  // For example, a message with just bot and flag set prints as PartnerYahooSearchClick{bot=...,
  // flag=...}, and a message with no fields set prints as PartnerYahooSearchClick{}. unknownFields
  // is never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through Wire's sanitize before it is joined, so characters such as commas
    // or braces inside a value do not read as separators in the output.
    if (bot != null) result += """bot=${sanitize(bot)}"""
    if (browser_name != null) result += """browser_name=${sanitize(browser_name)}"""
    if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
    if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
    if (click_type != null) result += """click_type=${sanitize(click_type)}"""
    if (client_timestamp != null) result += """client_timestamp=${sanitize(client_timestamp)}"""
    if (client_timestamp_offset != null) result +=
        """client_timestamp_offset=${sanitize(client_timestamp_offset)}"""
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (event != null) result += """event=${sanitize(event)}"""
    if (event_uuid != null) result += """event_uuid=${sanitize(event_uuid)}"""
    if (extra != null) result += """extra=${sanitize(extra)}"""
    if (flag != null) result += """flag=${sanitize(flag)}"""
    if (initial_country_code != null) result +=
        """initial_country_code=${sanitize(initial_country_code)}"""
    if (install_date != null) result += """install_date=${sanitize(install_date)}"""
    if (output != null) result += """output=${sanitize(output)}"""
    if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
    if (search_provider != null) result += """search_provider=${sanitize(search_provider)}"""
    if (search_provider_code != null) result += """search_provider_code=${sanitize(search_provider_code)}"""
    if (search_provider_form != null) result += """search_provider_form=${sanitize(search_provider_form)}"""
    if (search_provider_market != null) result +=
        """search_provider_market=${sanitize(search_provider_market)}"""
    if (search_source != null) result += """search_source=${sanitize(search_source)}"""
    if (server_date != null) result += """server_date=${sanitize(server_date)}"""
    if (server_deploy_datetime != null) result +=
        """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
    if (server_timestamp != null) result += """server_timestamp=${sanitize(server_timestamp)}"""
    if (tracking_burger_schema != null) result +=
        """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
    if (tracking_environment != null) result += """tracking_environment=${sanitize(tracking_environment)}"""
    if (tracking_mode != null) result += """tracking_mode=${sanitize(tracking_mode)}"""
    if (tracking_sample_percentile != null) result +=
        """tracking_sample_percentile=${sanitize(tracking_sample_percentile)}"""
    if (user_date != null) result += """user_date=${sanitize(user_date)}"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (schema != null) result += """schema=${sanitize(schema)}"""
    if (adblock_version != null) result += """adblock_version=${sanitize(adblock_version)}"""
    if (antitrack_version != null) result += """antitrack_version=${sanitize(antitrack_version)}"""
    if (tracking_sample_percentage != null) result +=
        """tracking_sample_percentage=${sanitize(tracking_sample_percentage)}"""
    // An empty list still yields the prefix and postfix, so the output is never an empty string.
    return result.joinToString(prefix = "PartnerYahooSearchClick{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with any named arguments replaced; each parameter defaults to this
  // instance's current value, so copy() with no arguments gives an equal message. Passing null for
  // a field removes it from the encoded form. unknownFields is carried over too unless overridden,
  // which is how redact drops them. Arguments are passed positionally to the constructor, so their
  // order must match the constructor's parameter order exactly.
  public fun copy(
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
  ): PartnerYahooSearchClick = PartnerYahooSearchClick(bot, browser_name, browser_version, campaign_id,
      click_type, client_timestamp, client_timestamp_offset, country_code, event, event_uuid, extra, flag,
      initial_country_code, install_date, output, request_uuid, search_provider, search_provider_code,
      search_provider_form, search_provider_market, search_source, server_date, server_deploy_datetime,
      server_timestamp, tracking_burger_schema, tracking_environment, tracking_mode,
      tracking_sample_percentile, user_date, user_id, schema, adblock_version, antitrack_version,
      tracking_sample_percentage, unknownFields)

  // Mutable companion of the message, used through newBuilder or directly, for Java callers who
  // set public fields and then call build. A builder can be built more than once; each build makes
  // a new immutable message from the builder's current values.
  public class Builder : Message.Builder<PartnerYahooSearchClick, Builder>() {
    // Builder fields start as null, meaning absent, and any field still null at build time is left
    // out of the encoded message.
    @JvmField
    public var bot: String? = null

    @JvmField
    public var browser_name: String? = null

    @JvmField
    public var browser_version: String? = null

    @JvmField
    public var campaign_id: String? = null

    @JvmField
    public var click_type: String? = null

    @JvmField
    public var client_timestamp: String? = null

    @JvmField
    public var client_timestamp_offset: String? = null

    @JvmField
    public var country_code: String? = null

    @JvmField
    public var event: String? = null

    @JvmField
    public var event_uuid: String? = null

    @JvmField
    public var extra: String? = null

    @JvmField
    public var flag: String? = null

    @JvmField
    public var initial_country_code: String? = null

    @JvmField
    public var install_date: String? = null

    @JvmField
    public var output: String? = null

    @JvmField
    public var request_uuid: String? = null

    @JvmField
    public var search_provider: String? = null

    @JvmField
    public var search_provider_code: String? = null

    @JvmField
    public var search_provider_form: String? = null

    @JvmField
    public var search_provider_market: String? = null

    @JvmField
    public var search_source: String? = null

    @JvmField
    public var server_date: String? = null

    @JvmField
    public var server_deploy_datetime: String? = null

    @JvmField
    public var server_timestamp: String? = null

    @JvmField
    public var tracking_burger_schema: String? = null

    @JvmField
    public var tracking_environment: String? = null

    @JvmField
    public var tracking_mode: String? = null

    @JvmField
    public var tracking_sample_percentile: String? = null

    @JvmField
    public var user_date: String? = null

    @JvmField
    public var user_id: String? = null

    @JvmField
    public var schema: String? = null

    @JvmField
    public var adblock_version: String? = null

    @JvmField
    public var antitrack_version: String? = null

    @JvmField
    public var tracking_sample_percentage: String? = null

    // Creates the immutable message from the builder's current values, passing them by name so
    // this list stays correct even if the constructor's parameter order changes.
    // buildUnknownFields collects whatever the builder received through addUnknownFields, which is
    // empty for a fresh Builder.
    public override fun build(): PartnerYahooSearchClick = PartnerYahooSearchClick(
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
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the shared serialization adapter and the serialization version id. Both are static, and
  // the adapter holds no per-message state, so one instance serves every message.
  public companion object {
    /**
     * Single adapter for this type, passed to the Message base class and used for all encoding and
     * decoding. LENGTH_DELIMITED means that when this message is nested inside another message it
     * is written as a length prefix followed by its bytes. The string argument is the type URL
     * used when the message is packed into a google.protobuf.Any, and PROTO_2 marks the schema
     * syntax.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerYahooSearchClick> = object :
        ProtoAdapter<PartnerYahooSearchClick>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerYahooSearchClick::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.browser.PartnerYahooSearchClick", 
      Syntax.PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes encode will write, which the writer relies on for length
      // prefixes. It must count the same tags and the same unknown bytes as encode. Each present
      // string costs a tag key, a varint length and its UTF-8 bytes, and a null costs nothing.
      // Example: bot = "abc" at tag 1 costs 1 + 1 + 3 = 5 bytes. The same value in
      // tracking_sample_percentage at tag 34 costs 6 bytes, because its key (34 << 3 | 2 = 274)
      // needs two varint bytes, as do all tags from 16 up.
      public override fun encodedSize(value: PartnerYahooSearchClick): Int {
        // Starts from the raw unknown field bytes, because encode appends them unchanged after the
        // known fields.
        var size = value.unknownFields.size
        // The length counts UTF-8 bytes, not characters, so a value such as "é" adds two bytes of
        // payload, not one.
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
        // The sum is an Int, so it bounds the size a single message can report.
        return size
      }

      // Writes each non-null field as a tag key, length and UTF-8 bytes in ascending tag order,
      // skipping nulls, then appends the unknown fields as they were read. The layout must stay
      // consistent with encodedSize, since callers size buffers and length prefixes from that
      // result.
      public override fun encode(writer: ProtoWriter, value: PartnerYahooSearchClick): Unit {
        // The STRING adapter's encodeWithTag writes nothing for a null value, which is what keeps
        // absent fields off the wire.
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
        // Unknown fields go last and are written verbatim, so a message decoded from a newer
        // schema re-encodes with its extra tags intact, though they may now follow the known
        // fields in a different order.
        writer.writeBytes(value.unknownFields)
      }

      // Reads one message from the reader, accepting known tags in any order. Fields missing from
      // the input stay null, and empty input yields a message with every field null and no unknown
      // fields. When a tag appears more than once, the later value overwrites the earlier one, so
      // the last occurrence wins.
      public override fun decode(reader: ProtoReader): PartnerYahooSearchClick {
        // Locals collect the decoded values because the message is immutable and can only be built
        // once, after the whole input has been read.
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
        // forEachTag walks the tags up to the end of the current message and returns the bytes of
        // every tag handed to readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each known tag reads one length-delimited UTF-8 string into its local; the tag
            // numbers here must match encode and the constructor annotations.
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
            // Any tag outside 1 to 34 falls to the else branch and is kept as raw bytes rather
            // than dropped, so forward-compatible data survives a round trip.
            34 -> tracking_sample_percentage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result once, after all input is consumed, by passing the collected locals by
        // name together with the captured unknown bytes.
        return PartnerYahooSearchClick(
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

      // Returns a copy with unknownFields cleared. No field here is marked as redacted, so all 34
      // string values are kept unchanged.
      public override fun redact(value: PartnerYahooSearchClick): PartnerYahooSearchClick =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixes the Java serialization version id at 0 for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
