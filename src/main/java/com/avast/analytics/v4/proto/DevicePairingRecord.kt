/*
 * Holds a protobuf record that pairs an event with a device pairing payload, and converts it to
 * and from proto2 bytes through the Wire library. The message is immutable. It keeps every tag it
 * does not know as raw bytes, so those tags survive a decode and encode round trip. To change a
 * record, use copy, or call newBuilder and then the Builder's build. ADAPTER does all the binary
 * work: encodedSize and encode must visit the same fields with the same tags, and decode rebuilds
 * the record one tag at a time.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both fields are optional and default to null. event uses tag 1 and device_pairing uses tag 1000.
 * unknownFields carries the bytes of any other tag seen during decoding.
 */
class DevicePairingRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.DevicePairing#ADAPTER",
    )
    @JvmField
    val device_pairing: DevicePairing? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DevicePairingRecord, DevicePairingRecord.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        // The Builder names this field devicePairing, where the message uses device_pairing.
        builder.devicePairing = device_pairing
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DevicePairingRecord) return false
        // Unknown bytes take part in equality, so two records with the same fields but different
        // unread tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (device_pairing != other.device_pairing) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not computed yet. A
        // record whose computed hash is itself 0 is therefore recomputed on every call. With both
        // fields null, the result is the unknown-field hash times 37 times 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode()  ?: 0)
            result = result * 37 + (device_pairing?.hashCode()  ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (device_pairing != null) result += """device_pairing=$device_pairing"""
        return result.joinToString(prefix = "DevicePairingRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
        event: Event? = this.event,
        device_pairing: DevicePairing? = this.device_pairing,
        unknownFields: ByteString = this.unknownFields,
    ): DevicePairingRecord = DevicePairingRecord(event, device_pairing, unknownFields)

    class Builder : Message.Builder<DevicePairingRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var devicePairing: DevicePairing? = null

        override fun build(): DevicePairingRecord = DevicePairingRecord(event, devicePairing,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DevicePairingRecord> = object : ProtoAdapter<DevicePairingRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            DevicePairingRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.DevicePairingRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: DevicePairingRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                // Tag 1000 needs a two-byte key, because (1000 shl 3) or 2 is 8002, which is above
                // 127. Tag 1 fits its key, 10, in one byte.
                size += DevicePairing.ADAPTER.encodedSizeWithTag(1000, value.device_pairing)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DevicePairingRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                DevicePairing.ADAPTER.encodeWithTag(writer, 1000, value.device_pairing)
                // Unknown bytes are written last, after the known fields. A re-encoded record can
                // therefore order its tags differently from the input it was decoded from.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DevicePairingRecord {
                var event: Event? = null
                var device_pairing: DevicePairing? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        1000 -> device_pairing = DevicePairing.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DevicePairingRecord(
                    event = event,
                    device_pairing = device_pairing,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, a null field stays null, and the
            // unknown bytes are cleared.
            override fun redact(value: DevicePairingRecord): DevicePairingRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                device_pairing = value.device_pairing?.let(DevicePairing.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
