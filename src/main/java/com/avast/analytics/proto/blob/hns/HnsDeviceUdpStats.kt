/*
 * Holds one UDP statistics record for a device: a device number, a port, a socket identifier
 * string and an action count, each optional, plus any fields this schema does not name. The
 * companion ADAPTER converts instances to and from protobuf wire format under tags 1 to 4.
 * newBuilder with Builder.build, or copy, yields a changed instance while the original stays as it
 * is. Every field defaults to null, and a null field is left off the wire rather than written as
 * zero.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class HnsDeviceUdpStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val device_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val port: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val socket_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val num_actions: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsDeviceUdpStats, HnsDeviceUdpStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_id = device_id
        builder.port = port
        builder.socket_id = socket_id
        builder.num_actions = num_actions
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so two records with identical known values but
     * different unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsDeviceUdpStats) return false
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (port != other.port) return false
        if (socket_id != other.socket_id) return false
        if (num_actions != other.num_actions) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call; each step multiplies by 37
        // and adds the next field, with null adding 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (port?.hashCode() ?: 0)
            result = result * 37 + (socket_id?.hashCode() ?: 0)
            result = result * 37 + (num_actions?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a record with every field null prints as
        // HnsDeviceUdpStats{}.
        val result = mutableListOf<String>()
        if (device_id != null) result += """device_id=$device_id"""
        if (port != null) result += """port=$port"""
        if (socket_id != null) result += """socket_id=${sanitize(socket_id)}"""
        if (num_actions != null) result += """num_actions=$num_actions"""
        return result.joinToString(prefix = "HnsDeviceUdpStats{", separator = ", ", postfix = "}")
    }

    fun copy(
        device_id: Int? = this.device_id,
        port: Int? = this.port,
        socket_id: String? = this.socket_id,
        num_actions: Long? = this.num_actions,
        unknownFields: ByteString = this.unknownFields
    ): HnsDeviceUdpStats = HnsDeviceUdpStats(device_id, port, socket_id, num_actions, unknownFields)

    class Builder : Message.Builder<HnsDeviceUdpStats, Builder>() {
        @JvmField
        var device_id: Int? = null

        @JvmField
        var port: Int? = null

        @JvmField
        var socket_id: String? = null

        @JvmField
        var num_actions: Long? = null

        override fun build(): HnsDeviceUdpStats = HnsDeviceUdpStats(
                device_id = device_id,
                port = port,
                socket_id = socket_id,
                num_actions = num_actions,
                unknownFields = buildUnknownFields()
        )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsDeviceUdpStats> = object : ProtoAdapter<HnsDeviceUdpStats>(
                FieldEncoding.LENGTH_DELIMITED, 
                HnsDeviceUdpStats::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsDeviceUdpStats", 
                Syntax.PROTO_2, 
                null
            ) {
            // This size has to match what encode writes byte for byte: each present field adds its
            // tag plus a varint or length-prefixed body, a null field adds nothing, and unknown
            // bytes count as they are; device_id = 5 alone costs one key byte plus one value byte,
            // 2 in total.
            override fun encodedSize(value: HnsDeviceUdpStats): Int {
                var size = value.unknownFields.size
                // UINT32 values are held in a Kotlin Int, so a wire value above 2147483647 shows
                // up here as negative.
                size += UINT32.encodedSizeWithTag(1, value.device_id)
                size += UINT32.encodedSizeWithTag(2, value.port)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.socket_id)
                size += UINT64.encodedSizeWithTag(4, value.num_actions)
                return size
            }

            // Known fields go out in tag order and unknown bytes last, so re-encoding a decoded
            // message puts its unknown fields after the known ones, wherever they first appeared.
            override fun encode(writer: ProtoWriter, value: HnsDeviceUdpStats) {
                UINT32.encodeWithTag(writer, 1, value.device_id)
                UINT32.encodeWithTag(writer, 2, value.port)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.socket_id)
                UINT64.encodeWithTag(writer, 4, value.num_actions)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HnsDeviceUdpStats {
                var device_id: Int? = null
                var port: Int? = null
                var socket_id: String? = null
                var num_actions: Long? = null
                // forEachTag runs the block once per field on the wire and returns the bytes kept
                // by readUnknownField; a repeated scalar tag overwrites the earlier value, so if
                // tag 2 arrives as 80 and then 443, port ends up 443.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device_id = UINT32.decode(reader)
                        2 -> port = UINT32.decode(reader)
                        3 -> socket_id = ProtoAdapter.STRING.decode(reader)
                        4 -> num_actions = UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsDeviceUdpStats(
                    device_id = device_id,
                    port = port,
                    socket_id = socket_id,
                    num_actions = num_actions,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so redacting only drops the unknown bytes and
            // keeps all four values.
            override fun redact(value: HnsDeviceUdpStats): HnsDeviceUdpStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
