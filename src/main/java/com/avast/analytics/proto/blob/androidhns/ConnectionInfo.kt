/*
 * Holds a network connection's details as an immutable proto2 message handled by Wire: a list of
 * DNS server strings, an optional proxy host, a list of link address strings and an optional
 * interface name. The constructor, Builder.build, copy and ADAPTER.decode all create instances
 * through the primary constructor, which freezes the two lists. ADAPTER converts instances to
 * bytes and back. Fields with tags it does not know are kept as raw unknownFields, so they survive
 * a round trip.
 */
package com.avast.analytics.proto.blob.androidhns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ConnectionInfo(
    dns_servers: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val proxy_host: String? = null,
    link_addresses: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val interface_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConnectionInfo, ConnectionInfo.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val dns_servers: List<String> = immutableCopyOf("dns_servers", dns_servers)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val link_addresses: List<String> = immutableCopyOf("link_addresses", link_addresses)

    /**
     * The builder starts from the current values, including unknown fields, so calling build()
     * with no changes gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dnsServers = dns_servers
        builder.proxyHost = proxy_host
        builder.linkAddresses = link_addresses
        builder.interfaceName = interface_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        dns_servers: List<String> = this.dns_servers,
        proxy_host: String? = this.proxy_host,
        link_addresses: List<String> = this.link_addresses,
        interface_name: String? = this.interface_name,
        unknownFields: ByteString = this.unknownFields
    ): ConnectionInfo = ConnectionInfo(dns_servers, proxy_host, link_addresses, interface_name, unknownFields)

    /**
     * Unknown fields count toward equality. Two messages with the same four known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConnectionInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (dns_servers != other.dns_servers) return false
        if (proxy_host != other.proxy_host) return false
        if (link_addresses != other.link_addresses) return false
        if (interface_name != other.interface_name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode cache is inherited from Message, and 0 means "not computed yet". A value
        // whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dns_servers.hashCode()
            result = result * 37 + (proxy_host?.hashCode() ?: 0)
            result = result * 37 + link_addresses.hashCode()
            result = result * 37 + (interface_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists and null strings are left out. With only proxy_host = "p" the result is
     * ConnectionInfo{proxy_host=p}, and with nothing set it is ConnectionInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dns_servers.isNotEmpty()) result += """dns_servers=${sanitize(dns_servers)}"""
        if (proxy_host != null) result += """proxy_host=${sanitize(proxy_host)}"""
        if (link_addresses.isNotEmpty()) result += """link_addresses=${sanitize(link_addresses)}"""
        if (interface_name != null) result += """interface_name=${sanitize(interface_name)}"""
        return result.joinToString(prefix = "ConnectionInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ConnectionInfo, Builder>() {
        @JvmField
        var dnsServers: List<String> = emptyList()

        @JvmField
        var proxyHost: String? = null

        @JvmField
        var linkAddresses: List<String> = emptyList()

        @JvmField
        var interfaceName: String? = null

        /**
         * Goes through the constructor, so the lists are copied and later edits to the builder do
         * not change the built message.
         */
        override fun build(): ConnectionInfo =
            ConnectionInfo(dnsServers, proxyHost, linkAddresses, interfaceName, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConnectionInfo> = object : ProtoAdapter<ConnectionInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ConnectionInfo::class,
            "type.googleapis.com/com.avast.android.sdk.proto.ConnectionInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the number of bytes that encode writes, because an enclosing message uses
            // it as the length prefix. Null fields and empty lists add 0, and each list entry
            // carries its own key. For example, dns_servers = ["abcdefg"] adds 1 key byte + 1
            // length byte + 7 = 9.
            override fun encodedSize(value: ConnectionInfo): Int {
                var size = value.unknownFields.size
                size += STRING.asRepeated().encodedSizeWithTag(1, value.dns_servers)
                size += STRING.encodedSizeWithTag(2, value.proxy_host)
                size += STRING.asRepeated().encodedSizeWithTag(3, value.link_addresses)
                size += STRING.encodedSizeWithTag(4, value.interface_name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConnectionInfo) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.dns_servers)
                STRING.encodeWithTag(writer, 2, value.proxy_host)
                STRING.asRepeated().encodeWithTag(writer, 3, value.link_addresses)
                STRING.encodeWithTag(writer, 4, value.interface_name)
                // Unknown fields are written after all known tags, byte for byte as they were
                // decoded.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ConnectionInfo {
                var dns_servers = mutableListOf<String>()
                var proxy_host: String? = null
                var link_addresses = mutableListOf<String>()
                var interface_name: String? = null
                // The token must reach endMessageAndGetUnknownFields, which closes this message
                // and returns whatever readUnknownField kept.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // List tags append on every occurrence, while a repeated singular tag such
                        // as 2 or 4 overwrites, so its last value wins.
                        1 -> dns_servers.add(STRING.decode(reader))
                        2 -> proxy_host = STRING.decode(reader)
                        3 -> link_addresses.add(STRING.decode(reader))
                        4 -> interface_name = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConnectionInfo(
                    dns_servers,
                    proxy_host,
                    link_addresses,
                    interface_name,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields are dropped. No field is marked for redaction, so all four known
            // values stay.
            override fun redact(value: ConnectionInfo): ConnectionInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
