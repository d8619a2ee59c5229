/*
 * Holds one proto2 message with an optional 64-bit entitlement id and three repeated lists:
 * strings, InternalSaleId messages and InternalAlphaReference messages. It converts to and from
 * the wire format through the Wire library. Instances are immutable, so changes go through copy,
 * or through newBuilder followed by setting Builder fields and calling build. The companion
 * ADAPTER does all byte work: it sizes and writes fields in tag order 1 to 4 and then the unknown
 * bytes. It also decodes from a ProtoReader and keeps unrecognised tags so they survive a round
 * trip.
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
 * entitlement_id is nullable so that an absent tag 1 can be told apart from an explicit 0; a null
 * value adds nothing to the size or the output.
 */
class InternalReference(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val entitlement_id: Long? = null,
    container_ids: List<String> = emptyList(),
    internal_sale_ids: List<InternalSaleId> = emptyList(),
    internal_alpha_references: List<InternalAlphaReference> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InternalReference, InternalReference.Builder>(ADAPTER, unknownFields) {
    /**
     * Although marked deprecated, this list is still decoded, encoded, compared and hashed like
     * the others, and each string is written as its own tag-2 record.
     */
    @Deprecated(message = "container_ids is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val container_ids: List<String> = immutableCopyOf("container_ids", container_ids)

    /**
     * Each element is encoded by InternalSaleId.ADAPTER as one length-delimited tag-3 record, in
     * list order; tag 4 below works the same way with InternalAlphaReference.ADAPTER.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.avast.hera.InternalSaleId#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val internal_sale_ids: List<InternalSaleId> = immutableCopyOf("internal_sale_ids", internal_sale_ids)

    @field:WireField(
        tag = 4,
        adapter = "com.avast.hera.InternalAlphaReference#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val internal_alpha_references: List<InternalAlphaReference> =
            immutableCopyOf("internal_alpha_references", internal_alpha_references)

    /**
     * Hands the current lists and unknown bytes to a fresh Builder, and build always makes a new
     * message, so this instance never changes.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.entitlement_id = entitlement_id
        builder.container_ids = container_ids
        builder.internal_sale_ids = internal_sale_ids
        builder.internal_alpha_references = internal_alpha_references
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields but
     * different unrecognised data are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InternalReference) return false
        if (unknownFields != other.unknownFields) return false
        if (entitlement_id != other.entitlement_id) return false
        if (container_ids != other.container_ids) return false
        if (internal_sale_ids != other.internal_sale_ids) return false
        if (internal_alpha_references != other.internal_alpha_references) return false
        return true
    }

    /**
     * Caches the result in the Message base field, where 0 means not yet computed, so a state that
     * really hashes to 0 is recomputed on every call; the fields are folded in a fixed order with
     * a factor of 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entitlement_id.hashCode()
            result = result * 37 + container_ids.hashCode()
            result = result * 37 + internal_sale_ids.hashCode()
            result = result * 37 + internal_alpha_references.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set or non-empty fields are printed, and the string list goes through sanitize;
     * entitlement_id = 5 with empty lists prints InternalReference{entitlement_id=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (entitlement_id != null) result += """entitlement_id=$entitlement_id"""
        if (container_ids.isNotEmpty()) result += """container_ids=${sanitize(container_ids)}"""
        if (internal_sale_ids.isNotEmpty()) result += """internal_sale_ids=$internal_sale_ids"""
        if (internal_alpha_references.isNotEmpty()) result +=
                """internal_alpha_references=$internal_alpha_references"""
        return result.joinToString(prefix = "InternalReference{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(entitlement_id = null) clears only
     * that field.
     */
    fun copy(
        entitlement_id: Long? = this.entitlement_id,
        container_ids: List<String> = this.container_ids,
        internal_sale_ids: List<InternalSaleId> = this.internal_sale_ids,
        internal_alpha_references: List<InternalAlphaReference> = this.internal_alpha_references,
        unknownFields: ByteString = this.unknownFields
    ): InternalReference = InternalReference(entitlement_id, container_ids, internal_sale_ids,
            internal_alpha_references, unknownFields)

    /**
     * Starts with the same defaults as the constructor, and build can be called again after
     * further edits to get another independent message.
     */
    class Builder : Message.Builder<InternalReference, Builder>() {
        @JvmField
        var entitlement_id: Long? = null

        @JvmField
        var container_ids: List<String> = emptyList()

        @JvmField
        var internal_sale_ids: List<InternalSaleId> = emptyList()

        @JvmField
        var internal_alpha_references: List<InternalAlphaReference> = emptyList()

        override fun build(): InternalReference = InternalReference(
            entitlement_id = entitlement_id,
            container_ids = container_ids,
            internal_sale_ids = internal_sale_ids,
            internal_alpha_references = internal_alpha_references,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The length-delimited encoding means that, when this message is nested, its payload is
         * prefixed with its byte length.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InternalReference> =
                object : ProtoAdapter<InternalReference>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    InternalReference::class, 
                    "type.googleapis.com/com.avast.hera.InternalReference", 
                    Syntax.PROTO_2, 
                    null
                ) {
            // The result must match what encode writes, because length prefixes are taken from it.
            // For example, entitlement_id = 5 alone gives 1 tag byte plus 1 varint byte, 2 in all.
            override fun encodedSize(value: InternalReference): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.entitlement_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
                        value.container_ids)
                size += InternalSaleId.ADAPTER.asRepeated().encodedSizeWithTag(3,
                        value.internal_sale_ids)
                size += InternalAlphaReference.ADAPTER.asRepeated().encodedSizeWithTag(4,
                        value.internal_alpha_references)
                return size
            }

            // Unknown bytes are written after all known fields, so an unknown field that arrived
            // between known tags moves to the end when the message is re-encoded.
            override fun encode(writer: ProtoWriter, value: InternalReference) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.entitlement_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.container_ids)
                InternalSaleId.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                        value.internal_sale_ids)
                InternalAlphaReference.ADAPTER.asRepeated().encodeWithTag(writer, 4,
                        value.internal_alpha_references)
                writer.writeBytes(value.unknownFields)
            }

            // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
            // nextTag returns -1; missing tags leave null or empty defaults.
            override fun decode(reader: ProtoReader): InternalReference {
                var entitlement_id: Long? = null
                val container_ids = mutableListOf<String>()
                val internal_sale_ids = mutableListOf<InternalSaleId>()
                val internal_alpha_references = mutableListOf<InternalAlphaReference>()
                val token = reader.beginMessage()
                while (true) {
                    // Tags other than 1 to 4 are kept as unknown fields rather than rejected.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> entitlement_id = ProtoAdapter.INT64.decode(reader)
                        // Repeated records append in order, so tag-2 records "a" then "b" give
                        // ["a", "b"].
                        2 -> container_ids.add(ProtoAdapter.STRING.decode(reader))
                        3 -> internal_sale_ids.add(InternalSaleId.ADAPTER.decode(reader))
                        4 -> internal_alpha_references.add(InternalAlphaReference.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InternalReference(
                    entitlement_id = entitlement_id,
                    container_ids = container_ids,
                    internal_sale_ids = internal_sale_ids,
                    internal_alpha_references = internal_alpha_references,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Drops the unknown bytes and redacts each nested element with its own adapter, while
            // entitlement_id and container_ids stay as they are.
            override fun redact(value: InternalReference): InternalReference = value.copy(
                internal_sale_ids = value.internal_sale_ids.redactElements(InternalSaleId.ADAPTER),
                internal_alpha_references = value.internal_alpha_references.redactElements(
                    InternalAlphaReference.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
