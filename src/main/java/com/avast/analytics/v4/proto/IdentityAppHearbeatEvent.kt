/*
 * Carries the temporary user id, the temporary device id and the user age of a heartbeat event as
 * an immutable protobuf message. Instances come from the constructor, copy, Builder.build or
 * ADAPTER.decode, and newBuilder goes back the other way. ADAPTER writes the three fields by tag
 * and then appends the unrecognised bytes kept from decoding. The hash is cached in the inherited
 * Message field after its first computation.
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

/**
 * user_age travels as an unsigned 32-bit varint but is held in a Kotlin Int.
 */
class IdentityAppHearbeatEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val temp_user_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val temp_device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val user_age: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityAppHearbeatEvent, IdentityAppHearbeatEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same field values and unknown bytes, so building it right away gives
   * an equal event.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.temp_user_id = temp_user_id
    builder.temp_device_id = temp_device_id
    builder.user_age = user_age
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    temp_user_id: String? = this.temp_user_id,
    temp_device_id: String? = this.temp_device_id,
    user_age: Int? = this.user_age,
    unknownFields: ByteString = this.unknownFields
  ): IdentityAppHearbeatEvent = IdentityAppHearbeatEvent(temp_user_id, temp_device_id, user_age,
      unknownFields)

  /**
   * Differing unknown bytes make two events unequal even when all three fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppHearbeatEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (temp_user_id != other.temp_user_id) return false
    if (temp_device_id != other.temp_device_id) return false
    if (user_age != other.user_age) return false
    return true
  }

  /**
   * Recomputed whenever the stored value is zero. Each field hash is added after multiplying by
   * 37, and null contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (temp_user_id?.hashCode() ?: 0)
      result = result * 37 + (temp_device_id?.hashCode() ?: 0)
      result = result * 37 + (user_age?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The two id strings go through sanitize before they are printed, while user_age is printed
   * directly. Null fields are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (temp_user_id != null) result += """temp_user_id=${sanitize(temp_user_id)}"""
    if (temp_device_id != null) result += """temp_device_id=${sanitize(temp_device_id)}"""
    if (user_age != null) result += """user_age=$user_age"""
    return result.joinToString(prefix = "IdentityAppHearbeatEvent{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<IdentityAppHearbeatEvent, Builder>() {
    @JvmField
    var temp_user_id: String? = null

    @JvmField
    var temp_device_id: String? = null

    @JvmField
    var user_age: Int? = null

    override fun build(): IdentityAppHearbeatEvent = IdentityAppHearbeatEvent(
      temp_user_id = temp_user_id,
      temp_device_id = temp_device_id,
      user_age = user_age,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppHearbeatEvent> = object : ProtoAdapter<IdentityAppHearbeatEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppHearbeatEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppHearbeatEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The key of each field fits in one byte, for example tag 3 with varint wire type gives 3<<3
      // = 24. An age of 30 takes one value byte and an age of 300 takes two, because 300 exceeds
      // 127.
      override fun encodedSize(value: IdentityAppHearbeatEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.temp_user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.temp_device_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_age)
        return size
      }

      // The three fields are written in tag order, nulls are skipped and the unknown bytes come
      // last.
      override fun encode(writer: ProtoWriter, value: IdentityAppHearbeatEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.temp_user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.temp_device_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_age)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityAppHearbeatEvent {
        var temp_user_id: String? = null
        var temp_device_id: String? = null
        var user_age: Int? = null
        // Tags other than 1 to 3 are read as unknown fields and returned by forEachTag. A repeated
        // tag leaves its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temp_user_id = ProtoAdapter.STRING.decode(reader)
            2 -> temp_device_id = ProtoAdapter.STRING.decode(reader)
            3 -> user_age = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppHearbeatEvent(
          temp_user_id = temp_user_id,
          temp_device_id = temp_device_id,
          user_age = user_age,
          unknownFields = unknownFields
        )
      }

      // Both ids and the age are copied unchanged; the only difference in the redacted event is
      // that it has no unknown bytes.
      override fun redact(value: IdentityAppHearbeatEvent): IdentityAppHearbeatEvent = value.copy(
        temp_user_id = value.temp_user_id,
        temp_device_id = value.temp_device_id,
        user_age = value.user_age,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
