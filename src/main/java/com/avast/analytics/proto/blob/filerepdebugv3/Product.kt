/*
 * Holds one product record as an immutable proto2 message, with a Wire ProtoAdapter that converts
 * it to and from protobuf bytes. Every field is optional and nullable. The companion ADAPTER
 * writes each non-null field under its tag number. On decode it keeps any tags it does not
 * recognise as raw unknownFields bytes, so a decode followed by an encode does not lose them.
 * newBuilder, Builder.build and copy move all fields, including unknownFields, between instances,
 * and equals, hashCode and toString cover every field. The nested Platform enum maps wire integers
 * to constants, and platform numbers it cannot map are stored as unknown fields instead of failing
 * the decode.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Constructor parameter order is not tag order: code is tag 7 and version is tag 2. copy and
 * Builder.build pass arguments by position, so any reordering here must be repeated in both
 * places. The tag numbers, not the parameter positions, identify a field on the wire.
 */
class Product(
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val code: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    val version: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val vps_version: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val internal_version: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val variant: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val build_variant: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val partner_id: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val backend_environment: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val burger_client_version: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val product_language: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.filerepdebugv3.Product${'$'}Platform#ADAPTER"
    )
    val platform: Platform? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val platform_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
    // Copies every field, including unknownFields, so that a message rebuilt from this builder
    // still re-emits unrecognised tags. A field added to the class must also be copied here, or it
    // is silently dropped on a builder round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.version = version
        builder.vpsVersion = vps_version
        builder.internalVersion = internal_version
        builder.variant = variant
        builder.buildVariant = build_variant
        builder.partnerId = partner_id
        builder.backendEnvironment = backend_environment
        builder.burgerClientVersion = burger_client_version
        builder.productLanguage = product_language
        builder.platform = platform
        builder.platformVersion = platform_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is part of equality. Two messages with identical known fields but different
    // unrecognised bytes are therefore unequal. ByteString and String fields compare by content.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Product) return false
        return (unknownFields == other.unknownFields) && (code == other.code) && (version == other.version) && (vps_version == other.vps_version) && (internal_version == other.internal_version) && (variant == other.variant) && (build_variant == other.build_variant) && (partner_id == other.partner_id) && (backend_environment == other.backend_environment) && (burger_client_version == other.burger_client_version) && (product_language == other.product_language) && (platform == other.platform) && (platform_version == other.platform_version)
    }

    // Caches the result in the inherited hashCode field, where 0 means "not yet computed". A
    // message whose hash really is 0 is simply recomputed on each call. Each step computes result
    // * 37 + fieldHash, with null fields adding 0. For example, with a running result r and code =
    // 5, the next value is 37r + 5.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (vps_version?.hashCode() ?: 0)
            result = result * 37 + (internal_version?.hashCode() ?: 0)
            result = result * 37 + (variant?.hashCode() ?: 0)
            result = result * 37 + (build_variant?.hashCode() ?: 0)
            result = result * 37 + (partner_id?.hashCode() ?: 0)
            result = result * 37 + (backend_environment?.hashCode() ?: 0)
            result = result * 37 + (burger_client_version?.hashCode() ?: 0)
            result = result * 37 + (product_language?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (platform_version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in declaration order. String fields pass through
    // Internal.sanitize, while version uses the ByteString's own toString. For example, code=3
    // with platform=LINUX prints "Product{code=3, platform=LINUX}", and a message with no fields
    // set prints "Product{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (code != null) result += """code=$code"""
        if (version != null) result += """version=$version"""
        if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
        if (internal_version != null) result += """internal_version=$internal_version"""
        if (variant != null) result += """variant=$variant"""
        if (build_variant != null) result += """build_variant=$build_variant"""
        if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
        if (backend_environment != null) result += """backend_environment=${sanitize(backend_environment)}"""
        if (burger_client_version != null) result += """burger_client_version=${sanitize(burger_client_version)}"""
        if (product_language != null) result += """product_language=${sanitize(product_language)}"""
        if (platform != null) result += """platform=$platform"""
        if (platform_version != null) result += """platform_version=${sanitize(platform_version)}"""
        return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only the named arguments change. Passing
    // null explicitly clears that field.
    fun copy(
        code: Int? = this.code,
        version: ByteString? = this.version,
        vps_version: String? = this.vps_version,
        internal_version: Int? = this.internal_version,
        variant: Int? = this.variant,
        build_variant: Int? = this.build_variant,
        partner_id: String? = this.partner_id,
        backend_environment: String? = this.backend_environment,
        burger_client_version: String? = this.burger_client_version,
        product_language: String? = this.product_language,
        platform: Platform? = this.platform,
        platform_version: String? = this.platform_version,
        unknownFields: ByteString = this.unknownFields
    ): Product = Product(code, version, vps_version, internal_version, variant, build_variant, partner_id, backend_environment, burger_client_version, product_language, platform, platform_version, unknownFields)

    // A mutable counterpart of Product whose public camelCase fields map one-to-one onto the
    // snake_case properties. build() does no validation, because every field is optional.
    class Builder : Message.Builder<Product, Builder>() {
        @JvmField
        var code: Int? = null

        @JvmField
        var version: ByteString? = null

        @JvmField
        var vpsVersion: String? = null

        @JvmField
        var internalVersion: Int? = null

        @JvmField
        var variant: Int? = null

        @JvmField
        var buildVariant: Int? = null

        @JvmField
        var partnerId: String? = null

        @JvmField
        var backendEnvironment: String? = null

        @JvmField
        var burgerClientVersion: String? = null

        @JvmField
        var productLanguage: String? = null

        @JvmField
        var platform: Platform? = null

        @JvmField
        var platformVersion: String? = null

        // buildUnknownFields() returns the bytes collected through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build(): Product = Product(code, version, vpsVersion, internalVersion, variant, buildVariant, partnerId, backendEnvironment, burgerClientVersion, productLanguage, platform, platformVersion, buildUnknownFields())
    }

    // value is the number written on the wire, and the declaration order has no meaning for
    // encoding.
    enum class Platform(
        override val `value`: Int
    ) : WireEnum {
        WINDOWS(1),
        OSX(2),
        IOS(3),
        LINUX(4),
        ANDROID(5);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(Platform::class, Syntax.PROTO_2, null) {
                override fun fromValue(`value`: Int): Platform? = Platform.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Platform? = when (value) {
                1 -> WINDOWS
                2 -> OSX
                3 -> IOS
                4 -> LINUX
                5 -> ANDROID
                else -> null
            }
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used so that a Product can be embedded as a field of another
         * message. The type URL identifies this message when it is packed inside a
         * google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
            FieldEncoding.LENGTH_DELIMITED,
            Product::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.Product",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte-for-byte with encode: the same fields, adapters and tags.
            // encodedSizeWithTag returns 0 for a null value, so unset fields add nothing. The
            // unknownFields bytes are counted at their raw length because encode writes them
            // unchanged.
            override fun encodedSize(value: Product): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.code)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.vps_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.internal_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.variant)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.build_variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.partner_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.backend_environment)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.burger_client_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.product_language)
                size += Platform.ADAPTER.encodedSizeWithTag(3, value.platform)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.platform_version)
                return size
            }

            // Fields are written in constructor order, not ascending tag order, which protobuf
            // readers accept. Null fields are skipped by encodeWithTag. The preserved unknown
            // bytes are appended last.
            override fun encode(writer: ProtoWriter, `value`: Product) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.code)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.version)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vps_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.internal_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.variant)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.build_variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.partner_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.backend_environment)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.burger_client_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.product_language)
                Platform.ADAPTER.encodeWithTag(writer, 3, value.platform)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.platform_version)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null and is set only if its tag appears. If a tag repeats, the
            // last value wins. forEachTag reads until the message ends and returns the bytes
            // gathered by readUnknownField and addUnknownField.
            override fun decode(reader: ProtoReader): Product {
                var code: Int? = null
                var version: ByteString? = null
                var vps_version: String? = null
                var internal_version: Int? = null
                var variant: Int? = null
                var build_variant: Int? = null
                var partner_id: String? = null
                var backend_environment: String? = null
                var burger_client_version: String? = null
                var product_language: String? = null
                var platform: Platform? = null
                var platform_version: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        7 -> code = ProtoAdapter.INT32.decode(reader)
                        2 -> version = ProtoAdapter.BYTES.decode(reader)
                        5 -> vps_version = ProtoAdapter.STRING.decode(reader)
                        9 -> internal_version = ProtoAdapter.INT32.decode(reader)
                        8 -> variant = ProtoAdapter.INT32.decode(reader)
                        6 -> build_variant = ProtoAdapter.INT32.decode(reader)
                        10 -> partner_id = ProtoAdapter.STRING.decode(reader)
                        11 -> backend_environment = ProtoAdapter.STRING.decode(reader)
                        12 -> burger_client_version = ProtoAdapter.STRING.decode(reader)
                        13 -> product_language = ProtoAdapter.STRING.decode(reader)
                        // An unmapped platform number, such as 7, makes the adapter throw. The
                        // number is then stored as a varint unknown field under tag 3, so
                        // re-encoding writes it back out. platform itself keeps whatever value it
                        // had before, normally null.
                        3 -> try {
                            platform = Platform.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> platform_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call correct even though the parameter order differs
                // from the tag order.
                return Product(
                    code = code,
                    version = version,
                    vps_version = vps_version,
                    internal_version = internal_version,
                    variant = variant,
                    build_variant = build_variant,
                    partner_id = partner_id,
                    backend_environment = backend_environment,
                    burger_client_version = burger_client_version,
                    product_language = product_language,
                    platform = platform,
                    platform_version = platform_version,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is discarded. No known field is removed, so every known field
            // appears in the redacted copy.
            override fun redact(`value`: Product): Product = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
