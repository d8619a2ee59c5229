/*
 * Defines an immutable proto2 message built on the Wire runtime: an event record whose optional
 * fields are scalars, enums and nested messages, each tied to a wire tag number, plus a nested
 * PolicyCharacteristics message with its own enum, builder and adapter. Instances come from the
 * constructor, from copy, or from a Builder obtained through newBuilder and finished with build,
 * and every path carries the preserved unknown-field bytes along. PolicyCharacteristics' ADAPTER
 * reads tags in a loop until the end marker, writes known fields in tag order followed by the
 * preserved bytes, and redact drops those bytes.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.ClientIdentification
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every property is nullable and defaults to null, so an absent field stays null rather than
 * holding a zero value. The tags are not contiguous (1–3, 10–12, 21–29), and decoders match on the
 * number, not the property name, so a new field needs a tag not already used here. timestamp and
 * sequence_number use the UINT64 adapter but are held in a signed Long, so wire values above
 * Long.MAX_VALUE appear as negative numbers.
 */
class InsightEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
    )
    val client_identification: ClientIdentification? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}InsightEventType#ADAPTER"
    )
    val insight_event_type: InsightEventType? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}IotProtectionData#ADAPTER"
    )
    val iot_protection_data: IotProtectionData? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}UrlInfoProtectionData#ADAPTER"
    )
    val url_info_protection_data: UrlInfoProtectionData? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val event_name: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}AnomalyDetectedData#ADAPTER"
    )
    val anomaly_detected_data: AnomalyDetectedData? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonDeviceCharacteristics#ADAPTER"
    )
    val common_device_characteristics: CommonDeviceCharacteristics? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}EventType#ADAPTER"
    )
    val event_type: EventType? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    val sequence_number: Long? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}BruteforcingData#ADAPTER"
    )
    val bruteforcing_data: BruteforcingData? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonEventCharacteristics#ADAPTER"
    )
    val common_event_characteristics: CommonEventCharacteristics? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonResultCharacteristics#ADAPTER"
    )
    val common_result_characteristics: CommonResultCharacteristics? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics#ADAPTER"
    )
    val policy_characteristics: PolicyCharacteristics? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}MaliciousPayloadData#ADAPTER"
    )
    val malicious_payload_data: MaliciousPayloadData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field, and the unknown-field bytes through addUnknownFields, into a fresh
    // Builder, so calling build() on an unchanged builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientIdentification = client_identification
        builder.timestamp = timestamp
        builder.insightEventType = insight_event_type
        builder.iotProtectionData = iot_protection_data
        builder.urlInfoProtectionData = url_info_protection_data
        builder.eventName = event_name
        builder.anomalyDetectedData = anomaly_detected_data
        builder.commonDeviceCharacteristics = common_device_characteristics
        builder.eventType = event_type
        builder.sequenceNumber = sequence_number
        builder.bruteforcingData = bruteforcing_data
        builder.commonEventCharacteristics = common_event_characteristics
        builder.commonResultCharacteristics = common_result_characteristics
        builder.policyCharacteristics = policy_characteristics
        builder.maliciousPayloadData = malicious_payload_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unlike PolicyCharacteristics.copy, this overload has no default arguments, so every value
    // must be passed, in the same order as the constructor.
    fun copy(
        client_identification: ClientIdentification?,
        timestamp: Long?,
        insight_event_type: InsightEventType?,
        iot_protection_data: IotProtectionData?,
        url_info_protection_data: UrlInfoProtectionData?,
        event_name: String?,
        anomaly_detected_data: AnomalyDetectedData?,
        common_device_characteristics: CommonDeviceCharacteristics?,
        event_type: EventType?,
        sequence_number: Long?,
        bruteforcing_data: BruteforcingData?,
        common_event_characteristics: CommonEventCharacteristics?,
        common_result_characteristics: CommonResultCharacteristics?,
        policy_characteristics: PolicyCharacteristics?,
        malicious_payload_data: MaliciousPayloadData?,
        unknownFields: ByteString
    ): InsightEvent = InsightEvent(client_identification, timestamp, insight_event_type, iot_protection_data, url_info_protection_data, event_name, anomaly_detected_data, common_device_characteristics, event_type, sequence_number, bruteforcing_data, common_event_characteristics, common_result_characteristics, policy_characteristics, malicious_payload_data, unknownFields)

    // unknownFields is compared first, then each field with ==, which for nested messages calls
    // their own equals, so two events that differ only in preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InsightEvent) return false
        return unknownFields == other.unknownFields &&
                client_identification == other.client_identification &&
                timestamp == other.timestamp &&
                insight_event_type == other.insight_event_type &&
                iot_protection_data == other.iot_protection_data &&
                url_info_protection_data == other.url_info_protection_data &&
                event_name == other.event_name &&
                anomaly_detected_data == other.anomaly_detected_data &&
                common_device_characteristics == other.common_device_characteristics &&
                event_type == other.event_type &&
                sequence_number == other.sequence_number &&
                bruteforcing_data == other.bruteforcing_data &&
                common_event_characteristics == other.common_event_characteristics &&
                common_result_characteristics == other.common_result_characteristics &&
                policy_characteristics == other.policy_characteristics &&
                malicious_payload_data == other.malicious_payload_data
    }

    // The value is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed; a combination that happens to equal 0 is simply recomputed on each call. Each step
    // multiplies by 37 and adds the field's hash, or 0 for null. For example, with an
    // unknown-field hash h and only timestamp = 5 set, the result is (h*37*37 + 5) multiplied by
    // 37 thirteen more times, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (client_identification?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (insight_event_type?.hashCode() ?: 0)
            result = result * 37 + (iot_protection_data?.hashCode() ?: 0)
            result = result * 37 + (url_info_protection_data?.hashCode() ?: 0)
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (anomaly_detected_data?.hashCode() ?: 0)
            result = result * 37 + (common_device_characteristics?.hashCode() ?: 0)
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (sequence_number?.hashCode() ?: 0)
            result = result * 37 + (bruteforcing_data?.hashCode() ?: 0)
            result = result * 37 + (common_event_characteristics?.hashCode() ?: 0)
            result = result * 37 + (common_result_characteristics?.hashCode() ?: 0)
            result = result * 37 + (policy_characteristics?.hashCode() ?: 0)
            result = result * 37 + (malicious_payload_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields appear, in declaration order, and unknownFields is never printed, so an
    // event with only timestamp = 5 prints InsightEvent{timestamp=5}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (client_identification != null) result += """client_identification=$client_identification"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (insight_event_type != null) result += """insight_event_type=$insight_event_type"""
        if (iot_protection_data != null) result += """iot_protection_data=$iot_protection_data"""
        if (url_info_protection_data != null) result += """url_info_protection_data=$url_info_protection_data"""
        // The string field goes through Wire's sanitize rather than being printed raw; other
        // values use their own toString.
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (anomaly_detected_data != null) result += """anomaly_detected_data=$anomaly_detected_data"""
        if (common_device_characteristics != null) result += """common_device_characteristics=$common_device_characteristics"""
        if (event_type != null) result += """event_type=$event_type"""
        if (sequence_number != null) result += """sequence_number=$sequence_number"""
        if (bruteforcing_data != null) result += """bruteforcing_data=$bruteforcing_data"""
        if (common_event_characteristics != null) result += """common_event_characteristics=$common_event_characteristics"""
        if (common_result_characteristics != null) result += """common_result_characteristics=$common_result_characteristics"""
        if (policy_characteristics != null) result += """policy_characteristics=$policy_characteristics"""
        if (malicious_payload_data != null) result += """malicious_payload_data=$malicious_payload_data"""
        return result.joinToString(prefix = "InsightEvent{", separator = ", ", postfix = "}")
    }

    // The mutable counterpart of InsightEvent, with camelCase names; @JvmField makes each one a
    // plain public field for Java callers. Nothing here is required, so build() performs no
    // checks.
    class Builder : Message.Builder<InsightEvent, Builder>() {
        @JvmField
        var clientIdentification: ClientIdentification? = null

        @JvmField
        var timestamp: Long? = null

        @JvmField
        var insightEventType: InsightEventType? = null

        @JvmField
        var iotProtectionData: IotProtectionData? = null

        @JvmField
        var urlInfoProtectionData: UrlInfoProtectionData? = null

        @JvmField
        var eventName: String? = null

        @JvmField
        var anomalyDetectedData: AnomalyDetectedData? = null

        @JvmField
        var commonDeviceCharacteristics: CommonDeviceCharacteristics? = null

        @JvmField
        var eventType: EventType? = null

        @JvmField
        var sequenceNumber: Long? = null

        @JvmField
        var bruteforcingData: BruteforcingData? = null

        @JvmField
        var commonEventCharacteristics: CommonEventCharacteristics? = null

        @JvmField
        var commonResultCharacteristics: CommonResultCharacteristics? = null

        @JvmField
        var policyCharacteristics: PolicyCharacteristics? = null

        @JvmField
        var maliciousPayloadData: MaliciousPayloadData? = null

        /**
         * The arguments are positional and must stay in constructor order; buildUnknownFields()
         * supplies the bytes gathered through addUnknownFields.
         */
        override fun build(): InsightEvent = InsightEvent(
            clientIdentification,
            timestamp,
            insightEventType,
            iotProtectionData,
            urlInfoProtectionData,
            eventName,
            anomalyDetectedData,
            commonDeviceCharacteristics,
            eventType,
            sequenceNumber,
            bruteforcingData,
            commonEventCharacteristics,
            commonResultCharacteristics,
            policyCharacteristics,
            maliciousPayloadData,
            buildUnknownFields()
        )
    }

    // content_category is a plain constructor parameter rather than a property, so the body can
    // declare a property of the same name that holds an immutable copy.
    class PolicyCharacteristics(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics${'$'}PolicyEventType#ADAPTER"
        )
        @JvmField
        val policy_event_type: PolicyEventType? = null,
        content_category: List<String> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PolicyCharacteristics, PolicyCharacteristics.Builder>(ADAPTER, unknownFields) {
        /**
         * The REPEATED label means each string is written as its own tag-2 entry instead of as a
         * single packed value.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        /**
         * Copying keeps later changes to the caller's list, such as one held by a Builder, from
         * altering this message.
         */
        @JvmField
        val content_category: List<String> = immutableCopyOf("content_category", content_category)

        /**
         * The builder receives the message's immutable list itself; assigning a new list to
         * contentCategory there leaves this message unchanged.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.policyEventType = policy_event_type
            builder.contentCategory = content_category
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Each default is the current value, so copy(policy_event_type = PolicyEventType.BLOCKED)
         * changes only that field and keeps the list and unknown bytes.
         */
        fun copy(
            policy_event_type: PolicyEventType? = this.policy_event_type,
            content_category: List<String> = this.content_category,
            unknownFields: ByteString = this.unknownFields
        ): PolicyCharacteristics = PolicyCharacteristics(policy_event_type, content_category, unknownFields)

        /**
         * List equality is element by element in order, so ["a","b"] and ["b","a"] make two
         * instances unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PolicyCharacteristics) return false
            return unknownFields == other.unknownFields &&
                    policy_event_type == other.policy_event_type &&
                    content_category == other.content_category
        }

        /**
         * Uses the same cache-on-first-use scheme as InsightEvent.hashCode. The list contributes
         * its element-wise hash, so an empty list adds 0 after the multiply.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (policy_event_type?.hashCode() ?: 0)
                result = result * 37 + content_category.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (policy_event_type != null) result += """policy_event_type=$policy_event_type"""
            // An empty list is skipped just as a null field would be, so an instance with neither
            // field set prints PolicyCharacteristics{}.
            if (content_category.isNotEmpty()) result += """content_category=${sanitize(content_category)}"""
            return result.joinToString(prefix = "PolicyCharacteristics{", separator = ", ", postfix = "}")
        }

        /**
         * Each constant's value is its wire number, and decode maps numbers back through
         * fromValue, so renumbering a constant changes how stored data is read.
         */
        enum class PolicyEventType(
            override val value: Int
        ) : WireEnum {
            UNKWNOWN(0),
            CUSTOM_BLACKLIST(1),
            CONTENT_FILTER(2),
            BLOCKED(3);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<PolicyEventType> = object : EnumAdapter<PolicyEventType>(
                    PolicyEventType::class, Syntax.PROTO_2, UNKWNOWN
                ) {
                    // A null result here makes EnumAdapter throw EnumConstantNotFoundException,
                    // which decode catches for tag 1.
                    override fun fromValue(value: Int): PolicyEventType? = PolicyEventType.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): PolicyEventType? = when (value) {
                    0 -> UNKWNOWN
                    1 -> CUSTOM_BLACKLIST
                    2 -> CONTENT_FILTER
                    3 -> BLOCKED
                    else -> null
                }
            }
        }

        /**
         * Holds mutable values until build(); contentCategory starts as an empty list, matching
         * the message default.
         */
        class Builder : Message.Builder<PolicyCharacteristics, Builder>() {
            @JvmField
            var policyEventType: PolicyEventType? = null

            @JvmField
            var contentCategory: List<String> = emptyList()

            /**
             * Named arguments here keep the mapping correct regardless of parameter order.
             */
            override fun build(): PolicyCharacteristics = PolicyCharacteristics(
                policy_event_type = policyEventType,
                content_category = contentCategory,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * LENGTH_DELIMITED because this is an embedded message, so it is written with a size
             * prefix. The string argument is the type URL that identifies this message type, and
             * Syntax.PROTO_2 matches the enum adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PolicyCharacteristics> = object : ProtoAdapter<PolicyCharacteristics>(
                FieldEncoding.LENGTH_DELIMITED,
                PolicyCharacteristics::class,
                "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.PolicyCharacteristics",
                Syntax.PROTO_2,
                null
            ) {
                // beginMessage returns a token that must be passed to
                // endMessageAndGetUnknownFields so the reader can close this nested message and
                // hand back any bytes it skipped. Repeated strings collect in a mutable list that
                // the constructor then copies.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): PolicyCharacteristics {
                    val content_category = mutableListOf<String>()
                    val token = reader.beginMessage()
                    var policy_event_type: PolicyEventType? = null
                    while (true) {
                        // nextTag returns -1 at the end of this message, which is the only way out
                        // of the loop.
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> return PolicyCharacteristics(
                                policy_event_type,
                                content_category,
                                reader.endMessageAndGetUnknownFields(token)
                            )
                            // If tag 1 occurs more than once, the last value wins. An unrecognized
                            // number, such as 9, lands in the catch below and is kept as a varint
                            // unknown field, so re-encoding still writes it.
                            1 -> try {
                                policy_event_type = PolicyEventType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // An enum value this version does not know is kept as an unknown field.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each tag-2 occurrence appends one string, so the wire order is
                            // preserved.
                            2 -> content_category.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }

                // encodeWithTag writes nothing for a null enum. The repeated adapter writes one
                // tag-2 record per element, and nothing at all for an empty list. Unknown bytes go
                // last, after the known fields.
                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: PolicyCharacteristics) {
                    PolicyEventType.ADAPTER.encodeWithTag(writer, 1, value.policy_event_type)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.content_category)
                    writer.writeBytes(value.unknownFields)
                }

                // This must equal exactly the number of bytes encode writes, because the enclosing
                // message's size prefix is computed from it. The terms match encode one for one,
                // and unknown bytes count at their raw length.
                override fun encodedSize(value: PolicyCharacteristics): Int =
                    value.unknownFields.size +
                            PolicyEventType.ADAPTER.encodedSizeWithTag(1, value.policy_event_type) +
                            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.content_category)

                // Only the preserved unknown bytes are removed; policy_event_type and
                // content_category are kept as they are.
                override fun redact(value: PolicyCharacteristics): PolicyCharacteristics =
                    value.copy(unknownFields = ByteString.EMPTY)
            }

            /**
             * A private const in a companion object becomes a static field of
             * PolicyCharacteristics, the form Java serialization looks for.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
    }
}
