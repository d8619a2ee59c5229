/*
 * Holds four optional string fields as an immutable protobuf message and converts it to and from
 * the proto2 wire format through the Wire library. The companion ADAPTER does the byte work.
 * encodedSize and encode write each non-null field under tags 1 to 4, followed by any retained
 * unknown bytes. decode rebuilds an instance from a ProtoReader. Because the fields are val,
 * changed instances come only from Builder or copy, and unknown tags read on decode stay in
 * unknownFields, where they take part in equality and hashing and are written back on encode.
 */
package com.avast.analytics.payload.bcu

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
 * Every field defaults to null, which the adapter treats as absent from the wire; passing ADAPTER
 * to the Message superclass ties this instance's serialization to the companion adapter.
 */
class RegKey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hive: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RegKey, RegKey.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four fields and the retained unknown bytes into a fresh Builder, so build() on an
   * unedited builder returns an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hive = hive
    builder.key = key
    builder.value_name = value_name
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegKey) return false
    // Unknown bytes are compared too, so two instances with identical strings but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (hive != other.hive) return false
    if (key != other.key) return false
    if (value_name != other.value_name) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so an instance
    // whose real hash is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 before the next multiply by 37, so the same string hashes
      // differently in hive than in value.
      result = result * 37 + (hive?.hashCode() ?: 0)
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value_name?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, each through sanitize; an instance with every field null
    // prints RegKey{}.
    if (hive != null) result += """hive=${sanitize(hive)}"""
    if (key != null) result += """key=${sanitize(key)}"""
    if (value_name != null) result += """value_name=${sanitize(value_name)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "RegKey{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes, and unknown
   * bytes carry over unless replaced.
   */
  fun copy(
    hive: String? = this.hive,
    key: String? = this.key,
    value_name: String? = this.value_name,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): RegKey = RegKey(hive, key, value_name, value, unknownFields)

  class Builder : Message.Builder<RegKey, Builder>() {
    @JvmField
    var hive: String? = null

    @JvmField
    var key: String? = null

    @JvmField
    var value_name: String? = null

    @JvmField
    var value: String? = null

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // newBuilder copied in.
    override fun build(): RegKey = RegKey(hive, key, value_name, value, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RegKey> = object : ProtoAdapter<RegKey>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegKey::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.RegKey", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes; encodedSizeWithTag gives 0 for a null field,
      // which is how absent fields are left out.
      override fun encodedSize(value: RegKey): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hive)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RegKey) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hive)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value)
        // Unknown bytes always go after the known tags, so a decode and re-encode keeps them even
        // if their position in the stream moves.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RegKey {
        var hive: String? = null
        var key: String? = null
        var value_name: String? = null
        var value: String? = null
        // forEachTag visits every field in the stream and returns the bytes kept for unrecognized
        // tags; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hive = ProtoAdapter.STRING.decode(reader)
            2 -> key = ProtoAdapter.STRING.decode(reader)
            3 -> value_name = ProtoAdapter.STRING.decode(reader)
            4 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegKey(
          hive = hive,
          key = key,
          value_name = value_name,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; the four strings pass through unchanged because
      // none is marked as redacted.
      override fun redact(value: RegKey): RegKey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
