/*
 * Pairs a device with its history in an immutable proto2 message and converts it to and from the
 * protobuf wire format. Both fields are optional nested messages whose content is handled by their
 * own adapters under tags 1 and 2. The companion ADAPTER adds the tagging, the sizing and the
 * keeping of unrecognized fields. Builder and copy produce new instances; a message never changes
 * after it is built.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Either field may be null and any combination is accepted, including both null; unknownFields
 * keeps the raw bytes of unrecognized tags.
 */
class DeviceWithHistory(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.netid.Device#ADAPTER"
    )
    @JvmField
    val device: Device? = null,
    
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.DeviceHistory#ADAPTER"
    )
    @JvmField
    val history: DeviceHistory? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceWithHistory, DeviceWithHistory.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so an untouched builder rebuilds an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device = device
        builder.history = history
        builder.addUnknownFields(unknownFields)
        return builder
    }
    
    /**
     * Compares the unknown-field bytes first, then each nested message by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceWithHistory) return false
        if (unknownFields != other.unknownFields) return false
        if (device != other.device) return false
        if (history != other.history) return false
        return true
    }
    
    /**
     * The hash is cached after the first computation unless it comes out as 0. With an
     * unknown-field hash of 1, a device hash of 2 and a null history, it is 1 * 37 + 2 = 39, then
     * 39 * 37 + 0 = 1443.
     */
    override fun hashCode(): Int {
        var result = hashCode
        result = if (result == 0) {
            var result = unknownFields.hashCode()
            result = result * 37 + (device?.hashCode() ?: 0)
            result = result * 37 + (history?.hashCode() ?: 0)
            result
        } else {
            result
        }
        hashCode = result
        return result
    }
    
    /**
     * Null fields are left out, so a message with both fields null prints as DeviceWithHistory{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device != null) result += """device=$device"""
        if (history != null) result += """history=$history"""
        return result.joinToString(prefix = "DeviceWithHistory{", separator = ", ", postfix = "}")
    }
    
    fun copy(
        device: Device? = this.device,
        history: DeviceHistory? = this.history,
        unknownFields: ByteString = this.unknownFields
    ): DeviceWithHistory = DeviceWithHistory(device, history, unknownFields)
    
    /**
     * Fields start null and build checks nothing, because both fields are optional.
     */
    class Builder : Message.Builder<DeviceWithHistory, Builder>() {
        @JvmField
        var device: Device? = null
        
        @JvmField
        var history: DeviceHistory? = null
        
        override fun build(): DeviceWithHistory = DeviceWithHistory(
            device = device,
            history = history,
            unknownFields = buildUnknownFields()
        )
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceWithHistory> = object : ProtoAdapter<DeviceWithHistory>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceWithHistory::class, 
            "type.googleapis.com/com.avast.analytics.netid.DeviceWithHistory", 
            Syntax.PROTO_2, 
            null
        ) {
            // The total must equal what encode writes, because the size serves as the length
            // prefix when this message is nested in another.
            override fun encodedSize(value: DeviceWithHistory): Int {
                var size = value.unknownFields.size
                size += Device.ADAPTER.encodedSizeWithTag(1, value.device)
                size += DeviceHistory.ADAPTER.encodedSizeWithTag(2, value.history)
                return size
            }
            
            override fun encode(writer: ProtoWriter, value: DeviceWithHistory) {
                Device.ADAPTER.encodeWithTag(writer, 1, value.device)
                DeviceHistory.ADAPTER.encodeWithTag(writer, 2, value.history)
                // Unknown bytes are written last and unchanged, so tags this class does not know
                // are passed through.
                writer.writeBytes(value.unknownFields)
            }
            
            override fun decode(reader: ProtoReader): DeviceWithHistory {
                var device: Device? = null
                var history: DeviceHistory? = null
                // Known tags are decoded by the nested adapters, and a repeated tag replaces the
                // earlier value; any other tag is kept in the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device = Device.ADAPTER.decode(reader)
                        2 -> history = DeviceHistory.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceWithHistory(
                    device = device,
                    history = history,
                    unknownFields = unknownFields
                )
            }
            
            // Redaction recurses into both nested messages and clears the unknown fields, whose
            // content this adapter cannot inspect.
            override fun redact(value: DeviceWithHistory): DeviceWithHistory = value.copy(
                device = value.device?.let(Device.ADAPTER::redact),
                history = value.history?.let(DeviceHistory.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        
        /**
         * Fixes the Java serialization version number of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
