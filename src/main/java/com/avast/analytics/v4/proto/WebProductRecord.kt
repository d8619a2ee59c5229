/*
 * Defines an immutable proto2 message that groups up to thirteen optional sub-messages under tags
 * 1–6, 10, 12, 16, 19, 20, 21 and 1000, with a Builder for mutable assembly and a ProtoAdapter for
 * the wire format. Decoding fills local variables tag by tag and constructs the record once at the
 * end. Encoding writes each present field in ascending tag order and then appends any preserved
 * unknown bytes. encodedSize must add up exactly what encode writes, because a parent message uses
 * that size as this record's length prefix. equals, hashCode and redact all treat the
 * unknown-field bytes as part of the record's state.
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
 * Every field is nullable and defaults to null, and a null field is left out of the encoded bytes
 * entirely. unknownFields holds tags this class does not declare, so a decode followed by an
 * encode re-emits them unchanged.
 */
class WebProductRecord(
        @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER")
        @JvmField
        val event: Event? = null,
        @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER")
        @JvmField
        val identity: Identity? = null,
        @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER")
        @JvmField
        val product: Product? = null,
        @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER")
        @JvmField
        val platform: Platform? = null,
        @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER")
        @JvmField
        val geo: Geo? = null,
        @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER")
        @JvmField
        val installation: Installation? = null,
        @field:WireField(tag = 10, adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER")
        @JvmField
        val browser: Browser? = null,
        @field:WireField(tag = 12, adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER")
        @JvmField
        val settings: Settings? = null,
        @field:WireField(tag = 16, adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER")
        @JvmField
        val smb: SMB? = null,
        @field:WireField(tag = 19, adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER")
        @JvmField
        val external_identity: ExternalIdentity? = null,
        @field:WireField(tag = 20, adapter = "com.avast.analytics.v4.proto.Server#ADAPTER")
        @JvmField
        val server: Server? = null,
        @field:WireField(tag = 21, adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER")
        @JvmField
        val cart_order: CartOrder? = null,
        @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.WebProductEvent#ADAPTER")
        @JvmField
        val context: WebProductEvent? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<WebProductRecord, WebProductRecord.Builder>(ADAPTER, unknownFields) {
    // Copies each field into a fresh Builder; the snake_case properties external_identity and
    // cart_order land in the camelCase builder fields externalIdentity and cartOrder.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.browser = browser
        builder.settings = settings
        builder.smb = smb
        builder.externalIdentity = external_identity
        builder.server = server
        builder.cartOrder = cart_order
        builder.context = context
        // Without this, a record rebuilt from its builder would silently lose any tags it was
        // decoded with but does not declare.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
    // everything else, including unknown fields. Sub-messages are passed through as the same
    // references rather than rebuilt.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        browser: Browser? = this.browser,
        settings: Settings? = this.settings,
        smb: SMB? = this.smb,
        external_identity: ExternalIdentity? = this.external_identity,
        server: Server? = this.server,
        cart_order: CartOrder? = this.cart_order,
        context: WebProductEvent? = this.context,
        unknownFields: ByteString = this.unknownFields
    ): WebProductRecord = WebProductRecord(event, identity, product, platform, geo, installation, browser, settings, smb, external_identity, server, cart_order, context, unknownFields)

    // Unknown-field bytes are compared first, so two records with identical declared fields but
    // different unrecognised tags are not equal. Each remaining field uses its own equals, and
    // null equals only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebProductRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (browser != other.browser) return false
        if (settings != other.settings) return false
        if (smb != other.smb) return false
        if (external_identity != other.external_identity) return false
        if (server != other.server) return false
        if (cart_order != other.cart_order) return false
        if (context != other.context) return false
        return true
    }

    // The hash is cached in the inherited hashCode slot, where 0 means not yet computed. Each step
    // folds in one field as result * 37 + fieldHash, with null contributing 0 and Int overflow
    // wrapping silently. For example, with every field null the result is the unknown-fields hash
    // multiplied by 37 thirteen times. A record whose real hash is 0 is simply recomputed on every
    // call, giving the same value each time.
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
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (settings?.hashCode() ?: 0)
            result = result * 37 + (smb?.hashCode() ?: 0)
            result = result * 37 + (external_identity?.hashCode() ?: 0)
            result = result * 37 + (server?.hashCode() ?: 0)
            result = result * 37 + (cart_order?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            // Caching is sound only because every field is a val and the record cannot change
            // after construction.
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, in declaration order, and unknown fields never appear. A
    // record with only geo set prints as WebProductRecord{geo=…}, and an empty record prints as
    // WebProductRecord{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (browser != null) result += """browser=$browser"""
        if (settings != null) result += """settings=$settings"""
        if (smb != null) result += """smb=$smb"""
        if (external_identity != null) result += """external_identity=$external_identity"""
        if (server != null) result += """server=$server"""
        if (cart_order != null) result += """cart_order=$cart_order"""
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "WebProductRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the record that starts with every field null. Fields can be assigned
    // in any order before build is called.
    class Builder : Message.Builder<WebProductRecord, Builder>() {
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
        var browser: Browser? = null

        @JvmField
        var settings: Settings? = null

        @JvmField
        var smb: SMB? = null

        /**
         * The builder uses camelCase here, while the record's constructor parameter is
         * external_identity; build maps one to the other by position.
         */
        @JvmField
        var externalIdentity: ExternalIdentity? = null

        @JvmField
        var server: Server? = null

        @JvmField
        var cartOrder: CartOrder? = null

        @JvmField
        var context: WebProductEvent? = null

        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order. No field is checked for presence because every field is optional.
         */
        override fun build(): WebProductRecord = WebProductRecord(event, identity, product, platform, geo, installation, browser, settings, smb, externalIdentity, server, cartOrder, context, buildUnknownFields())
    }

    companion object {
        /**
         * A record is LENGTH_DELIMITED because, when nested in another message, it is written as a
         * length prefix followed by its bytes. The string argument is the type URL under which
         * this message is identified.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WebProductRecord> = object : ProtoAdapter<WebProductRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebProductRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebProductRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value; otherwise it counts the tag varint,
            // the length varint and the body. The unknown bytes are counted raw because they
            // already carry their own tags.
            override fun encodedSize(value: WebProductRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
                size += Settings.ADAPTER.encodedSizeWithTag(12, value.settings)
                size += SMB.ADAPTER.encodedSizeWithTag(16, value.smb)
                size += ExternalIdentity.ADAPTER.encodedSizeWithTag(19, value.external_identity)
                size += Server.ADAPTER.encodedSizeWithTag(20, value.server)
                size += CartOrder.ADAPTER.encodedSizeWithTag(21, value.cart_order)
                // Tag 1000 costs two bytes of key: 1000 << 3 | 2 is 8002, which exceeds 127 but is
                // below 16384, so the varint needs two bytes, whereas tags 1 through 15 fit in
                // one.
                size += WebProductEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
                return size
            }

            // Fields are written in ascending tag order, and encodeWithTag writes nothing for
            // null. Unknown bytes go last, copied verbatim, so a round trip can move them after
            // the known fields but never drops them.
            override fun encode(writer: ProtoWriter, value: WebProductRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
                Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
                SMB.ADAPTER.encodeWithTag(writer, 16, value.smb)
                ExternalIdentity.ADAPTER.encodeWithTag(writer, 19, value.external_identity)
                Server.ADAPTER.encodeWithTag(writer, 20, value.server)
                CartOrder.ADAPTER.encodeWithTag(writer, 21, value.cart_order)
                WebProductEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null and stays null if its tag never appears. If a tag occurs
            // more than once, the assignment keeps the later value.
            override fun decode(reader: ProtoReader): WebProductRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var browser: Browser? = null
                var settings: Settings? = null
                var smb: SMB? = null
                var external_identity: ExternalIdentity? = null
                var server: Server? = null
                var cart_order: CartOrder? = null
                var context: WebProductEvent? = null
                // forEachTag loops over every field in this message's length, runs the block for
                // each tag, and returns the bytes that readUnknownField collected. Any tag not
                // matched below, including a declared number carrying an unexpected wire type, is
                // routed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        10 -> browser = Browser.ADAPTER.decode(reader)
                        12 -> settings = Settings.ADAPTER.decode(reader)
                        16 -> smb = SMB.ADAPTER.decode(reader)
                        19 -> external_identity = ExternalIdentity.ADAPTER.decode(reader)
                        20 -> server = Server.ADAPTER.decode(reader)
                        21 -> cart_order = CartOrder.ADAPTER.decode(reader)
                        // Tag 1000 fills the property named context, whose type is
                        // WebProductEvent.
                        1000 -> context = WebProductEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each local tied to its parameter, so the mapping survives
                // even if the constructor's parameter order changes.
                return WebProductRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    browser = browser,
                    settings = settings,
                    smb = smb,
                    external_identity = external_identity,
                    server = server,
                    cart_order = cart_order,
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is passed through its own adapter's redact, and null fields
            // stay null. Unknown fields are emptied outright, because their contents cannot be
            // inspected for values that need redacting.
            override fun redact(value: WebProductRecord): WebProductRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                browser = value.browser?.let(Browser.ADAPTER::redact),
                settings = value.settings?.let(Settings.ADAPTER::redact),
                smb = value.smb?.let(SMB.ADAPTER::redact),
                external_identity = value.external_identity?.let(ExternalIdentity.ADAPTER::redact),
                server = value.server?.let(Server.ADAPTER::redact),
                cart_order = value.cart_order?.let(CartOrder.ADAPTER::redact),
                context = value.context?.let(WebProductEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version identifier used when the record is serialized through standard Java
         * serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
