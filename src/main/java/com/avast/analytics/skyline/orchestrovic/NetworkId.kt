/*
 * Pairs an optional string identifier with an optional Context enum in an immutable proto2 message
 * encoded through Wire. The companion ADAPTER writes tag 1 as a string and tag 2 through
 * Context.ADAPTER, then appends retained unknown bytes, and decode reverses this while collecting
 * unrecognized tags. Builder and newBuilder copy every field, unknownFields included, so builder
 * round-trips keep equality. An out-of-range Context number is not lost: it is stored as an
 * unknown varint and written back on the next encode.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both properties default to null, and a null property is left out of the encoding.
 */
class NetworkId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val network_guid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.skyline.orchestrovic.NetworkId${'$'}Context#ADAPTER"
    )
    val context: NetworkId.Context? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkId, NetworkId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.network_guid = network_guid
        builder.context = context
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        network_guid: String? = this.network_guid,
        context: NetworkId.Context? = this.context,
        unknownFields: ByteString = this.unknownFields
    ) = NetworkId(network_guid, context, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkId) return false
        if (unknownFields != other.unknownFields) return false
        if (network_guid != other.network_guid) return false
        // Enum constants are singletons, so this identity check gives the same result as equals.
        if (context !== other.context) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (network_guid?.hashCode() ?: 0)
            // Enum hashCode is identity-based on the JVM, so this hash is only stable within one
            // process, even for equal messages.
            result = result * 37 + (context?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (network_guid != null) result += """network_guid=${sanitize(network_guid)}"""
        // The context prints as its constant name, for example context=SMARTHOME, and is not
        // passed through sanitize.
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "NetworkId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<NetworkId, Builder>() {
        @JvmField
        var network_guid: String? = null

        @JvmField
        var context: NetworkId.Context? = null

        override fun build(): NetworkId = NetworkId(
            network_guid = network_guid,
            context = context,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Only the numbers 0 to 2 are defined, and UNKNOWN_CONTEXT is passed to EnumAdapter as the
     * identity value.
     */
    enum class Context(
        override val value: Int
    ) : WireEnum {
        UNKNOWN_CONTEXT(0),
        SMARTHOME(1),
        STANDALONE(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<NetworkId.Context> = object : EnumAdapter<NetworkId.Context>(
                NetworkId.Context::class,
                Syntax.PROTO_2,
                UNKNOWN_CONTEXT
            ) {
                override fun fromValue(value: Int): NetworkId.Context? = NetworkId.Context.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): NetworkId.Context? = when (value) {
                0 -> UNKNOWN_CONTEXT
                1 -> SMARTHOME
                2 -> STANDALONE
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NetworkId> = object : ProtoAdapter<NetworkId>(
            FieldEncoding.LENGTH_DELIMITED,
            NetworkId::class,
            "type.googleapis.com/com.avast.skyline.skysniffer.proto.NetworkId",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: NetworkId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_guid)
                // Context is sized as a varint of its value, so STANDALONE costs one key byte plus
                // one value byte, 2 bytes in total.
                size += NetworkId.Context.ADAPTER.encodedSizeWithTag(2, value.context)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NetworkId) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_guid)
                NetworkId.Context.ADAPTER.encodeWithTag(writer, 2, value.context)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NetworkId {
                var network_guid: String? = null
                var context: NetworkId.Context? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> network_guid = ProtoAdapter.STRING.decode(reader)
                        // For example, a wire value of 7 makes fromValue return null and the
                        // adapter throw. The context then keeps whatever it held before (null if
                        // nothing), and 7 lands in unknownFields under tag 2, to be re-encoded
                        // after the known fields.
                        2 -> try {
                            context = NetworkId.Context.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message opened by beginMessage and returns the bytes from every
                // readUnknownField and addUnknownField call made in the loop.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return NetworkId(
                    network_guid = network_guid,
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes, including any out-of-range Context stored there, and
            // keeps network_guid and context.
            override fun redact(value: NetworkId): NetworkId = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
