/*
 * Defines immutable protobuf messages for an insight event on top of Wire's Message, Builder and
 * ProtoAdapter types. Each message keeps nullable proto2 fields plus a ByteString of fields it did
 * not recognise. newBuilder copies a message's values into a mutable Builder, and the Builder's
 * build() makes a new immutable message from them. The nested DeviceCPE and SecurityFeatures each
 * own a companion ADAPTER that sizes, writes and reads their bytes, dispatching on tag numbers.
 * equals, hashCode and toString all treat a null field as absent, and hashCode stores its result
 * in the base class so it is computed once.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level event message whose fields all default to null, meaning "not present". The tag in each
 * WireField annotation is the field's number on the wire, so changing one breaks reading of bytes
 * already written with the old number. The adapter string in each annotation names the
 * ProtoAdapter for that field. Tags run 1 to 3 and then 10 to 21, with no field using 4 to 9.
 * unknownFields keeps bytes for tags this class does not model so they survive a round trip.
 */
class InsightEvent(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER")
    @JvmField
    val clientIdentification: ClientIdentification? = null,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val timestamp: Long? = null,

    @field:WireField(tag = 3, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEventType#ADAPTER")
    @JvmField
    val insightEventType: InsightEventType? = null,

    @field:WireField(tag = 10, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}IotProtectionData#ADAPTER")
    @JvmField
    val iotProtectionData: IotProtectionData? = null,

    @field:WireField(tag = 11, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}UrlInfoProtectionData#ADAPTER")
    @JvmField
    val urlInfoProtectionData: UrlInfoProtectionData? = null,

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val eventName: String? = null,

    @field:WireField(tag = 13, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}AnomalyDetectedData#ADAPTER")
    @JvmField
    val anomalyDetectedData: AnomalyDetectedData? = null,

    @field:WireField(tag = 14, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonDeviceCharacteristics#ADAPTER")
    @JvmField
    val commonDeviceCharacteristics: CommonDeviceCharacteristics? = null,

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#ENUM")
    @JvmField
    val eventType: EventType? = null,

    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val sequenceNumber: Long? = null,

    @field:WireField(tag = 17, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}BruteforcingData#ADAPTER")
    @JvmField
    val bruteforcingData: BruteforcingData? = null,

    @field:WireField(tag = 18, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonEventCharacteristics#ADAPTER")
    @JvmField
    val commonEventCharacteristics: CommonEventCharacteristics? = null,

    @field:WireField(tag = 19, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonResultCharacteristics#ADAPTER")
    @JvmField
    val commonResultCharacteristics: CommonResultCharacteristics? = null,

    @field:WireField(tag = 20, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics#ADAPTER")
    @JvmField
    val policyCharacteristics: PolicyCharacteristics? = null,

    @field:WireField(tag = 21, adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}MaliciousPayloadData#ADAPTER")
    @JvmField
    val maliciousPayloadData: MaliciousPayloadData? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {
    // Seeds a fresh Builder with every current field value, so a caller can change a few fields
    // and build a new event while the rest stay as they were.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientIdentification = this.clientIdentification
        builder.timestamp = this.timestamp
        builder.insightEventType = this.insightEventType
        builder.iotProtectionData = this.iotProtectionData
        builder.urlInfoProtectionData = this.urlInfoProtectionData
        builder.eventName = this.eventName
        builder.anomalyDetectedData = this.anomalyDetectedData
        builder.commonDeviceCharacteristics = this.commonDeviceCharacteristics
        builder.eventType = this.eventType
        builder.sequenceNumber = this.sequenceNumber
        builder.bruteforcingData = this.bruteforcingData
        builder.commonEventCharacteristics = this.commonEventCharacteristics
        builder.commonResultCharacteristics = this.commonResultCharacteristics
        builder.policyCharacteristics = this.policyCharacteristics
        builder.maliciousPayloadData = this.maliciousPayloadData
        // Without this step, build() would drop any unrecognised bytes carried by this message,
        // because the builder starts with no unknown fields of its own.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two events are equal only when every field and the unknown-field bytes match, with null
    // equal only to null. Unknown fields are compared first, so messages that differ in
    // unrecognised data are never equal even when all named fields agree.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InsightEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (clientIdentification != other.clientIdentification) return false
        if (timestamp != other.timestamp) return false
        if (insightEventType != other.insightEventType) return false
        if (iotProtectionData != other.iotProtectionData) return false
        if (urlInfoProtectionData != other.urlInfoProtectionData) return false
        if (eventName != other.eventName) return false
        if (anomalyDetectedData != other.anomalyDetectedData) return false
        if (commonDeviceCharacteristics != other.commonDeviceCharacteristics) return false
        if (eventType != other.eventType) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (bruteforcingData != other.bruteforcingData) return false
        if (commonEventCharacteristics != other.commonEventCharacteristics) return false
        if (commonResultCharacteristics != other.commonResultCharacteristics) return false
        if (policyCharacteristics != other.policyCharacteristics) return false
        if (maliciousPayloadData != other.maliciousPayloadData) return false
        return true
    }

    // Folds the unknown-field hash and then each field's hash into one value by multiplying by 37
    // before each addition, with a null field adding 0. For example, with an unknown-field hash of
    // h and only timestamp set to t, the result is (h*37 + 0)*37 + t.hashCode(), and every later
    // field multiplies it by 37 again.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in the base class's cached slot means "not yet computed". A hash that really works
        // out to 0 is therefore never stored and gets recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (clientIdentification?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (insightEventType?.hashCode() ?: 0)
            result = result * 37 + (iotProtectionData?.hashCode() ?: 0)
            result = result * 37 + (urlInfoProtectionData?.hashCode() ?: 0)
            result = result * 37 + (eventName?.hashCode() ?: 0)
            result = result * 37 + (anomalyDetectedData?.hashCode() ?: 0)
            result = result * 37 + (commonDeviceCharacteristics?.hashCode() ?: 0)
            result = result * 37 + (eventType?.hashCode() ?: 0)
            result = result * 37 + (sequenceNumber?.hashCode() ?: 0)
            result = result * 37 + (bruteforcingData?.hashCode() ?: 0)
            result = result * 37 + (commonEventCharacteristics?.hashCode() ?: 0)
            result = result * 37 + (commonResultCharacteristics?.hashCode() ?: 0)
            result = result * 37 + (policyCharacteristics?.hashCode() ?: 0)
            result = result * 37 + (maliciousPayloadData?.hashCode() ?: 0)
            // Safe to store because the message is immutable, so the value cannot change after it
            // has been computed.
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields as name=value pairs, so an empty event prints as
    // "InsightEvent{}". eventName is the only field passed through Wire's sanitize helper, since
    // it is the only plain string here. Nested messages print through their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (clientIdentification != null) result += """clientIdentification=$clientIdentification"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (insightEventType != null) result += """insightEventType=$insightEventType"""
        if (iotProtectionData != null) result += """iotProtectionData=$iotProtectionData"""
        if (urlInfoProtectionData != null) result += """urlInfoProtectionData=$urlInfoProtectionData"""
        if (eventName != null) result += """eventName=${sanitize(eventName)}"""
        if (anomalyDetectedData != null) result += """anomalyDetectedData=$anomalyDetectedData"""
        if (commonDeviceCharacteristics != null) result += """commonDeviceCharacteristics=$commonDeviceCharacteristics"""
        if (eventType != null) result += """eventType=$eventType"""
        if (sequenceNumber != null) result += """sequenceNumber=$sequenceNumber"""
        if (bruteforcingData != null) result += """bruteforcingData=$bruteforcingData"""
        if (commonEventCharacteristics != null) result += """commonEventCharacteristics=$commonEventCharacteristics"""
        if (commonResultCharacteristics != null) result += """commonResultCharacteristics=$commonResultCharacteristics"""
        if (policyCharacteristics != null) result += """policyCharacteristics=$policyCharacteristics"""
        if (maliciousPayloadData != null) result += """maliciousPayloadData=$maliciousPayloadData"""
        return result.joinToString(prefix = "InsightEvent{", separator = ", ", suffix = "}")
    }

    // Mutable staging area for InsightEvent. Its fields are declared in a different order from the
    // constructor parameters, which matters only to build().
    class Builder : Message.Builder<InsightEvent, Builder>() {
        @JvmField
        var eventName: String? = null

        @JvmField
        var anomalyDetectedData: AnomalyDetectedData? = null

        @JvmField
        var commonDeviceCharacteristics: CommonDeviceCharacteristics? = null

        @JvmField
        var bruteforcingData: BruteforcingData? = null

        @JvmField
        var commonEventCharacteristics: CommonEventCharacteristics? = null

        @JvmField
        var commonResultCharacteristics: CommonResultCharacteristics? = null

        @JvmField
        var policyCharacteristics: PolicyCharacteristics? = null

        @JvmField
        var clientIdentification: ClientIdentification? = null

        @JvmField
        var timestamp: Long? = null

        @JvmField
        var maliciousPayloadData: MaliciousPayloadData? = null

        @JvmField
        var insightEventType: InsightEventType? = null

        @JvmField
        var iotProtectionData: IotProtectionData? = null

        @JvmField
        var eventType: EventType? = null

        @JvmField
        var urlInfoProtectionData: UrlInfoProtectionData? = null

        @JvmField
        var sequenceNumber: Long? = null

        /**
         * Passes its values by position, so the argument order must follow the constructor and not
         * the field order above. Swapping two values of the same type, such as timestamp and
         * sequenceNumber, would still compile but would put each value in the other's field.
         */
        override fun build(): InsightEvent = InsightEvent(clientIdentification, timestamp, insightEventType,
                iotProtectionData, urlInfoProtectionData, eventName, anomalyDetectedData,
                commonDeviceCharacteristics, eventType, sequenceNumber, bruteforcingData,
                commonEventCharacteristics, commonResultCharacteristics, policyCharacteristics,
                maliciousPayloadData, buildUnknownFields())
    }

    // Nested message of five optional strings, numbered 1 to 5. Property names use snake_case
    // here, while its Builder uses camelCase names for the same values.
    class DeviceCPE(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val device_class: String? = null,

        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val os_family: String? = null,

        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val model_name: String? = null,

        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val vendor: String? = null,

        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val device_class_specific: String? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DeviceCPE, DeviceCPE.Builder>(ADAPTER, unknownFields) {
        /**
         * Maps each snake_case property to the matching camelCase builder field and carries over
         * the unknown bytes, so build() on an unchanged builder gives an equal DeviceCPE.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.deviceClass = this.device_class
            builder.osFamily = this.os_family
            builder.modelName = this.model_name
            builder.vendor = this.vendor
            builder.deviceClassSpecific = this.device_class_specific
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Field-by-field equality that starts with the unknown bytes. Null matches only null, and
         * the empty string is a different value from null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeviceCPE) return false
            if (unknownFields != other.unknownFields) return false
            if (device_class != other.device_class) return false
            if (os_family != other.os_family) return false
            if (model_name != other.model_name) return false
            if (vendor != other.vendor) return false
            if (device_class_specific != other.device_class_specific) return false
            return true
        }

        /**
         * Same 37-multiplier scheme as InsightEvent over five fields. A zero result is recomputed
         * each time because zero marks an empty cache.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (device_class?.hashCode() ?: 0)
                result = result * 37 + (os_family?.hashCode() ?: 0)
                result = result * 37 + (model_name?.hashCode() ?: 0)
                result = result * 37 + (vendor?.hashCode() ?: 0)
                result = result * 37 + (device_class_specific?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Omits null fields and runs every present string through sanitize before joining them, so
         * a DeviceCPE with only vendor set prints as a single vendor= entry inside the braces.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (device_class != null) result += """device_class=${sanitize(device_class)}"""
            if (os_family != null) result += """os_family=${sanitize(os_family)}"""
            if (model_name != null) result += """model_name=${sanitize(model_name)}"""
            if (vendor != null) result += """vendor=${sanitize(vendor)}"""
            if (device_class_specific != null) result += """device_class_specific=${sanitize(device_class_specific)}"""
            return result.joinToString(prefix = "DeviceCPE{", separator = ", ", suffix = "}")
        }

        /**
         * Makes a new DeviceCPE where each omitted argument keeps this instance's value. redact
         * below relies on this to change only unknownFields.
         */
        fun copy(
            device_class: String? = this.device_class,
            os_family: String? = this.os_family,
            model_name: String? = this.model_name,
            vendor: String? = this.vendor,
            device_class_specific: String? = this.device_class_specific,
            unknownFields: ByteString = this.unknownFields
        ): DeviceCPE = DeviceCPE(device_class, os_family, model_name, vendor, device_class_specific,
                unknownFields)

        /**
         * Builder whose camelCase fields are handed to the constructor in tag order 1 to 5 by
         * build().
         */
        class Builder : Message.Builder<DeviceCPE, Builder>() {
            @JvmField
            var deviceClass: String? = null

            @JvmField
            var osFamily: String? = null

            @JvmField
            var modelName: String? = null

            @JvmField
            var vendor: String? = null

            @JvmField
            var deviceClassSpecific: String? = null

            override fun build(): DeviceCPE = DeviceCPE(deviceClass, osFamily, modelName, vendor,
                    deviceClassSpecific, buildUnknownFields())
        }

        /**
         * The ADAPTER is declared LENGTH_DELIMITED, so a DeviceCPE placed inside another message
         * is written with a length prefix. It is tied to proto2 syntax, where an unset field is
         * left out of the output and not written as a default value.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceCPE> = object :
                    ProtoAdapter<DeviceCPE>(FieldEncoding.LENGTH_DELIMITED, DeviceCPE::class,
                    "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.DeviceCPE", Syntax.PROTO_2, null)
                    {
                // Must add up to exactly what encode writes, because Wire uses this number as the
                // length prefix of an embedded message. A null field adds nothing. For example,
                // vendor "abc" under tag 4 costs one key byte, one length byte and three UTF-8
                // bytes, which is 5 bytes.
                override fun encodedSize(`value`: DeviceCPE): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_class)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.os_family)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_name)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vendor)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_class_specific)
                    return size
                }

                // Writes the known fields in ascending tag order and the unknown bytes last. After
                // a round trip, unrecognised fields therefore come after the known ones, even if
                // they were placed elsewhere in the input.
                override fun encode(writer: ProtoWriter, `value`: DeviceCPE) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_class)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os_family)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_name)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vendor)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_class_specific)
                    writer.writeBytes(value.unknownFields)
                }

                @Suppress("DEPRECATION")
                override fun decode(reader: ProtoReader): DeviceCPE {
                    // Locals start as null so that any tag missing from the input leaves its field
                    // absent, not empty.
                    var deviceClass: String? = null
                    var osFamily: String? = null
                    var modelName: String? = null
                    var vendor: String? = null
                    var deviceClassSpecific: String? = null
                    // forEachTag calls the lambda once per field found in the input and returns
                    // the bytes that readUnknownField collected. If a tag repeats, the later value
                    // overwrites the earlier one, so the last occurrence wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> deviceClass = ProtoAdapter.STRING.decode(reader)
                            2 -> osFamily = ProtoAdapter.STRING.decode(reader)
                            3 -> modelName = ProtoAdapter.STRING.decode(reader)
                            4 -> vendor = ProtoAdapter.STRING.decode(reader)
                            5 -> deviceClassSpecific = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments tie each decoded value to the right property whatever the
                    // parameter order.
                    return DeviceCPE(
                        device_class = deviceClass,
                        os_family = osFamily,
                        model_name = modelName,
                        vendor = vendor,
                        device_class_specific = deviceClassSpecific,
                        unknownFields = unknownFields
                    )
                }

                // No field here is marked for redaction, so redaction keeps all five strings and
                // drops only the unrecognised bytes.
                override fun redact(`value`: DeviceCPE): DeviceCPE = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization version of this class so serialized forms stay
             * compatible while the value is unchanged.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested message of three optional booleans with tags 1 to 3. Each flag has three states:
    // true, false, or null when it was never set.
    class SecurityFeatures(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val iot_protection: Boolean? = null,

        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val anomaly_detection: Boolean? = null,

        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
        @JvmField
        val tv_anti_tracking: Boolean? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SecurityFeatures, SecurityFeatures.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies each flag and the unknown bytes into a new Builder, so an untouched builder
         * rebuilds an equal SecurityFeatures.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.iotProtection = this.iot_protection
            builder.anomalyDetection = this.anomaly_detection
            builder.tvAntiTracking = this.tv_anti_tracking
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * An explicit false and an absent flag are not equal, because false is compared against
         * null here.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SecurityFeatures) return false
            if (unknownFields != other.unknownFields) return false
            if (iot_protection != other.iot_protection) return false
            if (anomaly_detection != other.anomaly_detection) return false
            if (tv_anti_tracking != other.tv_anti_tracking) return false
            return true
        }

        /**
         * With unknown hash h and only iot_protection set to true, the result is ((h*37 + 1231)*37
         * + 0)*37 + 0, since Boolean true hashes to 1231 and absent flags add 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (iot_protection?.hashCode() ?: 0)
                result = result * 37 + (anomaly_detection?.hashCode() ?: 0)
                result = result * 37 + (tv_anti_tracking?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only the flags that are set, including those set to false, so null and false can
         * be told apart in logs.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (iot_protection != null) result += """iot_protection=$iot_protection"""
            if (anomaly_detection != null) result += """anomaly_detection=$anomaly_detection"""
            if (tv_anti_tracking != null) result += """tv_anti_tracking=$tv_anti_tracking"""
            return result.joinToString(prefix = "SecurityFeatures{", separator = ", ", suffix = "}")
        }

        /**
         * Returns a changed copy where any argument left out keeps the current value, including
         * the unknown bytes.
         */
        fun copy(
            iot_protection: Boolean? = this.iot_protection,
            anomaly_detection: Boolean? = this.anomaly_detection,
            tv_anti_tracking: Boolean? = this.tv_anti_tracking,
            unknownFields: ByteString = this.unknownFields
        ): SecurityFeatures = SecurityFeatures(iot_protection, anomaly_detection, tv_anti_tracking,
                unknownFields)

        /**
         * Builder with camelCase names for the three flags. They start as null, so a flag stays
         * absent unless it is assigned.
         */
        class Builder : Message.Builder<SecurityFeatures, Builder>() {
            @JvmField
            var iotProtection: Boolean? = null

            @JvmField
            var anomalyDetection: Boolean? = null

            @JvmField
            var tvAntiTracking: Boolean? = null

            // Passes the flags by position in tag order, together with any unknown fields added to
            // the builder.
            override fun build(): SecurityFeatures = SecurityFeatures(iotProtection,
                    anomalyDetection, tvAntiTracking, buildUnknownFields())
        }

        /**
         * Length-delimited proto2 adapter for SecurityFeatures. The same sizing, writing and
         * reading rules apply as for DeviceCPE's adapter.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SecurityFeatures> = object :
                    ProtoAdapter<SecurityFeatures>(FieldEncoding.LENGTH_DELIMITED,
                    SecurityFeatures::class,
                    "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.SecurityFeatures", Syntax.PROTO_2, null)
                    {
                // Each flag that is set costs two bytes: one key byte for its tag and one value
                // byte. All three set gives 6 bytes plus the length of any unknown bytes, and a
                // null flag costs 0.
                override fun encodedSize(`value`: SecurityFeatures): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.iot_protection)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.anomaly_detection)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tv_anti_tracking)
                    return size
                }

                // Writes in tag order and then appends the unknown bytes. A null flag writes
                // nothing, which keeps this consistent with encodedSize.
                override fun encode(writer: ProtoWriter, `value`: SecurityFeatures) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.iot_protection)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.anomaly_detection)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tv_anti_tracking)
                    writer.writeBytes(value.unknownFields)
                }

                @Suppress("DEPRECATION")
                override fun decode(reader: ProtoReader): SecurityFeatures {
                    var iot_protection: Boolean? = null
                    var anomaly_detection: Boolean? = null
                    var tv_anti_tracking: Boolean? = null
                    // A repeated tag overwrites the earlier value, and tags other than 1 to 3 go
                    // into the returned unknown-field bytes and are not dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> iot_protection = ProtoAdapter.BOOL.decode(reader)
                            2 -> anomaly_detection = ProtoAdapter.BOOL.decode(reader)
                            3 -> tv_anti_tracking = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Flags that never appeared in the input stay null, so an empty input decodes
                    // to a message with no flags set.
                    return SecurityFeatures(
                        iot_protection = iot_protection,
                        anomaly_detection = anomaly_detection,
                        tv_anti_tracking = tv_anti_tracking,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all three flags, because none of them is marked for redaction, and clears
                // only the unknown-field bytes.
                override fun redact(`value`: SecurityFeatures): SecurityFeatures = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Pins the Java serialization version of SecurityFeatures so serialized forms stay
             * compatible while the value is unchanged.
             */
            private const val serialVersionUID: Long = 0L
        }
    }
}
