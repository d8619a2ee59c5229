/*
 * Holds a proto2 message of four optional fields (a Brands enum, two booleans and a string) as an
 * immutable value. A Builder sets fields one at a time, and the companion ADAPTER sizes, writes,
 * reads and redacts the message on the wire. Decoding walks the tags and collects anything it does
 * not recognise into unknownFields, which encode writes back after the known fields, so those
 * bytes survive a round trip. equals, hashCode and toString treat a null field as absent, and
 * hashCode is cached in the base class once computed.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The product info brief data.
 *
 * @param cookie Product's cookie.
 */
class ProductInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.Brands#ADAPTER"
    )
    @JvmField
    val brand: Brands? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val sandboxed: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val free: Boolean? = null,
    /**
     * Product's cookie.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cookie: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductInfo, ProductInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so calling build() on the untouched builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.brand = brand
        builder.sandboxed = sandboxed
        builder.free = free
        builder.cookie = cookie
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductInfo) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (brand != other.brand) return false
        if (sandboxed != other.sandboxed) return false
        if (free != other.free) return false
        if (cookie != other.cookie) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and zero means it has not been computed yet. A result
        // that is itself zero is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, with a null
            // field contributing 0.
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (sandboxed?.hashCode() ?: 0)
            result = result * 37 + (free?.hashCode() ?: 0)
            result = result * 37 + (cookie?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (brand != null) result += """brand=$brand"""
        if (sandboxed != null) result += """sandboxed=$sandboxed"""
        if (free != null) result += """free=$free"""
        // Only the string field goes through sanitize before it is printed; the enum and booleans
        // are printed as they are.
        if (cookie != null) result += """cookie=${sanitize(cookie)}"""
        // With only free set to true this gives "ProductInfo{free=true}", and with no fields set
        // it gives "ProductInfo{}".
        return result.joinToString(prefix = "ProductInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(free = false) changes one field and
     * keeps the rest, including the unknown bytes.
     */
    fun copy(
        brand: Brands? = this.brand,
        sandboxed: Boolean? = this.sandboxed,
        free: Boolean? = this.free,
        cookie: String? = this.cookie,
        unknownFields: ByteString = this.unknownFields,
    ): ProductInfo = ProductInfo(brand, sandboxed, free, cookie, unknownFields)

    class Builder : Message.Builder<ProductInfo, Builder>() {
        @JvmField
        var brand: Brands? = null

        @JvmField
        var sandboxed: Boolean? = null

        @JvmField
        var free: Boolean? = null

        /**
         * Product's cookie.
         */
        @JvmField
        var cookie: String? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, which carries
        // over what newBuilder copied.
        override fun build(): ProductInfo = ProductInfo(
            brand = brand,
            sandboxed = sandboxed,
            free = free,
            cookie = cookie,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProductInfo> = object : ProtoAdapter<ProductInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ProductInfo::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.ProductInfo",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: ProductInfo): Int {
                // The size of a null field is zero, so only the fields that are set add to the
                // size. For example, with only free = true the field adds one tag byte and one
                // value byte, giving 2 plus the unknown bytes.
                var size = value.unknownFields.size + Brands.ADAPTER.encodedSizeWithTag(1, value.brand)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.sandboxed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.free)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cookie)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ProductInfo) {
                // Fields are written in tag order 1 to 4 and nulls are skipped; the unknown bytes
                // are appended last, after every known field.
                Brands.ADAPTER.encodeWithTag(writer, 1, value.brand)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.sandboxed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.free)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cookie)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ProductInfo {
                var brand: Brands? = null
                var sandboxed: Boolean? = null
                var free: Boolean? = null
                var cookie: String? = null
                // forEachTag calls the block once per tag in the input and returns the bytes that
                // the block recorded as unknown.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the enum number has no Brands constant, the exception is caught and
                        // the raw number is kept as a varint unknown field. brand then stays null,
                        // and the number is written back on re-encode.
                        1 -> try {
                            brand = Brands.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> sandboxed = ProtoAdapter.BOOL.decode(reader)
                        3 -> free = ProtoAdapter.BOOL.decode(reader)
                        4 -> cookie = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProductInfo(
                    brand = brand,
                    sandboxed = sandboxed,
                    free = free,
                    cookie = cookie,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; every known field, including cookie, is kept
            // as it is.
            override fun redact(`value`: ProductInfo): ProductInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
