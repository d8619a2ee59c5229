/*
 * Defines a proto2 message tree on the Wire runtime: a device carries a list of services, each
 * with a port, an enumerated service type, transport protocol and port state, plus repeated nested
 * response records and key/value pairs. Each message class pairs an immutable value type with a
 * mutable Builder and a companion ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Decoding runs top-down: the Device adapter hands each tag-1 record to the Service adapter, which
 * delegates to the Response, HnsKvStorage and three enum adapters. Every level keeps unrecognised
 * tags as raw unknownFields and writes them back after its known fields.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Top-level message whose only known field is the repeated service list under tag 1; an empty list
 * writes nothing for that field, so a Device with no services and no unknown fields encodes to
 * zero bytes.
 */
class Device(
    val service: List<Service> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * One entry per observed endpoint. The constructor defaults for service_type, protocol and
     * state are UNKNOWN, TCP and OPEN, but Builder.build() and the adapter's decode pass null when
     * nothing was set or read, so code reading these three fields must handle null even though
     * construction with defaults does not produce it.
     */
    @Suppress("DEPRECATION")
    class Service(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
        val port: Int? = null,
        @field:WireField(tag = 2, adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}ServiceType#ADAPTER")
        val service_type: ServiceType? = ServiceType.UNKNOWN,
        @field:WireField(tag = 3, adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}Response#ADAPTER",
                label = WireField.Label.REPEATED)
        @JvmField
        val response: List<Response> = emptyList(),
        @field:WireField(tag = 4, adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}HnsKvStorage#ADAPTER",
                label = WireField.Label.REPEATED)
        val hns_kv_storage: List<HnsKvStorage> = emptyList(),
        @field:WireField(tag = 5, adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}Protocol#ADAPTER")
        val protocol: Protocol? = Protocol.TCP,
        @field:WireField(tag = 6, adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}State#ADAPTER")
        val state: State? = State.OPEN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies every field into a fresh Builder, sharing the same list references, and re-adds
         * unknownFields, so calling build() on the untouched builder yields a Service with equal
         * content and its unknown tags intact.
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
         * Returns a new Service with only the named arguments replaced; everything else, including
         * unknownFields, carries over, so copy(state = State.CLOSED) still keeps all unknown tags
         * of the original.
         */
        fun copy(
            port: Int? = this.port,
            service_type: ServiceType? = this.service_type,
            response: List<Response> = this.response,
            hns_kv_storage: List<HnsKvStorage> = this.hns_kv_storage,
            protocol: Protocol? = this.protocol,
            state: State? = this.state,
            unknownFields: ByteString = this.unknownFields
        ): Service = Service(port, service_type, response, hns_kv_storage, protocol, state, unknownFields)

        /**
         * Transport values stored on the wire as varints 0 to 2; each constant's value must match
         * its branch in fromValue, otherwise a value written by encode would not map back to the
         * same constant on decode.
         */
        enum class Protocol(
            override val value: Int
        ) : WireEnum {
            TCP(0),
            UDP(1),
            UDP_BCAST(2);

            companion object {
                /**
                 * Enum adapter that delegates number-to-constant lookup to fromValue; when that
                 * returns null, Wire's EnumAdapter throws EnumConstantNotFoundException, which
                 * Service's decode catches. TCP is passed as the adapter's identity constant.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
                    Protocol::class,
                    Syntax.PROTO_2,
                    TCP
                ) {
                    override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): Protocol? = when (value) {
                    0 -> TCP
                    1 -> UDP
                    2 -> UDP_BCAST
                    else -> null
                }

            }
        }

        /**
         * Port states numbered 0 to 8. Combined states such as OPEN_OR_FILTERED are separate
         * constants with their own number, not bit flags, so 4 is one state and not OPEN plus
         * FILTERED (3 is UNFILTERED).
         */
        enum class State(
            override val value: Int
        ) : WireEnum {
            OPEN(0),
            CLOSED(1),
            FILTERED(2),
            UNFILTERED(3),
            OPEN_OR_FILTERED(4),
            CLOSED_OR_UNFILTERED(5),
            OPEN_OR_CLOSED(6),
            FILTERED_OR_UNFILTERED(7),
            SERVICE_UNKNOWN(8);

            companion object {
                /**
                 * Same pattern as Protocol.ADAPTER: unmatched numbers from fromValue become
                 * EnumConstantNotFoundException, and OPEN is the identity constant handed to
                 * EnumAdapter.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
                    State::class,
                    Syntax.PROTO_2,
                    OPEN
                ) {
                    override fun fromValue(value: Int): State? = State.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): State? = when (value) {
                    0 -> OPEN
                    1 -> CLOSED
                    2 -> FILTERED
                    3 -> UNFILTERED
                    4 -> OPEN_OR_FILTERED
                    5 -> CLOSED_OR_UNFILTERED
                    6 -> OPEN_OR_CLOSED
                    7 -> FILTERED_OR_UNFILTERED
                    8 -> SERVICE_UNKNOWN
                    else -> null
                }

            }
        }

        /**
         * Service identifiers numbered densely from 0 to 100 with no gaps; UNKNOWN at 0 is the
         * constructor default for Service.service_type. Adding a constant needs an unused number
         * and a matching branch in fromValue below, or decoding that number fails into an unknown
         * field.
         */
        enum class ServiceType(
            override val value: Int
        ) : WireEnum {
            UNKNOWN(0),
            HTTP(1),
            HTTPS(2),
            RSYNC(3),
            FTP(4),
            PRINTING_LPR(5),
            PRINTING_RAW(6),
            FTP_DATA(7),
            SSH(8),
            TELNET(9),
            SMTP(10),
            DNS(11),
            KERBEROS(12),
            POP3(13),
            SUN_RPC(14),
            RPC(15),
            NETBIOS(16),
            SNMP(17),
            LDAP(18),
            SMB(19),
            IMAP(20),
            NETUSB(21),
            XBOX_LIVE(22),
            PS_REMOTE_PLAY(23),
            PPTP(24),
            SIP(25),
            WSDAPI(26),
            DHCP(27),
            NTP(28),
            TFTP(29),
            ISAKMP(30),
            MSSQL(31),
            UPNP(32),
            MDNS(33),
            NAT_PMP(34),
            WAKE_ON_LAN(35),
            RDP(36),
            RTSP(37),
            CWMP(38),
            TDDP(39),
            SSDP(40),
            MQTT(41),
            MQTT_SSL(42),
            SMI(43),
            SPOTIFY_CONNECT(44),
            HNAP(45),
            GOOGLE_CAST(46),
            WINBOX(47),
            OPENVPN(48),
            GRPC(49),
            IPP(50),
            STUN(51),
            EAP(52),
            COAP(53),
            COAPS(54),
            ALLJOYN(55),
            ALLJOYN_MCM(56),
            ALLJOYN_STM(57),
            AFP(58),
            SLP(59),
            TP_SMART_HOME(60),
            UBNT_DISCOVERY(61),
            WSD_UNKNOWN(62),
            ONVIF_GENERIC(63),
            ONVIF_TRANSMITTER(64),
            SERVICE_NFS(65),
            SERVICE_MYSQL(66),
            TUYA(67),
            RFB(68),
            RTSPS(69),
            HAP(70),
            LDAPS(71),
            RTMP(72),
            LLMNR(73),
            ILNKP2P_DISCOVERY(74),
            ECP(75),
            SOCKS(76),
            AIRPLAY(77),
            RAOP(78),
            DAAP(79),
            MEDIA_REMOTE(80),
            COMPANION_LINK(81),
            MESHCOP(82),
            WEBSOCKET(83),
            DDNS(84),
            CAPTIVE_API(85),
            GOOGLE_CROSS_DEVICE(86),
            APPLE_SLEEP_PROXY(87),
            APPLE_REMOTE_MANAGEMENT(88),
            H323(89),
            JTAG(90),
            KERBEROS_ADMIN(91),
            POSTGRESQL(92),
            XMPP(93),
            SFTP(94),
            SOAP(95),
            SVN(96),
            WEBDAV(97),
            WEBDAVS(98),
            MCTP(99),
            NCC2(100);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ServiceType> = object : EnumAdapter<ServiceType>(
                    ServiceType::class,
                    Syntax.PROTO_2,
                    UNKNOWN
                ) {
                    // Routes every decoded varint through fromValue below, so the two stay in step
                    // by construction.
                    override fun fromValue(value: Int): ServiceType? = ServiceType.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): ServiceType? = when (value) {
                    0 -> UNKNOWN
                    1 -> HTTP
                    2 -> HTTPS
                    3 -> RSYNC
                    4 -> FTP
                    5 -> PRINTING_LPR
                    6 -> PRINTING_RAW
                    7 -> FTP_DATA
                    8 -> SSH
                    9 -> TELNET
                    10 -> SMTP
                    11 -> DNS
                    12 -> KERBEROS
                    13 -> POP3
                    14 -> SUN_RPC
                    15 -> RPC
                    16 -> NETBIOS
                    17 -> SNMP
                    18 -> LDAP
                    19 -> SMB
                    20 -> IMAP
                    21 -> NETUSB
                    22 -> XBOX_LIVE
                    23 -> PS_REMOTE_PLAY
                    24 -> PPTP
                    25 -> SIP
                    26 -> WSDAPI
                    27 -> DHCP
                    28 -> NTP
                    29 -> TFTP
                    30 -> ISAKMP
                    31 -> MSSQL
                    32 -> UPNP
                    33 -> MDNS
                    34 -> NAT_PMP
                    35 -> WAKE_ON_LAN
                    36 -> RDP
                    37 -> RTSP
                    38 -> CWMP
                    39 -> TDDP
                    40 -> SSDP
                    41 -> MQTT
                    42 -> MQTT_SSL
                    43 -> SMI
                    44 -> SPOTIFY_CONNECT
                    45 -> HNAP
                    46 -> GOOGLE_CAST
                    47 -> WINBOX
                    48 -> OPENVPN
                    49 -> GRPC
                    50 -> IPP
                    51 -> STUN
                    52 -> EAP
                    53 -> COAP
                    54 -> COAPS
                    55 -> ALLJOYN
                    56 -> ALLJOYN_MCM
                    57 -> ALLJOYN_STM
                    58 -> AFP
                    59 -> SLP
                    60 -> TP_SMART_HOME
                    61 -> UBNT_DISCOVERY
                    62 -> WSD_UNKNOWN
                    63 -> ONVIF_GENERIC
                    64 -> ONVIF_TRANSMITTER
                    65 -> SERVICE_NFS
                    66 -> SERVICE_MYSQL
                    67 -> TUYA
                    68 -> RFB
                    69 -> RTSPS
                    70 -> HAP
                    71 -> LDAPS
                    72 -> RTMP
                    73 -> LLMNR
                    74 -> ILNKP2P_DISCOVERY
                    75 -> ECP
                    76 -> SOCKS
                    77 -> AIRPLAY
                    78 -> RAOP
                    79 -> DAAP
                    80 -> MEDIA_REMOTE
                    81 -> COMPANION_LINK
                    82 -> MESHCOP
                    83 -> WEBSOCKET
                    84 -> DDNS
                    85 -> CAPTIVE_API
                    86 -> GOOGLE_CROSS_DEVICE
                    87 -> APPLE_SLEEP_PROXY
                    88 -> APPLE_REMOTE_MANAGEMENT
                    89 -> H323
                    90 -> JTAG
                    91 -> KERBEROS_ADMIN
                    92 -> POSTGRESQL
                    93 -> XMPP
                    94 -> SFTP
                    95 -> SOAP
                    96 -> SVN
                    97 -> WEBDAV
                    98 -> WEBDAVS
                    99 -> MCTP
                    100 -> NCC2
                    else -> null
                }

            }
        }

        /**
         * Mutable staging area whose enum fields start at null rather than at the constructor
         * defaults, so build() on a fresh Builder gives a Service with service_type, protocol and
         * state all null and both lists empty.
         */
        class Builder : Message.Builder<Service, Builder>() {
            @JvmField
            var port: Int? = null

            @JvmField
            var service_type: ServiceType? = null

            /**
             * Typed as a read-only List; to add an entry assign a new list, for example response =
             * response + item, because build() passes the list through as it is.
             */
            @JvmField
            var response: List<Response> = emptyList()

            @JvmField
            var hns_kv_storage: List<HnsKvStorage> = emptyList()

            @JvmField
            var protocol: Protocol? = null

            @JvmField
            var state: State? = null

            /**
             * Turns the bytes gathered by addUnknownFields into unknownFields; each call creates a
             * new Service, so one Builder can be changed and built again without affecting earlier
             * results.
             */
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

        /**
         * Nested record of four optional strings, one optional byte string and one optional uint32
         * length; every field is null when its tag is absent on the wire, and any field may be set
         * without the others.
         */
        @Suppress("DEPRECATION")
        class Response(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            @JvmField
            val request_url: String? = null,
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            @JvmField
            val response: String? = null,
            @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            @JvmField
            val request_type: String? = null,
            @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
            @JvmField
            val raw_response: ByteString? = null,
            @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            @JvmField
            val response_trim_data: String? = null,
            @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
            @JvmField
            val original_length: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies all six fields plus unknownFields into a fresh Builder so that build()
             * reproduces an equal Response.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.request_url = request_url
                builder.response = response
                builder.request_type = request_type
                builder.raw_response = raw_response
                builder.response_trim_data = response_trim_data
                builder.original_length = original_length
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Compares unknownFields first and then each field by value; okio ByteString equality
             * compares contents, so two decodes of the same bytes are equal even though they are
             * distinct objects.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Response) return false
                if (unknownFields != other.unknownFields) return false
                if (request_url != other.request_url) return false
                if (response != other.response) return false
                if (request_type != other.request_type) return false
                if (raw_response != other.raw_response) return false
                if (response_trim_data != other.response_trim_data) return false
                if (original_length != other.original_length) return false
                return true
            }

            /**
             * Caches the result in the base class's hashCode slot, using 0 to mean not yet
             * computed, so a message whose combined hash is exactly 0 is recomputed on every call.
             * Each step multiplies the running value by 37 and adds the next field's hash, with
             * null adding 0, which makes the result depend on field order.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (request_url?.hashCode() ?: 0)
                    result = result * 37 + (response?.hashCode() ?: 0)
                    result = result * 37 + (request_type?.hashCode() ?: 0)
                    result = result * 37 + (raw_response?.hashCode() ?: 0)
                    result = result * 37 + (response_trim_data?.hashCode() ?: 0)
                    result = result * 37 + (original_length?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Lists only non-null fields, passing strings through sanitize and printing
             * raw_response with ByteString's own toString; a Response with only original_length =
             * 12 prints Response{original_length=12}, and an empty one prints Response{}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (request_url != null) result += """request_url=${sanitize(request_url)}"""
                if (response != null) result += """response=${sanitize(response)}"""
                if (request_type != null) result += """request_type=${sanitize(request_type)}"""
                if (raw_response != null) result += """raw_response=$raw_response"""
                if (response_trim_data != null) result += """response_trim_data=${sanitize(response_trim_data)}"""
                if (original_length != null) result += """original_length=$original_length"""
                return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
            }

            /**
             * New Response with the named fields replaced; unknownFields carries over unless
             * given, which is how redact drops them.
             */
            fun copy(
                request_url: String? = this.request_url,
                response: String? = this.response,
                request_type: String? = this.request_type,
                raw_response: ByteString? = this.raw_response,
                response_trim_data: String? = this.response_trim_data,
                original_length: Int? = this.original_length,
                unknownFields: ByteString = this.unknownFields
            ): Response = Response(request_url, response, request_type, raw_response, response_trim_data, original_length, unknownFields)

            /**
             * All fields start null, matching decode's starting values, so an untouched Builder
             * builds a Response equal to one decoded from zero bytes.
             */
            class Builder : Message.Builder<Response, Builder>() {
                @JvmField
                var request_url: String? = null

                @JvmField
                var response: String? = null

                @JvmField
                var request_type: String? = null

                @JvmField
                var raw_response: ByteString? = null

                @JvmField
                var response_trim_data: String? = null

                @JvmField
                var original_length: Int? = null

                // Each call wraps the current field values and a fresh unknownFields snapshot in a
                // new Response.
                override fun build(): Response = Response(
                    request_url = request_url,
                    response = response,
                    request_type = request_type,
                    raw_response = raw_response,
                    response_trim_data = response_trim_data,
                    original_length = original_length,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Length-delimited adapter for Response; the type.googleapis.com string is the
                 * type URL used when this message is packed into a protobuf Any. No field is
                 * marked redacted, so redact only drops unknownFields.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Response::class,
                    "type.googleapis.com/com.avast.analytics.deviceid.Device.Service.Response",
                    Syntax.PROTO_2,
                    null
                ) {
                    // Must equal the byte count encode writes, because a parent writes this size
                    // as the length prefix of the embedded record; null fields add 0. Example:
                    // only original_length = 300 gives 1 tag byte plus a 2-byte varint, 3 bytes in
                    // total.
                    override fun encodedSize(value: Response): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_url)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_type)
                        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.raw_response)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.response_trim_data)
                        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.original_length)
                        return size
                    }

                    // Writes known fields in tag order and appends the raw unknownFields last, so
                    // a field that arrived unknown is re-emitted after all known ones regardless
                    // of where it was in the input.
                    override fun encode(writer: ProtoWriter, value: Response) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_url)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_type)
                        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.raw_response)
                        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_trim_data)
                        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.original_length)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Starts every field at null and overwrites it on each occurrence, so if tag 1
                    // appears twice the later string wins; any tag other than 1 to 6 goes to
                    // readUnknownField and comes back from forEachTag as the unknownFields bytes.
                    override fun decode(reader: ProtoReader): Response {
                        var request_url: String? = null
                        var response: String? = null
                        var request_type: String? = null
                        var raw_response: ByteString? = null
                        var response_trim_data: String? = null
                        var original_length: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> request_url = ProtoAdapter.STRING.decode(reader)
                                2 -> response = ProtoAdapter.STRING.decode(reader)
                                3 -> request_type = ProtoAdapter.STRING.decode(reader)
                                4 -> raw_response = ProtoAdapter.BYTES.decode(reader)
                                5 -> response_trim_data = ProtoAdapter.STRING.decode(reader)
                                // UINT32 decodes into a Kotlin Int, so a wire value above
                                // 2147483647 comes back negative while keeping the same 32 bits.
                                6 -> original_length = ProtoAdapter.UINT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Response(
                            request_url = request_url,
                            response = response,
                            request_type = request_type,
                            raw_response = raw_response,
                            response_trim_data = response_trim_data,
                            original_length = original_length,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps every known field, raw_response included, and only empties
                    // unknownFields.
                    override fun redact(value: Response): Response = value.copy(unknownFields = ByteString.EMPTY)
                }

                /**
                 * Fixed at 0 so Java serialization of this class keeps a stable version id.
                 */
                private const val serialVersionUID: Long = 0
            }
        }

        /**
         * Optional string key and value pair; a Service holds any number of these, and duplicate
         * keys stay as separate entries because nothing here merges or deduplicates them.
         */
        @Suppress("DEPRECATION")
        class HnsKvStorage(
            @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            val key: String? = null,
            @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
            val value: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<HnsKvStorage, HnsKvStorage.Builder>(ADAPTER, unknownFields) {
            /**
             * Copies key, value and unknownFields into a fresh Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.key = key
                builder.value = value
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Equal only when unknownFields, key and value all match; a pair with the same key and
             * value but extra unknown bytes is not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is HnsKvStorage) return false
                if (unknownFields != other.unknownFields) return false
                if (key != other.key) return false
                if (value != other.value) return false
                return true
            }

            /**
             * Same caching scheme as Response.hashCode; with value null the result is (h * 37 +
             * hash of key) * 37, where h is the hash of unknownFields.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (key?.hashCode() ?: 0)
                    result = result * 37 + (value?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Omits null fields; key = "ip" with no value prints HnsKvStorage{key=ip}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (key != null) result += """key=${sanitize(key)}"""
                if (value != null) result += """value=${sanitize(value)}"""
                return result.joinToString(prefix = "HnsKvStorage{", separator = ", ", postfix = "}")
            }

            fun copy(
                key: String? = this.key,
                value: String? = this.value,
                unknownFields: ByteString = this.unknownFields
            ): HnsKvStorage = HnsKvStorage(key, value, unknownFields)

            /**
             * Both fields start null, so build() on a fresh Builder gives a pair with neither key
             * nor value.
             */
            class Builder : Message.Builder<HnsKvStorage, Builder>() {
                @JvmField
                var key: String? = null

                @JvmField
                var value: String? = null

                override fun build(): HnsKvStorage = HnsKvStorage(
                    key = key,
                    value = value,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<HnsKvStorage> = object : ProtoAdapter<HnsKvStorage>(
                    FieldEncoding.LENGTH_DELIMITED,
                    HnsKvStorage::class,
                    "type.googleapis.com/com.avast.analytics.deviceid.Device.Service.HnsKvStorage",
                    Syntax.PROTO_2,
                    null
                ) {
                    // For key = "ab" and value null this returns 1 tag byte, 1 length byte and 2
                    // content bytes, 4 in total, plus the size of unknownFields.
                    override fun encodedSize(value: HnsKvStorage): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                        return size
                    }

                    // Key before value, then unknownFields; the written length must agree with
                    // encodedSize above.
                    override fun encode(writer: ProtoWriter, value: HnsKvStorage) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Later occurrences of tag 1 or 2 overwrite earlier ones; all other tags are
                    // preserved as unknownFields.
                    override fun decode(reader: ProtoReader): HnsKvStorage {
                        var key: String? = null
                        var value: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> key = ProtoAdapter.STRING.decode(reader)
                                2 -> value = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return HnsKvStorage(
                            key = key,
                            value = value,
                            unknownFields = unknownFields
                        )
                    }

                    // Drops only unknownFields; key and value are returned as they are.
                    override fun redact(value: HnsKvStorage): HnsKvStorage = value.copy(unknownFields = ByteString.EMPTY)
                }

                private const val serialVersionUID: Long = 0
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
                FieldEncoding.LENGTH_DELIMITED,
                Service::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device.Service",
                Syntax.PROTO_2,
                null
            ) {
                // Sums each field's tagged size; a Service with only port = 80 costs 2 bytes (tag
                // byte 8, value byte 80), while port = 443 needs a two-byte varint and costs 3.
                override fun encodedSize(value: Service): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.port)
                    size += ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
                    size += Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
                    size += HnsKvStorage.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
                    size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                    size += State.ADAPTER.encodedSizeWithTag(6, value.state)
                    return size
                }

                // Order matters only for byte-for-byte output: known tags 1 to 6 first, then
                // unknownFields, mirroring encodedSize term by term.
                override fun encode(writer: ProtoWriter, value: Service) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.port)
                    ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
                    Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
                    HnsKvStorage.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
                    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                    State.ADAPTER.encodeWithTag(writer, 6, value.state)
                    writer.writeBytes(value.unknownFields)
                }

                // Repeated fields start as empty mutable lists and grow by one element per tag-3
                // or tag-4 occurrence, so list order follows the order of records in the bytes;
                // scalar and enum fields keep the last value read.
                override fun decode(reader: ProtoReader): Service {
                    var port: Int? = null
                    var service_type: ServiceType? = null
                    val response = mutableListOf<Response>()
                    val hns_kv_storage = mutableListOf<HnsKvStorage>()
                    var protocol: Protocol? = null
                    var state: State? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> port = ProtoAdapter.UINT32.decode(reader)
                            // Unknown enum values are kept as unknown fields instead of failing the decode
                            2 -> try {
                                service_type = ServiceType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // For example, a tag-2 value of 101 leaves service_type as it was
                                // and records varint 101 under tag 2 in unknownFields, so encoding
                                // this Service again emits that number after the known fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each Response is its own length-delimited record; Response.ADAPTER
                            // reads only up to that record's end, then control returns to this
                            // loop.
                            3 -> response.add(Response.ADAPTER.decode(reader))
                            4 -> hns_kv_storage.add(HnsKvStorage.ADAPTER.decode(reader))
                            5 -> try {
                                protocol = Protocol.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // A protocol number such as 3 is kept the same way, under tag 5.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            6 -> try {
                                state = State.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // A state number such as 9 is kept the same way, under tag 6.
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

                // Clears unknownFields here and, through redactElements, in every Response and
                // HnsKvStorage element; port, service_type, protocol and state are kept as they
                // are.
                override fun redact(value: Service): Service = value.copy(
                    response = value.response.redactElements(Response.ADAPTER),
                    hns_kv_storage = value.hns_kv_storage.redactElements(HnsKvStorage.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Copies the service list reference and unknownFields into a fresh Builder.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.service = service
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * New Device with the service list or unknownFields replaced; omitted arguments carry over.
     */
    fun copy(
        service: List<Service> = this.service,
        unknownFields: ByteString = this.unknownFields
    ): Device = Device(service, unknownFields)

    /**
     * service starts as an empty list, so build() on a fresh Builder gives a Device that encodes
     * to zero bytes.
     */
    class Builder : Message.Builder<Device, Builder>() {
        @JvmField
        var service: List<Service> = emptyList()

        override fun build(): Device = Device(
            service = service,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
            FieldEncoding.LENGTH_DELIMITED,
            Device::class,
            "type.googleapis.com/com.avast.analytics.deviceid.Device",
            Syntax.PROTO_2,
            null
        ) {
            // One Service with only port = 80 adds 1 tag byte (10), 1 length byte (2) and the
            // 2-byte body, 4 bytes in total.
            override fun encodedSize(value: Device): Int {
                var size = value.unknownFields.size
                size += Service.ADAPTER.asRepeated().encodedSizeWithTag(1, value.service)
                return size
            }

            // Each Service is written as a separate tag-1 record in list order, followed by any
            // unknown top-level bytes.
            override fun encode(writer: ProtoWriter, value: Device) {
                Service.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag-1 record becomes one Service appended in wire order, and all other
            // top-level tags are captured as unknownFields bytes.
            override fun decode(reader: ProtoReader): Device {
                val service = mutableListOf<Service>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> service.add(Service.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Device(
                    service = service,
                    unknownFields = unknownFields
                )
            }

            // Redacts recursively: clears this Device's unknownFields and, through
            // Service.ADAPTER.redact on each element, those of every nested Service, Response and
            // HnsKvStorage.
            override fun redact(value: Device): Device = value.copy(
                service = value.service.redactElements(Service.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 so Java serialization of Device keeps a stable version id.
         */
        private const val serialVersionUID: Long = 0
    }
}
