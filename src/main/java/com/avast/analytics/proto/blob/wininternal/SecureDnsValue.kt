/*
 * Defines an immutable proto2 message holding an optional AnswerType, an optional unsigned 32-bit
 * number and an optional string, plus unrecognised bytes. The nested AnswerType enum maps the
 * numbers 1 to 4 to constants, and its own adapter handles tag 1 for the message adapter. ADAPTER
 * encodes tags 1 to 3 followed by the unknown bytes, and it decodes tags in any order.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * In the atype adapter string, ${'$'} produces a literal dollar sign, which names the nested
 * AnswerType class.
 */
class SecureDnsValue(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.wininternal.SecureDnsValue${'$'}AnswerType#ADAPTER",
    )
    @JvmField
    val atype: AnswerType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val rtype: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecureDnsValue, SecureDnsValue.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.atype = atype
        builder.rtype = rtype
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecureDnsValue) return false
        // Unknown fields count toward equality, and these include an atype number outside 1 to 4
        // that decode kept there.
        if (unknownFields != other.unknownFields) return false
        if (atype != other.atype) return false
        if (rtype != other.rtype) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash uses 0 to mean not yet computed, so a result that is itself 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (atype?.hashCode() ?: 0)
            result = result * 37 + (rtype?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // atype prints by constant name and value goes through sanitize. Null fields are omitted,
        // so an empty message prints SecureDnsValue{}.
        atype?.let { result += """atype=$it""" }
        rtype?.let { result += """rtype=$it""" }
        value?.let { result += """value=${sanitize(it)}""" }
        return result.joinToString(prefix = "SecureDnsValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        atype: AnswerType? = this.atype,
        rtype: Int? = this.rtype,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
    ): SecureDnsValue = SecureDnsValue(atype, rtype, value, unknownFields)

    class Builder : Message.Builder<SecureDnsValue, Builder>() {
        @JvmField
        var atype: AnswerType? = null

        @JvmField
        var rtype: Int? = null

        @JvmField
        var value: String? = null

        override fun build(): SecureDnsValue = SecureDnsValue(
            atype = atype,
            rtype = rtype,
            value = value,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Each constant's value is the number written on the wire, not its ordinal. Numbering starts
     * at 1, so no constant has the value 0.
     */
    enum class AnswerType(
        override val value: Int
    ) : WireEnum {
        DnsQuestion(1),
        DnsAnswer(2),
        DnsAuthority(3),
        DnsAdditional(4);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<AnswerType> = object : EnumAdapter<AnswerType>(
                AnswerType::class,
                Syntax.PROTO_2,
                null
            ) {
                // Delegates to the companion lookup. A null result is how the adapter detects a
                // number with no constant.
                override fun fromValue(value: Int): AnswerType? = AnswerType.fromValue(value)
            }

            /**
             * Returns null for any number outside 1 to 4, such as 0 or 5.
             */
            @JvmStatic
            fun fromValue(value: Int): AnswerType? = when (value) {
                1 -> DnsQuestion
                2 -> DnsAnswer
                3 -> DnsAuthority
                4 -> DnsAdditional
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureDnsValue> = object : ProtoAdapter<SecureDnsValue>(
            FieldEncoding.LENGTH_DELIMITED,
            SecureDnsValue::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.SecureDnsValue",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields add 0 bytes. atype is sized as the varint of its number, matching what
            // encode writes.
            override fun encodedSize(value: SecureDnsValue): Int {
                var size = value.unknownFields.size
                size += AnswerType.ADAPTER.encodedSizeWithTag(1, value.atype)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.rtype)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                return size
            }

            // Fields are written in tag order, then the unknown bytes. An unrecognised atype kept
            // during decode is therefore re-emitted after tag 3 rather than first.
            override fun encode(writer: ProtoWriter, value: SecureDnsValue) {
                AnswerType.ADAPTER.encodeWithTag(writer, 1, value.atype)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rtype)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SecureDnsValue {
                var atype: AnswerType? = null
                var rtype: Int? = null
                var value: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no constant throws. Catching the exception stores the
                        // number as a varint unknown field under tag 1 instead of failing the
                        // whole decode. For an input atype of 9, atype stays null and 9 is kept in
                        // unknownFields.
                        1 -> try {
                            atype = AnswerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A wire value above Int.MAX_VALUE reads back as a negative Int; for
                        // example, 4294967295 becomes -1.
                        2 -> rtype = ProtoAdapter.UINT32.decode(reader)
                        3 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecureDnsValue(
                    atype = atype,
                    rtype = rtype,
                    value = value,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown fields, which also discards any unrecognised atype number
            // kept there. atype, rtype and value stay as they are.
            override fun redact(value: SecureDnsValue): SecureDnsValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
