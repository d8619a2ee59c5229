/*
 * Holds a VPN gateway record as an immutable proto2 message with three optional string fields,
 * tags 1 to 3. Values are set on a Builder, whose build() creates the message; newBuilder() and
 * copy() go the other way. ADAPTER converts instances to and from protobuf bytes. Unrecognized
 * tags are kept as raw unknown-field bytes, which are re-encoded, compared and hashed.
 */
package com.avast.analytics.payload.vpn

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * VPN gateway
 *
 * @param hostname Gateway hostname
 * @param ingress_ip Gateway ingress IP address
 * @param data_center Gateway data center
 */
class Gateway(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hostname: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ingress_ip: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val data_center: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Gateway, Gateway.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over the unknown-field bytes as well, so newBuilder().build() gives a message equal
     * to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hostname = hostname
        builder.ingressIp = ingress_ip
        builder.dataCenter = data_center
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Leaving an argument out keeps the current value, including the unknown fields.
     */
    fun copy(
        hostname: String? = this.hostname,
        ingress_ip: String? = this.ingress_ip,
        data_center: String? = this.data_center,
        unknownFields: ByteString = this.unknownFields
    ): Gateway = Gateway(hostname, ingress_ip, data_center, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Gateway) return false
        // Two gateways whose strings match but whose preserved unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (hostname != other.hostname) return false
        if (ingress_ip != other.ingress_ip) return false
        if (data_center != other.data_center) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A hash
        // that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds in each field as result * 37 + fieldHash, with 0 for null: ((u*37 + h)*37 +
            // i)*37 + d.
            result = result * 37 + (hostname?.hashCode() ?: 0)
            result = result * 37 + (ingress_ip?.hashCode() ?: 0)
            result = result * 37 + (data_center?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a gateway with no fields set prints as "Gateway{}".
        if (hostname != null) result += """hostname=${sanitize(hostname)}"""
        if (ingress_ip != null) result += """ingress_ip=${sanitize(ingress_ip)}"""
        if (data_center != null) result += """data_center=${sanitize(data_center)}"""
        return result.joinToString(
                prefix = "Gateway{",
                separator = ", ",
                postfix = "}"
        )
    }

    /**
     * Mutable setters use camelCase names (ingressIp, dataCenter), which build() maps onto the
     * snake_case message fields.
     */
    class Builder : Message.Builder<Gateway, Builder>() {
        @JvmField
        var hostname: String? = null

        @JvmField
        var ingressIp: String? = null

        @JvmField
        var dataCenter: String? = null

        /**
         * buildUnknownFields() supplies any bytes added through addUnknownFields, such as those
         * copied by newBuilder().
         */
        override fun build(): Gateway {
            return Gateway(
                hostname = hostname,
                ingress_ip = ingressIp,
                data_center = dataCenter,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited encoding marks this as an embedded message type under proto2 rules.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Gateway> = object : ProtoAdapter<Gateway>(
            FieldEncoding.LENGTH_DELIMITED, 
            Gateway::class, 
            "type.googleapis.com/com.avast.analytics.payload.vpn.Gateway",
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Gateway): Int {
                // Null fields add nothing to the size. A hostname of "ab" adds 4 bytes: one tag
                // byte, one length byte and two data bytes.
                var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.hostname)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ingress_ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.data_center)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Gateway) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hostname)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ingress_ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.data_center)
                // Unknown bytes are written after the known fields. This total must agree with
                // encodedSize, which also counts them.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Gateway {
                var hostname: String? = null
                var ingress_ip: String? = null
                var data_center: String? = null
                // forEachTag returns the bytes of unrecognized tags. If a tag repeats, the last
                // value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> hostname = ProtoAdapter.STRING.decode(reader)
                        2 -> ingress_ip = ProtoAdapter.STRING.decode(reader)
                        3 -> data_center = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Gateway(
                    hostname = hostname,
                    ingress_ip = ingress_ip,
                    data_center = data_center,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped, because none of the three strings is marked as
            // redacted.
            override fun redact(value: Gateway): Gateway = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
