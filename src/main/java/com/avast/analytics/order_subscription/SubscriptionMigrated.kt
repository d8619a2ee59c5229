/*
 * Holds one proto2 message with seven optional fields, six strings and one 64-bit integer, and
 * converts it to and from protobuf bytes. The companion ADAPTER does the work: encodedSize and
 * encode write the fields in tag order, and decode reads tags into locals before it builds an
 * immutable instance. Tags it does not recognise are kept as raw bytes in unknownFields.
 * newBuilder, Builder.build and copy all carry those bytes along, so fields from a newer schema
 * survive a decode, change and encode round trip. equals, hashCode and toString all use the same
 * seven fields plus the unknown bytes.
 */
package com.avast.analytics.order_subscription

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Immutable message in which null means the field is absent. Wire's encodeWithTag writes nothing
 * for a null value, so absent fields cost no bytes on the wire.
 */
class SubscriptionMigrated(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val subscription_internal_reference_id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val subscription_external_reference_id: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val order_internal_reference_id: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val order_item_internal_reference_id: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val product_new: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val price_new: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val created_at: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionMigrated, SubscriptionMigrated.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on the
     * unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.subscription_internal_reference_id = subscription_internal_reference_id
        builder.subscription_external_reference_id = subscription_external_reference_id
        builder.order_internal_reference_id = order_internal_reference_id
        builder.order_item_internal_reference_id = order_item_internal_reference_id
        builder.product_new = product_new
        builder.price_new = price_new
        builder.created_at = created_at
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first. Two messages with identical known fields but different
     * unrecognised tags are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscriptionMigrated) return false
        if (unknownFields != other.unknownFields) return false
        if (subscription_internal_reference_id != other.subscription_internal_reference_id) return false
        if (subscription_external_reference_id != other.subscription_external_reference_id) return false
        if (order_internal_reference_id != other.order_internal_reference_id) return false
        if (order_item_internal_reference_id != other.order_item_internal_reference_id) return false
        if (product_new != other.product_new) return false
        if (price_new != other.price_new) return false
        if (created_at != other.created_at) return false
        return true
    }

    /**
     * Folds each field into the running value as result * 37 + fieldHash, starting from the
     * unknown bytes' hash. A null field adds 0, so it only multiplies what came before.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cached hashCode as not yet computed. A message whose hash really works
        // out to 0 is recomputed on every call, with the same answer.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (subscription_internal_reference_id?.hashCode() ?: 0)
            result = result * 37 + (subscription_external_reference_id?.hashCode() ?: 0)
            result = result * 37 + (order_internal_reference_id?.hashCode() ?: 0)
            result = result * 37 + (order_item_internal_reference_id?.hashCode() ?: 0)
            result = result * 37 + (product_new?.hashCode() ?: 0)
            result = result * 37 + (price_new?.hashCode() ?: 0)
            result = result * 37 + (created_at?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, passing string values through sanitize and printing created_at
     * as a plain number. With only created_at = 5 set, the result is
     * SubscriptionMigrated{created_at=5}, and with nothing set it is SubscriptionMigrated{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (subscription_internal_reference_id != null) {
            result += """subscription_internal_reference_id=${sanitize(subscription_internal_reference_id)}"""
        }

        if (subscription_external_reference_id != null) {
            result += """subscription_external_reference_id=${sanitize(subscription_external_reference_id)}"""
        }

        if (order_internal_reference_id != null) {
            result += """order_internal_reference_id=${sanitize(order_internal_reference_id)}"""
        }

        if (order_item_internal_reference_id != null) {
            result += """order_item_internal_reference_id=${sanitize(order_item_internal_reference_id)}"""
        }

        if (product_new != null) {
            result += """product_new=${sanitize(product_new)}"""
        }

        if (price_new != null) {
            result += """price_new=${sanitize(price_new)}"""
        }

        if (created_at != null) {
            result += """created_at=$created_at"""
        }

        return result.joinToString(prefix = "SubscriptionMigrated{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes. Unknown
     * bytes are kept unless replaced, which is how redact drops them.
     */
    fun copy(
        subscription_internal_reference_id: String? = this.subscription_internal_reference_id,
        subscription_external_reference_id: String? = this.subscription_external_reference_id,
        order_internal_reference_id: String? = this.order_internal_reference_id,
        order_item_internal_reference_id: String? = this.order_item_internal_reference_id,
        product_new: String? = this.product_new,
        price_new: String? = this.price_new,
        created_at: Long? = this.created_at,
        unknownFields: ByteString = this.unknownFields
    ): SubscriptionMigrated = SubscriptionMigrated(subscription_internal_reference_id, subscription_external_reference_id, order_internal_reference_id, order_item_internal_reference_id, product_new, price_new, created_at, unknownFields)

    /**
     * Mutable counterpart of the message. Every field starts null, and nothing is checked before
     * build, because no field is required.
     */
    class Builder : Message.Builder<SubscriptionMigrated, Builder>() {
        @JvmField
        var subscription_internal_reference_id: String? = null

        @JvmField
        var subscription_external_reference_id: String? = null

        @JvmField
        var order_internal_reference_id: String? = null

        @JvmField
        var order_item_internal_reference_id: String? = null

        @JvmField
        var product_new: String? = null

        @JvmField
        var price_new: String? = null

        @JvmField
        var created_at: Long? = null

        // Snapshots the current field values into a new immutable message. buildUnknownFields
        // supplies whatever bytes were added through addUnknownFields, such as those newBuilder
        // copies over.
        override fun build(): SubscriptionMigrated = SubscriptionMigrated(
                subscription_internal_reference_id = subscription_internal_reference_id,
                subscription_external_reference_id = subscription_external_reference_id,
                order_internal_reference_id = order_internal_reference_id,
                order_item_internal_reference_id = order_item_internal_reference_id,
                product_new = product_new,
                price_new = price_new,
                created_at = created_at,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another. The
         * type URL string is the name written when the message is packed into google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionMigrated> = object : ProtoAdapter<SubscriptionMigrated>(
            FieldEncoding.LENGTH_DELIMITED, 
            SubscriptionMigrated::class, 
            "type.googleapis.com/com.avast.analytics.order_subscription.SubscriptionMigrated", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because Wire uses this size for length
            // prefixes. Example: tag 1 holding "ab" costs 1 key byte, 1 length byte and 2 data
            // bytes, so 4. A negative created_at costs 1 key byte plus a 10-byte varint.
            override fun encodedSize(value: SubscriptionMigrated): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscription_internal_reference_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_external_reference_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_internal_reference_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.order_item_internal_reference_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_new)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.price_new)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.created_at)
                return size
            }

            // Writes known fields in ascending tag order and appends the unrecognised bytes last.
            // Unknown tags that sat between known ones in the input therefore move to the end,
            // which protobuf readers accept because field order does not matter.
            override fun encode(writer: ProtoWriter, value: SubscriptionMigrated) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_internal_reference_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscription_external_reference_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_internal_reference_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.order_item_internal_reference_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_new)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.price_new)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created_at)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts null, so a tag missing from the input leaves its field absent
            // rather than set to an empty or zero value.
            override fun decode(reader: ProtoReader): SubscriptionMigrated {
                var subscription_internal_reference_id: String? = null
                var subscription_external_reference_id: String? = null
                var order_internal_reference_id: String? = null
                var order_item_internal_reference_id: String? = null
                var product_new: String? = null
                var price_new: String? = null
                var created_at: Long? = null
                // forEachTag runs the lambda once per field in the input and returns the bytes
                // collected by readUnknownField as the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Assignment overwrites, so if a tag appears more than once the last
                        // occurrence wins, matching protobuf's rule for singular fields.
                        1 -> subscription_internal_reference_id = ProtoAdapter.STRING.decode(reader)
                        2 -> subscription_external_reference_id = ProtoAdapter.STRING.decode(reader)
                        3 -> order_internal_reference_id = ProtoAdapter.STRING.decode(reader)
                        4 -> order_item_internal_reference_id = ProtoAdapter.STRING.decode(reader)
                        5 -> product_new = ProtoAdapter.STRING.decode(reader)
                        6 -> price_new = ProtoAdapter.STRING.decode(reader)
                        7 -> created_at = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // All locals are read only after the whole input has been consumed, so field order
                // in the input does not affect the result.
                return SubscriptionMigrated(
                    subscription_internal_reference_id = subscription_internal_reference_id,
                    subscription_external_reference_id = subscription_external_reference_id,
                    order_internal_reference_id = order_internal_reference_id,
                    order_item_internal_reference_id = order_item_internal_reference_id,
                    product_new = product_new,
                    price_new = price_new,
                    created_at = created_at,
                    unknownFields = unknownFields
                )
            }

            // Keeps all seven known fields, since none is marked for redaction, and clears only
            // the unknown bytes, whose contents cannot be inspected.
            override fun redact(value: SubscriptionMigrated): SubscriptionMigrated = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
