/*
 * Holds one protocol-buffer message with three optional fields: an AnswerType enum at tag 1, an
 * unsigned 32-bit rtype at tag 2 and a string value at tag 3, plus any bytes it could not match to
 * a tag. The companion ADAPTER does all the wire work, sizing and writing the fields in tag order
 * and then appending the unknown bytes. Builder and newBuilder turn an immutable instance into a
 * mutable one and back, and carry the unknown fields both ways so re-encoding loses nothing.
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
 * Every field defaults to null, meaning absent, and a null field is neither encoded nor printed by
 * toString.
 */
class NXRedirectValue(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.wininternal.NXRedirectValue${'$'}AnswerType#ADAPTER"
    )
    @JvmField
    val atype: AnswerType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val rtype: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val `value`: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NXRedirectValue, NXRedirectValue.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.atype = atype
        builder.rtype = rtype
        builder.`value` = `value`
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NXRedirectValue) return false
        // Unknown bytes count toward equality, so two messages with equal declared fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (atype != other.atype) return false
        if (rtype != other.rtype) return false
        if (`value` != other.`value`) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field uses 0 to mean "not computed yet", so a message whose hash
        // really is 0 is recomputed on each call, still with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (atype?.hashCode() ?: 0)
            result = result * 37 + (rtype?.hashCode() ?: 0)
            result = result * 37 + (`value`?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (atype != null) result += """atype=$atype"""
        if (rtype != null) result += """rtype=$rtype"""
        // Only the string goes through sanitize, and with all fields null the output is just
        // NXRedirectValue{}.
        if (`value` != null) result += """value=${sanitize(`value`)}"""
        return result.joinToString(prefix = "NXRedirectValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        atype: AnswerType? = this.atype,
        rtype: Int? = this.rtype,
        `value`: String? = this.`value`,
        unknownFields: ByteString = this.unknownFields
    ): NXRedirectValue = NXRedirectValue(atype, rtype, `value`, unknownFields)

    class Builder : Message.Builder<NXRedirectValue, Builder>() {
        @JvmField
        var atype: AnswerType? = null

        @JvmField
        var rtype: Int? = null

        @JvmField
        var `value`: String? = null

        override fun build(): NXRedirectValue = NXRedirectValue(
                atype = atype,
                rtype = rtype,
                `value` = `value`,
                unknownFields = buildUnknownFields()
        )
    }

    /**
     * Only the numbers 1 to 4 have constants, and fromValue returns null for any other number,
     * which the decoder below treats as an unrecognised value.
     */
    enum class AnswerType(
        override val `value`: Int
    ) : WireEnum {
        DnsQuestion(1),
        DnsAnswer(2),
        DnsAuthority(3),
        DnsAdditional(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<AnswerType> = object : EnumAdapter<AnswerType>(
                AnswerType::class,
                Syntax.PROTO_2,
                null
            ) {
                override fun fromValue(value: Int): AnswerType? = AnswerType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): AnswerType? = when (value) {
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
        val ADAPTER: ProtoAdapter<NXRedirectValue> = object : ProtoAdapter<NXRedirectValue>(
            FieldEncoding.LENGTH_DELIMITED,
            NXRedirectValue::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.NXRedirectValue",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: NXRedirectValue): Int {
                // Each encodedSizeWithTag adds 0 for a null field, so the total matches exactly
                // what encode writes, and the two methods must change together.
                var size = `value`.unknownFields.size
                size += AnswerType.ADAPTER.encodedSizeWithTag(1, `value`.atype)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, `value`.rtype)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.`value`)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NXRedirectValue) {
                AnswerType.ADAPTER.encodeWithTag(writer, 1, `value`.atype)
                // rtype is unsigned on the wire but held in a signed Int, so 4294967295 reads back
                // as -1, and writing -1 emits it again.
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, `value`.rtype)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.`value`)
                writer.writeBytes(`value`.unknownFields)
            }

            override fun decode(reader: ProtoReader): NXRedirectValue {
                var atype: NXRedirectValue.AnswerType? = null
                var rtype: Int? = null
                var `value`: String? = null
                // forEachTag runs the block once per field read and returns the bytes saved as
                // unknown fields, and if a tag repeats, the later value overwrites the earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised number, for example 7, makes the enum adapter throw, so
                        // the number is kept as a varint unknown field and atype stays null, and
                        // re-encoding still writes 7.
                        1 -> try { atype = NXRedirectValue.AnswerType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> rtype = ProtoAdapter.UINT32.decode(reader)
                        3 -> `value` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NXRedirectValue(
                    atype = atype,
                    rtype = rtype,
                    `value` = `value`,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes and keeps all three declared fields.
            override fun redact(`value`: NXRedirectValue): NXRedirectValue = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
