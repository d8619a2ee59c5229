/*
 * Defines a proto2 message on Square's Wire runtime that holds an optional 64-bit
 * synchronised_timestamp and a repeated list of nested Gateway records. Each Gateway record
 * carries a hostname, IP strings, a location key, two flags and an egress-IP capacity. Each
 * message type pairs an immutable value class with a mutable Builder: newBuilder copies values out
 * and build copies them back in. A companion ADAPTER on each type computes size, encodes, decodes
 * and redacts, and the outer adapter hands each list element to Gateway.ADAPTER. Unrecognised tags
 * are kept as unknownFields bytes through decode, copy, builder round trips and re-encoding, and
 * only redact drops them.
 */
package com.avast.analytics.payload.vpn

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
 * Only tag 1 (timestamp) and tag 5 (gateway list) are declared here, so tags 2 to 4 or any other
 * number arriving on the wire end up in unknownFields.
 */
class Gateways
constructor(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val synchronised_timestamp: Long? = null,
    gateways: List<Gateway> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Gateways, Gateways.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        label = WireField.Label.REPEATED,
        adapter = "com.avast.analytics.payload.vpn.Gateways${'$'}Gateway#ADAPTER"
    )
    // The property is stored after passing the constructor argument through immutableCopyOf. It
    // defaults to an empty list rather than null, so callers test isNotEmpty instead of checking
    // for null.
    val gateways: List<Gateway> = immutableCopyOf("gateways", gateways)

    // Copies every field, including the unknown bytes, into a fresh Builder so a caller can edit
    // it and build a changed message while this instance stays as it is.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.synchronised_timestamp = synchronised_timestamp
        builder.gateways = gateways
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each argument defaults to the current value, so copy(gateways = listOf()) keeps the
    // timestamp and unknown bytes and replaces only the list.
    fun copy(
        synchronised_timestamp: Long? = this.synchronised_timestamp,
        gateways: List<Gateway> = this.gateways,
        unknownFields: ByteString = this.unknownFields
    ): Gateways = Gateways(synchronised_timestamp, gateways, unknownFields)

    // Unknown field bytes take part in equality, so two messages whose known fields match but
    // whose unrecognised tags differ compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Gateways) return false
        if (unknownFields != other.unknownFields) return false
        if (synchronised_timestamp != other.synchronised_timestamp) return false
        if (gateways != other.gateways) return false
        return true
    }

    // The hash is cached in the base class field, and zero means not yet computed, so a message
    // whose hash really is zero is recomputed on every call. Null fields hash as 0 through
    // Kotlin's nullable hashCode, and each step multiplies by 37 before adding the next field.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + synchronised_timestamp.hashCode()
            result = result * 37 + gateways.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are set: timestamp 5 with no gateways prints
    // Gateways{synchronised_timestamp=5}, and a message with nothing set prints Gateways{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (synchronised_timestamp != null) result += """synchronised_timestamp=$synchronised_timestamp"""
        if (gateways.isNotEmpty()) result += """gateways=$gateways"""
        return result.joinToString(prefix = "Gateways{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart filled by newBuilder. Its fields are @JvmField so Java callers can
    // assign them directly, and build attaches the collected unknown fields to the new message.
    class Builder : Message.Builder<Gateways, Builder>() {
        @JvmField
        var synchronised_timestamp: Long? = null

        @JvmField
        var gateways: List<Gateway> = listOf()

        override fun build(): Gateways = Gateways(
                synchronised_timestamp = synchronised_timestamp,
                gateways = gateways,
                unknownFields = buildUnknownFields()
        )
    }

    // Nested record for a single gateway. Every field is optional and nullable, and tags 1 to 7
    // follow declaration order.
    class Gateway
    constructor(
        /**
         * A host name of the gateway.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val hostname: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val main_ip: String? = null,
        /**
         * An IP address of the ingress gateway.
         */
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val ingress_ip: String? = null,
        /**
         * A key of the location where the gateway is located.
         */
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val location_key: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        val has_sl: Boolean? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        val has_hma: Boolean? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        val capacity_egress_ips: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Gateway, Gateway.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.hostname = hostname
            builder.main_ip = main_ip
            builder.ingress_ip = ingress_ip
            builder.location_key = location_key
            builder.has_sl = has_sl
            builder.has_hma = has_hma
            builder.capacity_egress_ips = capacity_egress_ips
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            hostname: String? = this.hostname,
            main_ip: String? = this.main_ip,
            ingress_ip: String? = this.ingress_ip,
            location_key: String? = this.location_key,
            has_sl: Boolean? = this.has_sl,
            has_hma: Boolean? = this.has_hma,
            capacity_egress_ips: Int? = this.capacity_egress_ips,
            unknownFields: ByteString = this.unknownFields
        ): Gateway = Gateway(hostname, main_ip, ingress_ip, location_key, has_sl, has_hma,
                capacity_egress_ips, unknownFields)

        // Compares unknown bytes first, then each of the seven fields in tag order. A field that
        // is null on both sides counts as equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Gateway) return false
            if (unknownFields != other.unknownFields) return false
            if (hostname != other.hostname) return false
            if (main_ip != other.main_ip) return false
            if (ingress_ip != other.ingress_ip) return false
            if (location_key != other.location_key) return false
            if (has_sl != other.has_sl) return false
            if (has_hma != other.has_hma) return false
            if (capacity_egress_ips != other.capacity_egress_ips) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + hostname.hashCode()
                result = result * 37 + main_ip.hashCode()
                result = result * 37 + ingress_ip.hashCode()
                result = result * 37 + location_key.hashCode()
                result = result * 37 + has_sl.hashCode()
                result = result * 37 + has_hma.hashCode()
                result = result * 37 + capacity_egress_ips.hashCode()
                super.hashCode = result
            }
            return result
        }

        // String fields pass through sanitize before printing, while the two flags and the
        // capacity print as they are. Null fields are left out, so a Gateway with only has_sl=true
        // prints Gateway{has_sl=true}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (hostname != null) result += """hostname=${sanitize(hostname)}"""
            if (main_ip != null) result += """main_ip=${sanitize(main_ip)}"""
            if (ingress_ip != null) result += """ingress_ip=${sanitize(ingress_ip)}"""
            if (location_key != null) result += """location_key=${sanitize(location_key)}"""
            if (has_sl != null) result += """has_sl=$has_sl"""
            if (has_hma != null) result += """has_hma=$has_hma"""
            if (capacity_egress_ips != null) result += """capacity_egress_ips=$capacity_egress_ips"""
            return result.joinToString(prefix = "Gateway{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Gateway, Builder>() {
            @JvmField
            var hostname: String? = null

            @JvmField
            var main_ip: String? = null

            @JvmField
            var ingress_ip: String? = null

            @JvmField
            var location_key: String? = null

            @JvmField
            var has_sl: Boolean? = null

            @JvmField
            var has_hma: Boolean? = null

            @JvmField
            var capacity_egress_ips: Int? = null

            /**
             * No field is required, so building from an untouched Builder yields a Gateway with
             * every field null and no unknown bytes.
             */
            override fun build(): Gateway = Gateway(
                    hostname = hostname,
                    main_ip = main_ip,
                    ingress_ip = ingress_ip,
                    location_key = location_key,
                    has_sl = has_sl,
                    has_hma = has_hma,
                    capacity_egress_ips = capacity_egress_ips,
                    unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter for one Gateway, registered under its type URL as a proto2 length-delimited
             * message. The outer Gateways adapter calls it once for each list element, both when
             * encoding and when decoding.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Gateway> = object : ProtoAdapter<Gateway>(
                FieldEncoding.LENGTH_DELIMITED, 
                Gateway::class, 
                "type.googleapis.com/com.avast.analytics.payload.vpn.Gateways.Gateway",
                Syntax.PROTO_2, 
                null
            ) {
                // Sums the unknown bytes and each field's tagged size. The result must match
                // exactly what encode writes, so adding a field means changing both methods
                // together.
                override fun encodedSize(value: Gateway): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hostname)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.main_ip)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ingress_ip)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.location_key)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_sl)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_hma)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.capacity_egress_ips)
                    return size
                }

                // Writes known fields in ascending tag order and appends the unknown bytes last,
                // so a message that is decoded and then re-encoded still carries tags this code
                // does not know.
                override fun encode(writer: ProtoWriter, value: Gateway) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hostname)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.main_ip)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ingress_ip)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location_key)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_sl)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_hma)
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.capacity_egress_ips)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until the message ends. If a scalar tag appears twice, the later
                // value wins, because each branch simply overwrites its local variable.
                override fun decode(reader: ProtoReader): Gateway {
                    var hostname: String? = null
                    var main_ip: String? = null
                    var ingress_ip: String? = null
                    var location_key: String? = null
                    var has_sl: Boolean? = null
                    var has_hma: Boolean? = null
                    var capacity_egress_ips: Int? = null
                    // forEachTag returns the bytes gathered by readUnknownField, and these become
                    // the new message's unknownFields. An unknown tag such as 9 is kept rather
                    // than dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> hostname = ProtoAdapter.STRING.decode(reader)
                            2 -> main_ip = ProtoAdapter.STRING.decode(reader)
                            3 -> ingress_ip = ProtoAdapter.STRING.decode(reader)
                            4 -> location_key = ProtoAdapter.STRING.decode(reader)
                            5 -> has_sl = ProtoAdapter.BOOL.decode(reader)
                            6 -> has_hma = ProtoAdapter.BOOL.decode(reader)
                            7 -> capacity_egress_ips = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Gateway(
                        hostname = hostname,
                        main_ip = main_ip,
                        ingress_ip = ingress_ip,
                        location_key = location_key,
                        has_sl = has_sl,
                        has_hma = has_hma,
                        capacity_egress_ips = capacity_egress_ips,
                        unknownFields = unknownFields
                    )
                }

                // No Gateway field is marked for redaction, so redacting only clears the unknown
                // bytes and keeps hostname, the IPs and every other field.
                override fun redact(value: Gateway): Gateway = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed version identifier used when the message class is serialized with Java
             * serialization.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Adapter for the outer message. Field 5 goes through Gateway.ADAPTER.asRepeated(), so
         * each list element is written as its own tag-5 entry.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Gateways> = object : ProtoAdapter<Gateways>(
            FieldEncoding.LENGTH_DELIMITED, 
            Gateways::class, 
            "type.googleapis.com/com.avast.analytics.payload.vpn.Gateways",
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the unknown bytes, the tagged timestamp and every tagged gateway entry. The
            // total must agree with what encode below writes.
            override fun encodedSize(value: Gateways): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.synchronised_timestamp)
                size += Gateway.ADAPTER.asRepeated().encodedSizeWithTag(5, value.gateways)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Gateways) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.synchronised_timestamp)
                Gateway.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.gateways)
                writer.writeBytes(value.unknownFields)
            }

            // Each tag-5 occurrence decodes one Gateway and appends it, so list order follows wire
            // order and duplicates are kept: two identical gateway entries on the wire give a
            // two-element list.
            override fun decode(reader: ProtoReader): Gateways {
                var synchronised_timestamp: Long? = null
                val gateways = mutableListOf<Gateway>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> synchronised_timestamp = ProtoAdapter.INT64.decode(reader)
                        5 -> gateways.add(Gateway.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is handed to the constructor, which runs it through
                // immutableCopyOf before storing it.
                return Gateways(
                    synchronised_timestamp = synchronised_timestamp,
                    gateways = gateways,
                    unknownFields = unknownFields
                )
            }

            // Redacts each gateway with Gateway.ADAPTER, which strips that gateway's unknown
            // bytes, then clears the outer unknown bytes. The timestamp is kept unchanged.
            override fun redact(value: Gateways): Gateways = value.copy(
                gateways = value.gateways.redactElements(Gateway.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for the outer message class, matching the one on
         * Gateway.
         */
        private const val serialVersionUID: Long = 0L
    }
}
