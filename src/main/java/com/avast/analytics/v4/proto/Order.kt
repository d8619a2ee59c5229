/*
 * Carries an optional 64-bit unique_id at tag 1 and an optional 32-bit ordering at tag 2, both
 * plain varint fields, together with any unrecognized bytes. The companion ADAPTER decodes into
 * local variables and builds the immutable Order once, while encode and encodedSize must agree
 * byte for byte. newBuilder, copy and Builder.build move values between the immutable form and the
 * mutable form, and keep unknownFields throughout.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Order(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val unique_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val ordering: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Order.Builder>(ADAPTER, unknownFields) {
    /**
     * Renames unique_id to the builder's uniqueId. The wire tag stays 1.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uniqueId = unique_id
        builder.ordering = ordering
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Parameters default to the current values, so copy(ordering = 5) keeps unique_id and the
     * unknown bytes unchanged.
     */
    public fun copy(
        uniqueId: Long? = this.unique_id,
        ordering: Int? = this.ordering,
        unknownFields: ByteString = this.unknownFields
    ): Order = Order(unique_id = uniqueId, ordering = ordering, unknownFields = unknownFields)

    /**
     * Null and 0 are not equal here: an Order with ordering unset differs from one with ordering =
     * 0.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        if (unknownFields != other.unknownFields) return false
        if (unique_id != other.unique_id) return false
        if (ordering != other.ordering) return false
        return true
    }

    /**
     * With unknown-field hash u, unique_id = 5 and ordering = 2, the result is (u*37+5)*37+2,
     * which equals u*1369+187. The value is stored, so it is computed only once unless it comes
     * out as 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unique_id?.hashCode() ?: 0)
            result = result * 37 + (ordering?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Omits null fields. Order(unique_id = 7) prints as Order{unique_id=7}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (unique_id != null) result += """unique_id=$unique_id"""
        if (ordering != null) result += """ordering=$ordering"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

    /**
     * Both vars start null and have no range checks. Any Long or Int is accepted.
     */
    public class Builder : Message.Builder<Order, Builder>() {
        @JvmField
        public var uniqueId: Long? = null

        @JvmField
        public var ordering: Int? = null

        public override fun build(): Order = Order(
            unique_id = uniqueId,
            ordering = ordering,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
            FieldEncoding.LENGTH_DELIMITED, 
            Order::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.Order", 
            Syntax.PROTO_2, 
            null
        ) {
            // A missing tag leaves its field null. If a tag repeats, the last value read wins.
            public override fun decode(reader: ProtoReader): Order {
                var uniqueId: Long? = null
                var ordering: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uniqueId = ProtoAdapter.INT64.decode(reader)
                        2 -> ordering = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Order(
                    unique_id = uniqueId,
                    ordering = ordering,
                    unknownFields = unknownFields
                )
            }

            // Each field costs a one-byte key plus a varint. unique_id = 5 takes 2 bytes, and a
            // negative value of either field takes 11 bytes, because negatives are sign-extended
            // to a 10-byte varint.
            public override fun encode(writer: ProtoWriter, `value`: Order) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.unique_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordering)
                writer.writeBytes(value.unknownFields)
            }

            // Must match encode exactly. With unique_id = 5 and ordering = 2, the size is 2 + 2 =
            // 4 bytes plus the size of the unknown bytes.
            public override fun encodedSize(`value`: Order): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.unique_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordering)
                return size
            }

            // Both fields are kept, because neither is marked redacted. Only the unknown bytes are
            // cleared.
            public override fun redact(`value`: Order): Order = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization id at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
