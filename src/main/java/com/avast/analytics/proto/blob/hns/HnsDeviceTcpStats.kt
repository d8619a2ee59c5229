/*
 * Holds per-device TCP counters (a device id, a port and an action count) as an immutable proto2
 * message, and converts them to and from the wire format through the companion ADAPTER. Every
 * field is optional and nullable, and a null field is left out of the encoding. Unrecognised tags
 * are kept in unknownFields, so they take part in equals, hashCode and re-encoding. newBuilder,
 * copy and Builder.build all move the same three fields and the unknown bytes between the
 * immutable and mutable forms.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * device_id and port are unsigned 32-bit on the wire but stored in a signed Int, so a wire value
 * above 2147483647 appears negative; for example, 4294967295 reads as -1. num_actions is stored in
 * a Long in the same way.
 */
public class HnsDeviceTcpStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val device_id: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val port: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val num_actions: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HnsDeviceTcpStats, HnsDeviceTcpStats.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the fields and unknown bytes into a fresh Builder, so editing the builder never
     * changes this message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.deviceId = device_id
        builder.port = port
        builder.numActions = num_actions
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown-field bytes are compared first, so otherwise identical messages with different
     * unrecognised extras are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsDeviceTcpStats) return false
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (port != other.port) return false
        if (num_actions != other.num_actions) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached 0 means not computed, so each call recomputes until the hash comes out
        // non-zero.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (port?.hashCode() ?: 0)
            result = result * 37 + (num_actions?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out; a message with only port = 80 prints as
     * HnsDeviceTcpStats{port=80}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_id != null) result += """device_id=$device_id"""
        if (port != null) result += """port=$port"""
        if (num_actions != null) result += """num_actions=$num_actions"""
        return result.joinToString(prefix = "HnsDeviceTcpStats{", separator = ", ", postfix = "}")
    }

    public fun copy(
        device_id: Int? = this.device_id,
        port: Int? = this.port,
        num_actions: Long? = this.num_actions,
        unknownFields: ByteString = this.unknownFields,
    ): HnsDeviceTcpStats = HnsDeviceTcpStats(device_id, port, num_actions, unknownFields)

    /**
     * All builder properties start null, so building an untouched Builder gives an empty message
     * with no unknown bytes.
     */
    public class Builder : Message.Builder<HnsDeviceTcpStats, Builder>() {
        @JvmField
        public var deviceId: Int? = null

        @JvmField
        public var port: Int? = null

        @JvmField
        public var numActions: Long? = null

        public override fun build(): HnsDeviceTcpStats = HnsDeviceTcpStats(
            device_id = deviceId,
            port = port,
            num_actions = numActions,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HnsDeviceTcpStats> = object : ProtoAdapter<HnsDeviceTcpStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            HnsDeviceTcpStats::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsDeviceTcpStats", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null field adds 0 bytes, so an empty message with no unknown bytes has size 0.
            public override fun encodedSize(`value`: HnsDeviceTcpStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.device_id)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.port)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.num_actions)
                return size
            }

            // Writes tags 1, 2 and 3 in order and then the unknown bytes, matching the sum
            // computed by encodedSize.
            public override fun encode(writer: ProtoWriter, `value`: HnsDeviceTcpStats): Unit {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.device_id)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.port)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.num_actions)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): HnsDeviceTcpStats {
                var device_id: Int? = null
                var port: Int? = null
                var num_actions: Long? = null
                // Tags other than 1 to 3 are read into the unknown bytes rather than failing, and
                // a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> device_id = ProtoAdapter.UINT32.decode(reader)
                    2 -> port = ProtoAdapter.UINT32.decode(reader)
                    3 -> num_actions = ProtoAdapter.UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return HnsDeviceTcpStats(
                    device_id = device_id,
                    port = port,
                    num_actions = num_actions,
                    unknownFields = unknownFields
                )
            }

            // No field here has its own redaction, so only the unknown bytes are cleared and
            // device_id, port and num_actions are kept.
            public override fun redact(`value`: HnsDeviceTcpStats): HnsDeviceTcpStats =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
