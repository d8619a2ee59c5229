/*
 * Represents one string pair, used here for a single HTTP header, whose key and value may each be
 * absent. Its ADAPTER writes key as tag 1 and value as tag 2 only when they are set, and reads
 * them back. It also keeps unknown tags as raw bytes, which are appended after the known fields
 * when the pair is written again. Redaction keeps both strings and clears only those bytes.
 */
package com.avast.analytics.proto.blob.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class KeyValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val `value`: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyValue, KeyValue.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.`value` = `value`
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    key: String? = this.key,
    value: String? = this.`value`,
    unknownFields: ByteString = this.unknownFields,
  ): KeyValue = KeyValue(key, value, unknownFields)

  /**
   * A null key matches only a null key. Unknown bytes also take part in the comparison.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyValue) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (`value` != other.`value`) return false
    return true
  }

  /**
   * Null fields add 0 to the 37-multiplier chain. The result is cached in the inherited field,
   * where 0 means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (`value`?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are omitted, so KeyValue(key = "Host") prints as KeyValue{key=Host}. Each string
   * is passed through sanitize before it is shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (`value` != null) result += """value=${sanitize(`value`)}"""
    return result.joinToString(prefix = "KeyValue{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<KeyValue, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var `value`: String? = null

    public override fun build(): KeyValue = KeyValue(
      key = key,
      value = `value`,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyValue> = object : ProtoAdapter<KeyValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeyValue::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.KeyValue", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: KeyValue): Int {
        var size = value.unknownFields.size
        // ProtoAdapter.STRING sizes a null as 0 and encodeWithTag writes nothing for it, so unset
        // fields add no bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.`value`)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: KeyValue) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.`value`)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): KeyValue {
        var key: String? = null
        var `value`: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later occurrence overwrites the earlier one, so
            // the last key or value on the wire wins.
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> `value` = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyValue(
          key = key,
          value = `value`,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so key and value are kept and only the unknown bytes are
      // cleared.
      public override fun redact(value: KeyValue): KeyValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
