/*
 * Describes a reconnection by attempt count, reconnection type and fallback index, all optional,
 * and converts it to and from protobuf bytes through the companion ADAPTER. The two counters are
 * encoded as unsigned 32-bit varints and the type through ReconnectionType.ADAPTER. During
 * decoding, unknown tags and type numbers with no ReconnectionType constant are both kept as
 * unknown-field bytes, which encode writes back after the known fields. Builder, newBuilder and
 * copy move all fields, unknown bytes included, between immutable instances.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * UINT32 values are held in a signed Int, so a wire value of 4294967295 reads back as -1.
 */
class ReconnectionInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val attempt: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.vpn.analytics.client.proto.ReconnectionType#ADAPTER"
    )
    @JvmField
    val type: com.avast.vpn.analytics.client.proto.ReconnectionType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val fallback_index: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReconnectionInfo, ReconnectionInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.attempt = attempt
        builder.type = type
        builder.fallback_index = fallback_index
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReconnectionInfo) return false
        return unknownFields == other.unknownFields
                && attempt == other.attempt
                && type == other.type
                && fallback_index == other.fallback_index
    }

    /**
     * The hash is cached in the base class with 0 as the not-yet-computed mark; fields are folded
     * in as result * 37 + field hash, in declaration order, with null contributing 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (attempt?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (fallback_index?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so attempt = 2 with type Immediate prints
        // ReconnectionInfo{attempt=2, type=Immediate}.
        if (attempt != null) result += """attempt=$attempt"""
        if (type != null) result += """type=$type"""
        if (fallback_index != null) result += """fallback_index=$fallback_index"""
        return result.joinToString(prefix = "ReconnectionInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        attempt: Int? = this.attempt,
        type: com.avast.vpn.analytics.client.proto.ReconnectionType? = this.type,
        fallback_index: Int? = this.fallback_index,
        unknownFields: ByteString = this.unknownFields
    ): ReconnectionInfo = ReconnectionInfo(attempt, type, fallback_index, unknownFields)

    class Builder : Message.Builder<ReconnectionInfo, Builder>() {
        @JvmField
        var attempt: Int? = null

        @JvmField
        var type: com.avast.vpn.analytics.client.proto.ReconnectionType? = null

        @JvmField
        var fallback_index: Int? = null

        override fun build(): ReconnectionInfo {
            return ReconnectionInfo(
                attempt = attempt,
                type = type,
                fallback_index = fallback_index,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReconnectionInfo> = object : ProtoAdapter<ReconnectionInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ReconnectionInfo::class,
            "type.googleapis.com/com.avast.vpn.analytics.client.ReconnectionInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the same parts that encode writes; for attempt = 3 alone it is one tag byte
            // plus one varint byte, 2 bytes, plus the unknown bytes.
            override fun encodedSize(value: ReconnectionInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.attempt)
                size += ReconnectionType.ADAPTER.encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.fallback_index)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReconnectionInfo) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.attempt)
                ReconnectionType.ADAPTER.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.fallback_index)
                // Unknown bytes go last, so a re-encoded message puts the known fields first even
                // if the input interleaved them.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ReconnectionInfo {
                var attempt: Int? = null
                var type: com.avast.vpn.analytics.client.proto.ReconnectionType? = null
                var fallback_index: Int? = null
                // Repeated tags overwrite earlier values; tags other than 1 to 3 are saved as raw
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> attempt = ProtoAdapter.UINT32.decode(reader)
                        // A type number with no constant, for example 5, makes the enum adapter
                        // throw; the catch stores 5 under tag 2 as an unknown varint, so type
                        // stays null but the number is written back on encode.
                        2 -> try {
                            type = ReconnectionType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> fallback_index = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReconnectionInfo(
                    attempt = attempt,
                    type = type,
                    fallback_index = fallback_index,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes, so an unrecognised type number kept there
            // is dropped while attempt, type and fallback_index stay.
            override fun redact(value: ReconnectionInfo): ReconnectionInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
