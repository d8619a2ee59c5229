/*
 * Models one speed-test measurement as an immutable Protocol Buffers (proto2) message built on the
 * Wire runtime, with thirteen optional fields: timestamps, byte counts, a correlation id, result,
 * retry count, gateway and location strings, and two nested enums. An instance is made through the
 * constructor, copy or Builder.build, and newBuilder turns it back into a mutable Builder. The
 * companion ADAPTER turns instances into bytes and back, and enum numbers it does not recognise go
 * into unknownFields rather than being lost. Any field added or removed must be handled the same
 * way in the constructor, newBuilder, copy, equals, hashCode, toString, Builder, encodedSize,
 * encode and decode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent on the wire; the adapter writes
 * nothing for a null field, so null and a default-valued field encode differently. unknownFields
 * holds the raw bytes of tags this class does not model, plus enum values it could not map, so
 * they survive a decode-then-encode round trip.
 */
class SpeedTest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val speed_test_start_timestamp: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val first_byte_received_timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val speed_test_end_timestamp: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val download_bytes: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val speed_test_correlation_id: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.SpeedTest${'$'}SpeedTestResult#ADAPTER"
    )
    @JvmField
    val speed_test_result: SpeedTestResult? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val speed_test_retry_count: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vpn_name: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val gateway_fqdn: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val gateway_ingress_ip: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val location_key: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.SpeedTest${'$'}LocationOptimality#ADAPTER"
    )
    @JvmField
    val location_optimality: LocationOptimality? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.avast.analytics.v4.proto.VPNTechnology#ADAPTER"
    )
    @JvmField
    val vpn_technology: VPNTechnology? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpeedTest, SpeedTest.Builder>(ADAPTER, unknownFields) {
    // Copies every field, including unknownFields, into a fresh Builder, so calling build() on it
    // with no changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.speed_test_start_timestamp = speed_test_start_timestamp
        builder.first_byte_received_timestamp = first_byte_received_timestamp
        builder.speed_test_end_timestamp = speed_test_end_timestamp
        builder.download_bytes = download_bytes
        builder.speed_test_correlation_id = speed_test_correlation_id
        builder.speed_test_result = speed_test_result
        builder.speed_test_retry_count = speed_test_retry_count
        builder.vpn_name = vpn_name
        builder.gateway_fqdn = gateway_fqdn
        builder.gateway_ingress_ip = gateway_ingress_ip
        builder.location_key = location_key
        builder.location_optimality = location_optimality
        builder.vpn_technology = vpn_technology
        // Without this step, building from the returned Builder would silently drop any tags this
        // class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so only the named arguments change; passing
    // null explicitly clears that field, for example copy(vpn_name = null) removes the name and
    // keeps the rest.
    fun copy(
        speed_test_start_timestamp: Long? = this.speed_test_start_timestamp,
        first_byte_received_timestamp: Long? = this.first_byte_received_timestamp,
        speed_test_end_timestamp: Long? = this.speed_test_end_timestamp,
        download_bytes: Long? = this.download_bytes,
        speed_test_correlation_id: Long? = this.speed_test_correlation_id,
        speed_test_result: SpeedTestResult? = this.speed_test_result,
        speed_test_retry_count: Int? = this.speed_test_retry_count,
        vpn_name: String? = this.vpn_name,
        gateway_fqdn: String? = this.gateway_fqdn,
        gateway_ingress_ip: String? = this.gateway_ingress_ip,
        location_key: String? = this.location_key,
        location_optimality: LocationOptimality? = this.location_optimality,
        vpn_technology: VPNTechnology? = this.vpn_technology,
        unknownFields: ByteString = this.unknownFields
    ): SpeedTest = SpeedTest(
        speed_test_start_timestamp = speed_test_start_timestamp,
        first_byte_received_timestamp = first_byte_received_timestamp,
        speed_test_end_timestamp = speed_test_end_timestamp,
        download_bytes = download_bytes,
        speed_test_correlation_id = speed_test_correlation_id,
        speed_test_result = speed_test_result,
        speed_test_retry_count = speed_test_retry_count,
        vpn_name = vpn_name,
        gateway_fqdn = gateway_fqdn,
        gateway_ingress_ip = gateway_ingress_ip,
        location_key = location_key,
        location_optimality = location_optimality,
        vpn_technology = vpn_technology,
        unknownFields = unknownFields
    )

    // Two messages are equal only if all thirteen fields and the raw unknownFields bytes match, so
    // equal known fields with different unknown tags still compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpeedTest) return false
        if (unknownFields != other.unknownFields) return false
        if (speed_test_start_timestamp != other.speed_test_start_timestamp) return false
        if (first_byte_received_timestamp != other.first_byte_received_timestamp) return false
        if (speed_test_end_timestamp != other.speed_test_end_timestamp) return false
        if (download_bytes != other.download_bytes) return false
        if (speed_test_correlation_id != other.speed_test_correlation_id) return false
        if (speed_test_result != other.speed_test_result) return false
        if (speed_test_retry_count != other.speed_test_retry_count) return false
        if (vpn_name != other.vpn_name) return false
        if (gateway_fqdn != other.gateway_fqdn) return false
        if (gateway_ingress_ip != other.gateway_ingress_ip) return false
        if (location_key != other.location_key) return false
        if (location_optimality != other.location_optimality) return false
        if (vpn_technology != other.vpn_technology) return false
        return true
    }

    // The hash is computed once and kept in the inherited hashCode field, where 0 means not yet
    // computed; if the real hash happens to be 0, it is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for null, so the order of fields changes the result and must stay the same as in
            // equals.
            result = result * 37 + (speed_test_start_timestamp?.hashCode() ?: 0)
            result = result * 37 + (first_byte_received_timestamp?.hashCode() ?: 0)
            result = result * 37 + (speed_test_end_timestamp?.hashCode() ?: 0)
            result = result * 37 + (download_bytes?.hashCode() ?: 0)
            result = result * 37 + (speed_test_correlation_id?.hashCode() ?: 0)
            result = result * 37 + (speed_test_result?.hashCode() ?: 0)
            result = result * 37 + (speed_test_retry_count?.hashCode() ?: 0)
            result = result * 37 + (vpn_name?.hashCode() ?: 0)
            result = result * 37 + (gateway_fqdn?.hashCode() ?: 0)
            result = result * 37 + (gateway_ingress_ip?.hashCode() ?: 0)
            result = result * 37 + (location_key?.hashCode() ?: 0)
            result = result * 37 + (location_optimality?.hashCode() ?: 0)
            result = result * 37 + (vpn_technology?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, in tag order; for example, a message with just
    // download_bytes = 5 prints SpeedTest{download_bytes=5}, and one with nothing set prints
    // SpeedTest{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (speed_test_start_timestamp != null) result +=
            """speed_test_start_timestamp=$speed_test_start_timestamp"""
        if (first_byte_received_timestamp != null) result +=
            """first_byte_received_timestamp=$first_byte_received_timestamp"""
        if (speed_test_end_timestamp != null) result +=
            """speed_test_end_timestamp=$speed_test_end_timestamp"""
        if (download_bytes != null) result += """download_bytes=$download_bytes"""
        if (speed_test_correlation_id != null) result +=
            """speed_test_correlation_id=$speed_test_correlation_id"""
        if (speed_test_result != null) result += """speed_test_result=$speed_test_result"""
        if (speed_test_retry_count != null) result +=
            """speed_test_retry_count=$speed_test_retry_count"""
        // String fields go through Wire's sanitize before printing, while numbers and enums are
        // printed directly.
        if (vpn_name != null) result += """vpn_name=${sanitize(vpn_name)}"""
        if (gateway_fqdn != null) result += """gateway_fqdn=${sanitize(gateway_fqdn)}"""
        if (gateway_ingress_ip != null) result +=
            """gateway_ingress_ip=${sanitize(gateway_ingress_ip)}"""
        if (location_key != null) result += """location_key=${sanitize(location_key)}"""
        if (location_optimality != null) result += """location_optimality=$location_optimality"""
        if (vpn_technology != null) result += """vpn_technology=$vpn_technology"""
        return result.joinToString(prefix = "SpeedTest{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message, with all fields starting as null; it can be filled in
    // any order, and build() may be called with any subset of fields set.
    class Builder : Message.Builder<SpeedTest, Builder>() {
        @JvmField
        var speed_test_start_timestamp: Long? = null

        @JvmField
        var first_byte_received_timestamp: Long? = null

        @JvmField
        var speed_test_end_timestamp: Long? = null

        @JvmField
        var download_bytes: Long? = null

        @JvmField
        var speed_test_correlation_id: Long? = null

        @JvmField
        var speed_test_result: SpeedTestResult? = null

        @JvmField
        var speed_test_retry_count: Int? = null

        @JvmField
        var vpn_name: String? = null

        @JvmField
        var gateway_fqdn: String? = null

        @JvmField
        var gateway_ingress_ip: String? = null

        @JvmField
        var location_key: String? = null

        @JvmField
        var location_optimality: LocationOptimality? = null

        @JvmField
        var vpn_technology: VPNTechnology? = null

        /**
         * buildUnknownFields collects the bytes added through addUnknownFields, which newBuilder
         * uses, so unknown tags carry over into the new instance.
         */
        override fun build(): SpeedTest = SpeedTest(
            speed_test_start_timestamp = speed_test_start_timestamp,
            first_byte_received_timestamp = first_byte_received_timestamp,
            speed_test_end_timestamp = speed_test_end_timestamp,
            download_bytes = download_bytes,
            speed_test_correlation_id = speed_test_correlation_id,
            speed_test_result = speed_test_result,
            speed_test_retry_count = speed_test_retry_count,
            vpn_name = vpn_name,
            gateway_fqdn = gateway_fqdn,
            gateway_ingress_ip = gateway_ingress_ip,
            location_key = location_key,
            location_optimality = location_optimality,
            vpn_technology = vpn_technology,
            unknownFields = buildUnknownFields()
        )
    }

    // Result of the speed test, with wire numbers 0 and 1; any other number on the wire becomes an
    // unknown field instead of a constant.
    enum class SpeedTestResult(
        override val value: Int
    ) : WireEnum {
        SUCCESS(0),
        FAILURE(1);

        companion object {
            /**
             * Adapter used for tag 6; it maps wire numbers through fromValue, and a null from
             * fromValue makes Wire's EnumAdapter throw EnumConstantNotFoundException, which the
             * message decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SpeedTestResult> = object :
                EnumAdapter<SpeedTestResult>(
                    com.avast.analytics.v4.proto.SpeedTest.SpeedTestResult::class,
                    PROTO_2,
                    SUCCESS
                ) {
                override fun fromValue(value: Int): SpeedTestResult? = SpeedTestResult.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): SpeedTestResult? = when (value) {
                0 -> SUCCESS
                1 -> FAILURE
                else -> null
            }
        }
    }

    // Location classification with wire numbers 0 to 2, handled on the wire the same way as
    // SpeedTestResult.
    enum class LocationOptimality(
        override val value: Int
    ) : WireEnum {
        OPTIMAL_GENERAL(0),
        OTHER(1),
        UNKNOWN(2);

        companion object {
            /**
             * Adapter used for tag 12; numbers it cannot map are kept as unknown fields by the
             * message decoder.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<LocationOptimality> = object :
                EnumAdapter<LocationOptimality>(
                    com.avast.analytics.v4.proto.SpeedTest.LocationOptimality::class,
                    PROTO_2,
                    OPTIMAL_GENERAL
                ) {
                override fun fromValue(value: Int): LocationOptimality? = LocationOptimality.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): LocationOptimality? = when (value) {
                0 -> OPTIMAL_GENERAL
                1 -> OTHER
                2 -> UNKNOWN
                else -> null
            }
        }
    }

    companion object {
        /**
         * Single shared adapter that turns a SpeedTest into bytes and back; the Message base class
         * receives it in the constructor. The whole message is length-delimited when it is nested
         * in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SpeedTest> = object : ProtoAdapter<SpeedTest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpeedTest::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.SpeedTest", 
            PROTO_2, 
            null
        ) {
            // Adds up the bytes that encode will write, so the two methods must cover the same
            // fields; null fields add 0. For example, speed_test_retry_count = 3 on tag 7 costs
            // one key byte plus one varint byte, 2 in all, and vpn_name = "abc" on tag 8 costs
            // key, length and three bytes, 5 in all.
            override fun encodedSize(value: SpeedTest): Int {
                var size = value.unknownFields.size
                // INT64 and INT32 values are plain varints, so a negative timestamp or count takes
                // the full ten value bytes.
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.speed_test_start_timestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.first_byte_received_timestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.speed_test_end_timestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.download_bytes)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.speed_test_correlation_id)
                size += SpeedTestResult.ADAPTER.encodedSizeWithTag(6, value.speed_test_result)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.speed_test_retry_count)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.vpn_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.gateway_fqdn)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.gateway_ingress_ip)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.location_key)
                size += LocationOptimality.ADAPTER.encodedSizeWithTag(12,
                        value.location_optimality)
                size += VPNTechnology.ADAPTER.encodedSizeWithTag(13, value.vpn_technology)
                return size
            }

            // Writes the non-null fields in ascending tag order, and then appends the unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: SpeedTest) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.speed_test_start_timestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.first_byte_received_timestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.speed_test_end_timestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.download_bytes)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.speed_test_correlation_id)
                SpeedTestResult.ADAPTER.encodeWithTag(writer, 6, value.speed_test_result)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.speed_test_retry_count)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.vpn_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.gateway_fqdn)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.gateway_ingress_ip)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.location_key)
                LocationOptimality.ADAPTER.encodeWithTag(writer, 12, value.location_optimality)
                VPNTechnology.ADAPTER.encodeWithTag(writer, 13, value.vpn_technology)
                // Unknown fields go last, so a decoded message whose unknown tags were placed
                // between known ones comes back with those tags moved to the end.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null and stays null if its tag never appears; when a tag
            // repeats, the later value overwrites the earlier one, because each branch is a plain
            // assignment.
            override fun decode(reader: ProtoReader): SpeedTest {
                var speed_test_start_timestamp: Long? = null
                var first_byte_received_timestamp: Long? = null
                var speed_test_end_timestamp: Long? = null
                var download_bytes: Long? = null
                var speed_test_correlation_id: Long? = null
                var speed_test_result: SpeedTestResult? = null
                var speed_test_retry_count: Int? = null
                var vpn_name: String? = null
                var gateway_fqdn: String? = null
                var gateway_ingress_ip: String? = null
                var location_key: String? = null
                var location_optimality: LocationOptimality? = null
                var vpn_technology: VPNTechnology? = null
                // forEachTag reads tags until the message ends, runs this block for each one, and
                // returns the bytes collected by readUnknownField and addUnknownField as the
                // message's unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> speed_test_start_timestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> first_byte_received_timestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> speed_test_end_timestamp = ProtoAdapter.INT64.decode(reader)
                        4 -> download_bytes = ProtoAdapter.INT64.decode(reader)
                        5 -> speed_test_correlation_id = ProtoAdapter.INT64.decode(reader)
                        // An unmapped result number does not fail the decode; for example, a wire
                        // value of 7 leaves speed_test_result null and records tag 6 with varint 7
                        // as an unknown field, so encode writes it back out.
                        6 -> try {
                            speed_test_result = SpeedTestResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag,
                                    FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> speed_test_retry_count = ProtoAdapter.INT32.decode(reader)
                        8 -> vpn_name = ProtoAdapter.STRING.decode(reader)
                        9 -> gateway_fqdn = ProtoAdapter.STRING.decode(reader)
                        10 -> gateway_ingress_ip = ProtoAdapter.STRING.decode(reader)
                        11 -> location_key = ProtoAdapter.STRING.decode(reader)
                        12 -> try {
                            location_optimality = LocationOptimality.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag,
                                    FieldEncoding.VARINT, e.value.toLong())
                        }
                        // VPNTechnology values use the same fallback: an unrecognised number is
                        // kept as an unknown varint field, and the property stays null.
                        13 -> try {
                            vpn_technology = VPNTechnology.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag,
                                    FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The parsed values go straight into the constructor, so the result is immutable
                // and carries whatever unknown bytes were collected.
                return SpeedTest(
                    speed_test_start_timestamp = speed_test_start_timestamp,
                    first_byte_received_timestamp = first_byte_received_timestamp,
                    speed_test_end_timestamp = speed_test_end_timestamp,
                    download_bytes = download_bytes,
                    speed_test_correlation_id = speed_test_correlation_id,
                    speed_test_result = speed_test_result,
                    speed_test_retry_count = speed_test_retry_count,
                    vpn_name = vpn_name,
                    gateway_fqdn = gateway_fqdn,
                    gateway_ingress_ip = gateway_ingress_ip,
                    location_key = location_key,
                    location_optimality = location_optimality,
                    vpn_technology = vpn_technology,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; every known field, including the gateway and
            // location strings, is kept as it was.
            override fun redact(value: SpeedTest): SpeedTest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed value used when instances are serialized with Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
