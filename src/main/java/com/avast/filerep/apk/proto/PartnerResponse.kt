/*
 * Defines a proto2 message carrying one optional 64-bit flags value, plus the Wire adapter that
 * moves it between bytes and objects. Decoding builds an immutable PartnerResponse, and Builder
 * and copy derive new ones. Unknown tags survive a decode and re-encode through unknownFields.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PartnerResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val flags: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerResponse, PartnerResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.flags = flags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(flags: Long? = this.flags, unknownFields: ByteString = this.unknownFields) = PartnerResponse(flags,
      unknownFields)

  /**
   * Unknown bytes are compared as well as flags, so equal flags with different kept bytes are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (flags != other.flags) return false
    return true
  }

  /**
   * Cached in the inherited field, where 0 means not yet computed. A null flags value contributes
   * 0 after the multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (flags?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * flags prints as a decimal Long, e.g. PartnerResponse{flags=3}. Unknown fields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (flags != null) result += """flags=$flags"""
    return result.joinToString(prefix = "PartnerResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PartnerResponse, Builder>() {
    @JvmField
    var flags: Long? = null

    override fun build(): PartnerResponse {
      return PartnerResponse(
        flags = flags,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PartnerResponse> = object : ProtoAdapter<PartnerResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        PartnerResponse::class, 
        "type.googleapis.com/com.avast.filerep.apk.proto.PartnerResponse",
        Syntax.PROTO_2, 
        null
      ) {
      // INT64 writes a plain varint, so flags = 3 costs 2 bytes in all, while any negative value
      // takes ten varint bytes plus the key byte.
      override fun encodedSize(value: PartnerResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.flags)
        return size
      }

      // Same field order and sizes as encodedSize, with the unknown bytes appended last.
      override fun encode(writer: ProtoWriter, value: PartnerResponse) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.flags)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PartnerResponse {
        var flags: Long? = null
        // Tag 1 is read as INT64 and a second tag 1 replaces the first. Other tags are kept as
        // unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> flags = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerResponse(
          flags = flags,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps flags and clears only the unknown fields.
      override fun redact(value: PartnerResponse): PartnerResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
