/*
 * Holds one proto2 record that pairs up to twelve optional nested messages (an event, its
 * surrounding context, and a multistep uninstall feedback payload under tag 1000) with any wire
 * bytes the schema does not name. Values enter through the constructor, copy, the Builder or the
 * companion ADAPTER's decode, and leave through ADAPTER's encode. The adapter's size pass and
 * write pass must visit the same tags in the same order. Unknown bytes collected during decode are
 * kept, counted in equality and hashing, and written back after the known fields, so a record
 * round-trips fields it cannot interpret.
 */
package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.Browser
import com.avast.analytics.v4.proto.Campaign
import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.Installation
import com.avast.analytics.v4.proto.License
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
import com.avast.analytics.v4.proto.Settings
import com.avast.analytics.v4.proto.Shepherd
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
 * Immutable message whose fields are all nullable, with null meaning the field is absent on the
 * wire. Tags run 1 to 9, then 11, 12 and 1000. Tag 10 is not assigned, so a tag-10 field in the
 * input ends up in unknownFields, not in a property. The superclass receives ADAPTER and
 * unknownFields, which ties every instance to the serializer defined in the companion.
 */
class UninstallMultistepFeedbackRecord(
    @field:WireField(
            tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
@JvmField
    val event: Event? = null,
    @field:WireField(
            tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
@JvmField
    val identity: Identity? = null,
    @field:WireField(
            tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
@JvmField
    val product: Product? = null,
    @field:WireField(
            tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
@JvmField
    val platform: Platform? = null,
    @field:WireField(
            tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
@JvmField
    val geo: Geo? = null,
    @field:WireField(
            tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
    )
@JvmField
    val installation: Installation? = null,
    @field:WireField(
            tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
@JvmField
    val license: License? = null,
    @field:WireField(
            tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
    )
@JvmField
    val shepherd: Shepherd? = null,
    @field:WireField(
            tag = 9,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
    )
@JvmField
    val browser: Browser? = null,
    @field:WireField(
            tag = 11,
    adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER",
    )
@JvmField
    val campaign: Campaign? = null,
    @field:WireField(
            tag = 12,
    adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER",
    )
@JvmField
    val settings: Settings? = null,
    @field:WireField(
            tag = 1000,
    adapter = "com.avast.analytics.v4.proto.feedback.UninstallMultistepFeedback#ADAPTER",
    )
@JvmField
    val feedback: UninstallMultistepFeedback? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallMultistepFeedbackRecord, UninstallMultistepFeedbackRecord.Builder>(ADAPTER, unknownFields) {
    // Gives a Builder preloaded with this record's values so a caller can change a few fields and
    // build a new record. The nested message references are assigned as they are, not rebuilt.
    // Passing the unknown bytes through addUnknownFields lets build() reproduce them, so changing
    // a known field does not drop unrecognised data.
    @Suppress("CONFLICTING_OVERLOADS")
    public override fun newBuilder(): Builder {
        return Builder().apply {
                this.event = this@UninstallMultistepFeedbackRecord.event
                this.identity = this@UninstallMultistepFeedbackRecord.identity
                this.product = this@UninstallMultistepFeedbackRecord.product
                this.platform = this@UninstallMultistepFeedbackRecord.platform
                this.geo = this@UninstallMultistepFeedbackRecord.geo
                this.installation = this@UninstallMultistepFeedbackRecord.installation
                this.license = this@UninstallMultistepFeedbackRecord.license
                this.shepherd = this@UninstallMultistepFeedbackRecord.shepherd
                this.browser = this@UninstallMultistepFeedbackRecord.browser
                this.campaign = this@UninstallMultistepFeedbackRecord.campaign
                this.settings = this@UninstallMultistepFeedbackRecord.settings
                this.feedback = this@UninstallMultistepFeedbackRecord.feedback
                addUnknownFields(unknownFields)
            }
    }

    // Value equality over every field, checked after a reference shortcut and a type check.
    // unknownFields is compared first, so two records with identical known fields but different
    // unrecognised bytes are unequal. A decoded record and a hand-built one differ whenever the
    // input carried extra tags.
    public open override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UninstallMultistepFeedbackRecord) return false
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
        if (feedback != other.feedback) return false
        return true
    }

    // Lazily computes the hash and caches it in the inherited hashCode field. The value 0 means
    // the hash has not been computed yet, so a hash that really is 0 is simply recomputed on each
    // call, which is still correct. The cache is valid because every field is a val. Each step
    // multiplies by 37 and adds the field hash, or 0 for null. With only event set, to hash e,
    // over unknown bytes hashing to u, the result is u*37^12 + e*37^11. It wraps on Int overflow.
    public open override fun hashCode(): Int {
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
            result = result * 37 + (feedback?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in tag order, so an empty record prints as
    // UninstallMultistepFeedbackRecord{}. unknownFields is never printed, so two records that
    // print the same may still be unequal.
    public open override fun toString(): String {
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
        if (feedback != null) result += """feedback=$feedback"""
        return result.joinToString(prefix = """UninstallMultistepFeedbackRecord{""", separator = """, """,
        postfix = """}""")
    }

    // Every parameter defaults to the current value, so callers name only what changes. Passing
    // null explicitly clears a field. unknownFields is carried over unless replaced, which is how
    // redact clears it.
    public fun copy(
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
        feedback: UninstallMultistepFeedback? = this.feedback,
        unknownFields: ByteString = this.unknownFields,
    ): UninstallMultistepFeedbackRecord = UninstallMultistepFeedbackRecord(event, identity, product, platform, geo,
            installation, license, shepherd, browser, campaign, settings, feedback, unknownFields)

    // Mutable counterpart of the record. Each property is a public field that starts as null and
    // can be set in any order before build(). The builder keeps its state after build(), so one
    // builder can produce several records.
    @Suppress("CONFLICTING_OVERLOADS")
    public class Builder : Message.Builder<UninstallMultistepFeedbackRecord,
            Builder>() {
        // Tag 1. It is read by build() as it stands, and null leaves the field out of the encoded
        // output.
        @JvmField
        public var event: Event? = null

        @JvmField
        public var identity: Identity? = null

        @JvmField
        public var product: Product? = null

        @JvmField
        public var platform: Platform? = null

        @JvmField
        public var geo: Geo? = null

        @JvmField
        public var installation: Installation? = null

        @JvmField
        public var license: License? = null

        @JvmField
        public var shepherd: Shepherd? = null

        @JvmField
        public var browser: Browser? = null

        @JvmField
        public var campaign: Campaign? = null

        @JvmField
        public var settings: Settings? = null

        // Tag 1000, the feedback payload. Like the others it is optional, and build() never checks
        // that it is set.
        @JvmField
        public var feedback: UninstallMultistepFeedback? = null

        // Snapshots the current field values and the accumulated unknown bytes into a new
        // immutable record. No field is required, so a fresh builder yields an empty record.
        public override fun build(): UninstallMultistepFeedbackRecord = UninstallMultistepFeedbackRecord(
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
                feedback = feedback,
                unknownFields = buildUnknownFields()
            )
    }

    public companion object {
        /**
         * Serializer shared by all instances. The record is encoded as a length-delimited message,
         * and it is identified by a type URL and proto2 syntax, which affect how it is named when
         * packed into Any-style containers.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<UninstallMultistepFeedbackRecord> =
                object : ProtoAdapter<UninstallMultistepFeedbackRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            UninstallMultistepFeedbackRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UninstallMultistepFeedbackRecord", 
            Syntax.PROTO_2, 
            null
            ) {
            // Sums the tagged sizes of the present fields plus the raw length of the unknown
            // bytes. encodedSizeWithTag contributes 0 for a null value, so absent fields cost
            // nothing. This total must equal what encode writes, because an enclosing message uses
            // it as this record's length prefix.
            public override fun encodedSize(value: UninstallMultistepFeedbackRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += Browser.ADAPTER.encodedSizeWithTag(9, value.browser)
                size += Campaign.ADAPTER.encodedSizeWithTag(11, value.campaign)
                size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
                size += UninstallMultistepFeedback.ADAPTER.encodedSizeWithTag(1000, value.feedback)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last. A
            // null field writes nothing. The order and the tags here must stay in step with
            // encodedSize and decode.
            public override fun encode(writer: ProtoWriter, value: UninstallMultistepFeedbackRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                Browser.ADAPTER.encodeWithTag(writer, 9, value.browser)
                Campaign.ADAPTER.encodeWithTag(writer, 11, value.campaign)
                Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
                UninstallMultistepFeedback.ADAPTER.encodeWithTag(writer, 1000, value.feedback)
                writer.writeBytes(value.unknownFields)
            }

            // Rebuilds a record from the reader's current message. Every local starts as null, so
            // any tag missing from the input yields a null property.
            public override fun decode(reader: ProtoReader): UninstallMultistepFeedbackRecord {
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
                var feedback: UninstallMultistepFeedback? = null
                // forEachTag walks each field header until the message ends and returns the bytes
                // gathered by readUnknownField as unknownFields. A tag that appears twice replaces
                // the earlier value with the later one, rather than merging the two. An
                // unrecognised tag such as 10 or 13 is kept as raw bytes and not discarded.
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
                        9 -> browser = Browser.ADAPTER.decode(reader)
                        11 -> campaign = Campaign.ADAPTER.decode(reader)
                        12 -> settings = Settings.ADAPTER.decode(reader)
                        1000 -> feedback = UninstallMultistepFeedback.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments pass each decoded local to its matching property. The fields sit
                // next to one another with the same types, so positional order could mix them up
                // silently.
                return UninstallMultistepFeedbackRecord(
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
                    feedback = feedback,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy that is safe to log by asking each nested adapter to redact its own
            // message, while null fields stay null. The unknown bytes are replaced with an empty
            // ByteString, so a redacted record never carries data that this schema cannot inspect.
            public override fun redact(value: UninstallMultistepFeedbackRecord): UninstallMultistepFeedbackRecord =
                    value.copy(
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
                feedback = value.feedback?.let(UninstallMultistepFeedback.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
                    )
        }

        /**
         * Fixed identifier for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
