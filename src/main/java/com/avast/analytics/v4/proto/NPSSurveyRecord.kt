/*
 * Holds one survey analytics record as an immutable protobuf message made of twelve optional
 * nested messages, and converts it to and from the proto2 wire format. Decoding goes through the
 * companion ADAPTER, which reads each tag into a local variable and then builds the record.
 * Encoding walks the same tags in ascending order and appends any preserved unknown bytes at the
 * end. Builder and copy are two ways to derive a changed record, and both feed the same
 * constructor. The cached hash and the unknown-field bytes are state shared with the Message base
 * class.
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
 * Every field is nullable and defaults to null, so an empty record is valid. Any tag read from
 * input that is not listed here, such as 9, is kept in unknownFields and survives a decode and
 * re-encode round trip.
 */
class NPSSurveyRecord(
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
        adapter = "com.avast.analytics.v4.proto.NPSSurvey#ADAPTER"
    )
    @JvmField
    val nps_survey: NPSSurvey? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NPSSurveyRecord, NPSSurveyRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes into a fresh Builder, so building it again with no
    // changes gives a record equal to this one. The nested messages are passed by reference, not
    // cloned.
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
        builder.nps_survey = nps_survey
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Named arguments replace single fields while the rest default to this record's values, so
    // copy(geo = null) keeps everything else, including unknown bytes. The parameter is npsSurvey
    // even though the property is nps_survey.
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
        npsSurvey: NPSSurvey? = this.nps_survey,
        unknownFields: ByteString = this.unknownFields
    ): NPSSurveyRecord = NPSSurveyRecord(
        event, identity, product, platform, geo, installation,
        license, shepherd, browser, campaign, settings, npsSurvey, unknownFields
    )

    // Unknown bytes are compared first, so two records with identical known fields but different
    // preserved unknown tags are not equal. Nested fields are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NPSSurveyRecord) return false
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
        if (nps_survey != other.nps_survey) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed. A record
    // whose hash really is 0 simply recomputes it on each call and gets the same answer. Each step
    // multiplies by 37 and adds one field's hash, with null counting as 0. With only event set,
    // the result is u*37^12 + e*37^11, where u and e are the unknown-bytes and event hashes,
    // wrapping on Int overflow.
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
            result = result * 37 + (nps_survey?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in tag order, so an all-null record prints as
    // NPSSurveyRecord{}. Nested values use their own toString.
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
        if (nps_survey != null) result += """nps_survey=$nps_survey"""
        return result.joinToString(prefix = "NPSSurveyRecord{", separator = ", ", postfix = "}")
    }
    // Mutable counterpart returned by newBuilder. Its fields start as null and can be set in any
    // order before build.
    class Builder : Message.Builder<NPSSurveyRecord, Builder>() {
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
        var nps_survey: NPSSurvey? = null

        /**
         * Unknown bytes added through addUnknownFields, as newBuilder does, come back from
         * buildUnknownFields and are carried into the new record.
         */
        override fun build(): NPSSurveyRecord = NPSSurveyRecord(
            event, identity, product, platform, geo, installation,
            license, shepherd, browser, campaign, settings, nps_survey, buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single shared codec for the record. LENGTH_DELIMITED means that when the record is
         * nested inside another message, it is written as a length-prefixed block of bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NPSSurveyRecord> = object : ProtoAdapter<NPSSurveyRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            NPSSurveyRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.NPSSurveyRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Every field starts at null, so tags missing from the input stay null. If a tag
            // repeats, the later occurrence overwrites the earlier one rather than being merged
            // into it.
            override fun decode(reader: ProtoReader): NPSSurveyRecord {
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
                var npsSurvey: NPSSurvey? = null
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField, which become the record's unknownFields.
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
                        // Tag 1000 sits far above the others, so its key is 1000*8+2 = 8002 and
                        // needs two varint bytes. The keys for tags 1 to 12 reach at most 98 and
                        // fit in one byte.
                        1000 -> npsSurvey = NPSSurvey.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NPSSurveyRecord(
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
                    nps_survey = npsSurvey,
                    unknownFields = unknownFields
                )
            }

            // Writes the fields in ascending tag order. encodeWithTag writes nothing for a null
            // value, so absent fields cost no bytes. The unknown bytes go last and are already in
            // tag-and-value form, so a decoded record re-encodes with them intact.
            override fun encode(writer: ProtoWriter, `value`: NPSSurveyRecord) {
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
                NPSSurvey.ADAPTER.encodeWithTag(writer, 1000, value.nps_survey)
                writer.writeBytes(value.unknownFields)
            }

            // Must match encode byte for byte, because this size becomes the length prefix when
            // the record is nested in another message. Any field added to encode needs a matching
            // term here.
            override fun encodedSize(`value`: NPSSurveyRecord): Int {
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
                size += NPSSurvey.ADAPTER.encodedSizeWithTag(1000, value.nps_survey)
                return size
            }

            // Returns a copy in which every present nested message has been redacted by its own
            // adapter, and null fields stay null. Unknown bytes are dropped, since the adapter
            // cannot tell what they hold.
            override fun redact(`value`: NPSSurveyRecord): NPSSurveyRecord = value.copy(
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
                npsSurvey = value.nps_survey?.let(NPSSurvey.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version used for Java serialization of the record.
         */
        private const val serialVersionUID: Long = 0L
    }
}
