/*
 * Carries the price, tax and discount amounts of one order item as an immutable Wire protobuf
 * message with seven optional double fields, tags 1 to 7. Each amount is null when absent and is
 * written only when set. The constructor, Builder, copy and ADAPTER.decode all produce instances,
 * and ADAPTER sizes and writes them. Equality and the cached hash code cover unknownFields as well
 * as the amounts. No relation between the amounts, such as net plus tax equalling the unit price,
 * is checked anywhere.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Any double, including negative, zero, NaN or infinite values, is accepted and stored as given;
 * there is no rounding, currency or range handling.
 */
class OrderItemPaymentInfo(
    unit_price_amount: Double? = null,
    list_price_amount: Double? = null,
    unit_net_price_amount: Double? = null,
    unit_tax_price_amount: Double? = null,
    tax_product_amount: Double? = null,
    discount_amount: Double? = null,
    discount_per_unit_amount: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemPaymentInfo, OrderItemPaymentInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Each field is a proto2 optional double, and null means the field is absent from the encoding
     * rather than zero, so 0.0 and null encode differently.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val unit_price_amount: Double? = unit_price_amount

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val list_price_amount: Double? = list_price_amount

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val unit_net_price_amount: Double? = unit_net_price_amount

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val unit_tax_price_amount: Double? = unit_tax_price_amount

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val tax_product_amount: Double? = tax_product_amount

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val discount_amount: Double? = discount_amount

    /**
     * Tag 7 is the highest known tag; decode routes any other tag into unknownFields.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val discount_per_unit_amount: Double? = discount_per_unit_amount

    /**
     * Copies all seven amounts and the retained unknown bytes into a fresh Builder, so
     * newBuilder().build() gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unit_price_amount = unit_price_amount
        builder.list_price_amount = list_price_amount
        builder.unit_net_price_amount = unit_net_price_amount
        builder.unit_tax_price_amount = unit_tax_price_amount
        builder.tax_product_amount = tax_product_amount
        builder.discount_amount = discount_amount
        builder.discount_per_unit_amount = discount_per_unit_amount
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so copy(discount_amount = 2.0) replaces only
     * that amount and keeps the other six and the unknown bytes.
     */
    fun copy(
        unit_price_amount: Double? = this.unit_price_amount,
        list_price_amount: Double? = this.list_price_amount,
        unit_net_price_amount: Double? = this.unit_net_price_amount,
        unit_tax_price_amount: Double? = this.unit_tax_price_amount,
        tax_product_amount: Double? = this.tax_product_amount,
        discount_amount: Double? = this.discount_amount,
        discount_per_unit_amount: Double? = this.discount_per_unit_amount,
        unknownFields: ByteString = this.unknownFields,
    ): OrderItemPaymentInfo =
        OrderItemPaymentInfo(unit_price_amount, list_price_amount, unit_net_price_amount,
            unit_tax_price_amount, tax_product_amount, discount_amount, discount_per_unit_amount,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemPaymentInfo) return false
        // Unknown bytes are compared first, so messages with identical amounts but different
        // unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (unit_price_amount != other.unit_price_amount) return false
        if (list_price_amount != other.list_price_amount) return false
        if (unit_net_price_amount != other.unit_net_price_amount) return false
        if (unit_tax_price_amount != other.unit_tax_price_amount) return false
        if (tax_product_amount != other.tax_product_amount) return false
        if (discount_amount != other.discount_amount) return false
        if (discount_per_unit_amount != other.discount_per_unit_amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored value of 0 means not yet computed. The hash then starts from unknownFields and
        // folds each amount with multiplier 37, with null counting as 0. The result is cached in
        // the base message, but a result of exactly 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unit_price_amount?.hashCode() ?: 0)
            result = result * 37 + (list_price_amount?.hashCode() ?: 0)
            result = result * 37 + (unit_net_price_amount?.hashCode() ?: 0)
            result = result * 37 + (unit_tax_price_amount?.hashCode() ?: 0)
            result = result * 37 + (tax_product_amount?.hashCode() ?: 0)
            result = result * 37 + (discount_amount?.hashCode() ?: 0)
            result = result * 37 + (discount_per_unit_amount?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only amounts that are present are printed, using Kotlin's default double formatting, so
        // 10 appears as 10.0; a message with no amounts prints as OrderItemPaymentInfo{}.
        if (unit_price_amount != null) {
            result += """unit_price_amount=$unit_price_amount"""
        }
        if (list_price_amount != null) {
            result += """list_price_amount=$list_price_amount"""
        }
        if (unit_net_price_amount != null) {
            result += """unit_net_price_amount=$unit_net_price_amount"""
        }
        if (unit_tax_price_amount != null) {
            result += """unit_tax_price_amount=$unit_tax_price_amount"""
        }
        if (tax_product_amount != null) {
            result += """tax_product_amount=$tax_product_amount"""
        }
        if (discount_amount != null) {
            result += """discount_amount=$discount_amount"""
        }
        if (discount_per_unit_amount != null) {
            result += """discount_per_unit_amount=$discount_per_unit_amount"""
        }
        return result.joinToString(prefix = "OrderItemPaymentInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area with all seven amounts starting as null; set the ones needed, then call
     * build.
     */
    class Builder : Message.Builder<OrderItemPaymentInfo, Builder>() {
        @JvmField
        var unit_price_amount: Double? = null

        @JvmField
        var list_price_amount: Double? = null

        @JvmField
        var unit_net_price_amount: Double? = null

        @JvmField
        var unit_tax_price_amount: Double? = null

        @JvmField
        var tax_product_amount: Double? = null

        @JvmField
        var discount_amount: Double? = null

        @JvmField
        var discount_per_unit_amount: Double? = null

        /**
         * Reads the builder fields as they stand and attaches the unknown bytes gathered through
         * addUnknownFields, so later builder changes do not affect the built message.
         */
        override fun build(): OrderItemPaymentInfo =
            OrderItemPaymentInfo(
                unit_price_amount = unit_price_amount,
                list_price_amount = list_price_amount,
                unit_net_price_amount = unit_net_price_amount,
                unit_tax_price_amount = unit_tax_price_amount,
                tax_product_amount = tax_product_amount,
                discount_amount = discount_amount,
                discount_per_unit_amount = discount_per_unit_amount,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        /**
         * Single adapter used by the base Message for encoding, decoding and redaction;
         * LENGTH_DELIMITED means a length prefix is written when this message is nested in
         * another.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OrderItemPaymentInfo> = object : ProtoAdapter<OrderItemPaymentInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            OrderItemPaymentInfo::class, 
            "type.googleapis.com/com.avast.hera.OrderItemPaymentInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each present double costs 9 bytes: one key byte plus 8 fixed bytes. The key for tag
            // 7 is 7 shl 3 or 1, which is 57 and fits below 128 in one byte. With the unit, list
            // and discount amounts set and no unknown bytes, the size is 27.
            override fun encodedSize(value: OrderItemPaymentInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.unit_price_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.list_price_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.unit_net_price_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.unit_tax_price_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.tax_product_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.discount_amount)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.discount_per_unit_amount)
                return size
            }

            // Known fields go out in tag order 1 to 7, with nulls skipped, and the unknown bytes
            // are appended last so unrecognised data survives a decode and re-encode.
            override fun encode(writer: ProtoWriter, value: OrderItemPaymentInfo) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.unit_price_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.list_price_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.unit_net_price_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.unit_tax_price_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.tax_product_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.discount_amount)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.discount_per_unit_amount)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OrderItemPaymentInfo {
                var unit_price_amount: Double? = null
                var list_price_amount: Double? = null
                var unit_net_price_amount: Double? = null
                var unit_tax_price_amount: Double? = null
                var tax_product_amount: Double? = null
                var discount_amount: Double? = null
                var discount_per_unit_amount: Double? = null
                // forEachTag reads tags until the message ends and returns the bytes set aside by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one, and any amount never seen stays null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unit_price_amount = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> list_price_amount = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> unit_net_price_amount = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> unit_tax_price_amount = ProtoAdapter.DOUBLE.decode(reader)
                        5 -> tax_product_amount = ProtoAdapter.DOUBLE.decode(reader)
                        6 -> discount_amount = ProtoAdapter.DOUBLE.decode(reader)
                        7 -> discount_per_unit_amount = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderItemPaymentInfo(
                    unit_price_amount = unit_price_amount,
                    list_price_amount = list_price_amount,
                    unit_net_price_amount = unit_net_price_amount,
                    unit_tax_price_amount = unit_tax_price_amount,
                    tax_product_amount = tax_product_amount,
                    discount_amount = discount_amount,
                    discount_per_unit_amount = discount_per_unit_amount,
                    unknownFields = unknownFields
                )
            }

            // No amount is redacted, so all seven are kept; only the unknown bytes are dropped.
            override fun redact(value: OrderItemPaymentInfo): OrderItemPaymentInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
