/*
 * Defines a proto2 message that carries two optional strings, code at tag 1 and msg at tag 2, plus
 * any unrecognized wire bytes. Its fields are read-only, so newBuilder, Builder.build and copy
 * produce changed instances. The companion ADAPTER sizes, encodes and decodes it, putting unknown
 * bytes after the known fields and collecting unknown tags while decoding.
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

class InstallError(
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
  val msg: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstallError, InstallError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.msg = msg
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstallError) return false
    // Unknown fields count toward equality, so two errors with the same code and msg but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, and a hash that comes out as 0
    // is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null string adds 0, so the field's position still matters. With unknown-field hash u, an
      // error with only code c hashes to (u*37 + c)*37, while one with only msg m hashes to
      // (u*37)*37 + m.
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (msg?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, and their values go through sanitize, so an error with only msg
    // set prints as InstallError{msg=...}.
    if (code != null) result += """code=${sanitize(code)}"""
    if (msg != null) result += """msg=${sanitize(msg)}"""
    return result.joinToString(prefix = "InstallError{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: String? = this.code,
    msg: String? = this.msg,
    unknownFields: ByteString = this.unknownFields
  ): InstallError = InstallError(code, msg, unknownFields)

  class Builder : Message.Builder<InstallError, Builder>() {
    @JvmField
    var code: String? = null

    @JvmField
    var msg: String? = null

    override fun build(): InstallError = InstallError(
        code = code,
        msg = msg,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstallError> = object : ProtoAdapter<InstallError>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstallError::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstallError", 
      Syntax.PROTO_2
    ) {
      override fun encodedSize(`value`: InstallError): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes that encode writes. A null code or msg adds nothing to
        // the size.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstallError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstallError {
        var _code: String? = null
        var _msg: String? = null
        val _token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // If a tag appears more than once, the last decoded string replaces any earlier one.
            1 -> _code = ProtoAdapter.STRING.decode(reader)
            2 -> _msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstallError(
            code = _code,
            msg = _msg,
            unknownFields = reader.endMessageAndGetUnknownFields(_token)
        )
      }

      // Neither string is removed here. Only the unknown bytes are cleared, so the redacted copy
      // still shows code and msg.
      override fun redact(`value`: InstallError): InstallError = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
