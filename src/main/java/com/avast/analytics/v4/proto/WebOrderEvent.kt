/*
 * Defines an immutable proto2 message that pairs an optional event string (tag 1) with an optional
 * CartOrder (tag 2), read and written by the Wire adapter in the companion. decode collects the
 * two fields plus any unrecognised tags. encode writes the fields back in tag order, followed by
 * the preserved unknown bytes, and encodedSize predicts that length. The message property is
 * cart_order while the Builder property is cartOrder, and newBuilder and build translate between
 * the two names.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class WebOrderEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val event: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.CartOrder#ADAPTER",
    )
    @JvmField
    public val cart_order: CartOrder? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebOrderEvent, WebOrderEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every value into the Builder, including unknown fields, so newBuilder().build()
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.cartOrder = cart_order
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebOrderEvent) return false
        // Preserved unknown bytes count toward equality along with both known fields.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (cart_order != other.cart_order) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached with 0 as the "not yet computed" marker. Null fields contribute 0,
        // and each field is folded in as result * 37 + fieldHash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (cart_order?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The event text passes through sanitize before printing, while cart_order relies on its
        // own toString. Null fields are omitted entirely.
        if (event != null) result += """event=${sanitize(event)}"""
        if (cart_order != null) result += """cart_order=$cart_order"""
        return result.joinToString(prefix = "WebOrderEvent{", separator = ", ", postfix = "}")
    }

    public fun copy(
        event: String? = this.event,
        cart_order: CartOrder? = this.cart_order,
        unknownFields: ByteString = this.unknownFields,
    ): WebOrderEvent = WebOrderEvent(event, cart_order, unknownFields)

    /**
     * Both fields start null. build() attaches the unknown fields gathered on this builder, such
     * as those copied in by newBuilder.
     */
    public class Builder : Message.Builder<WebOrderEvent, Builder>() {
        @JvmField
        public var event: String? = null

        @JvmField
        public var cartOrder: CartOrder? = null

        public override fun build(): WebOrderEvent = WebOrderEvent(
            event = event,
            cart_order = cartOrder,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<WebOrderEvent> = object : ProtoAdapter<WebOrderEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebOrderEvent::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebOrderEvent", 
            PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: WebOrderEvent): Int {
                var size = value.unknownFields.size
                // Null fields add 0 bytes. For example, event "abc" alone adds 1 tag byte, 1
                // length byte and 3 content bytes, for 5 in total.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
                size += CartOrder.ADAPTER.encodedSizeWithTag(2, value.cart_order)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: WebOrderEvent): Unit {
                // A null event or cart_order is skipped, so absent fields produce no bytes and
                // decode back as null.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                CartOrder.ADAPTER.encodeWithTag(writer, 2, value.cart_order)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): WebOrderEvent {
                var event: String? = null
                var cart_order: CartOrder? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last occurrence read wins for both
                        // fields.
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        2 -> cart_order = CartOrder.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WebOrderEvent(
                    event = event,
                    cart_order = cart_order,
                    unknownFields = unknownFields
                )
            }

            // The event string is kept unchanged, cart_order is redacted through CartOrder's
            // adapter, and unknownFields are always cleared.
            public override fun redact(`value`: WebOrderEvent): WebOrderEvent = value.copy(
                cart_order = value.cart_order?.let(CartOrder.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
