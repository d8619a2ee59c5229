/*
 * Holds one proto2 message pairing an optional event string (tag 1) with a repeated list of
 * CartProduct (tag 2), keeping any unrecognized bytes alongside. The companion ADAPTER computes
 * the encoded size, writes and reads the wire form, and builds redacted copies. A mutable Builder,
 * reached through newBuilder(), together with copy() are the only ways to get a changed message,
 * because every field is read-only. Two messages are equal only if the event, the products and the
 * raw unknown bytes all match.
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

public class WebProductEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val event: String? = null,
    products: List<CartProduct> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebProductEvent, WebProductEvent.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.CartProduct#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    public val products: List<CartProduct> = immutableCopyOf("products", products)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.products = products
        // Carrying the unknown bytes over lets build() reproduce them, keeping a
        // newBuilder()/build() round trip lossless.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebProductEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (products != other.products) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means "not yet computed".
        // The first call folds the unknown bytes, then the event (0 when null), then the products,
        // multiplying by 37 before each addition.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + products.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The event text goes through sanitize before printing, while each product uses
        // CartProduct's own toString. A null event or empty products is omitted, giving
        // WebProductEvent{} for an empty message.
        if (event != null) result += """event=${sanitize(event)}"""
        if (products.isNotEmpty()) result += """products=$products"""
        return result.joinToString(prefix = "WebProductEvent{", separator = ", ", postfix = "}")
    }

    public fun copy(
        event: String? = this.event,
        products: List<CartProduct> = this.products,
        unknownFields: ByteString = this.unknownFields,
    ): WebProductEvent = WebProductEvent(event, products, unknownFields)

    public class Builder : Message.Builder<WebProductEvent, Builder>() {
        @JvmField
        public var event: String? = null

        @JvmField
        public var products: List<CartProduct> = emptyList()

        // The unknown bytes gathered in the builder are attached to the new message, so data read
        // from a newer schema is kept.
        override fun build(): WebProductEvent = WebProductEvent(
            event = event,
            products = products,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<WebProductEvent> = object : ProtoAdapter<WebProductEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebProductEvent::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebProductEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: WebProductEvent): Int {
                // Must total exactly the bytes encode produces. A null event and an empty products
                // list contribute nothing, so only present fields and unknown bytes count.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                size += CartProduct.ADAPTER.asRepeated().encodedSizeWithTag(2, value.products)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: WebProductEvent) {
                // The event is written first, then every product under tag 2, then the unknown
                // bytes, so on the wire the unknown data always follows the known fields.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                CartProduct.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.products)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebProductEvent {
                var event: String? = null
                val products = mutableListOf<CartProduct>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last string wins. Products
                        // accumulate in wire order, one per tag-2 occurrence.
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        2 -> products.add(CartProduct.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebProductEvent(
                  event = event,
                  products = products,
                  unknownFields = unknownFields
                )
            }

            // The event is kept unchanged, each product is redacted by CartProduct's adapter, and
            // the unknown bytes are cleared.
            override fun redact(`value`: WebProductEvent): WebProductEvent = value.copy(
                products = value.products.redactElements(CartProduct.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
