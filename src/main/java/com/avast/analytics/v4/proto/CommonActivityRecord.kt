/*
 * Holds one activity record as a protobuf message, made of up to twelve optional nested
 * sub-messages, and converts it to and from the wire format through Wire. The immutable class
 * carries the values plus any unrecognized bytes, and the Builder offers a mutable path to the
 * same shape. The companion ADAPTER does all wire work: it sizes, encodes, decodes and redacts,
 * delegating each field to the ADAPTER of its nested type under a fixed tag. The constructor,
 * newBuilder, copy, Builder.build, decode and redact must all list the same fields so that no
 * value is lost on a round trip.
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
 * Every field is nullable, and null means the field is absent on the wire. Tag 9 is not declared,
 * so tag 9 on input is kept only as raw bytes in unknownFields. Any tag added here must also be
 * added to newBuilder, equals, hashCode, toString, copy, Builder, encodedSize, encode, decode and
 * redact.
 */
class CommonActivityRecord(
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
        adapter = "com.avast.analytics.v4.proto.CommonActivity#ADAPTER"
    )
    @JvmField
    val activity: CommonActivity? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CommonActivityRecord, CommonActivityRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every field reference, plus the retained unknown bytes, into a fresh Builder, so that
    // build() on the untouched builder yields a record equal to this one.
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
        builder.activity = activity
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes are compared first. Two records with the same known fields but different
    // unrecognized tags are therefore not equal. Nested fields are compared through their own
    // equals, and two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommonActivityRecord) return false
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
        if (activity != other.activity) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // record whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, with null counting as 0. For example, an unknown-fields hash of
    // 1 followed by an event hash of 2 gives 1*37+2 = 39 before identity is folded in.
    override fun hashCode(): Int {
        var result = hashCode
        // The cache is safe to fill lazily because every field is a val, so the hash cannot change
        // after construction.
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
            result = result * 37 + (activity?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are printed, in tag order. A record with nothing set prints as
    // CommonActivityRecord{}. Unknown bytes are never printed.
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
        if (activity != null) result += """activity=$activity"""
        return result.joinToString(prefix = "CommonActivityRecord{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this record's current value, so callers name only the fields they
    // change. Unchanged nested messages are passed along by reference, not rebuilt.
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
        activity: CommonActivity? = this.activity,
        unknownFields: ByteString = this.unknownFields
    ): CommonActivityRecord = CommonActivityRecord(event, identity, product, platform, geo, installation,
        license, shepherd, browser, campaign, settings, activity, unknownFields)

    // Mutable counterpart to the record. Fields start as null, and unknown bytes added through
    // addUnknownFields are collected by the base class until build() runs.
    class Builder : Message.Builder<CommonActivityRecord, Builder>() {
        // Public mutable fields with no setters. Callers assign them directly, and leaving one
        // null omits that tag from the built record.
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
        var activity: CommonActivity? = null

        // Snapshots the current field values into a new immutable record. Later changes to the
        // builder do not affect records already built.
        override fun build() = CommonActivityRecord(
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
            activity = activity,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single shared adapter that the constructor hands to the Message base class and that
         * other messages use to embed this one. It is declared length-delimited and proto2, with a
         * type URL for use in Any-style wrappers.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CommonActivityRecord> = object : ProtoAdapter<CommonActivityRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            CommonActivityRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.CommonActivityRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, because the enclosing message writes this
            // number as the length prefix. Each term is tag plus payload size for one field;
            // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing.
            // The let blocks only pass the possibly-null value through. The raw unknown bytes are
            // counted at the end.
            override fun encodedSize(value: CommonActivityRecord) = value.event.let {
                Event.ADAPTER.encodedSizeWithTag(1, it)
            } + value.identity.let {
                Identity.ADAPTER.encodedSizeWithTag(2, it)
            } + value.product.let {
                Product.ADAPTER.encodedSizeWithTag(3, it)
            } + value.platform.let {
                Platform.ADAPTER.encodedSizeWithTag(4, it)
            } + value.geo.let {
                Geo.ADAPTER.encodedSizeWithTag(5, it)
            } + value.installation.let {
                Installation.ADAPTER.encodedSizeWithTag(6, it)
            } + value.license.let {
                License.ADAPTER.encodedSizeWithTag(7, it)
            } + value.shepherd.let {
                Shepherd.ADAPTER.encodedSizeWithTag(8, it)
            } + value.browser.let {
                Browser.ADAPTER.encodedSizeWithTag(10, it)
            } + value.campaign.let {
                Campaign.ADAPTER.encodedSizeWithTag(11, it)
            } + value.settings.let {
                Settings.ADAPTER.encodedSizeWithTag(12, it)
            } + value.activity.let {
                CommonActivity.ADAPTER.encodedSizeWithTag(1000, it)
            } + value.unknownFields.size

            // Writes fields in ascending tag order and skips null ones, because encodeWithTag
            // writes nothing for null. Unrecognized bytes kept from decoding are appended last, so
            // a decode followed by encode preserves tags this class does not know.
            override fun encode(writer: ProtoWriter, value: CommonActivityRecord) {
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
                CommonActivity.ADAPTER.encodeWithTag(writer, 1000, value.activity)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null and fills only the tags actually seen. A field missing
            // from the input stays null.
            override fun decode(reader: ProtoReader): CommonActivityRecord {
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
                var activity: CommonActivity? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField. Those become the record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once is decoded again, and the later value
                        // replaces the earlier one. It is not merged.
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
                        // Tag 1000 is matched directly, like the low tags. Any tag outside this
                        // list, including 9, falls to the else branch and is kept as unknown bytes
                        // rather than causing an error.
                        1000 -> activity = CommonActivity.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommonActivityRecord(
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
                    activity = activity,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy fit for logging. Each present nested message is replaced by its own
            // adapter's redacted form, null fields stay null, and all unknown bytes are dropped,
            // since they cannot be inspected for sensitive content.
            override fun redact(value: CommonActivityRecord): CommonActivityRecord = value.copy(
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
                activity = value.activity?.let(CommonActivity.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for the record class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
