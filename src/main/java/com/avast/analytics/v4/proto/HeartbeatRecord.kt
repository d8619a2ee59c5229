/*
 * Models one heartbeat report as a proto2 message whose sixteen optional sub-messages, each under
 * a fixed wire tag, are held as nullable fields, and converts it to and from the protobuf wire
 * format through the Wire library. Instances are immutable, so changes go either through copy or
 * through newBuilder, which moves every value and the preserved unknown bytes into a mutable
 * Builder whose build makes a new record. The companion ADAPTER drives all reading and writing. It
 * hands each present field to the nested type's own ADAPTER and keeps unrecognised tags as raw
 * bytes, so they survive a decode and re-encode. equals, hashCode and toString all cover the same
 * sixteen fields plus those unknown bytes.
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
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, meaning absent on the wire, and the WireField annotations tie each
 * property to its tag and nested adapter. Tags are not contiguous: 9, 13, 14, 17, 19 to 21 and 23
 * to 999 are unused here. A new field must therefore take a free tag and be added in the same
 * place in newBuilder, equals, hashCode, toString, copy, Builder, encodedSize, encode, decode and
 * redact.
 */
class HeartbeatRecord(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
    )
    val event: Event? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
    )
    val identity: Identity? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
    )
    val product: Product? = null,
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
    )
    val platform: Platform? = null,
    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
    )
    val geo: Geo? = null,
    @JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
    )
    val installation: Installation? = null,
    @JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    val license: License? = null,
    @JvmField
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
    )
    val shepherd: Shepherd? = null,
    @JvmField
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
    )
    val browser: Browser? = null,
    @JvmField
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.Campaign#ADAPTER"
    )
    val campaign: Campaign? = null,
    @JvmField
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
    )
    val settings: Settings? = null,
    @JvmField
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.v4.proto.InstalledProducts#ADAPTER"
    )
    val installed_products: InstalledProducts? = null,
    @JvmField
    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER"
    )
    val smb: SMB? = null,
    @JvmField
    @field:WireField(
        tag = 18,
        adapter = "com.avast.analytics.v4.proto.Migration#ADAPTER"
    )
    val migration: Migration? = null,
    @JvmField
    @field:WireField(
        tag = 22,
        adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
    )
    val lag_license: LAGLicense? = null,
    @JvmField
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.Heartbeat#ADAPTER"
    )
    val heartbeat: Heartbeat? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatRecord, HeartbeatRecord.Builder>(ADAPTER, unknownFields) {
    // Copies each property into the Builder. The Builder spells two of them in camelCase
    // (installedProducts, lagLicense) while the constructor uses snake_case, so a rename must be
    // kept in step across newBuilder, build and decode.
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
        builder.migration = migration
        builder.lagLicense = lag_license
        builder.heartbeat = heartbeat
        // Carries the unknown-field bytes over, so a record rebuilt from this Builder still
        // encodes them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatRecord) return false
        // Equality is structural over all sixteen fields and the unknown bytes, and nested values
        // compare by their own equals. Two records that differ only in an unrecognised tag are
        // therefore not equal.
        return unknownFields == other.unknownFields &&
                event == other.event &&
                identity == other.identity &&
                product == other.product &&
                platform == other.platform &&
                geo == other.geo &&
                installation == other.installation &&
                license == other.license &&
                shepherd == other.shepherd &&
                browser == other.browser &&
                campaign == other.campaign &&
                settings == other.settings &&
                installed_products == other.installed_products &&
                smb == other.smb &&
                migration == other.migration &&
                lag_license == other.lag_license &&
                heartbeat == other.heartbeat
    }

    override fun hashCode(): Int {
        // The hashCode property inherited from Message serves as a cache, with 0 meaning not yet
        // computed. A record whose real hash happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // and Int arithmetic wraps on overflow. For example, with base b and only the first
            // two fields set, with hashes 1 and 2, the first two steps give (b*37+1)*37+2. The
            // fourteen remaining nulls then each multiply by 37 again.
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
            result = result * 37 + (migration?.hashCode() ?: 0)
            result = result * 37 + (lag_license?.hashCode() ?: 0)
            result = result * 37 + (heartbeat?.hashCode() ?: 0)
            // Stored only after the full value is computed, so a caller racing with another one
            // computes the same number rather than reading a partial one.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out entirely. An empty record prints as HeartbeatRecord{}, and
        // one with only geo set prints HeartbeatRecord{geo=...}, the nested text coming from Geo's
        // own toString. Unknown fields are never printed.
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
        if (migration != null) result += """migration=$migration"""
        if (lag_license != null) result += """lag_license=$lag_license"""
        if (heartbeat != null) result += """heartbeat=$heartbeat"""
        return result.joinToString(prefix = "HeartbeatRecord{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value. copy(geo = null) clears only geo, and copy()
    // returns an equal but distinct instance. The unknown bytes are kept unless a new ByteString
    // is passed.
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
        installed_products: InstalledProducts? = this.installed_products,
        smb: SMB? = this.smb,
        migration: Migration? = this.migration,
        lag_license: LAGLicense? = this.lag_license,
        heartbeat: Heartbeat? = this.heartbeat,
        unknownFields: ByteString = this.unknownFields
    ): HeartbeatRecord = HeartbeatRecord(
        event, identity, product, platform, geo, installation, license, shepherd, browser,
        campaign, settings, installed_products, smb, migration, lag_license, heartbeat, unknownFields
    )

    // Mutable counterpart used by newBuilder and by callers that assemble a record field by field.
    // Every field starts null and no field is required.
    class Builder : Message.Builder<HeartbeatRecord, Builder>() {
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

        // Maps to the constructor's installed_products.
        @JvmField
        var installedProducts: InstalledProducts? = null

        @JvmField
        var smb: SMB? = null

        @JvmField
        var migration: Migration? = null

        // Maps to the constructor's lag_license.
        @JvmField
        var lagLicense: LAGLicense? = null

        @JvmField
        var heartbeat: Heartbeat? = null

        // buildUnknownFields turns whatever was added through addUnknownFields into the record's
        // unknownFields. An untouched Builder yields an all-null record with no unknown bytes.
        override fun build(): HeartbeatRecord {
            return HeartbeatRecord(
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
                migration = migration,
                lag_license = lagLicense,
                heartbeat = heartbeat,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Shared codec for this type, holding no per-record state. LENGTH_DELIMITED means that
         * when a record is nested inside another message it is written as a length prefix followed
         * by its bytes. The type URL names the message when it is packed into a
         * google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatRecord> = object : ProtoAdapter<HeartbeatRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            HeartbeatRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Must return exactly the number of bytes encode writes, because Wire uses it for
            // length prefixes of nested messages, and a null field adds 0. Each present field
            // costs its key, a length prefix and its body. Tags 1 to 15 have one-byte keys (tag 15
            // gives key 15*8+2 = 122, below 128). Tags 16, 18, 22 and 1000 need two (1000*8+2 =
            // 8002, below 16384).
            override fun encodedSize(value: HeartbeatRecord): Int {
                // Unknown bytes are counted as they stand, because encode appends them unchanged.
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
                size += Migration.ADAPTER.encodedSizeWithTag(18, value.migration)
                size += LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license)
                size += Heartbeat.ADAPTER.encodedSizeWithTag(1000, value.heartbeat)
                return size
            }

            // Writes present fields in ascending tag order and skips nulls, then appends the
            // retained unknown bytes after all known fields. A decoded record whose unrecognised
            // tags were interleaved therefore re-encodes them at the end. Protobuf readers accept
            // this because field order is not significant.
            override fun encode(writer: ProtoWriter, value: HeartbeatRecord) {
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
                Migration.ADAPTER.encodeWithTag(writer, 18, value.migration)
                LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
                Heartbeat.ADAPTER.encodeWithTag(writer, 1000, value.heartbeat)
                // Keeping this write last, and matched by the unknownFields.size term in
                // encodedSize, is what lets unrecognised fields pass through with their content
                // intact.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a tag absent from the input stays null in the result.
            override fun decode(reader: ProtoReader): HeartbeatRecord {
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
                var migration: Migration? = null
                var lagLicense: LAGLicense? = null
                var heartbeat: Heartbeat? = null
                // forEachTag reads keys until the message ends and returns the bytes collected by
                // readUnknownField. Those bytes become the new record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later decode replaces the earlier
                        // value rather than merging into it.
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
                        18 -> migration = Migration.ADAPTER.decode(reader)
                        22 -> lagLicense = LAGLicense.ADAPTER.decode(reader)
                        // Unused tags such as 9, 13, 14, 17 and 19 to 21, and any other unlisted
                        // tag, fall to the else branch. They are kept rather than dropped or
                        // rejected.
                        1000 -> heartbeat = Heartbeat.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatRecord(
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
                    migration = migration,
                    lag_license = lagLicense,
                    heartbeat = heartbeat,
                    unknownFields = unknownFields
                )
            }

            // Builds a copy in which each present sub-message is passed through its own adapter's
            // redact, so any redaction rules live in the nested types. Nulls stay null, and none
            // of this record's own fields is removed. The unknown bytes are replaced by an empty
            // ByteString, because raw bytes cannot be redacted field by field.
            override fun redact(value: HeartbeatRecord): HeartbeatRecord = value.copy(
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
                installed_products = value.installed_products?.let(InstalledProducts.ADAPTER::redact),
                smb = value.smb?.let(SMB.ADAPTER::redact),
                migration = value.migration?.let(Migration.ADAPTER::redact),
                lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
                heartbeat = value.heartbeat?.let(Heartbeat.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version identifier used when records go through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
