/*
 * Holds a request body as an optional raw string (tag 1) and an optional int32 count (tag 2),
 * encoded as a proto2 message through Wire. The companion ADAPTER encodes, sizes, decodes and
 * redacts it, and keeps unrecognised tags in unknownFields so they are written back unchanged.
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
import okio.ByteString

/**
 * Both fields are nullable; null means absent and is neither encoded nor printed.
 */
class RequestBody(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val raw: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val bytes: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestBody, RequestBody.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.raw = raw
    builder.bytes = bytes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestBody) return false
    if (unknownFields != other.unknownFields) return false
    if (raw != other.raw) return false
    if (bytes != other.bytes) return false
    return true
  }

  /**
   * The hash is cached lazily, with 0 marking an uncomputed value, and each null field adds 0
   * before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (raw?.hashCode() ?: 0)
      result = result * 37 + (bytes?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // raw passes through sanitize before printing, while bytes is printed as is.
    if (raw != null) result += """raw=${sanitize(raw)}"""
    if (bytes != null) result += """bytes=$bytes"""
    return result.joinToString(prefix = "RequestBody{", separator = ", ", postfix = "}")
  }

  fun copy(
    raw: String? = this.raw,
    bytes: Int? = this.bytes,
    unknownFields: ByteString = this.unknownFields
  ): RequestBody = RequestBody(raw, bytes, unknownFields)

  class Builder : Message.Builder<RequestBody, Builder>() {
    @JvmField
    var raw: String? = null

    @JvmField
    var bytes: Int? = null

    // The builder's values go straight to the constructor, along with the unknown bytes collected
    // so far.
    override fun build(): RequestBody = RequestBody(
      raw = raw,
      bytes = bytes,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestBody> = object : ProtoAdapter<RequestBody>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestBody::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.RequestBody", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: RequestBody): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw)
        // An int32 is written as a varint and negative values are sign-extended, so bytes = -1
        // costs 10 bytes plus a 1-byte tag, while bytes = 5 costs 2 bytes in total.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.bytes)
        return size
      }

      // Null fields are skipped, and the preserved unknown bytes are appended after the known
      // fields.
      override fun encode(writer: ProtoWriter, value: RequestBody) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bytes)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RequestBody {
        var raw: String? = null
        var bytes: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value overwrites the earlier one.
            1 -> raw = ProtoAdapter.STRING.decode(reader)
            2 -> bytes = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestBody(
          raw = raw,
          bytes = bytes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; raw and bytes are kept because neither field's
      // annotation marks it as redacted.
      override fun redact(value: RequestBody): RequestBody = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
