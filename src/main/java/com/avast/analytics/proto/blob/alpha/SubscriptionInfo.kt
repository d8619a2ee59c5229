/*
 * Holds one immutable proto2 record of six optional values, each null when absent: a SKU string, a
 * float price, a currency string, two container values and a boolean. The companion ADAPTER
 * converts the record to and from the protobuf wire format. Decoding reads tags until the message
 * ends, fills local variables and passes them to the constructor. Encoding writes the present
 * fields in ascending tag order and then appends any unrecognized bytes kept from decoding, so
 * those bytes survive a decode-encode round trip. Builder holds mutable copies of the same values,
 * and copy changes single fields without a builder.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The constructor parameters are the stored fields, and the tag numbers 1 to 6 in the WireField
 * annotations must stay in step with the hard-coded numbers in the adapter's encode and decode.
 */
class SubscriptionInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val sku: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    )
    @JvmField
    val price: Float? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val currency: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val alpha_container_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.alpha.LicenseMode#ADAPTER",
    )
    @JvmField
    val alpha_container_mode: LicenseMode? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val alpha_multilicense: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionInfo, SubscriptionInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the retained unknown bytes into a fresh Builder, so calling build()
     * on an unchanged builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sku = sku
        builder.price = price
        builder.currency = currency
        builder.alphaContainerId = alpha_container_id
        builder.alphaContainerMode = alpha_container_mode
        builder.alphaMultilicense = alpha_multilicense
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(price = 2.5f) keeps the other five
     * fields and the unknown bytes.
     */
    public fun copy(
        sku: String? = this.sku,
        price: Float? = this.price,
        currency: String? = this.currency,
        alpha_container_id: String? = this.alpha_container_id,
        alpha_container_mode: LicenseMode? = this.alpha_container_mode,
        alpha_multilicense: Boolean? = this.alpha_multilicense,
        unknownFields: ByteString = this.unknownFields,
    ): SubscriptionInfo = SubscriptionInfo(sku, price, currency, alpha_container_id,
            alpha_container_mode, alpha_multilicense, unknownFields)

    /**
     * Unknown bytes are compared first, so two messages that differ only in retained unrecognized
     * data are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscriptionInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (sku != other.sku) return false
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (alpha_container_id != other.alpha_container_id) return false
        if (alpha_container_mode != other.alpha_container_mode) return false
        if (alpha_multilicense != other.alpha_multilicense) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null and
            // letting Int overflow wrap; with unknown-field hash u and only alpha_multilicense =
            // true set, the result is u·37^6 + 1231 modulo 2^32.
            result = result * 37 + (sku?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (alpha_container_id?.hashCode() ?: 0)
            result = result * 37 + (alpha_container_mode?.hashCode() ?: 0)
            result = result * 37 + (alpha_multilicense?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields and passes strings through sanitize; price 1.5 with
     * alpha_multilicense true prints SubscriptionInfo{price=1.5, alpha_multilicense=true}, and an
     * empty message prints SubscriptionInfo{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (sku != null) result += """sku=${sanitize(sku)}"""
        if (price != null) result += """price=$price"""
        if (currency != null) result += """currency=${sanitize(currency)}"""
        if (alpha_container_id != null) result +=
                """alpha_container_id=${sanitize(alpha_container_id)}"""
        if (alpha_container_mode != null) result += """alpha_container_mode=$alpha_container_mode"""
        if (alpha_multilicense != null) result += """alpha_multilicense=$alpha_multilicense"""
        return result.joinToString(prefix = "SubscriptionInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart with camelCase property names; build() passes the properties to the
     * constructor together with unknown fields gathered through addUnknownFields.
     */
    public class Builder : Message.Builder<SubscriptionInfo, Builder>() {
        @JvmField
        public var sku: String? = null

        @JvmField
        public var price: Float? = null

        @JvmField
        public var currency: String? = null

        @JvmField
        public var alphaContainerId: String? = null

        @JvmField
        public var alphaContainerMode: LicenseMode? = null

        @JvmField
        public var alphaMultilicense: Boolean? = null

        public override fun build(): SubscriptionInfo = SubscriptionInfo(
            sku = sku,
            price = price,
            currency = currency,
            alpha_container_id = alphaContainerId,
            alpha_container_mode = alphaContainerMode,
            alpha_multilicense = alphaMultilicense,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SubscriptionInfo> = object : ProtoAdapter<SubscriptionInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SubscriptionInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.SubscriptionInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree with encode byte for byte: a null field adds 0, and a present price adds
            // 5 bytes, one key byte for tag 2 plus a fixed 4-byte float.
            public override fun encodedSize(`value`: SubscriptionInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.price)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.alpha_container_id)
                size += LicenseMode.ADAPTER.encodedSizeWithTag(5, value.alpha_container_mode)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.alpha_multilicense)
                return size
            }

            // Writes fields in tag order 1 to 6, skipping nulls, and then writes the retained
            // unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, `value`: SubscriptionInfo): Unit {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sku)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.price)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alpha_container_id)
                LicenseMode.ADAPTER.encodeWithTag(writer, 5, value.alpha_container_mode)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.alpha_multilicense)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): SubscriptionInfo {
                var sku: String? = null
                var price: Float? = null
                var currency: String? = null
                var alphaContainerId: String? = null
                var alphaContainerMode: LicenseMode? = null
                var alphaMultilicense: Boolean? = null
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes; a tag seen twice
                    // overwrites the earlier value, so the last occurrence wins.
                    if (tag == -1) break
                    when (tag) {
                        1 -> sku = ProtoAdapter.STRING.decode(reader)
                        2 -> price = ProtoAdapter.FLOAT.decode(reader)
                        3 -> currency = ProtoAdapter.STRING.decode(reader)
                        4 -> alphaContainerId = ProtoAdapter.STRING.decode(reader)
                        // A number with no LicenseMode constant leaves alpha_container_mode null
                        // but re-adds the raw varint as an unknown field, so re-encoding still
                        // emits tag 5 with that number.
                        5 -> try {
                            alphaContainerMode = LicenseMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised enum value is kept as an unknown field
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> alphaMultilicense = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unrecognized tags read by readUnknownField, and unmatched enum numbers added
                // above, come back here as the bytes stored in unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return SubscriptionInfo(
                    sku = sku,
                    price = price,
                    currency = currency,
                    alpha_container_id = alphaContainerId,
                    alpha_container_mode = alphaContainerMode,
                    alpha_multilicense = alphaMultilicense,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction keeps all six values and drops only the
            // unknown bytes.
            public override fun redact(`value`: SubscriptionInfo): SubscriptionInfo =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
