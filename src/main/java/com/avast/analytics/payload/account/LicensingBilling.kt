/*
 * Carries billing identifiers for a license as a proto2 message: seven optional strings and one
 * repeated string list, container_ids, converted to and from the protobuf wire format through
 * Wire. Instances are immutable, so changes go through copy or through newBuilder, whose mutable
 * Builder fields are passed back into the constructor by build. The companion ADAPTER sizes,
 * writes and reads the bytes. It always writes tags 1 to 8 in order and appends preserved unknown
 * fields last. Its decode path fills plain local variables and builds a single instance at the
 * end.
 */
package com.avast.analytics.payload.account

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

/**
 * Tag 7 is missing from the parameter annotations because container_ids is taken as a plain
 * parameter and stored in a separate annotated property below.
 */
class LicensingBilling(
    @JvmField @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val billing_subscription_id: String? = null,
    @JvmField @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val order_line_id: String? = null,
    @JvmField @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val order_id: String? = null,
    @JvmField @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val channel_order_line_id: String? = null,
    @JvmField @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val channel_order_id: String? = null,
    @JvmField @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val entitlement_id: String? = null,
    container_ids: List<String> = emptyList(),
    @JvmField @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val sale_channel: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensingBilling, LicensingBilling.Builder>(ADAPTER, unknownFields) {
    /**
     * The property, not the constructor parameter, carries the tag 7 REPEATED annotation; the
     * parameter passes through immutableCopyOf before it is stored here, and every member reads
     * this property.
     */
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED)
    @JvmField
    val container_ids: List<String> = immutableCopyOf("container_ids", container_ids)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.billing_subscription_id = billing_subscription_id
        builder.order_line_id = order_line_id
        builder.order_id = order_id
        builder.channel_order_line_id = channel_order_line_id
        builder.channel_order_id = channel_order_id
        builder.entitlement_id = entitlement_id
        // The builder gets the same list object this message holds; assigning a new list to
        // builder.container_ids leaves this message untouched.
        builder.container_ids = container_ids
        builder.sale_channel = sale_channel
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicensingBilling) return false
        // Unknown fields are compared first and also feed the hash, which keeps equals and
        // hashCode consistent; the list compares element by element, in order.
        if (unknownFields != other.unknownFields) return false
        if (billing_subscription_id != other.billing_subscription_id) return false
        if (order_line_id != other.order_line_id) return false
        if (order_id != other.order_id) return false
        if (channel_order_line_id != other.channel_order_line_id) return false
        if (channel_order_id != other.channel_order_id) return false
        if (entitlement_id != other.entitlement_id) return false
        if (container_ids != other.container_ids) return false
        if (sale_channel != other.sale_channel) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the hash as not yet computed, so a hash that truly comes out 0 is recomputed
        // on each call; null strings contribute 0, and an empty container_ids contributes the
        // empty list's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (billing_subscription_id?.hashCode() ?: 0)
            result = result * 37 + (order_line_id?.hashCode() ?: 0)
            result = result * 37 + (order_id?.hashCode() ?: 0)
            result = result * 37 + (channel_order_line_id?.hashCode() ?: 0)
            result = result * 37 + (channel_order_id?.hashCode() ?: 0)
            result = result * 37 + (entitlement_id?.hashCode() ?: 0)
            result = result * 37 + container_ids.hashCode()
            result = result * 37 + (sale_channel?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (billing_subscription_id != null) result +=
            """billing_subscription_id=${sanitize(billing_subscription_id)}"""
        if (order_line_id != null) result += """order_line_id=${sanitize(order_line_id)}"""
        if (order_id != null) result += """order_id=${sanitize(order_id)}"""
        if (channel_order_line_id != null) result +=
            """channel_order_line_id=${sanitize(channel_order_line_id)}"""
        if (channel_order_id != null) result +=
            """channel_order_id=${sanitize(channel_order_id)}"""
        if (entitlement_id != null) result += """entitlement_id=${sanitize(entitlement_id)}"""
        // An empty container_ids is left out just like a null string, so a message with no fields
        // set prints LicensingBilling{}.
        if (container_ids.isNotEmpty()) result += """container_ids=${sanitize(container_ids)}"""
        if (sale_channel != null) result += """sale_channel=${sanitize(sale_channel)}"""
        return result.joinToString(prefix = "LicensingBilling{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(order_id = null) clears only order_id
     * and keeps every other field, including the unknown fields.
     */
    fun copy(
        billing_subscription_id: String? = this.billing_subscription_id,
        order_line_id: String? = this.order_line_id,
        order_id: String? = this.order_id,
        channel_order_line_id: String? = this.channel_order_line_id,
        channel_order_id: String? = this.channel_order_id,
        entitlement_id: String? = this.entitlement_id,
        container_ids: List<String> = this.container_ids,
        sale_channel: String? = this.sale_channel,
        unknownFields: ByteString = this.unknownFields
    ): LicensingBilling = LicensingBilling(billing_subscription_id, order_line_id, order_id,
            channel_order_line_id, channel_order_id, entitlement_id, container_ids, sale_channel,
            unknownFields)

    class Builder : Message.Builder<LicensingBilling, Builder>() {
        @JvmField
        public var billing_subscription_id: String? = null

        @JvmField
        public var order_line_id: String? = null

        @JvmField
        public var order_id: String? = null

        @JvmField
        public var channel_order_line_id: String? = null

        @JvmField
        public var channel_order_id: String? = null

        @JvmField
        public var entitlement_id: String? = null

        // Starts empty rather than null, matching the constructor default; a list assigned here is
        // handed to the constructor, which passes it through immutableCopyOf.
        @JvmField
        public var container_ids: List<String> = emptyList()

        @JvmField
        public var sale_channel: String? = null

        // buildUnknownFields supplies the unknown fields added through addUnknownFields, such as
        // those newBuilder carried over.
        override fun build(): LicensingBilling = LicensingBilling(
            billing_subscription_id = billing_subscription_id,
            order_line_id = order_line_id,
            order_id = order_id,
            channel_order_line_id = channel_order_line_id,
            channel_order_id = channel_order_id,
            entitlement_id = entitlement_id,
            container_ids = container_ids,
            sale_channel = sale_channel,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LicensingBilling> = object : ProtoAdapter<LicensingBilling>(
            FieldEncoding.LENGTH_DELIMITED,
            LicensingBilling::class,
            "type.googleapis.com/com.avast.analytics.payload.account.LicensingBilling",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree with encode byte for byte, because Wire uses this size for the length
            // prefix when the message is nested; unknown fields count at their raw length.
            override fun encodedSize(value: LicensingBilling): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.billing_subscription_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_line_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel_order_line_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.channel_order_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.entitlement_id)
                // Each list element is written as its own tag 7 entry, so ["x", "yz"] adds (1+1+1)
                // + (1+1+2) = 7 bytes, and an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.container_ids)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.sale_channel)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LicensingBilling) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.billing_subscription_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_line_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel_order_line_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.channel_order_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.entitlement_id)
                // Writes one tag 7 record per element in list order, which is the same order
                // decode appends them back in.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.container_ids)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sale_channel)
                // Unknown fields always go after all known tags, so a round trip can move them
                // behind fields they originally came before.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LicensingBilling {
                var billing_subscription_id: String? = null
                var order_line_id: String? = null
                var order_id: String? = null
                var channel_order_line_id: String? = null
                var channel_order_id: String? = null
                var entitlement_id: String? = null
                // A mutable list lets each tag 7 record append here; the constructor then receives
                // the list through immutableCopyOf.
                val container_ids = mutableListOf<String>()
                var sale_channel: String? = null
                // Tags may arrive in any order and any number of times. For singular tags the last
                // occurrence wins. Unrecognised tags are kept by readUnknownField and returned as
                // the unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> billing_subscription_id = ProtoAdapter.STRING.decode(reader)
                        2 -> order_line_id = ProtoAdapter.STRING.decode(reader)
                        3 -> order_id = ProtoAdapter.STRING.decode(reader)
                        4 -> channel_order_line_id = ProtoAdapter.STRING.decode(reader)
                        5 -> channel_order_id = ProtoAdapter.STRING.decode(reader)
                        6 -> entitlement_id = ProtoAdapter.STRING.decode(reader)
                        // Occurrences accumulate rather than overwrite, so duplicate container ids
                        // are kept as repeated entries.
                        7 -> container_ids.add(ProtoAdapter.STRING.decode(reader))
                        8 -> sale_channel = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LicensingBilling(
                    billing_subscription_id = billing_subscription_id,
                    order_line_id = order_line_id,
                    order_id = order_id,
                    channel_order_line_id = channel_order_line_id,
                    channel_order_id = channel_order_id,
                    entitlement_id = entitlement_id,
                    container_ids = container_ids,
                    sale_channel = sale_channel,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are stripped; the identifiers and container_ids stay because
            // no field carries a redacted flag.
            override fun redact(value: LicensingBilling): LicensingBilling = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version used for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
