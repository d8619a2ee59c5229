/*
 * Holds one proto2 message that pairs an optional InternalSaleType with an optional string value,
 * and maps it to and from Wire's wire format. The class keeps the fields immutable and offers
 * copy, a Builder, equality, hashing and a printable form. The companion ADAPTER writes tag 1
 * (enum varint), tag 2 (string) and then any unknown bytes. While decoding, it keeps enum numbers
 * it cannot map and all unrecognised tags, so the data round-trips unchanged.
 */
package com.avast.hera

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
 * Both fields are nullable; a null field contributes no bytes and is left out of toString.
 */
class InternalSaleId(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.hera.InternalSaleType#ADAPTER"
    )
    @JvmField
    val type: InternalSaleType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InternalSaleId, InternalSaleId.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, so messages with equal type and value but different
     * unrecognised data are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InternalSaleId) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Caches in the base field with 0 meaning unset, and null fields hash as 0 through the
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        // The value string is passed through sanitize before printing, so an instance with only
        // value set prints as InternalSaleId{value=...}.
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "InternalSaleId{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: InternalSaleType? = this.type,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
    ): InternalSaleId = InternalSaleId(type, value, unknownFields)

    class Builder : Message.Builder<InternalSaleId, Builder>() {
        @JvmField
        var type: InternalSaleType? = null

        @JvmField
        var value: String? = null

        override fun build(): InternalSaleId = InternalSaleId(
            type = type,
            value = value,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InternalSaleId> =
                object : ProtoAdapter<InternalSaleId>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    InternalSaleId::class, 
                    "type.googleapis.com/com.avast.hera.InternalSaleId", 
                    Syntax.PROTO_2, 
                    null
                ) {
            // Null fields add 0, so an empty message has the size of its unknown bytes alone.
            override fun encodedSize(value: InternalSaleId): Int {
                var size = value.unknownFields.size
                size += InternalSaleType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            // This must write exactly the bytes counted by encodedSize, in the same tag order.
            override fun encode(writer: ProtoWriter, value: InternalSaleId) {
                InternalSaleType.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): InternalSaleId {
                var type: InternalSaleType? = null
                var value: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An enum number with no matching constant does not fail the decode. For
                        // example, a tag-1 varint of 7 leaves type null and stores 7 as an unknown
                        // tag-1 varint, which encode writes back out unchanged.
                        1 -> try {
                            type = InternalSaleType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InternalSaleId(
                    type = type,
                    value = value,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are removed; type and value are left as they are.
            override fun redact(value: InternalSaleId): InternalSaleId = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
