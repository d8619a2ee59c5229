/*
 * Represents a proto2 message for an item removed from startup, carrying an optional nested
 * ProductInfo and a name string, with a Builder and a companion ADAPTER for wire encoding. The
 * nested message is sized, written, read and redacted through ProductInfo.ADAPTER, so its own
 * unknown fields and redaction apply inside field 1. Unrecognised tags are kept as unknownFields
 * and written back after the known ones.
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
 * Item removed from startup.
 */
class StartupManagerItemRemoved(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
    )
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartupManagerItemRemoved, StartupManagerItemRemoved.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder property is productInfo while the message property is product_info;
        // newBuilder and build map between the two names.
        builder.productInfo = product_info
        builder.name = name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartupManagerItemRemoved) return false
        if (unknownFields != other.unknownFields) return false
        // The nested message is compared with ProductInfo.equals, so a difference in its unknown
        // bytes also makes the outer messages unequal.
        if (product_info != other.product_info) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The nested message adds its own cached hash, and an absent one adds 0.
            result = result * 37 + (product_info?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The nested message is printed with its own toString, for example
        // "StartupManagerItemRemoved{product_info=ProductInfo{free=true}}".
        if (product_info != null) result += """product_info=$product_info"""
        // The name goes through sanitize before it is printed.
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "StartupManagerItemRemoved{", separator = ", ", postfix = "}")
    }

    fun copy(
        product_info: ProductInfo? = this.product_info,
        name: String? = this.name,
        unknownFields: ByteString = this.unknownFields,
    ): StartupManagerItemRemoved = StartupManagerItemRemoved(product_info, name, unknownFields)

    class Builder : Message.Builder<StartupManagerItemRemoved, Builder>() {
        @JvmField
        var productInfo: ProductInfo? = null

        @JvmField
        var name: String? = null

        override fun build(): StartupManagerItemRemoved = StartupManagerItemRemoved(
            product_info = productInfo,
            name = name,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartupManagerItemRemoved> = object : ProtoAdapter<StartupManagerItemRemoved>(
            FieldEncoding.LENGTH_DELIMITED,
            StartupManagerItemRemoved::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.StartupManagerItemRemoved",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: StartupManagerItemRemoved): Int {
                // The size of field 1 covers its tag, a length prefix and the nested body. For
                // example, a nested message with only free = true has a 2-byte body, so field 1
                // takes 4 bytes.
                var size = value.unknownFields.size + ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StartupManagerItemRemoved) {
                // The nested message is written length-delimited under tag 1, then the name, then
                // the unknown bytes.
                ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): StartupManagerItemRemoved {
                var product_info: ProductInfo? = null
                var name: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each occurrence is decoded on its own
                        // and the last one replaces the earlier ones.
                        1 -> product_info = ProductInfo.ADAPTER.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StartupManagerItemRemoved(
                    product_info = product_info,
                    name = name,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested message, dropping unknown bytes at both levels
            // while keeping the name; a null product_info stays null.
            override fun redact(`value`: StartupManagerItemRemoved): StartupManagerItemRemoved = value.copy(
                product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
