/*
 * Holds one proto2 message with two optional fields: raw hash bytes under tag 1 and a Type enum
 * under tag 2, both built on the Wire runtime. An instance can come from the constructor, from
 * Builder.build, from copy or from ADAPTER.decode, and newBuilder turns it back into a mutable
 * Builder. ADAPTER writes the fields in tag order and then appends any bytes it did not recognise.
 * On decode it keeps unrecognised tags and unknown enum numbers as unknown fields, so a decode
 * followed by an encode does not lose them.
 */
package com.avast.analytics.payload.idp.submit.metadata

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class Hash(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val hash: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.idp.submit.metadata.Hash${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: Type? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Hash, Hash.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field and the retained unknown bytes are copied, so calling build() on an untouched
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hash = hash
        builder.type = type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        hash: ByteString? = this.hash,
        type: Type? = this.type,
        unknownFields: ByteString = this.unknownFields
    ): Hash = Hash(hash, type, unknownFields)

    /**
     * Retained unknown bytes take part in equality, so two messages with the same hash and type
     * but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Hash) return false
        if (unknownFields != other.unknownFields) return false
        if (hash != other.hash) return false
        return type == other.type
    }

    /**
     * The result is cached in super.hashCode, where 0 means "not computed yet". A message whose
     * hash really comes out as 0 is recomputed on every call, but the value it returns is still
     * correct.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hash?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with only type set prints as "Hash{type=SHA1}". An
     * empty message prints as "Hash{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hash != null) result.add("hash=$hash")
        if (type != null) result.add("type=$type")
        return result.joinToString(prefix = "Hash{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Hash, Builder>() {
        @JvmField
        var hash: ByteString? = null

        @JvmField
        var type: Type? = null

        /**
         * Unknown bytes gathered through addUnknownFields on the builder are attached to the new
         * message here.
         */
        override fun build(): Hash = Hash(
            hash = hash,
            type = type,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * The number given to each constant is the value written on the wire, not its ordinal.
     */
    enum class Type(
        override val value: Int
    ) : WireEnum {
        MD5(0),
        SHA1(1),
        SHA256(2)
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                Type::class,
                Syntax.PROTO_2,
                MD5
            ) {
                override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> MD5
                1 -> SHA1
                2 -> SHA256
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Hash> = object : ProtoAdapter<Hash>(
            FieldEncoding.LENGTH_DELIMITED,
            Hash::class,
            "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.Hash",
            Syntax.PROTO_2,
            null
        ) {
            // This must agree byte for byte with encode. A null field adds nothing, so an empty
            // message with no unknown bytes has size 0.
            override fun encodedSize(`value`: Hash): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.hash)
                size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
                return size
            }

            // Known fields are written first and the raw unknown bytes last. This matches the
            // order that encodedSize counts.
            override fun encode(writer: ProtoWriter, `value`: Hash) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hash)
                Type.ADAPTER.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Hash {
                var hash: ByteString? = null
                var type: Type? = null
                // forEachTag reads tags until the message ends and returns the unknown fields that
                // readUnknownField and addUnknownField collected along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> hash = ProtoAdapter.BYTES.decode(reader)
                        2 ->
                            try {
                                type = Type.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Hash(
                    hash = hash,
                    type = type,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. The hash bytes and type are kept as they are.
            override fun redact(`value`: Hash): Hash = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
