/*
 * Defines an immutable protobuf (proto2) record that bundles up to twenty optional sub-messages,
 * plus a builder and a Wire ProtoAdapter that sizes, writes, reads and redacts it. Field tags run
 * from 1 to 12 and from 15 to 22, so tags 13 and 14 fall through to the unknown-field path. When
 * decoding, the adapter gathers each recognised tag into a local variable and puts every other tag
 * into unknownFields, which is kept as raw bytes. Encoding writes the known fields in ascending
 * tag order and then appends those bytes unchanged. newBuilder, copy and Builder.build all carry
 * unknownFields along, so a record survives a decode, change and re-encode cycle without losing
 * fields this class does not know.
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
 * Every field is nullable and defaults to null, and the WireField tag on each one must match the
 * tag used by ADAPTER in encodedSize, encode and decode. Constructor parameters use snake_case
 * names, while the Builder uses camelCase, for example ab_test and abTest. Instances never change
 * after construction, so the cached hash in hashCode stays valid.
 */
class InternalRecord(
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
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.Order#ADAPTER"
    )
    @JvmField
    val order: Order? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
    )
    @JvmField
    val browser: Browser? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.ABTest#ADAPTER"
    )
    @JvmField
    val ab_test: ABTest? = null,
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
        tag = 17,
        adapter = "com.avast.analytics.v4.proto.Skyring#ADAPTER"
    )
    @JvmField
    val skyring_identity: Skyring? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.avast.analytics.v4.proto.Migration#ADAPTER"
    )
    @JvmField
    val migration: Migration? = null,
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
        tag = 22,
        adapter = "com.avast.analytics.v4.proto.LAGLicense#ADAPTER"
    )
    @JvmField
    val lag_license: LAGLicense? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InternalRecord, InternalRecord.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a new Builder under its camelCase name, so a caller can change a few
    // fields and call build without losing the others.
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
        builder.order = order
        builder.browser = browser
        builder.abTest = ab_test
        builder.settings = settings
        builder.installedProducts = installed_products
        builder.smb = smb
        builder.skyringIdentity = skyring_identity
        builder.migration = migration
        builder.externalIdentity = external_identity
        builder.server = server
        builder.cartOrder = cart_order
        builder.lagLicense = lag_license
        // Passes the raw unknown bytes to the builder so that build, through buildUnknownFields,
        // re-emits them. Without this call, fields with tags 13, 14 or above 22 that were read off
        // the wire would be lost on rebuild.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(geo = null) clears only geo and keeps
    // every other field and the unknown bytes. The redact method in ADAPTER depends on this to
    // replace sub-messages while keeping the rest.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        order: Order? = this.order,
        browser: Browser? = this.browser,
        ab_test: ABTest? = this.ab_test,
        settings: Settings? = this.settings,
        installed_products: InstalledProducts? = this.installed_products,
        smb: SMB? = this.smb,
        skyring_identity: Skyring? = this.skyring_identity,
        migration: Migration? = this.migration,
        external_identity: ExternalIdentity? = this.external_identity,
        server: Server? = this.server,
        cart_order: CartOrder? = this.cart_order,
        lag_license: LAGLicense? = this.lag_license,
        unknownFields: ByteString = this.unknownFields
    ): InternalRecord = InternalRecord(
        event,
        identity,
        product,
        platform,
        geo,
        installation,
        license,
        shepherd,
        order,
        browser,
        ab_test,
        settings,
        installed_products,
        smb,
        skyring_identity,
        migration,
        external_identity,
        server,
        cart_order,
        lag_license,
        unknownFields
    )

    // Two records are equal only when they have the same class and every field, including the raw
    // unknownFields bytes, is equal. Sub-messages are compared with their own equals, and two
    // nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InternalRecord) return false
        // Unknown bytes are checked first. Two records with identical known fields are unequal if
        // one carries extra unread tags, for example a tag 13 payload.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (order != other.order) return false
        if (browser != other.browser) return false
        if (ab_test != other.ab_test) return false
        if (settings != other.settings) return false
        if (installed_products != other.installed_products) return false
        if (smb != other.smb) return false
        if (skyring_identity != other.skyring_identity) return false
        if (migration != other.migration) return false
        if (external_identity != other.external_identity) return false
        if (server != other.server) return false
        if (cart_order != other.cart_order) return false
        if (lag_license != other.lag_license) return false
        return true
    }

    // Folds the unknownFields hash and then each field hash in tag order, multiplying by 37 at
    // each step in wrapping Int arithmetic. A null field adds 0. If only event is set, with hash
    // h, and the unknown bytes have hash u, the result is u*37^20 + h*37^19, truncated to 32 bits.
    // Because every field takes part, equal records always produce equal hashes.
    override fun hashCode(): Int {
        // hashCode here is the cached value field inherited from Message, not a recursive call. It
        // holds 0 until the first computation.
        var result = hashCode
        // 0 means "not yet computed". A record whose true hash comes out as 0 is therefore
        // recomputed on every call, which gives the same answer each time.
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
            result = result * 37 + (order?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (ab_test?.hashCode() ?: 0)
            result = result * 37 + (settings?.hashCode() ?: 0)
            result = result * 37 + (installed_products?.hashCode() ?: 0)
            result = result * 37 + (smb?.hashCode() ?: 0)
            result = result * 37 + (skyring_identity?.hashCode() ?: 0)
            result = result * 37 + (migration?.hashCode() ?: 0)
            result = result * 37 + (external_identity?.hashCode() ?: 0)
            result = result * 37 + (server?.hashCode() ?: 0)
            result = result * 37 + (cart_order?.hashCode() ?: 0)
            result = result * 37 + (lag_license?.hashCode() ?: 0)
            // The result is cached on the instance. This is sound only because every field is a
            // val.
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in tag order, as name=value pairs. The names use the
    // snake_case property names.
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
        if (order != null) result += """order=$order"""
        if (browser != null) result += """browser=$browser"""
        if (ab_test != null) result += """ab_test=$ab_test"""
        if (settings != null) result += """settings=$settings"""
        if (installed_products != null) result += """installed_products=$installed_products"""
        if (smb != null) result += """smb=$smb"""
        if (skyring_identity != null) result += """skyring_identity=$skyring_identity"""
        if (migration != null) result += """migration=$migration"""
        if (external_identity != null) result += """external_identity=$external_identity"""
        if (server != null) result += """server=$server"""
        if (cart_order != null) result += """cart_order=$cart_order"""
        if (lag_license != null) result += """lag_license=$lag_license"""
        // A record with no fields set renders as "InternalRecord{}". With only geo set it renders
        // as "InternalRecord{geo=...}". unknownFields are never printed.
        return result.joinToString(prefix = "InternalRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of InternalRecord. Each field starts at null, and build snapshots the
    // current values into a new immutable record, so later changes to the builder do not affect
    // records that were already built.
    class Builder : Message.Builder<InternalRecord, Builder>() {
        /**
         * Builder fields are plain public JVM fields, so Java callers assign them directly. They
         * carry no setter logic or validation.
         */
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
        var order: Order? = null

        @JvmField
        var browser: Browser? = null

        /**
         * The camelCase name maps to the ab_test constructor parameter. newBuilder and build must
         * keep this pairing in step, and the same holds for installedProducts, skyringIdentity,
         * externalIdentity, cartOrder and lagLicense.
         */
        @JvmField
        var abTest: ABTest? = null

        @JvmField
        var settings: Settings? = null

        @JvmField
        var installedProducts: InstalledProducts? = null

        @JvmField
        var smb: SMB? = null

        @JvmField
        var skyringIdentity: Skyring? = null

        @JvmField
        var migration: Migration? = null

        @JvmField
        var externalIdentity: ExternalIdentity? = null

        @JvmField
        var server: Server? = null

        @JvmField
        var cartOrder: CartOrder? = null

        @JvmField
        var lagLicense: LAGLicense? = null

        /**
         * Passes the fields positionally in constructor order, so the argument order here must
         * match the InternalRecord parameter list exactly. buildUnknownFields supplies whatever
         * bytes were added with addUnknownFields.
         */
        override fun build(): InternalRecord = InternalRecord(
            event,
            identity,
            product,
            platform,
            geo,
            installation,
            license,
            shepherd,
            order,
            browser,
            abTest,
            settings,
            installedProducts,
            smb,
            skyringIdentity,
            migration,
            externalIdentity,
            server,
            cartOrder,
            lagLicense,
            buildUnknownFields()
        )
    }

    // The companion holds the single shared ADAPTER that Message receives in the constructor call.
    // Every encode, decode and redact of this type goes through it.
    companion object {
        /**
         * LENGTH_DELIMITED is used because an embedded InternalRecord is written as a length
         * prefix followed by its body. The type URL string identifies the message type, for
         * example when it is packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InternalRecord> =
            object : ProtoAdapter<InternalRecord>(
                FieldEncoding.LENGTH_DELIMITED, 
                InternalRecord::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.InternalRecord", 
                Syntax.PROTO_2, 
                null
            ) {
                // Adds up each field's tagged size as reported by that field's own adapter, then
                // the raw byte length of unknownFields. The total must equal exactly what encode
                // writes, because a parent message uses it as the length prefix. If a field is
                // added to encode and not here, the framing breaks.
                override fun encodedSize(value: InternalRecord): Int = 
                    Event.ADAPTER.encodedSizeWithTag(1, value.event) +
                    Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
                    Product.ADAPTER.encodedSizeWithTag(3, value.product) +
                    Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
                    Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
                    Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
                    License.ADAPTER.encodedSizeWithTag(7, value.license) +
                    Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd) +
                    Order.ADAPTER.encodedSizeWithTag(9, value.order) +
                    Browser.ADAPTER.encodedSizeWithTag(10, value.browser) +
                    ABTest.ADAPTER.encodedSizeWithTag(11, value.ab_test) +
                    Settings.ADAPTER.encodedSizeWithTag(12, value.settings) +
                    InstalledProducts.ADAPTER.encodedSizeWithTag(15, value.installed_products) +
                    SMB.ADAPTER.encodedSizeWithTag(16, value.smb) +
                    Skyring.ADAPTER.encodedSizeWithTag(17, value.skyring_identity) +
                    Migration.ADAPTER.encodedSizeWithTag(18, value.migration) +
                    ExternalIdentity.ADAPTER.encodedSizeWithTag(19, value.external_identity) +
                    Server.ADAPTER.encodedSizeWithTag(20, value.server) +
                    CartOrder.ADAPTER.encodedSizeWithTag(21, value.cart_order) +
                    LAGLicense.ADAPTER.encodedSizeWithTag(22, value.lag_license) +
                    value.unknownFields.size

                // Writes the fields in ascending tag order, delegating each one to its sub-message
                // adapter with a fixed tag. Each tag here must match its WireField annotation and
                // the branch in decode, or a round trip would put values in the wrong fields.
                override fun encode(writer: ProtoWriter, value: InternalRecord) {
                    Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                    Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                    Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                    Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                    Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                    Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                    License.ADAPTER.encodeWithTag(writer, 7, value.license)
                    Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                    Order.ADAPTER.encodeWithTag(writer, 9, value.order)
                    Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
                    ABTest.ADAPTER.encodeWithTag(writer, 11, value.ab_test)
                    Settings.ADAPTER.encodeWithTag(writer, 12, value.settings)
                    InstalledProducts.ADAPTER.encodeWithTag(writer, 15, value.installed_products)
                    SMB.ADAPTER.encodeWithTag(writer, 16, value.smb)
                    Skyring.ADAPTER.encodeWithTag(writer, 17, value.skyring_identity)
                    Migration.ADAPTER.encodeWithTag(writer, 18, value.migration)
                    ExternalIdentity.ADAPTER.encodeWithTag(writer, 19, value.external_identity)
                    Server.ADAPTER.encodeWithTag(writer, 20, value.server)
                    CartOrder.ADAPTER.encodeWithTag(writer, 21, value.cart_order)
                    LAGLicense.ADAPTER.encodeWithTag(writer, 22, value.lag_license)
                    // Unknown bytes are appended verbatim after tag 22. A record decoded with a
                    // tag 13 field therefore re-encodes it after all the known fields. Protobuf
                    // readers accept fields in any order, so the meaning does not change.
                    writer.writeBytes(value.unknownFields)
                }

                // Starts with every field at null, so any tag missing from the input leaves that
                // field null rather than filled with a default message.
                override fun decode(reader: ProtoReader): InternalRecord {
                    var event: Event? = null
                    var identity: Identity? = null
                    var product: Product? = null
                    var platform: Platform? = null
                    var geo: Geo? = null
                    var installation: Installation? = null
                    var license: License? = null
                    var shepherd: Shepherd? = null
                    var order: Order? = null
                    var browser: Browser? = null
                    var ab_test: ABTest? = null
                    var settings: Settings? = null
                    var installed_products: InstalledProducts? = null
                    var smb: SMB? = null
                    var skyring_identity: Skyring? = null
                    var migration: Migration? = null
                    var external_identity: ExternalIdentity? = null
                    var server: Server? = null
                    var cart_order: CartOrder? = null
                    var lag_license: LAGLicense? = null
                    // forEachTag calls the lambda once per field until the current message ends,
                    // and returns the bytes of every field that was passed to readUnknownField. If
                    // the same tag appears twice, the later decoded value replaces the earlier
                    // one, because each branch is a plain assignment.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each sub-adapter reads exactly one length-delimited sub-message from
                            // the reader. That leaves the reader at the next tag for the loop.
                            1 -> event = Event.ADAPTER.decode(reader)
                            2 -> identity = Identity.ADAPTER.decode(reader)
                            3 -> product = Product.ADAPTER.decode(reader)
                            4 -> platform = Platform.ADAPTER.decode(reader)
                            5 -> geo = Geo.ADAPTER.decode(reader)
                            6 -> installation = Installation.ADAPTER.decode(reader)
                            7 -> license = License.ADAPTER.decode(reader)
                            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                            9 -> order = Order.ADAPTER.decode(reader)
                            10 -> browser = Browser.ADAPTER.decode(reader)
                            11 -> ab_test = ABTest.ADAPTER.decode(reader)
                            12 -> settings = Settings.ADAPTER.decode(reader)
                            // Tags 13 and 14 have no branch, so they reach the else case and are
                            // kept in unknownFields rather than dropped.
                            15 -> installed_products = InstalledProducts.ADAPTER.decode(reader)
                            16 -> smb = SMB.ADAPTER.decode(reader)
                            17 -> skyring_identity = Skyring.ADAPTER.decode(reader)
                            18 -> migration = Migration.ADAPTER.decode(reader)
                            19 -> external_identity = ExternalIdentity.ADAPTER.decode(reader)
                            20 -> server = Server.ADAPTER.decode(reader)
                            21 -> cart_order = CartOrder.ADAPTER.decode(reader)
                            22 -> lag_license = LAGLicense.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Uses named arguments, so the order here does not matter. Every field still
                    // has to be passed explicitly, or it would silently default to null.
                    return InternalRecord(
                        event = event,
                        identity = identity,
                        product = product,
                        platform = platform,
                        geo = geo,
                        installation = installation,
                        license = license,
                        shepherd = shepherd,
                        order = order,
                        browser = browser,
                        ab_test = ab_test,
                        settings = settings,
                        installed_products = installed_products,
                        smb = smb,
                        skyring_identity = skyring_identity,
                        migration = migration,
                        external_identity = external_identity,
                        server = server,
                        cart_order = cart_order,
                        lag_license = lag_license,
                        unknownFields = unknownFields
                    )
                }

                // Builds a copy in which each present sub-message is replaced by its own adapter's
                // redacted form, while null fields stay null through ?.let. The unknown bytes are
                // always dropped, because their contents cannot be inspected field by field. A
                // record holding only geo and a tag 13 field therefore comes back with a redacted
                // geo and no tag 13.
                override fun redact(value: InternalRecord): InternalRecord = value.copy(
                    event = value.event?.let(Event.ADAPTER::redact),
                    identity = value.identity?.let(Identity.ADAPTER::redact),
                    product = value.product?.let(Product.ADAPTER::redact),
                    platform = value.platform?.let(Platform.ADAPTER::redact),
                    geo = value.geo?.let(Geo.ADAPTER::redact),
                    installation = value.installation?.let(Installation.ADAPTER::redact),
                    license = value.license?.let(License.ADAPTER::redact),
                    shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                    order = value.order?.let(Order.ADAPTER::redact),
                    browser = value.browser?.let(Browser.ADAPTER::redact),
                    ab_test = value.ab_test?.let(ABTest.ADAPTER::redact),
                    settings = value.settings?.let(Settings.ADAPTER::redact),
                    installed_products = value.installed_products?.let(InstalledProducts.ADAPTER::redact),
                    smb = value.smb?.let(SMB.ADAPTER::redact),
                    skyring_identity = value.skyring_identity?.let(Skyring.ADAPTER::redact),
                    migration = value.migration?.let(Migration.ADAPTER::redact),
                    external_identity = value.external_identity?.let(ExternalIdentity.ADAPTER::redact),
                    server = value.server?.let(Server.ADAPTER::redact),
                    cart_order = value.cart_order?.let(CartOrder.ADAPTER::redact),
                    lag_license = value.lag_license?.let(LAGLicense.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixed version id for Java serialization of this class. It stays 0 regardless of field
         * changes, so changes to the fields do not alter it.
         */
        private val serialVersionUID: Long = 0
    }
}
