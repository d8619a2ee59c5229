/*
 * Models a proto2 message that describes one network adapter. Its fields are an optional unsigned
 * type number, several strings, a virtual flag and a repeated list of NetworkGateway messages.
 * Values are built through the constructor, Builder or copy, and the companion ADAPTER sizes,
 * encodes, decodes and redacts them. Tags that this class does not know are kept as raw bytes in
 * unknownFields and written back after the known fields, so a decode-then-encode round trip keeps
 * them. equals and hashCode cover every field including unknownFields, and the hash is cached in
 * the base Message.
 */
package com.avast.analytics.proto.blob.hns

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
import kotlin.jvm.JvmField
import okio.ByteString

public class NetworkAdapter(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val iana_type: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val friendly_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val ssid: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val is_virtual: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val dns_suffix: String? = null,
    gateway: List<NetworkGateway> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkAdapter, NetworkAdapter.Builder>(ADAPTER, unknownFields) {
    /**
     * gateway is a plain constructor parameter, so this body property can pass it through
     * immutableCopyOf rather than storing the caller's list as given; tag 6 is REPEATED, so an
     * empty list means absent and there is no null.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.proto.blob.hns.NetworkGateway#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val gateway: List<NetworkGateway> = immutableCopyOf("gateway", gateway)

    /**
     * Moves every field and the unknown bytes into a fresh Builder, so build() on an untouched
     * builder returns a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.iana_type = iana_type
        builder.friendly_name = friendly_name
        builder.ssid = ssid
        builder.is_virtual = is_virtual
        builder.dns_suffix = dns_suffix
        builder.gateway = gateway
        builder.description = description
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; redact
     * relies on this to replace just gateway and unknownFields.
     */
    public fun copy(
        iana_type: Int? = this.iana_type,
        friendly_name: String? = this.friendly_name,
        ssid: String? = this.ssid,
        is_virtual: Boolean? = this.is_virtual,
        dns_suffix: String? = this.dns_suffix,
        gateway: List<NetworkGateway> = this.gateway,
        description: String? = this.description,
        unknownFields: ByteString = this.unknownFields
    ): NetworkAdapter = NetworkAdapter(iana_type, friendly_name, ssid, is_virtual, dns_suffix,
            gateway, description, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkAdapter) return false
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different unrecognised data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (iana_type != other.iana_type) return false
        if (friendly_name != other.friendly_name) return false
        if (ssid != other.ssid) return false
        if (is_virtual != other.is_virtual) return false
        if (dns_suffix != other.dns_suffix) return false
        if (gateway != other.gateway) return false
        if (description != other.description) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a message whose real hash is 0 recomputes
        // on every call, which is still correct.
        var result = super.hashCode
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0, so
            // field order is part of the result; for example, iana_type 1 versus ssid hashing to 1
            // land on different totals.
            result = unknownFields.hashCode()
            result = result * 37 + (iana_type?.hashCode() ?: 0)
            result = result * 37 + (friendly_name?.hashCode() ?: 0)
            result = result * 37 + (ssid?.hashCode() ?: 0)
            result = result * 37 + (is_virtual?.hashCode() ?: 0)
            result = result * 37 + (dns_suffix?.hashCode() ?: 0)
            result = result * 37 + gateway.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Only non-null fields and a non-empty gateway are listed, and strings go through
        // sanitize; a message with only iana_type 6 prints NetworkAdapter{iana_type=6}, an empty
        // one NetworkAdapter{}.
        val result = mutableListOf<String>()
        if (iana_type != null) result += """iana_type=$iana_type"""
        if (friendly_name != null) result += """friendly_name=${sanitize(friendly_name)}"""
        if (ssid != null) result += """ssid=${sanitize(ssid)}"""
        if (is_virtual != null) result += """is_virtual=$is_virtual"""
        if (dns_suffix != null) result += """dns_suffix=${sanitize(dns_suffix)}"""
        if (gateway.isNotEmpty()) result += """gateway=$gateway"""
        if (description != null) result += """description=${sanitize(description)}"""
        return result.joinToString(prefix = "NetworkAdapter{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<NetworkAdapter, Builder>() {
        /**
         * Mutable mirror of the message fields, all starting absent; nothing is checked until
         * build().
         */
        @JvmField
        public var iana_type: Int? = null

        @JvmField
        public var friendly_name: String? = null

        @JvmField
        public var ssid: String? = null

        @JvmField
        public var is_virtual: Boolean? = null

        @JvmField
        public var dns_suffix: String? = null

        @JvmField
        public var gateway: List<NetworkGateway> = listOf()

        @JvmField
        public var description: String? = null

        /**
         * buildUnknownFields returns the bytes gathered by addUnknownFields, such as those copied
         * in by newBuilder.
         */
        public override fun build(): NetworkAdapter = NetworkAdapter(
            iana_type = iana_type, 
            friendly_name = friendly_name, 
            ssid = ssid, 
            is_virtual = is_virtual, 
            dns_suffix = dns_suffix, 
            gateway = gateway, 
            description = description, 
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Length-delimited because a message is nested by length prefix, and proto2 syntax makes
         * every scalar optional and nullable.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<NetworkAdapter> = object : ProtoAdapter<NetworkAdapter>(
            FieldEncoding.LENGTH_DELIMITED, 
            NetworkAdapter::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.hns.NetworkAdapter", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: NetworkAdapter): Int {
                // Sums the raw unknown bytes plus each field's tag-and-value size, and a null
                // field adds nothing; the total must match exactly what encode writes, because
                // callers use it as the length prefix.
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.iana_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.friendly_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ssid)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_virtual)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.dns_suffix)
                // The repeated adapter counts one tag-6 record per gateway element.
                size += NetworkGateway.ADAPTER.asRepeated().encodedSizeWithTag(6, value.gateway)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.description)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: NetworkAdapter) {
                // Fields are written in tag order and null ones are skipped, then the unknown
                // bytes are appended verbatim at the end.
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.iana_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.friendly_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ssid)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_virtual)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dns_suffix)
                NetworkGateway.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.gateway)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.description)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): NetworkAdapter {
                // Every field starts absent, so a tag missing from the input stays null, or empty
                // for gateway.
                var iana_type: Int? = null
                var friendly_name: String? = null
                var ssid: String? = null
                var is_virtual: Boolean? = null
                var dns_suffix: String? = null
                val gateway = mutableListOf<NetworkGateway>()
                var description: String? = null
                // forEachTag calls the lambda once per field read and returns the unknown-field
                // bytes it gathered; if a scalar tag appears twice the last value wins, while each
                // tag 6 appends one gateway in input order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> iana_type = ProtoAdapter.UINT32.decode(reader)
                        2 -> friendly_name = ProtoAdapter.STRING.decode(reader)
                        3 -> ssid = ProtoAdapter.STRING.decode(reader)
                        4 -> is_virtual = ProtoAdapter.BOOL.decode(reader)
                        5 -> dns_suffix = ProtoAdapter.STRING.decode(reader)
                        6 -> gateway.add(NetworkGateway.ADAPTER.decode(reader))
                        7 -> description = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkAdapter(
                    iana_type = iana_type,
                    friendly_name = friendly_name,
                    ssid = ssid,
                    is_virtual = is_virtual,
                    dns_suffix = dns_suffix,
                    gateway = gateway,
                    description = description,
                    unknownFields = unknownFields
                )
            }

            // Only the gateways are passed through their own adapter's redaction and the unknown
            // bytes are dropped; the scalar fields are kept as they are.
            public override fun redact(`value`: NetworkAdapter): NetworkAdapter = value.copy(
                gateway = value.gateway.redactElements(NetworkGateway.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
