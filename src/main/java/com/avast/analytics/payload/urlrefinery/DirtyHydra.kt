/*
 * Holds a proto2 message with an optional rule string and three optional detail values (float,
 * int32, string), and converts it to and from protobuf bytes through the companion ADAPTER. The
 * constructor hands ADAPTER and the unknown-field bytes to Wire's Message, so serialization and
 * redaction of every instance go through that adapter. Builder and copy are the two ways to get a
 * changed instance. Tags the adapter does not recognize are kept as raw bytes and written back
 * out.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DirtyHydra(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val rule: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
  )
  @JvmField
  val details_float: Float? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val details_int: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val details_string: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DirtyHydra, DirtyHydra.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
   * it unchanged yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rule = rule
    builder.details_float = details_float
    builder.details_int = details_int
    builder.details_string = details_string
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DirtyHydra) return false
    // Unknown bytes count toward equality: two messages with identical known fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (rule != other.rule) return false
    if (details_float != other.details_float) return false
    if (details_int != other.details_int) return false
    if (details_string != other.details_string) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass caches the hash in hashCode, with 0 meaning not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields hash as 0, and each step multiplies by 37 before adding the next field, in the
      // same order that equals compares them.
      result = result * 37 + rule.hashCode()
      result = result * 37 + details_float.hashCode()
      result = result * 37 + details_int.hashCode()
      result = result * 37 + details_string.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are left out and strings pass through sanitize, so a message holding only
    // details_int = 5 prints as DirtyHydra{details_int=5}.
    if (rule != null) result += """rule=${sanitize(rule)}"""
    if (details_float != null) result += """details_float=$details_float"""
    if (details_int != null) result += """details_int=$details_int"""
    if (details_string != null) result += """details_string=${sanitize(details_string)}"""
    return result.joinToString(prefix = "DirtyHydra{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(rule = "x") changes only rule and keeps
   * the other fields and the unknown bytes.
   */
  fun copy(
    rule: String? = this.rule,
    details_float: Float? = this.details_float,
    details_int: Int? = this.details_int,
    details_string: String? = this.details_string,
    unknownFields: ByteString = this.unknownFields,
  ): DirtyHydra = DirtyHydra(rule, details_float, details_int, details_string, unknownFields)

  class Builder : Message.Builder<DirtyHydra, Builder>() {
    @JvmField
    var rule: String? = null

    @JvmField
    var details_float: Float? = null

    @JvmField
    var details_int: Int? = null

    @JvmField
    var details_string: String? = null

    override fun build(): DirtyHydra {
      return DirtyHydra(
        rule = rule,
        details_float = details_float,
        details_int = details_int,
        details_string = details_string,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DirtyHydra> = object : ProtoAdapter<DirtyHydra>(
      FieldEncoding.LENGTH_DELIMITED, 
      DirtyHydra::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.DirtyHydra", 
      PROTO_2, 
      null
    ) {
      // Uses the same adapters that encode uses. A null field adds 0, a present FLOAT adds 5 (one
      // tag byte plus four fixed bytes), and rule = "ab" adds 4 (tag, length, two characters).
      override fun encodedSize(value: DirtyHydra): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.rule)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.details_float)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.details_int)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.details_string)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DirtyHydra) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rule)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.details_float)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.details_int)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.details_string)
        // Unknown bytes are appended after the known fields, so a decode-then-encode round trip
        // keeps them but may change their position relative to known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DirtyHydra {
        var rule: String? = null
        var details_float: Float? = null
        var details_int: Int? = null
        var details_string: String? = null
        // forEachTag visits tags in stream order and returns the bytes that readUnknownField
        // collected. When a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rule = ProtoAdapter.STRING.decode(reader)
            2 -> details_float = ProtoAdapter.FLOAT.decode(reader)
            3 -> details_int = ProtoAdapter.INT32.decode(reader)
            4 -> details_string = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DirtyHydra(
          rule = rule,
          details_float = details_float,
          details_int = details_int,
          details_string = details_string,
          unknownFields = unknownFields
        )
      }

      // Keeps all four known fields and drops only the unknown bytes.
      override fun redact(value: DirtyHydra): DirtyHydra = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
