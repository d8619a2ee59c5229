/*
 * Defines Wire-based proto2 messages for an insight event: InsightEvent and its nested
 * BruteforcingData and CommonEventCharacteristics. Each value is immutable, and a mutable Builder
 * gathers fields that build() turns into a new instance, while newBuilder() and copy() go the
 * other way. Each nested type's ADAPTER writes the known fields in tag order and then appends any
 * retained unknown bytes. Decoding reads tags in a loop until the end of the message, so fields
 * the code does not recognize survive a decode and re-encode round trip. equals, hashCode and
 * toString all treat null as "field not set", and hashCode stores its result in the base class
 * after the first computation.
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
 * Every constructor parameter is optional and null means "not set"; unknownFields carries raw
 * bytes of tags this type does not declare, so they can be written back out unchanged.
 */
class InsightEvent(
    clientIdentification: ClientIdentification? = null,
    timestamp: Long? = null,
    insightEventType: InsightEventType? = null,
    iot_protection_data: IotProtectionData? = null,
    url_info_protection_data: UrlInfoProtectionData? = null,
    event_name: String? = null,
    anomaly_detected_data: AnomalyDetectedData? = null,
    common_device_characteristics: CommonDeviceCharacteristics? = null,
    skysniffer_event_type: EventType? = null,
    skysniffer_event_id: Long? = null,
    bruteforcing_data: BruteforcingData? = null,
    field_common_event_characteristics: CommonEventCharacteristics? = null,
    common_result_characteristics: CommonResultCharacteristics? = null,
    policy_characteristics: PolicyCharacteristics? = null,
    malicious_payload_data: MaliciousPayloadData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 9 is decoded and encoded through the EventType adapter; when the value is null, Wire's
     * encodeWithTag writes nothing for this tag.
     */
    @WireField(
        tag = 9,
        adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
    )
    @JvmField
    val skysniffer_event_type: EventType? = skysniffer_event_type

    /**
     * Tag 10 uses the proto int64 varint encoding, so negative ids take the full ten varint bytes.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val skysniffer_event_id: Long? = skysniffer_event_id

    /**
     * Mutable staging object for InsightEvent; fields are exposed as plain JVM fields, so Java
     * callers assign them directly before calling build().
     */
    class Builder : Message.Builder<InsightEvent, Builder>() {
        @JvmField
        var clientIdentification: ClientIdentification? = null
        @JvmField
        var timestamp: Long? = null
        @JvmField
        var insightEventType: InsightEventType? = null
        @JvmField
        var iot_protection_data: IotProtectionData? = null
        @JvmField
        var url_info_protection_data: UrlInfoProtectionData? = null
        @JvmField
        var event_name: String? = null
        @JvmField
        var anomaly_detected_data: AnomalyDetectedData? = null
        @JvmField
        var common_device_characteristics: CommonDeviceCharacteristics? = null
        @JvmField
        var skysniffer_event_type: EventType? = null
        @JvmField
        var skysniffer_event_id: Long? = null
        @JvmField
        var bruteforcing_data: BruteforcingData? = null
        @JvmField
        var field_common_event_characteristics: CommonEventCharacteristics? = null
        @JvmField
        var common_result_characteristics: CommonResultCharacteristics? = null
        @JvmField
        var policy_characteristics: PolicyCharacteristics? = null
        @JvmField
        var malicious_payload_data: MaliciousPayloadData? = null

        /**
         * Arguments are passed by position, so their order must match the constructor exactly;
         * timestamp and skysniffer_event_id are both Long?, and swapping them would still compile
         * but put each value in the wrong field.
         */
        override fun build(): InsightEvent {
            return InsightEvent(
                clientIdentification,
                timestamp,
                insightEventType,
                iot_protection_data,
                url_info_protection_data,
                event_name,
                anomaly_detected_data,
                common_device_characteristics,
                skysniffer_event_type,
                skysniffer_event_id,
                bruteforcing_data,
                field_common_event_characteristics,
                common_result_characteristics,
                policy_characteristics,
                malicious_payload_data,
                buildUnknownFields()
            )
        }
    }


    /**
     * Message with one optional string, tag 1; the field is declared directly in the constructor,
     * so decoded, built and copied instances all share the same property.
     */
    class BruteforcingData(
            @WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val ip_address: String?=null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<BruteforcingData, BruteforcingData.Builder>(ADAPTER, unknownFields) {

        /**
         * Mutable counterpart used by newBuilder(); build() pairs the field with whatever unknown
         * bytes were added to the builder.
         */
        class Builder : Message.Builder<BruteforcingData, Builder>() {
            @JvmField
            var ip_address: String? = null
            override fun build(): BruteforcingData {
                return BruteforcingData(ip_address, buildUnknownFields())
            }
        }

        companion object {
            /**
             * LENGTH_DELIMITED is how proto2 embeds a message inside its parent, and the type URL
             * string is the name used when the message is packed into an Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BruteforcingData> =object:ProtoAdapter<BruteforcingData>(FieldEncoding.LENGTH_DELIMITED, BruteforcingData::class, "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.BruteforcingData", Syntax.PROTO_2, null) {
                override fun encode(writer: ProtoWriter, value: BruteforcingData) {
                    // Known fields are written first and unknown bytes last, so a decoded message
                    // re-encodes with its unrecognized fields intact.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: BruteforcingData): Int {
                    return value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip_address) 
                    }

                override fun decode(reader: ProtoReader): BruteforcingData {
                   var ip_address: String? = null
                    // The token from beginMessage must be handed to endMessageAndGetUnknownFields,
                    // which closes this message's bounds and returns the unknown bytes collected
                    // while reading.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 once the message's bytes are used up, which ends the
                        // loop; if a tag appears twice, the later assignment overwrites the
                        // earlier one, so the last value wins.
                        val tag = reader.nextTag()
                        when (tag) {
                               -1 -> return BruteforcingData(
                               ip_address = ip_address,
                               unknownFields = reader.endMessageAndGetUnknownFields(token)
                               )
                               1 -> ip_address = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }

                // Redaction keeps the field values and drops only the unknown fields.
                override fun redact(value: BruteforcingData): BruteforcingData = value.copy(unknownFields = ByteString.EMPTY)

            }

            /**
             * Fixed serialization id, so Java-serialized forms stay compatible while the class
             * shape is unchanged.
             */
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Copies both the field and the unknown bytes, so newBuilder().build() yields a message
         * equal to this one.
         */
        override fun newBuilder(): Builder = Builder().apply {
            ip_address = this@BruteforcingData.ip_address
            addUnknownFields(unknownFields)
        }

        /**
         * Unknown fields take part in equality, so two messages with the same ip_address but
         * different retained bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BruteforcingData) return false
            if (unknownFields != other.unknownFields) return false
            if (ip_address != other.ip_address) return false
            return true
        }

        override fun hashCode(): Int {
            // The base class caches the hash, and 0 means "not computed yet"; a message whose hash
            // really comes out as 0 is simply recomputed on each call, which gives the same value.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null ip_address contributes 0, so an unset field and a field whose string
                // hashes to 0 mix in the same way.
                result = result * 37 + (ip_address?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed and strings go through sanitize; an empty message prints
         * as "BruteforcingData{}".
         */
        override fun toString(): String = mutableListOf<String>().apply {
            ip_address?.let { add("ip_address=${sanitize(it)}") }
        }.joinToString(
                prefix = "BruteforcingData{",
                separator = ", ",
                postfix = "}"
        )

        /**
         * Each parameter defaults to the current value, so callers override only what they name;
         * redact relies on this to clear only the unknown bytes.
         */
        fun copy(
                ip_address: String? = this.ip_address,
                unknownFields: ByteString = this.unknownFields
        ): BruteforcingData = BruteforcingData(ip_address, unknownFields)
    }

    /**
     * Six optional fields with tags 1 to 6: three strings, an int64 id, an EventType enum and an
     * int32 port.
     */
    class CommonEventCharacteristics(
            @WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val url: String?=null,
            @WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#INT64"
            )
            @JvmField
            val skysniffer_event_id: Long?=null,
            @WireField(
                    tag = 3,
                    adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
            )
            @JvmField
            val skysniffer_event_type: EventType?=null,
            @WireField(
                    tag = 4,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val ip_address: String?=null,
            @WireField(
                    tag = 5,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val destination_ip_address: String?=null,
            @WireField(
                    tag = 6,
                    adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val destination_port: Int?=null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CommonEventCharacteristics, CommonEventCharacteristics.Builder>(ADAPTER, unknownFields) {

        /**
         * Mutable staging object; any field left null stays absent from the encoded output.
         */
        class Builder : Message.Builder<CommonEventCharacteristics, Builder>() {
            @JvmField
            var url: String? = null
            @JvmField
            var skysniffer_event_id: Long? = null
            @JvmField
            var skysniffer_event_type: EventType? = null
            @JvmField
            var ip_address: String? = null
            @JvmField
            var destination_ip_address: String? = null
            @JvmField
            var destination_port: Int? = null

            /**
             * Positional arguments: ip_address and destination_ip_address are both String?, so
             * their order here must match the constructor parameter order.
             */
            override fun build(): CommonEventCharacteristics {
                return CommonEventCharacteristics(url, skysniffer_event_id, skysniffer_event_type, ip_address, destination_ip_address, destination_port, buildUnknownFields())
            }
        }

        companion object {
            /**
             * Same framing as BruteforcingData: length-delimited proto2, identified by this type
             * URL inside an Any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CommonEventCharacteristics> =object:ProtoAdapter<CommonEventCharacteristics>(FieldEncoding.LENGTH_DELIMITED, CommonEventCharacteristics::class, "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.CommonEventCharacteristics", Syntax.PROTO_2, null) {
                // Fields are written in ascending tag order, which is the canonical protobuf
                // order, followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, value: CommonEventCharacteristics) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.skysniffer_event_id)
                    EventType.ADAPTER.encodeWithTag(writer, 3, value.skysniffer_event_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ip_address)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_ip_address)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.destination_port)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encodedSize(value: CommonEventCharacteristics): Int {
                    // Sums each present field's key plus payload; for example, destination_port
                    // 443 is 1 key byte for tag 6 plus 2 varint bytes, since 443 is above 127,
                    // giving 3 in total.
                    return value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.skysniffer_event_id) +
                    EventType.ADAPTER.encodedSizeWithTag(3, value.skysniffer_event_type) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.ip_address) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.destination_ip_address) +
                    ProtoAdapter.INT32.encodedSizeWithTag(6, value.destination_port) 
                    }

                override fun decode(reader: ProtoReader): CommonEventCharacteristics {
                   var url: String? = null
                   var skysniffer_event_id: Long? = null
                   var skysniffer_event_type: EventType? = null
                   var ip_address: String? = null
                   var destination_ip_address: String? = null
                   var destination_port: Int? = null
                    // Opens this message's bounds so that nextTag stops at this message's end
                    // rather than the parent's.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                               -1 -> return CommonEventCharacteristics(
                               url = url,
                               skysniffer_event_id = skysniffer_event_id,
                               skysniffer_event_type = skysniffer_event_type,
                               ip_address = ip_address,
                               destination_ip_address = destination_ip_address,
                               destination_port = destination_port,
                               unknownFields = reader.endMessageAndGetUnknownFields(token)
                               )
                               1 -> url = ProtoAdapter.STRING.decode(reader)
                               2 -> skysniffer_event_id = ProtoAdapter.INT64.decode(reader)
                               // When the wire carries an enum number that EventType does not
                               // define, the field stays null and the raw number is kept as a
                               // varint unknown field, so re-encoding still emits it under tag 3.
                               3 -> try {
              skysniffer_event_type = EventType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
                               4 -> ip_address = ProtoAdapter.STRING.decode(reader)
                               5 -> destination_ip_address = ProtoAdapter.STRING.decode(reader)
                               // int32 on the wire, so a negative port would encode as a ten-byte
                               // varint; the code sets no range limit.
                               6 -> destination_port = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                }

                // Redaction keeps the field values and drops only the unknown fields.
                override fun redact(value: CommonEventCharacteristics): CommonEventCharacteristics = value.copy(unknownFields = ByteString.EMPTY)

            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Transfers all six fields and the unknown bytes, so rebuilding without changes gives an
         * equal message.
         */
        override fun newBuilder(): Builder = Builder().apply {
            url = this@CommonEventCharacteristics.url
            skysniffer_event_id = this@CommonEventCharacteristics.skysniffer_event_id
            skysniffer_event_type = this@CommonEventCharacteristics.skysniffer_event_type
            ip_address = this@CommonEventCharacteristics.ip_address
            destination_ip_address = this@CommonEventCharacteristics.destination_ip_address
            destination_port = this@CommonEventCharacteristics.destination_port
            addUnknownFields(unknownFields)
        }

        /**
         * Fields are compared one by one after the unknown bytes, and a null equals only another
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CommonEventCharacteristics) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (skysniffer_event_id != other.skysniffer_event_id) return false
            if (skysniffer_event_type != other.skysniffer_event_type) return false
            if (ip_address != other.ip_address) return false
            if (destination_ip_address != other.destination_ip_address) return false
            if (destination_port != other.destination_port) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash mixes each field in constructor order with multiplier 37, so reordering
            // these lines changes every cached hash but leaves equals unaffected.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + (skysniffer_event_id?.hashCode() ?: 0)
                result = result * 37 + (skysniffer_event_type?.hashCode() ?: 0)
                result = result * 37 + (ip_address?.hashCode() ?: 0)
                result = result * 37 + (destination_ip_address?.hashCode() ?: 0)
                result = result * 37 + (destination_port?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Numbers and the enum print as they are, while the three string fields pass through
         * sanitize; absent fields are left out entirely.
         */
        override fun toString(): String = mutableListOf<String>().apply {
            url?.let { add("url=${sanitize(it)}") }
            skysniffer_event_id?.let { add("skysniffer_event_id=$it") }
            skysniffer_event_type?.let { add("skysniffer_event_type=$it") }
            ip_address?.let { add("ip_address=${sanitize(it)}") }
            destination_ip_address?.let { add("destination_ip_address=${sanitize(it)}") }
            destination_port?.let { add("destination_port=$it") }
        }.joinToString(
                prefix = "CommonEventCharacteristics{",
                separator = ", ",
                postfix = "}"
        )

        /**
         * Defaults reproduce the current values, so copy() with no arguments makes an equal
         * message, and naming a single parameter changes just that field.
         */
        fun copy(
                url: String? = this.url,
                skysniffer_event_id: Long? = this.skysniffer_event_id,
                skysniffer_event_type: EventType? = this.skysniffer_event_type,
                ip_address: String? = this.ip_address,
                destination_ip_address: String? = this.destination_ip_address,
                destination_port: Int? = this.destination_port,
                unknownFields: ByteString = this.unknownFields
        ): CommonEventCharacteristics = CommonEventCharacteristics(url, skysniffer_event_id, skysniffer_event_type,
                ip_address, destination_ip_address, destination_port, unknownFields)
    }

}
