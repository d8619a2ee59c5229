/*
 * Defines a proto2 message with one optional string id, plus the Wire adapter that encodes and
 * decodes it. Decoding yields an immutable PartnerRequest, while newBuilder and copy derive
 * changed instances. Tags other than 1 are kept as unknown fields and written back on encode.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PartnerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerRequest, PartnerRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(id = "x") keeps the existing unknown
   * fields.
   */
  fun copy(id: String? = this.id, unknownFields: ByteString = this.unknownFields) = PartnerRequest(id, unknownFields)

  /**
   * Unknown bytes take part in equality alongside id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Cached after the first call, with 0 meaning not yet computed. The hash of the unknown bytes is
   * multiplied by 37 and the id hash, or 0 when id is null, is added.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id goes through sanitize, and a null id prints as PartnerRequest{}.
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "PartnerRequest{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PartnerRequest, Builder>() {
    @JvmField
    var id: String? = null

    override fun build(): PartnerRequest {
      return PartnerRequest(
        id = id,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PartnerRequest> = object : ProtoAdapter<PartnerRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        PartnerRequest::class, 
        "type.googleapis.com/com.avast.filerep.apk.proto.PartnerRequest",
        Syntax.PROTO_2, 
        null
      ) {
      // Example: id "ab" costs 4 bytes, one key byte, one length byte and two UTF-8 bytes, while a
      // null id costs 0.
      override fun encodedSize(value: PartnerRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PartnerRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PartnerRequest {
        var id: String? = null
        // Tags other than 1 go through readUnknownField into the returned unknown bytes, and a
        // repeated tag 1 leaves the last id.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Keeps id and drops only the unknown fields.
      override fun redact(value: PartnerRequest): PartnerRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
