/*
 * Defines CartOrder, an immutable proto2 message built with Wire that holds one shop order: string
 * fields, optional float amounts in two currencies, a repeated list of CartProduct, and any
 * unrecognised bytes kept in unknownFields. Instances come from the constructor, from copy or from
 * Builder.build, and all three go through the same constructor, so the products list is always
 * stored via immutableCopyOf. The companion ADAPTER turns instances into wire bytes and back:
 * encodedSize and encode walk the fields in tag order, decode reads tags until the end marker, and
 * redact strips product data and unknown bytes. newBuilder and copy carry every field across,
 * including unknownFields, so round trips keep data this code does not model.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar field is nullable and defaults to null, which means absent on the wire; products
 * defaults to an empty list and unknownFields to an empty ByteString. products is a plain
 * constructor parameter rather than a property, so its stored form is declared in the body. The
 * tag in each WireField annotation must stay in step with the numbers hand-listed in ADAPTER,
 * since anything reading the annotations and the adapter must agree on the wire format.
 */
class CartOrder(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val payment_method: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val payment_provider: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val action_type: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val order_id: String? = null,
    products: List<CartProduct> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val revenue: Float? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val tax: Float? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val total: Float? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val currency_code: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val local_revenue: Float? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val local_tax: Float? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val local_total: Float? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val local_currency_code: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val platform: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val brand: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val pricing_provider: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val test_order: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val first_open: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val flow: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val discount: Float? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val local_discount: Float? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val coupon: String? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val buy_for_company: String? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val campaign_marker: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CartOrder, CartOrder.Builder>(ADAPTER, unknownFields) {
    // Tag 5 is repeated, so each product is written as its own tag-5 entry rather than as one
    // combined value.
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.CartProduct#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // JvmField exposes products to Java as a plain public field, like the constructor-declared
    // fields.
    @JvmField
    val products: List<CartProduct> = immutableCopyOf("products", products)

    // Copies every field into a fresh Builder, including the raw unknown bytes, so build() on an
    // unchanged builder yields a message equal to this one. The builder receives this same
    // products list, so to change products assign a new list to the builder field.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payment_method = payment_method
        builder.payment_provider = payment_provider
        builder.action_type = action_type
        builder.order_id = order_id
        builder.products = products
        builder.revenue = revenue
        builder.tax = tax
        builder.total = total
        builder.currency_code = currency_code
        builder.local_revenue = local_revenue
        builder.local_tax = local_tax
        builder.local_total = local_total
        builder.local_currency_code = local_currency_code
        builder.platform = platform
        builder.brand = brand
        builder.pricing_provider = pricing_provider
        builder.test_order = test_order
        builder.first_open = first_open
        builder.flow = flow
        builder.discount = discount
        builder.local_discount = local_discount
        builder.coupon = coupon
        builder.buy_for_company = buy_for_company
        builder.campaign_marker = campaign_marker
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first and then every field in tag order, so two orders that differ
    // only in unrecognised bytes are not equal. products uses list equality, where order matters:
    // [A, B] differs from [B, A].
    public override fun equals(other: Any?): Boolean {
        // Comparing a message with itself returns at once without checking any field.
        if (other === this) return true
        if (other !is CartOrder) return false
        return unknownFields == other.unknownFields &&
            payment_method == other.payment_method &&
            payment_provider == other.payment_provider &&
            action_type == other.action_type &&
            order_id == other.order_id &&
            products == other.products &&
            revenue == other.revenue &&
            tax == other.tax &&
            total == other.total &&
            currency_code == other.currency_code &&
            local_revenue == other.local_revenue &&
            local_tax == other.local_tax &&
            local_total == other.local_total &&
            local_currency_code == other.local_currency_code &&
            platform == other.platform &&
            brand == other.brand &&
            pricing_provider == other.pricing_provider &&
            test_order == other.test_order &&
            first_open == other.first_open &&
            flow == other.flow &&
            discount == other.discount &&
            local_discount == other.local_discount &&
            coupon == other.coupon &&
            buy_for_company == other.buy_for_company &&
            campaign_marker == other.campaign_marker
    }

    // Caches the result in the hashCode field inherited from Message, with 0 meaning not yet
    // computed; a message whose hash really is 0 is recomputed on every call. Fields are folded in
    // the same order equals checks them, so equal messages always hash alike.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, and an absent field adds 0.
            // For example, a running value of 2 and a payment_method hashing to 5 gives 2 * 37 + 5
            // = 79. Int overflow just wraps around.
            result = result * 37 + (payment_method?.hashCode() ?: 0)
            result = result * 37 + (payment_provider?.hashCode() ?: 0)
            result = result * 37 + (action_type?.hashCode() ?: 0)
            result = result * 37 + (order_id?.hashCode() ?: 0)
            result = result * 37 + products.hashCode()
            result = result * 37 + (revenue?.hashCode() ?: 0)
            result = result * 37 + (tax?.hashCode() ?: 0)
            result = result * 37 + (total?.hashCode() ?: 0)
            result = result * 37 + (currency_code?.hashCode() ?: 0)
            result = result * 37 + (local_revenue?.hashCode() ?: 0)
            result = result * 37 + (local_tax?.hashCode() ?: 0)
            result = result * 37 + (local_total?.hashCode() ?: 0)
            result = result * 37 + (local_currency_code?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (pricing_provider?.hashCode() ?: 0)
            result = result * 37 + (test_order?.hashCode() ?: 0)
            result = result * 37 + (first_open?.hashCode() ?: 0)
            result = result * 37 + (flow?.hashCode() ?: 0)
            result = result * 37 + (discount?.hashCode() ?: 0)
            result = result * 37 + (local_discount?.hashCode() ?: 0)
            result = result * 37 + (coupon?.hashCode() ?: 0)
            result = result * 37 + (buy_for_company?.hashCode() ?: 0)
            result = result * 37 + (campaign_marker?.hashCode() ?: 0)
            // Because the message is immutable, the stored value never goes stale, and later calls
            // skip the whole computation.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, so null scalars and an empty products list are left out
    // and unknownFields never appear. Strings pass through sanitize while floats print as is, and
    // entries follow tag order: an order with only tax 0.5 and total 5.0 prints as
    // CartOrder{tax=0.5, total=5.0}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (payment_method != null) result += """payment_method=${sanitize(payment_method)}"""
        if (payment_provider != null) result += """payment_provider=${sanitize(payment_provider)}"""
        if (action_type != null) result += """action_type=${sanitize(action_type)}"""
        if (order_id != null) result += """order_id=${sanitize(order_id)}"""
        // Each product prints through its own toString, in list order.
        if (products.isNotEmpty()) result += """products=$products"""
        if (revenue != null) result += """revenue=$revenue"""
        if (tax != null) result += """tax=$tax"""
        if (total != null) result += """total=$total"""
        if (currency_code != null) result += """currency_code=${sanitize(currency_code)}"""
        if (local_revenue != null) result += """local_revenue=$local_revenue"""
        if (local_tax != null) result += """local_tax=$local_tax"""
        if (local_total != null) result += """local_total=$local_total"""
        if (local_currency_code != null) result += """local_currency_code=${sanitize(local_currency_code)}"""
        if (platform != null) result += """platform=${sanitize(platform)}"""
        if (brand != null) result += """brand=${sanitize(brand)}"""
        if (pricing_provider != null) result += """pricing_provider=${sanitize(pricing_provider)}"""
        if (test_order != null) result += """test_order=${sanitize(test_order)}"""
        if (first_open != null) result += """first_open=${sanitize(first_open)}"""
        if (flow != null) result += """flow=${sanitize(flow)}"""
        if (discount != null) result += """discount=$discount"""
        if (local_discount != null) result += """local_discount=$local_discount"""
        if (coupon != null) result += """coupon=${sanitize(coupon)}"""
        if (buy_for_company != null) result += """buy_for_company=${sanitize(buy_for_company)}"""
        if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
        return result.joinToString(prefix = "CartOrder{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only named arguments change; copy(order_id
    // = null) clears one field and keeps the rest. The result goes through the constructor, so a
    // new products list is stored via immutableCopyOf like any other.
    public fun copy(
        payment_method: String? = this.payment_method,
        payment_provider: String? = this.payment_provider,
        action_type: String? = this.action_type,
        order_id: String? = this.order_id,
        products: List<CartProduct> = this.products,
        revenue: Float? = this.revenue,
        tax: Float? = this.tax,
        total: Float? = this.total,
        currency_code: String? = this.currency_code,
        local_revenue: Float? = this.local_revenue,
        local_tax: Float? = this.local_tax,
        local_total: Float? = this.local_total,
        local_currency_code: String? = this.local_currency_code,
        platform: String? = this.platform,
        brand: String? = this.brand,
        pricing_provider: String? = this.pricing_provider,
        test_order: String? = this.test_order,
        first_open: String? = this.first_open,
        flow: String? = this.flow,
        discount: Float? = this.discount,
        local_discount: Float? = this.local_discount,
        coupon: String? = this.coupon,
        buy_for_company: String? = this.buy_for_company,
        campaign_marker: String? = this.campaign_marker,
        unknownFields: ByteString = this.unknownFields,
    ): CartOrder = CartOrder(payment_method, payment_provider, action_type, order_id, products,
    revenue, tax, total, currency_code, local_revenue, local_tax, local_total,
    local_currency_code, platform, brand, pricing_provider, test_order, first_open, flow,
    discount, local_discount, coupon, buy_for_company, campaign_marker, unknownFields)

    // Mutable staging area with one public field per message field, all starting empty. Nothing is
    // checked until build(), and JvmField lets Java callers set the fields directly.
    public class Builder : Message.Builder<CartOrder, Builder>() {
        @JvmField
        public var payment_method: String? = null

        @JvmField
        public var payment_provider: String? = null

        @JvmField
        public var action_type: String? = null

        @JvmField
        public var order_id: String? = null

        // Holds the list as given; it is only stored via immutableCopyOf when build() passes it to
        // the CartOrder constructor.
        @JvmField
        public var products: List<CartProduct> = emptyList()

        @JvmField
        public var revenue: Float? = null

        @JvmField
        public var tax: Float? = null

        @JvmField
        public var total: Float? = null

        @JvmField
        public var currency_code: String? = null

        @JvmField
        public var local_revenue: Float? = null

        @JvmField
        public var local_tax: Float? = null

        @JvmField
        public var local_total: Float? = null

        @JvmField
        public var local_currency_code: String? = null

        @JvmField
        public var platform: String? = null

        @JvmField
        public var brand: String? = null

        @JvmField
        public var pricing_provider: String? = null

        @JvmField
        public var test_order: String? = null

        @JvmField
        public var first_open: String? = null

        @JvmField
        public var flow: String? = null

        @JvmField
        public var discount: Float? = null

        @JvmField
        public var local_discount: Float? = null

        @JvmField
        public var coupon: String? = null

        @JvmField
        public var buy_for_company: String? = null

        @JvmField
        public var campaign_marker: String? = null

        // Passes the fields by position, so this argument order must match the constructor's
        // parameter order. Swapping two fields of the same type, such as tax and total, would
        // still compile and would mix up their values. buildUnknownFields returns the bytes
        // gathered by addUnknownFields, for example those copied in by newBuilder.
        public override fun build(): CartOrder =
                CartOrder(payment_method, payment_provider, action_type, order_id, products,
                revenue, tax, total, currency_code, local_revenue, local_tax, local_total,
                local_currency_code, platform, brand, pricing_provider, test_order, first_open,
                flow, discount, local_discount, coupon, buy_for_company, campaign_marker,
                buildUnknownFields())
    }

    public companion object {
        /**
         * Single shared codec for CartOrder, also handed to the Message base class by the
         * constructor. With LENGTH_DELIMITED, a CartOrder nested in another message is written as
         * a length prefix followed by its bytes. The type URL names the message when it is packed
         * into an Any, and PROTO_2 marks the schema syntax.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CartOrder> = object : ProtoAdapter<CartOrder>(
            FieldEncoding.LENGTH_DELIMITED, 
            CartOrder::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.CartOrder", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the bytes that encode will write: the raw unknown bytes, plus each field's tag
            // and value size, where a null field adds 0. It must cover exactly the fields encode
            // writes, because the size becomes the length prefix when this message is nested, and
            // a mismatch would misframe the surrounding data.
            public override fun encodedSize(`value`: CartOrder): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.payment_method)
                size += STRING.encodedSizeWithTag(2, value.payment_provider)
                size += STRING.encodedSizeWithTag(3, value.action_type)
                size += STRING.encodedSizeWithTag(4, value.order_id)
                // The repeated adapter sizes every product separately, each with its own tag 5 and
                // length prefix; an empty list adds 0.
                size += CartProduct.ADAPTER.asRepeated().encodedSizeWithTag(5, value.products)
                size += FLOAT.encodedSizeWithTag(6, value.revenue)
                size += FLOAT.encodedSizeWithTag(7, value.tax)
                size += FLOAT.encodedSizeWithTag(8, value.total)
                size += STRING.encodedSizeWithTag(9, value.currency_code)
                size += FLOAT.encodedSizeWithTag(10, value.local_revenue)
                size += FLOAT.encodedSizeWithTag(11, value.local_tax)
                size += FLOAT.encodedSizeWithTag(12, value.local_total)
                size += STRING.encodedSizeWithTag(13, value.local_currency_code)
                size += STRING.encodedSizeWithTag(14, value.platform)
                size += STRING.encodedSizeWithTag(15, value.brand)
                size += STRING.encodedSizeWithTag(16, value.pricing_provider)
                size += STRING.encodedSizeWithTag(17, value.test_order)
                size += STRING.encodedSizeWithTag(18, value.first_open)
                size += STRING.encodedSizeWithTag(19, value.flow)
                size += FLOAT.encodedSizeWithTag(20, value.discount)
                size += FLOAT.encodedSizeWithTag(21, value.local_discount)
                size += STRING.encodedSizeWithTag(22, value.coupon)
                size += STRING.encodedSizeWithTag(23, value.buy_for_company)
                size += STRING.encodedSizeWithTag(24, value.campaign_marker)
                return size
            }

            // Writes the known fields in ascending tag order and skips nulls, then appends
            // unknownFields as they are. Bytes decoded under a newer schema therefore survive a
            // decode-encode round trip, though they move to the end.
            public override fun encode(writer: ProtoWriter, `value`: CartOrder) {
                STRING.encodeWithTag(writer, 1, value.payment_method)
                STRING.encodeWithTag(writer, 2, value.payment_provider)
                STRING.encodeWithTag(writer, 3, value.action_type)
                STRING.encodeWithTag(writer, 4, value.order_id)
                CartProduct.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.products)
                FLOAT.encodeWithTag(writer, 6, value.revenue)
                FLOAT.encodeWithTag(writer, 7, value.tax)
                FLOAT.encodeWithTag(writer, 8, value.total)
                STRING.encodeWithTag(writer, 9, value.currency_code)
                FLOAT.encodeWithTag(writer, 10, value.local_revenue)
                FLOAT.encodeWithTag(writer, 11, value.local_tax)
                FLOAT.encodeWithTag(writer, 12, value.local_total)
                STRING.encodeWithTag(writer, 13, value.local_currency_code)
                STRING.encodeWithTag(writer, 14, value.platform)
                STRING.encodeWithTag(writer, 15, value.brand)
                STRING.encodeWithTag(writer, 16, value.pricing_provider)
                STRING.encodeWithTag(writer, 17, value.test_order)
                STRING.encodeWithTag(writer, 18, value.first_open)
                STRING.encodeWithTag(writer, 19, value.flow)
                FLOAT.encodeWithTag(writer, 20, value.discount)
                FLOAT.encodeWithTag(writer, 21, value.local_discount)
                STRING.encodeWithTag(writer, 22, value.coupon)
                STRING.encodeWithTag(writer, 23, value.buy_for_company)
                STRING.encodeWithTag(writer, 24, value.campaign_marker)
                // Unknown bytes already carry their own tags, so they are written raw with no
                // added framing.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as absent and fills it as tags arrive, in whatever order they
            // come. When a scalar tag appears twice the later value wins, so tag 1 with "a" and
            // then tag 1 with "b" yields payment_method "b". Each tag 5, by contrast, appends one
            // more product.
            public override fun decode(reader: ProtoReader): CartOrder {
                var payment_method: String? = null
                var payment_provider: String? = null
                var action_type: String? = null
                var order_id: String? = null
                val products = mutableListOf<CartProduct>()
                var revenue: Float? = null
                var tax: Float? = null
                var total: Float? = null
                var currency_code: String? = null
                var local_revenue: Float? = null
                var local_tax: Float? = null
                var local_total: Float? = null
                var local_currency_code: String? = null
                var platform: String? = null
                var brand: String? = null
                var pricing_provider: String? = null
                var test_order: String? = null
                var first_open: String? = null
                var flow: String? = null
                var discount: Float? = null
                var local_discount: Float? = null
                var coupon: String? = null
                var buy_for_company: String? = null
                var campaign_marker: String? = null
                // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
                // after the loop. That call closes this message's bounds and returns the unknown
                // bytes gathered meanwhile.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop; any tag not listed is handed to readUnknownField so it is kept, not
                    // lost.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> payment_method = STRING.decode(reader)
                        2 -> payment_provider = STRING.decode(reader)
                        3 -> action_type = STRING.decode(reader)
                        4 -> order_id = STRING.decode(reader)
                        // Each occurrence decodes one whole nested CartProduct and appends it,
                        // keeping arrival order.
                        5 -> products.add(CartProduct.ADAPTER.decode(reader))
                        6 -> revenue = FLOAT.decode(reader)
                        7 -> tax = FLOAT.decode(reader)
                        8 -> total = FLOAT.decode(reader)
                        9 -> currency_code = STRING.decode(reader)
                        10 -> local_revenue = FLOAT.decode(reader)
                        11 -> local_tax = FLOAT.decode(reader)
                        12 -> local_total = FLOAT.decode(reader)
                        13 -> local_currency_code = STRING.decode(reader)
                        14 -> platform = STRING.decode(reader)
                        15 -> brand = STRING.decode(reader)
                        16 -> pricing_provider = STRING.decode(reader)
                        17 -> test_order = STRING.decode(reader)
                        18 -> first_open = STRING.decode(reader)
                        19 -> flow = STRING.decode(reader)
                        20 -> discount = FLOAT.decode(reader)
                        21 -> local_discount = FLOAT.decode(reader)
                        22 -> coupon = STRING.decode(reader)
                        23 -> buy_for_company = STRING.decode(reader)
                        24 -> campaign_marker = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each value tied to its parameter, unlike the positional
                // call in build().
                return CartOrder(
                    payment_method = payment_method,
                    payment_provider = payment_provider,
                    action_type = action_type,
                    order_id = order_id,
                    products = products,
                    revenue = revenue,
                    tax = tax,
                    total = total,
                    currency_code = currency_code,
                    local_revenue = local_revenue,
                    local_tax = local_tax,
                    local_total = local_total,
                    local_currency_code = local_currency_code,
                    platform = platform,
                    brand = brand,
                    pricing_provider = pricing_provider,
                    test_order = test_order,
                    first_open = first_open,
                    flow = flow,
                    discount = discount,
                    local_discount = local_discount,
                    coupon = coupon,
                    buy_for_company = buy_for_company,
                    campaign_marker = campaign_marker,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy for output where sensitive data must not appear. Each product is
            // replaced by its redacted form through CartProduct.ADAPTER, and the unknown bytes are
            // dropped, since they cannot be checked field by field. Every other field is returned
            // unchanged.
            public override fun redact(`value`: CartOrder): CartOrder = value.copy(
                products = value.products.redactElements(CartProduct.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version id for Java serialization; as a const in the companion object it becomes a
         * static field of CartOrder on the JVM.
         */
        private const val serialVersionUID: Long = 0L
    }
}
