/*
 * Defines an immutable proto2 message of nine optional location fields, plus any unrecognised
 * bytes from the wire. The fields are textual place names, a latitude and longitude pair, a time
 * zone, isp and asnNumber. Every field is nullable, and null stands for a field that was never set
 * or never read. Values are made through the constructor, copy or the Builder. The companion
 * ADAPTER converts them to and from bytes, with encodedSize, encode and decode all using tag
 * numbers 1 to 9. Unknown tags survive a decode and encode round trip, and redact removes only
 * them.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Each property's WireField tag and adapter must match the tag and adapter used for it in ADAPTER.
 * Changing one without the other would write a field under one number and read it back into a
 * different field.
 */
class Geo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val region: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val city: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val post_code: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val latitude: Double? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val longitude: Double? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val time_zone: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val isp: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val asnNumber: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Geo, Geo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all nine fields and the unknown bytes into a fresh Builder, so calling build() on it
     * without changes returns a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.country = country
        builder.region = region
        builder.city = city
        builder.post_code = post_code
        builder.latitude = latitude
        builder.longitude = longitude
        builder.time_zone = time_zone
        builder.isp = isp
        builder.asnNumber = asnNumber
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every argument defaults to the current value. For example, copy(city = null) clears just the
     * city and keeps the rest, including unknownFields.
     */
    fun copy(
        country: String? = this.country,
        region: String? = this.region,
        city: String? = this.city,
        post_code: String? = this.post_code,
        latitude: Double? = this.latitude,
        longitude: Double? = this.longitude,
        time_zone: String? = this.time_zone,
        isp: String? = this.isp,
        asnNumber: Int? = this.asnNumber,
        unknownFields: ByteString = this.unknownFields
    ): Geo = Geo(country, region, city, post_code, latitude, longitude, time_zone, isp, asnNumber, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Geo) return false
        // All nine fields and the unknown bytes must match. A field that is set on one side and
        // null on the other makes the messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (country != other.country) return false
        if (region != other.region) return false
        if (city != other.city) return false
        if (post_code != other.post_code) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (time_zone != other.time_zone) return false
        if (isp != other.isp) return false
        if (asnNumber != other.asnNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in super.hashCode, and zero means not yet computed, so a
        // hash that really comes out as zero is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields add 0 through Kotlin's nullable hashCode. For example, with only country
            // set, the result is (u*37 + c) multiplied by 37 eight more times, for unknown-bytes
            // hash u and country hash c.
            result = result * 37 + country.hashCode()
            result = result * 37 + region.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + post_code.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + time_zone.hashCode()
            result = result * 37 + isp.hashCode()
            result = result * 37 + asnNumber.hashCode()
        }
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        // Only non-null fields appear. Strings go through sanitize, while coordinates and
        // asnNumber print as plain numbers, so a Geo with only asnNumber = 5 prints as
        // Geo{asnNumber=5}.
        val result = mutableListOf<String>()
        if (country != null) result += """country=${sanitize(country)}"""
        if (region != null) result += """region=${sanitize(region)}"""
        if (city != null) result += """city=${sanitize(city)}"""
        if (post_code != null) result += """post_code=${sanitize(post_code)}"""
        if (latitude != null) result += """latitude=$latitude"""
        if (longitude != null) result += """longitude=$longitude"""
        if (time_zone != null) result += """time_zone=${sanitize(time_zone)}"""
        if (isp != null) result += """isp=${sanitize(isp)}"""
        if (asnNumber != null) result += """asnNumber=$asnNumber"""
        return result.joinToString(prefix = "Geo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Geo, Builder>() {
        @JvmField
        var country: String? = null

        @JvmField
        var region: String? = null

        @JvmField
        var city: String? = null

        @JvmField
        var post_code: String? = null

        @JvmField
        var latitude: Double? = null

        @JvmField
        var longitude: Double? = null

        @JvmField
        var time_zone: String? = null

        @JvmField
        var isp: String? = null

        @JvmField
        var asnNumber: Int? = null

        /**
         * buildUnknownFields collects whatever was added through addUnknownFields, such as the
         * bytes that newBuilder copied over.
         */
        override fun build(): Geo = Geo(
            country, region,
            city, post_code,
            latitude, longitude,
            time_zone, isp,
            asnNumber, buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the framing a Geo gets when it is embedded in another message, and
         * the type URL names the message type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Geo> = object : ProtoAdapter<Geo>(
            FieldEncoding.LENGTH_DELIMITED, 
            Geo::class, 
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.Geo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must stay in step with encode field for field, because this sum is the size of the
            // bytes that encode produces, including the raw unknown bytes.
            override fun encodedSize(value: Geo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.region)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.city)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.post_code)
                // DOUBLE values take a fixed eight bytes plus the tag, whatever the coordinate.
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.latitude)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.longitude)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.time_zone)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.isp)
                // INT32 is a varint, so a small asnNumber takes few bytes while a negative one
                // takes ten.
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.asnNumber)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Geo) {
                // Fields go out in tag order from 1 to 9, followed by the unknown bytes exactly as
                // they were read.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.post_code)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.latitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.longitude)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.time_zone)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.isp)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.asnNumber)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Geo {
                // Every field starts as null and stays null unless its tag appears, so a missing
                // field decodes as unset rather than as a default value.
                var country: String? = null
                var region: String? = null
                var city: String? = null
                var post_code: String? = null
                var latitude: Double? = null
                var longitude: Double? = null
                var time_zone: String? = null
                var isp: String? = null
                var asnNumber: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Plain assignment means a tag seen more than once keeps its last value.
                        // Tags other than 1 to 9 are saved by readUnknownField into the bytes that
                        // forEachTag returns.
                        1 -> country = ProtoAdapter.STRING.decode(reader)
                        2 -> region = ProtoAdapter.STRING.decode(reader)
                        3 -> city = ProtoAdapter.STRING.decode(reader)
                        4 -> post_code = ProtoAdapter.STRING.decode(reader)
                        5 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                        6 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                        7 -> time_zone = ProtoAdapter.STRING.decode(reader)
                        8 -> isp = ProtoAdapter.STRING.decode(reader)
                        9 -> asnNumber = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Geo(
                    country = country,
                    region = region,
                    city = city,
                    post_code = post_code,
                    latitude = latitude,
                    longitude = longitude,
                    time_zone = time_zone,
                    isp = isp,
                    asnNumber = asnNumber,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. Every declared field, including the coordinates
            // and post_code, is kept unchanged.
            override fun redact(value: Geo): Geo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version id for the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
