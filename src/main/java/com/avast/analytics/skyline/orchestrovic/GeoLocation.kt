/*
 * Carries country, city, longitude, latitude, asn and isp as optional values of an immutable
 * proto2 message handled by Wire. The constructor, copy and the Builder filled by newBuilder all
 * yield the same immutable form, and the companion ADAPTER maps the fields to tags 1 through 6 in
 * that order. decode fills local variables from a ProtoReader and builds the message once at the
 * end, keeping unrecognised tags in unknownFields. encode and encodedSize walk the same six fields
 * and then the unknown bytes, so the two must change together.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GeoLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val country: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val city: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  public val longitude: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  public val latitude: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val asn: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val isp: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeoLocation, GeoLocation.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are carried over, so build on an untouched builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.country = country
    builder.city = city
    builder.longitude = longitude
    builder.latitude = latitude
    builder.asn = asn
    builder.isp = isp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    country: String? = this.country,
    city: String? = this.city,
    longitude: Float? = this.longitude,
    latitude: Float? = this.latitude,
    asn: Int? = this.asn,
    isp: String? = this.isp,
    unknownFields: ByteString = this.unknownFields,
  ): GeoLocation = GeoLocation(country, city, longitude, latitude, asn, isp, unknownFields)

  /**
   * unknownFields are checked first, then each of the six fields. A field that is set on one side
   * and null on the other makes the messages unequal, even when the set value is 0 or empty.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeoLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (country != other.country) return false
    if (city != other.city) return false
    if (longitude != other.longitude) return false
    if (latitude != other.latitude) return false
    if (asn != other.asn) return false
    if (isp != other.isp) return false
    return true
  }

  /**
   * Each field's hash is folded in with a multiplier of 37 in declaration order, with null
   * counting as 0, so swapping the country and city values changes the hash. The result is stored
   * in the base class and reused unless it came out as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (asn?.hashCode() ?: 0)
      result = result * 37 + (isp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (country != null) result += """country=${sanitize(country)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    // Numbers are printed with their own toString; only the three strings go through sanitize.
    if (longitude != null) result += """longitude=$longitude"""
    if (latitude != null) result += """latitude=$latitude"""
    if (asn != null) result += """asn=$asn"""
    if (isp != null) result += """isp=${sanitize(isp)}"""
    return result.joinToString(prefix = "GeoLocation{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GeoLocation, Builder>() {
    @JvmField
    public var country: String? = null

    @JvmField
    public var city: String? = null

    @JvmField
    public var longitude: Float? = null

    @JvmField
    public var latitude: Float? = null

    @JvmField
    public var asn: Int? = null

    @JvmField
    public var isp: String? = null

    public override fun build(): GeoLocation = GeoLocation(
      country = country,
      city = city,
      longitude = longitude,
      latitude = latitude,
      asn = asn,
      isp = isp,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GeoLocation> = object :
        ProtoAdapter<GeoLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      GeoLocation::class, 
      "type.googleapis.com/GeoLocation", 
      PROTO_2, 
      null
    ) {
      // Floats use a fixed 4-byte encoding, so a set longitude or latitude always costs 1 tag byte
      // plus 4, i.e. 5 bytes, whatever its value. INT32 is a varint: asn 300 costs 1 + 2 = 3
      // bytes, while a negative asn is sign-extended to a 10-byte varint and costs 11.
      public override fun encodedSize(`value`: GeoLocation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.city)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.longitude)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.latitude)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.asn)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.isp)
        return size
      }

      // Known fields go out in tag order with nulls skipped, and the saved unknown bytes are
      // appended last, so decoding the output gives back the same unknownFields.
      public override fun encode(writer: ProtoWriter, `value`: GeoLocation): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.longitude)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.latitude)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.asn)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.isp)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GeoLocation {
        var country: String? = null
        var city: String? = null
        var longitude: Float? = null
        var latitude: Float? = null
        var asn: Int? = null
        var isp: String? = null
        // Each case overwrites its variable, so a repeated tag keeps its last value. A tag outside
        // 1 to 6 is read as raw bytes and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country = ProtoAdapter.STRING.decode(reader)
            2 -> city = ProtoAdapter.STRING.decode(reader)
            3 -> longitude = ProtoAdapter.FLOAT.decode(reader)
            4 -> latitude = ProtoAdapter.FLOAT.decode(reader)
            5 -> asn = ProtoAdapter.INT32.decode(reader)
            6 -> isp = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GeoLocation(
          country = country,
          city = city,
          longitude = longitude,
          latitude = latitude,
          asn = asn,
          isp = isp,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every known field, including the coordinates, and clears only
      // unknownFields.
      public override fun redact(`value`: GeoLocation): GeoLocation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
