/*
 * Holds one immutable proto2 message of sixteen optional fields and converts it to and from
 * protobuf wire bytes. Values come in through the constructor, through Builder.build(), or through
 * ADAPTER.decode, which reads tagged fields from a ProtoReader. ADAPTER.encodedSize and
 * ADAPTER.encode turn an instance back into bytes in ascending tag order. Field bytes the decoder
 * does not recognize are kept in unknownFields and written back out after the known fields, so a
 * decode and encode round trip does not lose them. newBuilder() and copy() both start from the
 * current values to produce changed instances, and ADAPTER.redact uses copy() to drop unknown
 * bytes and redact the nested messages.
 */
package com.avast.vpn.analytics.client.proto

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
 * Every field is nullable and defaults to null, which means absent: null fields are skipped by
 * encodedSize, encode and toString. Tags 5 and 6 have no field here, so data under those tags ends
 * up in unknownFields. unknownFields carries the raw bytes of such fields and is passed to the
 * Message base together with ADAPTER.
 */
class VpnInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_address: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val server_ip_address: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val latency_avast: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val latency_server: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val event_duration: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val packet_loss: Double? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.vpn.analytics.client.proto.OptimalLocation#ADAPTER"
    )
    @JvmField
    val optimal_location: OptimalLocation? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.vpn.analytics.client.proto.LocationType#ADAPTER"
    )
    @JvmField
    val location_type: LocationType? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val physical_mtu: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val am_i_online_dns: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val am_i_online_http: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val client_download_bytes: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val client_upload_bytes: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.avast.vpn.analytics.client.proto.ReconnectionInfo#ADAPTER"
    )
    @JvmField
    val reconnection_info: ReconnectionInfo? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val server_distance: Double? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val total_duration: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VpnInfo, VpnInfo.Builder>(ADAPTER, unknownFields) {
    // Copies all sixteen fields and the unknown bytes into a fresh Builder, so calling build() on
    // it without changes gives a message equal to this one. The Builder is a separate mutable
    // object, and setting its fields leaves this instance untouched.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.server_address = server_address
        builder.server_ip_address = server_ip_address
        builder.latency_avast = latency_avast
        builder.latency_server = latency_server
        builder.event_duration = event_duration
        builder.packet_loss = packet_loss
        builder.optimal_location = optimal_location
        builder.location_type = location_type
        builder.physical_mtu = physical_mtu
        builder.am_i_online_dns = am_i_online_dns
        builder.am_i_online_http = am_i_online_http
        builder.client_download_bytes = client_download_bytes
        builder.client_upload_bytes = client_upload_bytes
        builder.reconnection_info = reconnection_info
        builder.server_distance = server_distance
        builder.total_duration = total_duration
        // Without this the Builder would lose the unknown bytes, and the rebuilt message would
        // neither equal this one nor encode to the same bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so naming only some arguments changes just
    // those; for example copy(total_duration = 30) keeps every other field and the unknown bytes.
    // redact relies on this by naming only the nested messages and unknownFields.
    fun copy(
        server_address: String? = this.server_address,
        server_ip_address: ByteString? = this.server_ip_address,
        latency_avast: Long? = this.latency_avast,
        latency_server: Long? = this.latency_server,
        event_duration: Int? = this.event_duration,
        packet_loss: Double? = this.packet_loss,
        optimal_location: OptimalLocation? = this.optimal_location,
        location_type: LocationType? = this.location_type,
        physical_mtu: Long? = this.physical_mtu,
        am_i_online_dns: Long? = this.am_i_online_dns,
        am_i_online_http: Long? = this.am_i_online_http,
        client_download_bytes: Long? = this.client_download_bytes,
        client_upload_bytes: Long? = this.client_upload_bytes,
        reconnection_info: ReconnectionInfo? = this.reconnection_info,
        server_distance: Double? = this.server_distance,
        total_duration: Int? = this.total_duration,
        unknownFields: ByteString = this.unknownFields
    ): VpnInfo = VpnInfo(server_address, server_ip_address, latency_avast, latency_server,
            event_duration, packet_loss, optimal_location, location_type, physical_mtu,
            am_i_online_dns, am_i_online_http, client_download_bytes, client_upload_bytes,
            reconnection_info, server_distance, total_duration, unknownFields)

    // Two messages are equal only when their unknown bytes match as well as all sixteen fields, so
    // messages decoded from inputs that differ only in unrecognized tags compare unequal. Nested
    // messages and the enum are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VpnInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (server_address != other.server_address) return false
        if (server_ip_address != other.server_ip_address) return false
        if (latency_avast != other.latency_avast) return false
        if (latency_server != other.latency_server) return false
        if (event_duration != other.event_duration) return false
        if (packet_loss != other.packet_loss) return false
        if (optimal_location != other.optimal_location) return false
        if (location_type != other.location_type) return false
        if (physical_mtu != other.physical_mtu) return false
        if (am_i_online_dns != other.am_i_online_dns) return false
        if (am_i_online_http != other.am_i_online_http) return false
        if (client_download_bytes != other.client_download_bytes) return false
        if (client_upload_bytes != other.client_upload_bytes) return false
        if (reconnection_info != other.reconnection_info) return false
        if (server_distance != other.server_distance) return false
        if (total_duration != other.total_duration) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached field inherited from Message, where 0 means not yet
        // computed. The value is therefore built once and reused, which holds only because every
        // field is a val. A message whose computed hash happens to be 0 is recomputed on every
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and Int overflow wrapping around. With every field null, the result is
            // unknownFields.hashCode() multiplied by 37 sixteen times.
            result = result * 37 + (server_address?.hashCode() ?: 0)
            result = result * 37 + (server_ip_address?.hashCode() ?: 0)
            result = result * 37 + (latency_avast?.hashCode() ?: 0)
            result = result * 37 + (latency_server?.hashCode() ?: 0)
            result = result * 37 + (event_duration?.hashCode() ?: 0)
            result = result * 37 + (packet_loss?.hashCode() ?: 0)
            result = result * 37 + (optimal_location?.hashCode() ?: 0)
            result = result * 37 + (location_type?.hashCode() ?: 0)
            result = result * 37 + (physical_mtu?.hashCode() ?: 0)
            result = result * 37 + (am_i_online_dns?.hashCode() ?: 0)
            result = result * 37 + (am_i_online_http?.hashCode() ?: 0)
            result = result * 37 + (client_download_bytes?.hashCode() ?: 0)
            result = result * 37 + (client_upload_bytes?.hashCode() ?: 0)
            result = result * 37 + (reconnection_info?.hashCode() ?: 0)
            result = result * 37 + (server_distance?.hashCode() ?: 0)
            result = result * 37 + (total_duration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields in tag order and never shows unknownFields. A message with only
    // latency_server = 5 prints as VpnInfo{latency_server=5}, and an empty one prints as
    // VpnInfo{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string field goes through Internal.sanitize; every other field is printed with
        // its own toString.
        if (server_address != null) result += """server_address=${sanitize(server_address)}"""
        if (server_ip_address != null) result += """server_ip_address=$server_ip_address"""
        if (latency_avast != null) result += """latency_avast=$latency_avast"""
        if (latency_server != null) result += """latency_server=$latency_server"""
        if (event_duration != null) result += """event_duration=$event_duration"""
        if (packet_loss != null) result += """packet_loss=$packet_loss"""
        if (optimal_location != null) result += """optimal_location=$optimal_location"""
        if (location_type != null) result += """location_type=$location_type"""
        if (physical_mtu != null) result += """physical_mtu=$physical_mtu"""
        if (am_i_online_dns != null) result += """am_i_online_dns=$am_i_online_dns"""
        if (am_i_online_http != null) result += """am_i_online_http=$am_i_online_http"""
        if (client_download_bytes != null) result += """client_download_bytes=$client_download_bytes"""
        if (client_upload_bytes != null) result += """client_upload_bytes=$client_upload_bytes"""
        if (reconnection_info != null) result += """reconnection_info=$reconnection_info"""
        if (server_distance != null) result += """server_distance=$server_distance"""
        if (total_duration != null) result += """total_duration=$total_duration"""
        return result.joinToString(prefix = "VpnInfo{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of VpnInfo whose public fields are assigned directly. Unknown bytes are
    // added through the inherited addUnknownFields and turned into one ByteString by
    // buildUnknownFields in build().
    class Builder : Message.Builder<VpnInfo, Builder>() {
        @JvmField
        var server_address: String? = null

        @JvmField
        var server_ip_address: ByteString? = null

        @JvmField
        var latency_avast: Long? = null

        @JvmField
        var latency_server: Long? = null

        @JvmField
        var event_duration: Int? = null

        @JvmField
        var packet_loss: Double? = null

        @JvmField
        var optimal_location: OptimalLocation? = null

        @JvmField
        var location_type: LocationType? = null

        @JvmField
        var physical_mtu: Long? = null

        @JvmField
        var am_i_online_dns: Long? = null

        @JvmField
        var am_i_online_http: Long? = null

        /**
         * Read and written with the UINT64 adapter but stored in a signed Long, so a count above
         * Long.MAX_VALUE shows up as a negative number. All 64 bits are kept, so encoding it again
         * yields the same varint. The same holds for client_upload_bytes.
         */
        @JvmField
        var client_download_bytes: Long? = null

        @JvmField
        var client_upload_bytes: Long? = null

        @JvmField
        var reconnection_info: ReconnectionInfo? = null

        @JvmField
        var server_distance: Double? = null

        @JvmField
        var total_duration: Int? = null

        /**
         * No field is checked for presence, so any mix of nulls builds, including an all-null
         * message. Each call creates a new VpnInfo, and later assignments to the Builder do not
         * affect messages already built.
         */
        override fun build(): VpnInfo {
            return VpnInfo(
                server_address = server_address,
                server_ip_address = server_ip_address,
                latency_avast = latency_avast,
                latency_server = latency_server,
                event_duration = event_duration,
                packet_loss = packet_loss,
                optimal_location = optimal_location,
                location_type = location_type,
                physical_mtu = physical_mtu,
                am_i_online_dns = am_i_online_dns,
                am_i_online_http = am_i_online_http,
                client_download_bytes = client_download_bytes,
                client_upload_bytes = client_upload_bytes,
                reconnection_info = reconnection_info,
                server_distance = server_distance,
                total_duration = total_duration,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * One shared adapter used by the Message base and by every message that embeds a VpnInfo.
         * LENGTH_DELIMITED is the wire type used when a VpnInfo is embedded as a field of another
         * message, and PROTO_2 marks it as proto2 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VpnInfo> = object : ProtoAdapter<VpnInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            VpnInfo::class, 
            "type.googleapis.com/com.avast.vpn.analytics.client.VpnInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the bytes that encode will write, starting from the raw length of the unknown
            // fields. encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing.
            // Example: with only latency_server = 5 set, the size is 2, one key byte for tag 4 and
            // one varint byte for 5. A negative INT32 or INT64 takes ten varint bytes, so
            // event_duration = -1 alone gives 11. Keep this in step with encode when fields
            // change, since the length prefix of an embedded VpnInfo is taken from it.
            override fun encodedSize(value: VpnInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_address)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.server_ip_address)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.latency_avast)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.latency_server)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.event_duration)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.packet_loss)
                size += OptimalLocation.ADAPTER.encodedSizeWithTag(9, value.optimal_location)
                size += LocationType.ADAPTER.encodedSizeWithTag(10, value.location_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.physical_mtu)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.am_i_online_dns)
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.am_i_online_http)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(14, value.client_download_bytes)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(15, value.client_upload_bytes)
                size += ReconnectionInfo.ADAPTER.encodedSizeWithTag(16, value.reconnection_info)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.server_distance)
                size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.total_duration)
                return size
            }

            // Writes known fields in ascending tag order, each skipped when null, then appends the
            // saved unknown bytes unchanged. After a round trip, unknown fields therefore come
            // after all known ones, wherever they sat in the input.
            override fun encode(writer: ProtoWriter, value: VpnInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_address)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.server_ip_address)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.latency_avast)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.latency_server)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.event_duration)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.packet_loss)
                OptimalLocation.ADAPTER.encodeWithTag(writer, 9, value.optimal_location)
                LocationType.ADAPTER.encodeWithTag(writer, 10, value.location_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.physical_mtu)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.am_i_online_dns)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.am_i_online_http)
                ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.client_download_bytes)
                ProtoAdapter.UINT64.encodeWithTag(writer, 15, value.client_upload_bytes)
                ReconnectionInfo.ADAPTER.encodeWithTag(writer, 16, value.reconnection_info)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.server_distance)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.total_duration)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a tag missing from the input leaves that field null.
            // When a tag repeats, the later occurrence overwrites the earlier one.
            override fun decode(reader: ProtoReader): VpnInfo {
                var server_address: String? = null
                var server_ip_address: ByteString? = null
                var latency_avast: Long? = null
                var latency_server: Long? = null
                var event_duration: Int? = null
                var packet_loss: Double? = null
                var optimal_location: OptimalLocation? = null
                var location_type: LocationType? = null
                var physical_mtu: Long? = null
                var am_i_online_dns: Long? = null
                var am_i_online_http: Long? = null
                var client_download_bytes: Long? = null
                var client_upload_bytes: Long? = null
                var reconnection_info: ReconnectionInfo? = null
                var server_distance: Double? = null
                var total_duration: Int? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop. That call closes this message's bounds and returns the unknown
                // bytes collected along the way.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Tags 5 and 6, and any other
                    // number not listed, go to readUnknownField, which keeps their bytes for
                    // unknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> server_address = ProtoAdapter.STRING.decode(reader)
                        2 -> server_ip_address = ProtoAdapter.BYTES.decode(reader)
                        3 -> latency_avast = ProtoAdapter.INT64.decode(reader)
                        4 -> latency_server = ProtoAdapter.INT64.decode(reader)
                        7 -> event_duration = ProtoAdapter.INT32.decode(reader)
                        8 -> packet_loss = ProtoAdapter.DOUBLE.decode(reader)
                        9 -> optimal_location = OptimalLocation.ADAPTER.decode(reader)
                        // A number that LocationType does not define does not fail the decode. It
                        // is recorded as an unknown varint under tag 10, and location_type keeps
                        // its previous value, or null if it had none. For example, a value 99 with
                        // no matching constant leaves location_type null, and encode writes tag 10
                        // with 99 back out.
                        10 -> try {
                            location_type = LocationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> physical_mtu = ProtoAdapter.INT64.decode(reader)
                        12 -> am_i_online_dns = ProtoAdapter.INT64.decode(reader)
                        13 -> am_i_online_http = ProtoAdapter.INT64.decode(reader)
                        14 -> client_download_bytes = ProtoAdapter.UINT64.decode(reader)
                        15 -> client_upload_bytes = ProtoAdapter.UINT64.decode(reader)
                        16 -> reconnection_info = ReconnectionInfo.ADAPTER.decode(reader)
                        17 -> server_distance = ProtoAdapter.DOUBLE.decode(reader)
                        18 -> total_duration = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VpnInfo(
                    server_address = server_address,
                    server_ip_address = server_ip_address,
                    latency_avast = latency_avast,
                    latency_server = latency_server,
                    event_duration = event_duration,
                    packet_loss = packet_loss,
                    optimal_location = optimal_location,
                    location_type = location_type,
                    physical_mtu = physical_mtu,
                    am_i_online_dns = am_i_online_dns,
                    am_i_online_http = am_i_online_http,
                    client_download_bytes = client_download_bytes,
                    client_upload_bytes = client_upload_bytes,
                    reconnection_info = reconnection_info,
                    server_distance = server_distance,
                    total_duration = total_duration,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps every scalar field, because none of the WireField annotations marks a field as
            // redacted. Each nested message that is present is replaced with the redacted form
            // from its own adapter. All unknown bytes are dropped, so nothing unrecognized passes
            // through redaction.
            override fun redact(value: VpnInfo): VpnInfo = value.copy(
                optimal_location = value.optimal_location?.let(OptimalLocation.ADAPTER::redact),
                reconnection_info = value.reconnection_info?.let(ReconnectionInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Declared explicitly so the class's serialization version stays fixed when its members
         * change, instead of being computed from them.
         */
        private const val serialVersionUID: Long = 0L
    }
}
