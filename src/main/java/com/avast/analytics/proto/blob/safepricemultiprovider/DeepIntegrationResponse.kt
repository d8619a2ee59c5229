/*
 * Wraps a single optional string id, under tag 1, as an immutable proto2 message with a Wire
 * adapter for sizing, writing, reading and redacting. Bytes read under any other tag are kept in
 * unknownFields. They count in equals and hashCode and are written back after the id, and both
 * copy() and the Builder carry them forward.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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

class DeepIntegrationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeepIntegrationResponse, DeepIntegrationResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(id: String? = this.id, unknownFields: ByteString = this.unknownFields):
      DeepIntegrationResponse = DeepIntegrationResponse(id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeepIntegrationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Computed as the unknown bytes' hash * 37 + id's hash, with 0 when id is null, then cached. A
   * cached 0 causes recomputation on the next call.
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
    // The id passes through sanitize() before printing. With a null id the output is
    // DeepIntegrationResponse{}.
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "DeepIntegrationResponse{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<DeepIntegrationResponse, Builder>() {
    @JvmField
    var id: String? = null

    override fun build(): DeepIntegrationResponse = DeepIntegrationResponse(
      id = id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeepIntegrationResponse> = object :
        ProtoAdapter<DeepIntegrationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      DeepIntegrationResponse::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.DeepIntegrationResponse",
      Syntax.PROTO_2
    ) {
      // Must match encode(): the unknown bytes plus the tagged id.
      override fun encodedSize(`value`: DeepIntegrationResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeepIntegrationResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeepIntegrationResponse {
        var id: String? = null
        // forEachTag reads to the end of the message and returns the unknown bytes it gathered. If
        // id appears twice, the later string is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeepIntegrationResponse(
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id is kept and only the unknown bytes are removed.
      override fun redact(`value`: DeepIntegrationResponse): DeepIntegrationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

  }
}
