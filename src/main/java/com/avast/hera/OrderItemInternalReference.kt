/*
 * Holds one order item's internal reference fields as an immutable Wire protobuf message and
 * converts it to and from the proto2 binary format. Instances come from the constructor, the
 * Builder, copy or ADAPTER.decode. ADAPTER.encodedSize and encode read the fields back out in tag
 * order and then append any unrecognised bytes kept in unknownFields. The scalar fields are
 * nullable, with null meaning absent from the encoding, while the repeated list is never null and
 * defaults to empty. The hash code is cached in the base message after the first call.
 */
package com.avast.hera

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tag numbers, not declaration order, fix the binary layout, so transaction_type (tag 4) is
 * declared before the tag 3 list but is encoded after it.
 */
class OrderItemInternalReference(
    master_subscription_id: String? = null,
    entitlement_id: Long? = null,
    internal_alpha_references: List<com.avast.hera.InternalAlphaReference> = emptyList(),
    transaction_type: TransactionType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemInternalReference, OrderItemInternalReference.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val master_subscription_id: String? = master_subscription_id

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val entitlement_id: Long? = entitlement_id

    @field:WireField(
        tag = 4,
        adapter = "com.avast.hera.TransactionType#ADAPTER",
    )
    @JvmField
    val transaction_type: TransactionType? = transaction_type

    /**
     * Repeated field: each tag 3 entry in the input becomes one list element, kept in the order it
     * was read; an absent field is an empty list, never null.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.avast.hera.InternalAlphaReference#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val internal_alpha_references: List<com.avast.hera.InternalAlphaReference> =
        immutableCopyOf("internal_alpha_references", internal_alpha_references)

    /**
     * Moves every field and the retained unknown bytes into a fresh Builder, so
     * newBuilder().build() yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.master_subscription_id = master_subscription_id
        builder.entitlement_id = entitlement_id
        builder.internal_alpha_references = internal_alpha_references
        builder.transaction_type = transaction_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so copy(entitlement_id = 7) changes only that
     * field and keeps the rest, unknown bytes included.
     */
    fun copy(
        master_subscription_id: String? = this.master_subscription_id,
        entitlement_id: Long? = this.entitlement_id,
        internal_alpha_references: List<com.avast.hera.InternalAlphaReference> = this.internal_alpha_references,
        transaction_type: TransactionType? = this.transaction_type,
        unknownFields: ByteString = this.unknownFields,
    ): OrderItemInternalReference =
        OrderItemInternalReference(
            master_subscription_id, entitlement_id, internal_alpha_references, transaction_type,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItemInternalReference) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (master_subscription_id != other.master_subscription_id) return false
        if (entitlement_id != other.entitlement_id) return false
        if (internal_alpha_references != other.internal_alpha_references) return false
        if (transaction_type != other.transaction_type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored value of 0 means not yet computed. The hash then folds unknownFields and each
        // field with multiplier 37, with null counting as 0, and stores the result. A result that
        // is itself 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (master_subscription_id?.hashCode() ?: 0)
            result = result * 37 + (entitlement_id?.hashCode() ?: 0)
            result = result * 37 + internal_alpha_references.hashCode()
            result = result * 37 + (transaction_type?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty list are left out, so a message with only entitlement_id = 5
        // prints as OrderItemInternalReference{entitlement_id=5} and an empty one prints as
        // OrderItemInternalReference{}.
        if (master_subscription_id != null) {
            result += """master_subscription_id=${sanitize(master_subscription_id)}"""
        }
        if (entitlement_id != null) {
            result += """entitlement_id=$entitlement_id"""
        }
        if (internal_alpha_references.isNotEmpty()) {
            result += """internal_alpha_references=$internal_alpha_references"""
        }
        if (transaction_type != null) {
            result += """transaction_type=$transaction_type"""
        }
        return result.joinToString(prefix = "OrderItemInternalReference{", separator = ", ", postfix =
        "}")
    }

    /**
     * Mutable staging area whose fields start absent or empty; build reads them as they stand and
     * attaches the unknown bytes gathered through addUnknownFields.
     */
    class Builder : Message.Builder<OrderItemInternalReference, Builder>() {
        @JvmField
        var master_subscription_id: String? = null

        @JvmField
        var entitlement_id: Long? = null

        @JvmField
        var transaction_type: TransactionType? = null

        @JvmField
        var internal_alpha_references: List<com.avast.hera.InternalAlphaReference> = emptyList()

        override fun build(): OrderItemInternalReference =
            OrderItemInternalReference(
                master_subscription_id = master_subscription_id,
                entitlement_id = entitlement_id,
                internal_alpha_references = internal_alpha_references,
                transaction_type = transaction_type,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        /**
         * Single adapter shared by the base Message for encoding, decoding and redaction;
         * LENGTH_DELIMITED means a length prefix is written when this message is nested in
         * another.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OrderItemInternalReference> = object : ProtoAdapter<OrderItemInternalReference>(
            FieldEncoding.LENGTH_DELIMITED, 
            OrderItemInternalReference::class, 
            "type.googleapis.com/com.avast.hera.OrderItemInternalReference", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must count exactly what encode writes: null fields add 0, each list element adds its
            // tag, length prefix and body, and the unknown bytes add their raw length.
            override fun encodedSize(value: OrderItemInternalReference): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.master_subscription_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.entitlement_id)
                size += InternalAlphaReference.ADAPTER.asRepeated().encodedSizeWithTag(3,
                        value.internal_alpha_references)
                size += TransactionType.ADAPTER.encodedSizeWithTag(4, value.transaction_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OrderItemInternalReference) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.master_subscription_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.entitlement_id)
                InternalAlphaReference.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                        value.internal_alpha_references)
                TransactionType.ADAPTER.encodeWithTag(writer, 4, value.transaction_type)
                // Unknown bytes are written last, after the known fields in tag order 1 to 4, so
                // data this class does not recognise survives a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OrderItemInternalReference {
                var master_subscription_id: String? = null
                var entitlement_id: Long? = null
                var transaction_type: TransactionType? = null
                val internal_alpha_references = mutableListOf<com.avast.hera.InternalAlphaReference>()
                // forEachTag walks tags until the message ends and returns the bytes set aside by
                // readUnknownField and addUnknownField. A scalar tag that appears twice overwrites
                // the earlier value, while each tag 3 occurrence appends.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> master_subscription_id = ProtoAdapter.STRING.decode(reader)
                        2 -> entitlement_id = ProtoAdapter.INT64.decode(reader)
                        3 -> internal_alpha_references.add(InternalAlphaReference.ADAPTER.decode(reader))
                        // An enum number with no TransactionType constant, for example 99, leaves
                        // transaction_type null and records 99 as a varint under tag 4 in
                        // unknownFields, so encode writes it back unchanged.
                        4 ->  try {
                            transaction_type = TransactionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderItemInternalReference(
                    master_subscription_id = master_subscription_id,
                    entitlement_id = entitlement_id,
                    internal_alpha_references = internal_alpha_references,
                    transaction_type = transaction_type,
                    unknownFields = unknownFields
                )
            }

            // Keeps both scalars, redacts each list element through its own adapter, and drops the
            // unknown bytes so nothing unrecognised survives.
            override fun redact(value: OrderItemInternalReference): OrderItemInternalReference = value.copy(
                internal_alpha_references = value.internal_alpha_references.redactElements(InternalAlphaReference.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
