/*
 * Defines proto2 message classes for a device record on the Wire runtime: Device holds a repeated
 * key-value list, and its nested Interface and Service messages describe addresses and port-level
 * services. Each message is immutable, so changes go through a Builder or copy, and both end in
 * the constructor. Bytes move through each companion ADAPTER: encodedSize and encode write known
 * fields in tag order and then the kept unknown fields, while decode reads tags in any order until
 * -1. The Service enums turn wire integers into constants through fromValue, and values they don't
 * recognise are kept as unknown fields rather than failing the decode.
 */
package com.avast.analytics.netid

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
import okio.ByteString

/**
 * Top-level message whose only shown field is the repeated hns_kv_storage under tag 9; the list is
 * stored as passed, and unknownFields carries tags this class doesn't declare so that they survive
 * a round trip.
 */
class Device(
    @field:WireField(
        adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
        tag = 9,
        label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * Message with two byte fields, two string fields and a repeated KeyValue list under tags 1 to
     * 5; every scalar is nullable, and null means the tag was absent on the wire.
     */
    class Interface(
        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 1
        )
        @JvmField
        val mac_address: ByteString? = null,
        hns_kv_storage: List<KeyValue> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val ip_address: ByteString? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val mac_address_friendly: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val ip_address_friendly: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Interface, Interface.Builder>(ADAPTER, unknownFields) {
        /**
         * The list parameter has no val, so the stored property is declared here in the body; this
         * is what lets it be wrapped before it is kept.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * Passes the incoming list through Wire's immutableCopyOf, so the message holds an
         * immutable copy rather than the mutable list that decode or a Builder hands in; later
         * changes to those lists can't reach a built message.
         */
        @JvmField
        val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

        /**
         * Fills a fresh Builder with every field plus the unknown fields; sharing the list is
         * harmless because the stored list is immutable.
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
         * Two messages are equal only if their unknown fields and all five declared fields match;
         * ByteString and list comparisons go by content, not by identity.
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
         * Mixes the fields with a multiplier of 37 in declaration order, and a null field adds 0;
         * with unknown-field hash u and everything else null or empty, the result is
         * ((((u*37+0)*37+1)*37+0)*37+0)*37+0, because an empty list hashes to 1.
         */
        override fun hashCode(): Int {
            // Cached in Message.hashCode; 0 means not computed yet.
            var result = super.hashCode
            // A hash that really computes to 0 is never cached, so it is recomputed on each call;
            // that still gives the correct value, only more slowly.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mac_address?.hashCode() ?: 0)
                result = result * 37 + hns_kv_storage.hashCode()
                result = result * 37 + (ip_address?.hashCode() ?: 0)
                result = result * 37 + (mac_address_friendly?.hashCode() ?: 0)
                // Int arithmetic wraps on overflow without error, which is acceptable for a hash.
                result = result * 37 + (ip_address_friendly?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only the fields that are set, so a message with nothing set prints as
         * "Interface{}" and one with only ip_address_friendly set prints as
         * "Interface{ip_address_friendly=...}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mac_address != null) result += "mac_address=$mac_address"
            if (hns_kv_storage.isNotEmpty()) result += "hns_kv_storage=$hns_kv_storage"
            if (ip_address != null) result += "ip_address=$ip_address"
            // The string fields go through Wire's sanitize, while the byte fields use ByteString's
            // own toString.
            if (mac_address_friendly != null) result += "mac_address_friendly=${sanitize(mac_address_friendly)}"
            if (ip_address_friendly != null) result += "ip_address_friendly=${sanitize(ip_address_friendly)}"
            return result.joinToString(prefix = "Interface{", separator = ", ", postfix = "}")
        }

        /**
         * Each parameter defaults to the current value, so a call such as copy(ip_address = x)
         * changes one field; the result goes back through the constructor, which wraps the list
         * again.
         */
        fun copy(
            mac_address: ByteString? = this.mac_address,
            hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
            ip_address: ByteString? = this.ip_address,
            mac_address_friendly: String? = this.mac_address_friendly,
            ip_address_friendly: String? = this.ip_address_friendly,
            unknownFields: ByteString = this.unknownFields
        ): Interface = Interface(
            mac_address,
            hns_kv_storage,
            ip_address,
            mac_address_friendly,
            ip_address_friendly,
            unknownFields
        )

        /**
         * Mutable counterpart used to assemble an Interface; the fields start out null or empty,
         * matching an absent tag.
         */
        class Builder : Message.Builder<Interface, Interface.Builder>() {
            @JvmField
            var mac_address: ByteString? = null

            @JvmField
            var ip_address: ByteString? = null

            @JvmField
            var mac_address_friendly: String? = null

            @JvmField
            var ip_address_friendly: String? = null

            // May hold any list, including a mutable one, because build hands it to the
            // constructor, which wraps it.
            @JvmField
            var hns_kv_storage: List<KeyValue> = emptyList()

            // buildUnknownFields returns the bytes gathered through addUnknownFields, such as
            // those newBuilder copies in, so building from newBuilder keeps them.
            override fun build(): Interface = Interface(
                mac_address = mac_address,
                hns_kv_storage = hns_kv_storage,
                ip_address = ip_address,
                mac_address_friendly = mac_address_friendly,
                ip_address_friendly = ip_address_friendly,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * LENGTH_DELIMITED lets an Interface be embedded as a field of another message; the
             * type URL and PROTO_2 identify it to the Wire runtime.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Interface> = object : ProtoAdapter<Interface>(
                FieldEncoding.LENGTH_DELIMITED,
                Interface::class,
                "type.googleapis.com/com.avast.analytics.netid.Device.Interface",
                Syntax.PROTO_2,
                null
            ) {
                // Must add up to exactly what encode writes: the unknown bytes plus each tagged
                // field, where a null scalar or an empty list adds nothing.
                override fun encodedSize(`value`: Interface): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.mac_address)
                    size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hns_kv_storage)
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ip_address)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mac_address_friendly)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip_address_friendly)
                    return size
                }

                // Writes the declared fields in tag order 1 to 5 and then appends the kept unknown
                // field bytes verbatim, so they come after the known fields.
                override fun encode(writer: ProtoWriter, `value`: Interface) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.mac_address)
                    KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hns_kv_storage)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ip_address)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mac_address_friendly)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip_address_friendly)
                    writer.writeBytes(value.unknownFields)
                }

                // Scalars start as null and only change when their tag appears; the list collects
                // entries in the order they arrive.
                override fun decode(reader: ProtoReader): Interface {
                    var mac_address: ByteString? = null
                    var ip_address: ByteString? = null
                    var mac_address_friendly: String? = null
                    var ip_address_friendly: String? = null
                    val hns_kv_storage = mutableListOf<KeyValue>()
                    // The token from beginMessage must be handed back to
                    // endMessageAndGetUnknownFields so that exactly this message's unknown tags
                    // are collected.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of the message, which is what breaks the
                        // loop; tags may arrive in any order.
                        when (val tag = reader.nextTag()) {
                            // If a scalar tag appears more than once, each assignment overwrites
                            // the last, so the final occurrence wins.
                            1 -> mac_address = ProtoAdapter.BYTES.decode(reader)
                            // Each occurrence of tag 2 adds one decoded KeyValue, so two entries
                            // on the wire give a list of two in the same order.
                            2 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                            3 -> ip_address = ProtoAdapter.BYTES.decode(reader)
                            4 -> mac_address_friendly = ProtoAdapter.STRING.decode(reader)
                            5 -> ip_address_friendly = ProtoAdapter.STRING.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list goes to the constructor, which wraps it before storing it.
                    return Interface(
                        mac_address = mac_address,
                        hns_kv_storage = hns_kv_storage,
                        ip_address = ip_address,
                        mac_address_friendly = mac_address_friendly,
                        ip_address_friendly = ip_address_friendly,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Redacts each KeyValue through its own adapter and drops the unknown fields; the
                // address bytes and strings are kept unchanged.
                override fun redact(`value`: Interface): Interface = value.copy(
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Message objects are Java-serializable, and this fixes the serial UID at 0.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Message for a single service: a uint32 port, two enum fields and two repeated lists under
     * tags 1 to 5; the lists are stored as passed.
     */
    class Service(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        )
        @JvmField
        val port_number: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}ServiceType#ADAPTER",
        )
        @JvmField
        val service_type: ServiceType? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.netid.Response#ADAPTER",
            label = WireField.Label.REPEATED,
        )
        @JvmField
        val response: List<Response> = emptyList(),
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
            label = WireField.Label.REPEATED,
        )
        @JvmField
        val hns_kv_storage: List<KeyValue> = emptyList(),
        @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}Protocol#ADAPTER",
        )
        @JvmField
        val protocol: Protocol? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
        /**
         * Assembles a Service; every field starts unset, and build passes the lists straight to
         * the constructor.
         */
        class Builder : Message.Builder<Service, Service.Builder>() {
            @JvmField
            var port_number: Int? = null

            @JvmField
            var service_type: ServiceType? = null

            @JvmField
            var protocol: Protocol? = null

            @JvmField
            var response: List<Response> = emptyList()

            @JvmField
            var hns_kv_storage: List<KeyValue> = emptyList()

            /**
             * Unknown fields added to this builder, including enum values that decode couldn't
             * map, are carried into the new message by buildUnknownFields.
             */
            override fun build(): Service = Service(
                port_number = port_number,
                service_type = service_type,
                response = response,
                hns_kv_storage = hns_kv_storage,
                protocol = protocol,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Each constant's wire value is its integer argument; adding a constant also needs a
         * matching branch in fromValue, or decode will treat that value as unknown.
         */
        enum class ServiceType(
            override val `value`: Int,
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
            ;

            /**
             * UNKNOWN (value 0) is passed to the EnumAdapter as its third argument, whereas
             * Protocol, which has no 0 constant, passes null.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<ServiceType> = object : EnumAdapter<ServiceType>(ServiceType::class, Syntax.PROTO_2, UNKNOWN) {
                    // Hands the lookup to fromValue, so the adapter and the Java-facing static
                    // method always agree.
                    override fun fromValue(`value`: Int): ServiceType? = ServiceType.fromValue(value)
                }
                /**
                 * Returns the constant whose value matches, or null for any value not listed; for
                 * example, 5 gives PRINTING_LPR and 76 gives null.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): ServiceType? = when (value) {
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
                    else -> null
                }
            }
        }

        /**
         * Only the values 1 and 2 are defined, so 0, like any other value, falls to null in
         * fromValue.
         */
        enum class Protocol(
            override val `value`: Int,
        ) : WireEnum {
            TCP(1),
            UDP(2),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(Protocol::class, Syntax.PROTO_2, null) {
                    override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(value)
                }
                /**
                 * Maps 1 to TCP and 2 to UDP, and every other integer to null.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): Protocol? = when (value) {
                    1 -> TCP
                    2 -> UDP
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Set up like the Interface adapter: length-delimited, proto2, and registered under
             * its own type URL.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
                FieldEncoding.LENGTH_DELIMITED,
                Service::class,
                "type.googleapis.com/com.avast.analytics.netid.Device.Service",
                Syntax.PROTO_2,
                null
            ) {
                // Counts the unknown bytes plus each field; enum fields are sized from their
                // integer values, and null fields or empty lists add nothing.
                override fun encodedSize(`value`: Service): Int {
                    var size = value.unknownFields.size
                    // port_number is an unsigned 32-bit field held in a Kotlin Int, so wire values
                    // above Int.MAX_VALUE show up as negative numbers; for example, 4294967295
                    // reads as -1.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.port_number)
                    size += ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
                    size += Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
                    size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
                    size += Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
                    return size
                }

                // Writes tags 1 to 5 in order and then the unknown bytes; because encodedSize
                // counts the same fields, the two must change together.
                override fun encode(writer: ProtoWriter, `value`: Service) {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.port_number)
                    ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
                    Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
                    KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
                    Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
                    writer.writeBytes(value.unknownFields)
                }

                // Like the Interface decoder, but the two enum tags are guarded so that a value
                // this code doesn't recognise cannot abort the whole message.
                override fun decode(reader: ProtoReader): Service {
                    var port_number: Int? = null
                    var service_type: ServiceType? = null
                    var protocol: Protocol? = null
                    val response = mutableListOf<Response>()
                    val hns_kv_storage = mutableListOf<KeyValue>()
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            1 -> port_number = ProtoAdapter.UINT32.decode(reader)
                            // If the wire holds a number that fromValue doesn't map, for example
                            // 99, the adapter throws instead of returning a constant.
                            2 -> try {
                                service_type = ServiceType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The number is stored as an unknown varint under the same tag, so
                                // re-encoding the message still writes 99 under tag 2, while
                                // service_type stays null or keeps an earlier value.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each occurrence of tag 3 adds one Response, in wire order; tag 4
                            // works the same way for KeyValue.
                            3 -> response.add(Response.ADAPTER.decode(reader))
                            4 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                            // Same guard for protocol: a value other than 1 or 2 is kept under tag
                            // 5 as an unknown varint.
                            5 -> try {
                                protocol = Protocol.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown fields returned here include both tags this class doesn't
                    // declare and the enum values rejected above.
                    return Service(
                        port_number = port_number,
                        service_type = service_type,
                        response = response,
                        hns_kv_storage = hns_kv_storage,
                        protocol = protocol,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Both repeated lists are redacted element by element through their adapters and
                // the unknown fields are dropped, which also discards any enum values kept there;
                // the port and enum fields are kept.
                override fun redact(`value`: Service): Device.Service = value.copy(
                    response = value.response.redactElements(Response.ADAPTER),
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixes the Java serialization UID of Service at 0, as for Interface.
             */
            private const val serialVersionUID: Long = 0L
        }
    }
}
