/*
 * Holds a proto2 message with ten optional nested messages at tags 1 to 8, 10 and 12, and
 * serializes it through the Wire ProtoAdapter in the companion object. Decoding reads tags in any
 * order into local variables, then builds one record. Encoding writes each non-null field with its
 * tag and then appends the bytes kept from unrecognised tags, so a decode and encode round trip
 * keeps them. The Builder mirrors the fields for step-by-step assembly, newBuilder and copy carry
 * the current values across, and redact passes each nested message to its own adapter and drops
 * the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an empty record encodes to zero bytes. Tags 9
 * and 11 are not mapped, so decode stores them in unknownFields.
 */
public class FirstOpenRecord(
    @WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    public val event: Event? = null,
    /**
     * User identity.
     */
    @WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    public val identity: Identity? = null,
    @WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    public val product: Product? = null,
    /**
     * Platform data.
     */
    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    public val platform: Platform? = null,
    /**
     * GEO location.
     */
    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    public val geo: Geo? = null,
    @WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
    )
    @JvmField
    public val installation: Installation? = null,
    /**
     * License info.
     */
    @WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    public val license: License? = null,
    @WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
    )
    @JvmField
    public val shepherd: Shepherd? = null,
    @WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
    )
    @JvmField
    public val browser: Browser? = null,
    @WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER",
    )
    @JvmField
    public val settings: Settings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirstOpenRecord, FirstOpenRecord.Builder>(ADAPTER, unknownFields) {
    // Puts each field reference and the unknown-field bytes into a fresh Builder, so calling build
    // without changes gives a record equal to this one. Nested messages are shared by reference,
    // not copied.
    public override fun newBuilder(): Builder {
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
        builder.settings = settings
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first, then each field with its own equals. Two records with the same
    // known fields but different unrecognised bytes are therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FirstOpenRecord) return false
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
        if (settings != other.settings) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    // record whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the field's hash, with null counting as 0. For example, an unknownFields hash of 5 with
    // only event set (hash 2) gives 5*37+2=187, and identity being null turns that into
    // 187*37=6919. The multiplying continues the same way through settings.
    public override fun hashCode(): Int {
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
            result = result * 37 + (settings?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, so a record with just geo set prints as
    // FirstOpenRecord{geo=...} and an empty one prints as FirstOpenRecord{}. unknownFields are
    // never printed.
    public override fun toString(): String {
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
        if (settings != null) result += """settings=$settings"""
        return result.joinToString(prefix = "FirstOpenRecord{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(geo = null) returns a record that is
    // the same except that geo is cleared. redact relies on this to replace only the fields it
    // changes.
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
        settings: Settings? = this.settings,
        unknownFields: ByteString = this.unknownFields,
    ): FirstOpenRecord = FirstOpenRecord(event, identity, product, platform, geo, installation, license, shepherd, browser, settings, unknownFields)

    // Mutable counterpart used by newBuilder and by callers who assemble a record field by field.
    // The fields are public JvmField vars, so Java code can assign them directly.
    public class Builder : Message.Builder<FirstOpenRecord, Builder>() {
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
        public var settings: Settings? = null

        // Takes a snapshot of the current fields plus the unknown bytes gathered through
        // addUnknownFields. Later changes to the Builder do not reach the returned record.
        public override fun build(): FirstOpenRecord = FirstOpenRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            shepherd = shepherd,
            browser = browser,
            settings = settings,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Single shared adapter, also passed to the Message constructor. LENGTH_DELIMITED means
         * the record is embedded in an outer message as a length-prefixed run of bytes, and the
         * type URL names it when it is packed in an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<FirstOpenRecord> = object : ProtoAdapter<FirstOpenRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            FirstOpenRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.FirstOpenRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte, because the writer of an enclosing message uses
            // this value as the length prefix. Null fields add 0, and unknownFields add their raw
            // length.
            public override fun encodedSize(`value`: FirstOpenRecord): Int {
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
                size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
                return size
            }

            // Writes the fields in ascending tag order, then the kept unknown bytes unchanged. Any
            // field added here must also be added to encodedSize and decode, or the size and the
            // bytes will disagree.
            public override fun encode(writer: ProtoWriter, `value`: FirstOpenRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
                Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): FirstOpenRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var browser: Browser? = null
                var settings: Settings? = null
                // forEachTag loops until the message ends and returns the bytes of every tag
                // passed to readUnknownField. Each branch must consume its field's value, or the
                // reader loses its place in the stream.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value instead of merging with it,
                        // so the last occurrence on the wire wins. The same holds for every branch
                        // below.
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                        10 -> browser = Browser.ADAPTER.decode(reader)
                        12 -> settings = Settings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FirstOpenRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    browser = browser,
                    settings = settings,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present nested message has gone through its own
            // adapter's redact and null fields stay null. The unknown bytes are replaced with
            // empty, so no unrecognised data is left in the result.
            public override fun redact(`value`: FirstOpenRecord): FirstOpenRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                browser = value.browser?.let(Browser.ADAPTER::redact),
                settings = value.settings?.let(Settings.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
