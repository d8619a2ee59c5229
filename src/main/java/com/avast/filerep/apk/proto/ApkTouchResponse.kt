/*
 * Wraps a single optional int32 return code in a proto2 message and supplies the ProtoAdapter that
 * encodes and decodes it. Unrecognized tags are kept as raw bytes, so they survive a round trip.
 * This is the element type that the ApkTouchResponseMulti adapter decodes for a batch reply.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * return_code is null when tag 1 is absent, which differs from an explicit 0. A 0 is still written
 * as two bytes, key 0x08 plus value 0, while null writes nothing.
 */
class ApkTouchResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val return_code: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkTouchResponse, ApkTouchResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.return_code = return_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(return_code: Int? = this.return_code, unknownFields: ByteString = this.unknownFields):
      ApkTouchResponse = ApkTouchResponse(return_code, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkTouchResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (return_code != other.return_code) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null return_code adds 0 through Kotlin's nullable hashCode, and an Int adds its own
      // value. For example, a code of 5 adds 5 after the unknown-fields hash is multiplied by 37.
      result = result * 37 + return_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (return_code != null) result += """return_code=$return_code"""
    return result.joinToString(prefix = "ApkTouchResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ApkTouchResponse, Builder>() {
    @JvmField
    var return_code: Int? = null

    override fun build(): ApkTouchResponse = ApkTouchResponse(
      return_code = return_code,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkTouchResponse> = object : ProtoAdapter<ApkTouchResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkTouchResponse::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkTouchResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Size is the tagged varint for return_code, which is 0 when it is null, plus the raw
      // unknown bytes. A negative code takes ten value bytes because int32 values are
      // sign-extended to 64 bits, so -1 costs 11 bytes with its key.
      override fun encodedSize(`value`: ApkTouchResponse): Int = 
        ProtoAdapter.INT32.encodedSizeWithTag(1, value.return_code) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ApkTouchResponse) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.return_code)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkTouchResponse {
        var return_code: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // on the wire wins.
            1 -> return_code = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkTouchResponse(
          return_code = return_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and return_code is kept as it is.
      override fun redact(`value`: ApkTouchResponse): ApkTouchResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
