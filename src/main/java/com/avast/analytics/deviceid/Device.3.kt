/*
 * Defines protocol-buffer message classes for a device record, built on the Wire runtime: the
 * outer Device, and the nested NetNameClassificationRecord and Service messages. Each message is
 * immutable and is created either through its constructor or through a mutable Builder whose
 * build() passes the builder's fields positionally to that constructor. Each companion
 * ProtoAdapter turns a message into bytes by writing every present field under its tag and then
 * appending the preserved unknown-field bytes. It turns bytes back into a message by reading tags
 * until the message ends and collecting any unrecognised tags, so they survive a decode/encode
 * round trip. Redaction produces a copy without unknown fields, and with nested repeated messages
 * redacted element by element.
 */
package com.avast.analytics.deviceid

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
import okio.ByteString

/**
 * Immutable device message handed to the Message base together with ADAPTER and the unknown-field
 * bytes, which the base keeps for encoding, equality and hashing. Constructor parameters mix
 * snake_case and camelCase names; for example, hnsKvStorage becomes the hns_kv_storage property.
 */
class Device(
    id: String? = null,
    deviceClassification: DeviceClassification? = null,
    net_name_classification_history: List<NetNameClassificationRecord> = emptyList(),
    service: List<Service> = emptyList(),
    vendor: Vendor? = null,
    timestamp: Long? = null,
    device_net_name: String? = null,
    name: String? = null,
    entries: List<Any> = emptyList(),
    bssid: Float? = null,
    sensor_confidence: Float? = null,
    activity_confidence: Float? = null,
    display_params: DisplayParams? = null,
    operatingSystem: OperatingSystem? = null,
    confidence: Float? = null,
    sent_to_backend_timestamp: Float? = null,
    deviceApi: DeviceApi? = null,
    hnsKvStorage: List<KeyValue> = emptyList(),
    passiveData: PassiveData? = null,
    scan_status: ScanStatus? = null,
    locations: List<Location> = emptyList(),
    label: String? = null,
    attack_confidence: Float? = null,
    mac_addresses: List<FingerprintKv> = emptyList(),
    network_index: String? = null,
    score: Float? = null,
    app_name: String? = null,
    last_seen_timestamp: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {

    /**
     * Optional string under tag 28; null means the field is absent, and Wire's encodeWithTag
     * writes nothing for a null value.
     */
    @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val device_net_name: String? = device_net_name

    /**
     * Repeated KeyValue entries under tag 9, stored as an unmodifiable copy made by
     * immutableCopyOf. Later changes to the caller's list therefore do not reach the message.
     */
    @WireField(tag = 9, adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hnsKvStorage)

    /**
     * Mutable counterpart of Device: every field starts as null or as an empty list, and build()
     * is the only way the values reach a Device.
     */
    class Builder : Message.Builder<Device, Builder>() {
        // Passed to the constructor's attack_confidence parameter; builder names are camelCase
        // while the message names are snake_case.
        var attackConfidence: Float? = null
        var timestamp: Long? = null
        var deviceNetName: String? = null
        var name: String? = null
        var sensorConfidence: Float? = null
        var activityConfidence: Float? = null
        var displayParams: DisplayParams? = null
        var operatingSystem: OperatingSystem? = null
        var id: String? = null
        var deviceClassification: DeviceClassification? = null
        var confidence: Float? = null
        var sentToBackendTimestamp: Float? = null
        // Declared as List<Any>, so any list can be assigned; build() casts it to
        // List<NetNameClassificationRecord>, and because generics are erased that cast does not
        // inspect the elements.
        var netNameClassificationHistory = listOf<Any>()
        var service = listOf<Any>()
        var deviceApi: DeviceApi? = null
        // Passed through to the constructor's entries parameter with no cast, since that parameter
        // is also List<Any>.
        var entries = listOf<Any>()
        var bssid: Float? = null
        // Cast to List<FingerprintKv> in build() and handed to the mac_addresses parameter.
        var macAddresses = listOf<Any>()
        var networkIndex: String? = null
        // Cast to List<KeyValue> in build(); the constructor then copies it into the
        // hns_kv_storage property.
        var hnsKvStorage = listOf<Any>()
        var score: Float? = null
        var vendor: Vendor? = null
        var passiveData: PassiveData? = null
        var scanStatus: ScanStatus? = null
        var appName: String? = null
        var lastSeenTimestamp: Float? = null
        var locations = listOf<Any>()
        var label: String? = null

        // Arguments are positional, so their order must match the constructor's parameter order
        // exactly: for example, the seventh argument, deviceNetName, lands in device_net_name, and
        // the twenty-third, attackConfidence, lands in attack_confidence. buildUnknownFields()
        // supplies whatever bytes were added to this builder through addUnknownFields.
        override fun build(): Device = Device(
            id,
            deviceClassification,
            netNameClassificationHistory as List<NetNameClassificationRecord>,
            service as List<Service>,
            vendor,
            timestamp,
            deviceNetName,
            name,
            entries,
            bssid,
            sensorConfidence,
            activityConfidence,
            displayParams,
            operatingSystem,
            confidence,
            sentToBackendTimestamp,
            deviceApi,
            hnsKvStorage as List<KeyValue>,
            passiveData,
            scanStatus,
            locations as List<Location>,
            label,
            attackConfidence,
            macAddresses as List<FingerprintKv>,
            networkIndex,
            score,
            appName,
            lastSeenTimestamp,
buildUnknownFields()
    )
    }

    /**
     * Nested message with three optional fields under tags 1 to 3. Each field is a constructor
     * property, so a record holds exactly what was passed in, plus its unknown-field bytes.
     */
    class NetNameClassificationRecord(
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val device_net_name: String? = null,
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
        @JvmField
        val confidence: Float? = null,
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val origin: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NetNameClassificationRecord, NetNameClassificationRecord.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies every field and the unknown bytes into a fresh Builder, so calling build() on the
         * result gives a record equal to this one.
         */
        override fun newBuilder(): Builder = Builder().apply {
            this.deviceNetName = device_net_name
            this.confidence = this@NetNameClassificationRecord.confidence
            this.origin = this@NetNameClassificationRecord.origin
            addUnknownFields(this@NetNameClassificationRecord.unknownFields)
        }

        /**
         * Compares the unknown bytes before the known fields, so two records with the same known
         * values but different unknown bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is NetNameClassificationRecord) return false
            if (unknownFields != other.unknownFields) return false
            if (device_net_name != other.device_net_name) return false
            if (confidence != other.confidence) return false
            if (origin != other.origin) return false
            return true
        }

        /**
         * Caches the hash in the base class's hashCode slot, where 0 means "not yet computed". The
         * value is built as ((unknown*37 + name)*37 + confidence)*37 + origin, with each null
         * field counting as 0. A hash that really is 0 is simply recomputed on every call and
         * stays correct.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (device_net_name?.hashCode() ?: 0)
                result = result * 37 + (confidence?.hashCode() ?: 0)
                result = result * 37 + (origin?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only non-null fields, and string values pass through sanitize. A record with only
         * confidence 0.5 prints as NetNameClassificationRecord{confidence=0.5}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (device_net_name != null) result += """device_net_name=${sanitize(device_net_name)}"""
            if (confidence != null) result += """confidence=$confidence"""
            if (origin != null) result += """origin=${sanitize(origin)}"""
            return result.joinToString(prefix = "NetNameClassificationRecord{", separator = ", ", postfix = "}")
        }

        /**
         * Each parameter defaults to the current value, so copy(origin = "x") replaces only origin
         * and keeps the unknown bytes.
         */
        fun copy(
            device_net_name: String? = this.device_net_name,
            confidence: Float? = this.confidence,
            origin: String? = this.origin,
            unknownFields: ByteString = this.unknownFields
        ): NetNameClassificationRecord = NetNameClassificationRecord(device_net_name, confidence, origin, unknownFields)

        /**
         * Mutable holder whose fields start as null; build() passes them in tag order, together
         * with any unknown bytes added to it.
         */
        class Builder : Message.Builder<NetNameClassificationRecord, Builder>() {
            var deviceNetName: String? = null

            var confidence: Float? = null

            var origin: String? = null

            override fun build(): NetNameClassificationRecord = NetNameClassificationRecord(
                deviceNetName,
                confidence,
                origin,
                buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter for this record: LENGTH_DELIMITED is the wire type used whenever the record
             * is embedded in another message, and the type URL and PROTO_2 syntax describe it to
             * the Wire runtime.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<NetNameClassificationRecord> = object : ProtoAdapter<NetNameClassificationRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                NetNameClassificationRecord::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.NetNameClassificationRecord",
                Syntax.PROTO_2,
                null
            ) {
                // Adds the unknown bytes to the tagged size of each present field, with null
                // fields adding 0. Example: only confidence set gives 1 key byte for tag 2 plus 4
                // bytes for the float, so 5.
                override fun encodedSize(value: NetNameClassificationRecord): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_net_name)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.confidence)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
                    return size
                }

                // Writes the fields in tag order and then appends the unknown bytes, so after a
                // round trip the unknown fields always follow the known ones.
                override fun encode(writer: ProtoWriter, value: NetNameClassificationRecord) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_net_name)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.confidence)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag reads one tag at a time until the message ends, then returns the
                // bytes of every field that was passed to readUnknownField. If a known tag
                // repeats, the last value read wins.
                override fun decode(reader: ProtoReader): NetNameClassificationRecord {
                    var device_net_name: String? = null
                    var confidence: Float? = null
                    var origin: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> device_net_name = ProtoAdapter.STRING.decode(reader)
                            2 -> confidence = ProtoAdapter.FLOAT.decode(reader)
                            3 -> origin = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments bind the locals to constructor parameters regardless of
                    // their order.
                    return NetNameClassificationRecord(
                        device_net_name = device_net_name,
                        confidence = confidence,
                        origin = origin,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown fields are dropped; the known fields are kept as they are.
                override fun redact(value: NetNameClassificationRecord): NetNameClassificationRecord = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization version for Java serialization of this message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Nested service message: port under tag 1, enum fields under tags 2, 5 and 7, and repeated
     * Response and KeyValue messages under tags 3 and 4. Tag 6 is not recognised here, so decode
     * stores it with the unknown fields.
     */
    class Service(
        @JvmField
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        val port_number: Int? = null,
        @JvmField
        @WireField(tag = 2, adapter = "com.avast.analytics.deviceid.Device\$Service\$ServiceType#ADAPTER")
        val service_type: Device.Service.ServiceType? = null,
        response: List<Device.Service.Response> = emptyList(),
        hns_kv_storage: List<com.avast.analytics.deviceid.KeyValue> = emptyList(),
        @JvmField
        @WireField(tag = 5, adapter = "com.avast.analytics.deviceid.Device\$Service\$Protocol#ADAPTER")
        val protocol: Device.Service.Protocol? = null,
        @JvmField
        @WireField(tag = 7, adapter = "com.avast.analytics.deviceid.Device\$Service\$State#ADAPTER")
        val state: Device.Service.State? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.avast.analytics.deviceid.Device\$Service\$Response#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Unmodifiable copy of the responses, so the caller's list can change afterwards without
         * affecting the message.
         */
        val response: List<Device.Service.Response> = immutableCopyOf("response", response)

        /**
         * Repeated KeyValue entries under tag 4, also copied into an unmodifiable list when the
         * object is constructed.
         */
        @JvmField
        @WireField(tag = 4, adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER", label = WireField.Label.REPEATED)
        val hns_kv_storage: List<com.avast.analytics.deviceid.KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

        /**
         * Maps each property onto its builder counterpart; note that port_number goes to
         * Builder.port. The lists are assigned as they are, and build() copies them again through
         * the constructor.
         */
        override fun newBuilder(): Builder = Builder().apply {
            this.port = port_number
            this.serviceType = service_type
            this.response = this@Service.response
            this.hnsKvStorage = this@Service.hns_kv_storage
            this.protocol = this@Service.protocol
            this.state = this@Service.state
            addUnknownFields(this@Service.unknownFields)
        }

        /**
         * Unknown bytes are compared first; the lists are equal only if they have the same
         * elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Service) return false
            if (unknownFields != other.unknownFields) return false
            if (port_number != other.port_number) return false
            if (service_type != other.service_type) return false
            if (response != other.response) return false
            if (hns_kv_storage != other.hns_kv_storage) return false
            if (protocol != other.protocol) return false
            if (state != other.state) return false
            return true
        }

        /**
         * Same caching scheme as NetNameClassificationRecord, where 0 means "not cached". Null
         * scalars and enums count as 0, while the lists always contribute their own hashCode,
         * which depends on their elements.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (port_number?.hashCode() ?: 0)
                result = result * 37 + (service_type?.hashCode() ?: 0)
                result = result * 37 + response.hashCode()
                result = result * 37 + hns_kv_storage.hashCode()
                result = result * 37 + (protocol?.hashCode() ?: 0)
                result = result * 37 + (state?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Omits null fields and empty lists, and prints enums and nested messages through their
         * own toString.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (port_number != null) result += """port_number=$port_number"""
            if (service_type != null) result += """service_type=$service_type"""
            if (response.isNotEmpty()) result += """response=$response"""
            if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
            if (protocol != null) result += """protocol=$protocol"""
            if (state != null) result += """state=$state"""
            return result.joinToString(prefix = "Service{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults keep the current values, so overriding one argument changes only that field;
         * the list arguments are copied again by the constructor.
         */
        fun copy(
            port_number: Int? = this.port_number,
            service_type: Device.Service.ServiceType? = this.service_type,
            response: List<Device.Service.Response> = this.response,
            hns_kv_storage: List<com.avast.analytics.deviceid.KeyValue> = this.hns_kv_storage,
            protocol: Device.Service.Protocol? = this.protocol,
            state: Device.Service.State? = this.state,
            unknownFields: ByteString = this.unknownFields
        ): Service = Service(port_number, service_type, response, hns_kv_storage, protocol, state, unknownFields)


        /**
         * Mutable holder for Service; build() turns port into port_number and passes the other
         * fields under the same names.
         */
        class Builder : Message.Builder<Service, Builder>() {
            var state: State? = null

            // Maps to port_number (tag 1); the builder uses a shorter name.
            var port: Int? = null

            var serviceType: ServiceType? = null



            var protocol: Device.Service.Protocol? = null

            // Starts empty, so a service built without responses encodes no tag 3 entries.
            var response: List<Device.Service.Response> = emptyList()

            var hnsKvStorage: List<com.avast.analytics.deviceid.KeyValue> = emptyList()

            // Positional arguments must follow the Service constructor's order: port, serviceType,
            // response, hnsKvStorage, protocol, state, then the unknown bytes.
            override fun build(): Service = Service(
                port,
                serviceType,
                response,
                hnsKvStorage,
                protocol,
                state,
                buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter for Service, with the same wire type and syntax settings as the record
             * adapter above.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
                FieldEncoding.LENGTH_DELIMITED,
                Service::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.Service",
                Syntax.PROTO_2,
                null
            ) {
                // Repeated fields go through asRepeated(), which counts one tag and one length
                // prefix for each element, so an empty list adds 0. The enum adapters size their
                // values as varints.
                override fun encodedSize(value: Service): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.port_number)
                    size += Device.Service.ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
                    size += Device.Service.Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
                    size += com.avast.analytics.deviceid.KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
                    size += Device.Service.Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                    size += Device.Service.State.ADAPTER.encodedSizeWithTag(7, value.state)

                    return size
                }

                // Writes in ascending tag order 1, 2, 3, 4, 5, 7, then the unknown bytes. Repeated
                // fields are written as one tagged entry per element.
                override fun encode(writer: ProtoWriter, value: Service) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.port_number)
                    Device.Service.ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
                    Device.Service.Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
                    com.avast.analytics.deviceid.KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
                    Device.Service.Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                    Device.Service.State.ADAPTER.encodeWithTag(writer, 7, value.state)
                    writer.writeBytes(value.unknownFields)
                }

                // Scalars start as null and lists start empty; each occurrence of a repeated tag
                // appends one element, while a repeated scalar tag keeps its last value.
                override fun decode(reader: ProtoReader): Service {
                    var port_number: Int? = null
                    var service_type: Device.Service.ServiceType? = null
                    val response = mutableListOf<Device.Service.Response>()
                    val hns_kv_storage = mutableListOf<com.avast.analytics.deviceid.KeyValue>()
                    var protocol: Device.Service.Protocol? = null
                    var state: Device.Service.State? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> port_number = ProtoAdapter.INT32.decode(reader)
                            // An enum number with no matching constant throws
                            // EnumConstantNotFoundException. The catch stores that number as an
                            // unknown varint under the same tag, so re-encoding keeps it. Example:
                            // a state value of 99 leaves state null and puts tag 7 with value 99
                            // into unknownFields.
                            2 -> try {
                                service_type = Device.Service.ServiceType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each tag 3 entry is decoded as a complete Response and appended in
                            // the order it arrives.
                            3 -> response.add(Device.Service.Response.ADAPTER.decode(reader))
                            // Each tag 4 entry is decoded as one KeyValue and appended.
                            4 -> hns_kv_storage.add(com.avast.analytics.deviceid.KeyValue.ADAPTER.decode(reader))
                            // Same fallback as for service_type: an unrecognised protocol number
                            // becomes an unknown field, and protocol stays null.
                            5 -> try {
                                protocol = Device.Service.Protocol.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Same fallback for state, under tag 7.
                            7 -> try {
                                state = Device.Service.State.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists collected above are handed to the constructor, which
                    // stores unmodifiable copies of them.
                    return Service(
                        port_number = port_number,
                        service_type = service_type,
                        response = response,
                        hns_kv_storage = hns_kv_storage,
                        protocol = protocol,
                        state = state,
                        unknownFields = unknownFields
                    )
                }

                // Keeps the port and the enum fields, redacts every nested Response and KeyValue
                // through its own adapter, and drops this message's unknown bytes.
                override fun redact(value: Service): Service = value.copy(
                    response = value.response.redactElements(Device.Service.Response.ADAPTER),
                    hns_kv_storage = value.hns_kv_storage.redactElements(com.avast.analytics.deviceid.KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serialization version for Java serialization of Service.
             */
            private const val serialVersionUID: Long = 0L
        }
    }
}
