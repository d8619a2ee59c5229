/*
 * Holds one proto2 message of an optional code string at tag 1 plus a repeated list of CartProduct
 * at tag 2, retaining any tags it does not recognise as raw bytes. The companion ADAPTER handles
 * the wire format: encodedSize and encode write the fields in tag order and then the unknown
 * bytes, and decode rebuilds the message by collecting fields per tag. Changes happen only through
 * copy() or through a Builder obtained from newBuilder(), whose build() creates a fresh immutable
 * instance. equals, hashCode and toString all cover the same three parts, so they agree with one
 * another.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class WebProductLists(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val code: String? = null,
    products: List<CartProduct> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebProductLists, WebProductLists.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.CartProduct#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    public val products: List<CartProduct> = immutableCopyOf("products", products)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.products = products
        // The unknown bytes are handed to the builder, so rebuilding keeps data this class does
        // not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebProductLists) return false
        // Unknown bytes count toward equality, so two messages with the same code and products but
        // different unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (products != other.products) return false
        return true
    }

    override fun hashCode(): Int {
        // A nonzero inherited hashCode field is a cached result. When it is 0 the hash is computed
        // as ((unknown * 37) + codeHash) * 37 + productsHash, with codeHash 0 for a null code, and
        // then stored.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + products.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize is applied to the code text. Absent parts are skipped, so a message with only
        // code "x" prints as WebProductLists{code=x} when sanitize leaves that text unchanged.
        if (code != null) result += """code=${sanitize(code)}"""
        if (products.isNotEmpty()) result += """products=$products"""
        return result.joinToString(prefix = "WebProductLists{", separator = ", ", postfix = "}")
    }

    public fun copy(
        code: String? = this.code,
        products: List<CartProduct> = this.products,
        unknownFields: ByteString = this.unknownFields,
    ): WebProductLists = WebProductLists(code, products, unknownFields)

    public class Builder : Message.Builder<WebProductLists, Builder>() {
        @JvmField
        public var code: String? = null

        @JvmField
        public var products: List<CartProduct> = emptyList()

        // buildUnknownFields() supplies whatever was added through addUnknownFields, such as the
        // bytes carried over by newBuilder().
        override fun build(): WebProductLists = WebProductLists(
            code = code,
            products = products,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<WebProductLists> = object : ProtoAdapter<WebProductLists>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebProductLists::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebProductLists", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: WebProductLists): Int {
                // Mirrors encode byte for byte. A null code and an empty list each add 0, so the
                // size of a message with nothing set equals its unknown byte count.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                size += CartProduct.ADAPTER.asRepeated().encodedSizeWithTag(2, value.products)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebProductLists) {
                // The code comes first, then one tag-2 entry per product in list order, then the
                // unknown bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
                CartProduct.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.products)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebProductLists {
                var code: String? = null
                val products = mutableListOf<CartProduct>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag-1 value overwrites an earlier one. Each tag 2 appends a
                        // product, and any other tag is kept as unknown bytes by readUnknownField.
                        1 -> code = ProtoAdapter.STRING.decode(reader)
                        2 -> products.add(CartProduct.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebProductLists(
                  code = code,
                  products = products,
                  unknownFields = unknownFields
                )
            }

            // Only the products are redacted, each by CartProduct's adapter. The code string stays
            // as it is, and the unknown bytes are replaced with empty bytes.
            override fun redact(`value`: WebProductLists): WebProductLists = value.copy(
                products = value.products.redactElements(CartProduct.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
