/*
 * Represents one log record with an optional event type, timestamp, numeric and string parameters
 * and a result code, encoded as a proto2 message by the companion ADAPTER. Every field is
 * nullable: an absent field stays null on decode and writes nothing on encode. Tags the adapter
 * does not recognise are kept as unknown bytes and written back last. The Builder mirrors the
 * fields for mutable assembly, newBuilder seeds it from an existing instance, and build makes a
 * new immutable message. Equality and hashing cover every field plus the unknown bytes.
 */
package com.avast.analytics.proto.blob.streamingupdates

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class LogEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.streamingupdates.LogEventType#ADAPTER"
  )
  @JvmField
  val type: LogEventType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val time_stamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    declaredName = "param"
  )
  @JvmField
  val param_: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val param2: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val result: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogEvent, LogEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder names this field type_, so both this copy and build must map between type and
    // type_.
    builder.type_ = type
    builder.time_stamp = time_stamp
    builder.param_ = param_
    builder.param2 = param2
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (time_stamp != other.time_stamp) return false
    if (param_ != other.param_) return false
    if (param2 != other.param2) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (time_stamp?.hashCode() ?: 0)
      result = result * 37 + (param_?.hashCode() ?: 0)
      result = result * 37 + (param2?.hashCode() ?: 0)
      // this.result is required here because the local variable named result shadows the property.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (time_stamp != null) result += """time_stamp=$time_stamp"""
    if (param_ != null) result += """param_=$param_"""
    // Only the free-text field goes through sanitize, and the numeric and enum fields are printed
    // as they are.
    if (param2 != null) result += """param2=${sanitize(param2)}"""
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "LogEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: LogEventType? = this.type,
    time_stamp: Long? = this.time_stamp,
    param_: Long? = this.param_,
    param2: String? = this.param2,
    result: Int? = this.result,
    unknownFields: ByteString = this.unknownFields
  ): LogEvent = LogEvent(type, time_stamp, param_, param2, result, unknownFields)

  class Builder : Message.Builder<LogEvent, Builder>() {
    @JvmField
    var type_: LogEventType? = null

    @JvmField
    var time_stamp: Long? = null

    @JvmField
    var param_: Long? = null

    @JvmField
    var param2: String? = null

    @JvmField
    var result: Int? = null

    override fun build(): LogEvent {
      return LogEvent(
        type = type_,
        time_stamp = time_stamp,
        param_ = param_,
        param2 = param2,
        result = result,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogEvent> = object : ProtoAdapter<LogEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      LogEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.streamingupdates.LogEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogEvent): Int {
        var size = value.unknownFields.size
        // Every size term here must match a write in encode below, in the same order, because a
        // parent message uses this total as the length prefix before calling encode.
        size += LogEventType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.time_stamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.param_)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.param2)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogEvent) {
        LogEventType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.time_stamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.param_)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.param2)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.result)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogEvent {
        var type: LogEventType? = null
        var time_stamp: Long? = null
        var param_: Long? = null
        var param2: String? = null
        var result: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that LogEventType.fromValue does not know raises
            // EnumConstantNotFoundException. Instead of failing, the raw number is stored as a
            // tag-1 varint unknown field and type stays null. For example, wire value 9 decodes
            // with a null type, and re-encoding writes 9 back under tag 1.
            1 -> try {
              type = LogEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a scalar tag appears more than once, each read overwrites the previous one, so
            // the last occurrence wins.
            2 -> time_stamp = ProtoAdapter.UINT64.decode(reader)
            3 -> param_ = ProtoAdapter.UINT64.decode(reader)
            4 -> param2 = ProtoAdapter.STRING.decode(reader)
            5 -> result = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogEvent(
          type = type,
          time_stamp = time_stamp,
          param_ = param_,
          param2 = param2,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. No field is marked as redacted, so every value,
      // including the free text, is kept.
      override fun redact(value: LogEvent): LogEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
