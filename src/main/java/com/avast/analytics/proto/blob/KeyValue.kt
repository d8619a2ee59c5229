/*
 * Models a protobuf key-value entry whose value may be held as a string, an int or a list of
 * strings, each in its own optional field, and serializes it through the Wire library. The ADAPTER
 * in the companion object does all wire-format work. encodedSize and encode must walk the same
 * tags in the same order, and decode rebuilds an instance from a ProtoReader. Builder and
 * newBuilder move values between immutable instances and a mutable form. equals, hashCode and
 * toString cover every field plus any unknown-field bytes kept from decoding.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Represents a key-value entry
 */
class KeyValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value_string: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val value_int: Int? = null,
  value_array: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyValue, KeyValue.Builder>(ADAPTER, unknownFields) {
  /**
   * value_array is a plain constructor parameter so that this property can be set from
   * immutableCopyOf, which receives the field name along with the caller's list. The REPEATED
   * label means each element is its own tag 4 field on the wire.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val value_array: List<String> = immutableCopyOf("value_array", value_array)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value_string = value_string
    builder.value_int = value_int
    builder.value_array = value_array
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyValue) return false
    // Unknown-field bytes are compared first, so two entries with identical known fields but
    // different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value_string != other.value_string) return false
    if (value_int != other.value_int) return false
    if (value_array != other.value_array) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, with 0 meaning not yet computed, so a
    // combination that happens to come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value_string?.hashCode() ?: 0)
      result = result * 37 + (value_int?.hashCode() ?: 0)
      result = result * 37 + value_array.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (value_string != null) result += """value_string=${sanitize(value_string)}"""
    if (value_int != null) result += """value_int=$value_int"""
    // An empty list is left out like a null field, so an entry with nothing set prints as
    // KeyValue{}.
    if (value_array.isNotEmpty()) result += """value_array=${sanitize(value_array)}"""
    return result.joinToString(prefix = "KeyValue{", separator = ", ", postfix = "}")
  }

  fun copy(
    key: String? = this.key,
    value_string: String? = this.value_string,
    value_int: Int? = this.value_int,
    value_array: List<String> = this.value_array,
    unknownFields: ByteString = this.unknownFields
  ): KeyValue = KeyValue(key, value_string, value_int, value_array, unknownFields)

  class Builder : Message.Builder<KeyValue, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value_string: String? = null

    @JvmField
    var value_int: Int? = null

    @JvmField
    var value_array: List<String> = emptyList()

    override fun build(): KeyValue = KeyValue(
      key = key,
      value_string = value_string,
      value_int = value_int,
      value_array = value_array,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeyValue> = object : ProtoAdapter<KeyValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyValue::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.KeyValue", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: KeyValue): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_string)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.value_int)
        // In proto2 a repeated string is written as one tag 4 field per element, so the size is
        // the sum over elements. Null singular values add 0 here, matching encode, which writes
        // nothing for them.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.value_array)
        return size
      }

      override fun encode(writer: ProtoWriter, value: KeyValue) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_string)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.value_int)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.value_array)
        // Unknown fields are appended after the known ones, so a decode-then-encode round trip
        // keeps them but may move them to the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KeyValue {
        var key: String? = null
        var value_string: String? = null
        var value_int: Int? = null
        val value_array = mutableListOf<String>()
        // forEachTag runs the lambda once per field read and returns the bytes gathered by
        // readUnknownField. A singular tag seen twice keeps the later value, and tag 4 appends in
        // arrival order, so fields 4 "a", 1 "k", 4 "b" give key k and value_array [a, b].
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value_string = ProtoAdapter.STRING.decode(reader)
            3 -> value_int = ProtoAdapter.INT32.decode(reader)
            4 -> value_array.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyValue(
          key = key,
          value_string = value_string,
          value_int = value_int,
          value_array = value_array,
          unknownFields = unknownFields
        )
      }

      // No field of this type is marked for redaction, so only the retained unknown bytes are
      // dropped.
      override fun redact(value: KeyValue): KeyValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
