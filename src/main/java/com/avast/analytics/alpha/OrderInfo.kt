/*
 * Models one order as an immutable proto2 message of sixteen tagged fields, with nested owner,
 * payment, sale channel, order line, subscription and attribute messages. Instances are made three
 * ways: directly through the constructor, through Builder.build(), or by ADAPTER.decode reading
 * wire bytes. All three paths end in the same constructor. ADAPTER also sizes, encodes and redacts
 * instances. Bytes for tags this class does not know are kept in unknownFields and written back
 * after the known fields on encode. hashCode caches its result in the state it inherits from
 * Message.
 */
package com.avast.analytics.alpha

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Scalar fields are nullable, and null means "absent", so encode skips them. The three repeated
 * fields (tags 3, 5 and 16) come in as plain constructor parameters and are stored by body
 * properties. unknownFields goes to the Message superclass, which keeps it for re-encoding.
 */
class OrderInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val order_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.alpha.Owner#ADAPTER"
    )
    @JvmField
    val owner: Owner? = null,
    order_lines: List<OrderLine> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val business_date: Long? = null,
    billing_subscriptions: List<BillingSubscription> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.alpha.SaleChannel#ADAPTER"
    )
    @JvmField
    val sale_channel: SaleChannel? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val channel_order_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val test_flag: Boolean? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.alpha.Payment#ADAPTER"
    )
    @JvmField
    val payment: Payment? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val notification_link: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val currency: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val price_total: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val tax_total: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val discount_total: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.alpha.OrderStatus#ADAPTER"
    )
    @JvmField
    val order_status: OrderStatus? = null,
    extended_attributes: List<ExtendedAttribute> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderInfo, OrderInfo.Builder>(ADAPTER, unknownFields) {
    // Stored through immutableCopyOf under the name "order_lines", so the message keeps its own
    // unmodifiable list rather than the caller's list. The name is what appears in that helper's
    // errors.
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.alpha.OrderLine#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val order_lines: List<OrderLine> = immutableCopyOf("order_lines", order_lines)

    // Repeated tag 5 is stored the same way as order_lines. A decoded message gets a list with one
    // element per tag-5 record read, in wire order.
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.alpha.BillingSubscription#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val billing_subscriptions: List<BillingSubscription> =
            immutableCopyOf("billing_subscriptions", billing_subscriptions)

    // Tag 16 is the highest tag used, and decode appends each occurrence in order. The default
    // emptyList() encodes to nothing.
    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.alpha.ExtendedAttribute#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val extended_attributes: List<ExtendedAttribute> =
            immutableCopyOf("extended_attributes", extended_attributes)

    // Moves every known field into a fresh Builder under its camelCase name. Lists are handed over
    // as the same unmodifiable references, so changing a builder list means assigning a new one.
    // addUnknownFields carries the unrecognised bytes across, so build() on an untouched builder
    // reproduces an equal message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.orderId = order_id
        builder.owner = owner
        builder.orderLines = order_lines
        builder.businessDate = business_date
        builder.billingSubscriptions = billing_subscriptions
        builder.saleChannel = sale_channel
        builder.channelOrderId = channel_order_id
        builder.testFlag = test_flag
        builder.payment = payment
        builder.notificationLink = notification_link
        builder.currency = currency
        builder.priceTotal = price_total
        builder.taxTotal = tax_total
        builder.discountTotal = discount_total
        builder.orderStatus = order_status
        builder.extendedAttributes = extended_attributes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is compared first. Two messages with identical known fields but different
    // leftover bytes are therefore unequal. Lists compare element by element, and nested messages
    // use their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (order_id != other.order_id) return false
        if (owner != other.owner) return false
        if (order_lines != other.order_lines) return false
        if (business_date != other.business_date) return false
        if (billing_subscriptions != other.billing_subscriptions) return false
        if (sale_channel != other.sale_channel) return false
        if (channel_order_id != other.channel_order_id) return false
        if (test_flag != other.test_flag) return false
        if (payment != other.payment) return false
        if (notification_link != other.notification_link) return false
        if (currency != other.currency) return false
        if (price_total != other.price_total) return false
        if (tax_total != other.tax_total) return false
        if (discount_total != other.discount_total) return false
        if (order_status != other.order_status) return false
        if (extended_attributes != other.extended_attributes) return false
        return true
    }

    // The inherited hashCode field holds 0 until the first call, and then it caches the result. A
    // combination that really sums to 0 is recomputed on every call. Each step multiplies by 37
    // and adds the next field's hash, with 0 for null. For example, with unknownFields hash h and
    // order_id null, the value after the first step is h*37. Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (order_id?.hashCode() ?: 0)
            result = result * 37 + (owner?.hashCode() ?: 0)
            result = result * 37 + order_lines.hashCode()
            result = result * 37 + (business_date?.hashCode() ?: 0)
            result = result * 37 + billing_subscriptions.hashCode()
            result = result * 37 + (sale_channel?.hashCode() ?: 0)
            result = result * 37 + (channel_order_id?.hashCode() ?: 0)
            result = result * 37 + (test_flag?.hashCode() ?: 0)
            result = result * 37 + (payment?.hashCode() ?: 0)
            result = result * 37 + (notification_link?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (price_total?.hashCode() ?: 0)
            result = result * 37 + (tax_total?.hashCode() ?: 0)
            result = result * 37 + (discount_total?.hashCode() ?: 0)
            result = result * 37 + (order_status?.hashCode() ?: 0)
            result = result * 37 + extended_attributes.hashCode()
            hashCode = result
        }
        return result
    }

    // Only fields that are set are listed: null scalars and empty lists are left out, and
    // unknownFields is never printed. String values pass through sanitize before printing. A
    // message holding only order_id "A1" and test_flag true prints as OrderInfo{order_id=A1,
    // test_flag=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (order_id != null) result += """order_id=${sanitize(order_id)}"""
        if (owner != null) result += """owner=$owner"""
        if (order_lines.isNotEmpty()) result += """order_lines=$order_lines"""
        if (business_date != null) result += """business_date=$business_date"""
        if (billing_subscriptions.isNotEmpty()) result += """billing_subscriptions=$billing_subscriptions"""
        if (sale_channel != null) result += """sale_channel=$sale_channel"""
        if (channel_order_id != null) result += """channel_order_id=${sanitize(channel_order_id)}"""
        if (test_flag != null) result += """test_flag=$test_flag"""
        if (payment != null) result += """payment=$payment"""
        if (notification_link != null) result += """notification_link=${sanitize(notification_link)}"""
        if (currency != null) result += """currency=${sanitize(currency)}"""
        if (price_total != null) result += """price_total=${sanitize(price_total)}"""
        if (tax_total != null) result += """tax_total=${sanitize(tax_total)}"""
        if (discount_total != null) result += """discount_total=${sanitize(discount_total)}"""
        if (order_status != null) result += """order_status=$order_status"""
        if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
        return result.joinToString(prefix = "OrderInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only what changes. The result
    // goes through the constructor again, so lists are re-wrapped by immutableCopyOf. The new
    // instance also starts with an empty hash cache.
    fun copy(
        order_id: String? = this.order_id,
        owner: Owner? = this.owner,
        order_lines: List<OrderLine> = this.order_lines,
        business_date: Long? = this.business_date,
        billing_subscriptions: List<BillingSubscription> = this.billing_subscriptions,
        sale_channel: SaleChannel? = this.sale_channel,
        channel_order_id: String? = this.channel_order_id,
        test_flag: Boolean? = this.test_flag,
        payment: Payment? = this.payment,
        notification_link: String? = this.notification_link,
        currency: String? = this.currency,
        price_total: String? = this.price_total,
        tax_total: String? = this.tax_total,
        discount_total: String? = this.discount_total,
        order_status: OrderStatus? = this.order_status,
        extended_attributes: List<ExtendedAttribute> = this.extended_attributes,
        unknownFields: ByteString = this.unknownFields
    ): OrderInfo = OrderInfo(order_id, owner, order_lines, business_date, billing_subscriptions,
            sale_channel, channel_order_id, test_flag, payment, notification_link, currency,
            price_total, tax_total, discount_total, order_status, extended_attributes, unknownFields)

    // Mutable staging area whose fields mirror the message's fields in camelCase. Nothing here is
    // required, so build() accepts any combination, including all defaults.
    class Builder : Message.Builder<OrderInfo, Builder>() {
        @JvmField
        var orderId: String? = null

        @JvmField
        var owner: Owner? = null

        @JvmField
        var orderLines: List<OrderLine> = emptyList()

        @JvmField
        var businessDate: Long? = null

        @JvmField
        var billingSubscriptions: List<BillingSubscription> = emptyList()

        @JvmField
        var saleChannel: SaleChannel? = null

        @JvmField
        var channelOrderId: String? = null

        @JvmField
        var testFlag: Boolean? = null

        @JvmField
        var payment: Payment? = null

        @JvmField
        var notificationLink: String? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var priceTotal: String? = null

        @JvmField
        var taxTotal: String? = null

        @JvmField
        var discountTotal: String? = null

        @JvmField
        var orderStatus: OrderStatus? = null

        @JvmField
        var extendedAttributes: List<ExtendedAttribute> = emptyList()

        // Arguments are passed in constructor order, so reordering them would silently swap fields
        // of the same type, for example the several String totals. buildUnknownFields returns the
        // bytes gathered through addUnknownFields.
        override fun build(): OrderInfo = OrderInfo(orderId, owner, orderLines, businessDate,
                billingSubscriptions, saleChannel, channelOrderId, testFlag, payment,
                notificationLink, currency, priceTotal, taxTotal, discountTotal, orderStatus,
                extendedAttributes, buildUnknownFields())
    }

    companion object {
        /**
         * Single shared adapter that every other part of the class uses, including the Message
         * superclass through the constructor call. LENGTH_DELIMITED is how an OrderInfo is framed
         * when nested inside another message. The type URL names this message when it is packed
         * into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OrderInfo> = object : ProtoAdapter<OrderInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            OrderInfo::class,
            "type.googleapis.com/com.avast.analytics.alpha.OrderInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, because an enclosing writer uses this figure
            // as the length prefix. encodedSizeWithTag yields 0 for a null value, so absent fields
            // cost nothing. The repeated adapters add a tag and length for each element.
            override fun encodedSize(value: OrderInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
                size += Owner.ADAPTER.encodedSizeWithTag(2, value.owner)
                size += OrderLine.ADAPTER.asRepeated().encodedSizeWithTag(3, value.order_lines)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.business_date)
                size += BillingSubscription.ADAPTER.asRepeated().encodedSizeWithTag(5,
                        value.billing_subscriptions)
                size += SaleChannel.ADAPTER.encodedSizeWithTag(6, value.sale_channel)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.channel_order_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.test_flag)
                size += Payment.ADAPTER.encodedSizeWithTag(9, value.payment)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.notification_link)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.price_total)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.tax_total)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.discount_total)
                size += OrderStatus.ADAPTER.encodedSizeWithTag(15, value.order_status)
                size += ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(16,
                        value.extended_attributes)
                return size
            }

            // Fields are written in ascending tag order, and the raw unknownFields bytes are
            // appended last. A decode-then-encode round trip therefore keeps every field, but
            // unrecognised tags move behind the known ones.
            override fun encode(writer: ProtoWriter, `value`: OrderInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
                Owner.ADAPTER.encodeWithTag(writer, 2, value.owner)
                OrderLine.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_lines)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.business_date)
                BillingSubscription.ADAPTER.asRepeated().encodeWithTag(writer, 5,
                        value.billing_subscriptions)
                SaleChannel.ADAPTER.encodeWithTag(writer, 6, value.sale_channel)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.channel_order_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.test_flag)
                Payment.ADAPTER.encodeWithTag(writer, 9, value.payment)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.notification_link)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.price_total)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.tax_total)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.discount_total)
                OrderStatus.ADAPTER.encodeWithTag(writer, 15, value.order_status)
                ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 16,
                        value.extended_attributes)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start as null or empty mutable lists. A scalar or nested-message tag seen
            // twice keeps only the last value read, while repeated tags append in order.
            override fun decode(reader: ProtoReader): OrderInfo {
                var order_id: String? = null
                var owner: Owner? = null
                val order_lines = mutableListOf<OrderLine>()
                var business_date: Long? = null
                val billing_subscriptions = mutableListOf<BillingSubscription>()
                var sale_channel: SaleChannel? = null
                var channel_order_id: String? = null
                var test_flag: Boolean? = null
                var payment: Payment? = null
                var notification_link: String? = null
                var currency: String? = null
                var price_total: String? = null
                var tax_total: String? = null
                var discount_total: String? = null
                var order_status: OrderStatus? = null
                val extended_attributes = mutableListOf<ExtendedAttribute>()
                // forEachTag calls the block once per field on the wire, and it returns the bytes
                // of every field passed to readUnknownField or addUnknownField. That result
                // becomes the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_id = ProtoAdapter.STRING.decode(reader)
                        2 -> owner = Owner.ADAPTER.decode(reader)
                        3 -> order_lines.add(OrderLine.ADAPTER.decode(reader))
                        4 -> business_date = ProtoAdapter.INT64.decode(reader)
                        5 -> billing_subscriptions.add(BillingSubscription.ADAPTER.decode(reader))
                        6 -> sale_channel = SaleChannel.ADAPTER.decode(reader)
                        7 -> channel_order_id = ProtoAdapter.STRING.decode(reader)
                        8 -> test_flag = ProtoAdapter.BOOL.decode(reader)
                        9 -> payment = Payment.ADAPTER.decode(reader)
                        10 -> notification_link = ProtoAdapter.STRING.decode(reader)
                        11 -> currency = ProtoAdapter.STRING.decode(reader)
                        12 -> price_total = ProtoAdapter.STRING.decode(reader)
                        13 -> tax_total = ProtoAdapter.STRING.decode(reader)
                        14 -> discount_total = ProtoAdapter.STRING.decode(reader)
                        // A tag-15 number with no matching OrderStatus constant leaves
                        // order_status null. The number is instead kept as a varint unknown field.
                        // For example, a wire value of 99 decodes to order_status null with tag 15
                        // = 99 in unknownFields, and encode writes it back out.
                        15 -> try {
                            order_status = OrderStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        16 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, where
                // immutableCopyOf wraps them, so later changes to these locals cannot reach the
                // message.
                return OrderInfo(
                    order_id = order_id,
                    owner = owner,
                    order_lines = order_lines,
                    business_date = business_date,
                    billing_subscriptions = billing_subscriptions,
                    sale_channel = sale_channel,
                    channel_order_id = channel_order_id,
                    test_flag = test_flag,
                    payment = payment,
                    notification_link = notification_link,
                    currency = currency,
                    price_total = price_total,
                    tax_total = tax_total,
                    discount_total = discount_total,
                    order_status = order_status,
                    extended_attributes = extended_attributes,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are replaced by their own adapters' redacted forms. Null nested
            // fields stay null because of the ?.let, and every list is redacted element by
            // element. The String, Long, Boolean and enum fields are copied unchanged, while
            // unknownFields is cleared so that unrecognised data is not carried along.
            override fun redact(`value`: OrderInfo): OrderInfo = value.copy(
                owner = value.owner?.let(Owner.ADAPTER::redact),
                order_lines = value.order_lines.redactElements(OrderLine.ADAPTER),
                billing_subscriptions = value.billing_subscriptions.redactElements(BillingSubscription.ADAPTER),
                sale_channel = value.sale_channel?.let(SaleChannel.ADAPTER::redact),
                payment = value.payment?.let(Payment.ADAPTER::redact),
                extended_attributes = value.extended_attributes.redactElements(ExtendedAttribute.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 as the Java serialization version for instances of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
