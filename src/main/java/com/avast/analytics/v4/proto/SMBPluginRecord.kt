/*
 * Defines an immutable proto2 message that groups optional analytics sub-messages with SMB and SMB
 * plugin data, plus a Wire adapter that turns it into bytes and back. Decoding walks the tags in
 * the input and hands each known tag to the nested type's adapter. Tags the class does not declare
 * are kept as raw bytes in unknownFields, and encoding writes them back after the known fields.
 * Builder, newBuilder and copy move the same fourteen values between the message and a mutable
 * form. Any new field must appear in each of them and in equals, hashCode, toString, encodedSize,
 * encode, decode and redact.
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
 * Every field is nullable and defaults to null, so a tag absent from the input and a field never
 * set are the same state. Tags 9, 13 and 14 are not declared, so bytes carrying them live only in
 * unknownFields.
 */
class SMBPluginRecord(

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
                tag = 15,
                adapter = "com.avast.analytics.v4.proto.InstalledProducts#ADAPTER"
        )
        @JvmField
        val installed_products: InstalledProducts? = null,

        @field:WireField(
                tag = 16,
                adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER"
        )
        @JvmField
        val smb: SMB? = null,

        @field:WireField(
                tag = 1000,
                adapter = "com.avast.analytics.v4.proto.SMBPlugin#ADAPTER"
        )
        @JvmField
        val smb_plugin: SMBPlugin? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<SMBPluginRecord, SMBPluginRecord.Builder>(ADAPTER, unknownFields) {
    // Copies each field into a fresh Builder, mapping installed_products and smb_plugin to the
    // builder's camelCase names. The message itself is unchanged, and build() on the result gives
    // an equal record until a builder field is reassigned.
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
        builder.installedProducts = installed_products
        builder.smb = smb
        builder.smbPlugin = smb_plugin
        // Carrying the unknown bytes over keeps undeclared tags through a decode, rebuild and
        // encode round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Named calls must use products and plugin for installed_products and smb_plugin, because
    // those are the parameter names here. Any argument left out keeps the current value, including
    // the unknown bytes. redact relies on this to replace every field in one call.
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
            products: InstalledProducts? = this.installed_products,
            smb: SMB? = this.smb,
            plugin: SMBPlugin? = this.smb_plugin,
            unknownFields: ByteString = this.unknownFields
    ): SMBPluginRecord = SMBPluginRecord(event, identity, product, platform, geo, installation, license, shepherd, browser, campaign, settings, products, smb, plugin, unknownFields)

    // Two records are equal only when all fourteen fields and the retained unknown bytes match. A
    // record decoded with an extra unknown tag therefore differs from one built without it.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SMBPluginRecord) return false
        // One ByteString comparison rejects records with different retained bytes before any
        // nested message is compared.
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
        if (installed_products != other.installed_products) return false
        if (smb != other.smb) return false
        if (smb_plugin != other.smb_plugin) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // combination that itself works out to 0 is recomputed on every call, but the value
        // returned stays the same.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, unknown bytes hashing to 1 and an event hashing to 5 give 1*37+5 = 42
            // before identity is added. Int overflow simply wraps.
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
            result = result * 37 + (installed_products?.hashCode() ?: 0)
            result = result * 37 + (smb?.hashCode() ?: 0)
            result = result * 37 + (smb_plugin?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, each as name=value using the snake_case names. Unknown
    // bytes are never printed.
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
        if (installed_products != null) result += """installed_products=$installed_products"""
        if (smb != null) result += """smb=$smb"""
        if (smb_plugin != null) result += """smb_plugin=$smb_plugin"""
        // With only geo set the result reads SMBPluginRecord{geo=...}, and with nothing set it is
        // SMBPluginRecord{}.
        return result.joinToString(prefix = "SMBPluginRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used by newBuilder and by callers assembling a record. Fields start
    // null, and each build() call creates a new immutable record.
    class Builder : Message.Builder<SMBPluginRecord, Builder>() {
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

        /**
         * Named installed_products on the message; build() and newBuilder map between the two
         * names.
         */
        @JvmField
        var installedProducts: InstalledProducts? = null

        @JvmField
        var smb: SMB? = null

        /**
         * Maps to smb_plugin, tag 1000, on the message.
         */
        @JvmField
        var smbPlugin: SMBPlugin? = null
        /**
         * buildUnknownFields returns what was added through addUnknownFields, such as the bytes
         * newBuilder copied over.
         */
        override fun build(): SMBPluginRecord {
            return SMBPluginRecord(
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
                    installed_products = installedProducts,
                    smb = smb,
                    smb_plugin = smbPlugin,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * The adapter named in field annotations and passed to the Message constructor.
         * LENGTH_DELIMITED means that when this record is nested inside another message, it is
         * written as a length prefix followed by these bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SMBPluginRecord> = object : ProtoAdapter<SMBPluginRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                SMBPluginRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.SMBPluginRecord",
                Syntax.PROTO_2,
                null
        ) {
            // Must equal the number of bytes encode writes. A null field adds 0, because
            // encodedSizeWithTag skips nulls.
            override fun encodedSize(value: SMBPluginRecord): Int {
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
                size += InstalledProducts.ADAPTER.encodedSizeWithTag(15, value.installed_products)
                size += SMB.ADAPTER.encodedSizeWithTag(16, value.smb)
                // Tag 1000 needs a two-byte key. (1000 shl 3) or 2 = 8002, which does not fit the
                // 7 bits of a one-byte varint. Tags 1 to 15 need one byte each; for example, tag 1
                // gives key 10.
                size += SMBPlugin.ADAPTER.encodedSizeWithTag(1000, value.smb_plugin)
                return size
            }

            // Fields are written in ascending tag order, and encodeWithTag skips nulls. Whatever
            // is written here must match encodedSize, since the length prefix for a nested record
            // comes from that count.
            override fun encode(writer: ProtoWriter, value: SMBPluginRecord) {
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
                InstalledProducts.ADAPTER.encodeWithTag(writer, 15, value.installed_products)
                SMB.ADAPTER.encodeWithTag(writer, 16, value.smb)
                SMBPlugin.ADAPTER.encodeWithTag(writer, 1000, value.smb_plugin)
                // Unknown bytes go last. A record whose unknown tag sat between known ones is
                // re-encoded with that tag moved to the end, and the field values are unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a tag missing from the input leaves that field null,
            // matching the constructor defaults.
            override fun decode(reader: ProtoReader): SMBPluginRecord {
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
                var installedProducts: InstalledProducts? = null
                var smb: SMB? = null
                var smbPlugin: SMBPlugin? = null
                // forEachTag runs the block once per field key until the message ends. It returns
                // the bytes gathered by readUnknownField, which become the unknownFields value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested decode reads one length-delimited value. If the same tag
                        // appears twice, the later value replaces the earlier one in this
                        // variable.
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
                        15 -> installedProducts = InstalledProducts.ADAPTER.decode(reader)
                        16 -> smb = SMB.ADAPTER.decode(reader)
                        1000 -> smbPlugin = SMBPlugin.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The record is created only after the whole input has been read, so the immutable
                // message is built once with every field final.
                return SMBPluginRecord(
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
                        installed_products = installedProducts,
                        smb = smb,
                        smb_plugin = smbPlugin,
                        unknownFields = unknownFields
                )
            }

            // Each present sub-message is redacted by its own type's adapter, nulls stay null, and
            // all unknown bytes are dropped.
            override fun redact(value: SMBPluginRecord): SMBPluginRecord = value.copy(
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
                    products = value.installed_products?.let(InstalledProducts.ADAPTER::redact),
                    smb = value.smb?.let(SMB.ADAPTER::redact),
                    plugin = value.smb_plugin?.let(SMBPlugin.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed serialization version, so Java serialization does not compute one from the class
         * shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
