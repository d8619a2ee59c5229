/*
 * Pairs an optional ExternalSaleType with an optional string value as a proto2 message and
 * converts it to and from protobuf bytes. ExternalReference embeds a list of these and encodes
 * each through this ADAPTER. Decoding tolerates enum numbers that ExternalSaleType does not define
 * by keeping them among the unknown fields, so they survive a decode and re-encode.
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
 * type and value are independent: either, both or neither may be null, and null means the field is
 * absent when encoded.
 */
class ExternalSaleId(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.hera.ExternalSaleType#ADAPTER"
        )
        @JvmField
        val type: ExternalSaleType? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val value: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalSaleId, ExternalSaleId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
            type: ExternalSaleType? = this.type,
            value: String? = this.value,
            unknownFields: ByteString = this.unknownFields
    ): ExternalSaleId = ExternalSaleId(type, value, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExternalSaleId) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * type contributes its enum hashCode, which is identity-based, so this cached value can differ
     * between runs of the program.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * type prints as its constant name without sanitize, since the enum names hold no separator
     * characters; value is sanitized like other strings.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "ExternalSaleId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ExternalSaleId, Builder>() {
        @JvmField
        var type: ExternalSaleType? = null

        @JvmField
        var value: String? = null

        override fun build(): ExternalSaleId = ExternalSaleId(
                type = type,
                value = value,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ExternalSaleId> = object : ProtoAdapter<ExternalSaleId>(
                FieldEncoding.LENGTH_DELIMITED,
                ExternalSaleId::class,
                "type.googleapis.com/com.avast.hera.ExternalSaleId",
                Syntax.PROTO_2,
                null
        ) {
            // ExternalSaleType.ADAPTER writes the enum's number as a varint, and a null type adds
            // 0 bytes.
            override fun encodedSize(value: ExternalSaleId): Int {
                var size = value.unknownFields.size
                size += ExternalSaleType.ADAPTER.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExternalSaleId) {
                ExternalSaleType.ADAPTER.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ExternalSaleId {
                var type: ExternalSaleType? = null
                var value: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no constant makes decode throw
                        // EnumConstantNotFoundException. It is caught so the message still
                        // decodes, with type left null.
                        1 -> try {
                            type = ExternalSaleType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is recorded as a varint unknown field under tag 1.
                            // For example, number 9 yields type == null and unknownFields holding
                            // tag 1 = 9, which encode later writes back through writeBytes, so the
                            // number is not lost.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExternalSaleId(
                        type = type,
                        value = value,
                        unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes, which for a message that arrived with an unrecognised enum
            // number also discards that number. type and value are kept.
            override fun redact(value: ExternalSaleId): ExternalSaleId = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
