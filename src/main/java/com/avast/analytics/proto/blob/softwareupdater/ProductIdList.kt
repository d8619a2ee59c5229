/*
 * Wraps a repeated string field, tag 1, in an immutable proto2 message whose ADAPTER reads and
 * writes it in protobuf wire format; ClickstreamEvent nests it under its tag 3. Decoding collects
 * every tag-1 string in arrival order and keeps any other tags as unknown bytes, which encoding
 * appends after the strings.
 */
package com.avast.analytics.proto.blob.softwareupdater

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ProductIdList(
    productId: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductIdList, ProductIdList.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val productId: List<String> = immutableCopyOf("productId", productId)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.productId = productId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(productId: List<String> = this.productId, unknownFields: ByteString =
            this.unknownFields): ProductIdList = ProductIdList(productId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductIdList) return false
        if (unknownFields != other.unknownFields) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + productId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message without ids prints as ProductIdList{}.
        if (productId.isNotEmpty()) result += """productId=${sanitize(productId)}"""
        return result.joinToString(prefix = "ProductIdList{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ProductIdList, Builder>() {
        @JvmField
        var productId: List<String> = emptyList()

        override fun build(): ProductIdList = ProductIdList(productId, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ProductIdList> = object : ProtoAdapter<ProductIdList>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProductIdList::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.softwareupdater.ProductIdList", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: ProductIdList): Int {
                var size = value.unknownFields.size
                // Repeated strings are not packed: each element gets its own key and length, so
                // ["ab", "c"] costs (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes, and an empty list costs
                // 0.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.productId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ProductIdList) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.productId)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ProductIdList {
                val productId = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence appends one string, so duplicates and order are kept
                        // exactly as read.
                        1 -> productId.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProductIdList(
                    productId = productId,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are dropped; the product id strings stay, since the field carries
            // no redaction flag.
            override fun redact(value: ProductIdList): ProductIdList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
