/*
 * Defines an account-tracking analytics event as an immutable Wire protobuf message. The message
 * is built through its Builder or copy, and its ADAPTER converts it to and from proto2 bytes.
 * Every field is optional and nullable, and a null field is simply left out of the encoding. Tags
 * the adapter does not recognise, and enum numbers that Brand or Environment cannot map, are kept
 * in unknownFields. Those bytes are written back after the known fields, so re-encoding a decoded
 * event keeps data this code does not model. Nested messages and enums are delegated to their own
 * ADAPTER objects.
 */
package com.avast.analytics.payload.account

import com.avast.analytics.payload.id.Brand
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property's WireField tag and adapter must match the tags used by ADAPTER below. Tag 8 is
 * not used by any field here. unknownFields holds the raw bytes of fields this class does not
 * model.
 */
class AccountTrackingEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uuid: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.id.Brand#ADAPTER"
    )
    @JvmField
    val brand: Brand? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val page: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.payload.account.LicensingBilling#ADAPTER"
    )
    @JvmField
    val licensing_billing: LicensingBilling? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.payload.account.Environment#ADAPTER"
    )
    @JvmField
    val environment: Environment? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_testing: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val test_variant: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val page_variant: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val locale: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reason: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ga: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.avast.analytics.payload.account.Utm#ADAPTER"
    )
    @JvmField
    val utm: Utm? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountTrackingEvent, AccountTrackingEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field, and the retained unknown bytes, into a fresh mutable Builder. Calling
    // build() on it unchanged gives an event equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_timestamp = event_timestamp
        builder.uuid = uuid
        builder.brand = brand
        builder.domain = domain
        builder.page = page
        builder.event = event
        builder.licensing_billing = licensing_billing
        builder.environment = environment
        builder.is_testing = is_testing
        builder.test_variant = test_variant
        builder.page_variant = page_variant
        builder.locale = locale
        builder.reason = reason
        builder.ga = ga
        builder.utm = utm
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so only the named arguments change. Passing
    // null for a field clears it, and unknownFields are carried over unless replaced.
    fun copy(
        event_timestamp: Long? = this.event_timestamp,
        uuid: String? = this.uuid,
        brand: Brand? = this.brand,
        domain: String? = this.domain,
        page: String? = this.page,
        event: String? = this.event,
        licensing_billing: LicensingBilling? = this.licensing_billing,
        environment: Environment? = this.environment,
        is_testing: Boolean? = this.is_testing,
        test_variant: String? = this.test_variant,
        page_variant: String? = this.page_variant,
        locale: String? = this.locale,
        reason: String? = this.reason,
        ga: String? = this.ga,
        utm: Utm? = this.utm,
        unknownFields: ByteString = this.unknownFields
    ): AccountTrackingEvent = AccountTrackingEvent(event_timestamp, uuid, brand, domain, page, event,
            licensing_billing, environment, is_testing, test_variant, page_variant, locale, reason, ga,
            utm, unknownFields)

    // Unknown bytes count toward equality, so two events with the same known fields but different
    // unrecognised data are not equal. The remaining fields are compared with Kotlin ==, so two
    // nulls match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountTrackingEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event_timestamp != other.event_timestamp) return false
        if (uuid != other.uuid) return false
        if (brand != other.brand) return false
        if (domain != other.domain) return false
        if (page != other.page) return false
        if (event != other.event) return false
        if (licensing_billing != other.licensing_billing) return false
        if (environment != other.environment) return false
        if (is_testing != other.is_testing) return false
        if (test_variant != other.test_variant) return false
        if (page_variant != other.page_variant) return false
        if (locale != other.locale) return false
        if (reason != other.reason) return false
        if (ga != other.ga) return false
        if (utm != other.utm) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A hash
    // that really comes out as 0 is therefore recomputed on every call, but the value returned
    // stays the same.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field
            // order matters. For example, a running value of 1 and a timestamp hash of 5 give
            // 1*37+5 = 42.
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (domain?.hashCode() ?: 0)
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (licensing_billing?.hashCode() ?: 0)
            result = result * 37 + (environment?.hashCode() ?: 0)
            result = result * 37 + (is_testing?.hashCode() ?: 0)
            result = result * 37 + (test_variant?.hashCode() ?: 0)
            result = result * 37 + (page_variant?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + (ga?.hashCode() ?: 0)
            result = result * 37 + (utm?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in tag order. String fields go through sanitize, and other
    // fields use their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (uuid != null) result += """uuid=${sanitize(uuid)}"""
        if (brand != null) result += """brand=$brand"""
        if (domain != null) result += """domain=${sanitize(domain)}"""
        if (page != null) result += """page=${sanitize(page)}"""
        if (event != null) result += """event=${sanitize(event)}"""
        if (licensing_billing != null) result += """licensing_billing=$licensing_billing"""
        if (environment != null) result += """environment=$environment"""
        if (is_testing != null) result += """is_testing=$is_testing"""
        if (test_variant != null) result += """test_variant=${sanitize(test_variant)}"""
        if (page_variant != null) result += """page_variant=${sanitize(page_variant)}"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (reason != null) result += """reason=${sanitize(reason)}"""
        if (ga != null) result += """ga=${sanitize(ga)}"""
        if (utm != null) result += """utm=$utm"""
        // For example, event_timestamp=5 and is_testing=true give
        // "AccountTrackingEvent{event_timestamp=5, is_testing=true}". With no fields set the
        // result is "AccountTrackingEvent{}".
        return result.joinToString(prefix = "AccountTrackingEvent{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used to assemble an event field by field. It has no required fields, so
    // build() succeeds with any combination of nulls.
    class Builder : Message.Builder<AccountTrackingEvent, Builder>() {
        @JvmField
        var event_timestamp: Long? = null

        @JvmField
        var uuid: String? = null

        @JvmField
        var brand: Brand? = null

        @JvmField
        var domain: String? = null

        @JvmField
        var page: String? = null

        @JvmField
        var event: String? = null

        @JvmField
        var licensing_billing: LicensingBilling? = null

        @JvmField
        var environment: Environment? = null

        @JvmField
        var is_testing: Boolean? = null

        @JvmField
        var test_variant: String? = null

        @JvmField
        var page_variant: String? = null

        @JvmField
        var locale: String? = null

        @JvmField
        var reason: String? = null

        @JvmField
        var ga: String? = null

        @JvmField
        var utm: Utm? = null

        /**
         * Passes the builder's fields positionally in the constructor's order, with the unknown
         * bytes gathered by the base builder, so a field added to the constructor must also be
         * added here.
         */
        override fun build(): AccountTrackingEvent = AccountTrackingEvent(event_timestamp, uuid, brand, domain,
            page, event, licensing_billing, environment, is_testing, test_variant, page_variant, locale, reason,
            ga, utm, buildUnknownFields())
    }

    companion object {
        /**
         * Fixes the Java serialization version for this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared codec for the message, declared as length-delimited proto2 and identified
         * by its type URL. Other messages that embed this event, and the redaction path, go
         * through this object.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AccountTrackingEvent> = object : ProtoAdapter<AccountTrackingEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountTrackingEvent::class, 
            "type.googleapis.com/com.avast.analytics.payload.account.AccountTrackingEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must add up to exactly the number of bytes encode writes, because writers may size
            // buffers or length prefixes from it. A null field adds nothing, since
            // encodedSizeWithTag counts 0 for a null value. Any tag added to encode needs a
            // matching term here.
            override fun encodedSize(value: AccountTrackingEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uuid)
                size += Brand.ADAPTER.encodedSizeWithTag(3, value.brand)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.page)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.event)
                size += LicensingBilling.ADAPTER.encodedSizeWithTag(7, value.licensing_billing)
                size += Environment.ADAPTER.encodedSizeWithTag(9, value.environment)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_testing)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.test_variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.page_variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.locale)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.reason)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.ga)
                size += Utm.ADAPTER.encodedSizeWithTag(16, value.utm)
                return size
            }

            // Writes the fields in ascending tag order, and null values are skipped by
            // encodeWithTag. A decoder built from this adapter accepts any order, because decode
            // dispatches on each tag as it is read.
            override fun encode(writer: ProtoWriter, value: AccountTrackingEvent) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uuid)
                Brand.ADAPTER.encodeWithTag(writer, 3, value.brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.page)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.event)
                LicensingBilling.ADAPTER.encodeWithTag(writer, 7, value.licensing_billing)
                Environment.ADAPTER.encodeWithTag(writer, 9, value.environment)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_testing)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.test_variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.page_variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.locale)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.reason)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.ga)
                Utm.ADAPTER.encodeWithTag(writer, 16, value.utm)
                // The preserved unknown bytes are appended last, verbatim, so fields from a newer
                // schema survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null, assigns each one as its tag is met, and then builds the
            // event. If a tag occurs more than once, the later value overwrites the earlier one. A
            // field that never appears stays null.
            override fun decode(reader: ProtoReader): AccountTrackingEvent {
                var event_timestamp: Long? = null
                var uuid: String? = null
                var brand: Brand? = null
                var domain: String? = null
                var page: String? = null
                var event: String? = null
                var licensing_billing: LicensingBilling? = null
                var environment: Environment? = null
                var is_testing: Boolean? = null
                var test_variant: String? = null
                var page_variant: String? = null
                var locale: String? = null
                var reason: String? = null
                var ga: String? = null
                var utm: Utm? = null
                // forEachTag loops until the message ends and returns the bytes of every field
                // handed to the unknown-field methods. Those bytes become the event's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> uuid = ProtoAdapter.STRING.decode(reader)
                        // A number that Brand does not recognise is not treated as an error. The
                        // catch keeps the raw number as an unknown varint under the same tag, so
                        // brand stays null and the value is still re-encoded later.
                        3 -> try {
                            brand = Brand.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> domain = ProtoAdapter.STRING.decode(reader)
                        5 -> page = ProtoAdapter.STRING.decode(reader)
                        6 -> event = ProtoAdapter.STRING.decode(reader)
                        7 -> licensing_billing = LicensingBilling.ADAPTER.decode(reader)
                        // Same rule as brand: an unrecognised environment number, such as 7,
                        // leaves environment null and is preserved as an unknown varint under tag
                        // 9.
                        9 -> try {
                            environment = Environment.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> is_testing = ProtoAdapter.BOOL.decode(reader)
                        11 -> test_variant = ProtoAdapter.STRING.decode(reader)
                        12 -> page_variant = ProtoAdapter.STRING.decode(reader)
                        13 -> locale = ProtoAdapter.STRING.decode(reader)
                        14 -> reason = ProtoAdapter.STRING.decode(reader)
                        15 -> ga = ProtoAdapter.STRING.decode(reader)
                        16 -> utm = Utm.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments make the mapping from locals to properties explicit, so it does
                // not depend on the constructor's parameter order.
                return AccountTrackingEvent(
                    event_timestamp = event_timestamp,
                    uuid = uuid,
                    brand = brand,
                    domain = domain,
                    page = page,
                    event = event,
                    licensing_billing = licensing_billing,
                    environment = environment,
                    is_testing = is_testing,
                    test_variant = test_variant,
                    page_variant = page_variant,
                    locale = locale,
                    reason = reason,
                    ga = ga,
                    utm = utm,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy for logging or display. Nested LicensingBilling and Utm values are
            // redacted by their own adapters, and unknown bytes are dropped, because their
            // contents cannot be inspected. The scalar and string fields are copied unchanged.
            override fun redact(value: AccountTrackingEvent): AccountTrackingEvent = value.copy(
                licensing_billing = value.licensing_billing?.let(LicensingBilling.ADAPTER::redact),
                utm = value.utm?.let(Utm.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
