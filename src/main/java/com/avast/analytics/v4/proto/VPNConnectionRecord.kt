/*
 * An immutable protocol-buffer message, built on the Wire library, that bundles optional context
 * sub-messages with a VPN connection payload at tag 1000. Instances come from the constructor,
 * from copy, from Builder.build, or from ADAPTER.decode, and newBuilder turns an instance back
 * into a mutable Builder. The companion ADAPTER does binary encoding: encodedSize and encode walk
 * the same tags in the same ascending order, and decode accepts tags in any order. Bytes for tags
 * the decoder doesn't recognize are kept as unknownFields and written back out on encode. Those
 * bytes are also part of equality and hashing.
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
 * Every field is nullable and defaults to null, and a null field is simply absent on the wire.
 * unknownFields carries raw bytes of unrecognized tags so that a decode followed by an encode
 * round-trips them.
 */
class VPNConnectionRecord(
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
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.VPNConnection#ADAPTER"
    )
    @JvmField
    val vpn_connection: VPNConnection? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VPNConnectionRecord, VPNConnectionRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every property into a fresh Builder, mapping vpn_connection to the camel-case
    // vpnConnection. It also copies unknownFields, so newBuilder().build() gives a record equal to
    // this one.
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
        builder.vpnConnection = vpn_connection
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // The identity check returns early for the same instance. Otherwise the record must have the
    // same type and all ten fields plus unknownFields must be equal, so records that differ only
    // in unrecognized bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VPNConnectionRecord) return false
        return unknownFields == other.unknownFields
                && event == other.event
                && identity == other.identity
                && product == other.product
                && platform == other.platform
                && geo == other.geo
                && installation == other.installation
                && license == other.license
                && shepherd == other.shepherd
                && browser == other.browser
                && vpn_connection == other.vpn_connection
    }

    // The result is cached in the inherited hashCode property, where 0 means not yet computed. All
    // properties are vals, so the cached value stays valid. If the computed hash happens to be 0,
    // it is recomputed on every call but is still correct.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Each step folds in one field as result*37 plus its hash, with 0 for null. For
            // example, with unknownFields hashing to h and only event set, the result is h*37^10
            // plus event's hash times 37^9.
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
            result = result * 37 + (vpn_connection?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, so a record with nothing set prints VPNConnectionRecord{}.
    // unknownFields never appear in the output.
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
        if (vpn_connection != null) result += """vpn_connection=$vpn_connection"""
        return result.joinToString(prefix = "VPNConnectionRecord{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so callers override only what they name.
    // Passing null explicitly clears a field in the new record.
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
        vpn_connection: VPNConnection? = this.vpn_connection,
        unknownFields: ByteString = this.unknownFields
    ): VPNConnectionRecord = VPNConnectionRecord(event, identity, product, platform, geo,
            installation, license, shepherd, browser, vpn_connection, unknownFields)

    // A mutable counterpart for assembling a record field by field. Every field starts as null,
    // and unknown bytes added through addUnknownFields are collected and attached by build.
    class Builder : Message.Builder<VPNConnectionRecord, Builder>() {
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

        // Uses a camel-case name while the message property is vpn_connection, and build and
        // newBuilder translate between the two.
        @JvmField
        var vpnConnection: VPNConnection? = null

        // Performs no required-field checks, so any mix of set and null fields, including none at
        // all, builds successfully.
        override fun build(): VPNConnectionRecord = VPNConnectionRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            shepherd = shepherd,
            browser = browser,
            vpn_connection = vpnConnection,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The singleton codec used both by Message and by the WireField annotations of enclosing
         * messages. LENGTH_DELIMITED is the wire type for embedded messages, and the type URL and
         * PROTO_2 syntax identify this message type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VPNConnectionRecord> = object : ProtoAdapter<VPNConnectionRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            VPNConnectionRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.VPNConnectionRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, because an enclosing message writes this size
            // as the length prefix before the body. encodedSizeWithTag contributes 0 for a null
            // value, so absent fields cost nothing.
            override fun encodedSize(value: VPNConnectionRecord): Int {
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
                size += VPNConnection.ADAPTER.encodedSizeWithTag(1000, value.vpn_connection)
                return size
            }

            // Writes fields in ascending tag order, then appends the stored unknown bytes verbatim
            // at the end. encodeWithTag writes nothing for a null field.
            override fun encode(writer: ProtoWriter, value: VPNConnectionRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
                VPNConnection.ADAPTER.encodeWithTag(writer, 1000, value.vpn_connection)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null, so any tag missing from the input leaves that field null
            // in the result.
            override fun decode(reader: ProtoReader): VPNConnectionRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var browser: Browser? = null
                var vpnConnection: VPNConnection? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // gathered by readUnknownField for unmatched tags. Each match assigns its field,
                // so if a tag appears twice, the last value read replaces the earlier one.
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
                        // Tag 1000 needs a multi-byte tag varint, which encodedSizeWithTag and
                        // encodeWithTag account for in the same way.
                        1000 -> vpnConnection = VPNConnection.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Rebuilds the record from the decoded locals through the primary constructor,
                // attaching the collected unknown bytes.
                return VPNConnectionRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    browser = browser,
                    vpn_connection = vpnConnection,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy in which each present sub-message is passed through its own
            // adapter's redact and null fields stay null. unknownFields are replaced with empty
            // bytes because this adapter cannot tell what they contain.
            override fun redact(value: VPNConnectionRecord): VPNConnectionRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                browser = value.browser?.let(Browser.ADAPTER::redact),
                vpn_connection = value.vpn_connection?.let(VPNConnection.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
