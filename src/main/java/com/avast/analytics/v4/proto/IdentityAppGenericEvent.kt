/*
 * Carries three optional values, two strings and an unsigned 32-bit age, and serializes them as
 * protobuf fields 1, 2 and 3. The companion ADAPTER is the only path to and from bytes: encode
 * writes each non-null field in tag order followed by the retained unknown bytes, and decode fills
 * local variables before calling the constructor once. Builder and copy let callers change fields
 * without mutating an existing instance, and equals and hashCode both include the unknown bytes.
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
 * Every property is nullable to keep proto2 presence: null means the field was absent on the wire,
 * which differs from an empty string or an age of 0.
 */
class IdentityAppGenericEvent(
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
) : Message<IdentityAppGenericEvent, IdentityAppGenericEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so build() on an untouched builder returns an equal
   * event.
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
  ): IdentityAppGenericEvent = IdentityAppGenericEvent(temp_user_id, temp_device_id, user_age,
      unknownFields)

  /**
   * Null matches only null, and differing unknown bytes alone make two events unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppGenericEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (temp_user_id != other.temp_user_id) return false
    if (temp_device_id != other.temp_device_id) return false
    if (user_age != other.user_age) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed. For example, with every
   * field null the three steps each multiply by 37 and add 0, giving the unknown-bytes hash times
   * 50653.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (temp_user_id?.hashCode() ?: 0)
      result = result * 37 + (temp_device_id?.hashCode() ?: 0)
      result = result * 37 + (user_age?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before being embedded, while user_age is printed as is; absent
    // fields are omitted, so an all-null event prints IdentityAppGenericEvent{}.
    if (temp_user_id != null) result += """temp_user_id=${sanitize(temp_user_id)}"""
    if (temp_device_id != null) result += """temp_device_id=${sanitize(temp_device_id)}"""
    if (user_age != null) result += """user_age=$user_age"""
    return result.joinToString(prefix = "IdentityAppGenericEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<IdentityAppGenericEvent, Builder>() {
    @JvmField
    var temp_user_id: String? = null

    @JvmField
    var temp_device_id: String? = null

    @JvmField
    var user_age: Int? = null

    /**
     * Passes the builder's fields and the unknown bytes it has collected straight to the
     * constructor.
     */
    override fun build(): IdentityAppGenericEvent = IdentityAppGenericEvent(
      temp_user_id,
      temp_device_id, user_age, buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppGenericEvent> = object :
        ProtoAdapter<IdentityAppGenericEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      IdentityAppGenericEvent::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppGenericEvent",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds nothing, so an all-null event with no unknown bytes has size 0; this
      // total has to match exactly what encode writes.
      override fun encodedSize(value: IdentityAppGenericEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.temp_user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.temp_device_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_age)
        return size
      }

      // Known fields go out in ascending tag order and unknown bytes last, so re-encoding a
      // decoded event puts unrecognized fields after the known ones, not at their original
      // positions.
      override fun encode(writer: ProtoWriter, value: IdentityAppGenericEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.temp_user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.temp_device_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_age)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityAppGenericEvent {
        var temp_user_id: String? = null
        var temp_device_id: String? = null
        var user_age: Int? = null
        // Any tag that is not 1, 2 or 3 is kept as raw bytes and becomes the unknownFields of the
        // result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temp_user_id = ProtoAdapter.STRING.decode(reader)
            2 -> temp_device_id = ProtoAdapter.STRING.decode(reader)
            // A repeated scalar tag overwrites the earlier value, so the last occurrence wins; the
            // age is held in a signed Int, so unsigned values above Int.MAX_VALUE show up as
            // negative numbers.
            3 -> user_age = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppGenericEvent(
          temp_user_id = temp_user_id,
          temp_device_id = temp_device_id,
          user_age = user_age,
          unknownFields = unknownFields
        )
      }

      // None of the three fields is marked for redaction, so redact keeps every value and only
      // discards unknown bytes.
      override fun redact(value: IdentityAppGenericEvent): IdentityAppGenericEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
