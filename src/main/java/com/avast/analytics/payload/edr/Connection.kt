/*
 * Defines an immutable proto2 message describing a network connection: two endpoints given as port
 * and address strings, plus domain, transport, protocol strings and a two-valued Direction enum.
 * It is created through the constructor, through copy, or through the mutable Builder from
 * newBuilder, and unknown-field bytes travel along each of these paths. The companion ADAPTER
 * serializes tags 1 to 8 in order, encoding ports as UINT32 varints and Direction through its own
 * EnumAdapter. When decoding, a direction number that the enum does not define is not rejected; it
 * is kept as an unknown varint field, so re-encoding the message preserves it. Redaction removes
 * only those unknown bytes.
 */
package com.avast.analytics.payload.edr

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

/**
 * Ports are declared UINT32 on the wire but held as Kotlin Int, so a wire value above
 * Int.MAX_VALUE would show up here as a negative number. A null property means the tag is omitted
 * from the encoding.
 */
class Connection(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val source_port: Int? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_ip: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val destination_port: Int? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val destination_ip: String? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val transport: String? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val protocol: String? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.avast.analytics.payload.edr.Connection${'$'}Direction#ADAPTER"
    )
    @JvmField
    val direction: Connection.Direction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder uses camel-case names, for example source_port becomes sourcePort. Every
     * property and the unknown fields are copied, so building straight away gives an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sourcePort = source_port
        builder.sourceIp = source_ip
        builder.destinationPort = destination_port
        builder.destinationIp = destination_ip
        builder.domain = domain
        builder.transport = transport
        builder.protocol = protocol
        builder.direction = direction
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value. Arguments are passed to the constructor by
     * position, so this order has to follow the constructor's parameter order.
     */
    fun copy(
        source_port: Int? = this.source_port,
        source_ip: String? = this.source_ip,
        destination_port: Int? = this.destination_port,
        destination_ip: String? = this.destination_ip,
        domain: String? = this.domain,
        transport: String? = this.transport,
        protocol: String? = this.protocol,
        direction: Connection.Direction? = this.direction,
        unknownFields: ByteString = this.unknownFields
    ): Connection = Connection(source_port, source_ip, destination_port, destination_ip, domain, transport,
            protocol, direction, unknownFields)

    /**
     * Unknown fields are compared first. direction is an enum, so comparing it compares constant
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Connection) return false
        if (unknownFields != other.unknownFields) return false
        if (source_port != other.source_port) return false
        if (source_ip != other.source_ip) return false
        if (destination_port != other.destination_port) return false
        if (destination_ip != other.destination_ip) return false
        if (domain != other.domain) return false
        if (transport != other.transport) return false
        if (protocol != other.protocol) return false
        if (direction != other.direction) return false
        return true
    }

    /**
     * The hash is cached with 0 meaning not yet computed. direction contributes the enum
     * constant's identity hash, which can differ between JVM runs, so this value is only stable
     * within one process.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (source_port?.hashCode() ?: 0)
            result = result * 37 + (source_ip?.hashCode() ?: 0)
            result = result * 37 + (destination_port?.hashCode() ?: 0)
            result = result * 37 + (destination_ip?.hashCode() ?: 0)
            result = result * 37 + (domain?.hashCode() ?: 0)
            result = result * 37 + (transport?.hashCode() ?: 0)
            result = result * 37 + (protocol?.hashCode() ?: 0)
            result = result * 37 + (direction?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Ports and direction are printed raw, for example direction=CONNECTION_OUT. Strings go
     * through Internal.sanitize. Null fields are left out entirely.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (source_port != null) result += """source_port=$source_port"""
        if (source_ip != null) result += """source_ip=${sanitize(source_ip)}"""
        if (destination_port != null) result += """destination_port=$destination_port"""
        if (destination_ip != null) result += """destination_ip=${sanitize(destination_ip)}"""
        if (domain != null) result += """domain=${sanitize(domain)}"""
        if (transport != null) result += """transport=${sanitize(transport)}"""
        if (protocol != null) result += """protocol=${sanitize(protocol)}"""
        if (direction != null) result += """direction=$direction"""
        return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
    }

    /**
     * The fields are declared in a different order from the constructor, which does not matter
     * because build() passes them explicitly in constructor order.
     */
    class Builder : Message.Builder<Connection, Builder>() {
        @JvmField
        var transport: String? = null

        @JvmField
        var protocol: String? = null

        @JvmField
        var direction: Connection.Direction? = null

        @JvmField
        var sourcePort: Int? = null

        @JvmField
        var sourceIp: String? = null

        @JvmField
        var destinationPort: Int? = null

        @JvmField
        var destinationIp: String? = null

        @JvmField
        var domain: String? = null

        /**
         * Arguments are positional, so the order sourcePort, sourceIp, destinationPort,
         * destinationIp, domain, transport, protocol, direction must follow the constructor.
         */
        override fun build(): Connection = Connection(
            sourcePort, sourceIp, destinationPort, destinationIp, domain, transport, protocol, direction,
                buildUnknownFields())
    }

    /**
     * Each constant carries its protobuf number in value, and that number is what goes on the
     * wire.
     */
    enum class Direction(
        override val value: Int
    ) : WireEnum {
        CONNECTION_IN(0),
        CONNECTION_OUT(1);

        companion object {
            /**
             * CONNECTION_IN is passed to EnumAdapter as the default constant. Lookups go through
             * fromValue, and a null result makes decoding throw EnumConstantNotFoundException,
             * which the message adapter catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Direction> = object : EnumAdapter<Direction>(
                Direction::class,
                Syntax.PROTO_2,
                CONNECTION_IN
            ) {
                override fun fromValue(`value`: Int): Connection.Direction? = Direction.fromValue(value)
            }

            /**
             * Only 0 and 1 map to constants; any other number, such as 2 or -1, gives null rather
             * than an exception.
             */
            @JvmStatic
            fun fromValue(`value`: Int): Direction? = when (value) {
                0 -> CONNECTION_IN
                1 -> CONNECTION_OUT
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
            FieldEncoding.LENGTH_DELIMITED,
            Connection::class,
            "type.googleapis.com/com.avast.analytics.payload.edr.Connection",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag gives 0 for null fields, and a UINT32 port costs a tag byte plus
            // a varint: port 80 takes 1 varint byte and 443 takes 2. The total has to match encode
            // byte for byte.
            override fun encodedSize(`value`: Connection): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.source_port)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_ip)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.destination_port)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.destination_ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.domain)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.transport)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.protocol)
                size += Connection.Direction.ADAPTER.encodedSizeWithTag(8, value.direction)
                return size
            }

            // Fields go out in tag order 1 to 8 with the unknown bytes last, so preserved unknown
            // fields, including unrecognized direction numbers, are written after the known ones.
            override fun encode(writer: ProtoWriter, `value`: Connection) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.source_port)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_ip)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.destination_port)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.destination_ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.domain)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.transport)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.protocol)
                Connection.Direction.ADAPTER.encodeWithTag(writer, 8, value.direction)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts as null and only an occurring tag sets it. If a tag appears twice,
            // the last occurrence wins.
            override fun decode(reader: ProtoReader): Connection {
                var source_port: Int? = null
                var source_ip: String? = null
                var destination_port: Int? = null
                var destination_ip: String? = null
                var domain: String? = null
                var transport: String? = null
                var protocol: String? = null
                var direction: Connection.Direction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source_port = ProtoAdapter.UINT32.decode(reader)
                        2 -> source_ip = ProtoAdapter.STRING.decode(reader)
                        3 -> destination_port = ProtoAdapter.UINT32.decode(reader)
                        4 -> destination_ip = ProtoAdapter.STRING.decode(reader)
                        5 -> domain = ProtoAdapter.STRING.decode(reader)
                        6 -> transport = ProtoAdapter.STRING.decode(reader)
                        7 -> protocol = ProtoAdapter.STRING.decode(reader)
                        // For a direction number the enum lacks, for example 5, the exception
                        // carries that number and it is stored as a VARINT unknown field, so
                        // direction stays as it was and the number is re-emitted on encode.
                        8 ->try {
                            direction = Connection.Direction.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields holds both the bytes of unrecognized tags and any direction
                // numbers that were moved there above.
                return Connection(
                    source_port = source_port,
                    source_ip = source_ip,
                    destination_port = destination_port,
                    destination_ip = destination_ip,
                    domain = domain,
                    transport = transport,
                    protocol = protocol,
                    direction = direction,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared, which also drops any preserved unrecognized
            // direction number; the addresses, ports and domain stay unchanged.
            override fun redact(`value`: Connection): Connection = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
