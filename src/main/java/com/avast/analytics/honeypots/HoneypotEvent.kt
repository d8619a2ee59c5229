/*
 * Holds one honeypot event as a protocol buffer message and the Wire adapter that sizes, writes,
 * reads and redacts it. Every way of making an event ends in the primary constructor: direct
 * calls, copy, Builder.build and ADAPTER.decode. That constructor stores each repeated field
 * through immutableCopyOf, so the list properties are declared in the class body.
 * ADAPTER.encodedSize and ADAPTER.encode visit the same fields in the same tag order and append
 * unknownFields last. Decode keeps unrecognised tags and out-of-range enum numbers in
 * unknownFields, so they survive a decode and encode round trip. A new field must be added to the
 * constructor, newBuilder, copy, equals, hashCode, toString, Builder, build, encodedSize, encode,
 * decode and, if it is a message, redact.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A wrapper of honeypot event.
 */
class HoneypotEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.honeypots.HoneypotEvent${'$'}HoneypotOwner#ADAPTER",
    )
    @JvmField
    val owner: HoneypotOwner? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.honeypots.HoneypotEvent${'$'}HoneypotType#ADAPTER",
    )
    @JvmField
    val honeypot_name: HoneypotType? = null,
    /**
     * Honeypot configuration.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val honeypot_configuration: String? = null,
    /**
     * Honeypot received attack at this timestamp.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val timestamp_attack: Long? = null,
    /**
     * Honeypot IP address.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val hp_ip: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val hp_port: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.honeypots.GeoIp#ADAPTER",
    )
    @JvmField
    val hp_geo: GeoIp? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val attacker_ip: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val attacker_port: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.honeypots.GeoIp#ADAPTER",
    )
    @JvmField
    val attacker_geo: GeoIp? = null,
    /**
     * Session start timestamp.
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val timestamp_start: Long? = null,
    /**
     * Session end timestamp.
     */
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val timestamp_end: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val attacker_hostname: String? = null,
    application_protocols: kotlin.collections.List<String> = emptyList(),
    transport_protocols: kotlin.collections.List<String> = emptyList(),
    hashes: kotlin.collections.List<String> = emptyList(),
    credentials: kotlin.collections.List<HoneypotCredentials> = emptyList(),
    commands: kotlin.collections.List<String> = emptyList(),
    unknown_commands: kotlin.collections.List<String> = emptyList(),
    urls: kotlin.collections.List<String> = emptyList(),
    socks5_auth_methods: kotlin.collections.List<String> = emptyList(),
    @field:WireField(
        tag = 22,
        adapter = "com.avast.analytics.honeypots.SSHParameters#ADAPTER",
    )
    @JvmField
    val ssh_parameters: SSHParameters? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.avast.analytics.honeypots.SessionData#ADAPTER",
    )
    @JvmField
    val heralding_session_data: SessionData? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val packet_count: Int? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val is_port_open: Boolean? = null,
    vulnerabilities: kotlin.collections.List<String> = emptyList(),
    smtp_recipients: kotlin.collections.List<String> = emptyList(),
    smtp_senders: kotlin.collections.List<String> = emptyList(),
    /**
     * Tells if the connection went through a full handshake.
     */
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val is_full_handshake: Boolean? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.avast.analytics.honeypots.ConpotData#ADAPTER",
    )
    @JvmField
    val conpot_data: ConpotData? = null,
    @field:WireField(
        tag = 31,
        adapter = "com.avast.analytics.honeypots.MitreTTP#ADAPTER",
    )
    @JvmField
    val ttp: MitreTTP? = null,
    @field:WireField(
        tag = 32,
        adapter = "com.avast.analytics.honeypots.GeneralRequest#ADAPTER",
    )
    @JvmField
    val http_request: GeneralRequest? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.avast.analytics.honeypots.SMBRequest#ADAPTER",
    )
    @JvmField
    val smb_request: SMBRequest? = null,
    @field:WireField(
        tag = 34,
        adapter = "com.avast.analytics.honeypots.GeneralRequest#ADAPTER",
    )
    @JvmField
    val rtsp_request: GeneralRequest? = null,
    @field:WireField(
        tag = 35,
        adapter = "com.avast.analytics.honeypots.TLSRequest#ADAPTER",
    )
    @JvmField
    val tls_request: TLSRequest? = null,
    @field:WireField(
        tag = 36,
        adapter = "com.avast.analytics.honeypots.GitRequest#ADAPTER",
    )
    @JvmField
    val git_request: GitRequest? = null,
    @field:WireField(
        tag = 37,
        adapter = "com.avast.analytics.honeypots.IPPRequest#ADAPTER",
    )
    @JvmField
    val ipp_request: IPPRequest? = null,
    @field:WireField(
        tag = 38,
        adapter = "com.avast.analytics.honeypots.MQTTRequest#ADAPTER",
    )
    @JvmField
    val mqtt_request: MQTTRequest? = null,
    @field:WireField(
        tag = 39,
        adapter = "com.avast.analytics.honeypots.GeneralRequest#ADAPTER",
    )
    @JvmField
    val sip_request: GeneralRequest? = null,
    @field:WireField(
        tag = 40,
        adapter = "com.avast.analytics.honeypots.GeneralRequest#ADAPTER",
    )
    @JvmField
    val ssdp_request: GeneralRequest? = null,
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val rdp_cookie: String? = null,
    tags: kotlin.collections.List<String> = emptyList(),
    @field:WireField(
        tag = 44,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val hp_id: String? = null,
    /**
     * Data that could not be processed.
     */
    @field:WireField(
        tag = 45,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val unhandled_data: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HoneypotEvent, HoneypotEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Discovered application protocols during the session.
     */
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 14, repeated. This property shadows the constructor parameter of the same name and is
    // initialised through immutableCopyOf, which is why the list fields live in the class body
    // rather than in the constructor header. Decode appends one element for each tag 14 it meets,
    // in input order.
    @JvmField
    val application_protocols: kotlin.collections.List<String> = immutableCopyOf("application_protocols", application_protocols)

    /**
     * Discovered transport protocols during the session.
     */
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 15, repeated. Like every list property here it keeps element order, and equals and
    // hashCode depend on that order, so an event with ["tcp", "udp"] is unequal to one with
    // ["udp", "tcp"].
    @JvmField
    val transport_protocols: kotlin.collections.List<String> = immutableCopyOf("transport_protocols", transport_protocols)

    /**
     * List of checksums of the recovered files.
     */
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 16, repeated strings. STRING.asRepeated writes each element as its own tagged,
    // length-prefixed record, so three hashes cost three tag headers on the wire.
    @JvmField
    val hashes: kotlin.collections.List<String> = immutableCopyOf("hashes", hashes)

    /**
     * List of credentials used during the attack.
     */
    @field:WireField(
        tag = 17,
        adapter = "com.avast.analytics.honeypots.HoneypotCredentials#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // Tag 17, the only repeated field whose elements are messages. Redact runs each element
    // through HoneypotCredentials.ADAPTER, and toString prints the list through the elements' own
    // toString instead of sanitize.
    @JvmField
    val credentials: kotlin.collections.List<HoneypotCredentials> = immutableCopyOf("credentials", credentials)

    /**
     * Commands sent during the session in correct order as they appeared.
     */
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 18. Decode appends entries in the order their tags occur in the input, so the ordering
    // described above holds only as far as the producer wrote the occurrences in that order.
    @JvmField
    val commands: kotlin.collections.List<String> = immutableCopyOf("commands", commands)

    /**
     * Session commands unknown to honeypot.
     */
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 19. No code in this class links this list to commands; an entry may appear in both,
    // either or neither.
    @JvmField
    val unknown_commands: kotlin.collections.List<String> = immutableCopyOf("unknown_commands", unknown_commands)

    /**
     * Requested URLs by the attacker.
     */
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Tag 20, repeated. Entries are kept as plain strings with no URL parsing or validation.
    @JvmField
    val urls: kotlin.collections.List<String> = immutableCopyOf("urls", urls)

    // Tag 21, repeated string. The Builder spells this field socks5AuthMethods, and newBuilder and
    // build translate between the two names.
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val socks5_auth_methods: kotlin.collections.List<String> = immutableCopyOf("socks5_auth_methods", socks5_auth_methods)

    // Tag 26, repeated string. The list is encoded, compared and hashed like the other string
    // lists, and it is printed through sanitize.
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val vulnerabilities: kotlin.collections.List<String> = immutableCopyOf("vulnerabilities", vulnerabilities)

    // Tag 27, repeated string. Its Builder counterpart is smtpRecipients.
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val smtp_recipients: kotlin.collections.List<String> = immutableCopyOf("smtp_recipients", smtp_recipients)

    // Tag 28, repeated string. Its Builder counterpart is smtpSenders.
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val smtp_senders: kotlin.collections.List<String> = immutableCopyOf("smtp_senders", smtp_senders)

    // Tag 43, repeated string. There is no field with tag 42, so decode sends a tag 42 entry to
    // readUnknownField and it survives only inside unknownFields.
    @field:WireField(
        tag = 43,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val tags: kotlin.collections.List<String> = immutableCopyOf("tags", tags)

    // Maps the varint numbers of tag 2 to constants. Each constant carries its wire number in
    // value, and the companion fromValue performs the reverse lookup. A new constant must be added
    // both here and to the when in fromValue; otherwise decode treats its number as unknown.
    enum class HoneypotType(
        override val value: Int,
    ) : WireEnum {
        // The value-0 constant is also the one given to the EnumAdapter below as its third
        // constructor argument.
        Agnus(0),

        Conpot(1),

        Cowrie(2),

        Dionaea(3),

        Elasticpot(4),

        Glastopf(5),

        Heralding(6),

        RDP(7),

        Spampot(8),

        SYN(9),

        TCP(10),

        AV(11),
        ;

        // Holds the adapter and the number-to-constant lookup, so Java callers reach them
        // statically.
        companion object {
            /**
             * The WireField annotation on honeypot_name names this field by the string
             * HoneypotEvent$HoneypotType#ADAPTER, so this field must keep its name and location.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<HoneypotType> = object : EnumAdapter<HoneypotType>(
                HoneypotType::class,
                Syntax.PROTO_2,
                Agnus
            ) {
                // Delegates to the companion lookup so the adapter and direct callers share one
                // mapping. A null result here is what surfaces as EnumConstantNotFoundException,
                // which HoneypotEvent's decode catches for tag 2.
                override fun fromValue(value: Int): HoneypotType? = HoneypotType.fromValue(value)
            }

            /**
             * Returns null instead of throwing for any number outside 0–11. For example, 12 or -1
             * both give null.
             */
            @JvmStatic
            fun fromValue(value: Int): HoneypotType? = when (value) {
                0 -> Agnus
                1 -> Conpot
                2 -> Cowrie
                3 -> Dionaea
                4 -> Elasticpot
                5 -> Glastopf
                6 -> Heralding
                7 -> RDP
                8 -> Spampot
                9 -> SYN
                10 -> TCP
                // 11 is the highest known number; every larger or negative value falls through to
                // else and yields null.
                11 -> AV
                else -> null
            }
        }
    }

    // Maps the varint numbers of tag 1 to constants. Only 0 and 1 are known, and the same rule
    // applies as for HoneypotType: the constant list and the fromValue when must change together.
    enum class HoneypotOwner(
        override val value: Int,
    ) : WireEnum {
        Avast(0),

        Shadowserver(1),
        /**
         * The semicolon ends the constant list so the companion object can follow inside the enum
         * body.
         */
        ;

        companion object {
            /**
             * The WireField annotation on owner refers to this field as
             * HoneypotEvent$HoneypotOwner#ADAPTER, so renaming or moving it breaks that reference.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<HoneypotOwner> = object : EnumAdapter<HoneypotOwner>(
                HoneypotOwner::class,
                Syntax.PROTO_2,
                Avast
            ) {
                // Routes the adapter's lookup through the companion fromValue. A null result leads
                // decode to keep the raw number as an unknown field.
                override fun fromValue(value: Int): HoneypotOwner? = HoneypotOwner.fromValue(value)
            }

            /**
             * Any number other than 0 or 1, for example 2, returns null.
             */
            @JvmStatic
            fun fromValue(value: Int): HoneypotOwner? = when (value) {
                0 -> Avast
                // 1 is the last known owner number, and everything else falls to the else branch.
                1 -> Shadowserver
                else -> null
            }
        }
    }

    // Fills a fresh Builder with every field so that calling build() straight away yields an event
    // equal to this one, unknownFields included. The builder's list fields receive this message's
    // lists themselves. Those are read-only List types, so adding an element means assigning a new
    // list.
    override fun newBuilder(): Builder {
        val builder = Builder()
        // Each snake_case property is assigned to a camelCase builder field. Because many fields
        // share a type, a crossed pair such as hpPort and the tag 9 port field (both Int?) would
        // still compile and would silently swap values.
        builder.owner = owner
        builder.honeypotName = honeypot_name
        builder.honeypotConfiguration = honeypot_configuration
        builder.timestampAttack = timestamp_attack
        builder.hpIp = hp_ip
        builder.hpPort = hp_port
        builder.hpGeo = hp_geo
        builder.attackerIp = attacker_ip
        builder.attackerPort = attacker_port
        builder.attackerGeo = attacker_geo
        builder.timestampStart = timestamp_start
        builder.timestampEnd = timestamp_end
        builder.attackerHostname = attacker_hostname
        // The eleven list assignments that follow hand over the stored lists by reference. The
        // builder never mutates them, and build passes them through the constructor again.
        builder.applicationProtocols = application_protocols
        builder.transportProtocols = transport_protocols
        builder.hashes = hashes
        builder.credentials = credentials
        builder.commands = commands
        builder.unknownCommands = unknown_commands
        builder.urls = urls
        builder.socks5AuthMethods = socks5_auth_methods
        // Nested messages are shared, not duplicated. This works because Wire messages expose only
        // read-only properties.
        builder.sshParameters = ssh_parameters
        builder.heraldingSessionData = heralding_session_data
        builder.packetCount = packet_count
        builder.isPortOpen = is_port_open
        builder.vulnerabilities = vulnerabilities
        builder.smtpRecipients = smtp_recipients
        builder.smtpSenders = smtp_senders
        builder.isFullHandshake = is_full_handshake
        builder.conpotData = conpot_data
        builder.ttp = ttp
        builder.httpRequest = http_request
        builder.smbRequest = smb_request
        builder.rtspRequest = rtsp_request
        builder.tlsRequest = tls_request
        builder.gitRequest = git_request
        builder.ippRequest = ipp_request
        builder.mqttRequest = mqtt_request
        builder.sipRequest = sip_request
        builder.ssdpRequest = ssdp_request
        builder.rdpCookie = rdp_cookie
        builder.tags = tags
        builder.hpId = hp_id
        builder.unhandledData = unhandled_data
        // Unknown bytes go through addUnknownFields because the builder collects them in its own
        // buffer, which build later reads back with buildUnknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so copy(hp_port = 22) changes only tag 6 and
    // keeps everything else, unknownFields included. The result comes from the primary
    // constructor, so list arguments pass through immutableCopyOf again. Redact in ADAPTER relies
    // on this method.
    fun copy(
        owner: HoneypotOwner? = this.owner,
        honeypot_name: HoneypotType? = this.honeypot_name,
        honeypot_configuration: String? = this.honeypot_configuration,
        timestamp_attack: Long? = this.timestamp_attack,
        hp_ip: String? = this.hp_ip,
        hp_port: Int? = this.hp_port,
        hp_geo: GeoIp? = this.hp_geo,
        attacker_ip: String? = this.attacker_ip,
        attacker_port: Int? = this.attacker_port,
        attacker_geo: GeoIp? = this.attacker_geo,
        timestamp_start: Long? = this.timestamp_start,
        timestamp_end: Long? = this.timestamp_end,
        attacker_hostname: String? = this.attacker_hostname,
        application_protocols: kotlin.collections.List<String> = this.application_protocols,
        transport_protocols: kotlin.collections.List<String> = this.transport_protocols,
        hashes: kotlin.collections.List<String> = this.hashes,
        credentials: kotlin.collections.List<HoneypotCredentials> = this.credentials,
        commands: kotlin.collections.List<String> = this.commands,
        unknown_commands: kotlin.collections.List<String> = this.unknown_commands,
        urls: kotlin.collections.List<String> = this.urls,
        socks5_auth_methods: kotlin.collections.List<String> = this.socks5_auth_methods,
        ssh_parameters: SSHParameters? = this.ssh_parameters,
        heralding_session_data: SessionData? = this.heralding_session_data,
        packet_count: Int? = this.packet_count,
        is_port_open: Boolean? = this.is_port_open,
        vulnerabilities: kotlin.collections.List<String> = this.vulnerabilities,
        smtp_recipients: kotlin.collections.List<String> = this.smtp_recipients,
        smtp_senders: kotlin.collections.List<String> = this.smtp_senders,
        is_full_handshake: Boolean? = this.is_full_handshake,
        conpot_data: ConpotData? = this.conpot_data,
        ttp: MitreTTP? = this.ttp,
        http_request: GeneralRequest? = this.http_request,
        smb_request: SMBRequest? = this.smb_request,
        rtsp_request: GeneralRequest? = this.rtsp_request,
        tls_request: TLSRequest? = this.tls_request,
        git_request: GitRequest? = this.git_request,
        ipp_request: IPPRequest? = this.ipp_request,
        mqtt_request: MQTTRequest? = this.mqtt_request,
        sip_request: GeneralRequest? = this.sip_request,
        ssdp_request: GeneralRequest? = this.ssdp_request,
        rdp_cookie: String? = this.rdp_cookie,
        tags: kotlin.collections.List<String> = this.tags,
        hp_id: String? = this.hp_id,
        unhandled_data: String? = this.unhandled_data,
        unknownFields: ByteString = this.unknownFields,
    ): HoneypotEvent = HoneypotEvent(owner, honeypot_name, honeypot_configuration, timestamp_attack, hp_ip,
        hp_port, hp_geo, attacker_ip, attacker_port, attacker_geo, timestamp_start, timestamp_end,
        attacker_hostname, application_protocols, transport_protocols, hashes, credentials, commands,
        unknown_commands, urls, socks5_auth_methods, ssh_parameters, heralding_session_data, packet_count,
        is_port_open, vulnerabilities, smtp_recipients, smtp_senders, is_full_handshake, conpot_data, ttp,
        http_request, smb_request, rtsp_request, tls_request, git_request, ipp_request, mqtt_request,
        sip_request, ssdp_request, rdp_cookie, tags, hp_id, unhandled_data, unknownFields)

    // Two events are equal only when every field and the unknownFields bytes match. So two events
    // decoded from inputs that differ only in an unrecognised tag compare unequal.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field-by-field comparison when an event is compared with
        // itself.
        if (other === this) return true
        // This check also returns false for a null argument. Its smart cast lets the rest of the
        // method read other's fields directly.
        if (other !is HoneypotEvent) return false
        // unknownFields is compared first, as ByteString content equality. It is also the first
        // input of hashCode, which keeps the two methods consistent.
        if (unknownFields != other.unknownFields) return false
        // Enum fields compare by constant identity. null equals only null, so an unset owner
        // differs from the value-0 owner.
        if (owner != other.owner) return false
        if (honeypot_name != other.honeypot_name) return false
        if (honeypot_configuration != other.honeypot_configuration) return false
        if (timestamp_attack != other.timestamp_attack) return false
        if (hp_ip != other.hp_ip) return false
        if (hp_port != other.hp_port) return false
        if (hp_geo != other.hp_geo) return false
        if (attacker_ip != other.attacker_ip) return false
        if (attacker_port != other.attacker_port) return false
        if (attacker_geo != other.attacker_geo) return false
        if (timestamp_start != other.timestamp_start) return false
        if (timestamp_end != other.timestamp_end) return false
        if (attacker_hostname != other.attacker_hostname) return false
        // List comparison is element-wise and ordered. Equal contents in a different order count
        // as a difference.
        if (application_protocols != other.application_protocols) return false
        if (transport_protocols != other.transport_protocols) return false
        if (hashes != other.hashes) return false
        if (credentials != other.credentials) return false
        if (commands != other.commands) return false
        if (unknown_commands != other.unknown_commands) return false
        if (urls != other.urls) return false
        if (socks5_auth_methods != other.socks5_auth_methods) return false
        // Nested messages are compared with their own equals, which applies the same rules one
        // level down.
        if (ssh_parameters != other.ssh_parameters) return false
        if (heralding_session_data != other.heralding_session_data) return false
        if (packet_count != other.packet_count) return false
        if (is_port_open != other.is_port_open) return false
        if (vulnerabilities != other.vulnerabilities) return false
        if (smtp_recipients != other.smtp_recipients) return false
        if (smtp_senders != other.smtp_senders) return false
        if (is_full_handshake != other.is_full_handshake) return false
        if (conpot_data != other.conpot_data) return false
        if (ttp != other.ttp) return false
        // Four fields (tags 32, 34, 39 and 40) share the GeneralRequest type. Each is compared
        // only with the same-named field, so identical requests held under different tags do not
        // count as equal.
        if (http_request != other.http_request) return false
        if (smb_request != other.smb_request) return false
        if (rtsp_request != other.rtsp_request) return false
        if (tls_request != other.tls_request) return false
        if (git_request != other.git_request) return false
        if (ipp_request != other.ipp_request) return false
        if (mqtt_request != other.mqtt_request) return false
        if (sip_request != other.sip_request) return false
        if (ssdp_request != other.ssdp_request) return false
        if (rdp_cookie != other.rdp_cookie) return false
        if (tags != other.tags) return false
        if (hp_id != other.hp_id) return false
        if (unhandled_data != other.unhandled_data) return false
        // Reaching this line means all forty-four fields and the unknown bytes matched.
        return true
    }

    // Computes the hash once and caches it in the hashCode field inherited from Message. This is
    // valid because every field is read-only and no method changes an event after construction.
    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed.
        var result = hashCode
        // If the real hash happens to be 0, the computation simply runs again on each call and
        // gives the same answer.
        if (result == 0) {
            // The seed is the unknown bytes' hash, matching equals, which also compares
            // unknownFields. Equal events therefore always hash alike.
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // when the field is null. For example, a running value of 10 and a contribution of 4
            // give 374. Int overflow wraps silently, which is harmless for hashing. Enum hash
            // codes are identity based, so hashes of events with owner or honeypot_name set can
            // differ between JVM runs and should not be persisted.
            result = result * 37 + (owner?.hashCode() ?: 0)
            result = result * 37 + (honeypot_name?.hashCode() ?: 0)
            result = result * 37 + (honeypot_configuration?.hashCode() ?: 0)
            result = result * 37 + (timestamp_attack?.hashCode() ?: 0)
            result = result * 37 + (hp_ip?.hashCode() ?: 0)
            result = result * 37 + (hp_port?.hashCode() ?: 0)
            result = result * 37 + (hp_geo?.hashCode() ?: 0)
            result = result * 37 + (attacker_ip?.hashCode() ?: 0)
            result = result * 37 + (attacker_port?.hashCode() ?: 0)
            result = result * 37 + (attacker_geo?.hashCode() ?: 0)
            result = result * 37 + (timestamp_start?.hashCode() ?: 0)
            result = result * 37 + (timestamp_end?.hashCode() ?: 0)
            result = result * 37 + (attacker_hostname?.hashCode() ?: 0)
            // List fields are never null and add their List.hashCode, which is order-sensitive. An
            // empty list contributes 1 rather than 0, under the java.util.List contract.
            result = result * 37 + application_protocols.hashCode()
            result = result * 37 + transport_protocols.hashCode()
            result = result * 37 + hashes.hashCode()
            result = result * 37 + credentials.hashCode()
            result = result * 37 + commands.hashCode()
            result = result * 37 + unknown_commands.hashCode()
            result = result * 37 + urls.hashCode()
            result = result * 37 + socks5_auth_methods.hashCode()
            result = result * 37 + (ssh_parameters?.hashCode() ?: 0)
            result = result * 37 + (heralding_session_data?.hashCode() ?: 0)
            result = result * 37 + (packet_count?.hashCode() ?: 0)
            result = result * 37 + (is_port_open?.hashCode() ?: 0)
            result = result * 37 + vulnerabilities.hashCode()
            result = result * 37 + smtp_recipients.hashCode()
            result = result * 37 + smtp_senders.hashCode()
            result = result * 37 + (is_full_handshake?.hashCode() ?: 0)
            result = result * 37 + (conpot_data?.hashCode() ?: 0)
            result = result * 37 + (ttp?.hashCode() ?: 0)
            result = result * 37 + (http_request?.hashCode() ?: 0)
            result = result * 37 + (smb_request?.hashCode() ?: 0)
            result = result * 37 + (rtsp_request?.hashCode() ?: 0)
            result = result * 37 + (tls_request?.hashCode() ?: 0)
            result = result * 37 + (git_request?.hashCode() ?: 0)
            result = result * 37 + (ipp_request?.hashCode() ?: 0)
            result = result * 37 + (mqtt_request?.hashCode() ?: 0)
            result = result * 37 + (sip_request?.hashCode() ?: 0)
            result = result * 37 + (ssdp_request?.hashCode() ?: 0)
            result = result * 37 + (rdp_cookie?.hashCode() ?: 0)
            result = result * 37 + tags.hashCode()
            result = result * 37 + (hp_id?.hashCode() ?: 0)
            result = result * 37 + (unhandled_data?.hashCode() ?: 0)
            // Storing the result lets later calls on this immutable instance return at once.
            hashCode = result
        }
        // This returns either the cached value or the value just computed.
        return result
    }

    // Builds a readable form listing only fields that are set. Null scalars and empty lists are
    // skipped, and unknownFields are never shown. An event with only hp_port = 22 prints as
    // HoneypotEvent{hp_port=22}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Enum fields print their constant name directly, without sanitize.
        if (owner != null) result += """owner=$owner"""
        if (honeypot_name != null) result += """honeypot_name=$honeypot_name"""
        // String fields and string lists are passed through Wire's sanitize before being joined.
        // Numbers, booleans, enums and nested messages are interpolated as they are.
        if (honeypot_configuration != null) result += """honeypot_configuration=${sanitize(honeypot_configuration)}"""
        if (timestamp_attack != null) result += """timestamp_attack=$timestamp_attack"""
        if (hp_ip != null) result += """hp_ip=${sanitize(hp_ip)}"""
        if (hp_port != null) result += """hp_port=$hp_port"""
        if (hp_geo != null) result += """hp_geo=$hp_geo"""
        if (attacker_ip != null) result += """attacker_ip=${sanitize(attacker_ip)}"""
        if (attacker_port != null) result += """attacker_port=$attacker_port"""
        if (attacker_geo != null) result += """attacker_geo=$attacker_geo"""
        if (timestamp_start != null) result += """timestamp_start=$timestamp_start"""
        if (timestamp_end != null) result += """timestamp_end=$timestamp_end"""
        if (attacker_hostname != null) result += """attacker_hostname=${sanitize(attacker_hostname)}"""
        if (application_protocols.isNotEmpty()) result += """application_protocols=${sanitize(application_protocols)}"""
        if (transport_protocols.isNotEmpty()) result += """transport_protocols=${sanitize(transport_protocols)}"""
        if (hashes.isNotEmpty()) result += """hashes=${sanitize(hashes)}"""
        // Credentials are printed through each element's own toString. This line is the only list
        // here that skips sanitize.
        if (credentials.isNotEmpty()) result += """credentials=$credentials"""
        if (commands.isNotEmpty()) result += """commands=${sanitize(commands)}"""
        if (unknown_commands.isNotEmpty()) result += """unknown_commands=${sanitize(unknown_commands)}"""
        if (urls.isNotEmpty()) result += """urls=${sanitize(urls)}"""
        if (socks5_auth_methods.isNotEmpty()) result += """socks5_auth_methods=${sanitize(socks5_auth_methods)}"""
        // Nested messages print their own HoneypotEvent-style form, so this output can nest braces
        // several levels deep.
        if (ssh_parameters != null) result += """ssh_parameters=$ssh_parameters"""
        if (heralding_session_data != null) result += """heralding_session_data=$heralding_session_data"""
        if (packet_count != null) result += """packet_count=$packet_count"""
        if (is_port_open != null) result += """is_port_open=$is_port_open"""
        if (vulnerabilities.isNotEmpty()) result += """vulnerabilities=${sanitize(vulnerabilities)}"""
        if (smtp_recipients.isNotEmpty()) result += """smtp_recipients=${sanitize(smtp_recipients)}"""
        if (smtp_senders.isNotEmpty()) result += """smtp_senders=${sanitize(smtp_senders)}"""
        if (is_full_handshake != null) result += """is_full_handshake=$is_full_handshake"""
        if (conpot_data != null) result += """conpot_data=$conpot_data"""
        if (ttp != null) result += """ttp=$ttp"""
        if (http_request != null) result += """http_request=$http_request"""
        if (smb_request != null) result += """smb_request=$smb_request"""
        if (rtsp_request != null) result += """rtsp_request=$rtsp_request"""
        if (tls_request != null) result += """tls_request=$tls_request"""
        if (git_request != null) result += """git_request=$git_request"""
        if (ipp_request != null) result += """ipp_request=$ipp_request"""
        if (mqtt_request != null) result += """mqtt_request=$mqtt_request"""
        if (sip_request != null) result += """sip_request=$sip_request"""
        if (ssdp_request != null) result += """ssdp_request=$ssdp_request"""
        if (rdp_cookie != null) result += """rdp_cookie=${sanitize(rdp_cookie)}"""
        if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
        if (hp_id != null) result += """hp_id=${sanitize(hp_id)}"""
        if (unhandled_data != null) result += """unhandled_data=${sanitize(unhandled_data)}"""
        // The joined result uses ", " between entries. An event with nothing set prints as
        // HoneypotEvent{}.
        return result.joinToString(prefix = "HoneypotEvent{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of HoneypotEvent. Fields start null or empty, and each build() call
    // creates a new event from the current values, so one builder can be reused and changed
    // between builds. The field names are camelCase forms of the message properties.
    class Builder : Message.Builder<HoneypotEvent, Builder>() {
        /**
         * Backs tag 1. Setting it to null leaves the owner unset in the built event.
         */
        @JvmField
        var owner: HoneypotOwner? = null

        /**
         * Backs tag 2 (honeypot_name). Only values from HoneypotType can be stored, so an
         * out-of-range number cannot be set through the builder.
         */
        @JvmField
        var honeypotName: HoneypotType? = null

        /**
         * Honeypot configuration.
         */
        @JvmField
        var honeypotConfiguration: String? = null

        /**
         * Honeypot received attack at this timestamp.
         */
        @JvmField
        var timestampAttack: Long? = null

        /**
         * Honeypot IP address.
         */
        @JvmField
        var hpIp: String? = null

        /**
         * Backs tag 6. There is no range check, so any Int, including negatives or values above
         * 65535, is accepted and later encoded as a varint.
         */
        @JvmField
        var hpPort: Int? = null

        /**
         * Backs tag 7. It holds a whole GeoIp message, which build stores by reference.
         */
        @JvmField
        var hpGeo: GeoIp? = null

        /**
         * Backs tag 8. It is a plain string with no address format check.
         */
        @JvmField
        var attackerIp: String? = null

        /**
         * Backs tag 9, with the same unchecked Int range as hpPort.
         */
        @JvmField
        var attackerPort: Int? = null

        /**
         * Backs tag 10. Redact later rewrites this GeoIp through its own adapter.
         */
        @JvmField
        var attackerGeo: GeoIp? = null

        /**
         * Session start timestamp.
         */
        @JvmField
        var timestampStart: Long? = null

        /**
         * Session end timestamp.
         */
        @JvmField
        var timestampEnd: Long? = null

        /**
         * Backs tag 13. It is a free-form string, printed through sanitize in toString.
         */
        @JvmField
        var attackerHostname: String? = null

        /**
         * Discovered application protocols during the session.
         */
        @JvmField
        var applicationProtocols: kotlin.collections.List<String> = emptyList()

        /**
         * Discovered transport protocols during the session.
         */
        @JvmField
        var transportProtocols: kotlin.collections.List<String> = emptyList()

        /**
         * List of checksums of the recovered files.
         */
        @JvmField
        var hashes: kotlin.collections.List<String> = emptyList()

        /**
         * List of credentials used during the attack.
         */
        @JvmField
        var credentials: kotlin.collections.List<HoneypotCredentials> = emptyList()

        /**
         * Commands sent during the session in correct order as they appeared.
         */
        @JvmField
        var commands: kotlin.collections.List<String> = emptyList()

        /**
         * Session commands unknown to honeypot.
         */
        @JvmField
        var unknownCommands: kotlin.collections.List<String> = emptyList()

        /**
         * Requested URLs by the attacker.
         */
        @JvmField
        var urls: kotlin.collections.List<String> = emptyList()

        /**
         * Backs tag 21. Assign a new list to change it, because the List type here is read-only.
         */
        @JvmField
        var socks5AuthMethods: kotlin.collections.List<String> = emptyList()

        /**
         * Backs tag 22. It is a nested message, replaced as a whole rather than merged.
         */
        @JvmField
        var sshParameters: SSHParameters? = null

        /**
         * Backs tag 23 (heralding_session_data).
         */
        @JvmField
        var heraldingSessionData: SessionData? = null

        /**
         * Backs tag 24. No check keeps the count non-negative.
         */
        @JvmField
        var packetCount: Int? = null

        /**
         * Backs tag 25. It has three states: null means unset and is omitted on encode and
         * toString, while true and false are both written.
         */
        @JvmField
        var isPortOpen: Boolean? = null

        /**
         * Backs tag 26.
         */
        @JvmField
        var vulnerabilities: kotlin.collections.List<String> = emptyList()

        /**
         * Backs tag 27.
         */
        @JvmField
        var smtpRecipients: kotlin.collections.List<String> = emptyList()

        /**
         * Backs tag 28.
         */
        @JvmField
        var smtpSenders: kotlin.collections.List<String> = emptyList()

        /**
         * Tells if the connection went through a full handshake.
         */
        @JvmField
        var isFullHandshake: Boolean? = null

        /**
         * Backs tag 30, a ConpotData message.
         */
        @JvmField
        var conpotData: ConpotData? = null

        /**
         * Backs tag 31, a MitreTTP message.
         */
        @JvmField
        var ttp: MitreTTP? = null

        /**
         * Backs tag 32. GeneralRequest is also the type of tags 34, 39 and 40, so the compiler
         * cannot catch a value assigned to the wrong one of these four fields.
         */
        @JvmField
        var httpRequest: GeneralRequest? = null

        /**
         * Backs tag 33.
         */
        @JvmField
        var smbRequest: SMBRequest? = null

        /**
         * Backs tag 34, also a GeneralRequest.
         */
        @JvmField
        var rtspRequest: GeneralRequest? = null

        /**
         * Backs tag 35.
         */
        @JvmField
        var tlsRequest: TLSRequest? = null

        /**
         * Backs tag 36.
         */
        @JvmField
        var gitRequest: GitRequest? = null

        /**
         * Backs tag 37.
         */
        @JvmField
        var ippRequest: IPPRequest? = null

        /**
         * Backs tag 38.
         */
        @JvmField
        var mqttRequest: MQTTRequest? = null

        /**
         * Backs tag 39, also a GeneralRequest.
         */
        @JvmField
        var sipRequest: GeneralRequest? = null

        /**
         * Backs tag 40, also a GeneralRequest.
         */
        @JvmField
        var ssdpRequest: GeneralRequest? = null

        /**
         * Backs tag 41. It is a plain string, printed through sanitize.
         */
        @JvmField
        var rdpCookie: String? = null

        /**
         * Backs tag 43. No builder field exists for tag 42.
         */
        @JvmField
        var tags: kotlin.collections.List<String> = emptyList()

        /**
         * Backs tag 44.
         */
        @JvmField
        var hpId: String? = null

        /**
         * Data that could not be processed.
         */
        @JvmField
        var unhandledData: String? = null

        /**
         * Passes every field by name, so the constructor's parameter order cannot cross values
         * here. The constructor stores the lists through immutableCopyOf, and buildUnknownFields
         * returns whatever bytes were added with addUnknownFields, such as those added by
         * newBuilder.
         */
        override fun build(): HoneypotEvent = HoneypotEvent(
            owner = owner,
            honeypot_name = honeypotName,
            honeypot_configuration = honeypotConfiguration,
            timestamp_attack = timestampAttack,
            hp_ip = hpIp,
            hp_port = hpPort,
            hp_geo = hpGeo,
            attacker_ip = attackerIp,
            attacker_port = attackerPort,
            attacker_geo = attackerGeo,
            timestamp_start = timestampStart,
            timestamp_end = timestampEnd,
            attacker_hostname = attackerHostname,
            application_protocols = applicationProtocols,
            transport_protocols = transportProtocols,
            hashes = hashes,
            credentials = credentials,
            commands = commands,
            unknown_commands = unknownCommands,
            urls = urls,
            socks5_auth_methods = socks5AuthMethods,
            ssh_parameters = sshParameters,
            heralding_session_data = heraldingSessionData,
            packet_count = packetCount,
            is_port_open = isPortOpen,
            vulnerabilities = vulnerabilities,
            smtp_recipients = smtpRecipients,
            smtp_senders = smtpSenders,
            is_full_handshake = isFullHandshake,
            conpot_data = conpotData,
            ttp = ttp,
            http_request = httpRequest,
            smb_request = smbRequest,
            rtsp_request = rtspRequest,
            tls_request = tlsRequest,
            git_request = gitRequest,
            ipp_request = ippRequest,
            mqtt_request = mqttRequest,
            sip_request = sipRequest,
            ssdp_request = ssdpRequest,
            rdp_cookie = rdpCookie,
            tags = tags,
            hp_id = hpId,
            unhandled_data = unhandledData,
            unknownFields = buildUnknownFields()
        )
    }

    // Holds the class-wide codec and the serialization id.
    companion object {
        /**
         * The single codec for this message. It is passed to the Message superclass and named by
         * other messages' WireField strings. LENGTH_DELIMITED is how any message travels when
         * nested in another, and PROTO_2 matches the field rules used throughout.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HoneypotEvent> = object : ProtoAdapter<HoneypotEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            HoneypotEvent::class, 
            "type.googleapis.com/com.avast.analytics.honeypots.HoneypotEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // Returns the exact byte count encode will write. This is each field's tagged size
            // plus the raw unknown bytes. It must stay in step with encode, field for field,
            // because a containing message uses this number as the length prefix.
            override fun encodedSize(value: HoneypotEvent): Int {
                // Starts from the unknown bytes' size because encode copies them out verbatim at
                // the end, without adding a tag.
                var size = value.unknownFields.size
                // Enum fields are sized as varints of their value numbers.
                size += HoneypotOwner.ADAPTER.encodedSizeWithTag(1, value.owner)
                size += HoneypotType.ADAPTER.encodedSizeWithTag(2, value.honeypot_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.honeypot_configuration)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp_attack)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.hp_ip)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.hp_port)
                size += GeoIp.ADAPTER.encodedSizeWithTag(7, value.hp_geo)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.attacker_ip)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.attacker_port)
                size += GeoIp.ADAPTER.encodedSizeWithTag(10, value.attacker_geo)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.timestamp_start)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.timestamp_end)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.attacker_hostname)
                // asRepeated sizes each element with its own tag header. Two strings under tag 14
                // count two headers plus two length-prefixed bodies.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.application_protocols)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.transport_protocols)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.hashes)
                // Each credentials element is sized as a nested message: tag, length prefix and
                // the element's own encodedSize.
                size += HoneypotCredentials.ADAPTER.asRepeated().encodedSizeWithTag(17, value.credentials)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.commands)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.unknown_commands)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.urls)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.socks5_auth_methods)
                size += SSHParameters.ADAPTER.encodedSizeWithTag(22, value.ssh_parameters)
                size += SessionData.ADAPTER.encodedSizeWithTag(23, value.heralding_session_data)
                size += ProtoAdapter.INT32.encodedSizeWithTag(24, value.packet_count)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.is_port_open)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26, value.vulnerabilities)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(27, value.smtp_recipients)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(28, value.smtp_senders)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.is_full_handshake)
                size += ConpotData.ADAPTER.encodedSizeWithTag(30, value.conpot_data)
                size += MitreTTP.ADAPTER.encodedSizeWithTag(31, value.ttp)
                size += GeneralRequest.ADAPTER.encodedSizeWithTag(32, value.http_request)
                size += SMBRequest.ADAPTER.encodedSizeWithTag(33, value.smb_request)
                size += GeneralRequest.ADAPTER.encodedSizeWithTag(34, value.rtsp_request)
                size += TLSRequest.ADAPTER.encodedSizeWithTag(35, value.tls_request)
                size += GitRequest.ADAPTER.encodedSizeWithTag(36, value.git_request)
                size += IPPRequest.ADAPTER.encodedSizeWithTag(37, value.ipp_request)
                size += MQTTRequest.ADAPTER.encodedSizeWithTag(38, value.mqtt_request)
                size += GeneralRequest.ADAPTER.encodedSizeWithTag(39, value.sip_request)
                size += GeneralRequest.ADAPTER.encodedSizeWithTag(40, value.ssdp_request)
                size += ProtoAdapter.STRING.encodedSizeWithTag(41, value.rdp_cookie)
                // Tag 43 follows tag 41 directly. Tag 42 has no field and contributes only if it
                // sits in unknownFields.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(43, value.tags)
                size += ProtoAdapter.STRING.encodedSizeWithTag(44, value.hp_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(45, value.unhandled_data)
                // The sum covers every known tag once; duplicates seen during decode have already
                // been folded into single values or list elements.
                return size
            }

            // Writes known fields in ascending tag order, then the unknown bytes. So an input
            // holding an unrecognised tag 50 before tag 1 comes back with tag 50 after tag 45.
            // Protobuf readers accept fields in any order.
            override fun encode(writer: ProtoWriter, value: HoneypotEvent) {
                // Owner is written as the varint of its value. Numbers that decode could not map
                // to a constant are not here but in unknownFields.
                HoneypotOwner.ADAPTER.encodeWithTag(writer, 1, value.owner)
                HoneypotType.ADAPTER.encodeWithTag(writer, 2, value.honeypot_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.honeypot_configuration)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp_attack)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hp_ip)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.hp_port)
                GeoIp.ADAPTER.encodeWithTag(writer, 7, value.hp_geo)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.attacker_ip)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.attacker_port)
                GeoIp.ADAPTER.encodeWithTag(writer, 10, value.attacker_geo)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.timestamp_start)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.timestamp_end)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.attacker_hostname)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.application_protocols)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.transport_protocols)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.hashes)
                // Each credentials element is written under tag 17 as a nested, length-prefixed
                // message.
                HoneypotCredentials.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.credentials)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.commands)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.unknown_commands)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.urls)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.socks5_auth_methods)
                SSHParameters.ADAPTER.encodeWithTag(writer, 22, value.ssh_parameters)
                SessionData.ADAPTER.encodeWithTag(writer, 23, value.heralding_session_data)
                ProtoAdapter.INT32.encodeWithTag(writer, 24, value.packet_count)
                ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.is_port_open)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.vulnerabilities)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.smtp_recipients)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 28, value.smtp_senders)
                ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.is_full_handshake)
                ConpotData.ADAPTER.encodeWithTag(writer, 30, value.conpot_data)
                MitreTTP.ADAPTER.encodeWithTag(writer, 31, value.ttp)
                GeneralRequest.ADAPTER.encodeWithTag(writer, 32, value.http_request)
                SMBRequest.ADAPTER.encodeWithTag(writer, 33, value.smb_request)
                GeneralRequest.ADAPTER.encodeWithTag(writer, 34, value.rtsp_request)
                TLSRequest.ADAPTER.encodeWithTag(writer, 35, value.tls_request)
                GitRequest.ADAPTER.encodeWithTag(writer, 36, value.git_request)
                IPPRequest.ADAPTER.encodeWithTag(writer, 37, value.ipp_request)
                MQTTRequest.ADAPTER.encodeWithTag(writer, 38, value.mqtt_request)
                GeneralRequest.ADAPTER.encodeWithTag(writer, 39, value.sip_request)
                GeneralRequest.ADAPTER.encodeWithTag(writer, 40, value.ssdp_request)
                ProtoAdapter.STRING.encodeWithTag(writer, 41, value.rdp_cookie)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 43, value.tags)
                ProtoAdapter.STRING.encodeWithTag(writer, 44, value.hp_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 45, value.unhandled_data)
                // The unknown bytes already include their tag headers, as collected by decode, so
                // they are copied raw.
                writer.writeBytes(value.unknownFields)
            }

            // Rebuilds an event by reading tags until the end of the current message. Scalars and
            // nested messages start null and keep the last value seen, while repeated fields start
            // as empty mutable lists and grow by one element per occurrence.
            override fun decode(reader: ProtoReader): HoneypotEvent {
                var owner: HoneypotOwner? = null
                var honeypot_name: HoneypotType? = null
                var honeypot_configuration: String? = null
                var timestamp_attack: Long? = null
                var hp_ip: String? = null
                var hp_port: Int? = null
                var hp_geo: GeoIp? = null
                var attacker_ip: String? = null
                var attacker_port: Int? = null
                var attacker_geo: GeoIp? = null
                var timestamp_start: Long? = null
                var timestamp_end: Long? = null
                var attacker_hostname: String? = null
                val application_protocols = mutableListOf<String>()
                val transport_protocols = mutableListOf<String>()
                val hashes = mutableListOf<String>()
                val credentials = mutableListOf<HoneypotCredentials>()
                val commands = mutableListOf<String>()
                val unknown_commands = mutableListOf<String>()
                val urls = mutableListOf<String>()
                val socks5_auth_methods = mutableListOf<String>()
                var ssh_parameters: SSHParameters? = null
                var heralding_session_data: SessionData? = null
                var packet_count: Int? = null
                var is_port_open: Boolean? = null
                val vulnerabilities = mutableListOf<String>()
                val smtp_recipients = mutableListOf<String>()
                val smtp_senders = mutableListOf<String>()
                var is_full_handshake: Boolean? = null
                var conpot_data: ConpotData? = null
                var ttp: MitreTTP? = null
                var http_request: GeneralRequest? = null
                var smb_request: SMBRequest? = null
                var rtsp_request: GeneralRequest? = null
                var tls_request: TLSRequest? = null
                var git_request: GitRequest? = null
                var ipp_request: IPPRequest? = null
                var mqtt_request: MQTTRequest? = null
                var sip_request: GeneralRequest? = null
                var ssdp_request: GeneralRequest? = null
                var rdp_cookie: String? = null
                val tags = mutableListOf<String>()
                var hp_id: String? = null
                var unhandled_data: String? = null
                // forEachTag runs the block once per field and returns every byte range set aside
                // through readUnknownField or addUnknownField, ready to become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown owner number is kept instead of failing the decode. For
                        // example, tag 1 with value 7: fromValue gives null, the adapter throws,
                        // the catch stores tag 1 varint 7 as unknown, and owner stays null.
                        // Re-encoding then writes that varint 7 back, after tag 45.
                        1 -> try {
                            owner = HoneypotOwner.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // VARINT is the wire type protobuf uses for enums, so the stored field
                            // re-encodes just as it arrived.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Tag 2 gets the same treatment. Any number above 11, or a negative one,
                        // leaves honeypot_name null and is kept as an unknown varint.
                        2 -> try {
                            honeypot_name = HoneypotType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 3 occurs twice, the second value overwrites the first, because
                        // plain assignment makes the last one win.
                        3 -> honeypot_configuration = ProtoAdapter.STRING.decode(reader)
                        4 -> timestamp_attack = ProtoAdapter.INT64.decode(reader)
                        5 -> hp_ip = ProtoAdapter.STRING.decode(reader)
                        6 -> hp_port = ProtoAdapter.INT32.decode(reader)
                        // A repeated tag 7 replaces the earlier GeoIp completely. The two are not
                        // merged field by field.
                        7 -> hp_geo = GeoIp.ADAPTER.decode(reader)
                        8 -> attacker_ip = ProtoAdapter.STRING.decode(reader)
                        9 -> attacker_port = ProtoAdapter.INT32.decode(reader)
                        10 -> attacker_geo = GeoIp.ADAPTER.decode(reader)
                        11 -> timestamp_start = ProtoAdapter.INT64.decode(reader)
                        12 -> timestamp_end = ProtoAdapter.INT64.decode(reader)
                        13 -> attacker_hostname = ProtoAdapter.STRING.decode(reader)
                        // Each tag 14 entry adds one string, so input order becomes list order.
                        14 -> application_protocols.add(ProtoAdapter.STRING.decode(reader))
                        15 -> transport_protocols.add(ProtoAdapter.STRING.decode(reader))
                        16 -> hashes.add(ProtoAdapter.STRING.decode(reader))
                        // Each tag 17 entry is decoded as a full nested message before it is
                        // added.
                        17 -> credentials.add(HoneypotCredentials.ADAPTER.decode(reader))
                        18 -> commands.add(ProtoAdapter.STRING.decode(reader))
                        19 -> unknown_commands.add(ProtoAdapter.STRING.decode(reader))
                        20 -> urls.add(ProtoAdapter.STRING.decode(reader))
                        21 -> socks5_auth_methods.add(ProtoAdapter.STRING.decode(reader))
                        22 -> ssh_parameters = SSHParameters.ADAPTER.decode(reader)
                        23 -> heralding_session_data = SessionData.ADAPTER.decode(reader)
                        24 -> packet_count = ProtoAdapter.INT32.decode(reader)
                        25 -> is_port_open = ProtoAdapter.BOOL.decode(reader)
                        26 -> vulnerabilities.add(ProtoAdapter.STRING.decode(reader))
                        27 -> smtp_recipients.add(ProtoAdapter.STRING.decode(reader))
                        28 -> smtp_senders.add(ProtoAdapter.STRING.decode(reader))
                        29 -> is_full_handshake = ProtoAdapter.BOOL.decode(reader)
                        30 -> conpot_data = ConpotData.ADAPTER.decode(reader)
                        31 -> ttp = MitreTTP.ADAPTER.decode(reader)
                        32 -> http_request = GeneralRequest.ADAPTER.decode(reader)
                        33 -> smb_request = SMBRequest.ADAPTER.decode(reader)
                        34 -> rtsp_request = GeneralRequest.ADAPTER.decode(reader)
                        35 -> tls_request = TLSRequest.ADAPTER.decode(reader)
                        36 -> git_request = GitRequest.ADAPTER.decode(reader)
                        37 -> ipp_request = IPPRequest.ADAPTER.decode(reader)
                        38 -> mqtt_request = MQTTRequest.ADAPTER.decode(reader)
                        39 -> sip_request = GeneralRequest.ADAPTER.decode(reader)
                        40 -> ssdp_request = GeneralRequest.ADAPTER.decode(reader)
                        41 -> rdp_cookie = ProtoAdapter.STRING.decode(reader)
                        // Tag 43 entries append to tags, as the other lists do.
                        43 -> tags.add(ProtoAdapter.STRING.decode(reader))
                        44 -> hp_id = ProtoAdapter.STRING.decode(reader)
                        // Tag 42, and any tag not listed in this when, reaches the else branch
                        // below. There readUnknownField copies it into the unknown bytes rather
                        // than dropping it.
                        45 -> unhandled_data = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor by name, which
                // stores them through immutableCopyOf. The decoded event therefore exposes
                // read-only lists.
                return HoneypotEvent(
                    owner = owner,
                    honeypot_name = honeypot_name,
                    honeypot_configuration = honeypot_configuration,
                    timestamp_attack = timestamp_attack,
                    hp_ip = hp_ip,
                    hp_port = hp_port,
                    hp_geo = hp_geo,
                    attacker_ip = attacker_ip,
                    attacker_port = attacker_port,
                    attacker_geo = attacker_geo,
                    timestamp_start = timestamp_start,
                    timestamp_end = timestamp_end,
                    attacker_hostname = attacker_hostname,
                    application_protocols = application_protocols,
                    transport_protocols = transport_protocols,
                    hashes = hashes,
                    credentials = credentials,
                    commands = commands,
                    unknown_commands = unknown_commands,
                    urls = urls,
                    socks5_auth_methods = socks5_auth_methods,
                    ssh_parameters = ssh_parameters,
                    heralding_session_data = heralding_session_data,
                    packet_count = packet_count,
                    is_port_open = is_port_open,
                    vulnerabilities = vulnerabilities,
                    smtp_recipients = smtp_recipients,
                    smtp_senders = smtp_senders,
                    is_full_handshake = is_full_handshake,
                    conpot_data = conpot_data,
                    ttp = ttp,
                    http_request = http_request,
                    smb_request = smb_request,
                    rtsp_request = rtsp_request,
                    tls_request = tls_request,
                    git_request = git_request,
                    ipp_request = ipp_request,
                    mqtt_request = mqtt_request,
                    sip_request = sip_request,
                    ssdp_request = ssdp_request,
                    rdp_cookie = rdp_cookie,
                    tags = tags,
                    hp_id = hp_id,
                    unhandled_data = unhandled_data,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every nested message is replaced by its own adapter's
            // redact, and credentials is redacted element by element. Absent nested messages stay
            // null through ?.let, and unknownFields is emptied. This method passes string, number,
            // boolean, enum and string-list fields such as hp_ip and commands through unchanged.
            override fun redact(value: HoneypotEvent): HoneypotEvent = value.copy(
                hp_geo = value.hp_geo?.let(GeoIp.ADAPTER::redact),
                attacker_geo = value.attacker_geo?.let(GeoIp.ADAPTER::redact),
                credentials = value.credentials.redactElements(HoneypotCredentials.ADAPTER),
                ssh_parameters = value.ssh_parameters?.let(SSHParameters.ADAPTER::redact),
                heralding_session_data = value.heralding_session_data?.let(SessionData.ADAPTER::redact),
                conpot_data = value.conpot_data?.let(ConpotData.ADAPTER::redact),
                ttp = value.ttp?.let(MitreTTP.ADAPTER::redact),
                http_request = value.http_request?.let(GeneralRequest.ADAPTER::redact),
                smb_request = value.smb_request?.let(SMBRequest.ADAPTER::redact),
                rtsp_request = value.rtsp_request?.let(GeneralRequest.ADAPTER::redact),
                tls_request = value.tls_request?.let(TLSRequest.ADAPTER::redact),
                git_request = value.git_request?.let(GitRequest.ADAPTER::redact),
                ipp_request = value.ipp_request?.let(IPPRequest.ADAPTER::redact),
                mqtt_request = value.mqtt_request?.let(MQTTRequest.ADAPTER::redact),
                sip_request = value.sip_request?.let(GeneralRequest.ADAPTER::redact),
                ssdp_request = value.ssdp_request?.let(GeneralRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixing the serialization id stops Java serialization from deriving one from the class
         * shape, so that changing the fields does not by itself alter the id.
         */
        private const val serialVersionUID: Long = 0L
    }
}
