/*
 * Wraps a single optional unsigned 64-bit value at tag 1 as an immutable proto2 message that the
 * companion ADAPTER reads from and writes to the protobuf wire format. Tags other than 1 met while
 * decoding are kept in unknownFields and written back after the value. Builder, newBuilder and
 * copy produce altered instances without mutating this one.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class EventMetadata(
  event_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventMetadata, EventMetadata.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  /**
   * UINT64 maps to a signed Long, so a wire value above Long.MAX_VALUE comes out negative here;
   * for example, 2^64 - 1 reads as -1.
   */
  @JvmField
  val event_time: Long? = event_time

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_time = event_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventMetadata) return false
    if (unknownFields != other.unknownFields) return false
    // Two nulls compare equal, so a message with no time set equals another with none, provided
    // their unknown bytes match too.
    if (event_time != other.event_time) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_time != null) result += """event_time=$event_time"""
    return result.joinToString(prefix = "EventMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(event_time: Long? = this.event_time, unknownFields: ByteString = this.unknownFields):
      EventMetadata = EventMetadata(
    event_time = event_time,
    unknownFields = unknownFields
  )

  class Builder : Message.Builder<EventMetadata, Builder>() {
    @JvmField
    var event_time: Long? = null

    override fun build(): EventMetadata = EventMetadata(
      event_time = event_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventMetadata> = object : ProtoAdapter<EventMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventMetadata::class, 
      "type.googleapis.com/com.avast.analytics.skyline.EventMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: EventMetadata): Int {
        var size = value.unknownFields.size
        // The value is sent as a varint after a one-byte tag. For example, 150 needs two varint
        // bytes (0x96 0x01), so the total is 3, and a null time adds nothing.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.event_time)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventMetadata) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.event_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EventMetadata {
        var event_time: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last value read. Unrecognised tags are consumed by
            // readUnknownField so the reader stays aligned on the next tag.
            1 -> event_time = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventMetadata(
          event_time = event_time,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields, since event_time carries no redaction marker.
      override fun redact(value: EventMetadata): EventMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
