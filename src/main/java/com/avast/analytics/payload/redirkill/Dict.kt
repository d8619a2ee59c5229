/*
 * Defines an immutable key/value pair of two optional strings, with a builder and a protobuf
 * adapter. Decoding fills key from tag 1 and value from tag 2, and collects any other tags as
 * unknown bytes that encode later appends after the two strings. A string absent from the input
 * stays null rather than becoming empty, and toString leaves it out.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Dict(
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
) : Message<Dict, Dict.Builder>(ADAPTER, unknownFields) {
  /**
   * Also carries over the unknown bytes, so a pair rebuilt through the builder keeps the same
   * content when re-encoded.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dict) return false
    // Unknown bytes count toward equality, so two pairs with the same key and value can still be
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cache as unset. For unknown-field hash u, key hash k and value hash v, the
    // result is (u*37 + k)*37 + v, with null counting as 0, so swapping key and value generally
    // changes the hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize and null ones are omitted, so a pair with neither set
    // prints as Dict{}.
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return """Dict{${result.joinToString(", ")}}"""
  }

  fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): Dict = Dict(key, value, unknownFields)

  class Builder : Message.Builder<Dict, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value: String? = null

    override fun build(): Dict = Dict(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Dict> = object : ProtoAdapter<Dict>(
      FieldEncoding.LENGTH_DELIMITED, 
      Dict::class, 
      "type.googleapis.com/com.avast.analytics.payload.redirkill.Dict", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Dict): Int {
        var size = value.unknownFields.size
        // Size and encode must list the same adapters and tags, or the length prefix would
        // disagree with the bytes written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Dict) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Dict {
        var key: String? = null
        var value: String? = null
        // Later occurrences of tag 1 or 2 replace earlier ones rather than being joined.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Dict(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Neither string is marked redacted, so redaction keeps the key and value and discards only
      // the unknown bytes.
      override fun redact(value: Dict): Dict = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
