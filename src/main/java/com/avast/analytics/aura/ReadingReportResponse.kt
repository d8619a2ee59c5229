/*
 * Message of the ReadingReport.response field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.aura

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class ReadingReportResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReadingReportResponse, ReadingReportResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadingReportResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ReadingReportResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ReadingReportResponse = ReadingReportResponse(unknownFields)

  class Builder : Message.Builder<ReadingReportResponse, Builder>() {
    override fun build(): ReadingReportResponse = ReadingReportResponse(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReadingReportResponse> = object : ProtoAdapter<ReadingReportResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ReadingReportResponse::class,
      "type.googleapis.com/com.avast.analytics.aura.ReadingReportResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ReadingReportResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReadingReportResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReadingReportResponse {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadingReportResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ReadingReportResponse): ReadingReportResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
