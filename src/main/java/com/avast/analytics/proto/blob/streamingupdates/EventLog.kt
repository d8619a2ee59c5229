/*
 * Holds an ordered list of log events as an immutable proto2 message and converts it to and from
 * wire bytes through the companion ADAPTER. Decoding gathers every tag-1 record into the list
 * through the LogEvent adapter and keeps any other tag as raw unknown bytes. Encoding writes those
 * unknown bytes back after the events, so unrecognised data survives a round trip. The Builder
 * gives a mutable way to assemble a new instance, and redact drops the unknown bytes and redacts
 * each element.
 */
package com.avast.analytics.proto.blob.streamingupdates

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class EventLog(
  events: List<LogEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventLog, EventLog.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.streamingupdates.LogEvent#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val events: List<LogEvent> = immutableCopyOf("events", events)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.events = events
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventLog) return false
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and zero means it has not been computed yet, so
    // a message whose hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + events.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty log prints as EventLog{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "EventLog{", separator = ", ", postfix = "}")
  }

  fun copy(
    events: List<LogEvent> = this.events,
    unknownFields: ByteString = this.unknownFields
  ): EventLog = EventLog(events, unknownFields)

  class Builder : Message.Builder<EventLog, Builder>() {
    @JvmField
    var events: List<LogEvent> = emptyList()

    override fun build(): EventLog {
      return EventLog(
        events = events,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventLog> = object : ProtoAdapter<EventLog>(
      FieldEncoding.LENGTH_DELIMITED,
      EventLog::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.streamingupdates.EventLog",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: EventLog): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 record with a header and a length prefix,
        // because proto2 repeated messages are not packed.
        size += LogEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventLog) {
        LogEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        // Unknown fields always come last, so re-encoding a decoded message moves them after the
        // known fields even if they came first on the wire.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EventLog {
        val events = mutableListOf<LogEvent>()
        // forEachTag loops until the message ends and returns the bytes captured by
        // readUnknownField. Every tag-1 occurrence is appended in arrival order, and duplicates
        // are kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> events.add(LogEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EventLog(
          events = events,
          unknownFields = unknownFields
        )
      }

      // Each event is redacted through the LogEvent adapter, and the unknown bytes are dropped
      // because their content cannot be inspected.
      override fun redact(value: EventLog): EventLog = value.copy(
        events = value.events.redactElements(LogEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
