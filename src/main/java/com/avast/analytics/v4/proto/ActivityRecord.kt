/*
 * Defines an immutable proto2 message that groups up to thirteen optional nested records, each
 * under its own field number, and the Wire adapter that turns it into bytes and back. Instances
 * come from the constructor, copy, the Builder or ADAPTER.decode, and ADAPTER.encode writes them
 * back in ascending tag order followed by any bytes the decoder did not recognize. Those
 * unrecognized bytes stay with the instance, so a record that is decoded and then re-encoded keeps
 * fields this class has no property for. equals, hashCode, toString, newBuilder, copy and every
 * adapter method all walk the same field list, so a new field must be added to each of them with
 * the same tag.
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
 * Each property is bound to the field number in its WireField tag, and the adapter string names
 * the nested type's ADAPTER, which Wire resolves reflectively. Null means the field is absent and
 * nothing is written for it. The tags skip 9, 13 to 21 and 23 to 999, so input carrying those
 * numbers is kept only as unknownFields.
 */
class ActivityRecord(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
        )
        @JvmField val event: Event? = null,

        @field:WireField(
                tag = 2,
                adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
        )
        @JvmField val identity: Identity? = null,

        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
        )
        @JvmField val product: Product? = null,

        @field:WireField(
                tag = 4,
                adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
        )
        @JvmField val platform: Platform? = null,

        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
        )
        @JvmField val geo: Geo? = null,

        @field:WireField(
                tag = 6,
                adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
        )
        @JvmField val installation: Installation? = null,

        @field:WireField(
                tag = 7,
                adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
        )
        @JvmField val license: License? = null,

        @field:WireField(
                tag = 8,
                adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
        )
        @JvmField val shepherd: Shepherd? = null,

        @field:WireField(
                tag = 10,
                adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
        )
        @JvmField val browser: Browser? = null,

        @field:WireField(
                tag = 11,
                adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER"
        )
        @JvmField val campaign: Campaign? = null,

        @field:WireField(
                tag = 12,
                adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
        )
        @JvmField val settings: Settings? = null,

        @field:WireField(
                tag = 22,
                adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
        )
        @JvmField val lag_license: LAGLicense? = null,

        @field:WireField(
                tag = 1000,
                adapter = "com.avast.analytics.v4.proto.Activity#ADAPTER"
        )
        @JvmField val activity: Activity? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRecord, ActivityRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every field reference and the unknown bytes into a fresh Builder, so calling build()
    // on it unchanged yields a record equal to this one. The builder property is named lagLicense
    // while the message property is lag_license, and this method and build() are where the two
    // names are mapped.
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
        builder.activity = activity
        // Without this step, editing a record through its builder would silently drop any fields
        // that this class could not decode.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so only the named arguments change. Passing
    // null explicitly removes that field, and nested objects are shared with the original, not
    // duplicated.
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
            activity: Activity? = this.activity,
            unknownFields: ByteString = this.unknownFields
    ) = ActivityRecord(event, identity, product, platform, geo, installation, license, shepherd, browser, campaign, settings, lag_license, activity, unknownFields)

    // Compares unknownFields before any known field, so two records with identical known fields
    // but different unrecognized bytes are not equal. Nested fields are compared with their own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivityRecord) return false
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
        if (activity != other.activity) return false
        return true
    }

    // The result is cached in the base class's hashCode slot, where 0 means not yet computed, and
    // caching is sound because every property is a val. Each step computes h * 37 + fieldHash,
    // with a null field adding 0 and overflow wrapping. For example, starting from h = 1 with an
    // event hash of 5 gives 42, and a following null field gives 1554. If the final value happens
    // to be 0, it is recomputed on every call, but it is still correct.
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
            result = result * 37 + (activity?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in tag order, and never shows unknownFields. A record
    // holding only geo and activity prints as "ActivityRecord{geo=..., activity=...}", and an
    // empty record prints as "ActivityRecord{}".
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
        if (activity != null) result += """activity=$activity"""
        return result.joinToString(prefix = "ActivityRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message. Its properties are JvmField so that Java callers can
    // assign them directly, and nothing is validated, so a builder with every field null still
    // builds.
    class Builder : Message.Builder<ActivityRecord, Builder>() {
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
        var activity: Activity? = null

        /**
         * buildUnknownFields returns the bytes collected through addUnknownFields, which is how
         * newBuilder's unknown fields reach the new record.
         */
        override fun build(): ActivityRecord {
            return ActivityRecord(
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
                    lag_license = lagLicense,
                    activity = activity,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED means that when this record is embedded in another message, it is
         * written as a length prefix followed by its body. The type URL identifies the message
         * when it is packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ActivityRecord> = object : ProtoAdapter<ActivityRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                ActivityRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ActivityRecord",
                Syntax.PROTO_2
        ) {
            // Must equal exactly the number of bytes that encode produces, because an enclosing
            // message uses this figure for its length prefix. encodedSizeWithTag counts 0 for a
            // null field, and for a present one counts the key, the length varint and the nested
            // body. The key is (tag shl 3) or 2, so tag 1 gives 10 in one varint byte, tag 22
            // gives 178 in two bytes, and tag 1000 gives 8002, also two bytes.
            override fun encodedSize(value: ActivityRecord): Int {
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
                size += Activity.ADAPTER.encodedSizeWithTag(1000, value.activity)
                return size
            }

            // Known fields are written in ascending tag order and null ones are skipped. Unknown
            // bytes are appended last, so any interleaving they had with known fields in the
            // original input is not reproduced.
            override fun encode(writer: ProtoWriter, value: ActivityRecord) {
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
                Activity.ADAPTER.encodeWithTag(writer, 1000, value.activity)
                writer.writeBytes(value.unknownFields)
            }

            // The locals start as null so that a tag missing from the input leaves its field
            // absent.
            override fun decode(reader: ProtoReader): ActivityRecord {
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
                var activity: Activity? = null
                // forEachTag reads one field key at a time until the end of this message and
                // returns the bytes captured by readUnknownField for unmatched tags. Each branch
                // must consume its field's payload so that the next key is read at the right
                // offset. If a tag appears twice, the later value replaces the earlier one and the
                // two are not merged.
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
                        1000 -> activity = Activity.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes from forEachTag are passed on here, which is what lets
                // re-encoding keep fields this class does not model.
                return ActivityRecord(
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
                        activity = activity,
                        unknownFields = unknownFields
                )
            }

            // Replaces each present nested field with the result of that type's own redact and
            // leaves absent fields null. Unknown fields are dropped entirely, so a redacted record
            // never carries bytes that no adapter has looked at.
            override fun redact(value: ActivityRecord): ActivityRecord = value.copy(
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
                    activity = value.activity?.let(Activity.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for this message type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
