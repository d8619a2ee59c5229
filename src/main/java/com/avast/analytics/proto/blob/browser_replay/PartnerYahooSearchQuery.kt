/*
 * Defines an immutable proto2 message of 34 optional string fields, with a Wire adapter that turns
 * it into protobuf bytes and back. Instances come from the constructor, from copy, or from the
 * mutable Builder; newBuilder seeds a Builder from an existing message and build turns it back
 * into one. The companion ADAPTER handles serialization: encodedSize predicts the byte count,
 * encode writes the set fields in tag order and then the preserved unknown bytes, and decode reads
 * tags in any order before calling the constructor. Unknown fields pass from decode through the
 * constructor, newBuilder, copy, equals and hashCode, and back out through encode, so bytes this
 * schema does not know survive a round trip. The field list is repeated in every member, so adding
 * or renaming a field means editing each of them with the same tag number.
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
 * Every field is a nullable String that defaults to null, and null means the field is absent on
 * the wire. An empty string is a present value, distinct from null in equals, hashCode, toString
 * and encoding. Tag numbers 1 to 34 in the WireField annotations must match the numbers used in
 * the adapter's encodedSize, encode and decode. unknownFields holds raw bytes for tags this class
 * does not declare and is passed up to the Message base class together with ADAPTER.
 */
class PartnerYahooSearchQuery(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    @JvmField
    val bot: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    @JvmField
    val browser_name: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    @JvmField
    val browser_version: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    @JvmField
    val campaign_id: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    @JvmField
    val click_type: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    @JvmField
    val client_timestamp: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    @JvmField
    val client_timestamp_offset: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    @JvmField
    val country_code: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    @JvmField
    val event: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    @JvmField
    val event_uuid: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    @JvmField
    val extra: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    @JvmField
    val flag: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    @JvmField
    val initial_country_code: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    @JvmField
    val install_date: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 15)
    @JvmField
    val output: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 16)
    @JvmField
    val request_uuid: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 17)
    @JvmField
    val search_provider: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 18)
    @JvmField
    val search_provider_code: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 19)
    @JvmField
    val search_provider_form: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 20)
    @JvmField
    val search_provider_market: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 21)
    @JvmField
    val search_source: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 22)
    @JvmField
    val server_date: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 23)
    @JvmField
    val server_deploy_datetime: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 24)
    @JvmField
    val server_timestamp: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 25)
    @JvmField
    val tracking_burger_schema: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 26)
    @JvmField
    val tracking_environment: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 27)
    @JvmField
    val tracking_mode: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 28)
    @JvmField
    val tracking_sample_percentile: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 29)
    @JvmField
    val user_date: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 30)
    @JvmField
    val user_id: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 31)
    @JvmField
    val schema: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 32)
    @JvmField
    val adblock_version: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 33)
    @JvmField
    val antitrack_version: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 34)
    @JvmField
    val tracking_sample_percentage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerYahooSearchQuery, PartnerYahooSearchQuery.Builder>(ADAPTER, unknownFields) {
    // Copies every declared field and the unknown bytes into a fresh Builder, so changes to the
    // Builder never touch this message. Its vals are read-only and Strings are immutable, so the
    // two share values without risk. Calling build on the result without changes yields a message
    // equal to this one, because unknownFields is carried over as well.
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
        // Without this step, a message rebuilt through the Builder would lose the unknown tags
        // read by decode. It would then compare unequal to the original and would write fewer
        // bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new message in which each argument defaults to this instance's current value, so
    // only the named arguments change. Passing null explicitly clears a field, and passing
    // ByteString.EMPTY for unknownFields drops the preserved unknown tags. redact relies on that
    // last case. The receiver is never modified.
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
    ) = PartnerYahooSearchQuery(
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
        unknownFields = unknownFields,
    )

    // Two messages are equal only if their unknown bytes and all 34 fields match, with null equal
    // only to null. Two instances with the same declared fields but different unknown tags are
    // therefore unequal. hashCode hashes the same set of values, which keeps it consistent with
    // this method.
    override fun equals(other: Any?): Boolean {
        // The identity check returns at once when a message is compared with itself, skipping all
        // 35 comparisons.
        if (other === this) return true
        if (other !is PartnerYahooSearchQuery) return false
        // unknownFields is checked first. A difference there fails fast before the string fields
        // are compared one by one.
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

    // Folds the unknown bytes and then each field, in declaration order, into a running value with
    // the multiplier 37; a null field adds 0. Worked example: if the unknown bytes hash to u and
    // only bot is set, to "a" (String hash 97), the value after bot is u*37+97. Each of the 33
    // later null fields then multiplies the total by 37. Int overflow wraps silently, which is
    // fine for a hash. Reordering these lines changes the result but still agrees with equals.
    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message. It starts at 0, and 0 is read
        // as "not computed yet".
        var result = hashCode
        // The hash is computed at most once per instance unless the result itself is 0. A zero
        // result cannot be told apart from the empty cache, so it is recomputed on every call; the
        // answer is the same each time because the fields never change.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying the previous total before adding each field's hash makes the result
            // depend on which field holds a value. Setting bot="x" therefore hashes differently
            // from setting browser_name="x".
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
            // Storing the result lets later calls, such as repeated lookups in a HashMap, return
            // straight from the cache. This is safe because every input to the hash is an
            // immutable val.
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, as name=value pairs, in declaration order. Each value goes
    // through Wire's sanitize helper before it is added. Unknown fields are never printed. A
    // message with every field null prints just the prefix followed by the closing brace.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The let block runs only when the field is non-null, so absent fields leave no entry.
        // Empty strings are still listed.
        bot?.let { result += """bot=${sanitize(it)}""" }
        browser_name?.let { result += """browser_name=${sanitize(it)}""" }
        browser_version?.let { result += """browser_version=${sanitize(it)}""" }
        campaign_id?.let { result += """campaign_id=${sanitize(it)}""" }
        click_type?.let { result += """click_type=${sanitize(it)}""" }
        client_timestamp?.let { result += """client_timestamp=${sanitize(it)}""" }
        client_timestamp_offset?.let { result += """client_timestamp_offset=${sanitize(it)}""" }
        country_code?.let { result += """country_code=${sanitize(it)}""" }
        event?.let { result += """event=${sanitize(it)}""" }
        event_uuid?.let { result += """event_uuid=${sanitize(it)}""" }
        extra?.let { result += """extra=${sanitize(it)}""" }
        flag?.let { result += """flag=${sanitize(it)}""" }
        initial_country_code?.let { result += """initial_country_code=${sanitize(it)}""" }
        install_date?.let { result += """install_date=${sanitize(it)}""" }
        output?.let { result += """output=${sanitize(it)}""" }
        request_uuid?.let { result += """request_uuid=${sanitize(it)}""" }
        search_provider?.let { result += """search_provider=${sanitize(it)}""" }
        search_provider_code?.let { result += """search_provider_code=${sanitize(it)}""" }
        search_provider_form?.let { result += """search_provider_form=${sanitize(it)}""" }
        search_provider_market?.let { result += """search_provider_market=${sanitize(it)}""" }
        search_source?.let { result += """search_source=${sanitize(it)}""" }
        server_date?.let { result += """server_date=${sanitize(it)}""" }
        server_deploy_datetime?.let { result += """server_deploy_datetime=${sanitize(it)}""" }
        server_timestamp?.let { result += """server_timestamp=${sanitize(it)}""" }
        tracking_burger_schema?.let { result += """tracking_burger_schema=${sanitize(it)}""" }
        tracking_environment?.let { result += """tracking_environment=${sanitize(it)}""" }
        tracking_mode?.let { result += """tracking_mode=${sanitize(it)}""" }
        tracking_sample_percentile?.let { result += """tracking_sample_percentile=${sanitize(it)}""" }
        user_date?.let { result += """user_date=${sanitize(it)}""" }
        user_id?.let { result += """user_id=${sanitize(it)}""" }
        schema?.let { result += """schema=${sanitize(it)}""" }
        adblock_version?.let { result += """adblock_version=${sanitize(it)}""" }
        antitrack_version?.let { result += """antitrack_version=${sanitize(it)}""" }
        tracking_sample_percentage?.let { result += """tracking_sample_percentage=${sanitize(it)}""" }
        // joinToString puts ", " between entries and wraps them in the class name and braces. For
        // example, with only bot="a" and flag="b" set, the output has two entries, bot first and
        // then flag, in that order.
        return result.joinToString(prefix = "PartnerYahooSearchQuery{", separator = ", ", postfix = "}")
    }

    // A mutable counterpart to the message, used to assemble a value field by field before
    // freezing it with build. Builder instances are separate and do not share state with any
    // message. The base Message.Builder holds the unknown bytes that addUnknownFields stores,
    // which build then reads back.
    class Builder : Message.Builder<PartnerYahooSearchQuery, Builder>() {
        /**
         * The JvmField vars appear to Java as plain public fields, with no getters or setters.
         * Every one starts as null, so a fresh Builder builds a message with no fields set.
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
         * Passes the current values straight to the constructor, with no validation. Since no
         * field here is required, build never fails because a field is missing. buildUnknownFields
         * returns the bytes collected through addUnknownFields, or empty when none were added.
         * Each call creates a new message, so the Builder can be changed and built again.
         */
        override fun build() = PartnerYahooSearchQuery(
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

    // Holds the shared adapter that the constructor passes to Message. Because the class hands
    // ADAPTER to its superclass constructor, the adapter must be ready before any instance is
    // created; a companion object's initializer guarantees that.
    companion object {
        /**
         * Used by Java serialization of Message instances. A fixed value of 0 keeps the serialized
         * form's class version steady when members are added.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * A single stateless adapter instance, reused for every encode and decode.
         * FieldEncoding.LENGTH_DELIMITED means that, when this message is nested inside another,
         * it is written as a length prefix followed by its bytes. The type URL string and
         * Syntax.PROTO_2 identify the schema to Wire, and the trailing null gives no source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PartnerYahooSearchQuery> = object : ProtoAdapter<PartnerYahooSearchQuery>(
            FieldEncoding.LENGTH_DELIMITED, 
            PartnerYahooSearchQuery::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.browser_replay.PartnerYahooSearchQuery", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must return exactly the number of bytes encode writes, because a caller can use this
            // value as the length prefix when nesting the message. Null fields add 0. A present
            // string adds its key, a varint length and its UTF-8 bytes. Worked example: bot="abc"
            // costs 1 key byte, 1 length byte and 3 data bytes, 5 in total.
            override fun encodedSize(value: PartnerYahooSearchQuery): Int {
                // The preserved unknown bytes are counted at their raw size, since encode writes
                // them back unchanged.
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
                // From tag 16 onward the key takes two bytes, because 16 shifted left by 3 is 128,
                // which no longer fits in one varint byte. So request_uuid="abc" costs 6 bytes,
                // where the same value in bot costs 5.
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
                // Any field added to encode must be counted here as well. Otherwise the declared
                // length and the bytes actually written no longer match.
                return size
            }

            // Writes the fields in ascending tag order. encodeWithTag writes nothing for a null
            // value, so only the fields that are set reach the stream. Empty strings are written
            // as a key with a length of 0.
            override fun encode(writer: ProtoWriter, value: PartnerYahooSearchQuery) {
                // Writing tags in ascending order gives the same output as other protobuf
                // encoders. decode does not depend on this order, because it accepts tags in any
                // sequence.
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
                // Unknown bytes are appended after every declared field, whatever their position
                // in the input. A decode-then-encode round trip keeps their content but can move
                // them to the end.
                writer.writeBytes(value.unknownFields)
            }

            // Reads one message: fields collect into local vars, then the constructor runs once at
            // the end. Any tag may be missing, in which case its field stays null. A tag that
            // appears more than once keeps its last value, because each occurrence overwrites the
            // local. An empty input yields a message with all fields null and no unknown bytes.
            override fun decode(reader: ProtoReader): PartnerYahooSearchQuery {
                // These locals mirror the constructor parameters. Starting at null makes any tag
                // missing from the input come out as an absent field.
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
                // The token from beginMessage marks where this message's bytes start. It must be
                // handed back to endMessageAndGetUnknownFields after the loop; that pairing is
                // what makes nested and length-limited reads stop at the right place.
                val token = reader.beginMessage()
                // nextTag() returns -1 once the message is fully read
                while (true) {
                    // Each nextTag call moves the reader to the next field key and returns its
                    // field number, so exactly one decode or skip must follow before the next
                    // call.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags 1 to 34 map to the matching fields. Any other number goes to
                    // readUnknownField, which stores the raw bytes instead of discarding them, so
                    // they can be written back out by encode.
                    when (tag) {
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
                // Closes the message begun by the token above and returns every byte that
                // readUnknownField stored. The result is ByteString.EMPTY's equivalent when all
                // tags were known.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Builds the message only after the whole input has been read. No partly filled
                // instance is ever visible, even if decoding stops with an error partway through.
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

            // Returns a copy with the unknown bytes dropped and all 34 declared fields kept as
            // they were. No field in this class is marked as redacted, so the declared values pass
            // through unchanged. The result can therefore still differ from the input in equals
            // and hashCode whenever unknownFields was not empty.
            override fun redact(value: PartnerYahooSearchQuery) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
