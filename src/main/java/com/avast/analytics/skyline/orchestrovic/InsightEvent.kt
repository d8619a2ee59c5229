/*
 * Defines an immutable proto2 insight-event message and converts it to and from the protobuf wire
 * format with Wire. The message carries a client identification, a timestamp, two event-type
 * enums, an id, a flow id and several nested data blocks. A message can be made in three ways:
 * directly through the constructor, through the mutable Builder returned by newBuilder, or through
 * copy, and all three must pass the same fifteen values plus unknownFields. The companion ADAPTER
 * reads tags into locals and builds the message in decode, writes each field by tag in encode,
 * predicts the byte count in encodedSize and strips nested data and unknown bytes in redact.
 * Unknown tags and unrecognised enum numbers are kept as unknownFields, so decoding and then
 * re-encoding does not lose them.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.ClientIdentification
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable with a null default, so an absent tag and an unset value look the same.
 * The tag numbers and adapter names in these annotations describe the same fields that the
 * companion ADAPTER handles by hand, so a change to one must be mirrored in the other. The escaped
 * dollar sign in the adapter strings names the nested classes InsightEvent$X.
 */
class InsightEvent(

    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
    )
    @JvmField
    val client_identification: ClientIdentification? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val received_timestamp_ms: Long? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}InsightEventType#ADAPTER"
    )
    @JvmField
    val event_type: InsightEvent.InsightEventType? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}IotProtectionData#ADAPTER"
    )
    @JvmField
    val iot_protection_data: InsightEvent.IotProtectionData? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}UrlInfoProtectionData#ADAPTER"
    )
    @JvmField
    val url_info_protection_data: InsightEvent.UrlInfoProtectionData? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val flow_id: String? = null,

    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}AnomalyDetectedData#ADAPTER"
    )
    @JvmField
    val anomaly_detected_data: InsightEvent.AnomalyDetectedData? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonDeviceCharacteristics#ADAPTER"
    )
    @JvmField
    val common_device_characteristics: InsightEvent.CommonDeviceCharacteristics? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
    )
    @JvmField
    val skysniffer_event_type: EventType? = null,

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val skysniffer_event_id: Long? = null,

    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}BruteforcingData#ADAPTER"
    )
    @JvmField
    val bruteforcing_data: InsightEvent.BruteforcingData? = null,

    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonEventCharacteristics#ADAPTER"
    )
    @JvmField
    val common_event_characteristics: InsightEvent.CommonEventCharacteristics? = null,

    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonResultCharacteristics#ADAPTER"
    )
    @JvmField
    val common_result_characteristics: InsightEvent.CommonResultCharacteristics? = null,

    @field:WireField(
        tag = 14,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics#ADAPTER"
    )
    @JvmField
    val policy_characteristics: InsightEvent.PolicyCharacteristics? = null,

    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}MaliciousPayloadData#ADAPTER"
    )
    @JvmField
    val malicious_payload_data: InsightEvent.MaliciousPayloadData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {

    // Mutable holder filled by newBuilder or by callers that assemble an event step by step; build
    // reads the properties as they are and validates nothing, since every field is optional.
    public class Builder : Message.Builder<InsightEvent, Builder>() {
        /**
         * All builder properties default to null, so any property left unset is absent both from
         * the built message and from its encoding.
         */
        @JvmField
        var clientIdentification: ClientIdentification? = null

        /**
         * Fills received_timestamp_ms in build, and newBuilder copies received_timestamp_ms back
         * into it; the name differs from the message field.
         */
        @JvmField
        var timestamp: Long? = null

        /**
         * Fills event_type (tag 3), not skysniffer_event_type.
         */
        @JvmField
        var insightEventType: InsightEvent.InsightEventType? = null

        @JvmField
        var iotProtectionData: InsightEvent.IotProtectionData? = null

        @JvmField
        var urlInfoProtectionData: InsightEvent.UrlInfoProtectionData? = null

        @JvmField
        var flowId: String? = null

        @JvmField
        var anomalyDetectedData: InsightEvent.AnomalyDetectedData? = null

        @JvmField
        var commonDeviceCharacteristics: InsightEvent.CommonDeviceCharacteristics? = null

        /**
         * Fills skysniffer_event_type (tag 9), even though its name matches the message's
         * event_type field, which comes from insightEventType instead.
         */
        @JvmField
        var eventType: EventType? = null

        @JvmField
        var skysnifferEventId: Long? = null

        @JvmField
        var bruteforcingData: InsightEvent.BruteforcingData? = null

        @JvmField
        var commonEventCharacteristics: InsightEvent.CommonEventCharacteristics? = null

        @JvmField
        var commonResultCharacteristics: InsightEvent.CommonResultCharacteristics? = null

        @JvmField
        var policyCharacteristics: InsightEvent.PolicyCharacteristics? = null

        @JvmField
        var maliciousPayloadData: InsightEvent.MaliciousPayloadData? = null

        /**
         * Creates a new immutable message from the current property values. buildUnknownFields
         * returns the bytes added through addUnknownFields, so a builder obtained from newBuilder
         * reproduces the original's unknown data.
         */
        override fun build(): InsightEvent = InsightEvent(
                client_identification = clientIdentification,
                received_timestamp_ms = timestamp,
            event_type = insightEventType,
            iot_protection_data = iotProtectionData,
            url_info_protection_data = urlInfoProtectionData,
            flow_id = flowId,
            anomaly_detected_data = anomalyDetectedData,
            common_device_characteristics = commonDeviceCharacteristics,
            skysniffer_event_type = eventType,
            skysniffer_event_id = skysnifferEventId,
            bruteforcing_data = bruteforcingData,
            common_event_characteristics = commonEventCharacteristics,
            common_result_characteristics = commonResultCharacteristics,
            policy_characteristics = policyCharacteristics,
            malicious_payload_data = maliciousPayloadData,
            unknownFields = buildUnknownFields()
            )
    }

    // Copies every field into a fresh Builder, including the unknown bytes, so a message can be
    // changed and rebuilt without losing anything. A field added to the message must also be
    // copied here, or a rebuild resets it to null.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientIdentification = client_identification
        builder.timestamp = received_timestamp_ms
        builder.insightEventType = event_type
        builder.iotProtectionData = iot_protection_data
        builder.urlInfoProtectionData = url_info_protection_data
        builder.flowId = flow_id
        builder.anomalyDetectedData = anomaly_detected_data
        builder.commonDeviceCharacteristics = common_device_characteristics
        builder.eventType = skysniffer_event_type
        builder.skysnifferEventId = skysniffer_event_id
        builder.bruteforcingData = bruteforcing_data
        builder.commonEventCharacteristics = common_event_characteristics
        builder.commonResultCharacteristics = common_result_characteristics
        builder.policyCharacteristics = policy_characteristics
        builder.maliciousPayloadData = malicious_payload_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new message in which only the named arguments change, because each parameter
    // defaults to this instance's value. The constructor call passes arguments by position, so
    // their order must match the constructor's parameter order exactly. Nested messages are passed
    // on by reference and are not duplicated.
    fun copy(
        client_identification: ClientIdentification? = this.client_identification,
        received_timestamp_ms: Long? = this.received_timestamp_ms,
        event_type: InsightEvent.InsightEventType? = this.event_type,
        iot_protection_data: InsightEvent.IotProtectionData? = this.iot_protection_data,
        url_info_protection_data: InsightEvent.UrlInfoProtectionData? = this.url_info_protection_data,
        flow_id: String? = this.flow_id,
        anomaly_detected_data: InsightEvent.AnomalyDetectedData? = this.anomaly_detected_data,
        common_device_characteristics: InsightEvent.CommonDeviceCharacteristics? = this.common_device_characteristics,
        skysniffer_event_type: EventType? = this.skysniffer_event_type,
        skysniffer_event_id: Long? = this.skysniffer_event_id,
        bruteforcing_data: InsightEvent.BruteforcingData? = this.bruteforcing_data,
        common_event_characteristics: InsightEvent.CommonEventCharacteristics? = this.common_event_characteristics,
        common_result_characteristics: InsightEvent.CommonResultCharacteristics? = this.common_result_characteristics,
        policy_characteristics: InsightEvent.PolicyCharacteristics? = this.policy_characteristics,
        malicious_payload_data: InsightEvent.MaliciousPayloadData? = this.malicious_payload_data,
        unknownFields: ByteString = this.unknownFields,
    ): InsightEvent = InsightEvent(
        client_identification,
        received_timestamp_ms,
        event_type,
        iot_protection_data,
        url_info_protection_data,
        flow_id,
        anomaly_detected_data,
        common_device_characteristics,
        skysniffer_event_type,
        skysniffer_event_id,
        bruteforcing_data,
        common_event_characteristics,
        common_result_characteristics,
        policy_characteristics,
        malicious_payload_data,
        unknownFields
    )

    companion object {
        // Singleton codec that the Message base class receives in the constructor.
        // LENGTH_DELIMITED means that, when nested in another message, this one is written as tag,
        // byte length and then its bytes; PROTO_2 selects proto2 rules. The string is the type URL
        // used when the message is packed into google.protobuf.Any.
        @JvmField
        public val ADAPTER: ProtoAdapter<InsightEvent> = object : ProtoAdapter<InsightEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            InsightEvent::class,
            "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Reads fields in whatever order they arrive into local variables and constructs the
            // message once, at the end. forEachTag loops to the end of the current message and
            // returns the collected bytes of every tag passed to addUnknownField or
            // readUnknownField. When a tag repeats, the later value replaces the earlier one;
            // nested messages are replaced, not merged.
            override fun decode(reader: ProtoReader): InsightEvent {
                var clientIdentification: ClientIdentification? = null
                var timestamp: Long? = null
                var insightEventType: InsightEvent.InsightEventType? = null
                var iotProtectionData: InsightEvent.IotProtectionData? = null
                var urlInfoProtectionData: InsightEvent.UrlInfoProtectionData? = null
                var flowId: String? = null
                var anomalyDetectedData: InsightEvent.AnomalyDetectedData? = null
                var commonDeviceCharacteristics: InsightEvent.CommonDeviceCharacteristics? = null
                var eventType: EventType? = null
                var skysnifferEventId: Long? = null
                var bruteforcingData: InsightEvent.BruteforcingData? = null
                var commonEventCharacteristics: InsightEvent.CommonEventCharacteristics? = null
                var commonResultCharacteristics: InsightEvent.CommonResultCharacteristics? = null
                var policyCharacteristics: InsightEvent.PolicyCharacteristics? = null
                var maliciousPayloadData: InsightEvent.MaliciousPayloadData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested message is decoded by its own adapter from its
                        // length-delimited bytes. Only unknown enum numbers are caught here, so a
                        // malformed payload aborts the whole decode.
                        1 -> clientIdentification = ClientIdentification.ADAPTER.decode(reader)
                        2 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // An enum number that InsightEventType does not know, for example 99,
                        // throws EnumConstantNotFoundException. The catch stores 99 as an unknown
                        // VARINT under tag 3 and leaves event_type null. The number is written
                        // back on the next encode, but after all known fields rather than in its
                        // original position.
                        3 -> try {
                            insightEventType =
                                    InsightEvent.InsightEventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> iotProtectionData =
                                InsightEvent.IotProtectionData.ADAPTER.decode(reader)
                        5 -> urlInfoProtectionData =
                                InsightEvent.UrlInfoProtectionData.ADAPTER.decode(reader)
                        6 -> flowId = ProtoAdapter.STRING.decode(reader)
                        7 -> anomalyDetectedData =
                                InsightEvent.AnomalyDetectedData.ADAPTER.decode(reader)
                        8 -> commonDeviceCharacteristics =
                                InsightEvent.CommonDeviceCharacteristics.ADAPTER.decode(reader)
                        // Same handling for skysniffer_event_type: an unrecognised EventType
                        // number is kept as unknown tag 9 instead of failing the decode.
                        9 -> try {
                            eventType = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> skysnifferEventId = ProtoAdapter.INT64.decode(reader)
                        11 -> bruteforcingData =
                                InsightEvent.BruteforcingData.ADAPTER.decode(reader)
                        12 -> commonEventCharacteristics =
                                InsightEvent.CommonEventCharacteristics.ADAPTER.decode(reader)
                        13 -> commonResultCharacteristics =
                                InsightEvent.CommonResultCharacteristics.ADAPTER.decode(reader)
                        14 -> policyCharacteristics =
                                InsightEvent.PolicyCharacteristics.ADAPTER.decode(reader)
                        15 -> maliciousPayloadData =
                                InsightEvent.MaliciousPayloadData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen stay null, so an empty input yields an event with every field
                // null and empty unknownFields.
                return InsightEvent(
                    client_identification = clientIdentification,
                    received_timestamp_ms = timestamp,
                    event_type = insightEventType,
                    iot_protection_data = iotProtectionData,
                    url_info_protection_data = urlInfoProtectionData,
                    flow_id = flowId,
                    anomaly_detected_data = anomalyDetectedData,
                    common_device_characteristics = commonDeviceCharacteristics,
                    skysniffer_event_type = eventType,
                    skysniffer_event_id = skysnifferEventId,
                    bruteforcing_data = bruteforcingData,
                    common_event_characteristics = commonEventCharacteristics,
                    common_result_characteristics = commonResultCharacteristics,
                    policy_characteristics = policyCharacteristics,
                    malicious_payload_data = maliciousPayloadData,
                    unknownFields = unknownFields,
                )
            }

            // Writes the fields in ascending tag order, each through its own type's adapter, and
            // encodeWithTag writes nothing for a null value, so unset fields cost no bytes. The
            // unknown bytes are appended last and verbatim, since they already carry their own
            // tags.
            override fun encode(writer: ProtoWriter, value: InsightEvent) {
                ClientIdentification.ADAPTER.encodeWithTag(writer, 1,
                        value.client_identification)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.received_timestamp_ms)
                InsightEvent.InsightEventType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
                InsightEvent.IotProtectionData.ADAPTER.encodeWithTag(writer, 4,
                        value.iot_protection_data)
                InsightEvent.UrlInfoProtectionData.ADAPTER.encodeWithTag(writer, 5,
                        value.url_info_protection_data)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.flow_id)
                InsightEvent.AnomalyDetectedData.ADAPTER.encodeWithTag(writer, 7,
                        value.anomaly_detected_data)
                InsightEvent.CommonDeviceCharacteristics.ADAPTER.encodeWithTag(writer, 8,
                        value.common_device_characteristics)
                // Tag 9 holds skysniffer_event_type, which the Builder fills from its eventType
                // property; tag 3 holds event_type.
                EventType.ADAPTER.encodeWithTag(writer, 9, value.skysniffer_event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.skysniffer_event_id)
                InsightEvent.BruteforcingData.ADAPTER.encodeWithTag(writer, 11,
                        value.bruteforcing_data)
                InsightEvent.CommonEventCharacteristics.ADAPTER.encodeWithTag(writer, 12,
                        value.common_event_characteristics)
                InsightEvent.CommonResultCharacteristics.ADAPTER.encodeWithTag(writer, 13,
                        value.common_result_characteristics)
                InsightEvent.PolicyCharacteristics.ADAPTER.encodeWithTag(writer, 14,
                        value.policy_characteristics)
                InsightEvent.MaliciousPayloadData.ADAPTER.encodeWithTag(writer, 15,
                        value.malicious_payload_data)
                writer.writeBytes(value.unknownFields)
            }

            // Must return exactly the number of bytes that encode writes, because this count
            // becomes the length prefix when the message is nested. Each field adds its key, any
            // length prefix and its payload, and a null field adds zero. For example,
            // received_timestamp_ms = 1 adds 2 bytes (one key byte, one varint byte), while a
            // negative timestamp adds 11, because a negative int64 takes ten varint bytes. A
            // flow_id of "ab" adds 4 bytes: key, a length of 2, then the two characters.
            override fun encodedSize(value: InsightEvent): Int {
                // The unknown bytes are counted as they are, because encode copies them verbatim.
                var size = value.unknownFields.size
                size += ClientIdentification.ADAPTER.encodedSizeWithTag(1,
                        value.client_identification)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.received_timestamp_ms)
                size += InsightEvent.InsightEventType.ADAPTER.encodedSizeWithTag(3,
                        value.event_type)
                size += InsightEvent.IotProtectionData.ADAPTER.encodedSizeWithTag(4,
                        value.iot_protection_data)
                size += InsightEvent.UrlInfoProtectionData.ADAPTER.encodedSizeWithTag(5,
                        value.url_info_protection_data)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.flow_id)
                size += InsightEvent.AnomalyDetectedData.ADAPTER.encodedSizeWithTag(7,
                        value.anomaly_detected_data)
                size += InsightEvent.CommonDeviceCharacteristics.ADAPTER.encodedSizeWithTag(8,
                        value.common_device_characteristics)
                size += EventType.ADAPTER.encodedSizeWithTag(9, value.skysniffer_event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.skysniffer_event_id)
                size += InsightEvent.BruteforcingData.ADAPTER.encodedSizeWithTag(11,
                        value.bruteforcing_data)
                size += InsightEvent.CommonEventCharacteristics.ADAPTER.encodedSizeWithTag(12,
                        value.common_event_characteristics)
                size += InsightEvent.CommonResultCharacteristics.ADAPTER.encodedSizeWithTag(13,
                        value.common_result_characteristics)
                size += InsightEvent.PolicyCharacteristics.ADAPTER.encodedSizeWithTag(14,
                        value.policy_characteristics)
                size += InsightEvent.MaliciousPayloadData.ADAPTER.encodedSizeWithTag(15,
                        value.malicious_payload_data)
                return size
            }

            // Returns a copy in which every non-null nested message is replaced by its own
            // adapter's redacted form, null nested fields stay null, and all unknown bytes are
            // dropped. received_timestamp_ms, event_type, flow_id, skysniffer_event_type and
            // skysniffer_event_id keep their values, since none of them is passed to copy here.
            override fun redact(value: InsightEvent): InsightEvent = value.copy(
                client_identification = value.client_identification?.let(ClientIdentification.ADAPTER::redact),
                iot_protection_data = value.iot_protection_data?.let(InsightEvent.IotProtectionData.ADAPTER::redact),
                url_info_protection_data = value.url_info_protection_data?.let(InsightEvent.UrlInfoProtectionData.ADAPTER::redact),
                anomaly_detected_data = value.anomaly_detected_data?.let(InsightEvent.AnomalyDetectedData.ADAPTER::redact),
                common_device_characteristics = value.common_device_characteristics?.let(InsightEvent.CommonDeviceCharacteristics.ADAPTER::redact),
                bruteforcing_data = value.bruteforcing_data?.let(InsightEvent.BruteforcingData.ADAPTER::redact),
                common_event_characteristics = value.common_event_characteristics?.let(InsightEvent.CommonEventCharacteristics.ADAPTER::redact),
                common_result_characteristics = value.common_result_characteristics?.let(InsightEvent.CommonResultCharacteristics.ADAPTER::redact),
                policy_characteristics = value.policy_characteristics?.let(InsightEvent.PolicyCharacteristics.ADAPTER::redact),
                malicious_payload_data = value.malicious_payload_data?.let(InsightEvent.MaliciousPayloadData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version id for this message class, kept as a constant in the
        // companion.
        private const val serialVersionUID: Long = 0L
    }
}
