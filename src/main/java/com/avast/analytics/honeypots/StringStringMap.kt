/*
 * Carries one optional string key and one optional string value as a proto2 message, serialized
 * through the Wire runtime. The companion ADAPTER both measures and writes tag 1 and tag 2 and
 * then the retained unknown bytes. Its decode loop rebuilds the message and preserves any tags it
 * does not know. Builder, newBuilder and copy all pass unknownFields along, so modified copies
 * keep the extra data. equals, hashCode and toString only look at fields that are set.
 */
package com.avast.analytics.honeypots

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

public class StringStringMap(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StringStringMap, StringStringMap.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are copied into the Builder so that build() writes them out again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StringStringMap) return false
    // Extra fields that were not recognized still make two instances unequal, even when key and
    // value match.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // null field adds 0 after the running total is multiplied by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    // Both strings go through sanitize, unlike the boolean variant where the value is printed raw.
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "StringStringMap{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): StringStringMap = StringStringMap(key, value, unknownFields)

  public class Builder : Message.Builder<StringStringMap, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var value: String? = null

    public override fun build(): StringStringMap = StringStringMap(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StringStringMap> = object : ProtoAdapter<StringStringMap>(
      FieldEncoding.LENGTH_DELIMITED,
      StringStringMap::class,
      "type.googleapis.com/com.avast.analytics.honeypots.StringStringMap",
      Syntax.PROTO_2,
      null
    ) {
      // Each null field adds 0 to the size. The total must match the bytes that encode produces,
      // or the enclosing length prefix will be wrong.
      public override fun encodedSize(`value`: StringStringMap): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StringStringMap) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        // The retained unknown bytes follow the known fields so that a decode-then-encode round
        // trip keeps them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StringStringMap {
        var key: String? = null
        var value: String? = null
        // Tags other than 1 and 2 are read through readUnknownField and gathered into the
        // ByteString that forEachTag returns. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StringStringMap(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Redaction removes the key, the value and all unknown bytes, so the result encodes to zero
      // bytes.
      public override fun redact(`value`: StringStringMap): StringStringMap = value.copy(
        key = null,
        value = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
