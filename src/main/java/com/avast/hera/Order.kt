/*
 * Models one order as a proto2 protobuf message on the Wire runtime: an immutable Order with a
 * nested Customer message and an EventType enum, each paired with a mutable Builder and a
 * ProtoAdapter held in its companion. Decoding runs through the companion ADAPTER, which reads
 * tagged fields into locals, keeps any tag it does not recognize as raw unknown-field bytes, and
 * passes everything to the constructor. Encoding writes the known fields in ascending tag order
 * and then appends those saved bytes. newBuilder and copy both start from an existing instance,
 * and Builder.build feeds back into the same constructor. The field lists in the constructor,
 * builder, copy, equals, hashCode, toString, encodedSize, encode, decode and redact must stay in
 * step, because a field left out of one of them silently drops out of that operation.
 */
package com.avast.hera

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every singular field is nullable and defaults to null, so null means absent on the wire. The two
 * repeated fields default to empty lists and unknownFields to an empty ByteString, so Order() is a
 * valid message with nothing set. Constructor parameters are snake_case like the properties, while
 * the Builder uses camelCase.
 */
class Order(
        order_internal_id: String? = null,
        order_external_id: String? = null,
        event_type: EventType? = null,
        channel: Channel? = null,
        customer: Customer? = null,
        created_at: Long? = null,
        last_modified_at: Long? = null,
        test: Boolean? = null,
        billing_address: Address? = null,
        shipping_address: Address? = null,
        payment_info: PaymentInfo? = null,
        locale: String? = null,
        company_id: String? = null,
        extended_attributes: List<ExtendedAttribute> = emptyList(),
        order_items: List<OrderItem> = emptyList(),
        original_order_info: OriginalOrderInfo? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Order.Builder>(Order.ADAPTER, unknownFields) {
    /**
     * The tag, not the declaration order, fixes this field's identity on the wire. Tags 1 through
     * 16 must stay unique within Order and must match the numbers used by encodedSize, encode and
     * decode in ADAPTER. The adapter string names the adapter that reflection-based Wire code uses
     * for this field.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val order_internal_id: String? = order_internal_id

    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val order_external_id: String? = order_external_id

    /**
     * Uses EventType's enum adapter, so the value travels as a varint. Numbers with no matching
     * constant never land here; decode diverts them into unknownFields.
     */
    @field:WireField(
            tag = 3,
            adapter = "com.avast.hera.Order\$EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = event_type

    @field:WireField(
            tag = 4,
            adapter = "com.avast.hera.Channel#ADAPTER"
    )
    @JvmField
    val channel: Channel? = channel

    /**
     * Embedded as a length-delimited Customer message; a null value means tag 5 is not written at
     * all.
     */
    @field:WireField(
            tag = 5,
            adapter = "com.avast.hera.Order\$Customer#ADAPTER"
    )
    @JvmField
    val customer: Customer? = customer

    /**
     * Encoded as a protobuf int64 varint, so any negative value takes the full ten bytes.
     */
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val created_at: Long? = created_at

    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val last_modified_at: Long? = last_modified_at

    /**
     * Because this is proto2 and nullable, false and null differ: false is written as tag 8 with
     * varint 0, while null writes nothing.
     */
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val test: Boolean? = test

    /**
     * Billing and shipping addresses share the Address adapter and differ only by tag, 9 versus
     * 10, so swapping the tags would swap the two addresses on decode.
     */
    @field:WireField(
            tag = 9,
            adapter = "com.avast.hera.Address#ADAPTER"
    )
    @JvmField
    val billing_address: Address? = billing_address

    @field:WireField(
            tag = 10,
            adapter = "com.avast.hera.Address#ADAPTER"
    )
    @JvmField
    val shipping_address: Address? = shipping_address

    @field:WireField(
            tag = 11,
            adapter = "com.avast.hera.PaymentInfo#ADAPTER"
    )
    @JvmField
    val payment_info: PaymentInfo? = payment_info

    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val locale: String? = locale

    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_id: String? = company_id

    /**
     * Tag 16 is declared ahead of tags 14 and 15. Declaration order has no effect on the wire,
     * where the order of the calls in encode decides the layout.
     */
    @field:WireField(
            tag = 16,
            adapter = "com.avast.hera.OriginalOrderInfo#ADAPTER"
    )
    @JvmField
    val original_order_info: OriginalOrderInfo? = original_order_info

    /**
     * REPEATED means each element is its own tag-14 entry on the wire. An empty list writes
     * nothing, and decoding appends one element per entry in arrival order, duplicates included.
     */
    @field:WireField(
            tag = 14,
            adapter = "com.avast.hera.ExtendedAttribute#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val extended_attributes: List<ExtendedAttribute> = immutableCopyOf("extended_attributes", extended_attributes)

    @field:WireField(
            tag = 15,
            adapter = "com.avast.hera.OrderItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

    /**
     * Copies every field, plus the unknown-field bytes, into a fresh Builder, so calling build()
     * on an unmodified builder yields an Order equal to this one. A field added to Order but left
     * out here is lost on that round trip.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.orderInternalId = order_internal_id
        builder.orderExternalId = order_external_id
        builder.eventType = event_type
        builder.channel = channel
        builder.customer = customer
        builder.createdAt = created_at
        builder.lastModifiedAt = last_modified_at
        builder.test = test
        builder.billingAddress = billing_address
        builder.shippingAddress = shipping_address
        builder.paymentInfo = payment_info
        builder.locale = locale
        builder.companyId = company_id
        builder.extendedAttributes = extended_attributes
        builder.orderItems = order_items
        builder.originalOrderInfo = original_order_info
        // Carrying unknownFields over keeps unrecognized tags, and EventType numbers that could
        // not be mapped, through a builder edit.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(test = true) changes one field and
     * reuses the rest, unknownFields included. ADAPTER.redact relies on this to replace only the
     * nested messages and the unknown bytes.
     */
    fun copy(
            order_internal_id: String? = this.order_internal_id,
            order_external_id: String? = this.order_external_id,
            event_type: EventType? = this.event_type,
            channel: Channel? = this.channel,
            customer: Customer? = this.customer,
            created_at: Long? = this.created_at,
            last_modified_at: Long? = this.last_modified_at,
            test: Boolean? = this.test,
            billing_address: Address? = this.billing_address,
            shipping_address: Address? = this.shipping_address,
            payment_info: PaymentInfo? = this.payment_info,
            locale: String? = this.locale,
            company_id: String? = this.company_id,
            extended_attributes: List<ExtendedAttribute> = this.extended_attributes,
            order_items: List<OrderItem> = this.order_items,
            original_order_info: OriginalOrderInfo? = this.original_order_info,
            unknownFields: ByteString = this.unknownFields
    ): Order = Order(order_internal_id, order_external_id, event_type, channel, customer, created_at,
            last_modified_at, test, billing_address, shipping_address, payment_info, locale, company_id,
            extended_attributes, order_items, original_order_info, unknownFields)

    /**
     * Compares unknownFields before any declared field, so two orders with identical known fields
     * but different unrecognized bytes are unequal. Nested messages and lists compare through
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        if (unknownFields != other.unknownFields) return false
        if (order_internal_id != other.order_internal_id) return false
        if (order_external_id != other.order_external_id) return false
        if (event_type != other.event_type) return false
        if (channel != other.channel) return false
        if (customer != other.customer) return false
        if (created_at != other.created_at) return false
        if (last_modified_at != other.last_modified_at) return false
        if (test != other.test) return false
        if (billing_address != other.billing_address) return false
        if (shipping_address != other.shipping_address) return false
        if (payment_info != other.payment_info) return false
        if (locale != other.locale) return false
        if (company_id != other.company_id) return false
        if (extended_attributes != other.extended_attributes) return false
        if (order_items != other.order_items) return false
        if (original_order_info != other.original_order_info) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, with 0 meaning not yet
     * computed. This is sound because every property is a val. A hash that really works out to 0
     * is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0, so field order matters. For example, with running value r,
            // order_internal_id hash h and order_external_id null, the first two steps give r*37 +
            // h and then (r*37 + h)*37. Int arithmetic wraps on overflow.
            result = result * 37 + (order_internal_id?.hashCode() ?: 0)
            result = result * 37 + (order_external_id?.hashCode() ?: 0)
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (channel?.hashCode() ?: 0)
            result = result * 37 + (customer?.hashCode() ?: 0)
            result = result * 37 + (created_at?.hashCode() ?: 0)
            result = result * 37 + (last_modified_at?.hashCode() ?: 0)
            result = result * 37 + (test?.hashCode() ?: 0)
            result = result * 37 + (billing_address?.hashCode() ?: 0)
            result = result * 37 + (shipping_address?.hashCode() ?: 0)
            result = result * 37 + (payment_info?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            // The lists are never null, so their own hashCode is used directly; an empty list
            // contributes 1 under the List contract rather than 0.
            result = result * 37 + extended_attributes.hashCode()
            result = result * 37 + order_items.hashCode()
            result = result * 37 + (original_order_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, skipping nulls and empty lists. An order with just test
     * set prints Order{test=true}, and an empty one prints Order{}. Text fields pass through
     * sanitize, while nested messages, enums and numbers print through their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (order_internal_id != null) result += """order_internal_id=${sanitize(order_internal_id)}"""
        if (order_external_id != null) result += """order_external_id=${sanitize(order_external_id)}"""
        if (event_type != null) result += """event_type=$event_type"""
        if (channel != null) result += """channel=$channel"""
        if (customer != null) result += """customer=$customer"""
        if (created_at != null) result += """created_at=$created_at"""
        if (last_modified_at != null) result += """last_modified_at=$last_modified_at"""
        if (test != null) result += """test=$test"""
        if (billing_address != null) result += """billing_address=$billing_address"""
        if (shipping_address != null) result += """shipping_address=$shipping_address"""
        if (payment_info != null) result += """payment_info=$payment_info"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
        if (order_items.isNotEmpty()) result += """order_items=$order_items"""
        if (original_order_info != null) result += """original_order_info=$original_order_info"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its wire number in value, which WireEnum exposes for encoding. The
     * number, not the ordinal or the name, goes on the wire, so reordering constants is harmless
     * but renumbering one changes how existing data reads.
     */
    enum class EventType(
            override val value: Int
    ) : WireEnum {
        CREATE(0),

        CHANGE(1),

        INITIAL_IMPORT(2);

        companion object {
            /**
             * EnumAdapter reads and writes the varint and maps numbers back to constants through
             * fromValue. CREATE is passed as the identity value, the constant for number 0.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
                    EventType::class,
                    Syntax.PROTO_2,
                    EventType.CREATE
            ) {
                // Delegates to the companion's fromValue so the adapter and Java callers share one
                // mapping. A null result makes EnumAdapter throw EnumConstantNotFoundException,
                // which Order's decode catches.
                override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
            }

            /**
             * Maps a wire number to its constant, so 1 gives CHANGE. Any number outside 0 to 2,
             * negatives included, returns null instead of throwing.
             */
            @JvmStatic
            fun fromValue(value: Int): EventType? = when (value) {
                0 -> CREATE
                1 -> CHANGE
                2 -> INITIAL_IMPORT
                else -> null
            }
        }
    }

    /**
     * A nested message with two optional strings at tags 1 and 2. It follows the same pattern as
     * Order, with its own Builder and adapter, and Order embeds it at tag 5.
     */
    class Customer(
            account_uuid: String? = null,
            sfdc_customer_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Customer, Customer.Builder>(Customer.ADAPTER, unknownFields) {
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val account_uuid: String? = account_uuid

        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sfdc_customer_id: String? = sfdc_customer_id

        /**
         * Copies both strings and the unknown bytes, so an unedited builder rebuilds an equal
         * Customer.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.accountUuid = account_uuid
            builder.sfdcCustomerId = sfdc_customer_id
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
                account_uuid: String? = this.account_uuid,
                sfdc_customer_id: String? = this.sfdc_customer_id,
                unknownFields: ByteString = this.unknownFields
        ): Customer = Customer(account_uuid, sfdc_customer_id, unknownFields)

        /**
         * As in Order, unknownFields is compared first, so differing unrecognized bytes alone make
         * two customers unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Customer) return false
            if (unknownFields != other.unknownFields) return false
            if (account_uuid != other.account_uuid) return false
            if (sfdc_customer_id != other.sfdc_customer_id) return false
            return true
        }

        /**
         * Uses the same cached scheme with a multiplier of 37. With unknown-field hash u,
         * account_uuid hash a and sfdc_customer_id null, the result is (u*37 + a)*37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (account_uuid?.hashCode() ?: 0)
                result = result * 37 + (sfdc_customer_id?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the non-null strings through sanitize; a Customer with neither set prints
         * Customer{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (account_uuid != null) result += """account_uuid=${sanitize(account_uuid)}"""
            if (sfdc_customer_id != null) result += """sfdc_customer_id=${sanitize(sfdc_customer_id)}"""
            return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Customer, Builder>() {
            @JvmField
            var accountUuid: String? = null

            @JvmField
            var sfdcCustomerId: String? = null

            /**
             * buildUnknownFields returns the bytes added through addUnknownFields, so unrecognized
             * tags survive a newBuilder and build round trip.
             */
            override fun build(): Customer = Customer(accountUuid, sfdcCustomerId, buildUnknownFields())
        }

        companion object {
            /**
             * LENGTH_DELIMITED is the wire type used when a Customer is embedded in another
             * message: a length prefix followed by the encoded fields. The type URL string
             * identifies the message type, for example when it is packed into a protobuf Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Customer::class,
                    "type.googleapis.com/com.avast.hera.Order.Customer",
                    Syntax.PROTO_2,
            ) {
                // Must count exactly the bytes that encode writes. A null string adds 0 because
                // encodedSizeWithTag returns 0 for null, matching encodeWithTag writing nothing.
                override fun encodedSize(value: Customer): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_uuid)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sfdc_customer_id)
                    return size
                }

                // Writes the known fields in ascending tag order and appends the raw unknown bytes
                // last, so a decoded message re-encodes with unrecognized fields after the known
                // ones.
                override fun encode(writer: ProtoWriter, value: Customer) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_uuid)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sfdc_customer_id)
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag visits every field and returns the unknown-field bytes gathered along
                // the way. If tag 1 or 2 appears twice, the later value overwrites the earlier
                // one.
                override fun decode(reader: ProtoReader): Customer {
                    var account_uuid: String? = null
                    var sfdc_customer_id: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> account_uuid = ProtoAdapter.STRING.decode(reader)
                            2 -> sfdc_customer_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Customer(
                            account_uuid = account_uuid,
                            sfdc_customer_id = sfdc_customer_id,
                            unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes; both string fields are kept as they are.
                override fun redact(value: Customer): Customer = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * A mutable counterpart of Order with camelCase properties. Nothing is validated, so any
     * combination of nulls builds.
     */
    class Builder : Message.Builder<Order, Builder>() {
        @JvmField
        var orderInternalId: String? = null

        @JvmField
        var orderExternalId: String? = null

        @JvmField
        var eventType: EventType? = null

        @JvmField
        var channel: Channel? = null

        @JvmField
        var customer: Customer? = null

        @JvmField
        var createdAt: Long? = null

        @JvmField
        var lastModifiedAt: Long? = null

        @JvmField
        var test: Boolean? = null

        @JvmField
        var billingAddress: Address? = null

        @JvmField
        var shippingAddress: Address? = null

        @JvmField
        var paymentInfo: PaymentInfo? = null

        @JvmField
        var locale: String? = null

        @JvmField
        var companyId: String? = null

        @JvmField
        var originalOrderInfo: OriginalOrderInfo? = null

        @JvmField
        var extendedAttributes: List<ExtendedAttribute> = emptyList()

        @JvmField
        var orderItems: List<OrderItem> = emptyList()

        /**
         * Maps each camelCase property back to its snake_case constructor parameter;
         * buildUnknownFields supplies any bytes added through addUnknownFields.
         */
        override fun build(): Order = Order(
                order_internal_id = orderInternalId,
                order_external_id = orderExternalId,
                event_type = eventType,
                channel = channel,
                customer = customer,
                created_at = createdAt,
                last_modified_at = lastModifiedAt,
                test = test,
                billing_address = billingAddress,
                shipping_address = shippingAddress,
                payment_info = paymentInfo,
                locale = locale,
                company_id = companyId,
                extended_attributes = extendedAttributes,
                order_items = orderItems,
                original_order_info = originalOrderInfo,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
                FieldEncoding.LENGTH_DELIMITED,
                Order::class,
                "type.googleapis.com/com.avast.hera.Order",
                Syntax.PROTO_2,
        ) {
            // Sums tag, length and payload for every field exactly as encode writes them, and
            // nulls and empty lists add nothing. The two must agree, because the writer uses this
            // size as the length prefix when an Order is nested inside another message.
            override fun encodedSize(value: Order): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_internal_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_external_id)
                size += EventType.ADAPTER.encodedSizeWithTag(3, value.event_type)
                size += Channel.ADAPTER.encodedSizeWithTag(4, value.channel)
                size += Customer.ADAPTER.encodedSizeWithTag(5, value.customer)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.created_at)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.last_modified_at)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.test)
                size += Address.ADAPTER.encodedSizeWithTag(9, value.billing_address)
                size += Address.ADAPTER.encodedSizeWithTag(10, value.shipping_address)
                size += PaymentInfo.ADAPTER.encodedSizeWithTag(11, value.payment_info)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.locale)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.company_id)
                // asRepeated sizes each element as its own tagged, length-prefixed entry and sums
                // them, so an empty list contributes 0.
                size += ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(14, value.extended_attributes)
                size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(15, value.order_items)
                size += OriginalOrderInfo.ADAPTER.encodedSizeWithTag(16, value.original_order_info)
                return size
            }

            // Writes the fields in tag order 1 to 16, regardless of the order the properties are
            // declared in, then the preserved unknown bytes. A null field or an empty list emits
            // nothing.
            override fun encode(writer: ProtoWriter, value: Order) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_internal_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_external_id)
                EventType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
                Channel.ADAPTER.encodeWithTag(writer, 4, value.channel)
                Customer.ADAPTER.encodeWithTag(writer, 5, value.customer)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created_at)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.last_modified_at)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.test)
                Address.ADAPTER.encodeWithTag(writer, 9, value.billing_address)
                Address.ADAPTER.encodeWithTag(writer, 10, value.shipping_address)
                PaymentInfo.ADAPTER.encodeWithTag(writer, 11, value.payment_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.locale)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.company_id)
                ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.extended_attributes)
                OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.order_items)
                OriginalOrderInfo.ADAPTER.encodeWithTag(writer, 16, value.original_order_info)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every singular field as null and both lists empty, so a tag that never
            // appears leaves its field absent. A singular tag seen twice keeps the last value,
            // nested messages included, while repeated tags accumulate.
            override fun decode(reader: ProtoReader): Order {
                var order_internal_id: String? = null
                var order_external_id: String? = null
                var event_type: EventType? = null
                var channel: Channel? = null
                var customer: Customer? = null
                var created_at: Long? = null
                var last_modified_at: Long? = null
                var test: Boolean? = null
                var billing_address: Address? = null
                var shipping_address: Address? = null
                var payment_info: PaymentInfo? = null
                var locale: String? = null
                var company_id: String? = null
                var original_order_info: OriginalOrderInfo? = null
                val extended_attributes = mutableListOf<ExtendedAttribute>()
                val order_items = mutableListOf<OrderItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_internal_id = ProtoAdapter.STRING.decode(reader)
                        2 -> order_external_id = ProtoAdapter.STRING.decode(reader)
                        // An EventType number outside 0 to 2 makes the enum adapter throw. Instead
                        // of failing the whole decode, the raw number is stored as a varint
                        // unknown field under tag 3 and event_type stays null. For example, a
                        // value of 7 decodes to a null event_type with tag 3 = 7 in unknownFields,
                        // and encode later writes it back after the known fields.
                        3 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> channel = Channel.ADAPTER.decode(reader)
                        5 -> customer = Customer.ADAPTER.decode(reader)
                        6 -> created_at = ProtoAdapter.INT64.decode(reader)
                        7 -> last_modified_at = ProtoAdapter.INT64.decode(reader)
                        8 -> test = ProtoAdapter.BOOL.decode(reader)
                        9 -> billing_address = Address.ADAPTER.decode(reader)
                        10 -> shipping_address = Address.ADAPTER.decode(reader)
                        11 -> payment_info = PaymentInfo.ADAPTER.decode(reader)
                        12 -> locale = ProtoAdapter.STRING.decode(reader)
                        13 -> company_id = ProtoAdapter.STRING.decode(reader)
                        // Each tag-14 or tag-15 occurrence decodes one element and appends it, so
                        // elements keep their wire order.
                        14 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))
                        15 -> order_items.add(OrderItem.ADAPTER.decode(reader))
                        16 -> original_order_info = OriginalOrderInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above go into the constructor, which passes them through
                // immutableCopyOf before storing them.
                return Order(
                        order_internal_id = order_internal_id,
                        order_external_id = order_external_id,
                        event_type = event_type,
                        channel = channel,
                        customer = customer,
                        created_at = created_at,
                        last_modified_at = last_modified_at,
                        test = test,
                        billing_address = billing_address,
                        shipping_address = shipping_address,
                        payment_info = payment_info,
                        locale = locale,
                        company_id = company_id,
                        extended_attributes = extended_attributes,
                        order_items = order_items,
                        original_order_info = original_order_info,
                        unknownFields = unknownFields
                )
            }

            // Redacts recursively: every nested message and list element goes through its own
            // adapter's redact, null nested fields stay null, and unknownFields is cleared.
            // Strings, numbers, the test flag and event_type are kept unchanged, because copy
            // keeps every parameter not named here.
            override fun redact(value: Order): Order = value.copy(
                    channel = value.channel?.let(Channel.ADAPTER::redact),
                    customer = value.customer?.let(Customer.ADAPTER::redact),
                    billing_address = value.billing_address?.let(Address.ADAPTER::redact),
                    shipping_address = value.shipping_address?.let(Address.ADAPTER::redact),
                    payment_info = value.payment_info?.let(PaymentInfo.ADAPTER::redact),
                    extended_attributes = value.extended_attributes.redactElements(ExtendedAttribute.ADAPTER),
                    order_items = value.order_items.redactElements(OrderItem.ADAPTER),
                    original_order_info = value.original_order_info?.let(OriginalOrderInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id for Order at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
