/*
 * Holds one record of 34 optional text fields as an immutable proto2 protobuf message, together
 * with a mutable Builder and a ProtoAdapter that converts it to and from wire bytes. Instances
 * come from the constructor, from Builder.build, from copy, or from ADAPTER.decode. newBuilder and
 * copy carry every field and the unknown-field bytes across, so data under tags this class does
 * not know survives a decode, edit and re-encode round trip. The adapter's encodedSize and encode
 * walk the fields in the same tag order and skip nulls, while decode fills locals tag by tag and
 * calls the constructor once at the end. equals, hashCode and toString all treat a null field as
 * absent, and hashCode caches its result in the Message base.
 */
package com.avast.analytics.proto.blob.browser_replay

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
 * Every field is a nullable String that defaults to null, meaning the field is not present. The
 * WireField tag, not the property name, identifies the field in encoded bytes, so changing a tag
 * breaks the reading of data encoded earlier. The adapter string matches the ProtoAdapter.STRING
 * calls in ADAPTER below. unknownFields holds the raw bytes of any fields decoded under tags other
 * than 1 to 34. It is passed to the Message base together with ADAPTER.
 */
class PartnerYahooSearchClick(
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
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerYahooSearchClick, PartnerYahooSearchClick.Builder>(ADAPTER, unknownFields) {
    // Copies each field into a fresh Builder, so the caller can change some values and call build
    // without touching this instance. The addUnknownFields call at the end keeps the bytes from
    // unrecognised tags, and build later hands them back through buildUnknownFields. A field added
    // to the class must also be copied here, or it silently resets to null in every rebuilt
    // message.
    override fun newBuilder(): Builder {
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
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance in which each parameter defaults to the current value. For example,
    // copy(user_id = null) clears only that field and keeps the other 33 fields and the unknown
    // bytes. The arguments go to the constructor by position, so their order must match the
    // constructor's parameters exactly. Because all of them are String?, a swap would still
    // compile and would quietly store values under the wrong tags. redact below relies on this
    // method to drop only unknownFields.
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
        unknownFields: ByteString = this.unknownFields,
    ): PartnerYahooSearchClick = PartnerYahooSearchClick(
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
            unknownFields
        )

    // Two messages are equal only when the other object is of this same class and its
    // unknownFields and all 34 fields match. Strings compare by content, and two nulls compare
    // equal. The checks stop at the first difference.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PartnerYahooSearchClick) return false
        // Unknown bytes are compared as raw ByteString content. Two messages with identical known
        // fields are therefore unequal if one was decoded from input carrying extra tags and the
        // other was not.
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

    // Combines unknownFields and then every field, in declaration order, using the multiplier 37.
    // A null field contributes 0 through Kotlin's nullable hashCode. For example, a running value
    // of 2 followed by a field hashing to 5 becomes 2 * 37 + 5 = 79. Int overflow simply wraps.
    // Every field compared in equals must be folded in here too, so that equal messages always
    // hash alike.
    override fun hashCode(): Int {
        // super.hashCode is a cache kept by the Message base, and 0 means it has not been computed
        // yet, so normally the work happens only on the first call. If the combined hash itself
        // comes out as 0, the cache never fills and the hash is recomputed on every call, giving
        // the same value each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying before each addition makes position matter, so moving a value from one
            // field to another generally changes the hash even though the same strings are
            // present.
            result = result * 37 + bot.hashCode()
            result = result * 37 + browser_name.hashCode()
            result = result * 37 + browser_version.hashCode()
            result = result * 37 + campaign_id.hashCode()
            result = result * 37 + click_type.hashCode()
            result = result * 37 + client_timestamp.hashCode()
            result = result * 37 + client_timestamp_offset.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + event.hashCode()
            result = result * 37 + event_uuid.hashCode()
            result = result * 37 + extra.hashCode()
            result = result * 37 + flag.hashCode()
            result = result * 37 + initial_country_code.hashCode()
            result = result * 37 + install_date.hashCode()
            result = result * 37 + output.hashCode()
            result = result * 37 + request_uuid.hashCode()
            result = result * 37 + search_provider.hashCode()
            result = result * 37 + search_provider_code.hashCode()
            result = result * 37 + search_provider_form.hashCode()
            result = result * 37 + search_provider_market.hashCode()
            result = result * 37 + search_source.hashCode()
            result = result * 37 + server_date.hashCode()
            result = result * 37 + server_deploy_datetime.hashCode()
            result = result * 37 + server_timestamp.hashCode()
            result = result * 37 + tracking_burger_schema.hashCode()
            result = result * 37 + tracking_environment.hashCode()
            result = result * 37 + tracking_mode.hashCode()
            result = result * 37 + tracking_sample_percentile.hashCode()
            result = result * 37 + user_date.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + schema.hashCode()
            result = result * 37 + adblock_version.hashCode()
            result = result * 37 + antitrack_version.hashCode()
            result = result * 37 + tracking_sample_percentage.hashCode()
            // Caching is sound because every field and unknownFields is a val holding an immutable
            // value, so the stored hash cannot go stale.
            super.hashCode = result
        }
        return result
    }

    // Collects a name=value entry for each non-null field only, in tag order, and joins them into
    // one line. Unknown bytes never appear. For example, with only bot = "a" and event = "b" set,
    // the text is the class-name prefix, then bot=a, event=b, then a closing brace. With every
    // field null, only the prefix and the closing brace remain.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize from the Wire runtime escapes the value, so that commas or braces inside it are
        // not confused with the separators and braces added by joinToString below.
        if (bot != null) result += """bot=${sanitize(bot)}"""
        if (browser_name != null) result += """browser_name=${sanitize(browser_name)}"""
        if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
        if (campaign_id != null) result += """campaign_id=${sanitize(campaign_id)}"""
        if (click_type != null) result += """click_type=${sanitize(click_type)}"""
        if (client_timestamp != null) result +=
                """client_timestamp=${sanitize(client_timestamp)}"""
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
        // Long entries are split across two lines only for width. The condition still guards the
        // append on the following line.
        if (search_provider != null) result +=
                """search_provider=${sanitize(search_provider)}"""
        if (search_provider_code != null) result +=
                """search_provider_code=${sanitize(search_provider_code)}"""
        if (search_provider_form != null) result +=
                """search_provider_form=${sanitize(search_provider_form)}"""
        if (search_provider_market != null) result +=
                """search_provider_market=${sanitize(search_provider_market)}"""
        if (search_source != null) result += """search_source=${sanitize(search_source)}"""
        if (server_date != null) result += """server_date=${sanitize(server_date)}"""
        if (server_deploy_datetime != null) result +=
                """server_deploy_datetime=${sanitize(server_deploy_datetime)}"""
        if (server_timestamp != null) result +=
                """server_timestamp=${sanitize(server_timestamp)}"""
        if (tracking_burger_schema != null) result +=
                """tracking_burger_schema=${sanitize(tracking_burger_schema)}"""
        if (tracking_environment != null) result +=
                """tracking_environment=${sanitize(tracking_environment)}"""
        if (tracking_mode != null) result += """tracking_mode=${sanitize(tracking_mode)}"""
        if (tracking_sample_percentile != null) result +=
                """tracking_sample_percentile=${sanitize(tracking_sample_percentile)}"""
        if (user_date != null) result += """user_date=${sanitize(user_date)}"""
        if (user_id != null) result += """user_id=${sanitize(user_id)}"""
        if (schema != null) result += """schema=${sanitize(schema)}"""
        if (adblock_version != null) result +=
                """adblock_version=${sanitize(adblock_version)}"""
        if (antitrack_version != null) result +=
                """antitrack_version=${sanitize(antitrack_version)}"""
        if (tracking_sample_percentage != null) result +=
                """tracking_sample_percentage=${sanitize(tracking_sample_percentage)}"""
        // joinToString puts ", " between entries and always adds the prefix and the closing brace,
        // even when the list is empty.
        return result.joinToString(prefix = "PartnerYahooSearchClick{", separator = ", ", postfix = "}")
    }

    // Mutable staging area for a message. All vars start at null and are public JvmFields, so Java
    // callers can assign them directly. build turns the current values into an immutable instance.
    // The Strings it holds are immutable, so changing a var after build does not alter a message
    // already built, and it does not alter the message this Builder came from.
    class Builder :
            Message.Builder<PartnerYahooSearchClick, Builder>() {
        /**
         * Each var mirrors the constructor parameter with the same name. A var left null produces
         * a field that is omitted when the built message is encoded.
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

        /**
         * A new field needs a var here, and must also be added to newBuilder, build, copy, equals,
         * hashCode, toString and the adapter's three methods, always under the same tag.
         */
        @JvmField
        var tracking_sample_percentage: String? = null

        /**
         * Passes the vars by position in constructor order, so a new field must be inserted at its
         * matching position. buildUnknownFields supplies any bytes gathered through
         * addUnknownFields, or empty bytes if none were added. Nothing is validated, because every
         * field is optional.
         */
        override fun build(): PartnerYahooSearchClick =
                PartnerYahooSearchClick(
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

    companion object {
        /**
         * Pins the Java serialization version identifier of this class at 0.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * A single shared codec for this type. The constructor hands it to Message, and callers
         * decode with ADAPTER.decode. LENGTH_DELIMITED is the framing used when this message is
         * nested inside another one. The type URL names the message when it is packed into
         * google.protobuf.Any. PROTO_2 matches the nullable, presence-based fields above.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PartnerYahooSearchClick> = object :
            ProtoAdapter<PartnerYahooSearchClick>(
                FieldEncoding.LENGTH_DELIMITED,
                PartnerYahooSearchClick::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.browser_replay.PartnerYahooSearchClick",
                Syntax.PROTO_2,
                null) {
            // Returns the exact number of bytes that encode will write: the raw unknown bytes,
            // plus a tag key, a varint length and the UTF-8 bytes for each non-null field. For
            // example, a 5-character ASCII value under tag 1 costs 1 key byte, 1 length byte and 5
            // data bytes, 7 in all. Tags 1 to 15 fit in a one-byte key, while tags 16 to 34 need
            // two bytes because (16 << 3) | 2 = 130 exceeds 127.
            override fun encodedSize(value: PartnerYahooSearchClick): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag counts 0 for a null value, which is how absent optional
                // fields cost nothing. Any change to this list must be mirrored in encode, or the
                // length prefixes written before nested messages will not match the bytes that
                // follow.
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

            // Writes the fields in ascending tag order and skips the null ones, then appends the
            // preserved unknown bytes unchanged. A message decoded with tags this class does not
            // know therefore re-encodes with those bytes intact, placed after all of the known
            // fields.
            override fun encode(writer: ProtoWriter, value: PartnerYahooSearchClick) {
                // encodeWithTag writes nothing for a null value, which matches the 0 counted for
                // it in encodedSize.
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
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at null and lets forEachTag walk the encoded fields one tag at a
            // time. Each known tag stores its decoded text in the matching local, and the message
            // is constructed once at the end. A field missing from the input stays null. A tag
            // that appears twice keeps its last value, because each occurrence overwrites the
            // local.
            override fun decode(reader: ProtoReader): PartnerYahooSearchClick {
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
                // forEachTag returns, as a ByteString, whatever readUnknownField consumed in the
                // else branch, and that becomes unknownFields. Tags outside 1 to 34 are therefore
                // kept rather than rejected, so input carrying additional fields still decodes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // STRING.decode reads a length-prefixed run of bytes and turns it into a
                        // String as UTF-8.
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
                        34 -> tracking_sample_percentage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This call uses named arguments, unlike the positional lists in copy and build.
                // Each local is therefore tied to its parameter by name, and reordering the
                // constructor parameters would not misplace values here.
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

            // Returns a copy with unknownFields emptied, while all 34 text fields are kept exactly
            // as they are. None of them is marked as redacted in its WireField annotation, so the
            // visible content of the message is unchanged.
            override fun redact(value: PartnerYahooSearchClick): PartnerYahooSearchClick =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
        }
    }
}
