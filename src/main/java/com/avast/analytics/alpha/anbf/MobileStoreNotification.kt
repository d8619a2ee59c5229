/*
 * Models one proto2 store notification using the Wire runtime: two optional string ids, a
 * StoreType origin, an optional Apple or Google push payload and a boolean flag. Every field is
 * nullable, and null means the field is absent on the wire. Instances are immutable, so changes go
 * through newBuilder and Builder.build, or through copy. The companion ADAPTER writes fields in
 * tag order 1 to 6 and then the retained unknown bytes, rebuilds a message from a tag loop when
 * decoding, and redacts by recursing into the payloads. equals and hashCode cover the same six
 * fields plus unknownFields, while toString leaves out null fields and unknown bytes.
 */
package com.avast.analytics.alpha.anbf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields holds the raw bytes of tags this class does not model, so they survive a decode
 * and re-encode round trip.
 */
class MobileStoreNotification(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val license_subscription_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val container_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.alpha.anbf.StoreType#ADAPTER",
    )
    @JvmField
    val origin: StoreType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.alpha.anbf.ApplePushNotification#ADAPTER",
    )
    @JvmField
    val apple_payload: ApplePushNotification? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.alpha.anbf.GooglePushNotification#ADAPTER",
    )
    @JvmField
    val google_payload: GooglePushNotification? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val sent_to_xls: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MobileStoreNotification, MobileStoreNotification.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder gets every field plus the unknown bytes, so calling build() on an unchanged
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.licenseSubscriptionId = license_subscription_id
        builder.containerId = container_id
        builder.origin = origin
        builder.applePayload = apple_payload
        builder.googlePayload = google_payload
        builder.sentToXls = sent_to_xls
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(sent_to_xls = true) keeps the other
     * five fields and the unknown bytes. redact depends on this behaviour.
     */
    fun copy(
        license_subscription_id: String? = this.license_subscription_id,
        container_id: String? = this.container_id,
        origin: StoreType? = this.origin,
        apple_payload: ApplePushNotification? = this.apple_payload,
        google_payload: GooglePushNotification? = this.google_payload,
        sent_to_xls: Boolean? = this.sent_to_xls,
        unknownFields: ByteString = this.unknownFields,
    ): MobileStoreNotification = MobileStoreNotification(
        license_subscription_id, container_id, origin, apple_payload, google_payload, sent_to_xls,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MobileStoreNotification) return false
        // unknownFields is compared first. Two messages with identical known fields but different
        // retained unknown bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (license_subscription_id != other.license_subscription_id) return false
        if (container_id != other.container_id) return false
        if (origin != other.origin) return false
        if (apple_payload != other.apple_payload) return false
        if (google_payload != other.google_payload) return false
        if (sent_to_xls != other.sent_to_xls) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, and 0 means it has not been computed
        // yet. If the real hash is 0, it is simply computed again on each call, which gives the
        // same result because all fields are val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running total by 37 before adding, so field order matters.
            // Swapping the values of the two string ids usually changes the hash, and a null field
            // adds 0.
            result = result * 37 + (license_subscription_id?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (origin?.hashCode() ?: 0)
            result = result * 37 + (apple_payload?.hashCode() ?: 0)
            result = result * 37 + (google_payload?.hashCode() ?: 0)
            result = result * 37 + (sent_to_xls?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string fields go through Wire's sanitize helper. The enum, the nested payloads and
        // the boolean are printed with their own toString.
        if (license_subscription_id != null) result +=
            """license_subscription_id=${sanitize(license_subscription_id)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (origin != null) result += """origin=$origin"""
        if (apple_payload != null) result += """apple_payload=$apple_payload"""
        if (google_payload != null) result += """google_payload=$google_payload"""
        if (sent_to_xls != null) result += """sent_to_xls=$sent_to_xls"""
        // A message with every field null prints as MobileStoreNotification{}.
        return result.joinToString(prefix = "MobileStoreNotification{", separator = ", ", postfix =
            "}")
    }

    /**
     * The camelCase vars mirror the snake_case message fields one for one. Nothing is required, so
     * build() never fails on an unset field.
     */
    class Builder : Message.Builder<MobileStoreNotification, Builder>() {
        @JvmField
        var licenseSubscriptionId: String? = null

        @JvmField
        var containerId: String? = null

        @JvmField
        var origin: StoreType? = null

        @JvmField
        var applePayload: ApplePushNotification? = null

        @JvmField
        var googlePayload: GooglePushNotification? = null

        @JvmField
        var sentToXls: Boolean? = null

        /**
         * buildUnknownFields returns the bytes collected by addUnknownFields, including those
         * copied in by newBuilder.
         */
        override fun build(): MobileStoreNotification = MobileStoreNotification(
            licenseSubscriptionId, containerId, origin, applePayload, googlePayload, sentToXls,
            buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is embedded in another one. The
         * type URL identifies the message type, and Syntax.PROTO_2 matches the nullable-field
         * model.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MobileStoreNotification> = object :
            ProtoAdapter<MobileStoreNotification>(
            FieldEncoding.LENGTH_DELIMITED, 
            MobileStoreNotification::class, 
            "type.googleapis.com/com.avast.analytics.alpha.anbf.MobileStoreNotification", 
            Syntax.PROTO_2, 
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields add no bytes. This
            // total has to equal the number of bytes that encode writes.
            override fun encodedSize(`value`: MobileStoreNotification): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.license_subscription_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id)
                size += StoreType.ADAPTER.encodedSizeWithTag(3, value.origin)
                size += ApplePushNotification.ADAPTER.encodedSizeWithTag(4, value.apple_payload)
                size += GooglePushNotification.ADAPTER.encodedSizeWithTag(5, value.google_payload)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sent_to_xls)
                return size
            }

            // Unknown bytes are written after all known tags. An input with an unknown tag placed
            // between known ones therefore re-encodes with that tag moved to the end.
            override fun encode(writer: ProtoWriter, `value`: MobileStoreNotification) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.license_subscription_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id)
                StoreType.ADAPTER.encodeWithTag(writer, 3, value.origin)
                ApplePushNotification.ADAPTER.encodeWithTag(writer, 4, value.apple_payload)
                GooglePushNotification.ADAPTER.encodeWithTag(writer, 5, value.google_payload)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sent_to_xls)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MobileStoreNotification {
                var license_subscription_id: String? = null
                var container_id: String? = null
                var origin: StoreType? = null
                var apple_payload: ApplePushNotification? = null
                var google_payload: GooglePushNotification? = null
                var sent_to_xls: Boolean? = null
                // forEachTag calls the lambda once per tag read and returns the unknown bytes
                // gathered through readUnknownField and addUnknownField. When a tag repeats, the
                // assignment keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> license_subscription_id = ProtoAdapter.STRING.decode(reader)
                        2 -> container_id = ProtoAdapter.STRING.decode(reader)
                        // If the varint matches no StoreType constant, for example 99, origin
                        // stays null. The number is then stored as an unknown varint under tag 3,
                        // so it is written back out on re-encode.
                        3 ->try {
                            origin = StoreType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> apple_payload = ApplePushNotification.ADAPTER.decode(reader)
                        5 -> google_payload = GooglePushNotification.ADAPTER.decode(reader)
                        // Any other tag number goes to the else branch and is kept as unknown
                        // bytes instead of being dropped.
                        6 -> sent_to_xls = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to the field of the same name, whatever the
                // order of the constructor parameters.
                return MobileStoreNotification(
                    license_subscription_id = license_subscription_id,
                    container_id = container_id,
                    origin = origin,
                    apple_payload = apple_payload,
                    google_payload = google_payload,
                    sent_to_xls = sent_to_xls,
                    unknownFields = unknownFields
                )
            }

            // The ids, origin and sent_to_xls are kept unchanged. Each non-null payload is passed
            // through its own adapter's redact, and unknownFields is cleared so that no unmodelled
            // bytes survive.
            override fun redact(`value`: MobileStoreNotification): MobileStoreNotification =
                value.copy(
                apple_payload = value.apple_payload?.let(ApplePushNotification.ADAPTER::redact),
                google_payload = value.google_payload?.let(GooglePushNotification.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is the fixed serialVersionUID for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
