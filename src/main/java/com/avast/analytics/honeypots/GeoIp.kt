/*
 * Holds geolocation facts about one network address (country, city, coordinates, provider and
 * autonomous system number) as an immutable protobuf message that Wire serializes. Every field is
 * optional and null when absent. The companion ADAPTER turns bytes into instances and back,
 * `newBuilder` and `Builder.build` convert between the immutable form and a mutable one, and
 * `copy` derives variants. Tags the decoder does not recognise are kept in `unknownFields`, so
 * they survive a decode and re-encode round trip.
 */
package com.avast.analytics.honeypots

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
 * GeoIP info
 */
class GeoIp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val city: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val latitude: Double? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    )
    @JvmField
    val longitude: Double? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val isp: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val asn_number: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeoIp, GeoIp.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field into a fresh builder, including the preserved unknown tag bytes, so that
     * calling `build()` straight away yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.country = country
        builder.city = city
        builder.latitude = latitude
        builder.longitude = longitude
        builder.isp = isp
        builder.asnNumber = asn_number
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value, so `copy(city = null)` changes only
     * `city` and keeps the unknown fields.
     */
    fun copy(
        country: String? = this.country,
        city: String? = this.city,
        latitude: Double? = this.latitude,
        longitude: Double? = this.longitude,
        isp: String? = this.isp,
        asn_number: Int? = this.asn_number,
        unknownFields: ByteString = this.unknownFields,
    ): GeoIp = GeoIp(country, city, latitude, longitude, isp, asn_number, unknownFields)

    /**
     * Unknown field bytes count toward equality, so two messages with the same known values but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeoIp) return false
        if (unknownFields != other.unknownFields) return false
        if (country != other.country) return false
        if (city != other.city) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (isp != other.isp) return false
        if (asn_number != other.asn_number) return false
        return true
    }

    /**
     * The result is cached in the inherited `hashCode` field, with 0 meaning "not yet computed". A
     * null field adds 0 before the next multiply by 37. A message whose real hash is 0 is
     * recomputed on every call, which is still correct.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + (city?.hashCode() ?: 0)
            result = result * 37 + (latitude?.hashCode() ?: 0)
            result = result * 37 + (longitude?.hashCode() ?: 0)
            result = result * 37 + (isp?.hashCode() ?: 0)
            result = result * 37 + (asn_number?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so `GeoIp(country = "CZ")` prints as `GeoIp{country=CZ}`
     * and an empty message prints `GeoIp{}`. String values go through `sanitize`, and numbers are
     * printed as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (country != null) result += """country=${sanitize(country)}"""
        if (city != null) result += """city=${sanitize(city)}"""
        if (latitude != null) result += """latitude=$latitude"""
        if (longitude != null) result += """longitude=$longitude"""
        if (isp != null) result += """isp=${sanitize(isp)}"""
        if (asn_number != null) result += """asn_number=$asn_number"""
        return result.joinToString(prefix = "GeoIp{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart whose `asnNumber` property corresponds to the message's `asn_number`.
     */
    class Builder : Message.Builder<GeoIp, Builder>() {
        @JvmField
        var country: String? = null
        @JvmField
        var city: String? = null
        @JvmField
        var latitude: Double? = null
        @JvmField
        var longitude: Double? = null
        @JvmField
        var isp: String? = null
        @JvmField
        var asnNumber: Int? = null

        override fun build(): GeoIp =
            GeoIp(
                country = country,
                city = city,
                latitude = latitude,
                longitude = longitude,
                isp = isp,
                asn_number = asnNumber,
                unknownFields = buildUnknownFields()
            )

    }

    companion object {
        /**
         * Converts between instances and the protobuf wire format for proto2, using the type URL
         * given here.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GeoIp> = object : ProtoAdapter<GeoIp>(
            FieldEncoding.LENGTH_DELIMITED,
            GeoIp::class,
            "type.googleapis.com/com.avast.analytics.honeypots.GeoIp",
            syntax = Syntax.PROTO_2,
        ) {
            // Must agree byte for byte with `encode`. A null field adds nothing. A set latitude
            // costs one tag byte plus eight fixed bytes, which is 9.
            override fun encodedSize(value: GeoIp): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.country)
                size += STRING.encodedSizeWithTag(2, value.city)
                size += DOUBLE.encodedSizeWithTag(3, value.latitude)
                size += DOUBLE.encodedSizeWithTag(4, value.longitude)
                size += STRING.encodedSizeWithTag(5, value.isp)
                size += INT32.encodedSizeWithTag(6, value.asn_number)
                return size
            }

            // Known fields are written in tag order and the preserved unknown bytes go last. Null
            // fields are left out of the output.
            override fun encode(writer: ProtoWriter, value: GeoIp) {
                STRING.encodeWithTag(writer, 1, value.country)
                STRING.encodeWithTag(writer, 2, value.city)
                DOUBLE.encodeWithTag(writer, 3, value.latitude)
                DOUBLE.encodeWithTag(writer, 4, value.longitude)
                STRING.encodeWithTag(writer, 5, value.isp)
                INT32.encodeWithTag(writer, 6, value.asn_number)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GeoIp {
                var country: String? = null
                var city: String? = null
                var latitude: Double? = null
                var longitude: Double? = null
                var isp: String? = null
                var asnNumber: Int? = null
                // If a tag appears more than once, the last value read wins. Unrecognised tags are
                // collected into the returned `ByteString` instead of being dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> country = STRING.decode(reader)
                        2 -> city = STRING.decode(reader)
                        3 -> latitude = DOUBLE.decode(reader)
                        4 -> longitude = DOUBLE.decode(reader)
                        5 -> isp = STRING.decode(reader)
                        6 -> asnNumber = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GeoIp(
                    country = country,
                    city = city,
                    latitude = latitude,
                    longitude = longitude,
                    isp = isp,
                    asn_number = asnNumber,
                    unknownFields = unknownFields
                )
            }

            // Clears every known field and discards the unknown bytes, so the result carries none
            // of the location data.
            override fun redact(value: GeoIp): GeoIp = value.copy(
                country = null,
                city = null,
                latitude = null,
                longitude = null,
                isp = null,
                asn_number = null,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the serialization identifier used when instances are serialized with Java
         * serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
