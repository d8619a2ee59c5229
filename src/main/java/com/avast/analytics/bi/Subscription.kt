/*
 * Defines an immutable protobuf message (proto2) named Subscription with the Wire runtime:
 * twenty-two optional scalar fields plus one repeated field of Projection messages at tag 19.
 * Values are built through the constructor, copy() or the mutable Builder, and every path ends in
 * the same constructor so the projection list is always handled the same way. The companion
 * ADAPTER turns instances into bytes and back: encodedSize and encode walk the fields in ascending
 * tag order, and decode rebuilds an instance from a ProtoReader. Unknown tags met while decoding
 * are kept in unknownFields and written back out on encode, so a read and write round trip does
 * not drop data.
 */
package com.avast.analytics.bi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The constructor parameters follow tag order 1 to 23, with projection (tag 19) in position 19,
 * and every positional call in this class relies on that order. Omitted fields default to null,
 * meaning "not present" under proto2, except projection, which defaults to an empty list.
 * projection is a plain parameter rather than a property, so it can be stored through
 * immutableCopyOf in the class body instead of being kept as passed.
 */
class Subscription(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val order_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val order_item_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val distributor_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val order_date: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val guid: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val container_id: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val flow_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val subscription_id: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val entity: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val channel_id: Int? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val product_id: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val business_source_id: Int? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val currency: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val discount: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val lob_id: Int? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val payment_type: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val campaign_marker: String? = null,
    projection: List<Projection> = emptyList(),
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val bookings_gross_usd: Double? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val product_update_period: Int? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val to_date_value: Double? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val event_date_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Subscription, Subscription.Builder>(ADAPTER, unknownFields) {
    // The WireField annotation for tag 19 sits on the body property rather than on a constructor
    // parameter, because this property holds the copied list. REPEATED means the field may appear
    // any number of times on the wire, and each occurrence adds one element.
    @field:WireField(
        tag = 19,
        adapter = "com.avast.analytics.bi.Projection#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // Every constructor call stores Wire's immutable copy of the given list, so a caller who later
    // changes the list they passed in cannot change this message.
    @JvmField
    val projection: List<Projection> = immutableCopyOf("projection", projection)

    // Moves every field, including retained unknown fields, into a fresh Builder so a changed
    // message can be built from this one; the message itself is never changed.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.order_id = order_id
        builder.order_item_id = order_item_id
        builder.distributor_id = distributor_id
        builder.order_date = order_date
        builder.guid = guid
        builder.container_id = container_id
        builder.flow_id = flow_id
        builder.subscription_id = subscription_id
        builder.entity = entity
        builder.channel_id = channel_id
        builder.product_id = product_id
        builder.business_source_id = business_source_id
        builder.country = country
        builder.currency = currency
        builder.discount = discount
        builder.lob_id = lob_id
        builder.payment_type = payment_type
        builder.campaign_marker = campaign_marker
        // The builder receives the message's own immutable list; build() copies it again on the
        // way back in.
        builder.projection = projection
        builder.bookings_gross_usd = bookings_gross_usd
        builder.product_update_period = product_update_period
        builder.to_date_value = to_date_value
        builder.event_date_time = event_date_time
        // Without this step, a message decoded with tags it does not know would lose them when
        // rebuilt through the builder.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(lob_id = 5) changes only lob_id and
    // keeps every other field and the unknown fields. The result goes through the constructor, so
    // a projection argument is copied as well.
    fun copy(
        order_id: String? = this.order_id,
        order_item_id: String? = this.order_item_id,
        distributor_id: String? = this.distributor_id,
        order_date: String? = this.order_date,
        guid: String? = this.guid,
        container_id: String? = this.container_id,
        flow_id: String? = this.flow_id,
        subscription_id: String? = this.subscription_id,
        entity: String? = this.entity,
        channel_id: Int? = this.channel_id,
        product_id: Long? = this.product_id,
        business_source_id: Int? = this.business_source_id,
        country: String? = this.country,
        currency: String? = this.currency,
        discount: String? = this.discount,
        lob_id: Int? = this.lob_id,
        payment_type: String? = this.payment_type,
        campaign_marker: String? = this.campaign_marker,
        projection: List<Projection> = this.projection,
        bookings_gross_usd: Double? = this.bookings_gross_usd,
        product_update_period: Int? = this.product_update_period,
        to_date_value: Double? = this.to_date_value,
        event_date_time: Long? = this.event_date_time,
        unknownFields: ByteString = this.unknownFields,
    ): Subscription =
        Subscription(order_id,
            order_item_id,
            distributor_id,
            order_date,
            guid,
            container_id,
            flow_id,
            subscription_id,
            entity,
            channel_id,
            product_id,
            business_source_id,
            country,
            currency,
            discount,
            lob_id,
            payment_type,
            campaign_marker,
            projection,
            bookings_gross_usd,
            product_update_period,
            to_date_value,
            event_date_time,
            unknownFields)

    // Two messages are equal only if their unknown fields and all twenty-three fields match; null
    // equals only null, and projection lists are compared element by element in order.
    override fun equals(other: Any?): Boolean {
        // The identity check returns at once for the same instance, before any field is compared.
        if (other === this) return true
        if (other !is Subscription) return false
        // Unknown fields are compared first, so two messages with identical known fields but
        // different retained unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (order_id != other.order_id) return false
        if (order_item_id != other.order_item_id) return false
        if (distributor_id != other.distributor_id) return false
        if (order_date != other.order_date) return false
        if (guid != other.guid) return false
        if (container_id != other.container_id) return false
        if (flow_id != other.flow_id) return false
        if (subscription_id != other.subscription_id) return false
        if (entity != other.entity) return false
        if (channel_id != other.channel_id) return false
        if (product_id != other.product_id) return false
        if (business_source_id != other.business_source_id) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (discount != other.discount) return false
        if (lob_id != other.lob_id) return false
        if (payment_type != other.payment_type) return false
        if (campaign_marker != other.campaign_marker) return false
        // List equality depends on order, so the same projections decoded in a different order
        // make the messages unequal.
        if (projection != other.projection) return false
        if (bookings_gross_usd != other.bookings_gross_usd) return false
        if (product_update_period != other.product_update_period) return false
        if (to_date_value != other.to_date_value) return false
        if (event_date_time != other.event_date_time) return false
        return true
    }

    // Combines the same fields that equals() compares, so equal messages give equal hashes, and
    // caches the result in the inherited hashCode property.
    override fun hashCode(): Int {
        // A stored value of 0 is read as "not yet computed", so the first call fills the cache and
        // later calls return it directly.
        var result = hashCode
        // The messages cannot change after construction, so a hash computed once stays valid for
        // the life of the instance.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (order_id?.hashCode() ?: 0)
            result = result * 37 + (order_item_id?.hashCode() ?: 0)
            result = result * 37 + (distributor_id?.hashCode() ?: 0)
            result = result * 37 + (order_date?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (flow_id?.hashCode() ?: 0)
            result = result * 37 + (subscription_id?.hashCode() ?: 0)
            result = result * 37 + (entity?.hashCode() ?: 0)
            result = result * 37 + (channel_id?.hashCode() ?: 0)
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (business_source_id?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (discount?.hashCode() ?: 0)
            result = result * 37 + (lob_id?.hashCode() ?: 0)
            result = result * 37 + (payment_type?.hashCode() ?: 0)
            result = result * 37 + (campaign_marker?.hashCode() ?: 0)
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for a null field. For example, a running value of 2 followed by a null field becomes
            // 2 * 37 + 0 = 74. An empty projection list still adds its list hash here, because the
            // list is never null.
            result = result * 37 + projection.hashCode()
            result = result * 37 + (bookings_gross_usd?.hashCode() ?: 0)
            result = result * 37 + (product_update_period?.hashCode() ?: 0)
            result = result * 37 + (to_date_value?.hashCode() ?: 0)
            result = result * 37 + (event_date_time?.hashCode() ?: 0)
            // Overflow wraps around under Int arithmetic, which is acceptable because only
            // equality between hash values matters.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in tag order. A message with only channel_id = 3 and
    // lob_id = 7 prints Subscription{channel_id=3, lob_id=7}, and a message with no fields set
    // prints Subscription{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields go through Wire's sanitize before being printed; numeric fields on the
        // following lines are printed directly.
        if (order_id != null) result += """order_id=${sanitize(order_id)}"""
        if (order_item_id != null) result += """order_item_id=${sanitize(order_item_id)}"""
        if (distributor_id != null) result += """distributor_id=${sanitize(distributor_id)}"""
        if (order_date != null) result += """order_date=${sanitize(order_date)}"""
        if (guid != null) result += """guid=${sanitize(guid)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
        if (subscription_id != null) result += """subscription_id=${sanitize(subscription_id)}"""
        if (entity != null) result += """entity=${sanitize(entity)}"""
        // Numbers are written with Kotlin's default toString, so a Double such as
        // bookings_gross_usd prints with a decimal point, for example 12.0.
        if (channel_id != null) result += """channel_id=$channel_id"""
        if (product_id != null) result += """product_id=$product_id"""
        if (business_source_id != null) result += """business_source_id=$business_source_id"""
        if (country != null) result += """country=${sanitize(country)}"""
        if (currency != null) result += """currency=${sanitize(currency)}"""
        if (discount != null) result += """discount=${sanitize(discount)}"""
        if (lob_id != null) result += """lob_id=$lob_id"""
        if (payment_type != null) result += """payment_type=${sanitize(payment_type)}"""
        if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
        // An empty projection list is left out, the same as a null scalar; a non-empty list prints
        // through each element's own toString.
        if (projection.isNotEmpty()) result += """projection=$projection"""
        if (bookings_gross_usd != null) result += """bookings_gross_usd=$bookings_gross_usd"""
        if (product_update_period != null) result += """product_update_period=$product_update_period"""
        if (to_date_value != null) result += """to_date_value=$to_date_value"""
        if (event_date_time != null) result += """event_date_time=$event_date_time"""
        // Unknown fields are never printed, so two messages that print the same text can still be
        // unequal.
        return result.joinToString(prefix = "Subscription{", separator = ", ", postfix = "}")
    }

    // A mutable, unchecked holder for the same fields, filled by newBuilder() or by callers and
    // turned into a message by build(). All fields start unset, like a freshly constructed
    // message.
    class Builder : Message.Builder<Subscription, Builder>() {
        @JvmField
        var order_id: String? = null

        @JvmField
        var order_item_id: String? = null

        @JvmField
        var distributor_id: String? = null

        @JvmField
        var order_date: String? = null

        @JvmField
        var guid: String? = null

        @JvmField
        var container_id: String? = null

        @JvmField
        var flow_id: String? = null

        @JvmField
        var subscription_id: String? = null

        @JvmField
        var entity: String? = null

        @JvmField
        var channel_id: Int? = null

        @JvmField
        var product_id: Long? = null

        @JvmField
        var business_source_id: Int? = null

        @JvmField
        var country: String? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var discount: String? = null

        @JvmField
        var lob_id: Int? = null

        @JvmField
        var payment_type: String? = null

        @JvmField
        var campaign_marker: String? = null

        /**
         * Callers may assign any list here; build() copies it, so later changes to the assigned
         * list do not reach the built message.
         */
        @JvmField
        var projection: List<Projection> = emptyList()

        @JvmField
        var bookings_gross_usd: Double? = null

        @JvmField
        var product_update_period: Int? = null

        @JvmField
        var to_date_value: Double? = null

        @JvmField
        var event_date_time: Long? = null

        /**
         * Passes the fields in constructor (tag) order, and passes any unknown fields gathered on
         * the builder through buildUnknownFields().
         */
        override fun build(): Subscription =
            Subscription(order_id,
                order_item_id,
                distributor_id,
                order_date,
                guid,
                container_id,
                flow_id,
                subscription_id,
                entity,
                channel_id,
                product_id,
                business_source_id,
                country,
                currency,
                discount,
                lob_id,
                payment_type,
                campaign_marker,
                projection,
                bookings_gross_usd,
                product_update_period,
                to_date_value,
                event_date_time,
                buildUnknownFields())
    }

    // The companion holds the single adapter that the base Message is constructed with, plus the
    // serialization constant.
    companion object {
        /**
         * LENGTH_DELIMITED is the wire encoding used for embedded messages. The type URL names
         * this message, and PROTO_2 keeps unset fields as null rather than filling in defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
            FieldEncoding.LENGTH_DELIMITED,
            Subscription::class,
            "type.googleapis.com/com.avast.analytics.bi.Subscription",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode(), because writers use this size to prefix
            // embedded messages with their length. A null field adds 0, so an empty message with
            // no unknown fields has size 0.
            override fun encodedSize(value: Subscription): Int {
                // Retained unknown fields count first because encode() writes them back out
                // unchanged at the end.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_item_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.distributor_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.order_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.container_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.flow_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.subscription_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.entity)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.channel_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.product_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.business_source_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.discount)
                size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.lob_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.payment_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.campaign_marker)
                // asRepeated() sizes each list element as its own tag-19 record, so an empty list
                // adds nothing and three projections add three tagged, length-prefixed entries.
                size += Projection.ADAPTER.asRepeated().encodedSizeWithTag(19, value.projection)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(20, value.bookings_gross_usd)
                size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.product_update_period)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(22, value.to_date_value)
                size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.event_date_time)
                return size
            }

            // Writes the set fields in ascending tag order and skips null fields entirely, so an
            // unset field takes no bytes and decodes back as null.
            override fun encode(writer: ProtoWriter, value: Subscription) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_item_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.distributor_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.order_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.flow_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.subscription_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.entity)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.channel_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.product_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.business_source_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.country)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.discount)
                ProtoAdapter.INT32.encodeWithTag(writer, 16, value.lob_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.payment_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.campaign_marker)
                // Each projection is written as a separate tag-19 record in list order, and
                // decode() appends them back in that same order.
                Projection.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.projection)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 20, value.bookings_gross_usd)
                ProtoAdapter.INT32.encodeWithTag(writer, 21, value.product_update_period)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 22, value.to_date_value)
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.event_date_time)
                // Unknown fields go last, after all known tags; decode() accepts tags in any
                // order, so this placement only affects the byte layout.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the end of the message, putting each known tag into a local
            // variable, and builds the instance once at the end. Fields absent from the input stay
            // null.
            override fun decode(reader: ProtoReader): Subscription {
                var order_id: String? = null
                var order_item_id: String? = null
                var distributor_id: String? = null
                var order_date: String? = null
                var guid: String? = null
                var container_id: String? = null
                var flow_id: String? = null
                var subscription_id: String? = null
                var entity: String? = null
                var channel_id: Int? = null
                var product_id: Long? = null
                var business_source_id: Int? = null
                var country: String? = null
                var currency: String? = null
                var discount: String? = null
                var lob_id: Int? = null
                var payment_type: String? = null
                var campaign_marker: String? = null
                // The only field that grows as tags arrive; every other field is assigned, so if a
                // singular tag appears twice, the later value replaces the earlier one.
                val projection = mutableListOf<Projection>()
                var bookings_gross_usd: Double? = null
                var product_update_period: Int? = null
                var to_date_value: Double? = null
                var event_date_time: Long? = null
                // forEachTag runs the block once for each tag in input order and returns the bytes
                // of every tag passed to readUnknownField, which become the message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_id = ProtoAdapter.STRING.decode(reader)
                        2 -> order_item_id = ProtoAdapter.STRING.decode(reader)
                        3 -> distributor_id = ProtoAdapter.STRING.decode(reader)
                        4 -> order_date = ProtoAdapter.STRING.decode(reader)
                        5 -> guid = ProtoAdapter.STRING.decode(reader)
                        6 -> container_id = ProtoAdapter.STRING.decode(reader)
                        7 -> flow_id = ProtoAdapter.STRING.decode(reader)
                        8 -> subscription_id = ProtoAdapter.STRING.decode(reader)
                        9 -> entity = ProtoAdapter.STRING.decode(reader)
                        10 -> channel_id = ProtoAdapter.INT32.decode(reader)
                        11 -> product_id = ProtoAdapter.INT64.decode(reader)
                        12 -> business_source_id = ProtoAdapter.INT32.decode(reader)
                        13 -> country = ProtoAdapter.STRING.decode(reader)
                        14 -> currency = ProtoAdapter.STRING.decode(reader)
                        15 -> discount = ProtoAdapter.STRING.decode(reader)
                        16 -> lob_id = ProtoAdapter.INT32.decode(reader)
                        17 -> payment_type = ProtoAdapter.STRING.decode(reader)
                        18 -> campaign_marker = ProtoAdapter.STRING.decode(reader)
                        // Each tag-19 record decodes one embedded Projection and appends it, so
                        // five records give a list of five in wire order.
                        19 -> projection.add(Projection.ADAPTER.decode(reader))
                        20 -> bookings_gross_usd = ProtoAdapter.DOUBLE.decode(reader)
                        21 -> product_update_period = ProtoAdapter.INT32.decode(reader)
                        22 -> to_date_value = ProtoAdapter.DOUBLE.decode(reader)
                        23 -> event_date_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds through the public constructor, so the decoded projection list is copied
                // into an immutable list in the same way as on every other path.
                return Subscription(order_id,
                    order_item_id,
                    distributor_id,
                    order_date,
                    guid,
                    container_id,
                    flow_id,
                    subscription_id,
                    entity,
                    channel_id,
                    product_id,
                    business_source_id,
                    country,
                    currency,
                    discount,
                    lob_id,
                    payment_type,
                    campaign_marker,
                    projection,
                    bookings_gross_usd,
                    product_update_period,
                    to_date_value,
                    event_date_time,
                    unknownFields)
            }

            // Keeps every scalar field, runs each projection through Projection.ADAPTER's
            // redaction, and drops unknown fields entirely, since their meaning is not known here.
            override fun redact(value: Subscription): Subscription = value.copy(
                projection = value.projection.redactElements(Projection.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Sets the Java serialization version number that the Wire Message base class uses when a
         * Subscription is serialized.
         */
        @JvmStatic
        private val serialVersionUID: Long = 0L
    }
}
