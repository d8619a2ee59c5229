/*
 * Defines a protobuf message with no declared fields, so its only content is the unknown fields it
 * was decoded with. The companion ADAPTER sizes, writes and reads those raw bytes, and Builder and
 * copy rebuild instances from them. Two instances are equal exactly when their unknown-field bytes
 * match.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ReportingResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportingResponse, ReportingResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the unknown fields so that build() reproduces an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(unknownFields: ByteString = this.unknownFields): ReportingResponse =
      ReportingResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportingResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed on every call rather than stored in the inherited hashCode field.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "ReportingResponse{${"}"}"
  }

  class Builder : Message.Builder<ReportingResponse, Builder>() {
    override fun build(): ReportingResponse {
      return ReportingResponse(
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ReportingResponse> = object : ProtoAdapter<ReportingResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportingResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.ReportingResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ReportingResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReportingResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so each one is kept as raw bytes, and forEachTag returns them
      // all as the unknownFields.
      override fun decode(reader: ProtoReader): ReportingResponse {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ReportingResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves an empty message.
      override fun redact(`value`: ReportingResponse): ReportingResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
