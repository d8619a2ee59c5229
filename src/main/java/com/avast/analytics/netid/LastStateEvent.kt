/*
 * Holds one protobuf message, in proto2 syntax, that records the last known state of a network. It
 * combines a network id, per-device states, the device and id of the last scan, and several
 * summary sub-messages. Instances are immutable: the constructor copies every list into a
 * read-only list, and Builder, copy and newBuilder all end up calling that same constructor. The
 * companion ADAPTER turns instances into wire bytes and back, and also strips them through redact.
 * Tags the adapter does not recognise are kept as raw unknownFields bytes, so they survive a
 * decode followed by an encode.
 */
package com.avast.analytics.netid

import com.avast.analytics.netid.Device.DeviceCPE
import com.avast.analytics.skyline.ClientIdentification
import com.avast.analytics.skyline.NetworkId
import com.avast.analytics.skyline.ScanProperties
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Event containing last known state of given network.
 */
class LastStateEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
    )
    @JvmField
    val network_id: NetworkId? = null,

    device_state: List<DeviceState> = emptyList(),

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
    )
    @JvmField
    val last_scanning_device: ClientIdentification? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val last_scan_id: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.netid.NetworkCharacteristics#ADAPTER"
    )
    @JvmField
    val network_characteristics: NetworkCharacteristics? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.netid.SpoofingCommandSummary#ADAPTER"
    )
    @JvmField
    val spoofing_command_summary: SpoofingCommandSummary? = null,

    last_scan_original_device: List<Device.DeviceCPE> = emptyList(),

    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.netid.MinimalNetworkCompatibility#ADAPTER"
    )
    @JvmField
    val minimal_network_compatibility: MinimalNetworkCompatibility? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.skyline.ScanProperties#ADAPTER"
    )
    @JvmField
    val scan_properties: ScanProperties? = null,

    network_ssids: List<String> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<LastStateEvent, LastStateEvent.Builder>(ADAPTER, unknownFields) {
    // Tag 2 is repeated, so every DeviceState read from the wire is appended in order.
    // immutableCopyOf copies the caller's list, so changing that list after construction never
    // changes this message.
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.DeviceState#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val device_state: List<DeviceState> = immutableCopyOf("device_state", device_state)

    // The adapter name writes the nested class as Device$DeviceCPE, the JVM binary name; the
    // ${'$'} escape stops Kotlin from treating the dollar sign as a template. Like device_state,
    // this list is copied into an immutable list in the constructor.
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceCPE#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val last_scan_original_device: List<Device.DeviceCPE> =
        immutableCopyOf("last_scan_original_device", last_scan_original_device)

    // Repeated proto2 strings at tag 10 are written one tag per element, not packed. An empty list
    // writes nothing at all and reads back as an empty list, never as null.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val network_ssids: List<String> = immutableCopyOf("network_ssids", network_ssids)

    // Copies every field into a fresh Builder, including unknownFields, so building the result
    // again gives an equal message. The lists can be handed over without copying because this
    // message already holds them as immutable lists.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.network_id = network_id
        builder.device_state = device_state
        builder.last_scanning_device = last_scanning_device
        builder.last_scan_id = last_scan_id
        builder.network_characteristics = network_characteristics
        builder.spoofing_command_summary = spoofing_command_summary
        builder.last_scan_original_device = last_scan_original_device
        builder.minimal_network_compatibility = minimal_network_compatibility
        builder.scan_properties = scan_properties
        builder.network_ssids = network_ssids
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first. Two events with identical known fields but different unknown
    // bytes are therefore not equal. Lists compare element by element, so the same devices in a
    // different order make the events unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LastStateEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (network_id != other.network_id) return false
        if (device_state != other.device_state) return false
        if (last_scanning_device != other.last_scanning_device) return false
        if (last_scan_id != other.last_scan_id) return false
        if (network_characteristics != other.network_characteristics) return false
        if (spoofing_command_summary != other.spoofing_command_summary) return false
        if (last_scan_original_device != other.last_scan_original_device) return false
        if (minimal_network_compatibility != other.minimal_network_compatibility) return false
        if (scan_properties != other.scan_properties) return false
        if (network_ssids != other.network_ssids) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 stands for "not yet computed". A
    // message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, with null counting as 0. For example, if unknownFields hashed to
    // 1 and network_id to 2, the result after two steps would be 1*37+2 = 39.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (network_id?.hashCode() ?: 0)
            result = result * 37 + device_state.hashCode()
            result = result * 37 + (last_scanning_device?.hashCode() ?: 0)
            result = result * 37 + (last_scan_id?.hashCode() ?: 0)
            result = result * 37 + (network_characteristics?.hashCode() ?: 0)
            result = result * 37 + (spoofing_command_summary?.hashCode() ?: 0)
            result = result * 37 + last_scan_original_device.hashCode()
            result = result * 37 + (minimal_network_compatibility?.hashCode() ?: 0)
            result = result * 37 + (scan_properties?.hashCode() ?: 0)
            result = result * 37 + network_ssids.hashCode()
            hashCode = result
        }
        return result
    }

    // Leaves out null singular fields and empty lists. An event with nothing set prints as
    // LastStateEvent{}. String fields pass through sanitize before they are joined, and nested
    // messages print through their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (network_id != null) result += """network_id=$network_id"""
        if (device_state.isNotEmpty()) result += """device_state=$device_state"""
        if (last_scanning_device != null) result += """last_scanning_device=$last_scanning_device"""
        if (last_scan_id != null) result += """last_scan_id=${sanitize(last_scan_id)}"""
        if (network_characteristics != null) result += """network_characteristics=$network_characteristics"""
        if (spoofing_command_summary != null) result += """spoofing_command_summary=$spoofing_command_summary"""
        if (last_scan_original_device.isNotEmpty()) result += """last_scan_original_device=$last_scan_original_device"""
        if (minimal_network_compatibility != null) result += """minimal_network_compatibility=$minimal_network_compatibility"""
        if (scan_properties != null) result += """scan_properties=$scan_properties"""
        if (network_ssids.isNotEmpty()) result += """network_ssids=${sanitize(network_ssids)}"""
        return result.joinToString(prefix = "LastStateEvent{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this event's value. The result goes through the primary
    // constructor, so lists passed in are copied into immutable lists again.
    fun copy(
        network_id: NetworkId? = this.network_id,
        device_state: List<DeviceState> = this.device_state,
        last_scanning_device: ClientIdentification? = this.last_scanning_device,
        last_scan_id: String? = this.last_scan_id,
        network_characteristics: NetworkCharacteristics? = this.network_characteristics,
        spoofing_command_summary: SpoofingCommandSummary? = this.spoofing_command_summary,
        last_scan_original_device: List<Device.DeviceCPE> = this.last_scan_original_device,
        minimal_network_compatibility: MinimalNetworkCompatibility? = this.minimal_network_compatibility,
        scan_properties: ScanProperties? = this.scan_properties,
        network_ssids: List<String> = this.network_ssids,
        unknownFields: ByteString = this.unknownFields
    ): LastStateEvent = LastStateEvent(network_id, device_state, last_scanning_device, last_scan_id, network_characteristics, spoofing_command_summary, last_scan_original_device, minimal_network_compatibility, scan_properties, network_ssids, unknownFields)

    // A mutable counterpart of the event in which fields can be set in any order. Lists are
    // assigned by reference here and copied only when build calls the constructor.
    class Builder : Message.Builder<LastStateEvent, Builder>() {
        @JvmField var network_id: NetworkId? = null

        @JvmField var device_state: List<DeviceState> = emptyList()

        @JvmField var last_scanning_device: ClientIdentification? = null

        @JvmField var last_scan_id: String? = null

        @JvmField var network_characteristics: NetworkCharacteristics? = null

        @JvmField var spoofing_command_summary: SpoofingCommandSummary? = null

        @JvmField var last_scan_original_device: List<Device.DeviceCPE> = emptyList()

        @JvmField var minimal_network_compatibility: MinimalNetworkCompatibility? = null

        @JvmField var scan_properties: ScanProperties? = null

        @JvmField var network_ssids: List<String> = emptyList()

        // buildUnknownFields collects whatever unknown bytes were added through addUnknownFields,
        // for example those that newBuilder carries over.
        override fun build(): LastStateEvent = LastStateEvent(network_id, device_state, last_scanning_device, last_scan_id, network_characteristics, spoofing_command_summary, last_scan_original_device, minimal_network_compatibility, scan_properties, network_ssids, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding this message uses when it is nested inside another
         * message. The type URL string identifies it, for example when it is packed into a
         * protobuf Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LastStateEvent> = object : ProtoAdapter<LastStateEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            LastStateEvent::class,
            "type.googleapis.com/com.avast.analytics.netid.LastStateEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up to exactly the number of bytes that encode writes, because the writer
            // relies on this total when it writes length prefixes. A null singular field or an
            // empty list adds 0, and the raw unknownFields are counted at their byte length.
            override fun encodedSize(value: LastStateEvent): Int = NetworkId.ADAPTER.encodedSizeWithTag(1, value.network_id) +
                    DeviceState.ADAPTER.asRepeated().encodedSizeWithTag(2, value.device_state) +
                    ClientIdentification.ADAPTER.encodedSizeWithTag(3, value.last_scanning_device) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.last_scan_id) +
                    NetworkCharacteristics.ADAPTER.encodedSizeWithTag(5, value.network_characteristics) +
                    SpoofingCommandSummary.ADAPTER.encodedSizeWithTag(6, value.spoofing_command_summary) +
                    DeviceCPE.ADAPTER.asRepeated().encodedSizeWithTag(7, value.last_scan_original_device) +
                    MinimalNetworkCompatibility.ADAPTER.encodedSizeWithTag(8, value.minimal_network_compatibility) +
                    ScanProperties.ADAPTER.encodedSizeWithTag(9, value.scan_properties) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.network_ssids) +
                    value.unknownFields.size

            // Writes the fields in tag order from 1 to 10 and appends unknownFields last, as raw
            // bytes. After a round trip, unknown tags therefore follow all known fields, whatever
            // their original position was. Null or empty fields produce no bytes.
            override fun encode(writer: ProtoWriter, value: LastStateEvent) {
                NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
                DeviceState.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.device_state)
                ClientIdentification.ADAPTER.encodeWithTag(writer, 3, value.last_scanning_device)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_scan_id)
                NetworkCharacteristics.ADAPTER.encodeWithTag(writer, 5, value.network_characteristics)
                SpoofingCommandSummary.ADAPTER.encodeWithTag(writer, 6, value.spoofing_command_summary)
                DeviceCPE.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.last_scan_original_device)
                MinimalNetworkCompatibility.ADAPTER.encodeWithTag(writer, 8, value.minimal_network_compatibility)
                ScanProperties.ADAPTER.encodeWithTag(writer, 9, value.scan_properties)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.network_ssids)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every singular field at null and every repeated field at an empty mutable
            // list, so absent tags decode to the same defaults the constructor uses.
            override fun decode(reader: ProtoReader): LastStateEvent {
                var network_id: NetworkId? = null
                val device_state = mutableListOf<DeviceState>()
                var last_scanning_device: ClientIdentification? = null
                var last_scan_id: String? = null
                var network_characteristics: NetworkCharacteristics? = null
                var spoofing_command_summary: SpoofingCommandSummary? = null
                val last_scan_original_device = mutableListOf<DeviceCPE>()
                var minimal_network_compatibility: MinimalNetworkCompatibility? = null
                var scan_properties: ScanProperties? = null
                val network_ssids = mutableListOf<String>()
                // The token from beginMessage marks where this message's bytes end. It must be
                // passed back to endMessageAndGetUnknownFields once the loop has finished.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes of this message are used up. Any tag not
                    // matched below is skipped with readUnknownField and kept by the reader as an
                    // unknown field.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // For singular tags, a later occurrence on the wire simply replaces the
                        // value read earlier. For example, two tag-4 strings leave only the second
                        // in last_scan_id.
                        1 -> network_id = NetworkId.ADAPTER.decode(reader)
                        // Repeated tags append one element each time they appear, so the list
                        // order follows the order of the bytes.
                        2 -> device_state.add(DeviceState.ADAPTER.decode(reader))
                        3 -> last_scanning_device = ClientIdentification.ADAPTER.decode(reader)
                        4 -> last_scan_id = ProtoAdapter.STRING.decode(reader)
                        5 -> network_characteristics = NetworkCharacteristics.ADAPTER.decode(reader)
                        6 -> spoofing_command_summary = SpoofingCommandSummary.ADAPTER.decode(reader)
                        7 -> last_scan_original_device.add(DeviceCPE.ADAPTER.decode(reader))
                        8 -> minimal_network_compatibility = MinimalNetworkCompatibility.ADAPTER.decode(reader)
                        9 -> scan_properties = ScanProperties.ADAPTER.decode(reader)
                        10 -> network_ssids.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are handed to the constructor, which copies them into
                // immutable lists, so the decoder's lists do not escape.
                return LastStateEvent(network_id, device_state, last_scanning_device, last_scan_id, network_characteristics, spoofing_command_summary, last_scan_original_device, minimal_network_compatibility, scan_properties, network_ssids, reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts each nested message through its own adapter and each repeated message list
            // element by element. last_scan_id and network_ssids pass through unchanged, and
            // unknownFields are dropped because their contents cannot be inspected.
            override fun redact(value: LastStateEvent): LastStateEvent = value.copy(
                network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
                device_state = value.device_state.redactElements(DeviceState.ADAPTER),
                last_scanning_device = value.last_scanning_device?.let(ClientIdentification.ADAPTER::redact),
                network_characteristics = value.network_characteristics?.let(NetworkCharacteristics.ADAPTER::redact),
                spoofing_command_summary = value.spoofing_command_summary?.let(SpoofingCommandSummary.ADAPTER::redact),
                last_scan_original_device = value.last_scan_original_device.redactElements(DeviceCPE.ADAPTER),
                minimal_network_compatibility = value.minimal_network_compatibility?.let(MinimalNetworkCompatibility.ADAPTER::redact),
                scan_properties = value.scan_properties?.let(ScanProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this message class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
