/*
 * One analytics event: its type path (e.g. 42.1.7), time in seconds, time-zone offset in minutes,
 * custom key/value parameters and an optional typed blob holding another encoded message.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class Event(
  type: List<Int> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val time_zone: Int? = null,
  params: List<CustomParam> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val blob: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val blob_type: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Event, Event.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val type: List<Int> = immutableCopyOf("type", type)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.sender.proto.CustomParam#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val params: List<CustomParam> = immutableCopyOf("params", params)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.time = time
    builder.time_zone = time_zone
    builder.params = params
    builder.blob = blob
    builder.blob_type = blob_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (time != other.time) return false
    if (time_zone != other.time_zone) return false
    if (params != other.params) return false
    if (blob != other.blob) return false
    if (blob_type != other.blob_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (time_zone?.hashCode() ?: 0)
      result = result * 37 + params.hashCode()
      result = result * 37 + (blob?.hashCode() ?: 0)
      result = result * 37 + (blob_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type.isNotEmpty()) result += """type=$type"""
    if (time != null) result += """time=$time"""
    if (time_zone != null) result += """time_zone=$time_zone"""
    if (params.isNotEmpty()) result += """params=$params"""
    if (blob != null) result += """blob=$blob"""
    if (blob_type != null) result += """blob_type=$blob_type"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: List<Int> = this.type,
    time: Long? = this.time,
    time_zone: Int? = this.time_zone,
    params: List<CustomParam> = this.params,
    blob: ByteString? = this.blob,
    blob_type: Int? = this.blob_type,
    unknownFields: ByteString = this.unknownFields
  ): Event = Event(type, time, time_zone, params, blob, blob_type, unknownFields)

  class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    var type: List<Int> = emptyList()

    @JvmField
    var time: Long? = null

    @JvmField
    var time_zone: Int? = null

    @JvmField
    var params: List<CustomParam> = emptyList()

    @JvmField
    var blob: ByteString? = null

    @JvmField
    var blob_type: Int? = null

    fun type(type: List<Int>): Builder {
      checkElementsNotNull(type)
      this.type = type
      return this
    }

    fun time(time: Long?): Builder {
      this.time = time
      return this
    }

    fun time_zone(time_zone: Int?): Builder {
      this.time_zone = time_zone
      return this
    }

    fun params(params: List<CustomParam>): Builder {
      checkElementsNotNull(params)
      this.params = params
      return this
    }

    fun blob(blob: ByteString?): Builder {
      this.blob = blob
      return this
    }

    fun blob_type(blob_type: Int?): Builder {
      this.blob_type = blob_type
      return this
    }

    override fun build(): Event = Event(
      type = type,
      time = time,
      time_zone = time_zone,
      params = params,
      blob = blob,
      blob_type = blob_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED,
      Event::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.Event",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Event): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.time_zone)
        size += CustomParam.ADAPTER.asRepeated().encodedSizeWithTag(4, value.params)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.blob)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.blob_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Event) {
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.time_zone)
        CustomParam.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.params)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.blob)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.blob_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Event {
        val type = mutableListOf<Int>()
        var time: Long? = null
        var time_zone: Int? = null
        val params = mutableListOf<CustomParam>()
        var blob: ByteString? = null
        var blob_type: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type.add(ProtoAdapter.INT32.decode(reader))
            2 -> time = ProtoAdapter.INT64.decode(reader)
            3 -> time_zone = ProtoAdapter.INT32.decode(reader)
            4 -> params.add(CustomParam.ADAPTER.decode(reader))
            5 -> blob = ProtoAdapter.BYTES.decode(reader)
            6 -> blob_type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Event(
          type = type,
          time = time,
          time_zone = time_zone,
          params = params,
          blob = blob,
          blob_type = blob_type,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Event): Event = value.copy(
        params = value.params.redactElements(CustomParam.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
