/*
 * Holds one network connection record as an immutable proto2 message with seven optional fields,
 * and converts it to and from the protobuf wire format through the ADAPTER in the companion
 * object. Decoding reads tags into local variables and then builds a new instance. Encoding writes
 * each non-null field by its tag and then appends the raw unknown-field bytes. Builder is the
 * mutable route: newBuilder copies the current values out and build creates a fresh instance, so
 * an existing instance is never changed in place.
 */
package com.avast.analytics.proto.blob.securedns.voting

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
 * Every field is nullable and defaults to null, so a missing tag and an absent value look the
 * same. unknownFields keeps the bytes of tags this class does not recognise, so a decode followed
 * by an encode keeps them. error_code and iana_if_type are uint32 on the wire but Int here, so
 * wire values of 2^31 or more show up as negative numbers.
 */
class ConnectionInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_hostname: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val server_ip_address: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.securedns.voting.NetworkInterfaceType#ADAPTER"
    )
    @JvmField
    val network_type: NetworkInterfaceType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val latency: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val error_code: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val packet_loss: Double? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val iana_if_type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConnectionInfo, ConnectionInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder receives the unknown fields as well, so a builder round trip keeps bytes from
     * unrecognised tags.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.serverHostname = server_hostname
        builder.serverIpAddress = server_ip_address
        builder.networkType = network_type
        builder.latency = latency
        builder.errorCode = error_code
        builder.packetLoss = packet_loss
        builder.ianaIfType = iana_if_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(latency = 5L) changes only latency and
     * shares the other references.
     */
    fun copy(
        server_hostname: String? = this.server_hostname,
        server_ip_address: ByteString? = this.server_ip_address,
        network_type: NetworkInterfaceType? = this.network_type,
        latency: Long? = this.latency,
        error_code: Int? = this.error_code,
        packet_loss: Double? = this.packet_loss,
        iana_if_type: Int? = this.iana_if_type,
        unknownFields: ByteString = this.unknownFields
    ): ConnectionInfo = ConnectionInfo(
        server_hostname = server_hostname,
        server_ip_address = server_ip_address,
        network_type = network_type,
        latency = latency,
        error_code = error_code,
        packet_loss = packet_loss,
        iana_if_type = iana_if_type,
        unknownFields = unknownFields
    )

    /**
     * Comparison is by value and includes unknownFields, so two messages with the same known
     * fields but different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConnectionInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (server_hostname != other.server_hostname) return false
        if (server_ip_address != other.server_ip_address) return false
        if (network_type != other.network_type) return false
        if (latency != other.latency) return false
        if (error_code != other.error_code) return false
        if (packet_loss != other.packet_loss) return false
        if (iana_if_type != other.iana_if_type) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode slot, and 0 means "not yet computed". A
     * hash that really comes out as 0 is recomputed on every call, which gives the same answer
     * each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, a running value of 2 and a hostname hash of 10 give 2*37+10 = 84.
            result = result * 37 + (server_hostname?.hashCode() ?: 0)
            result = result * 37 + (server_ip_address?.hashCode() ?: 0)
            result = result * 37 + (network_type?.hashCode() ?: 0)
            result = result * 37 + (latency?.hashCode() ?: 0)
            result = result * 37 + (error_code?.hashCode() ?: 0)
            result = result * 37 + (packet_loss?.hashCode() ?: 0)
            result = result * 37 + (iana_if_type?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with every field null prints as ConnectionInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The hostname goes through Internal.sanitize before it is added to the text; the other
        // fields are added as they are.
        if (server_hostname != null) result += """server_hostname=${sanitize(server_hostname)}"""
        if (server_ip_address != null) result += """server_ip_address=$server_ip_address"""
        if (network_type != null) result += """network_type=$network_type"""
        if (latency != null) result += """latency=$latency"""
        if (error_code != null) result += """error_code=$error_code"""
        if (packet_loss != null) result += """packet_loss=$packet_loss"""
        if (iana_if_type != null) result += """iana_if_type=$iana_if_type"""
        return result.joinToString(prefix = "ConnectionInfo{", separator = ", ", postfix = "}")
    }

    /**
     * The fields start as null, and build() can be called with any of them unset because none is
     * required.
     */
    class Builder : Message.Builder<ConnectionInfo, Builder>() {
        @JvmField
        var serverHostname: String? = null

        @JvmField
        var serverIpAddress: ByteString? = null

        @JvmField
        var networkType: NetworkInterfaceType? = null

        @JvmField
        var latency: Long? = null

        @JvmField
        var errorCode: Int? = null

        @JvmField
        var packetLoss: Double? = null

        @JvmField
        var ianaIfType: Int? = null

        /**
         * buildUnknownFields() gathers whatever addUnknownFields collected, for example the bytes
         * copied in by newBuilder.
         */
        override fun build(): ConnectionInfo = ConnectionInfo(
            server_hostname = serverHostname,
            server_ip_address = serverIpAddress,
            network_type = networkType,
            latency = latency,
            error_code = errorCode,
            packet_loss = packetLoss,
            iana_if_type = ianaIfType,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Message lengths are written with the LENGTH_DELIMITED encoding, and the type URL names
         * this message for Any packing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ConnectionInfo> = object : ProtoAdapter<ConnectionInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConnectionInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.securedns.voting.ConnectionInfo",
            Syntax.PROTO_2, 
            null
        ) {
            // This sum must match what encode writes. encodedSizeWithTag counts 0 for a null
            // value, so unset fields add nothing and the total is just the unknown-field bytes
            // when everything is null.
            override fun encodedSize(value: ConnectionInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_hostname)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.server_ip_address)
                size += NetworkInterfaceType.ADAPTER.encodedSizeWithTag(3, value.network_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.latency)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.error_code)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.packet_loss)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.iana_if_type)
                return size
            }

            // Fields are written in tag order 1 to 7, and null ones are skipped by encodeWithTag.
            override fun encode(writer: ProtoWriter, value: ConnectionInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_hostname)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.server_ip_address)
                NetworkInterfaceType.ADAPTER.encodeWithTag(writer, 3, value.network_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.latency)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.error_code)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.packet_loss)
                ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.iana_if_type)
                // The unrecognised bytes go last and are written unchanged, without any new tag.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ConnectionInfo {
                var serverHostname: String? = null
                var serverIpAddress: ByteString? = null
                var networkType: NetworkInterfaceType? = null
                var latency: Long? = null
                var errorCode: Int? = null
                var packetLoss: Double? = null
                var ianaIfType: Int? = null
                // forEachTag handles the message's tags in order and returns the collected unknown
                // fields. If a tag appears more than once, the later value overwrites the earlier
                // one, because each branch just assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> serverHostname = ProtoAdapter.STRING.decode(reader)
                        2 -> serverIpAddress = ProtoAdapter.BYTES.decode(reader)
                        // An enum number that NetworkInterfaceType.fromValue does not know, such
                        // as 13, throws instead of giving null.
                        3 -> try {
                            networkType = NetworkInterfaceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unrecognised enum number is kept as a varint unknown field under
                            // tag 3, so it is written back out on encode rather than lost, while
                            // network_type stays null.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> latency = ProtoAdapter.INT64.decode(reader)
                        5 -> errorCode = ProtoAdapter.UINT32.decode(reader)
                        6 -> packetLoss = ProtoAdapter.DOUBLE.decode(reader)
                        7 -> ianaIfType = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConnectionInfo(
                    server_hostname = serverHostname,
                    server_ip_address = serverIpAddress,
                    network_type = networkType,
                    latency = latency,
                    error_code = errorCode,
                    packet_loss = packetLoss,
                    iana_if_type = ianaIfType,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. Every known field, including hostname and IP address,
            // is left as it is.
            override fun redact(value: ConnectionInfo): ConnectionInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
