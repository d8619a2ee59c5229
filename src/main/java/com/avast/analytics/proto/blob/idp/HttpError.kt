/*
 * Holds an optional URL string under tag 1 and an optional status code under tag 2 as an immutable
 * proto2 message, with the companion ADAPTER converting it to and from the protobuf wire format.
 * The status code uses UINT32 encoding, a plain varint, but is held in a Kotlin Int. Tags the
 * reader does not know are kept in unknownFields and written back after the known fields.
 * Equality, hashing and builder copies include those bytes, and redaction removes only them.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class HttpError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val status_code: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpError, HttpError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.status_code = status_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    status_code: Int? = this.status_code,
    unknownFields: ByteString = this.unknownFields
  ): HttpError = HttpError(url, status_code, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HttpError) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (status_code != other.status_code) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode once computed, with 0 meaning not yet computed; a
    // null url or status_code adds 0 to the running sum.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (status_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    // The code is printed as a plain number, while url goes through sanitize.
    if (status_code != null) result += """status_code=$status_code"""
    return result.joinToString(prefix = "HttpError{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<HttpError, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var status_code: Int? = null

    override fun build(): HttpError = HttpError(
      url = url,
      status_code = status_code,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HttpError> = object : ProtoAdapter<HttpError>(
      FieldEncoding.LENGTH_DELIMITED, 
      HttpError::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.HttpError", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: HttpError): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        // A null code adds nothing; code 404 adds one key byte plus a two-byte varint, since 404
        // needs nine bits, giving 3.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.status_code)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HttpError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.status_code)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HttpError {
        var url: String? = null
        var status_code: Int? = null
        // If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // The varint is read into an Int, so a code above Int.MAX_VALUE appears as a negative
            // number.
            2 -> status_code = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HttpError(
          url = url,
          status_code = status_code,
          unknownFields = unknownFields
        )
      }

      // url and status_code are kept as they are; only the unknown bytes are removed.
      override fun redact(`value`: HttpError): HttpError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
