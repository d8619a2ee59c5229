/*
 * Holds one device's state as an immutable proto2 message made of four optional nested messages,
 * and converts it to and from the protobuf wire format. Instances come from the constructor, from
 * copy, or from Builder, whose build takes the builder's fields plus any buffered unknown fields.
 * The companion ADAPTER does all sizing, encoding, decoding and redaction by handing each field to
 * the nested type's own ADAPTER under tags 1 to 4. Fields with tags this class does not know are
 * kept as raw bytes in unknownFields, so they survive a decode followed by a re-encode.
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
 * Every field is nullable and defaults to null, so a field absent from the wire and a field never
 * set look the same; unknownFields holds the bytes of unrecognized tags.
 */
class DeviceState(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.netid.DeviceHistory#ADAPTER"
    )
    @JvmField
    val device_history: DeviceHistory? = null,
    
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.DeviceCpe#ADAPTER"
    )
    @JvmField
    val device_cpe: DeviceCpe? = null,
    
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.netid.WrapperDeviceCPE#ADAPTER"
    )
    @JvmField
    val device_cpe_current: WrapperDeviceCPE? = null,
    
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.netid.DeviceMergeInfo#ADAPTER"
    )
    @JvmField
    val device_merge_info: DeviceMergeInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceState, DeviceState.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with every field and the raw unknown-field bytes, so building it unchanged
     * yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_history = device_history
        builder.device_cpe = device_cpe
        builder.device_cpe_current = device_cpe_current
        builder.device_merge_info = device_merge_info
        builder.addUnknownFields(unknownFields)
        return builder
    }
    
    /**
     * The unknown-field bytes count toward equality, so two messages that differ only in
     * unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceState) return false
        if (unknownFields != other.unknownFields) return false
        if (device_history != other.device_history) return false
        if (device_cpe != other.device_cpe) return false
        if (device_cpe_current != other.device_cpe_current) return false
        if (device_merge_info != other.device_merge_info) return false
        return true
    }
    
    /**
     * Caches the hash in the inherited hashCode field, but a computed value of 0 looks the same as
     * "not cached", so it is then recomputed on every call. Each field is folded in as result * 37
     * + hash, with null counting as 0: an unknown-field hash of 1 and a device_history hash of 2
     * give 39, then 1443, 53391 and 1975467 after the three null fields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        result = if (result == 0) {
            var result = unknownFields.hashCode()
            result = result * 37 + (device_history?.hashCode() ?: 0)
            result = result * 37 + (device_cpe?.hashCode() ?: 0)
            result = result * 37 + (device_cpe_current?.hashCode() ?: 0)
            result = result * 37 + (device_merge_info?.hashCode() ?: 0)
            result
        } else {
            result
        }
        hashCode = result
        return result
    }
    
    /**
     * Only non-null fields are listed, so a message with all four fields null prints as
     * DeviceState{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_history != null) result += """device_history=$device_history"""
        if (device_cpe != null) result += """device_cpe=$device_cpe"""
        if (device_cpe_current != null) result += """device_cpe_current=$device_cpe_current"""
        if (device_merge_info != null) result += """device_merge_info=$device_merge_info"""
        return result.joinToString(prefix = "DeviceState{", separator = ", ", postfix = "}")
    }
    
    fun copy(
        device_history: DeviceHistory? = this.device_history,
        device_cpe: DeviceCpe? = this.device_cpe,
        device_cpe_current: WrapperDeviceCPE? = this.device_cpe_current,
        device_merge_info: DeviceMergeInfo? = this.device_merge_info,
        unknownFields: ByteString = this.unknownFields
    ): DeviceState = DeviceState(device_history, device_cpe, device_cpe_current, device_merge_info, unknownFields)
    
    /**
     * A mutable counterpart whose fields all start null; build checks nothing, because every field
     * is optional.
     */
    class Builder : Message.Builder<DeviceState, Builder>() {
        @JvmField
        var device_history: DeviceHistory? = null
        
        @JvmField
        var device_cpe: DeviceCpe? = null
        
        @JvmField
        var device_cpe_current: WrapperDeviceCPE? = null
        
        @JvmField
        var device_merge_info: DeviceMergeInfo? = null
        
        // Unknown fields added through addUnknownFields, or carried over by newBuilder, end up in
        // the built message.
        override fun build(): DeviceState = DeviceState(
            device_history = device_history,
            device_cpe = device_cpe,
            device_cpe_current = device_cpe_current,
            device_merge_info = device_merge_info,
            unknownFields = buildUnknownFields()
        )
    }
    
    companion object {
        /**
         * The type URL identifies this message when it is packed into a google.protobuf.Any;
         * LENGTH_DELIMITED is how it is written when nested in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceState> = object : ProtoAdapter<DeviceState>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceState::class, 
            "type.googleapis.com/com.avast.analytics.netid.DeviceState", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte, because the size serves as the length prefix when
            // this message is nested; unknown bytes are counted as they are.
            override fun encodedSize(value: DeviceState): Int {
                var size = value.unknownFields.size
                size += DeviceHistory.ADAPTER.encodedSizeWithTag(1, value.device_history)
                size += DeviceCpe.ADAPTER.encodedSizeWithTag(2, value.device_cpe)
                size += WrapperDeviceCPE.ADAPTER.encodedSizeWithTag(3, value.device_cpe_current)
                size += DeviceMergeInfo.ADAPTER.encodedSizeWithTag(4, value.device_merge_info)
                return size
            }
            
            override fun encode(writer: ProtoWriter, value: DeviceState) {
                DeviceHistory.ADAPTER.encodeWithTag(writer, 1, value.device_history)
                DeviceCpe.ADAPTER.encodeWithTag(writer, 2, value.device_cpe)
                WrapperDeviceCPE.ADAPTER.encodeWithTag(writer, 3, value.device_cpe_current)
                DeviceMergeInfo.ADAPTER.encodeWithTag(writer, 4, value.device_merge_info)
                // Unknown fields are written after the known ones and unchanged, so data from tags
                // this class does not know passes through.
                writer.writeBytes(value.unknownFields)
            }
            
            override fun decode(reader: ProtoReader): DeviceState {
                var device_history: DeviceHistory? = null
                var device_cpe: DeviceCpe? = null
                var device_cpe_current: WrapperDeviceCPE? = null
                var device_merge_info: DeviceMergeInfo? = null
                // forEachTag reads fields in wire order and returns the bytes gathered by
                // readUnknownField; if a tag repeats, the value decoded later replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device_history = DeviceHistory.ADAPTER.decode(reader)
                        2 -> device_cpe = DeviceCpe.ADAPTER.decode(reader)
                        3 -> device_cpe_current = WrapperDeviceCPE.ADAPTER.decode(reader)
                        4 -> device_merge_info = DeviceMergeInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceState(
                    device_history = device_history,
                    device_cpe = device_cpe,
                    device_cpe_current = device_cpe_current,
                    device_merge_info = device_merge_info,
                    unknownFields = unknownFields
                )
            }
            
            // Redacts each nested message through its own adapter and drops all unknown fields,
            // whose content this adapter cannot inspect.
            override fun redact(value: DeviceState): DeviceState = value.copy(
                device_history = value.device_history?.let(DeviceHistory.ADAPTER::redact),
                device_cpe = value.device_cpe?.let(DeviceCpe.ADAPTER::redact),
                device_cpe_current = value.device_cpe_current?.let(WrapperDeviceCPE.ADAPTER::redact),
                device_merge_info = value.device_merge_info?.let(DeviceMergeInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        
        /**
         * Fixes the Java serialization version number of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
