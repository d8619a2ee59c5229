/*
 * Wraps one optional text payload as a protobuf message and converts it to and from wire bytes
 * through ADAPTER. Tags other than 1 are kept in unknownFields and written back after the payload,
 * so they survive a round trip. Construction by constructor, copy, Builder.build or decode all
 * ends in the primary constructor.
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
import okio.ByteString

class SegmentViolatingEvent(
  payload: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SegmentViolatingEvent, SegmentViolatingEvent.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payload: String? = payload

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payload = payload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SegmentViolatingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null payload adds 0 through Kotlin's nullable hashCode, and a cached value of 0 counts
      // as not yet computed.
      result = result * 37 + payload.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The payload goes through sanitize before printing, so its characters can't be confused with
    // the braces and commas that separate fields.
    if (payload != null) result += """payload=${sanitize(payload)}"""
    return result.joinToString(prefix = "SegmentViolatingEvent{", separator = ", ", postfix = "}")
  }

  fun copy(payload: String? = this.payload, unknownFields: ByteString = this.unknownFields):
      SegmentViolatingEvent = SegmentViolatingEvent(payload, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SegmentViolatingEvent> = object :
        ProtoAdapter<SegmentViolatingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SegmentViolatingEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SegmentViolatingEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SegmentViolatingEvent): Int {
        var size = value.unknownFields.size
        // STRING writes UTF-8 bytes behind a length prefix; for example, "abc" costs 1 key byte +
        // 1 length byte + 3 = 5 bytes, and a null payload costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payload)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SegmentViolatingEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      // Only unknownFields is cleared; payload is not marked redacted, so it is kept as it is.
      override fun redact(value: SegmentViolatingEvent): SegmentViolatingEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): SegmentViolatingEvent {
        var payload: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the previous payload, so the last one in the input wins.
            1 -> payload = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SegmentViolatingEvent(
          payload = payload,
          unknownFields = unknownFields
        )
      }
    }
  }

  class Builder : Message.Builder<SegmentViolatingEvent, Builder>() {
    @JvmField
    var payload: String? = null

    /**
     * buildUnknownFields carries over any unknown bytes that newBuilder copied in, so rebuilding
     * keeps them.
     */
    override fun build(): SegmentViolatingEvent = SegmentViolatingEvent(
      payload = payload,
      unknownFields = buildUnknownFields()
    )
  }
}
