/*
 * Defines the HnsSpoofEvent protobuf message and its Wire adapter. The message holds one spoofing
 * attempt: an id, repeated spoofed devices, a result enum, error text, nested stats, router,
 * command and client metadata, and any unrecognised bytes. ADAPTER turns instances into wire bytes
 * and back. Builder and copy both create new instances through the constructor, so list handling
 * happens in one place. The equals, hashCode and toString overrides cover every field, so a new
 * field must be added to each of them, to the adapter methods and to Builder.
 */
package com.avast.analytics.proto.blob.hns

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
import kotlin.collections.emptyList
import okio.ByteString

/**
 * Immutable value built only through this constructor. Builder.build, copy and ADAPTER.decode all
 * end here, and every field defaults to null or an empty list.
 */
class HnsSpoofEvent(
    spoofing_id: String? = null,
    spoofed_device: List<SpoofedDevice> = emptyList(),
    spoofing_result: SpoofingResult? = null,
    spoofing_error_details: String? = null,
    spoofing_stats: SpoofingStats? = null,
    router_metadata: RouterMetadata? = null,
    spoofing_command_metadata: SpoofingCommandMetadata? = null,
    client_metadata: ClientMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsSpoofEvent, HnsSpoofEvent.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val spoofing_id: String? = spoofing_id

    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.hns.SpoofingResult#ADAPTER"
    )
    /**
     * Holds only enum values that SpoofingResult.ADAPTER recognised; decode sends unrecognised
     * numbers to unknownFields instead.
     */
    val spoofing_result: SpoofingResult? = spoofing_result

    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val spoofing_error_details: String? = spoofing_error_details

    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.hns.SpoofingStats#ADAPTER"
    )
    val spoofing_stats: SpoofingStats? = spoofing_stats

    @JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.proto.blob.hns.RouterMetadata#ADAPTER"
    )
    val router_metadata: RouterMetadata? = router_metadata

    @JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.proto.blob.hns.SpoofingCommandMetadata#ADAPTER"
    )
    val spoofing_command_metadata: SpoofingCommandMetadata? = spoofing_command_metadata

    @JvmField
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.proto.blob.hns.ClientMetadata#ADAPTER"
    )
    val client_metadata: ClientMetadata? = client_metadata

    /**
     * Declared after the singular fields but carries tag 2, so encode writes it second.
     */
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.hns.SpoofedDevice#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Every path, including build and copy, passes the list through immutableCopyOf under this
     * field's name.
     */
    val spoofed_device: List<SpoofedDevice> = immutableCopyOf("spoofed_device", spoofed_device)

    /**
     * Gives the builder the same spoofed_device list; build sends it back through the constructor,
     * which applies immutableCopyOf again.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.spoofingId = spoofing_id
        builder.spoofedDevice = spoofed_device
        builder.spoofingResult = spoofing_result
        builder.spoofingErrorDetails = spoofing_error_details
        builder.spoofingStats = spoofing_stats
        builder.routerMetadata = router_metadata
        builder.spoofingCommandMetadata = spoofing_command_metadata
        builder.clientMetadata = client_metadata
        // Preserves unrecognised bytes across a builder round trip; build reads them back through
        // buildUnknownFields.
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsSpoofEvent) return false
        // unknownFields is part of equality. Two messages with equal known fields differ if one
        // carries unrecognised bytes.
        if (unknownFields != other.unknownFields) return false
        if (spoofing_id != other.spoofing_id) return false
        if (spoofed_device != other.spoofed_device) return false
        if (spoofing_result != other.spoofing_result) return false
        if (spoofing_error_details != other.spoofing_error_details) return false
        if (spoofing_stats != other.spoofing_stats) return false
        if (router_metadata != other.router_metadata) return false
        if (spoofing_command_metadata != other.spoofing_command_metadata) return false
        if (client_metadata != other.client_metadata) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode slot, with 0 meaning not yet computed. A hash that
     * really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (spoofing_id?.hashCode() ?: 0)
            // An empty list hashes to 1 under the List contract. With unknown-field hash u and no
            // id, the value so far is (u*37+0)*37+1; any overflow wraps silently.
            result = result * 37 + spoofed_device.hashCode()
            result = result * 37 + (spoofing_result?.hashCode() ?: 0)
            result = result * 37 + (spoofing_error_details?.hashCode() ?: 0)
            result = result * 37 + (spoofing_stats?.hashCode() ?: 0)
            result = result * 37 + (router_metadata?.hashCode() ?: 0)
            result = result * 37 + (spoofing_command_metadata?.hashCode() ?: 0)
            result = result * 37 + (client_metadata?.hashCode() ?: 0)
            // Store the hash only after every field is folded in; the message is immutable, so the
            // cached value stays valid.
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set or non-empty, so a default instance prints as
     * HnsSpoofEvent{}. Strings go through sanitize, and unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (spoofing_id != null) result += "spoofing_id=" + sanitize(spoofing_id)
        if (spoofed_device.isNotEmpty()) result += "spoofed_device=" + spoofed_device
        if (spoofing_result != null) result += "spoofing_result=" + spoofing_result
        if (spoofing_error_details != null) result += "spoofing_error_details=" + sanitize(spoofing_error_details)
        if (spoofing_stats != null) result += "spoofing_stats=" + spoofing_stats
        if (router_metadata != null) result += "router_metadata=" + router_metadata
        if (spoofing_command_metadata != null) result += "spoofing_command_metadata=" + spoofing_command_metadata
        if (client_metadata != null) result += "client_metadata=" + client_metadata
        return result.joinToString(prefix = "HnsSpoofEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(spoofing_id = "x") changes only that
     * field and keeps unknownFields. redact depends on this.
     */
    fun copy(
        spoofing_id: String? = this.spoofing_id,
        spoofed_device: List<SpoofedDevice> = this.spoofed_device,
        spoofing_result: SpoofingResult? = this.spoofing_result,
        spoofing_error_details: String? = this.spoofing_error_details,
        spoofing_stats: SpoofingStats? = this.spoofing_stats,
        router_metadata: RouterMetadata? = this.router_metadata,
        spoofing_command_metadata: SpoofingCommandMetadata? = this.spoofing_command_metadata,
        client_metadata: ClientMetadata? = this.client_metadata,
        unknownFields: ByteString = this.unknownFields
    ): HnsSpoofEvent = HnsSpoofEvent(
        spoofing_id, spoofed_device, spoofing_result, spoofing_error_details, spoofing_stats,
        router_metadata, spoofing_command_metadata, client_metadata, unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // The single codec for this type. Nested fields are delegated to the ADAPTERs of their own
        // types, and the type URL names the message for Any packing.
        @JvmField
        val ADAPTER: ProtoAdapter<HnsSpoofEvent> = object : ProtoAdapter<HnsSpoofEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            HnsSpoofEvent::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsSpoofEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Must return exactly the number of bytes encode writes, because nested messages are
            // length-prefixed from this value. It sums the same fields, so the order of terms does
            // not matter.
            override fun encodedSize(value: HnsSpoofEvent): Int {
                var size = value.unknownFields.size
                if (value.spoofing_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.spoofing_id)
                if (value.spoofing_result != null) size += SpoofingResult.ADAPTER.encodedSizeWithTag(3, value.spoofing_result)
                if (value.spoofing_error_details != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.spoofing_error_details)
                if (value.spoofing_stats != null) size += SpoofingStats.ADAPTER.encodedSizeWithTag(5, value.spoofing_stats)
                if (value.router_metadata != null) size += RouterMetadata.ADAPTER.encodedSizeWithTag(6, value.router_metadata)
                if (value.spoofing_command_metadata != null) size += SpoofingCommandMetadata.ADAPTER.encodedSizeWithTag(7, value.spoofing_command_metadata)
                if (value.client_metadata != null) size += ClientMetadata.ADAPTER.encodedSizeWithTag(8, value.client_metadata)
                // An empty spoofed_device list adds nothing. Otherwise each device counts as its
                // own tag-2 record.
                size += SpoofedDevice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.spoofed_device)
                return size
            }

            // Writes known fields in tag order, skips null singular fields and appends the
            // unrecognised bytes last, so a decoded message re-encodes with its unknown data kept.
            override fun encode(writer: ProtoWriter, value: HnsSpoofEvent) {
                if (value.spoofing_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.spoofing_id)
                // Message elements are not packed: each device becomes a separate tag-2 record,
                // and an empty list writes nothing.
                SpoofedDevice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.spoofed_device)
                if (value.spoofing_result != null) SpoofingResult.ADAPTER.encodeWithTag(writer, 3, value.spoofing_result)
                if (value.spoofing_error_details != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.spoofing_error_details)
                if (value.spoofing_stats != null) SpoofingStats.ADAPTER.encodeWithTag(writer, 5, value.spoofing_stats)
                if (value.router_metadata != null) RouterMetadata.ADAPTER.encodeWithTag(writer, 6, value.router_metadata)
                if (value.spoofing_command_metadata != null) SpoofingCommandMetadata.ADAPTER.encodeWithTag(writer, 7, value.spoofing_command_metadata)
                if (value.client_metadata != null) ClientMetadata.ADAPTER.encodeWithTag(writer, 8, value.client_metadata)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags in any order. A singular field seen twice keeps its last value, because
            // each match overwrites the local variable, and this includes nested messages. Devices
            // accumulate in arrival order.
            override fun decode(reader: ProtoReader): HnsSpoofEvent {
                var spoofing_id: String? = null
                val spoofed_device = mutableListOf<SpoofedDevice>()
                var spoofing_result: SpoofingResult? = null
                var spoofing_error_details: String? = null
                var spoofing_stats: SpoofingStats? = null
                var router_metadata: RouterMetadata? = null
                var spoofing_command_metadata: SpoofingCommandMetadata? = null
                var client_metadata: ClientMetadata? = null
                // forEachTag drives the loop and returns the bytes collected through
                // readUnknownField and addUnknownField, which become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> spoofing_id = ProtoAdapter.STRING.decode(reader)
                        2 -> spoofed_device.add(SpoofedDevice.ADAPTER.decode(reader))
                        // A result number outside the enum leaves spoofing_result at its earlier
                        // value, null if it was never set. The raw number is saved as a varint
                        // under tag 3, so re-encoding still emits it.
                        3 -> try {
                            spoofing_result = SpoofingResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> spoofing_error_details = ProtoAdapter.STRING.decode(reader)
                        5 -> spoofing_stats = SpoofingStats.ADAPTER.decode(reader)
                        6 -> router_metadata = RouterMetadata.ADAPTER.decode(reader)
                        7 -> spoofing_command_metadata = SpoofingCommandMetadata.ADAPTER.decode(reader)
                        8 -> client_metadata = ClientMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsSpoofEvent(
                    spoofing_id = spoofing_id,
                    spoofed_device = spoofed_device,
                    spoofing_result = spoofing_result,
                    spoofing_error_details = spoofing_error_details,
                    spoofing_stats = spoofing_stats,
                    router_metadata = router_metadata,
                    spoofing_command_metadata = spoofing_command_metadata,
                    client_metadata = client_metadata,
                    unknownFields = unknownFields
                )
            }

            // Gives back a copy with nested messages redacted by their own adapters and unknown
            // bytes removed. spoofing_id, spoofing_result and spoofing_error_details pass through
            // unchanged, because copy keeps every field that is not named here.
            override fun redact(value: HnsSpoofEvent): HnsSpoofEvent = value.copy(
                spoofed_device = value.spoofed_device.redactElements(SpoofedDevice.ADAPTER),
                spoofing_stats = value.spoofing_stats?.let(SpoofingStats.ADAPTER::redact),
                router_metadata = value.router_metadata?.let(RouterMetadata.ADAPTER::redact),
                spoofing_command_metadata = value.spoofing_command_metadata?.let(SpoofingCommandMetadata.ADAPTER::redact),
                client_metadata = value.client_metadata?.let(ClientMetadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * A mutable staging area with public fields and no setter methods: assign fields directly,
     * then call build. Calling build twice gives two equal, independent messages.
     */
    class Builder : Message.Builder<HnsSpoofEvent, Builder>() {
        @JvmField
        var spoofingId: String? = null

        /**
         * Replaced as a whole rather than appended to. To add devices, assign a new list.
         */
        @JvmField
        var spoofedDevice: List<SpoofedDevice> = emptyList()

        @JvmField
        var spoofingResult: SpoofingResult? = null

        @JvmField
        var spoofingErrorDetails: String? = null

        @JvmField
        var spoofingStats: SpoofingStats? = null

        @JvmField
        var routerMetadata: RouterMetadata? = null

        @JvmField
        var spoofingCommandMetadata: SpoofingCommandMetadata? = null

        @JvmField
        var clientMetadata: ClientMetadata? = null

        /**
         * Unknown fields come from buildUnknownFields, so bytes added with addUnknownFields,
         * including those from newBuilder, reach the new message.
         */
        override fun build(): HnsSpoofEvent = HnsSpoofEvent(
            spoofing_id = spoofingId,
            spoofed_device = spoofedDevice,
            spoofing_result = spoofingResult,
            spoofing_error_details = spoofingErrorDetails,
            spoofing_stats = spoofingStats,
            router_metadata = routerMetadata,
            spoofing_command_metadata = spoofingCommandMetadata,
            client_metadata = clientMetadata,
            unknownFields = buildUnknownFields()
        )
    }
}
