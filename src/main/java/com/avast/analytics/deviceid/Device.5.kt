/*
 * Defines proto2 messages on the Wire runtime: a Device holding repeated KeyValue storage, plus
 * nested DeviceApi, Service and Interface messages. Each message has a ProtoAdapter that decodes,
 * encodes, sizes and redacts it. Decoding walks the stream with forEachTag, gathers values in
 * local variables, then builds an immutable message. Tags the adapter does not handle, and enum
 * numbers with no matching constant, are kept as unknownFields bytes. Encoding writes the known
 * fields in tag order and then appends those bytes, so they survive a decode and re-encode. To
 * change a message, call copy, or call newBuilder and then build.
 */
package com.avast.analytics.deviceid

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message whose only declared field is the repeated KeyValue list at tag 9. Any other
 * bytes received for it are kept in unknownFields, which is passed to the Message base class
 * together with ADAPTER.
 */
class Device(
    hns_kv_storage: List<KeyValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 9, repeated. The constructor argument passes through immutableCopyOf, so a list the
     * caller keeps changing after construction does not alter this message. The string argument
     * names the field for that call.
     */
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    /**
     * Message carrying a repeated list of ApiGroup values at tag 1. A wire number with no ApiGroup
     * constant is not put in the list; it is kept as an unknown varint field instead.
     */
    class DeviceApi(
        api_group: List<ApiGroup> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DeviceApi, DeviceApi.Builder>(ADAPTER, unknownFields) {
        // Each constant carries its wire number in value, running without gaps from 0 to 23, and
        // fromValue maps numbers back. A new constant needs a matching branch in fromValue, or
        // decoding its number falls to the unknown-field path.
        enum class ApiGroup(override val value: Int) : WireEnum {
            SELF_DNS_NATIVE(0),

            GENERIC_LOGIN_401(1),

            TPLINK_LOGIN_COOKIE_1(2),

            TPLINK_LOGIN_COOKIE_2(3),

            TPLINK_LOGIN_COOKIE_3(4),

            TPLINK_LOGIN_COOKIE_4(5),

            TPLINK_LOGIN_RSA(6),

            TPLINK_REQUEST_STATUS(7),

            TPLINK_REQUEST_CGI(8),

            TPLINK_REQUEST_ARCHER(9),

            TPLINK_REQUEST_DEVINFO(10),

            ASUS_REQUEST_CGI(11),

            ASUS_REQUEST(12),

            ASUS_LOGIN_COOKIE_PAYLOAD(13),

            ASUS_LOGIN_COOKIE_CUSTOM(14),

            DLINK_LOGIN_CCP(15),

            DLINK_LOGIN_HNAP(16),

            DLINK_LOGIN_FORMLOGIN(17),

            DLINK_LOGIN_LOGINCGI(18),

            DLINK_LOGIN_AUTHCGI(19),

            DLINK_LOGIN_SESSIONCGI(20),

            DLINK_REQUEST_GETCFG(21),

            HUAWEI_LISTADEPARAMETROS(22),

            HUAWEI_WANFUN(23);

            companion object {
                /**
                 * Delegates number-to-constant lookup to fromValue, so a null result there is what
                 * surfaces during decode as EnumConstantNotFoundException. SELF_DNS_NATIVE is
                 * passed as this adapter's identity constant.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ApiGroup> = object : EnumAdapter<ApiGroup>(
                    ApiGroup::class,
                    Syntax.PROTO_2,
                    SELF_DNS_NATIVE
                ) {
                    override fun fromValue(value: Int) = ApiGroup.fromValue(value)
                }

                /**
                 * Returns the constant for a wire number, or null outside 0..23. Example:
                 * fromValue(7) gives TPLINK_REQUEST_STATUS, and fromValue(24) gives null.
                 */
                @JvmStatic
                fun fromValue(value: Int): ApiGroup? = when (value) {
                    0 -> SELF_DNS_NATIVE
                    1 -> GENERIC_LOGIN_401
                    2 -> TPLINK_LOGIN_COOKIE_1
                    3 -> TPLINK_LOGIN_COOKIE_2
                    4 -> TPLINK_LOGIN_COOKIE_3
                    5 -> TPLINK_LOGIN_COOKIE_4
                    6 -> TPLINK_LOGIN_RSA
                    7 -> TPLINK_REQUEST_STATUS
                    8 -> TPLINK_REQUEST_CGI
                    9 -> TPLINK_REQUEST_ARCHER
                    10 -> TPLINK_REQUEST_DEVINFO
                    11 -> ASUS_REQUEST_CGI
                    12 -> ASUS_REQUEST
                    13 -> ASUS_LOGIN_COOKIE_PAYLOAD
                    14 -> ASUS_LOGIN_COOKIE_CUSTOM
                    15 -> DLINK_LOGIN_CCP
                    16 -> DLINK_LOGIN_HNAP
                    17 -> DLINK_LOGIN_FORMLOGIN
                    18 -> DLINK_LOGIN_LOGINCGI
                    19 -> DLINK_LOGIN_AUTHCGI
                    20 -> DLINK_LOGIN_SESSIONCGI
                    21 -> DLINK_REQUEST_GETCFG
                    22 -> HUAWEI_LISTADEPARAMETROS
                    23 -> HUAWEI_WANFUN
                    else -> null
                }
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Length-delimited adapter for DeviceApi, registered under the type URL string with
             * proto2 syntax and no identity instance.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceApi> = object : ProtoAdapter<DeviceApi>(
                FieldEncoding.LENGTH_DELIMITED,
                DeviceApi::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.DeviceApi",
                Syntax.PROTO_2,
                null
            ) {
                // Every tag-1 occurrence is appended in stream order, and duplicates stay as
                // separate elements. Example: tags 1=2, 1=40, 1=2 give api_group
                // [TPLINK_LOGIN_COOKIE_1, TPLINK_LOGIN_COOKIE_1], with 40 kept in unknownFields.
                // forEachTag returns the unknown bytes collected through addUnknownField and
                // readUnknownField.
                override fun decode(reader: ProtoReader): DeviceApi {
                    val apiGroup = mutableListOf<ApiGroup>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> try {
                                apiGroup.add(ApiGroup.ADAPTER.decode(reader))
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The rejected number is re-added as a varint under the same tag,
                                // so re-encoding still emits it. It then comes after all known
                                // fields rather than at its original position.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeviceApi(
                        api_group = apiGroup,
                        unknownFields = unknownFields
                    )
                }

                // Writes one tag-1 entry per list element, then appends the preserved unknown
                // bytes. An empty list writes nothing for tag 1.
                override fun encode(writer: ProtoWriter, value: DeviceApi) {
                    ApiGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.api_group)
                    writer.writeBytes(value.unknownFields)
                }

                // Must give exactly the byte count that encode writes, because an enclosing
                // message uses it as the length prefix. Any field added to encode needs a matching
                // term here.
                override fun encodedSize(value: DeviceApi): Int {
                    var size = value.unknownFields.size
                    size += ApiGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.api_group)
                    return size
                }

                // Redaction only drops unknownFields; api_group is kept unchanged.
                override fun redact(value: DeviceApi): DeviceApi = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        // Tag 1, repeated enum. The adapter string uses $ separators, which is the JVM binary name
        // of the nested enum class.
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.deviceid.Device\$DeviceApi\$ApiGroup#ADAPTER",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val api_group: List<ApiGroup> = immutableCopyOf("api_group", api_group)

        // Hands the builder the same immutable list and the unknown bytes. Calling build on an
        // untouched builder therefore yields an equal message.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.api_group = api_group
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Messages are equal only when their unknownFields bytes also match. A message holding an
        // unrecognized enum number differs from one without it, even when api_group is identical.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeviceApi) return false
            if (unknownFields != other.unknownFields) return false
            if (api_group != other.api_group) return false
            return true
        }

        // Caches the hash in the base class's hashCode field, where 0 means not yet computed, so a
        // message whose hash is really 0 is recomputed on every call. The hash starts from the
        // unknownFields hash and folds in each field with a multiplier of 37.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + api_group.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Prints only non-empty fields, for example DeviceApi{api_group=[ASUS_REQUEST]}; an empty
        // list prints DeviceApi{}. unknownFields never appear in the output.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (api_group.isNotEmpty()) result += """api_group=$api_group"""
            return result.joinToString(prefix = "DeviceApi{", separator = ", ", postfix = "}")
        }

        // Builds a new message, replacing only the arguments given; the others reuse this
        // instance's values.
        fun copy(
            api_group: List<ApiGroup> = this.api_group,
            unknownFields: ByteString = this.unknownFields
        ) = DeviceApi(api_group, unknownFields)

        // Mutable staging object. The list assigned to api_group only passes through the
        // constructor when build runs.
        class Builder : Message.Builder<DeviceApi, Builder>() {
            @JvmField
            var api_group: List<ApiGroup> = emptyList()

            // Each call creates a new message, taking its unknown fields from those added to this
            // builder, for example by newBuilder.
            override fun build(): DeviceApi = DeviceApi(
                api_group = api_group,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Message with optional port, service type, protocol and state fields, plus repeated Response
     * and KeyValue lists. Each of the three singular enum fields has its own unknown-number
     * fallback in decode.
     */
    class Service(
        port: Int? = null,
        service_type: ServiceType? = null,
        response: List<Response> = emptyList(),
        hns_kv_storage: List<KeyValue> = emptyList(),
        protocol: Protocol? = null,
        state: State? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
        /**
         * The wire numbers are neither contiguous nor declared in numeric order, and fromValue
         * lists every number explicitly. Example: 1900 maps to UPNP, while 22 has no constant and
         * returns null.
         */
        enum class ServiceType(override val value: Int) : WireEnum {
            UNSPECIFIED(0),

            /**
             * DNS native service
             */
            DNS(53),

            BOOTPS(67),

            BOOTPC(68),

            TFTP(69),

            /**
             * UPnP
             */
            UPNP(1900),

            /**
             * Generic HTTP service
             */
            HTTP(80),

            /**
             * Netbios service
             */
            NETBIOS_NS(137),
            NETBIOS_DGM(138),
            NETBIOS_SSN(139),

            /**
             * HTTPS
             */
            HTTPS(443),

            /**
             * FTP service
             */
            FTP(21),

            TELNET(23),

            DHCPv6_client(546),

            DHCPv6_server(547),

            /**
             * Mdns service
             */
            MDNS(5353),

            OTHER(100),

            FAKE_80(179),

            FAKE_443(108);

            companion object {
                /**
                 * UNSPECIFIED is passed as the identity constant. Numbers that fromValue cannot
                 * map are rejected during decode.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ServiceType> = object : EnumAdapter<ServiceType>(
                    ServiceType::class,
                    Syntax.PROTO_2,
                    UNSPECIFIED
                ) {
                    override fun fromValue(value: Int) = ServiceType.fromValue(value)
                }

                /**
                 * Looks up by number, not by declaration order. For example, 100 gives OTHER and
                 * 108 gives FAKE_443, although FAKE_443 is declared last.
                 */
                @JvmStatic
                fun fromValue(value: Int): ServiceType? = when (value) {
                    0 -> UNSPECIFIED
                    53 -> DNS
                    67 -> BOOTPS
                    68 -> BOOTPC
                    69 -> TFTP
                    1900 -> UPNP
                    80 -> HTTP
                    137 -> NETBIOS_NS
                    138 -> NETBIOS_DGM
                    139 -> NETBIOS_SSN
                    443 -> HTTPS
                    21 -> FTP
                    23 -> TELNET
                    546 -> DHCPv6_client
                    547 -> DHCPv6_server
                    5353 -> MDNS
                    100 -> OTHER
                    179 -> FAKE_80
                    108 -> FAKE_443
                    else -> null
                }
            }
        }

        /**
         * fromValue maps exactly these five numbers. Any other number, such as 1, yields null and
         * ends up as an unknown field when a Service is decoded.
         */
        enum class Protocol(override val value: Int) : WireEnum {
            /**
             * unknown protocol
             */
            UNKNOWN(0),

            /**
             * transmission control protocol
             */
            TCP(6),

            /**
             * user datagram protocol
             */
            UDP(17),

            /**
             * internet protocol version 6
             */
            IPV6(41),

            /**
             * internet control message protocol version 6
             */
            IPV6_ICMP(58);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
                    Protocol::class,
                    Syntax.PROTO_2,
                    UNKNOWN
                ) {
                    override fun fromValue(value: Int) = Protocol.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): Protocol? = when (value) {
                    0 -> UNKNOWN
                    6 -> TCP
                    17 -> UDP
                    41 -> IPV6
                    58 -> IPV6_ICMP
                    else -> null
                }
            }
        }

        /**
         * Two-valued enum. A wire number other than 0 or 1 is kept as an unknown field rather than
         * dropped.
         */
        enum class State(override val value: Int) : WireEnum {
            ALIVE(0),

            DUBIOUS(1);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
                    State::class,
                    Syntax.PROTO_2,
                    ALIVE
                ) {
                    override fun fromValue(value: Int) = State.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): State? = when (value) {
                    0 -> ALIVE
                    1 -> DUBIOUS
                    else -> null
                }
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Length-delimited adapter for Service, registered under its own type URL with proto2
             * syntax and no identity instance.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
                FieldEncoding.LENGTH_DELIMITED,
                Service::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.Service",
                Syntax.PROTO_2,
                null
            ) {
                // If a singular tag repeats, its later value overwrites the earlier one, while
                // tags 3 and 4 append to their lists. A field that never appears stays null, which
                // is distinct from a present zero value such as port 0.
                override fun decode(reader: ProtoReader): Service {
                    var port: Int? = null
                    var service_type: ServiceType? = null
                    val response = mutableListOf<Response>()
                    val hns_kv_storage = mutableListOf<KeyValue>()
                    var protocol: Protocol? = null
                    var state: State? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Decoded as INT32 with no range check, so any 32-bit value, negative
                            // ones included, is accepted.
                            1 -> port = ProtoAdapter.INT32.decode(reader)
                            // For an unmapped service type number, service_type keeps its previous
                            // value and the raw number is stored as unknown under tag 2. Example:
                            // a lone tag 2 with value 22 leaves service_type null and puts varint
                            // 22 in unknownFields.
                            2 -> try {
                                service_type = ServiceType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> response.add(Response.ADAPTER.decode(reader))
                            4 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                            // Same fallback as tag 2, here for protocol and below for state.
                            5 -> try {
                                protocol = Protocol.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            6 -> try {
                                state = State.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Service(
                        port = port,
                        service_type = service_type,
                        response = response,
                        hns_kv_storage = hns_kv_storage,
                        protocol = protocol,
                        state = state,
                        unknownFields = unknownFields
                    )
                }

                // Writes tags 1 through 6 in order, then appends the unknown bytes. Null singular
                // fields and empty lists produce no output.
                override fun encode(writer: ProtoWriter, value: Service) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.port)
                    ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
                    Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
                    KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
                    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                    State.ADAPTER.encodeWithTag(writer, 6, value.state)
                    writer.writeBytes(value.unknownFields)
                }

                // Sums the same six tag and adapter pairs used by encode, plus the unknown bytes.
                // The two methods must stay in step, or the length prefixes written by parent
                // messages will be wrong.
                override fun encodedSize(value: Service): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.port)
                    size += ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
                    size += Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
                    size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
                    size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                    size += State.ADAPTER.encodedSizeWithTag(6, value.state)
                    return size
                }

                // Redacts each KeyValue through its own adapter and drops unknownFields. port,
                // service_type, response, protocol and state pass through unchanged.
                override fun redact(value: Service): Service = value.copy(
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Optional int32 at tag 1. Null means absent from the wire, which is not the same as a
         * present 0.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val port: Int? = port

        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.deviceid.Device\$Service\$ServiceType#ADAPTER"
        )
        @JvmField
        val service_type: ServiceType? = service_type

        /**
         * Tags 3 and 4 are repeated, and both hold immutable copies taken when the message is
         * constructed.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.deviceid.Device\$Service\$Response#ADAPTER",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val response: List<Response> = immutableCopyOf("response", response)

        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

        @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.deviceid.Device\$Service\$Protocol#ADAPTER"
        )
        @JvmField
        val protocol: Protocol? = protocol

        @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.deviceid.Device\$Service\$State#ADAPTER"
        )
        @JvmField
        val state: State? = state

        /**
         * Copies every field into a new builder, including the unknown bytes, so the round trip
         * through build loses nothing.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.port = port
            builder.service_type = service_type
            builder.response = response
            builder.hns_kv_storage = hns_kv_storage
            builder.protocol = protocol
            builder.state = state
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Checks unknownFields first, then each field in turn; lists compare element by element,
         * in order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Service) return false
            if (unknownFields != other.unknownFields) return false
            if (port != other.port) return false
            if (service_type != other.service_type) return false
            if (response != other.response) return false
            if (hns_kv_storage != other.hns_kv_storage) return false
            if (protocol != other.protocol) return false
            if (state != other.state) return false
            return true
        }

        /**
         * Uses the same caching scheme as DeviceApi. Null singular fields contribute 0 and the
         * lists add their own hashes, in the same field order that equals checks.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (port?.hashCode() ?: 0)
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
         * Skips null and empty fields. For example, port 80 with state ALIVE prints
         * Service{port=80, state=ALIVE}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (port != null) result += """port=$port"""
            if (service_type != null) result += """service_type=$service_type"""
            if (response.isNotEmpty()) result += """response=$response"""
            if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
            if (protocol != null) result += """protocol=$protocol"""
            if (state != null) result += """state=$state"""
            return result.joinToString(prefix = "Service{", separator = ", ", postfix = "}")
        }

        /**
         * Omitted arguments keep this instance's values. The new message copies the lists again
         * through the constructor.
         */
        fun copy(
            port: Int? = this.port,
            service_type: ServiceType? = this.service_type,
            response: List<Response> = this.response,
            hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
            protocol: Protocol? = this.protocol,
            state: State? = this.state,
            unknownFields: ByteString = this.unknownFields
        ) = Service(port, service_type, response, hns_kv_storage, protocol, state, unknownFields)

        /**
         * Builder fields default to null or empty lists, matching the constructor defaults, so an
         * untouched builder builds an empty Service.
         */
        class Builder : Message.Builder<Service, Builder>() {
            @JvmField
            var port: Int? = null

            @JvmField
            var service_type: ServiceType? = null

            @JvmField
            var response: List<Response> = emptyList()

            @JvmField
            var hns_kv_storage: List<KeyValue> = emptyList()

            @JvmField
            var protocol: Protocol? = null

            @JvmField
            var state: State? = null

            // Builds a new Service from the current builder fields and the unknown fields
            // collected by buildUnknownFields.
            override fun build(): Service = Service(
                port = port,
                service_type = service_type,
                response = response,
                hns_kv_storage = hns_kv_storage,
                protocol = protocol,
                state = state,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Message with two optional byte fields (tags 1 and 3), two optional strings (tags 4 and 5)
     * and repeated KeyValue storage at tag 2.
     */
    class Interface(
        mac_address: ByteString? = null,
        hns_kv_storage: List<KeyValue> = emptyList(),
        ip_address: ByteString? = null,
        mac_address_friendly: String? = null,
        ip_address_friendly: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Interface, Interface.Builder>(ADAPTER, unknownFields) {

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<Interface> = object : ProtoAdapter<Interface>(
                FieldEncoding.LENGTH_DELIMITED, // encoding
                Interface::class, // type
                "type.googleapis.com/com.avast.analytics.deviceid.Device.Interface", // type URL
                Syntax.PROTO_2, // syntax
                null // identity
            ) {
                // Each tag is decoded on its own. Nothing checks that a byte field and its string
                // counterpart agree, or that the bytes have any particular length.
                override fun decode(reader: ProtoReader): Interface {
                    var mac_address: ByteString? = null
                    val hns_kv_storage = mutableListOf<KeyValue>()
                    var ip_address: ByteString? = null
                    var mac_address_friendly: String? = null
                    var ip_address_friendly: String? = null
                    // Tag 2 appends in stream order, and the four singular tags keep their last
                    // occurrence.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mac_address = ProtoAdapter.BYTES.decode(reader)
                            2 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                            3 -> ip_address = ProtoAdapter.BYTES.decode(reader)
                            4 -> mac_address_friendly = ProtoAdapter.STRING.decode(reader)
                            5 -> ip_address_friendly = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Interface(
                        mac_address = mac_address,
                        hns_kv_storage = hns_kv_storage,
                        ip_address = ip_address,
                        mac_address_friendly = mac_address_friendly,
                        ip_address_friendly = ip_address_friendly,
                        unknownFields = unknownFields
                    )
                }

                // Output follows tag numbers 1 to 5, not the order the properties are declared in.
                // In the class, hns_kv_storage (tag 2) is declared last.
                override fun encode(writer: ProtoWriter, value: Interface) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.mac_address)
                    KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hns_kv_storage)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ip_address)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mac_address_friendly)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip_address_friendly)
                    writer.writeBytes(value.unknownFields)
                }

                // Must match encode term for term, in the same tag and adapter pairs, so that the
                // length prefixes written by enclosing messages are correct.
                override fun encodedSize(value: Interface): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.mac_address)
                    size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hns_kv_storage)
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ip_address)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mac_address_friendly)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip_address_friendly)
                    return size
                }

                // Redacts each KeyValue through its adapter and drops unknownFields. The address
                // bytes and strings stay as they are.
                override fun redact(value: Interface): Interface = value.copy(
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Property order here differs from tag order. The tag in each WireField annotation, not
         * the declaration position, decides the wire layout.
         */
        @JvmField
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        val mac_address: ByteString? = mac_address

        @JvmField
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        val ip_address: ByteString? = ip_address

        @JvmField
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val mac_address_friendly: String? = mac_address_friendly

        @JvmField
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val ip_address_friendly: String? = ip_address_friendly

        /**
         * Repeated tag 2. It is declared after the singular fields but encoded second.
         */
        @JvmField
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED
        )
        val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

        /**
         * Copies all five fields and the unknown bytes into a new builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.mac_address = mac_address
            builder.hns_kv_storage = hns_kv_storage
            builder.ip_address = ip_address
            builder.mac_address_friendly = mac_address_friendly
            builder.ip_address_friendly = ip_address_friendly
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Byte fields compare by content through ByteString equality, and the unknown bytes must
         * match as well.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Interface) return false
            if (unknownFields != other.unknownFields) return false
            if (mac_address != other.mac_address) return false
            if (hns_kv_storage != other.hns_kv_storage) return false
            if (ip_address != other.ip_address) return false
            if (mac_address_friendly != other.mac_address_friendly) return false
            if (ip_address_friendly != other.ip_address_friendly) return false
            return true
        }

        /**
         * Caches the hash as the other messages do. A null byte or string field contributes 0 at
         * its position.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mac_address?.hashCode() ?: 0)
                result = result * 37 + hns_kv_storage.hashCode()
                result = result * 37 + (ip_address?.hashCode() ?: 0)
                result = result * 37 + (mac_address_friendly?.hashCode() ?: 0)
                result = result * 37 + (ip_address_friendly?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Byte fields print through their ByteString form, while the two strings pass through
         * sanitize before being embedded. Only non-null fields and a non-empty list appear.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mac_address != null) result += """mac_address=$mac_address"""
            if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
            if (ip_address != null) result += """ip_address=$ip_address"""
            if (mac_address_friendly != null) result += """mac_address_friendly=${sanitize(mac_address_friendly)}"""
            if (ip_address_friendly != null) result += """ip_address_friendly=${sanitize(ip_address_friendly)}"""
            return result.joinToString(prefix = "Interface{", separator = ", ", postfix = "}")
        }

        /**
         * Parameter order follows the constructor, which takes hns_kv_storage second. Positional
         * calls must keep that order, even though the properties are declared in a different one.
         */
        fun copy(
            mac_address: ByteString? = this.mac_address,
            hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
            ip_address: ByteString? = this.ip_address,
            mac_address_friendly: String? = this.mac_address_friendly,
            ip_address_friendly: String? = this.ip_address_friendly,
            unknownFields: ByteString = this.unknownFields
        ) = Interface(mac_address, hns_kv_storage, ip_address, mac_address_friendly, ip_address_friendly, unknownFields)

        /**
         * Mutable staging fields with the same defaults as the constructor. Nothing is validated
         * until build passes them through the constructor.
         */
        class Builder : Message.Builder<Interface, Builder>() {
            @JvmField
            var mac_address: ByteString? = null

            @JvmField
            var hns_kv_storage: List<KeyValue> = emptyList()

            @JvmField
            var ip_address: ByteString? = null

            @JvmField
            var mac_address_friendly: String? = null

            @JvmField
            var ip_address_friendly: String? = null

            // Creates a new Interface from the current builder fields. The list is copied by the
            // constructor, so later builder changes do not affect it.
            override fun build(): Interface = Interface(
                mac_address = mac_address,
                hns_kv_storage = hns_kv_storage,
                ip_address = ip_address,
                mac_address_friendly = mac_address_friendly,
                ip_address_friendly = ip_address_friendly,
                unknownFields = buildUnknownFields()
            )
        }
    }

}
