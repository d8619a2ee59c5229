/*
 * Holds an optional code and message pair as an immutable proto2 message that Wire serializes. The
 * companion ADAPTER writes fields 1 and 2 and keeps any tags it does not recognize as raw bytes in
 * unknownFields. Because those bytes are written back out, a decode followed by an encode keeps
 * data from newer schemas. Builder and copy both produce changed instances, and newBuilder starts
 * a builder from an existing message.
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

public class UpdateError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val msg: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateError, UpdateError.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried over as well, so calling build() on an untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.msg = msg
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    code: String? = this.code,
    msg: String? = this.msg,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateError = UpdateError(code, msg, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateError) return false
    // unknownFields count toward equality, so two messages with the same code and msg but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means not yet computed. A message whose
    // computed hash happens to be zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0. The multiply-by-37 chaining makes the result depend on field
      // order.
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (msg?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a message with both fields null prints as
    // UpdateError{}.
    if (code != null) result += """code=${sanitize(code)}"""
    if (msg != null) result += """msg=${sanitize(msg)}"""
    return result.joinToString(prefix = "UpdateError{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UpdateError, Builder>() {
    @JvmField
    public var code: String? = null

    @JvmField
    public var msg: String? = null

    override fun build(): UpdateError = UpdateError(
      code = code,
      msg = msg,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateError> = object : ProtoAdapter<UpdateError>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateError::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateError", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree with encode byte for byte. A null field adds nothing here because encode
      // does not write it.
      override fun encodedSize(`value`: UpdateError): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        // Unrecognized tags are re-emitted after the known fields, unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateError {
        var code: String? = null
        var msg: String? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. If tag 1 or 2 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateError(
          code = code,
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. code and msg survive because neither is marked as
      // redacted.
      override fun redact(`value`: UpdateError): UpdateError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
