/*
 * Holds a network identifier, a GUID string plus a Context enum, as an immutable protobuf message
 * with nullable fields. It converts to and from the wire format through the companion ADAPTER,
 * which the Message base class also receives. The nested Context enum's ADAPTER handles tag 2.
 * Unrecognised data, including context numbers outside 0 to 2, is kept as unknown-field bytes that
 * pass through newBuilder, copy, equals, hashCode and encode.
 */
package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class NetworkId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_guid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.skyline.NetworkId${'$'}Context#ADAPTER"
    )
    @JvmField
    val context: NetworkId.Context? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkId, NetworkId.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown-field bytes, so calling build() without changes gives an
     * equal NetworkId.
     */
    override fun newBuilder(): NetworkId.Builder {
        val builder = NetworkId.Builder()
        builder.networkGuid = network_guid
        builder.context = context
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        network_guid: String? = this.network_guid,
        context: NetworkId.Context? = this.context,
        unknownFields: ByteString = this.unknownFields
    ): NetworkId = NetworkId(network_guid, context, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkId) return false
        // Unknown fields are compared first and count toward equality just like the two declared
        // fields.
        if (unknownFields != other.unknownFields) return false
        if (network_guid != other.network_guid) return false
        if (context != other.context) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not computed. The hash combines the unknown
     * fields, the GUID and the context with multiplier 37, using 0 for a null field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (network_guid?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The GUID is passed through Internal.sanitize; a message with both fields null prints as
        // NetworkId{}.
        if (network_guid != null) result += """network_guid=${sanitize(network_guid)}"""
        if (context != null) result += """context=$context"""
        return result.joinToString(prefix = "NetworkId{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<NetworkId, NetworkId.Builder>() {
        @JvmField
        var networkGuid: String? = null

        @JvmField
        var context: NetworkId.Context? = null

        override fun build(): NetworkId = NetworkId(
            network_guid = networkGuid,
            context = context,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * fromValue returns null for any number other than 0, 1 or 2, which makes EnumAdapter raise
     * EnumConstantNotFoundException during decode.
     */
    enum class Context(
        override val `value`: Int
    ) : WireEnum {
        UNKNOWN_DOMAIN(0),
        SMARTHOME(1),
        STANDALONE(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Context> = object : EnumAdapter<Context>(
                Context::class,
                Syntax.PROTO_2,
                UNKNOWN_DOMAIN
            ) {
                override fun fromValue(`value`: Int): Context? = Context.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Context? = when (value) {
                0 -> UNKNOWN_DOMAIN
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
            "type.googleapis.com/NetworkId",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tag-plus-value sizes of the non-null fields and the unknown-field length;
            // it must stay in step with encode.
            override fun encodedSize(value: NetworkId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_guid)
                size += Context.ADAPTER.encodedSizeWithTag(2, value.context)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NetworkId) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_guid)
                Context.ADAPTER.encodeWithTag(writer, 2, value.context)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NetworkId {
                var network_guid: String? = null
                var context: NetworkId.Context? = null
                // If a tag is repeated, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> network_guid = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            context = NetworkId.Context.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // A context number such as 7 is saved as a VARINT unknown field under
                            // tag 2 while context stays null, so re-encoding still emits 7.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkId(
                    network_guid = network_guid,
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown fields; network_guid and context are kept unredacted.
            override fun redact(value: NetworkId): NetworkId = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
