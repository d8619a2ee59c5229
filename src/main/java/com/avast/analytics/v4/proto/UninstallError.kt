/*
 * Describes an uninstall failure as two optional protobuf strings, code under tag 1 and msg under
 * tag 2, plus preserved unknownFields. Uninstall nests this message, and its adapter delegates to
 * the companion ADAPTER here for sizing, encoding, decoding and redaction. The two fields are
 * independent: either, both or neither may be set. A null field is left off the wire entirely.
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
import kotlin.jvm.JvmField
import okio.ByteString

class UninstallError(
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
) : Message<UninstallError, UninstallError.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives code, msg and the unknown bytes. Assigning its fields afterwards never
   * changes this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.msg = msg
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    code: String? = this.code,
    msg: String? = this.msg,
    unknownFields: ByteString = this.unknownFields
  ): UninstallError = UninstallError(code, msg, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // This uses the same mix as the sibling messages: the unknownFields hash, then code, then
      // msg, each multiplied in by 37. A null field adds 0.
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (msg?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent strings are left out. Present strings go through sanitize before they are placed
    // between the braces.
    if (code != null) result += """code=${sanitize(code)}"""
    if (msg != null) result += """msg=${sanitize(msg)}"""
    return result.joinToString(prefix = "UninstallError{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UninstallError, Builder>() {
    @JvmField
    var code: String? = null

    @JvmField
    var msg: String? = null

    override fun build(): UninstallError = UninstallError(
      code = code,
      msg = msg,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallError> = object : ProtoAdapter<UninstallError>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallError::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UninstallError", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: UninstallError): Int {
        var size = value.unknownFields.size
        // STRING.encodedSizeWithTag returns 0 for null, so an unset field costs no bytes. A set
        // field costs its tag, its length prefix and its UTF-8 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UninstallError) {
        // Code is written before msg, and the unknown bytes are appended after both.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UninstallError {
        var code: String? = null
        var msg: String? = null
        // Tags other than 1 and 2 are read and kept in unknownFields instead of being discarded,
        // so they reappear when the message is encoded again.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallError(
          code = code,
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // code and msg are kept as they are. Only the unknown bytes are cleared, so any text in msg
      // is still present after redaction.
      override fun redact(value: UninstallError): UninstallError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
