/*
 * Models a subscription record as an immutable proto2 message using Wire, and converts it to and
 * from the protobuf wire format. Values arrive through the constructor, through a Builder filled
 * field by field, or through ADAPTER.decode, and all three paths end in the same constructor.
 * newBuilder and copy go the other way, turning an instance back into editable values. ADAPTER
 * writes fields in tag order and appends any bytes it could not interpret, so unrecognized data
 * survives a decode followed by an encode. The four nested enums and the nested PaymentInfo
 * message each carry their own ADAPTER, which the outer adapter calls for those tags.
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
import okio.ByteString

/**
 * Every property is nullable and defaults to null, which means "not present on the wire"; nothing
 * here requires any field to be set. Each WireField annotation pairs a property with its tag and
 * the adapter Wire uses when it works by reflection. The companion ADAPTER uses the same tag
 * numbers and must stay in step with these annotations. No field uses tag 13, so a tag-13 value
 * read from the wire lands in unknownFields.
 */
class MasterSubscription(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val master_subscription_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.hera.MasterSubscription${'$'}EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.hera.MasterSubscription${'$'}EventChangeType#ADAPTER"
    )
    @JvmField
    val event_change_type: EventChangeType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val expiration: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.hera.Channel#ADAPTER"
    )
    @JvmField
    val channel: Channel? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.hera.Customer#ADAPTER"
    )
    @JvmField
    val customer: Customer? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.hera.InternalReference#ADAPTER"
    )
    @JvmField
    val internal_reference: InternalReference? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.hera.ExternalReference#ADAPTER"
    )
    @JvmField
    val external_reference: ExternalReference? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val created_at: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val last_modified_at: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.hera.MasterSubscription${'$'}StatusType#ADAPTER"
    )
    @JvmField
    val status_type: StatusType? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.hera.MasterSubscription${'$'}SuspendType#ADAPTER"
    )
    @JvmField
    val suspend_type: SuspendType? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val grace_period_date: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val auto_billing_enabled: Boolean? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val next_renewal_date: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val next_renewal_price: Float? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val next_renewal_currency: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val next_renewal_product_id: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val test: Boolean? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val auto_billing_cancelled: Boolean? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.avast.hera.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.avast.hera.Change#ADAPTER"
    )
    @JvmField
    val changed: Change? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val payment_option_id: String? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_change_reason: String? = null,
    extended_attributes: kotlin.collections.List<ExtendedAttribute> = emptyList(),
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_change_initiator: String? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.avast.hera.MasterSubscription${'$'}PaymentInfo#ADAPTER"
    )
    @JvmField
    val payment_info: PaymentInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MasterSubscription, MasterSubscription.Builder>(ADAPTER, unknownFields) {
    // The repeated field is declared in the class body rather than in the constructor so the
    // incoming list can be copied before it is stored. The constructor parameter of the same name
    // is only a plain argument.
    @field:WireField(
        tag = 26,
        adapter = "com.avast.hera.ExtendedAttribute#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // immutableCopyOf gives the message its own read-only list. A caller who keeps changing a
    // MutableList they passed in therefore cannot alter this message after construction.
    @JvmField
    val extended_attributes: kotlin.collections.List<ExtendedAttribute> =
            immutableCopyOf("extended_attributes", extended_attributes)

    // Produces a mutable Builder that holds every current value, including the unknown bytes, so
    // calling build() with no changes yields a message equal to this one. The list is handed over
    // by reference; because it is read-only, assigning a new list on the builder is how it gets
    // changed.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.master_subscription_id = master_subscription_id
        builder.event_type = event_type
        builder.event_change_type = event_change_type
        builder.expiration = expiration
        builder.channel = channel
        builder.customer = customer
        builder.internal_reference = internal_reference
        builder.external_reference = external_reference
        builder.created_at = created_at
        builder.last_modified_at = last_modified_at
        builder.status_type = status_type
        builder.suspend_type = suspend_type
        builder.grace_period_date = grace_period_date
        builder.auto_billing_enabled = auto_billing_enabled
        builder.next_renewal_date = next_renewal_date
        builder.next_renewal_price = next_renewal_price
        builder.next_renewal_currency = next_renewal_currency
        builder.next_renewal_product_id = next_renewal_product_id
        builder.test = test
        builder.auto_billing_cancelled = auto_billing_cancelled
        builder.product = product
        builder.changed = changed
        builder.payment_option_id = payment_option_id
        builder.event_change_reason = event_change_reason
        builder.extended_attributes = extended_attributes
        builder.event_change_initiator = event_change_initiator
        builder.payment_info = payment_info
        // Unknown bytes are carried over too. Without this step, a trip through the builder would
        // drop data this class could not map to a property.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Equality is by value across all 27 properties plus the retained unknown bytes. Two messages
    // with identical known fields but different unknown bytes compare unequal. The
    // extended_attributes lists must match element by element, in the same order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MasterSubscription) return false
        // Unknown bytes are checked first; a ByteString comparison is by content, not by identity.
        if (unknownFields != other.unknownFields) return false
        if (master_subscription_id != other.master_subscription_id) return false
        if (event_type != other.event_type) return false
        if (event_change_type != other.event_change_type) return false
        if (expiration != other.expiration) return false
        if (channel != other.channel) return false
        if (customer != other.customer) return false
        if (internal_reference != other.internal_reference) return false
        if (external_reference != other.external_reference) return false
        if (created_at != other.created_at) return false
        if (last_modified_at != other.last_modified_at) return false
        if (status_type != other.status_type) return false
        if (suspend_type != other.suspend_type) return false
        if (grace_period_date != other.grace_period_date) return false
        if (auto_billing_enabled != other.auto_billing_enabled) return false
        if (next_renewal_date != other.next_renewal_date) return false
        if (next_renewal_price != other.next_renewal_price) return false
        if (next_renewal_currency != other.next_renewal_currency) return false
        if (next_renewal_product_id != other.next_renewal_product_id) return false
        if (test != other.test) return false
        if (auto_billing_cancelled != other.auto_billing_cancelled) return false
        if (product != other.product) return false
        if (changed != other.changed) return false
        if (payment_option_id != other.payment_option_id) return false
        if (event_change_reason != other.event_change_reason) return false
        if (extended_attributes != other.extended_attributes) return false
        if (event_change_initiator != other.event_change_initiator) return false
        if (payment_info != other.payment_info) return false
        return true
    }

    // The hash is computed once and cached in the inherited hashCode field, where 0 means "not
    // computed yet". Each step multiplies the running value by 37 and adds the next property's
    // hash. Null properties add 0 through Kotlin's nullable hashCode, and Int overflow simply
    // wraps. A message whose hash happens to work out to exactly 0 is recomputed on every call but
    // still returns the same value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + master_subscription_id.hashCode()
            result = result * 37 + event_type.hashCode()
            result = result * 37 + event_change_type.hashCode()
            result = result * 37 + expiration.hashCode()
            result = result * 37 + channel.hashCode()
            result = result * 37 + customer.hashCode()
            result = result * 37 + internal_reference.hashCode()
            result = result * 37 + external_reference.hashCode()
            result = result * 37 + created_at.hashCode()
            result = result * 37 + last_modified_at.hashCode()
            result = result * 37 + status_type.hashCode()
            result = result * 37 + suspend_type.hashCode()
            result = result * 37 + grace_period_date.hashCode()
            result = result * 37 + auto_billing_enabled.hashCode()
            result = result * 37 + next_renewal_date.hashCode()
            result = result * 37 + next_renewal_price.hashCode()
            result = result * 37 + next_renewal_currency.hashCode()
            result = result * 37 + next_renewal_product_id.hashCode()
            result = result * 37 + test.hashCode()
            result = result * 37 + auto_billing_cancelled.hashCode()
            result = result * 37 + product.hashCode()
            result = result * 37 + changed.hashCode()
            result = result * 37 + payment_option_id.hashCode()
            result = result * 37 + event_change_reason.hashCode()
            result = result * 37 + extended_attributes.hashCode()
            result = result * 37 + event_change_initiator.hashCode()
            result = result * 37 + payment_info.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds a one-line readable form that lists only the properties that are set. Nulls and an
    // empty extended_attributes list are skipped, so a message with only event_type = CHANGE and
    // test = true prints as MasterSubscription{event_type=CHANGE, test=true}. Enum values print by
    // constant name, and nested messages use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values go through sanitize so that characters inside the text are not mistaken
        // for the commas and braces of this layout. Numbers, booleans and enums are printed as
        // they are.
        if (master_subscription_id != null) result +=
                """master_subscription_id=${sanitize(master_subscription_id)}"""
        if (event_type != null) result += """event_type=$event_type"""
        if (event_change_type != null) result += """event_change_type=$event_change_type"""
        if (expiration != null) result += """expiration=$expiration"""
        if (channel != null) result += """channel=$channel"""
        if (customer != null) result += """customer=$customer"""
        if (internal_reference != null) result += """internal_reference=$internal_reference"""
        if (external_reference != null) result += """external_reference=$external_reference"""
        if (created_at != null) result += """created_at=$created_at"""
        if (last_modified_at != null) result += """last_modified_at=$last_modified_at"""
        if (status_type != null) result += """status_type=$status_type"""
        if (suspend_type != null) result += """suspend_type=$suspend_type"""
        if (grace_period_date != null) result += """grace_period_date=$grace_period_date"""
        if (auto_billing_enabled != null) result += """auto_billing_enabled=$auto_billing_enabled"""
        if (next_renewal_date != null) result += """next_renewal_date=$next_renewal_date"""
        if (next_renewal_price != null) result += """next_renewal_price=$next_renewal_price"""
        if (next_renewal_currency != null) result +=
                """next_renewal_currency=${sanitize(next_renewal_currency)}"""
        if (next_renewal_product_id != null) result +=
                """next_renewal_product_id=${sanitize(next_renewal_product_id)}"""
        if (test != null) result += """test=$test"""
        if (auto_billing_cancelled != null) result += """auto_billing_cancelled=$auto_billing_cancelled"""
        if (product != null) result += """product=$product"""
        if (changed != null) result += """changed=$changed"""
        if (payment_option_id != null) result +=
                """payment_option_id=${sanitize(payment_option_id)}"""
        if (event_change_reason != null) result +=
                """event_change_reason=${sanitize(event_change_reason)}"""
        // The list prints through List.toString, which puts square brackets around each element's
        // own toString output.
        if (extended_attributes.isNotEmpty()) result += """extended_attributes=$extended_attributes"""
        if (event_change_initiator != null) result +=
                """event_change_initiator=${sanitize(event_change_initiator)}"""
        if (payment_info != null) result += """payment_info=$payment_info"""
        // With nothing set, the result is just MasterSubscription{}.
        return result.joinToString(prefix = "MasterSubscription{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which only the named arguments differ. Every other argument
    // defaults to the current value, including unknownFields. Because the constructor runs again,
    // the extended_attributes argument also passes through immutableCopyOf, so a mutable list
    // given here is copied rather than shared.
    fun copy(
        master_subscription_id: String? = this.master_subscription_id,
        event_type: EventType? = this.event_type,
        event_change_type: EventChangeType? = this.event_change_type,
        expiration: Long? = this.expiration,
        channel: Channel? = this.channel,
        customer: Customer? = this.customer,
        internal_reference: InternalReference? = this.internal_reference,
        external_reference: ExternalReference? = this.external_reference,
        created_at: Long? = this.created_at,
        last_modified_at: Long? = this.last_modified_at,
        status_type: StatusType? = this.status_type,
        suspend_type: SuspendType? = this.suspend_type,
        grace_period_date: Long? = this.grace_period_date,
        auto_billing_enabled: Boolean? = this.auto_billing_enabled,
        next_renewal_date: Long? = this.next_renewal_date,
        next_renewal_price: Float? = this.next_renewal_price,
        next_renewal_currency: String? = this.next_renewal_currency,
        next_renewal_product_id: String? = this.next_renewal_product_id,
        test: Boolean? = this.test,
        auto_billing_cancelled: Boolean? = this.auto_billing_cancelled,
        product: Product? = this.product,
        changed: Change? = this.changed,
        payment_option_id: String? = this.payment_option_id,
        event_change_reason: String? = this.event_change_reason,
        extended_attributes: kotlin.collections.List<ExtendedAttribute> = this.extended_attributes,
        event_change_initiator: String? = this.event_change_initiator,
        payment_info: PaymentInfo? = this.payment_info,
        unknownFields: ByteString = this.unknownFields
    ): MasterSubscription = MasterSubscription(
            master_subscription_id = master_subscription_id,
            event_type = event_type,
            event_change_type = event_change_type,
            expiration = expiration,
            channel = channel,
            customer = customer,
            internal_reference = internal_reference,
            external_reference = external_reference,
            created_at = created_at,
            last_modified_at = last_modified_at,
            status_type = status_type,
            suspend_type = suspend_type,
            grace_period_date = grace_period_date,
            auto_billing_enabled = auto_billing_enabled,
            next_renewal_date = next_renewal_date,
            next_renewal_price = next_renewal_price,
            next_renewal_currency = next_renewal_currency,
            next_renewal_product_id = next_renewal_product_id,
            test = test,
            auto_billing_cancelled = auto_billing_cancelled,
            product = product,
            changed = changed,
            payment_option_id = payment_option_id,
            event_change_reason = event_change_reason,
            extended_attributes = extended_attributes,
            event_change_initiator = event_change_initiator,
            payment_info = payment_info,
            unknownFields = unknownFields
    )

    // Values for tag 2. Each constant's value is its number on the wire. Encode and decode
    // exchange these numbers, not the constant names or their declaration order, so renumbering a
    // constant changes what already stored bytes mean.
    enum class EventType(
        override val value: Int
    ) : WireEnum {
        // CREATE carries 0 and is passed to the adapter below as its identity constant.
        CREATE(0),
        CHANGE(1),
        INITIAL_IMPORT(2);

        companion object {
            /**
             * Wire's EnumAdapter writes a constant as the varint of its value. On decode it asks
             * fromValue for the constant, and when fromValue returns null it raises
             * EnumConstantNotFoundException, which the MasterSubscription decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
                    EventType::class,
                    Syntax.PROTO_2,
                    CREATE
            ) {
                // Delegates to findEventType so the adapter and the public lookups share one
                // table.
                override fun fromValue(value: Int): EventType? {
                    return EventType.findEventType(value)
                }

            }

            /**
             * Maps a wire number to a constant. Any number outside 0 to 2, for example 3 or -1,
             * yields null rather than an exception.
             */
            fun findEventType(value: Int): EventType? = when (value) {
                0 -> CREATE
                1 -> CHANGE
                2 -> INITIAL_IMPORT
                else -> null
            }

            /**
             * JvmStatic exposes the lookup as a static method for Java callers; it behaves exactly
             * like findEventType.
             */
            @JvmStatic
            fun fromValue(value: Int): EventType? = findEventType(value)
        }
    }

    // Values for tag 3, numbered 0 through 11 without gaps. As with the other enums, the numbers
    // are the wire contract.
    enum class EventChangeType(
        override val value: Int
    ) : WireEnum {
        CHANGED(0),
        UPDATE_BY_PURCHASE(1),
        SUBSCRIBED(2),
        SUSPEND(3),
        PAYMENT_FAILURE(4),
        UNSUBSCRIBED(5),
        PRICE_CHANGED(6),
        SUBSCRIPTION_CHANNEL_MIGRATION(7),
        PAYMENT_INFO_UPDATE(8),
        CHANGE_NEXT_RENEWAL_DATE(9),
        CHANGE_PRICE(10),
        CHANGE_NEXT_RENEWAL_PRODUCT(11);

        companion object {
            /**
             * Follows the same pattern as EventType.ADAPTER, with CHANGED as the zero constant. A
             * number of 12 or more, or a negative one, makes fromValue return null, and decoding
             * of tag 3 then falls back to the unknown-field path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EventChangeType> = object : EnumAdapter<EventChangeType>(
                    EventChangeType::class,
                    Syntax.PROTO_2,
                    CHANGED
            ) {
                override fun fromValue(value: Int): EventChangeType? {
                    return EventChangeType.findEventChangeType(value)
                }

            }

            /**
             * Looks up a constant by number; for instance, 8 gives PAYMENT_INFO_UPDATE and 12
             * gives null.
             */
            fun findEventChangeType(value: Int): EventChangeType? = when (value) {
                0 -> CHANGED
                1 -> UPDATE_BY_PURCHASE
                2 -> SUBSCRIBED
                3 -> SUSPEND
                4 -> PAYMENT_FAILURE
                5 -> UNSUBSCRIBED
                6 -> PRICE_CHANGED
                7 -> SUBSCRIPTION_CHANNEL_MIGRATION
                8 -> PAYMENT_INFO_UPDATE
                9 -> CHANGE_NEXT_RENEWAL_DATE
                10 -> CHANGE_PRICE
                11 -> CHANGE_NEXT_RENEWAL_PRODUCT
                else -> null
            }

            @JvmStatic
            fun fromValue(value: Int): EventChangeType? = findEventChangeType(value)
        }
    }

    // Values for tag 11; only 0 and 1 are recognized.
    enum class StatusType(
        override val value: Int
    ) : WireEnum {
        VALID(0),
        SUSPENDED(1);

        companion object {
            /**
             * Adapter for tag 11, with VALID as its zero constant. Numbers other than 0 and 1 are
             * left to the outer decoder's unknown-field handling.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<StatusType> = object : EnumAdapter<StatusType>(
                    StatusType::class,
                    Syntax.PROTO_2,
                    VALID
            ) {
                override fun fromValue(value: Int): StatusType? {
                    return StatusType.findStatusType(value)
                }

            }

            /**
             * Returns null for every number except 0 and 1.
             */
            fun findStatusType(value: Int): StatusType? = when (value) {
                0 -> VALID
                1 -> SUSPENDED
                else -> null
            }

            @JvmStatic
            fun fromValue(value: Int): StatusType? = findStatusType(value)
        }
    }

    // Values for tag 12, numbered 0 through 4.
    enum class SuspendType(
        override val value: Int
    ) : WireEnum {
        EXPIRED(0),
        CANCELLED(1),
        RETURNED(2),
        BLACKLISTED(3),
        MERGED(4);

        companion object {
            /**
             * Adapter for tag 12. A decoded 5 or higher has no constant, and the outer decoder
             * keeps it as an unknown field instead of failing the whole message.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SuspendType> = object : EnumAdapter<SuspendType>(
                    SuspendType::class,
                    Syntax.PROTO_2,
                    EXPIRED
            ) {
                override fun fromValue(value: Int): SuspendType? {
                    return SuspendType.findSuspendType(value)
                }

            }

            /**
             * Looks up a constant by number; for example, 3 gives BLACKLISTED and 5 gives null.
             */
            fun findSuspendType(value: Int): SuspendType? = when (value) {
                0 -> EXPIRED
                1 -> CANCELLED
                2 -> RETURNED
                3 -> BLACKLISTED
                4 -> MERGED
                else -> null
            }

            @JvmStatic
            fun fromValue(value: Int): SuspendType? = findSuspendType(value)
        }
    }

    // Nested message stored under tag 28 of MasterSubscription, with its own tags 1 to 5 and its
    // own unknown bytes. It uses the same construct, build, copy and adapter scheme as the outer
    // class, and the outer adapter calls its adapter for payment_info. Card month and year are
    // plain INT32 values; nothing checks their range.
    class PaymentInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val card_expiration_month: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val card_expiration_year: Int? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val type: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val group_type: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sub_group_type: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PaymentInfo, PaymentInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the five properties and the unknown bytes into a fresh Builder, so building it
         * again gives an equal PaymentInfo.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.card_expiration_month = card_expiration_month
            builder.card_expiration_year = card_expiration_year
            builder.type = type
            builder.group_type = group_type
            builder.sub_group_type = sub_group_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns true only when the unknown bytes and all five properties match; strings compare
         * by content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PaymentInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (card_expiration_month != other.card_expiration_month) return false
            if (card_expiration_year != other.card_expiration_year) return false
            if (type != other.type) return false
            if (group_type != other.group_type) return false
            if (sub_group_type != other.sub_group_type) return false
            return true
        }

        /**
         * Uses the same cached scheme as MasterSubscription.hashCode: 0 in the cache means not yet
         * computed, each step is result * 37 plus the next property's hash, and null properties
         * add 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + card_expiration_month.hashCode()
                result = result * 37 + card_expiration_year.hashCode()
                result = result * 37 + type.hashCode()
                result = result * 37 + group_type.hashCode()
                result = result * 37 + sub_group_type.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Lists only the properties that are set, for example PaymentInfo{card_expiration_month=4,
         * type=card}. The three strings are sanitized and the two integers are printed directly.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (card_expiration_month != null) result +=
                    """card_expiration_month=$card_expiration_month"""
            if (card_expiration_year != null) result +=
                    """card_expiration_year=$card_expiration_year"""
            if (type != null) result += """type=${sanitize(type)}"""
            if (group_type != null) result += """group_type=${sanitize(group_type)}"""
            if (sub_group_type != null) result += """sub_group_type=${sanitize(sub_group_type)}"""
            return result.joinToString(prefix = "PaymentInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new PaymentInfo with the named properties replaced and the rest, including the
         * unknown bytes, carried over.
         */
        fun copy(
            card_expiration_month: Int? = this.card_expiration_month,
            card_expiration_year: Int? = this.card_expiration_year,
            type: String? = this.type,
            group_type: String? = this.group_type,
            sub_group_type: String? = this.sub_group_type,
            unknownFields: ByteString = this.unknownFields
        ): PaymentInfo = PaymentInfo(
                card_expiration_month = card_expiration_month,
                card_expiration_year = card_expiration_year,
                type = type,
                group_type = group_type,
                sub_group_type = sub_group_type,
                unknownFields = unknownFields
        )

        /**
         * Mutable staging area: set any properties, then call build. Every property starts null,
         * so build() on an untouched builder gives an empty PaymentInfo.
         */
        class Builder : Message.Builder<PaymentInfo, Builder>() {
            @JvmField
            var card_expiration_month: Int? = null

            @JvmField
            var card_expiration_year: Int? = null

            @JvmField
            var type: String? = null

            @JvmField
            var group_type: String? = null

            @JvmField
            var sub_group_type: String? = null

            // unknownFields comes from buildUnknownFields, which returns the bytes added through
            // addUnknownFields (as newBuilder does) and otherwise an empty ByteString.
            override fun build(): PaymentInfo = PaymentInfo(
                    card_expiration_month = card_expiration_month,
                    card_expiration_year = card_expiration_year,
                    type = type,
                    group_type = group_type,
                    sub_group_type = sub_group_type,
                    unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Length-delimited adapter registered under the type URL shown. encodedSize and encode
             * below must agree byte for byte, because when PaymentInfo is nested the outer writer
             * emits encodedSize as the length prefix before calling encode.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PaymentInfo> = object : ProtoAdapter<PaymentInfo>(
                    FieldEncoding.LENGTH_DELIMITED,
                    com.avast.hera.MasterSubscription.PaymentInfo::class,
                    "type.googleapis.com/com.avast.hera.MasterSubscription.PaymentInfo",
                    Syntax.PROTO_2,
                    null
            ) {
                // Sums the bytes each present field will take; encodedSizeWithTag gives 0 for a
                // null value. For example, card_expiration_month = 12 on its own costs 1 key byte
                // plus 1 value byte, 2 in all. A negative INT32 is sign-extended to a 10-byte
                // varint.
                override fun encodedSize(`value`: PaymentInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.card_expiration_month)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.card_expiration_year)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.group_type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sub_group_type)
                    return size
                }

                // Writes tags 1 to 5 in ascending order, skipping nulls, and then writes the
                // retained unknown bytes verbatim at the end.
                override fun encode(writer: ProtoWriter, `value`: PaymentInfo) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.card_expiration_month)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.card_expiration_year)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.group_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_group_type)
                    // Appending the unknown bytes keeps fields this class does not know in the
                    // output, so a decode followed by an encode does not lose them.
                    writer.writeBytes(value.unknownFields)
                }

                // Every field starts at null, so a tag absent from the input stays null. If a tag
                // appears twice, the later value overwrites the earlier one.
                override fun decode(reader: ProtoReader): PaymentInfo {
                    var card_expiration_month: Int? = null
                    var card_expiration_year: Int? = null
                    var type: String? = null
                    var group_type: String? = null
                    var sub_group_type: String? = null
                    // forEachTag reads this message's tags until its end and returns, as a
                    // ByteString, whatever was passed to readUnknownField along the way. That
                    // ByteString becomes the new message's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> card_expiration_month = ProtoAdapter.INT32.decode(reader)
                            2 -> card_expiration_year = ProtoAdapter.INT32.decode(reader)
                            3 -> type = ProtoAdapter.STRING.decode(reader)
                            4 -> group_type = ProtoAdapter.STRING.decode(reader)
                            5 -> sub_group_type = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Decoded values go through the normal constructor, so a decoded message is
                    // built the same way as one created in code.
                    return PaymentInfo(
                            card_expiration_month = card_expiration_month,
                            card_expiration_year = card_expiration_year,
                            type = type,
                            group_type = group_type,
                            sub_group_type = sub_group_type,
                            unknownFields = unknownFields
                    )
                }

                // PaymentInfo has no field marked for redaction, so redacting it keeps all five
                // properties and only empties the unknown bytes.
                override fun redact(`value`: PaymentInfo): PaymentInfo = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization version used by Java serialization for PaymentInfo.
             */
            private  const val serialVersionUID: Long = 0L
        }
    }

    // Mutable staging area for MasterSubscription. Every property starts null and
    // extended_attributes starts empty, so an untouched builder builds a message with nothing set.
    class Builder : Message.Builder<MasterSubscription, Builder>() {
        @JvmField
        var master_subscription_id: String? = null

        @JvmField
        var event_type: EventType? = null

        @JvmField
        var event_change_type: EventChangeType? = null

        @JvmField
        var expiration: Long? = null

        @JvmField
        var channel: Channel? = null

        @JvmField
        var customer: Customer? = null

        @JvmField
        var internal_reference: InternalReference? = null

        @JvmField
        var external_reference: ExternalReference? = null

        @JvmField
        var created_at: Long? = null

        @JvmField
        var last_modified_at: Long? = null

        @JvmField
        var status_type: StatusType? = null

        @JvmField
        var suspend_type: SuspendType? = null

        @JvmField
        var grace_period_date: Long? = null

        @JvmField
        var auto_billing_enabled: Boolean? = null

        @JvmField
        var next_renewal_date: Long? = null

        @JvmField
        var next_renewal_price: Float? = null

        @JvmField
        var next_renewal_currency: String? = null

        @JvmField
        var next_renewal_product_id: String? = null

        @JvmField
        var test: Boolean? = null

        @JvmField
        var auto_billing_cancelled: Boolean? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var changed: Change? = null

        @JvmField
        var payment_option_id: String? = null

        @JvmField
        var event_change_reason: String? = null

        /**
         * The list is replaced as a whole rather than edited in place. Whatever list is assigned
         * is copied into the message by immutableCopyOf when build runs.
         */
        @JvmField
        var extended_attributes: kotlin.collections.List<ExtendedAttribute> = emptyList()

        @JvmField
        var event_change_initiator: String? = null

        @JvmField
        var payment_info: PaymentInfo? = null

        /**
         * Passes every staged value to the constructor; unknownFields holds whatever was added to
         * the builder, or nothing.
         */
        override fun build(): MasterSubscription = MasterSubscription(
                master_subscription_id = master_subscription_id,
                event_type = event_type,
                event_change_type = event_change_type,
                expiration = expiration,
                channel = channel,
                customer = customer,
                internal_reference = internal_reference,
                external_reference = external_reference,
                created_at = created_at,
                last_modified_at = last_modified_at,
                status_type = status_type,
                suspend_type = suspend_type,
                grace_period_date = grace_period_date,
                auto_billing_enabled = auto_billing_enabled,
                next_renewal_date = next_renewal_date,
                next_renewal_price = next_renewal_price,
                next_renewal_currency = next_renewal_currency,
                next_renewal_product_id = next_renewal_product_id,
                test = test,
                auto_billing_cancelled = auto_billing_cancelled,
                product = product,
                changed = changed,
                payment_option_id = payment_option_id,
                event_change_reason = event_change_reason,
                extended_attributes = extended_attributes,
                event_change_initiator = event_change_initiator,
                payment_info = payment_info,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Proto2 adapter for the whole message, registered under the type URL shown. It is passed
         * to the Message superclass as the adapter, so the inherited encoding helpers use it for
         * every instance. Its encodedSize must account for exactly the bytes that encode writes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MasterSubscription> = object : ProtoAdapter<MasterSubscription>(
                FieldEncoding.LENGTH_DELIMITED,
                MasterSubscription::class,
                "type.googleapis.com/com.avast.hera.MasterSubscription",
                Syntax.PROTO_2,
                null
        ) {
            // Adds up the bytes for every present field plus the unknown bytes; nulls and an empty
            // list add 0. Key size depends on the tag: tags 1 to 15 need a one-byte key, and tags
            // 16 and above need two. So next_renewal_currency = "EUR" under tag 18 costs 2 key
            // bytes, 1 length byte and 3 content bytes, 6 in all.
            override fun encodedSize(`value`: MasterSubscription): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.master_subscription_id)
                size += EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
                size += EventChangeType.ADAPTER.encodedSizeWithTag(3, value.event_change_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.expiration)
                size += Channel.ADAPTER.encodedSizeWithTag(5, value.channel)
                size += Customer.ADAPTER.encodedSizeWithTag(6, value.customer)
                size += InternalReference.ADAPTER.encodedSizeWithTag(7, value.internal_reference)
                size += ExternalReference.ADAPTER.encodedSizeWithTag(8, value.external_reference)
                size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.created_at)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.last_modified_at)
                size += StatusType.ADAPTER.encodedSizeWithTag(11, value.status_type)
                size += SuspendType.ADAPTER.encodedSizeWithTag(12, value.suspend_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.grace_period_date)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.auto_billing_enabled)
                size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.next_renewal_date)
                // FLOAT is fixed-width: 4 bytes for the value plus the 2-byte key of tag 17,
                // whatever the price.
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.next_renewal_price)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.next_renewal_currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.next_renewal_product_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.test)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.auto_billing_cancelled)
                size += Product.ADAPTER.encodedSizeWithTag(22, value.product)
                size += Change.ADAPTER.encodedSizeWithTag(23, value.changed)
                size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.payment_option_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.event_change_reason)
                // asRepeated sizes each list element as its own tag-26 record (key, length prefix
                // and body) and sums them; an empty list costs nothing.
                size += ExtendedAttribute.ADAPTER.asRepeated().encodedSizeWithTag(26,
                        value.extended_attributes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.event_change_initiator)
                size += PaymentInfo.ADAPTER.encodedSizeWithTag(28, value.payment_info)
                return size
            }

            // Writes the fields in ascending tag order, skipping nulls, and then appends the
            // unknown bytes. Because unknown bytes always come last, the re-encoded byte order can
            // differ from the original input even when no value changed.
            override fun encode(writer: ProtoWriter, `value`: MasterSubscription) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.master_subscription_id)
                EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type)
                EventChangeType.ADAPTER.encodeWithTag(writer, 3, value.event_change_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expiration)
                Channel.ADAPTER.encodeWithTag(writer, 5, value.channel)
                Customer.ADAPTER.encodeWithTag(writer, 6, value.customer)
                InternalReference.ADAPTER.encodeWithTag(writer, 7, value.internal_reference)
                ExternalReference.ADAPTER.encodeWithTag(writer, 8, value.external_reference)
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.created_at)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.last_modified_at)
                StatusType.ADAPTER.encodeWithTag(writer, 11, value.status_type)
                SuspendType.ADAPTER.encodeWithTag(writer, 12, value.suspend_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.grace_period_date)
                ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.auto_billing_enabled)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.next_renewal_date)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.next_renewal_price)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.next_renewal_currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.next_renewal_product_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.test)
                ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.auto_billing_cancelled)
                Product.ADAPTER.encodeWithTag(writer, 22, value.product)
                Change.ADAPTER.encodeWithTag(writer, 23, value.changed)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.payment_option_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.event_change_reason)
                // Each attribute is written as a separate tag-26 record in list order, so the
                // order is preserved through a round trip.
                ExtendedAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 26,
                    value.extended_attributes)
                ProtoAdapter.STRING.encodeWithTag(writer, 27, value.event_change_initiator)
                PaymentInfo.ADAPTER.encodeWithTag(writer, 28, value.payment_info)
                // Keeps the bytes the decoder could not map, including enum numbers with no
                // constant, so they survive re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            // Collects values into locals while reading, then builds one message. Absent tags stay
            // null, and a repeated singular tag keeps the last value. For nested messages such as
            // tag 5, the later value replaces the earlier one whole rather than being merged into
            // it.
            override fun decode(reader: ProtoReader): MasterSubscription {
                var master_subscription_id: String? = null
                var event_type: EventType? = null
                var event_change_type: EventChangeType? = null
                var expiration: Long? = null
                var channel: Channel? = null
                var customer: Customer? = null
                var internal_reference: InternalReference? = null
                var external_reference: ExternalReference? = null
                var created_at: Long? = null
                var last_modified_at: Long? = null
                var status_type: StatusType? = null
                var suspend_type: SuspendType? = null
                var grace_period_date: Long? = null
                var auto_billing_enabled: Boolean? = null
                var next_renewal_date: Long? = null
                var next_renewal_price: Float? = null
                var next_renewal_currency: String? = null
                var next_renewal_product_id: String? = null
                var test: Boolean? = null
                var auto_billing_cancelled: Boolean? = null
                var product: Product? = null
                var changed: Change? = null
                var payment_option_id: String? = null
                var event_change_reason: String? = null
                // Tag 26 appends instead of overwriting, so every occurrence is kept in input
                // order; the constructor later copies this list.
                val extended_attributes = mutableListOf<ExtendedAttribute>()
                var event_change_initiator: String? = null
                var payment_info: PaymentInfo? = null
                // forEachTag walks the tags of this message and returns the unknown bytes gathered
                // by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> master_subscription_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no constant throws EnumConstantNotFoundException;
                        // catching it keeps the rest of the message decodable. For example, tag 2
                        // carrying 7 leaves event_type unchanged (null unless an earlier tag 2 set
                        // it) and records 7 as an unknown varint under tag 2.
                        2 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Re-adding the raw number under the same tag with VARINT encoding
                            // lets encode write it back unchanged later.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            event_change_type = EventChangeType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> expiration = ProtoAdapter.INT64.decode(reader)
                        5 -> channel = Channel.ADAPTER.decode(reader)
                        6 -> customer = Customer.ADAPTER.decode(reader)
                        7 -> internal_reference = InternalReference.ADAPTER.decode(reader)
                        8 -> external_reference = ExternalReference.ADAPTER.decode(reader)
                        9 -> created_at = ProtoAdapter.INT64.decode(reader)
                        10 -> last_modified_at = ProtoAdapter.INT64.decode(reader)
                        // Uses the same fallback for status_type: a value such as 2 is not lost
                        // but moved to unknownFields.
                        11 -> try {
                            status_type = StatusType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> try {
                            suspend_type = SuspendType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tags jump from 12 to 14; tag 13 reaches the else branch below and is
                        // kept like any other unrecognized tag.
                        14 -> grace_period_date = ProtoAdapter.INT64.decode(reader)
                        15 -> auto_billing_enabled = ProtoAdapter.BOOL.decode(reader)
                        16 -> next_renewal_date = ProtoAdapter.INT64.decode(reader)
                        17 -> next_renewal_price = ProtoAdapter.FLOAT.decode(reader)
                        18 -> next_renewal_currency = ProtoAdapter.STRING.decode(reader)
                        19 -> next_renewal_product_id = ProtoAdapter.STRING.decode(reader)
                        20 -> test = ProtoAdapter.BOOL.decode(reader)
                        21 -> auto_billing_cancelled = ProtoAdapter.BOOL.decode(reader)
                        22 -> product = Product.ADAPTER.decode(reader)
                        23 -> changed = Change.ADAPTER.decode(reader)
                        24 -> payment_option_id = ProtoAdapter.STRING.decode(reader)
                        25 -> event_change_reason = ProtoAdapter.STRING.decode(reader)
                        // Each tag-26 record decodes one ExtendedAttribute and appends it to the
                        // list.
                        26 -> extended_attributes.add(ExtendedAttribute.ADAPTER.decode(reader))

                        27 -> event_change_initiator = ProtoAdapter.STRING.decode(reader)
                        // PaymentInfo.ADAPTER.decode reads the nested frame and keeps that frame's
                        // unknown bytes inside the PaymentInfo, not in the outer unknownFields.
                        28 -> payment_info = PaymentInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds through the public constructor, so extended_attributes is copied into a
                // read-only list here as well.
                return MasterSubscription(
                        master_subscription_id = master_subscription_id,
                        event_type = event_type,
                        event_change_type = event_change_type,
                        expiration = expiration,
                        channel = channel,
                        customer = customer,
                        internal_reference = internal_reference,
                        external_reference = external_reference,
                        created_at = created_at,
                        last_modified_at = last_modified_at,
                        status_type = status_type,
                        suspend_type = suspend_type,
                        grace_period_date = grace_period_date,
                        auto_billing_enabled = auto_billing_enabled,
                        next_renewal_date = next_renewal_date,
                        next_renewal_price = next_renewal_price,
                        next_renewal_currency = next_renewal_currency,
                        next_renewal_product_id = next_renewal_product_id,
                        test = test,
                        auto_billing_cancelled = auto_billing_cancelled,
                        product = product,
                        changed = changed,
                        payment_option_id = payment_option_id,
                        event_change_reason = event_change_reason,
                        extended_attributes = extended_attributes,
                        event_change_initiator = event_change_initiator,
                        payment_info = payment_info,
                        unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes removed and with each nested message,
            // including every ExtendedAttribute and payment_info, passed through its own adapter's
            // redact. Null nested values stay null. Strings, numbers, booleans and enums are kept
            // unchanged, since none of them is marked for redaction here.
            override fun redact(`value`: MasterSubscription): MasterSubscription
                = value.copy(
                    channel = value.channel?.let(Channel.ADAPTER::redact),
                    customer = value.customer?.let(Customer.ADAPTER::redact),
                    internal_reference = value.internal_reference?.let(InternalReference.ADAPTER::redact),
                    external_reference = value.external_reference?.let(ExternalReference.ADAPTER::redact),
                    product = value.product?.let(Product.ADAPTER::redact),
                    changed = value.changed?.let(Change.ADAPTER::redact),
                    extended_attributes = value.extended_attributes.redactElements(
                        ExtendedAttribute.ADAPTER),
                    payment_info = value.payment_info?.let(PaymentInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version used by Java serialization for MasterSubscription.
         */
        private  const val serialVersionUID: Long = 0L
    }
}
