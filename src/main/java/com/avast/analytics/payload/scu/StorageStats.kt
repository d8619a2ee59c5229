/*
 * Records an optional INT64 receive_time and an optional geo_location string as an immutable
 * proto2 message. The companion ADAPTER converts it to and from wire bytes, and newBuilder or copy
 * produce changed instances. Unrecognised tags are kept in unknownFields through decode and
 * encode, and they count toward equality and hashing.
 */
package com.avast.analytics.payload.scu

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
 * Both fields default to null, meaning absent. receive_time is a nullable Long so that absence
 * differs from 0, and 0 is written whenever it is set.
 */
class StorageStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val receive_time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_location: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StorageStats, StorageStats.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.receive_time = receive_time
    builder.geo_location = geo_location
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * copy(geo_location = null) keeps receive_time and drops geo_location.
   */
  public fun copy(
    receive_time: Long? = this.receive_time,
    geo_location: String? = this.geo_location,
    unknownFields: ByteString = this.unknownFields
  ): StorageStats = StorageStats(receive_time, geo_location, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StorageStats) return false
    if (unknownFields != other.unknownFields) return false
    if (receive_time != other.receive_time) return false
    if (geo_location != other.geo_location) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field. With unknown-bytes hash u, time hash t and location
   * hash g, the result is (u·37 + t)·37 + g, and a result of 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (receive_time?.hashCode() ?: 0)
    result = result * 37 + (geo_location?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * The Long prints as is while the string passes through sanitize. With neither field set, the
   * output is "StorageStats{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (receive_time != null) result += """receive_time=$receive_time"""
    if (geo_location != null) result += """geo_location=${sanitize(geo_location)}"""
    return result.joinToString(prefix = "StorageStats{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<StorageStats, Builder>() {
    @JvmField
    public var receive_time: Long? = null

    @JvmField
    public var geo_location: String? = null

    public override fun build(): StorageStats = StorageStats(receive_time, geo_location,
        buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<StorageStats> = object : ProtoAdapter<StorageStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      StorageStats::class, 
      "type.googleapis.com/com.avast.analytics.payload.scu.StorageStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes encode writes. A null field adds 0, and receive_time adds
      // its tag plus a varint of up to ten bytes, with negative values always taking all ten.
      public override fun encodedSize(value: StorageStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.receive_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geo_location)
        return size
      }

      // Field 1 is written before field 2, and the unknown bytes come last.
      public override fun encode(writer: ProtoWriter, value: StorageStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.receive_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geo_location)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StorageStats {
        var receive_time: Long? = null
        var geo_location: String? = null
        // A repeated tag keeps the last value read. Any other tag goes to readUnknownField and
        // ends up in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> receive_time = ProtoAdapter.INT64.decode(reader)
            2 -> geo_location = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StorageStats(
          receive_time = receive_time,
          geo_location = geo_location,
          unknownFields = unknownFields
        )
      }

      // Both named fields are kept, and only the unknown bytes are cleared.
      public override fun redact(value: StorageStats): StorageStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
