/*
 * Holds one optional string key paired with one optional boolean as a proto2 message that the Wire
 * runtime reads and writes. The companion ADAPTER handles all wire input and output. Encoding
 * writes tag 1, then tag 2, then any unknown bytes the message kept. Decoding walks the tags and
 * keeps any it does not recognize, so they survive a round trip. Builder and copy both carry
 * unknownFields into the new instance. Equality and hashing also cover those unknown bytes.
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

public class StringBoolMap(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val value: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StringBoolMap, StringBoolMap.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder starts with this instance's fields and unknown bytes, so calling build() without
   * changes gives an equal message.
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
    if (other !is StringBoolMap) return false
    // Unknown bytes count toward equality, so two messages with the same key and value but
    // different extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet. A
    // hash that really comes out as 0 is therefore recomputed on every call, which gives the same
    // answer each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      // A null value adds 0, while true and false add Boolean's fixed hash codes, 1231 and 1237.
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are listed, so a message with nothing set prints as StringBoolMap{}.
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=$value"""
    return result.joinToString(prefix = "StringBoolMap{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: String? = this.key,
    value: Boolean? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): StringBoolMap = StringBoolMap(key, value, unknownFields)

  public class Builder : Message.Builder<StringBoolMap, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var value: Boolean? = null

    public override fun build(): StringBoolMap = StringBoolMap(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StringBoolMap> = object : ProtoAdapter<StringBoolMap>(
      FieldEncoding.LENGTH_DELIMITED,
      StringBoolMap::class,
      "type.googleapis.com/com.avast.analytics.honeypots.StringBoolMap",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSizeWithTag gives 0 for a null field, so absent fields cost no bytes. This sum must
      // stay in step with what encode writes.
      public override fun encodedSize(`value`: StringBoolMap): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StringBoolMap) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
        // Unknown bytes are written after the known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): StringBoolMap {
        var key: String? = null
        var value: Boolean? = null
        // If a tag appears more than once, the last value wins. forEachTag returns the bytes
        // collected by readUnknownField for every tag other than 1 or 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StringBoolMap(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Clearing both fields and the unknown bytes leaves an empty message, so nothing from the
      // original survives redaction.
      public override fun redact(`value`: StringBoolMap): StringBoolMap = value.copy(
        key = null,
        value = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
