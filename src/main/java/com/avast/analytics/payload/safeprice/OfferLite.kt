/*
 * OfferLite is a proto2 Wire message with four optional fields: affiliate, category and currency
 * as strings under tags 1, 5 and 6, and price as a double under tag 14, plus any unrecognised
 * fields. Every field is nullable, and a null field is neither written nor printed. The companion
 * ADAPTER encodes in tag order, decodes into locals before building the immutable instance, and
 * redacts by dropping unknown bytes only. Builder mirrors the fields for step-by-step
 * construction.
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
import okio.ByteString

class OfferLite(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val affiliate: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val currency: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val price: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferLite, OfferLite.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts from this message's values and unknown bytes, so calling build() on an
     * unchanged builder yields an equal OfferLite.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.affiliate = affiliate
        builder.category = category
        builder.currency = currency
        builder.price = price
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferLite) return false
        return when {
            // Fields are checked in declaration order, and the first mismatch returns false.
            unknownFields != other.unknownFields -> false
            affiliate != other.affiliate -> false
            category != other.category -> false
            currency != other.currency -> false
            price != other.price -> false
            else -> true
        }
    }

    // The computed hash is cached in the message's hashCode field.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field's hash is folded in after multiplying by 37, so the same value placed in
            // a different field usually gives a different result. A null field adds 0.
            result = result * 37 + (affiliate?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            result = result * 37 + (currency?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
            // sanitize keeps commas or brackets inside a value from being read as separators in
            // the printed list.
            if (affiliate != null) add("affiliate=${sanitize(affiliate)}")
            if (category != null) add("category=${sanitize(category)}")
            if (currency != null) add("currency=${sanitize(currency)}")
            // price is a number, so it is printed as is without sanitising.
            if (price != null) add("price=$price")
        }.joinToString(prefix = "OfferLite{", separator = ", ", postfix = "}")

    fun copy(
        affiliate: String? = this.affiliate,
        category: String? = this.category,
        currency: String? = this.currency,
        price: Double? = this.price,
        unknownFields: ByteString = this.unknownFields
    ): OfferLite = OfferLite(affiliate, category, currency, price, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferLite> = object : ProtoAdapter<OfferLite>(
            FieldEncoding.LENGTH_DELIMITED, 
            OfferLite::class, 
            "type.googleapis.com/com.avast.analytics.payload.safeprice.OfferLite", 
            Syntax.PROTO_2, 
            null
        ) {
            // For currency "USD", tag 6 adds 1 key byte, 1 length byte and 3 text bytes, 5 in all.
            // A non-null price always adds 9 bytes, a 1-byte key for tag 14 plus 8 fixed bytes,
            // whatever its value.
            override fun encodedSize(value: OfferLite): Int = value.unknownFields.size +
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.affiliate) + 
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.category) + 
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency) + 
                ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.price)

            // Fields are written in ascending tag order, and each encodeWithTag writes nothing for
            // a null value.
            override fun encode(writer: ProtoWriter, value: OfferLite) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.affiliate)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.category)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.price)
                writer.writeBytes(value.unknownFields)
            }

            // Values are collected in locals and the instance is built only once the end of the
            // message is reached, because OfferLite cannot be changed after construction.
            override fun decode(reader: ProtoReader): OfferLite {
                var affiliate: String? = null
                var category: String? = null
                var currency: String? = null
                var price: Double? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears twice, the later value overwrites the earlier one.
                        1 -> affiliate = ProtoAdapter.STRING.decode(reader)
                        5 -> category = ProtoAdapter.STRING.decode(reader)
                        6 -> currency = ProtoAdapter.STRING.decode(reader)
                        // Tag 14 is read as a fixed 64-bit double.
                        14 -> price = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared stay null.
                return OfferLite(
                    affiliate = affiliate,
                    category = category,
                    currency = currency,
                    price = price,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is redacted; only the unknown fields are dropped.
            override fun redact(value: OfferLite): OfferLite = value.copy(
                unknownFields = ByteString.EMPTY 
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    class Builder : Message.Builder<OfferLite, Builder>() {
        @JvmField
        var affiliate: String? = null

        @JvmField
        var category: String? = null

        @JvmField
        var currency: String? = null

        @JvmField
        var price: Double? = null

        /**
         * buildUnknownFields returns the bytes added to this builder, and is empty when none were
         * added.
         */
        override fun build(): OfferLite = OfferLite(
            affiliate = affiliate,
            category = category,
            currency = currency,
            price = price,
            unknownFields = buildUnknownFields()
        )
    }
}
