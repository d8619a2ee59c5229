/*
 * Holds one web-modal analytics record as an immutable Wire protobuf message made of thirteen
 * optional sub-messages, each under a fixed field tag, plus raw bytes for any tags it does not
 * recognize. The companion ADAPTER converts records to and from proto2 wire bytes. encodedSize and
 * encode walk the fields in ascending tag order, decode collects values into locals before calling
 * the constructor, and redact rebuilds a copy through each nested adapter. newBuilder copies every
 * field into a mutable Builder and build copies them back. equals, hashCode, toString, copy, the
 * Builder and all four adapter methods list the same fields, so adding a field means touching
 * every one of them with a matching tag.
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
 * Every field defaults to null, which means absent on the wire. Tags run 1 to 6, then 10, 12, 16,
 * 19, 20, 21 and 1000, and each must match the number used in encodedSize, encode and decode.
 * unknownFields keeps the bytes of tags that decode did not recognize, so they survive a decode
 * and re-encode.
 */
class WebModalRecord(
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
        tag = 1,
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
        tag = 2,
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
        tag = 3,
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
        tag = 4,
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
        tag = 5,
    )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
        tag = 6,
    )
    @JvmField
    val installation: Installation? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
        tag = 10,
    )
    @JvmField
    val browser: Browser? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Settings#ADAPTER",
        tag = 12,
    )
    @JvmField
    val settings: Settings? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.SMB#ADAPTER",
        tag = 16,
    )
    @JvmField
    val smb: SMB? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.ExternalIdentity#ADAPTER",
        tag = 19,
    )
    @JvmField
    val external_identity: ExternalIdentity? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.Server#ADAPTER",
        tag = 20,
    )
    @JvmField
    val server: Server? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER",
        tag = 21,
    )
    @JvmField
    val cart_order: CartOrder? = null,
    @field:WireField(
        adapter = "com.avast.analytics.v4.proto.WebModalEvent#ADAPTER",
        tag = 1000,
    )
    @JvmField
    val context: WebModalEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebModalRecord, WebModalRecord.Builder>(ADAPTER, unknownFields) {
    // Copies each field into a fresh Builder. The snake_case properties external_identity and
    // cart_order map to the camelCase builder fields externalIdentity and cartOrder. The unknown
    // bytes go in through addUnknownFields, so calling build() with no changes gives a record
    // equal to this one.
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
        builder.externalIdentity = external_identity
        builder.server = server
        builder.cartOrder = cart_order
        builder.context = context
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares structurally, field by field, using each nested message's own equals. Two records
    // are equal only when the other object is a WebModalRecord and every field, including the raw
    // unknown bytes, matches.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebModalRecord) return false
        // Because the unknown bytes take part in the comparison, a record decoded with an extra
        // unrecognized tag is never equal to one decoded without it, even when all known fields
        // match.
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

    // Caches the result in the inherited hashCode field, where 0 means not yet computed. Each step
    // multiplies by 37 and adds the field's hash, or 0 when the field is null. For example, with
    // unknownFields hash u and only event set with hash e, the result starts at u and becomes 37u
    // + e. It is then multiplied by 37 twelve more times, since the remaining fields all add 0.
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
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (settings?.hashCode() ?: 0)
            result = result * 37 + (smb?.hashCode() ?: 0)
            result = result * 37 + (external_identity?.hashCode() ?: 0)
            result = result * 37 + (server?.hashCode() ?: 0)
            result = result * 37 + (cart_order?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            // All constructor properties are vals, so the cached value stays consistent with the
            // fields for the record's lifetime.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, under their proto names, joined by commas. A record with just
    // geo set prints as WebModalRecord{geo=...}, and an empty record prints WebModalRecord{}.
    // unknownFields is never printed.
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
        return result.joinToString(prefix = "WebModalRecord{", separator = ", ", postfix = "}")
    }

    // Builds a new record in which the named arguments are replaced and every other field,
    // unknownFields included, carries over. The receiver is left unchanged. redact below relies on
    // this to swap in redacted sub-messages.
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
        context: WebModalEvent? = this.context,
        unknownFields: ByteString = this.unknownFields,
    ): WebModalRecord = WebModalRecord(event, identity, product, platform, geo, installation, browser, settings, smb,
            external_identity, server, cart_order, context, unknownFields)

    // Mutable counterpart used to assemble a record one field at a time. Every field starts null,
    // so any field left unset is absent in the built record.
    class Builder : Message.Builder<WebModalRecord, Builder>() {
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

        @JvmField
        var externalIdentity: ExternalIdentity? = null

        @JvmField
        var server: Server? = null

        @JvmField
        var cartOrder: CartOrder? = null

        @JvmField
        var context: WebModalEvent? = null

        // Creates the immutable record from the builder's current fields, mapping externalIdentity
        // and cartOrder back to the snake_case constructor names. Bytes added through
        // addUnknownFields return via buildUnknownFields.
        override fun build(): WebModalRecord = WebModalRecord(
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
         * One shared serializer for this type. It uses LENGTH_DELIMITED because an embedded
         * message is written as a length-prefixed run of bytes, and PROTO_2 selects proto2 rules.
         * The string is the message's type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WebModalRecord> = object : ProtoAdapter<WebModalRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebModalRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebModalRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the bytes that encode will write: the raw unknown bytes plus, for each field,
            // its key, length prefix and body as reported by the nested adapter.
            // encodedSizeWithTag counts 0 for a null value, so absent fields cost nothing. Tag
            // 1000 needs a two-byte key, because its key value 1000 << 3 | 2 = 8002 is above 127
            // and so takes two varint bytes.
            override fun encodedSize(`value`: WebModalRecord): Int {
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
                size += WebModalEvent.ADAPTER.encodedSizeWithTag(1000, value.context)
                return size
            }

            // Writes the known fields in ascending tag order and appends the preserved unknown
            // bytes last, so unrecognized fields come back after the known ones rather than in
            // their original position. A null field writes nothing. The bytes written must total
            // exactly encodedSize, because an enclosing message uses that figure as this record's
            // length prefix.
            override fun encode(writer: ProtoWriter, `value`: WebModalRecord) {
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
                WebModalEvent.ADAPTER.encodeWithTag(writer, 1000, value.context)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebModalRecord {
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
                var context: WebModalEvent? = null
                // forEachTag reads field keys until this message ends, then returns the bytes of
                // every field passed to readUnknownField. If a tag appears twice, the later value
                // replaces the earlier one, because each branch assigns rather than merges.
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
                        1000 -> context = WebModalEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field never seen on the wire stays null. No field is required, so decoding
                // empty input gives a record with every field null and empty unknownFields.
                return WebModalRecord(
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

            // Passes each present sub-message through its own adapter's redact and leaves null
            // fields null. This message has no redacted fields of its own, so what gets removed
            // depends entirely on the nested types. unknownFields is replaced with empty bytes,
            // because their contents cannot be inspected for redaction.
            override fun redact(`value`: WebModalRecord): WebModalRecord = value.copy(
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
                context = value.context?.let(WebModalEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class. Changing it makes previously
         * serialized forms unreadable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
