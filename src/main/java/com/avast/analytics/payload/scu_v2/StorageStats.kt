/*
 * Holds an optional receive time (64-bit) and an optional geo location string as an immutable
 * proto2 message, and converts it to and from wire bytes through the companion ADAPTER. Decoding
 * reads tags into local variables and then builds an instance. Encoding writes the known fields,
 * then the unknown bytes the instance keeps. Builder and copy produce changed instances, because
 * the fields themselves are read-only.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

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
  /**
   * Copies both fields and the unknown bytes, so calling build() on an untouched builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.receive_time = receive_time
    builder.geo_location = geo_location
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are part of equality, so a decoded message that carries an extra tag is not
   * equal to one built with the same two fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StorageStats) return false
    if (unknownFields != other.unknownFields) return false
    if (receive_time != other.receive_time) return false
    if (geo_location != other.geo_location) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in a field where 0 means "not computed yet", so a message
    // whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (receive_time?.hashCode() ?: 0)
      result = result * 37 + (geo_location?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (receive_time != null) result += """receive_time=$receive_time"""
    if (geo_location != null) result += """geo_location=${sanitize(geo_location)}"""
    return result.joinToString(prefix = "StorageStats{", separator = ", ", postfix = "}")
  }

  public fun copy(
    receive_time: Long? = this.receive_time,
    geo_location: String? = this.geo_location,
    unknownFields: ByteString = this.unknownFields
  ): StorageStats = StorageStats(receive_time, geo_location, unknownFields)

  class Builder : Message.Builder<StorageStats, Builder>() {
    @JvmField
    var receive_time: Long? = null

    @JvmField
    var geo_location: String? = null

    public override fun build(): StorageStats = StorageStats(
      receive_time,
      geo_location,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StorageStats> = object : ProtoAdapter<StorageStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      StorageStats::class, 
      "type.googleapis.com/com.avast.analytics.payload.scu_v2.StorageStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0. For example, receive_time 5 costs 1 key byte plus 1 varint byte, and
      // geo_location "US" costs 1 key byte, 1 length byte and 2 data bytes, for 6 in all plus the
      // unknown bytes. A negative receive_time always takes a 10-byte varint.
      public override fun encodedSize(value: StorageStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.receive_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geo_location)
        return size
      }

      // Null fields are skipped, and the unknown bytes always come last, so after a round trip
      // they follow the known fields wherever they first appeared.
      public override fun encode(writer: ProtoWriter, value: StorageStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.receive_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geo_location)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StorageStats {
        var receive_time: Long? = null
        var geo_location: String? = null
        // If a tag is repeated, the last value read wins. Any other tag is read as an unknown
        // field and kept in the returned bytes, so it survives re-encoding.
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

      // Only the unknown bytes are dropped; both declared fields are returned unchanged.
      public override fun redact(value: StorageStats): StorageStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version, since Message instances can be serialized.
     */
    private const val serialVersionUID: Long = 0L
  }
}
