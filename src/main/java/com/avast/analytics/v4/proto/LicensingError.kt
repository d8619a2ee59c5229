/*
 * Carries an error as two optional strings, code and msg, in proto2 wire format through ADAPTER.
 * Decoding fills locals and builds the message. Encoding writes tags 1 and 2 and then the raw
 * unknown bytes. The builder calls the second field message rather than msg, and newBuilder and
 * build map between the two names.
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

/**
 * Either field may be null when its tag was absent. Tags other than 1 and 2 are kept in
 * unknownFields.
 */
class LicensingError(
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
) : Message<LicensingError, LicensingError.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    // The property msg maps onto Builder.message, so code that uses the builder must set message,
    // not msg.
    builder.message = msg
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    code: String? = this.code,
    msg: String? = this.msg,
    unknownFields: ByteString = this.unknownFields
  ): LicensingError = LicensingError(code = code, msg = msg, unknownFields = unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LicensingError) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (code != other.code) {
      return false
    }
    if (msg != other.msg) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not computed, so a real hash of 0 is
    // recomputed on each call. A null field adds 0 to the sum.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + msg.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a message with both fields null prints "LicensingError{}". String
   * values pass through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) {
      result += """code=${sanitize(code)}"""
    }
    if (msg != null) {
      result += """msg=${sanitize(msg)}"""
    }
    return result.joinToString(", ", prefix = "LicensingError{", postfix = "}")
  }

  public class Builder : Message.Builder<LicensingError, Builder>() {
    @JvmField
    public var code: String? = null

    @JvmField
    public var message: String? = null

    /**
     * Arguments are positional: code, then message as msg, then unknown fields.
     */
    public override fun build(): LicensingError = LicensingError(
      code
  ,
      message
  ,
      buildUnknownFields()
  )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicensingError> = object : ProtoAdapter<LicensingError>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensingError::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LicensingError", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null string adds no bytes. This total must match exactly what encode writes.
      public override fun encodedSize(`value`: LicensingError): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LicensingError): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears twice, the later value wins. Unrecognised tags are collected by
      // forEachTag into the returned unknown bytes.
      public override fun decode(reader: ProtoReader): LicensingError {
        var code: String? = null
        var msg: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensingError(
          code = code,
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; code and msg stay as they are.
      public override fun redact(`value`: LicensingError): LicensingError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
