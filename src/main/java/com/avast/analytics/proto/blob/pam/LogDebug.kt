/*
 * An immutable protobuf message for one logged event, with all fields optional on tags 1 to 9: two
 * string labels, an int64 time, three string parameters and three int64 parameters. It also keeps
 * the preserved bytes of unrecognised fields. ADAPTER reads and writes the wire form field by
 * field in tag order. newBuilder and Builder.build carry the nine values and the unknown bytes
 * through a mutable builder, while copy() replaces chosen fields directly. equals, hashCode,
 * toString and the adapter all walk the same nine fields, so a new field must be added to each of
 * them.
 */
package com.avast.analytics.proto.blob.pam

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

/**
 * copy() and Builder.build() pass arguments to this constructor by position. Reordering the
 * parameters here would silently swap values between fields of the same type.
 */
class LogDebug(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sub_event: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val param_ident_1: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val param_ident_2: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val param_ident_3: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val param_int_1: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val param_int_2: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val param_int_3: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogDebug, LogDebug.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder uses camelCase property names such as subEvent and paramInt1 for the snake_case
   * fields. Each value is copied one to one, along with the unknown bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.subEvent = sub_event
    builder.time = time
    builder.paramIdent1 = param_ident_1
    builder.paramIdent2 = param_ident_2
    builder.paramIdent3 = param_ident_3
    builder.paramInt1 = param_int_1
    builder.paramInt2 = param_int_2
    builder.paramInt3 = param_int_3
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value, so copy(time = 0L) changes only time and keeps
   * the unknown bytes.
   */
  fun copy(
    event: String? = this.event,
    sub_event: String? = this.sub_event,
    time: Long? = this.time,
    param_ident_1: String? = this.param_ident_1,
    param_ident_2: String? = this.param_ident_2,
    param_ident_3: String? = this.param_ident_3,
    param_int_1: Long? = this.param_int_1,
    param_int_2: Long? = this.param_int_2,
    param_int_3: Long? = this.param_int_3,
    unknownFields: ByteString = this.unknownFields
  ): LogDebug = LogDebug(event, sub_event, time, param_ident_1, param_ident_2, param_ident_3,
      param_int_1, param_int_2, param_int_3, unknownFields)

  /**
   * The boxed Long fields compare by value through !=, and null equals only null. Unknown bytes
   * are compared first and count toward equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogDebug) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (sub_event != other.sub_event) return false
    if (time != other.time) return false
    if (param_ident_1 != other.param_ident_1) return false
    if (param_ident_2 != other.param_ident_2) return false
    if (param_ident_3 != other.param_ident_3) return false
    if (param_int_1 != other.param_int_1) return false
    if (param_int_2 != other.param_int_2) return false
    if (param_int_3 != other.param_int_3) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Each field is folded in as result * 37 plus its hash, with null counting as 0, and the total
    // is cached in the inherited field. A total of zero cannot be told apart from "not cached", so
    // it is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (sub_event?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (param_ident_1?.hashCode() ?: 0)
      result = result * 37 + (param_ident_2?.hashCode() ?: 0)
      result = result * 37 + (param_ident_3?.hashCode() ?: 0)
      result = result * 37 + (param_int_1?.hashCode() ?: 0)
      result = result * 37 + (param_int_2?.hashCode() ?: 0)
      result = result * 37 + (param_int_3?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped. Strings go through Internal.sanitize, while the Long values print as
   * plain numbers; for example, an instance with only time 300 gives LogDebug{time=300}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=${sanitize(event)}"""
    if (sub_event != null) result += """sub_event=${sanitize(sub_event)}"""
    if (time != null) result += """time=$time"""
    if (param_ident_1 != null) result += """param_ident_1=${sanitize(param_ident_1)}"""
    if (param_ident_2 != null) result += """param_ident_2=${sanitize(param_ident_2)}"""
    if (param_ident_3 != null) result += """param_ident_3=${sanitize(param_ident_3)}"""
    if (param_int_1 != null) result += """param_int_1=$param_int_1"""
    if (param_int_2 != null) result += """param_int_2=$param_int_2"""
    if (param_int_3 != null) result += """param_int_3=$param_int_3"""
    return result.joinToString(prefix = "LogDebug{", separator = ", ", postfix = "}")
  }

  /**
   * Every property starts as null. build() can be called at any time and leaves unset fields null
   * in the result.
   */
  class Builder : Message.Builder<LogDebug, Builder>() {
    @JvmField
    var event: String? = null

    @JvmField
    var subEvent: String? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var paramIdent1: String? = null

    @JvmField
    var paramIdent2: String? = null

    @JvmField
    var paramIdent3: String? = null

    @JvmField
    var paramInt1: Long? = null

    @JvmField
    var paramInt2: Long? = null

    @JvmField
    var paramInt3: Long? = null

    /**
     * Arguments are passed by position in constructor order: event, sub_event, time, then the
     * three idents and the three ints.
     */
    override fun build(): LogDebug = LogDebug(
      event,
      subEvent,
      time,
      paramIdent1,
      paramIdent2,
      paramIdent3,
      paramInt1,
      paramInt2,
      paramInt3,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogDebug> = object : ProtoAdapter<LogDebug>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogDebug::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.LogDebug", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match byte for byte what encode writes, because a writer relies on it for the
      // length prefix when this message is nested in another.
      override fun encodedSize(value: LogDebug): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_event)
        // INT64 uses a varint. Time 300 takes one key byte plus two value bytes, 3 in all, while
        // any negative value takes ten value bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.param_ident_1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.param_ident_2)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.param_ident_3)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.param_int_1)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.param_int_2)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.param_int_3)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogDebug) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_event)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.param_ident_1)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.param_ident_2)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.param_ident_3)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.param_int_1)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.param_int_2)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.param_int_3)
        // Unknown bytes always go last, after all nine known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogDebug {
        var event: String? = null
        var sub_event: String? = null
        var time: Long? = null
        var param_ident_1: String? = null
        var param_ident_2: String? = null
        var param_ident_3: String? = null
        var param_int_1: Long? = null
        var param_int_2: Long? = null
        var param_int_3: Long? = null
        // Every tag outside 1 to 9 is passed to readUnknownField and ends up in the returned
        // bytes. A repeated known tag keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = ProtoAdapter.STRING.decode(reader)
            2 -> sub_event = ProtoAdapter.STRING.decode(reader)
            3 -> time = ProtoAdapter.INT64.decode(reader)
            4 -> param_ident_1 = ProtoAdapter.STRING.decode(reader)
            5 -> param_ident_2 = ProtoAdapter.STRING.decode(reader)
            6 -> param_ident_3 = ProtoAdapter.STRING.decode(reader)
            7 -> param_int_1 = ProtoAdapter.INT64.decode(reader)
            8 -> param_int_2 = ProtoAdapter.INT64.decode(reader)
            9 -> param_int_3 = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appear in the input stay null, so a stream with no fields decodes to
        // an instance with all nine fields null.
        return LogDebug(
          event = event,
          sub_event = sub_event,
          time = time,
          param_ident_1 = param_ident_1,
          param_ident_2 = param_ident_2,
          param_ident_3 = param_ident_3,
          param_int_1 = param_int_1,
          param_int_2 = param_int_2,
          param_int_3 = param_int_3,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; event, time and all six parameters remain in the redacted
      // copy.
      override fun redact(value: LogDebug): LogDebug = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
