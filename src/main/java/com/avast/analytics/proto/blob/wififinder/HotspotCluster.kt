/*
 * Holds one cluster of Wi-Fi hotspot locations as an immutable proto2 message and converts it to
 * and from wire bytes with the Wire library. All ten fields are optional and may be null: a count,
 * a latitude/longitude pair, a geohash, min/max latitude and longitude bounds, a next-precision
 * value and a shared-password value. The companion ADAPTER handles sizing, encoding and decoding,
 * while newBuilder and copy produce modified instances. Tags that decode does not recognise are
 * kept in unknownFields and written back by encode, so a round trip keeps them.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Used to represent location of a cluster of Wi-Fi hotspots.
 */
public class HotspotCluster(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val latitude: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val longitude: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val geohash: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val minLatitude: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val minLongitude: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val maxLatitude: Double? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val maxLongitude: Double? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val nextPrecision: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val sharedPassword: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotCluster, HotspotCluster.Builder>(ADAPTER, unknownFields) {
  // Copies each property into the Builder field of the same meaning and carries the unknown bytes
  // over, so build() on an untouched builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.count = count
    builder.latitude = latitude
    builder.longitude = longitude
    builder.geohash = geohash
    builder.min_latitude = minLatitude
    builder.min_longitude = minLongitude
    builder.max_latitude = maxLatitude
    builder.max_longitude = maxLongitude
    builder.next_precision = nextPrecision
    builder.shared_password = sharedPassword
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Only the named arguments change. The parameters use snake_case names such as min_latitude and
  // next_precision, unlike the properties, so named-argument callers must spell them this way.
  // Passing unknownFields = ByteString.EMPTY is how redact drops the unknown bytes.
  public fun copy(
    count: Int? = this.count,
    latitude: Double? = this.latitude,
    longitude: Double? = this.longitude,
    geohash: Long? = this.geohash,
    min_latitude: Double? = this.minLatitude,
    min_longitude: Double? = this.minLongitude,
    max_latitude: Double? = this.maxLatitude,
    max_longitude: Double? = this.maxLongitude,
    next_precision: Int? = this.nextPrecision,
    shared_password: Int? = this.sharedPassword,
    unknownFields: ByteString = this.unknownFields
  ): HotspotCluster = HotspotCluster(count, latitude, longitude, geohash, min_latitude,
      min_longitude, max_latitude, max_longitude, next_precision, shared_password, unknownFields)

  // Unknown bytes are part of equality, so two clusters with identical known fields but different
  // unrecognised tags compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotCluster) return false
    if (unknownFields != other.unknownFields) return false
    if (count != other.count) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (geohash != other.geohash) return false
    if (minLatitude != other.minLatitude) return false
    if (minLongitude != other.minLongitude) return false
    if (maxLatitude != other.maxLatitude) return false
    if (maxLongitude != other.maxLongitude) return false
    if (nextPrecision != other.nextPrecision) return false
    if (sharedPassword != other.sharedPassword) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
  // computed, so a hash that really comes out as 0 is recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash, and a null field adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      result = result * 37 + (geohash?.hashCode() ?: 0)
      result = result * 37 + (minLatitude?.hashCode() ?: 0)
      result = result * 37 + (minLongitude?.hashCode() ?: 0)
      result = result * 37 + (maxLatitude?.hashCode() ?: 0)
      result = result * 37 + (maxLongitude?.hashCode() ?: 0)
      result = result * 37 + (nextPrecision?.hashCode() ?: 0)
      result = result * 37 + (sharedPassword?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and never prints unknownFields. A cluster with count
  // = 5 and latitude = 1.5 prints HotspotCluster{count=5, latitude=1.5}, and one with nothing set
  // prints HotspotCluster{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (count != null) result += """count=$count"""
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    if (geohash != null) result += """geohash=$geohash"""
    if (minLatitude != null) result += """minLatitude=$minLatitude"""
    if (minLongitude != null) result += """minLongitude=$minLongitude"""
    if (maxLatitude != null) result += """maxLatitude=$maxLatitude"""
    if (maxLongitude != null) result += """maxLongitude=$maxLongitude"""
    if (nextPrecision != null) result += """nextPrecision=$nextPrecision"""
    if (sharedPassword != null) result += """sharedPassword=$sharedPassword"""
    return result.joinToString(prefix = "HotspotCluster{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart whose public fields start as null, use snake_case names and may be left
  // unset.
  public class Builder : Message.Builder<HotspotCluster, Builder>() {
    @JvmField
    public var count: Int? = null

    @JvmField
    public var latitude: Double? = null

    @JvmField
    public var longitude: Double? = null

    @JvmField
    public var geohash: Long? = null

    @JvmField
    public var min_latitude: Double? = null

    @JvmField
    public var min_longitude: Double? = null

    @JvmField
    public var max_latitude: Double? = null

    @JvmField
    public var max_longitude: Double? = null

    @JvmField
    public var next_precision: Int? = null

    @JvmField
    public var shared_password: Int? = null

    /**
     * Arguments are passed by position in tag order, so this order must match the constructor's.
     * buildUnknownFields returns whatever unknown bytes were added, for example by newBuilder.
     */
    public override fun build(): HotspotCluster = HotspotCluster(
      count,
      latitude,
      longitude,
      geohash,
      min_latitude,
      min_longitude,
      max_latitude,
      max_longitude,
      next_precision,
      shared_password,
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Encodes the cluster as a length-delimited proto2 message under its type URL. encodedSize,
     * encode and decode must agree on the same tag-to-field mapping.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<HotspotCluster> = object : ProtoAdapter<HotspotCluster>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotCluster::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotCluster", 
      Syntax.PROTO_2, 
      null) {
      // Adds the unknown byte count to the tagged size of each field, and Wire counts a null field
      // as 0 bytes. The total must equal what encode writes, because a nested message's length
      // prefix is computed from it.
      override fun encodedSize(value: HotspotCluster): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.count)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.latitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.longitude)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.geohash)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.minLatitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.minLongitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.maxLatitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.maxLongitude)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.nextPrecision)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.sharedPassword)
        return size
      }

      // Writes set fields in ascending tag order, skips nulls, and appends the preserved unknown
      // bytes unchanged at the end.
      override fun encode(writer: ProtoWriter, value: HotspotCluster) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.count)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.longitude)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.geohash)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.minLatitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.minLongitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.maxLatitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.maxLongitude)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.nextPrecision)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.sharedPassword)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends, and a tag seen twice keeps its last value. Any tag
      // outside 1 to 10 goes to readUnknownField, so forEachTag returns its raw bytes as
      // unknownFields. Fields absent from the input stay null.
      override fun decode(reader: ProtoReader): HotspotCluster {
        var count: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var geohash: Long? = null
        var min_latitude: Double? = null
        var min_longitude: Double? = null
        var max_latitude: Double? = null
        var max_longitude: Double? = null
        var next_precision: Int? = null
        var shared_password: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> count = ProtoAdapter.INT32.decode(reader)
            2 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            3 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            4 -> geohash = ProtoAdapter.INT64.decode(reader)
            5 -> min_latitude = ProtoAdapter.DOUBLE.decode(reader)
            6 -> min_longitude = ProtoAdapter.DOUBLE.decode(reader)
            7 -> max_latitude = ProtoAdapter.DOUBLE.decode(reader)
            8 -> max_longitude = ProtoAdapter.DOUBLE.decode(reader)
            9 -> next_precision = ProtoAdapter.INT32.decode(reader)
            10 -> shared_password = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotCluster(
          count = count,
          latitude = latitude,
          longitude = longitude,
          geohash = geohash,
          minLatitude = min_latitude,
          minLongitude = min_longitude,
          maxLatitude = max_latitude,
          maxLongitude = max_longitude,
          nextPrecision = next_precision,
          sharedPassword = shared_password,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Every declared field, sharedPassword included, is kept
      // because none is marked for redaction.
      override fun redact(value: HotspotCluster): HotspotCluster = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
