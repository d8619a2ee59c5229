/*
 * Holds one record of address bytes, country, region, city, two coordinates, a provider string and
 * a 64-bit number as an immutable proto2 message, and converts it to and from the protobuf wire
 * format. The companion ADAPTER does all sizing, encoding and decoding, and the constructor hands
 * it to Message so that writing any instance goes through it. Changes go through copy, or through
 * newBuilder, whose Builder.build makes a new instance. Tags the decoder does not recognise are
 * kept in unknownFields and written back by encode, so a decode-then-encode round trip keeps them.
 */
package com.avast.analytics.v4.proto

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
 * Every field is optional and null means absent: the adapter writes nothing for a null field, and
 * decode leaves a field null when its tag never appears. The tag numbers here must match those
 * used in the adapter below.
 */
class Geo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val ip: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val region: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val city: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
  )
  @JvmField
  val latitude: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
  )
  @JvmField
  val longitude: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val isp: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val asn: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Geo, Geo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build on the returned builder
   * without changes gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ip = ip
    builder.country = country
    builder.region = region
    builder.city = city
    builder.latitude = latitude
    builder.longitude = longitude
    builder.isp = isp
    builder.asn = asn
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when all eight fields and the raw unknown-field bytes match, so two messages with
   * the same known fields but different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Geo) return false
    if (unknownFields != other.unknownFields) return false
    if (ip != other.ip) return false
    if (country != other.country) return false
    if (region != other.region) return false
    if (city != other.city) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (isp != other.isp) return false
    if (asn != other.asn) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, where 0 means not yet computed, so a hash that
   * comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the next
   * field's hash, with null counting as 0: with empty unknown fields and only asn = 5 set, the
   * last step adds 5 to the running product.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (region?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + (isp?.hashCode() ?: 0)
      result = result * 37 + (asn?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and passes string fields through sanitize; an instance with only
   * asn = 5 prints Geo{asn=5}, and one with every field null prints Geo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ip != null) result += """ip=$ip"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (region != null) result += """region=${sanitize(region)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    if (isp != null) result += """isp=${sanitize(isp)}"""
    if (asn != null) result += """asn=$asn"""
    return result.joinToString(prefix = "Geo{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, unknownFields included; passing null clears
   * that field.
   */
  fun copy(
    ip: ByteString? = this.ip,
    country: String? = this.country,
    region: String? = this.region,
    city: String? = this.city,
    latitude: Double? = this.latitude,
    longitude: Double? = this.longitude,
    isp: String? = this.isp,
    asn: Long? = this.asn,
    unknownFields: ByteString = this.unknownFields,
  ): Geo = Geo(ip, country, region, city, latitude, longitude, isp, asn, unknownFields)

  /**
   * All fields start null, and build copies them into a new Geo, so one builder can produce
   * several independent instances.
   */
  class Builder : Message.Builder<Geo, Builder>() {
    @JvmField
    var ip: ByteString? = null

    @JvmField
    var country: String? = null

    @JvmField
    var region: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var latitude: Double? = null

    @JvmField
    var longitude: Double? = null

    @JvmField
    var isp: String? = null

    @JvmField
    var asn: Long? = null

    override fun build(): Geo = Geo(
      ip = ip,
      country = country,
      region = region,
      city = city,
      latitude = latitude,
      longitude = longitude,
      isp = isp,
      asn = asn,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Geo> = object : ProtoAdapter<Geo>(
      FieldEncoding.LENGTH_DELIMITED, 
      Geo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Geo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the bytes each non-null field takes with its tag, plus the unknown bytes. It must
      // count exactly what encode writes, so a field added to one method must be added to the
      // other.
      override fun encodedSize(`value`: Geo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.city)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.latitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.longitude)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.isp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.asn)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Geo) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.latitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.longitude)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.isp)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.asn)
        // Unknown bytes are written last, after the known fields, so tags that decode kept but did
        // not recognise reappear in the output.
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order, and a tag seen more than once overwrites the earlier value,
      // so the last occurrence wins.
      override fun decode(reader: ProtoReader): Geo {
        var ip: ByteString? = null
        var country: String? = null
        var region: String? = null
        var city: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isp: String? = null
        var asn: Long? = null
        // forEachTag loops to the end of the message and returns the bytes that readUnknownField
        // collected for tags outside 1 to 8.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ip = ProtoAdapter.BYTES.decode(reader)
            2 -> country = ProtoAdapter.STRING.decode(reader)
            3 -> region = ProtoAdapter.STRING.decode(reader)
            4 -> city = ProtoAdapter.STRING.decode(reader)
            5 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            6 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            7 -> isp = ProtoAdapter.STRING.decode(reader)
            8 -> asn = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Geo(
          ip = ip,
          country = country,
          region = region,
          city = city,
          latitude = latitude,
          longitude = longitude,
          isp = isp,
          asn = asn,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no field is marked for redaction, so every known
      // field, ip included, is kept.
      override fun redact(`value`: Geo): Geo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
