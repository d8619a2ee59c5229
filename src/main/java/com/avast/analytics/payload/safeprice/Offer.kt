/*
 * Defines an immutable proto2 message for a shopping offer with thirty-nine optional scalar
 * fields, plus the Wire ProtoAdapter that turns it into bytes and back. To encode,
 * ADAPTER.encodedSize and ADAPTER.encode walk the fields in ascending tag order and append any
 * preserved unknown bytes last. To decode, ADAPTER.decode fills one local per field, tag by tag,
 * and calls the constructor once at the end. Every field is nullable, so a field missing on the
 * wire stays distinguishable from a zero or empty value. The constructor, Builder, newBuilder,
 * copy, equals, hashCode, toString and the adapter each list the same fields, and all of them must
 * change together.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class Offer(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val affiliate: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val affiliate_image: String? = null,
        /**
         * Availability of the product
         */
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val availability: String? = null,
        /**
         * Availability code
         */
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val availability_code: String? = null,
        /**
         * Category
         */
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val category: String? = null,
        /**
         * Currency
         */
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val currency: String? = null,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val fprice: String? = null,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val fprice_sup: String? = null,
        /**
         * Image URL
         */
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val image_url: String? = null,
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val label: String? = null,
        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val label_quality: String? = null,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val description: String? = null,
        @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val origin: Boolean? = null,
        @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
        @JvmField
        val price: Double? = null,
        /**
         * Priority of the offer
         */
        @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
        @JvmField
        val priority: Int? = null,
        @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val product_id: String? = null,
        @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val saving: String? = null,
        /**
         * Shipping text
         */
        @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val shipping: String? = null,
        /**
         * Slug
         */
        @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val slug: String? = null,
        /**
         * Sorting order
         */
        @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
        @JvmField
        val sortorder: Long? = null,
        /**
         * Template ref
         */
        @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val templateref: String? = null,
        @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val url: String? = null,
        @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_exception: String? = null,
        @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val coupon_existing_customers: Boolean? = null,
        @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_expire_date: String? = null,
        @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
        @JvmField
        val coupon_expires: Int? = null,
        @field:WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_expires_df: String? = null,
        @field:WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val coupon_freeshipping: Boolean? = null,
        @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_minimum_order_value: String? = null,
        @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_new_customers: String? = null,
        @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val domain_label: String? = null,
        @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val value: String? = null,
        @field:WireField(tag = 33, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val created: String? = null,
        @field:WireField(tag = 34, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val external_id: String? = null,
        @field:WireField(tag = 35, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
        @JvmField
        val time: Long? = null,
        @field:WireField(tag = 36, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
        @JvmField
        val views: Int? = null,
        @field:WireField(tag = 37, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_code: String? = null,
        @field:WireField(tag = 38, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val coupon_text: String? = null,
        @field:WireField(tag = 39, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val recommended: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Offer, Offer.Builder>(ADAPTER, unknownFields) {
    // Copies every property into a fresh Builder, then copies the unknown bytes, so building it
    // unchanged yields a message equal to this one. The builder keeps its own state, so changing
    // it never touches this instance. A property added to the class but left out here would
    // quietly come back as null after a newBuilder().build() round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.affiliate = affiliate
        builder.affiliate_image = affiliate_image
        builder.availability = availability
        builder.availability_code = availability_code
        builder.category = category
        builder.currency = currency
        builder.fprice = fprice
        builder.fprice_sup = fprice_sup
        builder.image_url = image_url
        builder.label = label
        builder.label_quality = label_quality
        builder.description = description
        builder.origin = origin
        builder.price = price
        builder.priority = priority
        builder.product_id = product_id
        builder.saving = saving
        builder.shipping = shipping
        builder.slug = slug
        builder.sortorder = sortorder
        builder.templateref = templateref
        builder.url = url
        builder.coupon_exception = coupon_exception
        builder.coupon_existing_customers = coupon_existing_customers
        builder.coupon_expire_date = coupon_expire_date
        builder.coupon_expires = coupon_expires
        builder.coupon_expires_df = coupon_expires_df
        builder.coupon_freeshipping = coupon_freeshipping
        builder.coupon_minimum_order_value = coupon_minimum_order_value
        builder.coupon_new_customers = coupon_new_customers
        builder.domain_label = domain_label
        builder.value = value
        builder.created = created
        builder.external_id = external_id
        builder.time = time
        builder.views = views
        builder.coupon_code = coupon_code
        builder.coupon_text = coupon_text
        builder.recommended = recommended
        // On a fresh builder the unknown-field buffer starts empty, so afterwards it holds exactly
        // this message's unknown bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Structural equality over all thirty-nine properties plus the unknown bytes. The identity
    // check skips the work when a message is compared with itself. Two nulls count as equal, so
    // two offers with nothing set are equal. Any property compared here must also be mixed into
    // hashCode, or equal messages could hash differently.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Offer) return false
        // The raw unknown bytes are compared as a whole. Two offers that differ only in a tag this
        // class does not declare are unequal, and so are two offers carrying the same unknown tags
        // in a different order.
        if (unknownFields != other.unknownFields) return false
        if (affiliate != other.affiliate) return false
        if (affiliate_image != other.affiliate_image) return false
        if (availability != other.availability) return false
        if (availability_code != other.availability_code) return false
        if (category != other.category) return false
        if (currency != other.currency) return false
        if (fprice != other.fprice) return false
        if (fprice_sup != other.fprice_sup) return false
        if (image_url != other.image_url) return false
        if (label != other.label) return false
        if (label_quality != other.label_quality) return false
        if (description != other.description) return false
        if (origin != other.origin) return false
        if (price != other.price) return false
        if (priority != other.priority) return false
        if (product_id != other.product_id) return false
        if (saving != other.saving) return false
        if (shipping != other.shipping) return false
        if (slug != other.slug) return false
        if (sortorder != other.sortorder) return false
        if (templateref != other.templateref) return false
        if (url != other.url) return false
        if (coupon_exception != other.coupon_exception) return false
        if (coupon_existing_customers != other.coupon_existing_customers) return false
        if (coupon_expire_date != other.coupon_expire_date) return false
        if (coupon_expires != other.coupon_expires) return false
        if (coupon_expires_df != other.coupon_expires_df) return false
        if (coupon_freeshipping != other.coupon_freeshipping) return false
        if (coupon_minimum_order_value != other.coupon_minimum_order_value) return false
        if (coupon_new_customers != other.coupon_new_customers) return false
        if (domain_label != other.domain_label) return false
        if (value != other.value) return false
        if (created != other.created) return false
        if (external_id != other.external_id) return false
        if (time != other.time) return false
        if (views != other.views) return false
        if (coupon_code != other.coupon_code) return false
        if (coupon_text != other.coupon_text) return false
        if (recommended != other.recommended) return false
        return true
    }

    // Starts from the unknown bytes' hash and folds in each property in tag order: multiply the
    // running value by 37, then add the property's hash, or 0 for null. Worked example: with a
    // running value of 2, a null property gives 2*37+0 = 74, and a next property hashing to 5
    // gives 74*37+5 = 2743. Int overflow wraps silently, which does no harm to a hash.
    override fun hashCode(): Int {
        // The result is cached in the message's hashCode field.
        var result = super.hashCode
        // Zero doubles as the "not yet computed" marker. A message whose true hash is 0 is
        // therefore recomputed on every call, though the answer stays the same. Since the
        // properties never change, any thread that computes the value gets the same number.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (affiliate?.hashCode() ?: 0)
            result = result * 37 + (affiliate_image?.hashCode() ?: 0)
            result = result * 37 + (availability?.hashCode() ?: 0)
            result = result * 37 + (availability_code?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (fprice?.hashCode() ?: 0)
            result = result * 37 + (fprice_sup?.hashCode() ?: 0)
            result = result * 37 + (image_url?.hashCode() ?: 0)
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (label_quality?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + (priority?.hashCode() ?: 0)
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (saving?.hashCode() ?: 0)
            result = result * 37 + (shipping?.hashCode() ?: 0)
            result = result * 37 + (slug?.hashCode() ?: 0)
            result = result * 37 + (sortorder?.hashCode() ?: 0)
            result = result * 37 + (templateref?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (coupon_exception?.hashCode() ?: 0)
            result = result * 37 + (coupon_existing_customers?.hashCode() ?: 0)
            result = result * 37 + (coupon_expire_date?.hashCode() ?: 0)
            result = result * 37 + (coupon_expires?.hashCode() ?: 0)
            result = result * 37 + (coupon_expires_df?.hashCode() ?: 0)
            result = result * 37 + (coupon_freeshipping?.hashCode() ?: 0)
            result = result * 37 + (coupon_minimum_order_value?.hashCode() ?: 0)
            result = result * 37 + (coupon_new_customers?.hashCode() ?: 0)
            result = result * 37 + (domain_label?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            result = result * 37 + (created?.hashCode() ?: 0)
            result = result * 37 + (external_id?.hashCode() ?: 0)
            result = result * 37 + (time?.hashCode() ?: 0)
            result = result * 37 + (views?.hashCode() ?: 0)
            result = result * 37 + (coupon_code?.hashCode() ?: 0)
            result = result * 37 + (coupon_text?.hashCode() ?: 0)
            result = result * 37 + (recommended?.hashCode() ?: 0)
            // Only the final value is stored, so the stored hash is never a partial result.
            super.hashCode = result
        }
        return result
    }

    // Builds a text form listing only the non-null properties, in tag order, as name=value pairs
    // joined by ", ". Example: an offer with only price 9.5 and recommended true prints
    // Offer{price=9.5, recommended=true}, and an offer with nothing set prints Offer{}. Unknown
    // fields never appear, so two unequal messages can print identically.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through Wire's sanitize before being inserted. Numeric and Boolean
        // values are interpolated directly, since their text cannot hold the list's separators.
        if (affiliate != null) result += """affiliate=${sanitize(affiliate)}"""
        if (affiliate_image != null) result += """affiliate_image=${sanitize(affiliate_image)}"""
        if (availability != null) result += """availability=${sanitize(availability)}"""
        if (availability_code != null) result += """availability_code=${sanitize(availability_code)}"""
        if (category != null) result += """category=${sanitize(category)}"""
        if (currency != null) result += """currency=${sanitize(currency)}"""
        if (fprice != null) result += """fprice=${sanitize(fprice)}"""
        if (fprice_sup != null) result += """fprice_sup=${sanitize(fprice_sup)}"""
        if (image_url != null) result += """image_url=${sanitize(image_url)}"""
        if (label != null) result += """label=${sanitize(label)}"""
        if (label_quality != null) result += """label_quality=${sanitize(label_quality)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        // origin is a Boolean, so it prints as true or false without sanitizing. The same holds
        // for the other Boolean properties below.
        if (origin != null) result += """origin=$origin"""
        if (price != null) result += """price=$price"""
        if (priority != null) result += """priority=$priority"""
        if (product_id != null) result += """product_id=${sanitize(product_id)}"""
        if (saving != null) result += """saving=${sanitize(saving)}"""
        if (shipping != null) result += """shipping=${sanitize(shipping)}"""
        if (slug != null) result += """slug=${sanitize(slug)}"""
        if (sortorder != null) result += """sortorder=$sortorder"""
        if (templateref != null) result += """templateref=${sanitize(templateref)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (coupon_exception != null) result += """coupon_exception=${sanitize(coupon_exception)}"""
        if (coupon_existing_customers != null) result += """coupon_existing_customers=$coupon_existing_customers"""
        if (coupon_expire_date != null) result += """coupon_expire_date=${sanitize(coupon_expire_date)}"""
        if (coupon_expires != null) result += """coupon_expires=$coupon_expires"""
        if (coupon_expires_df != null) result += """coupon_expires_df=${sanitize(coupon_expires_df)}"""
        if (coupon_freeshipping != null) result += """coupon_freeshipping=$coupon_freeshipping"""
        if (coupon_minimum_order_value != null) result += """coupon_minimum_order_value=${sanitize(coupon_minimum_order_value)}"""
        if (coupon_new_customers != null) result += """coupon_new_customers=${sanitize(coupon_new_customers)}"""
        if (domain_label != null) result += """domain_label=${sanitize(domain_label)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        if (created != null) result += """created=${sanitize(created)}"""
        if (external_id != null) result += """external_id=${sanitize(external_id)}"""
        if (time != null) result += """time=$time"""
        if (views != null) result += """views=$views"""
        if (coupon_code != null) result += """coupon_code=${sanitize(coupon_code)}"""
        if (coupon_text != null) result += """coupon_text=${sanitize(coupon_text)}"""
        if (recommended != null) result += """recommended=$recommended"""
        // joinToString adds the prefix and postfix even when the list is empty, which is why an
        // empty message still prints its braces.
        return result.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")
    }

    // Returns a new Offer in which each parameter defaults to this instance's value, so callers
    // name only what changes, e.g. copy(price = 12.0). Passing null explicitly clears a property.
    // Unknown bytes carry over by default, and the adapter's redact overrides only that parameter.
    // The positional call must follow the constructor's order exactly: most parameters are
    // String?, so swapping two of them would still compile.
    fun copy(
            affiliate: String? = this.affiliate,
            affiliate_image: String? = this.affiliate_image,
            availability: String? = this.availability,
            availability_code: String? = this.availability_code,
            category: String? = this.category,
            currency: String? = this.currency,
            fprice: String? = this.fprice,
            fprice_sup: String? = this.fprice_sup,
            image_url: String? = this.image_url,
            label: String? = this.label,
            label_quality: String? = this.label_quality,
            description: String? = this.description,
            origin: Boolean? = this.origin,
            price: Double? = this.price,
            priority: Int? = this.priority,
            product_id: String? = this.product_id,
            saving: String? = this.saving,
            shipping: String? = this.shipping,
            slug: String? = this.slug,
            sortorder: Long? = this.sortorder,
            templateref: String? = this.templateref,
            url: String? = this.url,
            coupon_exception: String? = this.coupon_exception,
            coupon_existing_customers: Boolean? = this.coupon_existing_customers,
            coupon_expire_date: String? = this.coupon_expire_date,
            coupon_expires: Int? = this.coupon_expires,
            coupon_expires_df: String? = this.coupon_expires_df,
            coupon_freeshipping: Boolean? = this.coupon_freeshipping,
            coupon_minimum_order_value: String? = this.coupon_minimum_order_value,
            coupon_new_customers: String? = this.coupon_new_customers,
            domain_label: String? = this.domain_label,
            value: String? = this.value,
            created: String? = this.created,
            external_id: String? = this.external_id,
            time: Long? = this.time,
            views: Int? = this.views,
            coupon_code: String? = this.coupon_code,
            coupon_text: String? = this.coupon_text,
            recommended: Boolean? = this.recommended,
            unknownFields: ByteString = this.unknownFields
    ) = Offer(affiliate, affiliate_image, availability, availability_code, category, currency, fprice, fprice_sup,
            image_url, label, label_quality, description, origin, price, priority, product_id, saving, shipping, slug,
            sortorder, templateref, url, coupon_exception, coupon_existing_customers, coupon_expire_date,
            coupon_expires, coupon_expires_df, coupon_freeshipping, coupon_minimum_order_value, coupon_new_customers,
            domain_label, value, created, external_id, time, views, coupon_code, coupon_text, recommended, unknownFields)

    // Mutable counterpart used to assemble an Offer step by step, usually starting from
    // newBuilder. Its properties are public @JvmField vars that start as null, so an untouched
    // builder builds an offer with every field absent. Unknown bytes are kept in the base
    // Message.Builder and are filled through addUnknownFields.
    class Builder : Message.Builder<Offer, Builder>() {
        // Each builder property mirrors the constructor property with the same name and type.
        // Leaving one null means its tag is omitted entirely when the built message is encoded.
        @JvmField
        var affiliate: String? = null

        @JvmField
        var affiliate_image: String? = null

        @JvmField
        var availability: String? = null

        @JvmField
        var availability_code: String? = null

        @JvmField
        var category: String? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var fprice: String? = null

        @JvmField
        var fprice_sup: String? = null

        @JvmField
        var image_url: String? = null

        @JvmField
        var label: String? = null

        @JvmField
        var label_quality: String? = null

        @JvmField
        var description: String? = null

        // Boolean properties such as this one encode as a one-byte varint, 0 or 1, after a one- or
        // two-byte key.
        @JvmField
        var origin: Boolean? = null

        // price is written as a fixed 64-bit double. With tag 14 it always takes 9 bytes (one key
        // byte plus eight), whatever the value.
        @JvmField
        var price: Double? = null

        // priority travels as UINT32 but is held in a signed Int. Wire values above 2147483647
        // therefore show up here as negative numbers, and a negative Int set here is written as
        // its unsigned 32-bit pattern.
        @JvmField
        var priority: Int? = null

        @JvmField
        var product_id: String? = null

        @JvmField
        var saving: String? = null

        @JvmField
        var shipping: String? = null

        @JvmField
        var slug: String? = null

        // sortorder travels as UINT64 but is held in a signed Long. Values of 2^63 and above read
        // back negative, so comparing two such values as Long can order them differently from
        // their unsigned order.
        @JvmField
        var sortorder: Long? = null

        @JvmField
        var templateref: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var coupon_exception: String? = null

        // This property is a Boolean, while coupon_new_customers further down is a String. Code
        // that fills both from one source must convert each one differently.
        @JvmField
        var coupon_existing_customers: Boolean? = null

        @JvmField
        var coupon_expire_date: String? = null

        // coupon_expires uses the same UINT32-in-Int mapping as priority, with tag 26 and
        // therefore a two-byte key.
        @JvmField
        var coupon_expires: Int? = null

        @JvmField
        var coupon_expires_df: String? = null

        @JvmField
        var coupon_freeshipping: Boolean? = null

        @JvmField
        var coupon_minimum_order_value: String? = null

        @JvmField
        var coupon_new_customers: String? = null

        @JvmField
        var domain_label: String? = null

        @JvmField
        var value: String? = null

        @JvmField
        var created: String? = null

        @JvmField
        var external_id: String? = null

        // time uses the same UINT64-in-Long mapping as sortorder. Its tag 35 needs a two-byte key.
        @JvmField
        var time: Long? = null

        // views shares priority's UINT32-in-Int mapping.
        @JvmField
        var views: Int? = null

        @JvmField
        var coupon_code: String? = null

        @JvmField
        var coupon_text: String? = null

        @JvmField
        var recommended: Boolean? = null

        // Creates the immutable Offer from the current property values plus the collected unknown
        // bytes. It checks nothing, because every field is optional. The builder stays usable
        // afterwards, so calling build twice gives two equal but separate instances.
        override fun build() = Offer(
                affiliate = affiliate,
                affiliate_image = affiliate_image,
                availability = availability,
                availability_code = availability_code,
                category = category,
                currency = currency,
                fprice = fprice,
                fprice_sup = fprice_sup,
                image_url = image_url,
                label = label,
                label_quality = label_quality,
                description = description,
                origin = origin,
                price = price,
                priority = priority,
                product_id = product_id,
                saving = saving,
                shipping = shipping,
                slug = slug,
                sortorder = sortorder,
                templateref = templateref,
                url = url,
                coupon_exception = coupon_exception,
                coupon_existing_customers = coupon_existing_customers,
                coupon_expire_date = coupon_expire_date,
                coupon_expires = coupon_expires,
                coupon_expires_df = coupon_expires_df,
                coupon_freeshipping = coupon_freeshipping,
                coupon_minimum_order_value = coupon_minimum_order_value,
                coupon_new_customers = coupon_new_customers,
                domain_label = domain_label,
                value = value,
                created = created,
                external_id = external_id,
                time = time,
                views = views,
                coupon_code = coupon_code,
                coupon_text = coupon_text,
                recommended = recommended,
                unknownFields = buildUnknownFields()
        )
    }

    // Holds the single ADAPTER instance passed to the Message base and used for all encoding and
    // decoding of Offer, plus the serialization version constant.
    companion object {
        /**
         * LENGTH_DELIMITED means an Offer nested in another message is written as a
         * length-prefixed block. The string argument is the type URL naming this message, and
         * Syntax.PROTO_2 marks the proto2 rules the fields follow. The anonymous object is created
         * once and keeps no state between calls.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
                FieldEncoding.LENGTH_DELIMITED, 
                Offer::class, 
                "type.googleapis.com/com.avast.analytics.payload.safeprice.Offer", 
                Syntax.PROTO_2, 
                null
        ) {
            // Returns exactly the number of bytes encode will write: the unknown bytes plus key
            // and payload for each non-null property, with null properties adding 0. Worked
            // example: currency "EUR" at tag 6 takes one key byte, one length byte and three UTF-8
            // bytes, 5 in total. When an Offer is nested, its length prefix comes from this sum,
            // so any mismatch with encode corrupts the surrounding bytes.
            override fun encodedSize(value: Offer): Int {
                var size = value.unknownFields.size
                // A key is the tag shifted left by three, plus the wire type, written as a varint.
                // Tags 1 to 15 therefore need one key byte and tags 16 to 39 need two.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.affiliate)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.affiliate_image)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.availability)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.availability_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.category)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.fprice)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.fprice_sup)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.image_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.label)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.label_quality)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.description)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.origin)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.price)
                // Worked example: a priority of 300 needs a two-byte varint, and tag 15 adds one
                // key byte, so the property costs 3 bytes.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.priority)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.product_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.saving)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.shipping)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.slug)
                // Tag 20 gives a key of 160, which takes two varint bytes. A sortorder of 1 adds
                // one more byte, 3 in total.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(20, value.sortorder)
                size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.templateref)
                size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.coupon_exception)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.coupon_existing_customers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.coupon_expire_date)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(26, value.coupon_expires)
                size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.coupon_expires_df)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.coupon_freeshipping)
                size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.coupon_minimum_order_value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.coupon_new_customers)
                size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.domain_label)
                size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.created)
                size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.external_id)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(35, value.time)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(36, value.views)
                size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.coupon_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.coupon_text)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(39, value.recommended)
                return size
            }

            // Writes each non-null property as key and value in ascending tag order, then copies
            // the unknown bytes verbatim. Properties are written in the same order encodedSize
            // counts them. Any IOException from the writer propagates unchanged.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Offer) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.affiliate)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.affiliate_image)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.availability)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.availability_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.category)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.fprice)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.fprice_sup)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.label)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.label_quality)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.description)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.origin)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.price)
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.priority)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.product_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.saving)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.shipping)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.slug)
                ProtoAdapter.UINT64.encodeWithTag(writer, 20, value.sortorder)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.templateref)
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.coupon_exception)
                ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.coupon_existing_customers)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.coupon_expire_date)
                ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.coupon_expires)
                ProtoAdapter.STRING.encodeWithTag(writer, 27, value.coupon_expires_df)
                ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.coupon_freeshipping)
                ProtoAdapter.STRING.encodeWithTag(writer, 29, value.coupon_minimum_order_value)
                ProtoAdapter.STRING.encodeWithTag(writer, 30, value.coupon_new_customers)
                ProtoAdapter.STRING.encodeWithTag(writer, 31, value.domain_label)
                ProtoAdapter.STRING.encodeWithTag(writer, 32, value.value)
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.created)
                ProtoAdapter.STRING.encodeWithTag(writer, 34, value.external_id)
                ProtoAdapter.UINT64.encodeWithTag(writer, 35, value.time)
                ProtoAdapter.UINT32.encodeWithTag(writer, 36, value.views)
                ProtoAdapter.STRING.encodeWithTag(writer, 37, value.coupon_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 38, value.coupon_text)
                ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.recommended)
                // The unknown bytes always go last. If they were interleaved with known tags in
                // the input, decoding and re-encoding moves them to the end while keeping every
                // value.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every property at null, then reads tags until the message ends. Each known
            // tag is decoded with the adapter matching its declared type, and every other tag goes
            // to readUnknownField. A tag that appears twice keeps its last value, following
            // protobuf's last-one-wins rule for scalars. Tags missing from the input stay null, so
            // zero bytes decode to an Offer with nothing set. Truncated or malformed input
            // surfaces as an IOException from the reader.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Offer {
                var affiliate: String? = null
                var affiliate_image: String? = null
                var availability: String? = null
                var availability_code: String? = null
                var category: String? = null
                var currency: String? = null
                var fprice: String? = null
                var fprice_sup: String? = null
                var image_url: String? = null
                var label: String? = null
                var label_quality: String? = null
                var description: String? = null
                var origin: Boolean? = null
                var price: Double? = null
                var priority: Int? = null
                var product_id: String? = null
                var saving: String? = null
                var shipping: String? = null
                var slug: String? = null
                var sortorder: Long? = null
                var templateref: String? = null
                var url: String? = null
                var coupon_exception: String? = null
                var coupon_existing_customers: Boolean? = null
                var coupon_expire_date: String? = null
                var coupon_expires: Int? = null
                var coupon_expires_df: String? = null
                var coupon_freeshipping: Boolean? = null
                var coupon_minimum_order_value: String? = null
                var coupon_new_customers: String? = null
                var domain_label: String? = null
                var value: String? = null
                var created: String? = null
                var external_id: String? = null
                var time: Long? = null
                var views: Int? = null
                var coupon_code: String? = null
                var coupon_text: String? = null
                var recommended: Boolean? = null
                // forEachTag drives the loop and also returns the unknown bytes gathered by
                // readUnknownField, which is why its result is kept here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each branch must use the same adapter that encode uses for that tag. A
                        // STRING tag decoded as UINT32, for example, would misread the bytes that
                        // follow it.
                        1 -> affiliate = ProtoAdapter.STRING.decode(reader)
                        2 -> affiliate_image = ProtoAdapter.STRING.decode(reader)
                        3 -> availability = ProtoAdapter.STRING.decode(reader)
                        4 -> availability_code = ProtoAdapter.STRING.decode(reader)
                        5 -> category = ProtoAdapter.STRING.decode(reader)
                        6 -> currency = ProtoAdapter.STRING.decode(reader)
                        7 -> fprice = ProtoAdapter.STRING.decode(reader)
                        8 -> fprice_sup = ProtoAdapter.STRING.decode(reader)
                        9 -> image_url = ProtoAdapter.STRING.decode(reader)
                        10 -> label = ProtoAdapter.STRING.decode(reader)
                        11 -> label_quality = ProtoAdapter.STRING.decode(reader)
                        12 -> description = ProtoAdapter.STRING.decode(reader)
                        13 -> origin = ProtoAdapter.BOOL.decode(reader)
                        14 -> price = ProtoAdapter.DOUBLE.decode(reader)
                        // UINT32 decoding yields an Int, so a wire value above 2147483647 lands
                        // here as a negative priority. The same applies to tags 26 and 36.
                        15 -> priority = ProtoAdapter.UINT32.decode(reader)
                        16 -> product_id = ProtoAdapter.STRING.decode(reader)
                        17 -> saving = ProtoAdapter.STRING.decode(reader)
                        18 -> shipping = ProtoAdapter.STRING.decode(reader)
                        19 -> slug = ProtoAdapter.STRING.decode(reader)
                        // UINT64 decoding yields a Long, so a wire value of 2^63 or more lands
                        // here negative. The same applies to tag 35.
                        20 -> sortorder = ProtoAdapter.UINT64.decode(reader)
                        21 -> templateref = ProtoAdapter.STRING.decode(reader)
                        22 -> url = ProtoAdapter.STRING.decode(reader)
                        23 -> coupon_exception = ProtoAdapter.STRING.decode(reader)
                        24 -> coupon_existing_customers = ProtoAdapter.BOOL.decode(reader)
                        25 -> coupon_expire_date = ProtoAdapter.STRING.decode(reader)
                        26 -> coupon_expires = ProtoAdapter.UINT32.decode(reader)
                        27 -> coupon_expires_df = ProtoAdapter.STRING.decode(reader)
                        28 -> coupon_freeshipping = ProtoAdapter.BOOL.decode(reader)
                        29 -> coupon_minimum_order_value = ProtoAdapter.STRING.decode(reader)
                        30 -> coupon_new_customers = ProtoAdapter.STRING.decode(reader)
                        31 -> domain_label = ProtoAdapter.STRING.decode(reader)
                        32 -> value = ProtoAdapter.STRING.decode(reader)
                        33 -> created = ProtoAdapter.STRING.decode(reader)
                        34 -> external_id = ProtoAdapter.STRING.decode(reader)
                        35 -> time = ProtoAdapter.UINT64.decode(reader)
                        36 -> views = ProtoAdapter.UINT32.decode(reader)
                        37 -> coupon_code = ProtoAdapter.STRING.decode(reader)
                        38 -> coupon_text = ProtoAdapter.STRING.decode(reader)
                        39 -> recommended = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The Offer is built only after the loop finishes, so no partly filled instance is
                // ever visible, even when the reader throws midway.
                return Offer(
                    affiliate = affiliate,
                    affiliate_image = affiliate_image,
                    availability = availability,
                    availability_code = availability_code,
                    category = category,
                    currency = currency,
                    fprice = fprice,
                    fprice_sup = fprice_sup,
                    image_url = image_url,
                    label = label,
                    label_quality = label_quality,
                    description = description,
                    origin = origin,
                    price = price,
                    priority = priority,
                    product_id = product_id,
                    saving = saving,
                    shipping = shipping,
                    slug = slug,
                    sortorder = sortorder,
                    templateref = templateref,
                    url = url,
                    coupon_exception = coupon_exception,
                    coupon_existing_customers = coupon_existing_customers,
                    coupon_expire_date = coupon_expire_date,
                    coupon_expires = coupon_expires,
                    coupon_expires_df = coupon_expires_df,
                    coupon_freeshipping = coupon_freeshipping,
                    coupon_minimum_order_value = coupon_minimum_order_value,
                    coupon_new_customers = coupon_new_customers,
                    domain_label = domain_label,
                    value = value,
                    created = created,
                    external_id = external_id,
                    time = time,
                    views = views,
                    coupon_code = coupon_code,
                    coupon_text = coupon_text,
                    recommended = recommended,
                    unknownFields = unknownFields
                )
            }

            // Keeps every field and drops only the unknown fields.
            override fun redact(value: Offer): Offer = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version at 0 rather than letting the JVM derive one from
         * the class's members, so the number stays the same when fields are added.
         */
        private const val serialVersionUID: Long = 0L
    }
}
