/*
 * Message of the FilerepDebugFeed.response field. No caller reads or sets its fields, so it
 * declares none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.proto.blob.filerepdebug

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class FileRepSingleResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepSingleResponse, FileRepSingleResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepSingleResponse) return false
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
    return result.joinToString(prefix = "FileRepSingleResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FileRepSingleResponse = FileRepSingleResponse(unknownFields)

  class Builder : Message.Builder<FileRepSingleResponse, Builder>() {
    override fun build(): FileRepSingleResponse = FileRepSingleResponse(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepSingleResponse> = object : ProtoAdapter<FileRepSingleResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      FileRepSingleResponse::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebug.FileRepSingleResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FileRepSingleResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileRepSingleResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepSingleResponse {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepSingleResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FileRepSingleResponse): FileRepSingleResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
