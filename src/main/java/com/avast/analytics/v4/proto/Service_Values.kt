/*
 * Holds one record of optional strings, unsigned 32-bit numbers and a repeated string list, and
 * converts it to and from proto2 wire bytes through the Wire library. Instances are immutable, so
 * changes go either through copy() or through newBuilder(), then the Builder's public fields, then
 * build(). The companion ADAPTER does the byte work. Its encodedSize and encode must walk the same
 * fields with the same tags, and decode maps tags 1 to 9 back onto constructor arguments. Unknown
 * tags are kept as unknownFields and written back after the known fields; only redact drops them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field except depend_on_service is nullable, and null means the tag was absent, so encoding
 * skips it. error_control, start and type are declared UINT32 but held in a signed Int, so decoded
 * values at or above 2^31 appear as negative numbers.
 */
class Service_Values(
  depend_on_service: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val error_control: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val failure_actions: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val image_path: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val object_name: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val start: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val type: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Service_Values, Service_Values.Builder>(ADAPTER, unknownFields) {
  /**
   * This property is declared in the body rather than in the constructor so the constructor
   * argument can pass through immutableCopyOf first. Its type is non-null, and an empty list means
   * no tag 1 records.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val depend_on_service: List<String> = immutableCopyOf("depend_on_service", depend_on_service)

  /**
   * The Builder gets the same list reference, the same field values and the unknown bytes, so
   * calling build() on an untouched Builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.depend_on_service = depend_on_service
    builder.description = description
    builder.display_name = display_name
    builder.error_control = error_control
    builder.failure_actions = failure_actions
    builder.image_path = image_path
    builder.object_name = object_name
    builder.start = start
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to this message's current value, so copy(start = 2) changes only
   * start. Passing an empty ByteString for unknownFields is how redact strips the unknown bytes.
   */
  fun copy(
    depend_on_service: List<String> = this.depend_on_service,
    description: String? = this.description,
    display_name: String? = this.display_name,
    error_control: Int? = this.error_control,
    failure_actions: String? = this.failure_actions,
    image_path: String? = this.image_path,
    object_name: String? = this.object_name,
    start: Int? = this.start,
    type: Int? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Service_Values = Service_Values(depend_on_service = depend_on_service,
      description = description, display_name = display_name, error_control = error_control,
      failure_actions = failure_actions, image_path = image_path, object_name = object_name,
      start = start, type = type, unknownFields = unknownFields)

  /**
   * Equality requires the unknown bytes and all nine fields to match. The list is compared element
   * by element in order, so [a, b] and [b, a] differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Service_Values) return false
    if (unknownFields != other.unknownFields) return false
    if (depend_on_service != other.depend_on_service) return false
    if (description != other.description) return false
    if (display_name != other.display_name) return false
    if (error_control != other.error_control) return false
    if (failure_actions != other.failure_actions) return false
    if (image_path != other.image_path) return false
    if (object_name != other.object_name) return false
    if (start != other.start) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that truly comes out as 0 is recomputed on every call. Each field is folded in as result
   * * 37 + fieldHash, with null counting as 0; for example, a running value of 5 followed by a
   * null field gives 185. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + depend_on_service.hashCode()
    result = result * 37 + (description?.hashCode() ?: 0)
    result = result * 37 + (display_name?.hashCode() ?: 0)
    result = result * 37 + (error_control?.hashCode() ?: 0)
    result = result * 37 + (failure_actions?.hashCode() ?: 0)
    result = result * 37 + (image_path?.hashCode() ?: 0)
    result = result * 37 + (object_name?.hashCode() ?: 0)
    result = result * 37 + (start?.hashCode() ?: 0)
    result = result * 37 + (type?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Only set fields appear, in tag order. Strings and the list go through sanitize, while the Int
   * fields are printed raw. With only start = 3 set, the output is Service_Values{start=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (depend_on_service.isNotEmpty()) result += """depend_on_service=${sanitize(depend_on_service)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (error_control != null) result += """error_control=$error_control"""
    if (failure_actions != null) result += """failure_actions=${sanitize(failure_actions)}"""
    if (image_path != null) result += """image_path=${sanitize(image_path)}"""
    if (object_name != null) result += """object_name=${sanitize(object_name)}"""
    if (start != null) result += """start=$start"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Service_Values{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Service_Values, Builder>() {
    @JvmField
    var depend_on_service: List<String> = emptyList()

    @JvmField
    var description: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var error_control: Int? = null

    @JvmField
    var failure_actions: String? = null

    @JvmField
    var image_path: String? = null

    @JvmField
    var object_name: String? = null

    @JvmField
    var start: Int? = null

    @JvmField
    var type: Int? = null

    override fun build(): Service_Values = Service_Values(
      depend_on_service = depend_on_service,
      description = description,
      display_name = display_name,
      error_control = error_control,
      failure_actions = failure_actions,
      image_path = image_path,
      object_name = object_name,
      start = start,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Service_Values> = object : ProtoAdapter<Service_Values>(
      FieldEncoding.LENGTH_DELIMITED, 
      Service_Values::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Service_Values", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly the bytes encode writes, because an enclosing message uses it for
      // its length prefix. Null fields add nothing. The list ["ab"] adds 4 bytes (key, length, two
      // data bytes), and start = 300 adds 3 bytes (key plus a two-byte varint).
      override fun encodedSize(value: Service_Values): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.depend_on_service)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_name)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.error_control)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.failure_actions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.image_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.object_name)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.start)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.type)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes are appended last,
      // so a decode followed by a re-encode keeps fields this code does not understand.
      override fun encode(writer: ProtoWriter, value: Service_Values) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.depend_on_service)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.error_control)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.failure_actions)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.image_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.object_name)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.start)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tag by tag until the message ends. A repeated scalar tag keeps its last value, and
      // each tag 1 record appends one string in arrival order. Unrecognised tags go to
      // readUnknownField, and forEachTag returns what they collected.
      override fun decode(reader: ProtoReader): Service_Values {
        var depend_on_service: MutableList<String>? = null
        var description: String? = null
        var display_name: String? = null
        var error_control: Int? = null
        var failure_actions: String? = null
        var image_path: String? = null
        var object_name: String? = null
        var start: Int? = null
        var type: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created only on the first tag 1. The local copy and requireNotNull are
              // needed because a var captured by the lambda cannot be smart-cast to non-null.
              if (depend_on_service == null) depend_on_service = mutableListOf<String>()
              val _depend_on_service__ = depend_on_service
              val _depend_on_service__element = ProtoAdapter.STRING.decode(reader)
              requireNotNull(_depend_on_service__).add(_depend_on_service__element)
            }
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> display_name = ProtoAdapter.STRING.decode(reader)
            4 -> error_control = ProtoAdapter.UINT32.decode(reader)
            5 -> failure_actions = ProtoAdapter.STRING.decode(reader)
            6 -> image_path = ProtoAdapter.STRING.decode(reader)
            7 -> object_name = ProtoAdapter.STRING.decode(reader)
            8 -> start = ProtoAdapter.UINT32.decode(reader)
            9 -> type = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // orEmpty gives an empty list when tag 1 never appeared.
        return Service_Values(
          depend_on_service = depend_on_service.orEmpty(),
          description = description,
          display_name = display_name,
          error_control = error_control,
          failure_actions = failure_actions,
          image_path = image_path,
          object_name = object_name,
          start = start,
          type = type,
          unknownFields = unknownFields
        )
      }

      // No field carries a redacted flag, so every known value survives and only the unknown bytes
      // are cleared.
      override fun redact(value: Service_Values): Service_Values = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
