/*
 * Describes one event in a file reputation stream and converts it to and from the proto2 wire
 * format. The event holds an event type, a millisecond timestamp and an optional request, response
 * or prevalence-limit payload. Every field is nullable, and a null field is left out of the
 * encoding. newBuilder and build move the five fields and the unknown-field bytes between the
 * immutable message and its mutable Builder. The companion ADAPTER does the reading and writing.
 * It relies on the nested messages' own adapters for tags 3 to 5 and on EventType.ADAPTER for tag
 * 1, so an enum number this code does not list is kept as an unknown field instead of being lost.
 */
package com.avast.analytics.proto.blob.filerep

import com.avast.analytics.payload.filerep.FileRepSingleRequest
import com.avast.analytics.payload.filerep.FileRepSingleResponse
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * The tag numbers in the WireField annotations are each field's identity on the wire; changing one
 * breaks reading of data written with the old number.
 */
class FileRepStreamEvent(
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.filerep.FileRepStreamEvent${'$'}EventType#ADAPTER"
  )
  @JvmField
  val event_type: EventType? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp_ms: Long? = null,
  @WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.filerep.FileRepSingleRequest#ADAPTER"
  )
  @JvmField
  val request: FileRepSingleRequest? = null,
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.filerep.FileRepSingleResponse#ADAPTER"
  )
  @JvmField
  val response: FileRepSingleResponse? = null,
  @WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.filerep.PrevalenceLimitReachedPayload#ADAPTER"
  )
  @JvmField
  val prevelance_limit_reached_payload: PrevalenceLimitReachedPayload? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepStreamEvent, FileRepStreamEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.timestamp_ms = timestamp_ms
    builder.request = request
    builder.response = response
    builder.prevelance_limit_reached_payload = prevelance_limit_reached_payload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event_type: EventType? = this.event_type,
    timestamp_ms: Long? = this.timestamp_ms,
    request: FileRepSingleRequest? = this.request,
    response: FileRepSingleResponse? = this.response,
    prevelance_limit_reached_payload: PrevalenceLimitReachedPayload? =
        this.prevelance_limit_reached_payload,
    unknownFields: ByteString = this.unknownFields
  ): FileRepStreamEvent = FileRepStreamEvent(event_type, timestamp_ms, request, response,
      prevelance_limit_reached_payload, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepStreamEvent) return false
    // Unknown bytes count toward equality, so two events with the same known fields but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (timestamp_ms != other.timestamp_ms) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (prevelance_limit_reached_payload != other.prevelance_limit_reached_payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash stays 0 until first computed; a hash that truly equals 0 is recomputed on
    // each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so each absent field still shifts the running total by a factor of
      // 37.
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (prevelance_limit_reached_payload?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an event carrying only a timestamp of 5 prints as
    // FileRepStreamEvent{timestamp_ms=5}.
    if (event_type != null) result += """event_type=$event_type"""
    if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (prevelance_limit_reached_payload != null) result +=
        """prevelance_limit_reached_payload=$prevelance_limit_reached_payload"""
    return result.joinToString(prefix = "FileRepStreamEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FileRepStreamEvent, Builder>() {
    @JvmField
    var event_type: EventType? = null

    @JvmField
    var timestamp_ms: Long? = null

    @JvmField
    var request: FileRepSingleRequest? = null

    @JvmField
    var response: FileRepSingleResponse? = null

    @JvmField
    var prevelance_limit_reached_payload: PrevalenceLimitReachedPayload? = null

    /**
     * build attaches whatever unknown fields were added to the Builder, such as those copied in by
     * newBuilder.
     */
    override fun build(): FileRepStreamEvent = FileRepStreamEvent(event_type, timestamp_ms, request,
        response, prevelance_limit_reached_payload, buildUnknownFields())
  }

  /**
   * Each constant's value is the number written on the wire for tag 1.
   */
  enum class EventType(
    override val value: Int
  ) : WireEnum {
    MATCHING_SUBNET_REQUEST_RECEIVED(0),
    MATCHING_GUID_REQUEST_RECEIVED(1),
    PREVALANCE_LIMIT_REACHED(2),
    ON_DEMAND_REQUEST_RECEIVED(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
        EventType::class, 
        Syntax.PROTO_2, 
        MATCHING_SUBNET_REQUEST_RECEIVED
      ) {
        // Delegates to the companion fromValue, so the adapter and Java callers share one mapping.
        override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): EventType? = when (value) {
        0 -> MATCHING_SUBNET_REQUEST_RECEIVED
        1 -> MATCHING_GUID_REQUEST_RECEIVED
        2 -> PREVALANCE_LIMIT_REACHED
        3 -> ON_DEMAND_REQUEST_RECEIVED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepStreamEvent> = object : ProtoAdapter<FileRepStreamEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileRepStreamEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerep.FileRepStreamEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FileRepStreamEvent): Int {
        // Must count exactly what encode writes: the unknown bytes plus each non-null field with
        // its key, over the same tags.
        var size = value.unknownFields.size
        size += FileRepStreamEvent.EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp_ms)
        size += FileRepSingleRequest.ADAPTER.encodedSizeWithTag(3, value.request)
        size += FileRepSingleResponse.ADAPTER.encodedSizeWithTag(4, value.response)
        size += PrevalenceLimitReachedPayload.ADAPTER.encodedSizeWithTag(5,
            value.prevelance_limit_reached_payload)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileRepStreamEvent) {
        // Fields go out in tag order 1 to 5, with the unknown bytes last.
        FileRepStreamEvent.EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp_ms)
        FileRepSingleRequest.ADAPTER.encodeWithTag(writer, 3, value.request)
        FileRepSingleResponse.ADAPTER.encodeWithTag(writer, 4, value.response)
        PrevalenceLimitReachedPayload.ADAPTER.encodeWithTag(writer, 5,
            value.prevelance_limit_reached_payload)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepStreamEvent {
        var event_type: EventType? = null
        var timestamp_ms: Long? = null
        var request: FileRepSingleRequest? = null
        var response: FileRepSingleResponse? = null
        var prevelance_limit_reached_payload: PrevalenceLimitReachedPayload? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unlisted enum number such as 7 throws. The catch stores it as a varint under tag
            // 1 among the unknown fields, so encode writes it out again while event_type stays
            // null.
            1 -> try {
              event_type = FileRepStreamEvent.EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // For these singular fields, a later occurrence of the same tag replaces an earlier
            // one.
            2 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
            3 -> request = FileRepSingleRequest.ADAPTER.decode(reader)
            4 -> response = FileRepSingleResponse.ADAPTER.decode(reader)
            5 -> prevelance_limit_reached_payload =
                PrevalenceLimitReachedPayload.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepStreamEvent(
          event_type = event_type,
          timestamp_ms = timestamp_ms,
          request = request,
          response = response,
          prevelance_limit_reached_payload = prevelance_limit_reached_payload,
          unknownFields = unknownFields
        )
      }

      // The nested request, response and payload are each redacted by their own adapter, and the
      // unknown bytes are dropped; event_type and timestamp_ms are kept.
      override fun redact(value: FileRepStreamEvent): FileRepStreamEvent = value.copy(
        request = value.request?.let(FileRepSingleRequest.ADAPTER::redact),
        response = value.response?.let(FileRepSingleResponse.ADAPTER::redact),
        prevelance_limit_reached_payload = value.prevelance_limit_reached_payload?.let(PrevalenceLimitReachedPayload.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
