/*
 * Wraps a repeated list of ExternalSaleId messages as a proto2 message and converts it to and from
 * protobuf bytes. Each element is sized, encoded and decoded through ExternalSaleId.ADAPTER, so
 * this type handles only the list and its own unknown fields. Redact likewise delegates to the
 * element adapter.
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
import okio.ByteString

class ExternalReference(
        external_sale_ids: List<ExternalSaleId> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalReference, ExternalReference.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.avast.hera.ExternalSaleId#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * The constructor argument passes through immutableCopyOf before being stored. The field
     * defaults to an empty list rather than null, so an absent field and an empty list are the
     * same state.
     */
    @JvmField
    val external_sale_ids: List<ExternalSaleId> = immutableCopyOf("external_sale_ids", external_sale_ids)

    /**
     * The builder receives the same list object. Changing it means assigning a new list, since the
     * field is typed as a read-only List.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.external_sale_ids = external_sale_ids
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(external_sale_ids: List<ExternalSaleId> = this.external_sale_ids, unknownFields: ByteString =
            this.unknownFields): ExternalReference = ExternalReference(external_sale_ids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExternalReference) return false
        if (unknownFields != other.unknownFields) return false
        if (external_sale_ids != other.external_sale_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + external_sale_ids.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out entirely, so an empty reference prints as ExternalReference{};
     * otherwise the list prints using each element's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (external_sale_ids.isNotEmpty()) result += """external_sale_ids=$external_sale_ids"""
        return result.joinToString(prefix = "ExternalReference{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ExternalReference, Builder>() {
        @JvmField
        var external_sale_ids: List<ExternalSaleId> = emptyList()

        override fun build(): ExternalReference = ExternalReference(external_sale_ids = external_sale_ids,
                unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ExternalReference> = object : ProtoAdapter<ExternalReference>(
                FieldEncoding.LENGTH_DELIMITED,
                ExternalReference::class,
                "type.googleapis.com/com.avast.hera.ExternalReference",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: ExternalReference): Int {
                var size = value.unknownFields.size
                // asRepeated sizes one tag-1 record per element, each holding that element's
                // length-delimited encoding, so an empty list contributes 0.
                size += ExternalSaleId.ADAPTER.asRepeated().encodedSizeWithTag(1, value.external_sale_ids)
                return size
            }

            // Writes one tag-1 record per element in list order, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: ExternalReference) {
                ExternalSaleId.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.external_sale_ids)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ExternalReference {
                val external_sale_ids = mutableListOf<ExternalSaleId>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record adds one element, so a list of three arrives as three
                        // separate records and decodes in the same order. Records are appended
                        // even when other tags come between them.
                        1 -> external_sale_ids.add(ExternalSaleId.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExternalReference(external_sale_ids = external_sale_ids, unknownFields = unknownFields)
            }

            // Each element is redacted through ExternalSaleId.ADAPTER, which drops that element's
            // unknown bytes, and this message's own unknown bytes are dropped too.
            override fun redact(value: ExternalReference): ExternalReference = value.copy(
                    external_sale_ids = value.external_sale_ids.redactElements(ExternalSaleId.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
