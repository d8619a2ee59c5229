/*
 * Pairs an optional shield identifier with an optional started/stopped state as an immutable
 * proto2 message. It comes with a Builder and a companion ADAPTER for protobuf encoding. Both
 * fields are enums, each encoded through its own enum's ADAPTER. On decode, a number that matches
 * no constant leaves the field null and is stored as an unknown varint under the same tag, so it
 * is written out again on encode. Equality, hashing, copy and redact all treat the two enum fields
 * and the unknown bytes together.
 */
package com.avast.analytics.proto.blob.av_shields

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ShieldState(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.av_shields.ShieldId#ADAPTER"
    )
    @JvmField
    val shield: ShieldId? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.av_shields.ShieldStateId#ADAPTER"
    )
    @JvmField
    val state: ShieldStateId? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShieldState, ShieldState.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.shield = shield
        builder.state = state
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShieldState) return false
        // Unknown bytes count toward equality, so an unrecognised enum number kept there makes two
        // otherwise equal messages differ.
        if (unknownFields != other.unknownFields) return false
        if (shield != other.shield) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class and recomputed only while the cached value is 0.
        // Enum hashes are identity-based, so a value can differ between JVM runs.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (shield?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Enums print by constant name, for example state=Started. There is no sanitize step
        // because no free-form string is involved.
        if (shield != null) result += """shield=$shield"""
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "ShieldState{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, so copy(state = null) drops only the state.
     */
    fun copy(
        shield: ShieldId? = this.shield,
        state: ShieldStateId? = this.state,
        unknownFields: ByteString = this.unknownFields
    ): ShieldState = ShieldState(shield, state, unknownFields)

    class Builder : Message.Builder<ShieldState, Builder>() {
        var shield: ShieldId? = null

        var state: ShieldStateId? = null

        // The unknown bytes come from addUnknownFields. newBuilder copies them in, so unrecognised
        // enum numbers survive a rebuild.
        override fun build(): ShieldState =
            ShieldState(
                shield = shield,
                state = state,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShieldState> = object : ProtoAdapter<ShieldState>(
            FieldEncoding.LENGTH_DELIMITED,
            ShieldState::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.av_shields.ShieldState",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields contribute zero bytes, matching encode, which writes nothing for them.
            override fun encodedSize(`value`: ShieldState): Int =
                (ShieldId.ADAPTER.encodedSizeWithTag(1, value.shield) +
                        ShieldStateId.ADAPTER.encodedSizeWithTag(2, value.state) + value.unknownFields.size)

            override fun encode(writer: ProtoWriter, `value`: ShieldState) {
                ShieldId.ADAPTER.encodeWithTag(writer, 1, value.shield)
                ShieldStateId.ADAPTER.encodeWithTag(writer, 2, value.state)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ShieldState {
                var shield: ShieldId? = null
                var state: ShieldStateId? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For example, if tag 1 carries 42 and no ShieldId matches, shield stays
                        // null and 42 is kept as an unknown varint under tag 1. It is re-emitted
                        // after the known fields on encode.
                        1 -> try {
                            shield = ShieldId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback as tag 1. A state value of 5, which matches neither
                        // Stopped nor Started, leaves state null and is kept as unknown tag 2.
                        2 -> try {
                            state = ShieldStateId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShieldState(
                    shield = shield,
                    state = state,
                    unknownFields = unknownFields
                )
            }

            // Keeps both enums and drops every unknown byte, including any unrecognised enum numbers
            // saved during decode.
            override fun redact(`value`: ShieldState): ShieldState = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
