/*
 * Defines an immutable proto2 message with eleven optional string and 32-bit integer fields (tags
 * 1 to 11), plus the Wire code to build, copy, compare, print, serialize and parse it. Values
 * enter either through the Builder, whose build() snapshots its mutable fields into a new Product,
 * or through ADAPTER.decode, which reads tags from a ProtoReader. ADAPTER.encodedSize and encode
 * walk the same fields in the same tag order and both count the preserved unknown-field bytes, so
 * the reported size matches what is written. Any field may be null, meaning absent on the wire.
 */
package com.avast.analytics.proto.blob.avg_usercounting

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter defaults to null, and each WireField tag and adapter must agree with the
 * matching case in ADAPTER. unknownFields holds raw bytes of tags this class does not recognize,
 * so a decode-then-encode round trip keeps them.
 */
class Product(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val source_token: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val xplp1: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val xplp2: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val c1: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val c2: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val c3: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val instance_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val major_version: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val minor_version: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val build_version: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val product_type_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
    // Copies each snake_case property into the Builder's camelCase field and appends the stored
    // unknown bytes, so build() on an unmodified builder yields a message equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sourceToken = source_token
        builder.xplp1 = xplp1
        builder.xplp2 = xplp2
        builder.c1 = c1
        builder.c2 = c2
        builder.c3 = c3
        builder.instanceId = instance_id
        builder.majorVersion = major_version
        builder.minorVersion = minor_version
        builder.buildVersion = build_version
        builder.productTypeId = product_type_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so callers name only what changes. Passing
    // null explicitly clears that field rather than keeping it.
    fun copy(
        source_token: String? = this.source_token,
        xplp1: Int? = this.xplp1,
        xplp2: Int? = this.xplp2,
        c1: Int? = this.c1,
        c2: Int? = this.c2,
        c3: Int? = this.c3,
        instance_id: String? = this.instance_id,
        major_version: String? = this.major_version,
        minor_version: String? = this.minor_version,
        build_version: String? = this.build_version,
        product_type_id: String? = this.product_type_id,
        unknownFields: ByteString = this.unknownFields
    ): Product = Product(source_token, xplp1, xplp2, c1, c2,
            c3, instance_id, major_version, minor_version, build_version,
            product_type_id,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Product) return false
        // Unknown bytes are compared first, so two messages with identical known fields are
        // unequal if only one carried an extra unrecognized tag.
        if (unknownFields != other.unknownFields) return false
        if (source_token != other.source_token) return false
        if (xplp1 != other.xplp1) return false
        if (xplp2 != other.xplp2) return false
        if (c1 != other.c1) return false
        if (c2 != other.c2) return false
        if (c3 != other.c3) return false
        if (instance_id != other.instance_id) return false
        if (major_version != other.major_version) return false
        if (minor_version != other.minor_version) return false
        if (build_version != other.build_version) return false
        if (product_type_id != other.product_type_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // message whose hash really works out to 0 is recomputed on every call, which still gives
        // the same answer because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so position matters even for nulls. With
            // c1 = 1 and c2 = null the tail is r*37*37 + 37, while c1 = null and c2 = 1 gives
            // r*37*37 + 1. Int arithmetic wraps on overflow.
            result = result * 37 + (source_token?.hashCode() ?: 0)
            result = result * 37 + (xplp1?.hashCode() ?: 0)
            result = result * 37 + (xplp2?.hashCode() ?: 0)
            result = result * 37 + (c1?.hashCode() ?: 0)
            result = result * 37 + (c2?.hashCode() ?: 0)
            result = result * 37 + (c3?.hashCode() ?: 0)
            result = result * 37 + (instance_id?.hashCode() ?: 0)
            result = result * 37 + (major_version?.hashCode() ?: 0)
            result = result * 37 + (minor_version?.hashCode() ?: 0)
            result = result * 37 + (build_version?.hashCode() ?: 0)
            result = result * 37 + (product_type_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out entirely, and strings pass through sanitize first. With only
        // xplp1 = 5 and c3 = 0 set, the result is Product{xplp1=5, c3=0}.
        if (source_token != null) result += """source_token=${sanitize(source_token)}"""
        if (xplp1 != null) result += """xplp1=$xplp1"""
        if (xplp2 != null) result += """xplp2=$xplp2"""
        if (c1 != null) result += """c1=$c1"""
        if (c2 != null) result += """c2=$c2"""
        if (c3 != null) result += """c3=$c3"""
        if (instance_id != null) result += """instance_id=${sanitize(instance_id)}"""
        if (major_version != null) result += """major_version=${sanitize(major_version)}"""
        if (minor_version != null) result += """minor_version=${sanitize(minor_version)}"""
        if (build_version != null) result += """build_version=${sanitize(build_version)}"""
        if (product_type_id != null) result += """product_type_id=${sanitize(product_type_id)}"""
        return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Product, Builder>() {
        /**
         * These fields map one to one onto the message properties in build() and newBuilder(). A
         * new field must also be added to copy, equals, hashCode, toString and every ADAPTER
         * method.
         */
        @JvmField
        var sourceToken: String? = null

        @JvmField
        var xplp1: Int? = null

        @JvmField
        var xplp2: Int? = null

        @JvmField
        var c1: Int? = null

        @JvmField
        var c2: Int? = null

        @JvmField
        var c3: Int? = null

        @JvmField
        var instanceId: String? = null

        @JvmField
        var majorVersion: String? = null

        @JvmField
        var minorVersion: String? = null

        @JvmField
        var buildVersion: String? = null

        @JvmField
        var productTypeId: String? = null

        /**
         * Reads the builder fields at call time, so later changes to the builder do not affect a
         * Product already built. buildUnknownFields returns whatever addUnknownFields appended.
         */
        override fun build(): Product = Product(
            source_token = sourceToken,
            xplp1 = xplp1,
            xplp2 = xplp2,
            c1 = c1,
            c2 = c2,
            c3 = c3,
            instance_id = instanceId,
            major_version = majorVersion,
            minor_version = minorVersion,
            build_version = buildVersion,
            product_type_id = productTypeId,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        /**
         * Single shared codec for this type. It is LENGTH_DELIMITED because an embedded Product is
         * written as a length-prefixed byte run. Under proto2 syntax an absent field stays null
         * instead of taking a zero default.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Product> =
            object : ProtoAdapter<Product>(
                FieldEncoding.LENGTH_DELIMITED,
                Product::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.Product",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: Product): Int {
                    // Starts from the unknown bytes, then adds each field's tag plus payload, with
                    // a null field adding 0. For example, xplp1 = 300 costs one tag byte plus a
                    // two-byte varint, 3 bytes in all. A negative INT32 such as -1 is
                    // sign-extended to a ten-byte varint, making 11 bytes.
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_token)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.xplp1)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.xplp2)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.c1)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.c2)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.c3)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.instance_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.major_version)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.minor_version)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.build_version)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.product_type_id)
                    return size
                }

                // Writes known fields in ascending tag order, skipping nulls, then appends the
                // unknown bytes verbatim. encodedSize must sum exactly these same items, or a
                // length prefix written by an enclosing message would be wrong.
                override fun encode(writer: ProtoWriter, value: Product) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_token)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.xplp1)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.xplp2)
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.c1)
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.c2)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.c3)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.instance_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.major_version)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.minor_version)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.build_version)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.product_type_id)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Product {
                    var source_token: String? = null
                    var xplp1: Int? = null
                    var xplp2: Int? = null
                    var c1: Int? = null
                    var c2: Int? = null
                    var c3: Int? = null
                    var instance_id: String? = null
                    var major_version: String? = null
                    var minor_version: String? = null
                    var build_version: String? = null
                    var product_type_id: String? = null
                    // forEachTag runs the lambda once per field found. Tags other than 1 through
                    // 11 go to readUnknownField, and forEachTag returns their bytes so they are
                    // kept rather than dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A tag that appears more than once overwrites the variable each time,
                            // so the last occurrence wins. A tag never seen leaves its field null.
                            1 -> source_token = ProtoAdapter.STRING.decode(reader)
                            2 -> xplp1 = ProtoAdapter.INT32.decode(reader)
                            3 -> xplp2 = ProtoAdapter.INT32.decode(reader)
                            4 -> c1 = ProtoAdapter.INT32.decode(reader)
                            5 -> c2 = ProtoAdapter.INT32.decode(reader)
                            6 -> c3 = ProtoAdapter.INT32.decode(reader)
                            7 -> instance_id = ProtoAdapter.STRING.decode(reader)
                            8 -> major_version = ProtoAdapter.STRING.decode(reader)
                            9 -> minor_version = ProtoAdapter.STRING.decode(reader)
                            10 -> build_version = ProtoAdapter.STRING.decode(reader)
                            11 -> product_type_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Constructed only after the whole input is consumed, so no partly filled
                    // Product is ever exposed.
                    return Product(
                        source_token = source_token,
                        xplp1 = xplp1,
                        xplp2 = xplp2,
                        c1 = c1,
                        c2 = c2,
                        c3 = c3,
                        instance_id = instance_id,
                        major_version = major_version,
                        minor_version = minor_version,
                        build_version = build_version,
                        product_type_id = product_type_id,
                        unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes. No field here is marked for redaction, so every
                // known value, including source_token and instance_id, survives unchanged.
                override fun redact(value: Product): Product = value.copy(
                    unknownFields = ByteString.EMPTY)
            }

        /**
         * Fixed serial version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
