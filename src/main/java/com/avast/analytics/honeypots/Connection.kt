/*
 * Holds an immutable proto2 message describing one network endpoint: a string address, an int32
 * port, two doubles for coordinates, two location strings and an int32 number. All of these are
 * optional and nullable. It comes with a Builder and an ADAPTER for conversion to and from wire
 * bytes. Data reaches an instance through the constructor, Builder.build or ADAPTER.decode, and
 * leaves through encode, newBuilder or copy. Tags outside 1 to 7 are kept as unknownFields,
 * written back on encode and compared in equals and hashCode.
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
import okio.ByteString
import kotlin.jvm.JvmField

class Connection (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ip: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val port: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val latitude: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val longitude: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val city: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val asn_number: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are carried over, so a builder made here and built unchanged
   * equals this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ip = ip
    builder.port = port
    builder.latitude = latitude
    builder.longitude = longitude
    builder.country = country
    builder.city = city
    builder.asn_number = asn_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Connection) return false
    // Extra bytes kept from decoding count here too, so equal known fields alone do not make two
    // messages equal.
    if (unknownFields != other.unknownFields) return false
    if (ip != other.ip) return false
    if (port != other.port) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (country != other.country) return false
    if (city != other.city) return false
    if (asn_number != other.asn_number) return false
    return true
  }

  /**
   * Fields fold in as result * 37 + hash, in tag order, with null as 0. Reordering these lines
   * changes every hash value, although equality is unaffected.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (port?.hashCode() ?: 0)
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (asn_number?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ip != null) result += """ip=${sanitize(ip)}"""
    if (port != null) result += """port=$port"""
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    if (asn_number != null) result += """asn_number=$asn_number"""
    return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted parameters keep their current values, so copy(city = null) changes only city.
   */
  fun copy(
    ip: String? = this.ip,
    port: Int? = this.port,
    latitude: Double? = this.latitude,
    longitude: Double? = this.longitude,
    country: String? = this.country,
    city: String? = this.city,
    asn_number: Int? = this.asn_number,
    unknownFields: ByteString = this.unknownFields
  ): Connection = Connection(ip, port, latitude, longitude, country, city, asn_number, unknownFields)

  class Builder : Message.Builder<Connection, Builder>() {
    @JvmField
    var ip: String? = null

    @JvmField
    var port: Int? = null

    @JvmField
    var latitude: Double? = null

    @JvmField
    var longitude: Double? = null

    @JvmField
    var country: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var asn_number: Int? = null

    // buildUnknownFields returns the bytes gathered by addUnknownFields, which is how newBuilder
    // carries unknown fields through an edit.
    override fun build(): Connection = Connection(
      ip = ip,
      port = port,
      latitude = latitude,
      longitude = longitude,
      country = country,
      city = city,
      asn_number = asn_number,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
      FieldEncoding.LENGTH_DELIMITED, 
      Connection::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.Connection", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Connection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.port)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.latitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.longitude)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.city)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.asn_number)
        return size
      }

      // Known fields are written in tag order, and the kept unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, `value`: Connection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.port)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.latitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.longitude)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.city)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.asn_number)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Connection {
        var ip: String? = null
        var port: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var country: String? = null
        var city: String? = null
        var asn_number: Int? = null
        // If a tag repeats, its later value overwrites the earlier one. Any other tag is read into
        // the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ip = ProtoAdapter.STRING.decode(reader)
            2 -> port = ProtoAdapter.INT32.decode(reader)
            3 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            4 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            5 -> country = ProtoAdapter.STRING.decode(reader)
            6 -> city = ProtoAdapter.STRING.decode(reader)
            7 -> asn_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Connection(
          ip = ip,
          port = port,
          latitude = latitude,
          longitude = longitude,
          country = country,
          city = city,
          asn_number = asn_number,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so all seven values survive and only the unknown bytes are
      // dropped.
      override fun redact(`value`: Connection): Connection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
