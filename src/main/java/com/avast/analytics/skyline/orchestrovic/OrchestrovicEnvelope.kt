/*
 * Defines a proto2 record of fifteen optional fields, together with the adapter that reads and
 * writes it in protobuf wire format. Most fields are strings; the others are a 64-bit integer and
 * nested NetworkId, InternalUsageMetadata, EnvironmentIdentification and Event messages. Instances
 * are immutable, so changes go through copy or through newBuilder, whose Builder mirrors every
 * field in camelCase and turns back into an instance with build. The companion ADAPTER is the only
 * codec: encodedSize and encode must walk the same fields with the same tags, and decode keeps
 * tags it does not know as unknownFields. Those unknown bytes count in equality, hashing and
 * re-encoding, but redact discards them.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.EnvironmentIdentification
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
 * Every field is nullable and defaults to null, which means absent on the wire. The tag numbers in
 * the WireField annotations are the wire contract, so renumbering one breaks reading data written
 * earlier. Tag 100 stands apart from 1 to 14, so any tag from 15 to 99 lands in unknownFields when
 * decoded. The adapter strings name the codec used for each field.
 */
class OrchestrovicEnvelope(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val scout_id: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val smart_home_id: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.skyline.orchestrovic.NetworkId#ADAPTER"
        )
        @JvmField
        val network_id: NetworkId? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val received_timestamp_ms: Long? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_version: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_hwid: String? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_firmware: String? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_model: String? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_manufacturer: String? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_deal: String? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val client_environment: String? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.avast.analytics.skyline.orchestrovic.InternalUsageMetadata#ADAPTER"
        )
        @JvmField
        val internal_usage_metadata: InternalUsageMetadata? = null,
        @field:WireField(
                tag = 13,
                adapter = "com.avast.analytics.skyline.EnvironmentIdentification#ADAPTER"
        )
        @JvmField
        val backend_environment: EnvironmentIdentification? = null,
        @field:WireField(
                tag = 14,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val timezone: String? = null,
        @field:WireField(
                tag = 100,
                adapter = "com.avast.analytics.skyline.orchestrovic.Event#ADAPTER"
        )
        @JvmField
        val skysniffer_event: Event? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<OrchestrovicEnvelope, OrchestrovicEnvelope.Builder>(ADAPTER, unknownFields) {

    // Copies every field and the retained unknown bytes into a fresh Builder, so build on an
    // unchanged builder yields an equal instance. A field added to the class but left out here
    // would be lost on a builder round trip.
    override fun newBuilder() = Builder().also { builder ->
        builder.scoutId = scout_id
        builder.smartHomeId = smart_home_id
        builder.networkId = network_id
        builder.receivedTimestampMs = received_timestamp_ms
        builder.clientVersion = client_version
        builder.clientHwid = client_hwid
        builder.clientFirmware = client_firmware
        builder.clientModel = client_model
        builder.clientManufacturer = client_manufacturer
        builder.clientDeal = client_deal
        builder.clientEnvironment = client_environment
        builder.internalUsageMetadata = internal_usage_metadata
        builder.backendEnvironment = backend_environment
        builder.timezone = timezone
        builder.skysnifferEvent = skysniffer_event
        builder.addUnknownFields(unknownFields)
    }

    // Mutable counterpart with the same fifteen fields under camelCase names. The fields are
    // public JvmFields so Java callers can assign them directly, and nothing is validated because
    // every field is optional.
    class Builder : Message.Builder<OrchestrovicEnvelope, Builder>() {
        /**
         * scoutId feeds scout_id, tag 1, and the remaining properties follow the constructor one
         * to one, ending with skysnifferEvent for tag 100.
         */
        @JvmField
        var scoutId: String? = null

        @JvmField
        var smartHomeId: String? = null

        @JvmField
        var networkId: NetworkId? = null

        /**
         * Holds the tag 4 value, which is written as a protobuf int64 varint; leaving it null
         * omits the tag entirely rather than writing zero.
         */
        @JvmField
        var receivedTimestampMs: Long? = null

        @JvmField
        var clientVersion: String? = null

        @JvmField
        var clientHwid: String? = null

        @JvmField
        var clientFirmware: String? = null

        @JvmField
        var clientModel: String? = null

        @JvmField
        var clientManufacturer: String? = null

        @JvmField
        var clientDeal: String? = null

        @JvmField
        var clientEnvironment: String? = null

        @JvmField
        var internalUsageMetadata: InternalUsageMetadata? = null

        @JvmField
        var backendEnvironment: EnvironmentIdentification? = null

        @JvmField
        var timezone: String? = null

        @JvmField
        var skysnifferEvent: Event? = null

        /**
         * Passes each camelCase property to its snake_case constructor parameter by name, so
         * reordering the properties is harmless. buildUnknownFields returns whatever
         * addUnknownFields collected.
         */
        override fun build() =
                OrchestrovicEnvelope(
                        scout_id = scoutId,
                        smart_home_id = smartHomeId,
                        network_id = networkId,
                        received_timestamp_ms = receivedTimestampMs,
                        client_version = clientVersion,
                        client_hwid = clientHwid,
                        client_firmware = clientFirmware,
                        client_model = clientModel,
                        client_manufacturer = clientManufacturer,
                        client_deal = clientDeal,
                        client_environment = clientEnvironment,
                        internal_usage_metadata = internalUsageMetadata,
                        backend_environment = backendEnvironment,
                        timezone = timezone,
                        skysniffer_event = skysnifferEvent,
                        unknownFields = buildUnknownFields()
                )
    }

    companion object {
        /**
         * The codec for this type. LENGTH_DELIMITED is used because a message nested in another is
         * written as a length-prefixed byte run. The type URL identifies the message when it is
         * packed into an Any. PROTO_2 gives explicit presence: a set field is written even when it
         * holds an empty string or zero, and only null is skipped.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OrchestrovicEnvelope> = object : ProtoAdapter<OrchestrovicEnvelope>(
                FieldEncoding.LENGTH_DELIMITED,
                OrchestrovicEnvelope::class,
                "type.googleapis.com/com.avast.skyline.skysniffer.proto.OrchestrovicEnvelope",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree byte for byte with encode, since the result sizes buffers and length
            // prefixes. encodedSizeWithTag counts nothing for a null field and otherwise counts
            // the tag key, any length prefix and the payload. For example, a scout_id of "abc"
            // adds one key byte, one length byte and three data bytes, five in all. Tag 100 needs
            // a two-byte key, because 100 shifted left by three is 800, which exceeds 127.
            override fun encodedSize(value: OrchestrovicEnvelope): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scout_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.smart_home_id)
                size += NetworkId.ADAPTER.encodedSizeWithTag(3, value.network_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.received_timestamp_ms)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.client_hwid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_firmware)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.client_model)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.client_manufacturer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.client_deal)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.client_environment)
                size += InternalUsageMetadata.ADAPTER.encodedSizeWithTag(12, value.internal_usage_metadata)
                size += EnvironmentIdentification.ADAPTER.encodedSizeWithTag(13, value.backend_environment)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.timezone)
                size += Event.ADAPTER.encodedSizeWithTag(100, value.skysniffer_event)
                return size
            }

            // Writes the known fields in ascending tag order, skipping nulls, then appends the
            // retained unknown bytes unchanged, so a message that is decoded and re-encoded keeps
            // fields this class does not declare. Readers accept any field order, but encodedSize
            // must cover exactly the same set of fields.
            override fun encode(writer: ProtoWriter, value: OrchestrovicEnvelope) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scout_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.smart_home_id)
                NetworkId.ADAPTER.encodeWithTag(writer, 3, value.network_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.received_timestamp_ms)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.client_hwid)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_firmware)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.client_model)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.client_manufacturer)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.client_deal)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.client_environment)
                InternalUsageMetadata.ADAPTER.encodeWithTag(writer, 12, value.internal_usage_metadata)
                EnvironmentIdentification.ADAPTER.encodeWithTag(writer, 13, value.backend_environment)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.timezone)
                Event.ADAPTER.encodeWithTag(writer, 100, value.skysniffer_event)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at null so that an absent tag stays absent. beginMessage returns
            // a token that endMessageAndGetUnknownFields later uses to close the same message,
            // after the loop has consumed every tag.
            override fun decode(reader: ProtoReader): OrchestrovicEnvelope {
                var scout_id: String? = null
                var smart_home_id: String? = null
                var network_id: NetworkId? = null
                var received_timestamp_ms: Long? = null
                var client_version: String? = null
                var client_hwid: String? = null
                var client_firmware: String? = null
                var client_model: String? = null
                var client_manufacturer: String? = null
                var client_deal: String? = null
                var client_environment: String? = null
                var internal_usage_metadata: InternalUsageMetadata? = null
                var backend_environment: EnvironmentIdentification? = null
                var timezone: String? = null
                var skysniffer_event: Event? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes of this message are used up, which ends
                    // the loop. For a nested instance this is the end of its length-delimited
                    // slice, not of the whole input.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> scout_id = ProtoAdapter.STRING.decode(reader)
                        2 -> smart_home_id = ProtoAdapter.STRING.decode(reader)
                        3 -> network_id = NetworkId.ADAPTER.decode(reader)
                        4 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
                        5 -> client_version = ProtoAdapter.STRING.decode(reader)
                        6 -> client_hwid = ProtoAdapter.STRING.decode(reader)
                        7 -> client_firmware = ProtoAdapter.STRING.decode(reader)
                        8 -> client_model = ProtoAdapter.STRING.decode(reader)
                        9 -> client_manufacturer = ProtoAdapter.STRING.decode(reader)
                        10 -> client_deal = ProtoAdapter.STRING.decode(reader)
                        11 -> client_environment = ProtoAdapter.STRING.decode(reader)
                        12 -> internal_usage_metadata = InternalUsageMetadata.ADAPTER.decode(reader)
                        13 -> backend_environment = EnvironmentIdentification.ADAPTER.decode(reader)
                        14 -> timezone = ProtoAdapter.STRING.decode(reader)
                        100 -> skysniffer_event = Event.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags not listed above were handed to readUnknownField during the loop.
                // endMessageAndGetUnknownFields returns those bytes so that they survive into the
                // new instance.
                return OrchestrovicEnvelope(
                        scout_id = scout_id,
                        smart_home_id = smart_home_id,
                        network_id = network_id,
                        received_timestamp_ms = received_timestamp_ms,
                        client_version = client_version,
                        client_hwid = client_hwid,
                        client_firmware = client_firmware,
                        client_model = client_model,
                        client_manufacturer = client_manufacturer,
                        client_deal = client_deal,
                        client_environment = client_environment,
                        internal_usage_metadata = internal_usage_metadata,
                        backend_environment = backend_environment,
                        timezone = timezone,
                        skysniffer_event = skysniffer_event,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy in which each non-null nested message goes through its own adapter's
            // redact and null ones stay null. Unknown fields are dropped, and the string and
            // timestamp fields are copied unchanged.
            override fun redact(value: OrchestrovicEnvelope): OrchestrovicEnvelope = value.copy(
                    network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
                    internal_usage_metadata = value.internal_usage_metadata?.let(InternalUsageMetadata.ADAPTER::redact),
                    backend_environment = value.backend_environment?.let(EnvironmentIdentification.ADAPTER::redact),
                    skysniffer_event = value.skysniffer_event?.let(Event.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of instances; changing it makes instances
         * serialized earlier unreadable.
         */
        private const val serialVersionUID: Long = 0L
    }

    // Equal only when every declared field and the unknown bytes all match, so two instances with
    // the same known fields but different unknown tags are unequal. Nested messages are compared
    // through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrchestrovicEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (scout_id != other.scout_id) return false
        if (smart_home_id != other.smart_home_id) return false
        if (network_id != other.network_id) return false
        if (received_timestamp_ms != other.received_timestamp_ms) return false
        if (client_version != other.client_version) return false
        if (client_hwid != other.client_hwid) return false
        if (client_firmware != other.client_firmware) return false
        if (client_model != other.client_model) return false
        if (client_manufacturer != other.client_manufacturer) return false
        if (client_deal != other.client_deal) return false
        if (client_environment != other.client_environment) return false
        if (internal_usage_metadata != other.internal_usage_metadata) return false
        if (backend_environment != other.backend_environment) return false
        if (timezone != other.timezone) return false
        if (skysniffer_event != other.skysniffer_event) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. Because the instance
        // is immutable the cache never goes stale, though a hash that really comes out as 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and Int overflow wrapping silently. For example, starting from 2 with a scout_id
            // hash of 5, this step gives 2 * 37 + 5 = 79. Values swapped between two fields
            // therefore give a different hash.
            result = result * 37 + (scout_id?.hashCode() ?: 0)
            result = result * 37 + (smart_home_id?.hashCode() ?: 0)
            result = result * 37 + (network_id?.hashCode() ?: 0)
            result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
            result = result * 37 + (client_version?.hashCode() ?: 0)
            result = result * 37 + (client_hwid?.hashCode() ?: 0)
            result = result * 37 + (client_firmware?.hashCode() ?: 0)
            result = result * 37 + (client_model?.hashCode() ?: 0)
            result = result * 37 + (client_manufacturer?.hashCode() ?: 0)
            result = result * 37 + (client_deal?.hashCode() ?: 0)
            result = result * 37 + (client_environment?.hashCode() ?: 0)
            result = result * 37 + (internal_usage_metadata?.hashCode() ?: 0)
            result = result * 37 + (backend_environment?.hashCode() ?: 0)
            result = result * 37 + (timezone?.hashCode() ?: 0)
            result = result * 37 + (skysniffer_event?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only non-null fields, in tag order. An instance holding just scout_id "a" and
        // received_timestamp_ms 5 prints as OrchestrovicEnvelope{scout_id=a,
        // received_timestamp_ms=5}, and one with no fields set prints as OrchestrovicEnvelope{}.
        val result = mutableListOf<String>()
        // String values pass through Internal.sanitize before being embedded, while nested
        // messages and the timestamp use their own toString. Unknown fields are never printed.
        if (scout_id != null) result += """scout_id=${sanitize(scout_id)}"""
        if (smart_home_id != null) result += """smart_home_id=${sanitize(smart_home_id)}"""
        if (network_id != null) result += """network_id=$network_id"""
        if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
        if (client_version != null) result += """client_version=${sanitize(client_version)}"""
        if (client_hwid != null) result += """client_hwid=${sanitize(client_hwid)}"""
        if (client_firmware != null) result += """client_firmware=${sanitize(client_firmware)}"""
        if (client_model != null) result += """client_model=${sanitize(client_model)}"""
        if (client_manufacturer != null) result += """client_manufacturer=${sanitize(client_manufacturer)}"""
        if (client_deal != null) result += """client_deal=${sanitize(client_deal)}"""
        if (client_environment != null) result += """client_environment=${sanitize(client_environment)}"""
        if (internal_usage_metadata != null) result += """internal_usage_metadata=$internal_usage_metadata"""
        if (backend_environment != null) result += """backend_environment=$backend_environment"""
        if (timezone != null) result += """timezone=${sanitize(timezone)}"""
        if (skysniffer_event != null) result += """skysniffer_event=$skysniffer_event"""
        return result.joinToString(prefix = "OrchestrovicEnvelope{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so callers name only what changes. The
    // constructor call is positional, so its argument order must track the constructor's parameter
    // order exactly. Many neighbouring parameters share the type String?, so a swap would still
    // compile and would silently move values between fields.
    fun copy(
            scout_id: String? = this.scout_id,
            smart_home_id: String? = this.smart_home_id,
            network_id: NetworkId? = this.network_id,
            received_timestamp_ms: Long? = this.received_timestamp_ms,
            client_version: String? = this.client_version,
            client_hwid: String? = this.client_hwid,
            client_firmware: String? = this.client_firmware,
            client_model: String? = this.client_model,
            client_manufacturer: String? = this.client_manufacturer,
            client_deal: String? = this.client_deal,
            client_environment: String? = this.client_environment,
            internal_usage_metadata: InternalUsageMetadata? = this.internal_usage_metadata,
            backend_environment: EnvironmentIdentification? = this.backend_environment,
            timezone: String? = this.timezone,
            skysniffer_event: Event? = this.skysniffer_event,
            unknownFields: ByteString = this.unknownFields
    ) = OrchestrovicEnvelope(scout_id, smart_home_id, network_id, received_timestamp_ms, client_version, client_hwid,
            client_firmware, client_model, client_manufacturer, client_deal, client_environment, internal_usage_metadata,
            backend_environment, timezone, skysniffer_event, unknownFields)
}
