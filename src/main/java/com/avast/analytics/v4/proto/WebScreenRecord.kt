/*
 * Represents one web-screen analytics record as a protobuf (proto2) message that bundles up to
 * thirteen optional nested messages, each stored under its own field tag. Records are built
 * through the constructor, `copy`, or the mutable `Builder`. They are converted to and from bytes
 * by the companion `ADAPTER`, which also computes encoded sizes and produces redacted copies. Tags
 * the decoder does not recognise are kept as raw bytes in `unknownFields` and written back after
 * the known fields, so a decode-then-encode round trip keeps them. Instances are immutable, and
 * the hash is computed once and then cached in the inherited `hashCode` field.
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
 * Immutable message whose properties are all optional, with null meaning the field is absent on
 * the wire. Each property's tag number and nested adapter are declared in its `WireField`
 * annotation. Tags are not contiguous, and `context` uses tag 1000, so any new field needs a tag
 * that is not already in use here.
 */
class WebScreenRecord(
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
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
    )
    @JvmField
    val browser: Browser? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER"
    )
    @JvmField
    val settings: Settings? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER"
    )
    @JvmField
    val smb: SMB? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER"
    )
    @JvmField
    val external_identity: ExternalIdentity? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.avast.analytics.v4.proto.Server#ADAPTER"
    )
    @JvmField
    val server: Server? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER"
    )
    @JvmField
    val cart_order: CartOrder? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.WebScreenEvent#ADAPTER"
    )
    @JvmField
    val context: WebScreenEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WebScreenRecord, WebScreenRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every property and the retained unknown bytes into a fresh builder, so calling
    // `build()` on it unchanged yields a record equal to this one.
    override fun newBuilder(): Builder {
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
        // The builder uses camelCase names (`externalIdentity`, `cartOrder`) where the message
        // keeps the snake_case field names, and this mapping must be kept in sync by hand.
        builder.externalIdentity = external_identity
        builder.server = server
        builder.cartOrder = cart_order
        builder.context = context
        // Without this line, unknown fields read during decoding would be lost after a builder
        // round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Any argument not passed keeps its current value, so `copy(geo = null)` only clears `geo`.
    // Nested messages are passed by reference and are not cloned.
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
        externalIdentity: ExternalIdentity? = this.external_identity,
        server: Server? = this.server,
        cartOrder: CartOrder? = this.cart_order,
        context: WebScreenEvent? = this.context,
        unknownFields: ByteString = this.unknownFields
    ): WebScreenRecord = WebScreenRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        browser = browser,
        settings = settings,
        smb = smb,
        external_identity = externalIdentity,
        server = server,
        cart_order = cartOrder,
        context = context,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebScreenRecord) return false
        // Unknown bytes take part in equality, so two records with identical known fields but
        // different retained unknown fields compare unequal.
        if (unknownFields != other.unknownFields) return false
        // `!=` on nullable values calls the nested message's own `equals`, so two null fields
        // count as equal and null never equals a present value.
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

    // Folds the unknown-field hash and every field's hash, using 0 for null, into one value by
    // repeating `result * 37 + h` in declaration order, with Int overflow wrapping silently.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as not yet filled, so a record whose hash really works out to 0 is
        // recomputed on every call. Computing the same value twice from different threads is
        // harmless because the record is immutable.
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
            // The result is stored in the `hashCode` property inherited from `Message`, so later
            // calls skip the recomputation.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are present, under their proto field names, and leaves out
    // unknown fields. A record with every field null prints as `WebScreenRecord{}`. Nested values
    // appear through their own `toString`.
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
        return result.joinToString(prefix = "WebScreenRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used to assemble a record field by field. `build()` performs no
    // validation, because no field is required, and an empty builder yields an all-null record.
    class Builder : Message.Builder<WebScreenRecord, Builder>() {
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
         * Feeds the `external_identity` constructor parameter in `build()`.
         */
        @JvmField
        var externalIdentity: ExternalIdentity? = null

        @JvmField
        var server: Server? = null

        /**
         * Feeds the `cart_order` constructor parameter in `build()`.
         */
        @JvmField
        var cartOrder: CartOrder? = null

        @JvmField
        var context: WebScreenEvent? = null

        /**
         * The unknown bytes come from whatever was added through `addUnknownFields`, for example
         * the bytes copied over by `newBuilder`.
         */
        override fun build(): WebScreenRecord = WebScreenRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            browser = browser,
            settings = settings,
            smb = smb,
            external_identity = externalIdentity,
            server = server,
            cart_order = cartOrder,
            context = context,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single adapter instance shared by all records, and also passed to the `Message`
         * superclass constructor. `LENGTH_DELIMITED` is the encoding for embedded messages, so a
         * record nested inside another message is written as its byte length followed by its
         * payload.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WebScreenRecord> = object : ProtoAdapter<WebScreenRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            WebScreenRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.WebScreenRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Adds the retained unknown bytes to the size of each present field, where each size
            // covers the tag key, the length prefix and the payload. `encodedSizeWithTag` counts a
            // null field as 0. The tag key for tag 1 is 1*8+2 = 10, which fits in 1 varint byte.
            // The key for tag 1000 is 8002, which needs 2 bytes.
            override fun encodedSize(value: WebScreenRecord): Int {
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
                size += WebScreenEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
                return size
            }

            // Writes the present fields in ascending tag order, with null fields skipped by
            // `encodeWithTag`. The total bytes written must equal what `encodedSize` reports,
            // because the length prefix is written from that figure.
            override fun encode(writer: ProtoWriter, value: WebScreenRecord) {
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
                WebScreenEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
                // Unknown bytes are appended raw after all known fields, unchanged from how they
                // were read.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null, so any tag missing from the input stays absent in the
            // result.
            override fun decode(reader: ProtoReader): WebScreenRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var browser: Browser? = null
                var settings: Settings? = null
                var smb: SMB? = null
                var externalIdentity: ExternalIdentity? = null
                var server: Server? = null
                var cartOrder: CartOrder? = null
                var context: WebScreenEvent? = null
                // `forEachTag` reads tags until the end of this message and returns the bytes
                // collected by `readUnknownField`. If a known tag occurs more than once, the
                // assignment keeps only the last value decoded.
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
                        19 -> externalIdentity = ExternalIdentity.ADAPTER.decode(reader)
                        20 -> server = Server.ADAPTER.decode(reader)
                        21 -> cartOrder = CartOrder.ADAPTER.decode(reader)
                        // Tag 1000 is read exactly like the low tags, and only the size of its key
                        // differs.
                        1000 -> context = WebScreenEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebScreenRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    browser = browser,
                    settings = settings,
                    smb = smb,
                    external_identity = externalIdentity,
                    server = server,
                    cart_order = cartOrder,
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each present nested message is passed through its own
            // adapter's `redact`, while null fields stay null. The unknown bytes are dropped
            // entirely because their contents cannot be inspected field by field.
            override fun redact(value: WebScreenRecord): WebScreenRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                browser = value.browser?.let(Browser.ADAPTER::redact),
                settings = value.settings?.let(Settings.ADAPTER::redact),
                smb = value.smb?.let(SMB.ADAPTER::redact),
                externalIdentity = value.external_identity?.let(ExternalIdentity.ADAPTER::redact),
                server = value.server?.let(Server.ADAPTER::redact),
                cartOrder = value.cart_order?.let(CartOrder.ADAPTER::redact),
                context = value.context?.let(WebScreenEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
