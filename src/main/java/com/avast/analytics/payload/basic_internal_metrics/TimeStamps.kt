/*
 * Holds two optional unsigned 64-bit timestamps as an immutable proto2 message and converts it to
 * and from protobuf bytes through the Wire library. Instances come from the constructor, copy,
 * Builder.build or ADAPTER.decode. newBuilder and copy carry over both values and any unknown
 * fields, so bytes with tags this class does not know survive a decode and re-encode. ADAPTER is
 * the only path to and from bytes: encodedSize and encode must cover the same fields, and decode
 * is their inverse.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class TimeStamps(
  scan_timestamp: Long? = null,
  first_source_inser_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TimeStamps, TimeStamps.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 uses unsigned varint encoding. A wire value at or above 2^63 does not fit a positive
   * Long and shows up here as a negative number, and a negative Long is written as a ten-byte
   * varint.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val scan_timestamp: Long? = scan_timestamp

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val first_source_inser_time: Long? = first_source_inser_time

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scan_timestamp = scan_timestamp
    builder.first_source_inser_time = first_source_inser_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    scan_timestamp: Long? = this.scan_timestamp,
    first_source_inser_time: Long? = this.first_source_inser_time,
    unknownFields: ByteString = this.unknownFields
  ): TimeStamps = TimeStamps(scan_timestamp, first_source_inser_time, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeStamps) return false
    // Unknown fields take part in equality, so two messages with the same timestamps but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (scan_timestamp != other.scan_timestamp) return false
    if (first_source_inser_time != other.first_source_inser_time) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field after the first call. A computed value of 0
    // cannot be told apart from the unset state, so it is recomputed on every call. Example: with
    // unknown-field hash h, scan_timestamp 5 and no first time, the result is (h*37+5)*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scan_timestamp?.hashCode() ?: 0)
      result = result * 37 + (first_source_inser_time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (scan_timestamp != null) result += """scan_timestamp=$scan_timestamp"""
    if (first_source_inser_time != null) result += """first_source_inser_time=$first_source_inser_time"""
    return result.joinToString(prefix = "TimeStamps{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TimeStamps, Builder>() {
    @JvmField
    public var scan_timestamp: Long? = null

    @JvmField
    public var first_source_inser_time: Long? = null

    public override fun build(): TimeStamps = TimeStamps(
      scan_timestamp = scan_timestamp,
      first_source_inser_time = first_source_inser_time,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeStamps> = object : ProtoAdapter<TimeStamps>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeStamps::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.TimeStamps", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing. Example: scan_timestamp 300 adds one key byte plus a two-byte
      // varint, 3 bytes in all.
      public override fun encodedSize(value: TimeStamps): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.scan_timestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.first_source_inser_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TimeStamps) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.scan_timestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.first_source_inser_time)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TimeStamps {
        var scan_timestamp: Long? = null
        var first_source_inser_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scan_timestamp = ProtoAdapter.UINT64.decode(reader)
            2 -> first_source_inser_time = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeStamps(
          scan_timestamp = scan_timestamp,
          first_source_inser_time = first_source_inser_time,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: TimeStamps): TimeStamps = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
