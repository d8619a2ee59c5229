/*
 * Models a proto2 message with an optional string key and an optional string value, both nullable
 * because proto2 tracks presence. ADAPTER writes each non-null string as a length-delimited field
 * (tags 1 and 2), followed by any unknown-field bytes kept from decoding. Decode reads the fields
 * back in whatever order they arrive. Builder, newBuilder and copy all carry the unknown bytes
 * along, so editing a decoded message and re-encoding it keeps fields this schema does not define.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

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
  val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyValue, KeyValue.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): KeyValue = KeyValue(key, value, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyValue) return false
    // Unknown bytes are compared too, so two messages with the same key and value but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through Wire's sanitize before being joined, so their content is escaped rather
    // than mixed into the delimiters, and null fields are omitted entirely.
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "KeyValue{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<KeyValue, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value: String? = null

    override fun build(): KeyValue = KeyValue(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeyValue> = object : ProtoAdapter<KeyValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyValue::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.KeyValue", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: KeyValue): Int {
        var size = value.unknownFields.size
        // A null key adds 0, while key = "ab" costs one key byte, one length byte and two UTF-8
        // bytes, 4 in total.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: KeyValue) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KeyValue {
        var key: String? = null
        var value: String? = null
        // If a tag appears more than once the later value overwrites the earlier one, and
        // forEachTag returns the collected unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyValue(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown bytes.
      override fun redact(`value`: KeyValue): KeyValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
