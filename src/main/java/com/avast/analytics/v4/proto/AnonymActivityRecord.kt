/*
 * Defines an immutable proto2 message that holds up to ten optional nested sub-messages, each
 * under its own field tag, and keeps any unrecognised fields as raw bytes. A record can be built
 * directly, through copy, or through the mutable Builder, which newBuilder fills from an existing
 * record. The companion ADAPTER does the wire work. encodedSize and encode walk the fields in
 * ascending tag order. decode reads tags in whatever order they arrive, holds them in locals, and
 * then builds one record. redact rebuilds a record with each present sub-message redacted. equals,
 * hashCode and toString all treat a null field as absent, and hashCode caches its result in the
 * base class.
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
 * Every field is nullable, and null means the field was not on the wire. unknownFields keeps the
 * bytes of tags this class does not handle, so they survive a decode followed by an encode.
 */
class AnonymActivityRecord(
    event: Event? = null,
    product: Product? = null,
    platform: Platform? = null,
    geo: Geo? = null,
    installation: Installation? = null,
    license: License? = null,
    shepherd: Shepherd? = null,
    browser: Browser? = null,
    settings: Settings? = null,
    anonym_activity: AnonymActivity? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnonymActivityRecord, AnonymActivityRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Tags are not consecutive. Tags 2, 9 and 11 have no field here, so any of them met in input
     * go through readUnknownField and end up in unknownFields.
     */
    @WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    val event: Event? = event

    @WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    val product: Product? = product

    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    val platform: Platform? = platform

    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    val geo: Geo? = geo

    @WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
    )
    @JvmField
    val installation: Installation? = installation

    @WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    val license: License? = license

    @WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
    )
    @JvmField
    val shepherd: Shepherd? = shepherd

    @WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
    )
    @JvmField
    val browser: Browser? = browser

    @WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER",
    )
    @JvmField
    val settings: Settings? = settings

    /**
     * Tag 1000 costs a two-byte key on the wire, while tags 1 to 12 cost one byte. For example,
     * (1000 << 3) | 2 = 8002, which is above 127 and below 16384, so its varint takes two bytes.
     */
    @WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.AnonymActivity#ADAPTER",
    )
    @JvmField
    val anonym_activity: AnonymActivity? = anonym_activity

    /**
     * Copies each field reference and the stored unknown bytes into a fresh Builder, so calling
     * build() on the unchanged builder gives a record equal to this one. The sub-message objects
     * are shared between the two, not rebuilt.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.shepherd = shepherd
        builder.browser = browser
        builder.settings = settings
        builder.anonym_activity = anonym_activity
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(geo = null) returns the same record
     * with only geo removed. redact relies on this to replace the sub-messages and the unknown
     * bytes while keeping everything else.
     */
    fun copy(
        event: Event? = this.event,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        browser: Browser? = this.browser,
        settings: Settings? = this.settings,
        anonym_activity: AnonymActivity? = this.anonym_activity,
        unknownFields: ByteString = this.unknownFields,
    ): AnonymActivityRecord = AnonymActivityRecord(event, product, platform, geo, installation, license, shepherd,
            browser, settings, anonym_activity, unknownFields)

    /**
     * Checks unknownFields before the known fields, so two records whose known fields match but
     * whose unknown bytes differ are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnonymActivityRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (browser != other.browser) return false
        if (settings != other.settings) return false
        if (anonym_activity != other.anonym_activity) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache in Message that starts at 0, and 0 is read as "not yet
        // computed". A record whose real hash works out to 0 is therefore recomputed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null. For example, a running value of 2 followed by a null field gives 2 * 37 + 0 =
            // 74. Int overflow simply wraps around.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (shepherd?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (settings?.hashCode() ?: 0)
            result = result * 37 + (anonym_activity?.hashCode() ?: 0)
            // Storing the result is valid because every field is a val, so the hash cannot change
            // after construction.
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, in tag order. A record with no fields prints
     * AnonymActivityRecord{}, and unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (shepherd != null) result += """shepherd=$shepherd"""
        if (browser != null) result += """browser=$browser"""
        if (settings != null) result += """settings=$settings"""
        if (anonym_activity != null) result += """anonym_activity=$anonym_activity"""
        return result.joinToString(prefix = "AnonymActivityRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart whose fields are public vars. Unknown bytes are added through the base
     * class's addUnknownFields and collected by buildUnknownFields in build().
     */
    class Builder : Message.Builder<AnonymActivityRecord, Builder>() {
        @JvmField
        var event: Event? = null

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
        var settings: Settings? = null

        @JvmField
        var anonym_activity: AnonymActivity? = null

        /**
         * Each call makes a new record from the current field values. The builder can then be
         * changed and built again without affecting records already returned.
         */
        override fun build(): AnonymActivityRecord = AnonymActivityRecord(
            event = event,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            shepherd = shepherd,
            browser = browser,
            settings = settings,
            anonym_activity = anonym_activity,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED tells enclosing messages that this record is written with a length
         * prefix. The string is the type URL used when the record is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AnonymActivityRecord> = object : ProtoAdapter<AnonymActivityRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            AnonymActivityRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.AnonymActivityRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Starts from the raw unknown-byte count and adds, for each field, its key, length
            // prefix and body. encodedSizeWithTag returns 0 for a null value, so absent fields add
            // nothing. This total must match exactly what encode writes.
            override fun encodedSize(value: AnonymActivityRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
                size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
                size += AnonymActivity.ADAPTER.encodedSizeWithTag(1000, value.anonym_activity)
                return size
            }

            // Writes the known fields in ascending tag order and skips nulls. The unknown bytes
            // are written last, verbatim. As a result, unknown fields that came before known ones
            // in the input move to the end when the record is re-encoded.
            override fun encode(writer: ProtoWriter, value: AnonymActivityRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
                Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
                AnonymActivity.ADAPTER.encodeWithTag(writer, 1000, value.anonym_activity)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a tag missing from the input leaves its field absent
            // in the result.
            override fun decode(reader: ProtoReader): AnonymActivityRecord {
                var event: Event? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var browser: Browser? = null
                var settings: Settings? = null
                var anonym_activity: AnonymActivity? = null
                // forEachTag reads each key in turn, runs the block for it, and finally returns
                // the bytes of every field that was handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // Each branch plainly assigns, so when a tag appears more than once only its
                  // last occurrence is kept.
                  1 -> event = Event.ADAPTER.decode(reader)
                  3 -> product = Product.ADAPTER.decode(reader)
                  4 -> platform = Platform.ADAPTER.decode(reader)
                  5 -> geo = Geo.ADAPTER.decode(reader)
                  6 -> installation = Installation.ADAPTER.decode(reader)
                  7 -> license = License.ADAPTER.decode(reader)
                  8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                  10 -> browser = Browser.ADAPTER.decode(reader)
                  12 -> settings = Settings.ADAPTER.decode(reader)
                  1000 -> anonym_activity = AnonymActivity.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
                }
                // The record is built once, after all tags have been read, and it carries the
                // collected unknown bytes.
                return AnonymActivityRecord(
                    event = event,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    browser = browser,
                    settings = settings,
                    anonym_activity = anonym_activity,
                    unknownFields = unknownFields
                )
            }

            // Passes each present sub-message through its own adapter's redact, while the safe
            // call leaves absent fields null. All unknown bytes are dropped, because their
            // contents cannot be inspected.
            override fun redact(value: AnonymActivityRecord): AnonymActivityRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                browser = value.browser?.let(Browser.ADAPTER::redact),
                settings = value.settings?.let(Settings.ADAPTER::redact),
                anonym_activity = value.anonym_activity?.let(AnonymActivity.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the record.
         */
        private const val serialVersionUID: Long = 0L
    }
}
