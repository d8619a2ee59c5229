/*
 * Represents one event record with five optional proto2 fields: two int32 codes, two int64 times
 * and a request id string. It converts the record to and from bytes through the companion ADAPTER.
 * Message, Builder and copy all pass values through one constructor. Unrecognised tags are carried
 * along as unknownFields so re-encoding keeps them.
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
import java.io.IOException

/**
 * Every field is nullable, and null means the tag was absent on the wire. type and subtype are
 * int32 varints, so a negative value is sign-extended and takes ten bytes plus the key.
 */
public class Event(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val type: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val subtype: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val reception_time: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val request_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Event, Event.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.subtype = subtype
    builder.time = time
    builder.receptionTime = reception_time
    builder.requestId = request_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    // Unknown bytes are compared first, before any known field.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (subtype != other.subtype) return false
    if (time != other.time) return false
    if (reception_time != other.reception_time) return false
    if (request_id != other.request_id) return false
    return true
  }

  override fun hashCode(): Int {
    // With u as the unknown-bytes hash, the result is
    // ((((u*37+type)*37+subtype)*37+time)*37+reception_time)*37+request_id, with each null field
    // counted as 0. It is cached once non-zero.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (subtype?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (reception_time?.hashCode() ?: 0)
      result = result * 37 + (request_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (subtype != null) result += """subtype=$subtype"""
    if (time != null) result += """time=$time"""
    if (reception_time != null) result += """reception_time=$reception_time"""
    // Only request_id goes through sanitize; numbers print as they are. Null fields are left out,
    // so an Event with every field null prints as Event{}.
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(time = 5) changes only time and keeps
   * everything else, including the unknown bytes.
   */
  public fun copy(
    type: Int? = this.type,
    subtype: Int? = this.subtype,
    time: Long? = this.time,
    reception_time: Long? = this.reception_time,
    request_id: String? = this.request_id,
    unknownFields: ByteString = this.unknownFields
  ): Event = Event(type, subtype, time, reception_time, request_id, unknownFields)

  /**
   * The camel-case fields here map onto the snake-case constructor parameters in build, and
   * newBuilder fills them from an existing message.
   */
  public class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    public var type: Int? = null

    @JvmField
    public var subtype: Int? = null

    @JvmField
    public var time: Long? = null

    @JvmField
    public var receptionTime: Long? = null

    @JvmField
    public var requestId: String? = null

    public override fun build(): Event = Event(
      type = type,
      subtype = subtype,
      time = time,
      reception_time = receptionTime,
      request_id = requestId,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED, 
      Event::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Event", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each non-null field costs a one-byte key plus its payload. For example, type = 1 takes 2
      // bytes, and request_id = "abc" takes a key, a one-byte length and 3 bytes, 5 in all.
      override fun encodedSize(value: Event): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.subtype)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.reception_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.request_id)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Event) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.subtype)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reception_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.request_id)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Event {
        var type: Int? = null
        var subtype: Int? = null
        var time: Long? = null
        var receptionTime: Long? = null
        var requestId: String? = null
        // Fields are filled as tags arrive, in any order. A later duplicate tag replaces the
        // earlier value, and any other tag number is kept in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.INT32.decode(reader)
            2 -> subtype = ProtoAdapter.INT32.decode(reader)
            3 -> time = ProtoAdapter.INT64.decode(reader)
            4 -> receptionTime = ProtoAdapter.INT64.decode(reader)
            5 -> requestId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Event(
          type = type,
          subtype = subtype,
          time = time,
          reception_time = receptionTime,
          request_id = requestId,
          unknownFields = unknownFields
        )
      }

      // Nothing is marked redacted, so all five known fields are kept and only the unknown bytes
      // are cleared.
      override fun redact(value: Event): Event = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
