/*
 * Models a proto2 analytics error message with an optional code and description, plus any bytes
 * from unrecognized tags. The companion adapter sizes, writes and reads the message with tags 1
 * and 2, carrying unknown tags through decode and back out on encode. Instances are immutable;
 * newBuilder and copy produce altered versions, and Builder.build assembles the result together
 * with buffered unknown fields.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Error(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Error, Error.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes too, so newBuilder().build() yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Error) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cached field means not yet computed, so a message whose hash works out to zero
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are omitted, so an Error with neither field prints as Error{}.
    val result = mutableListOf<String>()
    if (code != null) result += """code=${sanitize(code)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: String? = this.code,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields
  ): Error = Error(code, description, unknownFields)

  class Builder : Message.Builder<Error, Builder>() {
    @JvmField
    var code: String? = null

    @JvmField
    var description: String? = null

    override fun build(): Error = Error(code, description, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
      FieldEncoding.LENGTH_DELIMITED, 
      Error::class, 
      "type.googleapis.com/com.avast.vpn.analytics.Error", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Error): Int {
        // Starts from the raw unknown bytes; a null field adds nothing to the size, matching
        // encode, which writes nothing for it.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Error) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Error {
        var code: String? = null
        var description: String? = null
        // If a tag repeats, the later value overwrites the earlier one; other tags are kept as raw
        // bytes and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Error(
          code = code,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Keeps code and description, since neither field is marked redacted, and only discards
      // unknown bytes.
      override fun redact(`value`: Error): Error = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
