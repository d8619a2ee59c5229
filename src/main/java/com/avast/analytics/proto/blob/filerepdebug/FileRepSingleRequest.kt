/*
 * Message of the FilerepDebugFeed.request field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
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

class FileRepSingleRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepSingleRequest, FileRepSingleRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepSingleRequest) return false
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
    return result.joinToString(prefix = "FileRepSingleRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FileRepSingleRequest = FileRepSingleRequest(unknownFields)

  class Builder : Message.Builder<FileRepSingleRequest, Builder>() {
    override fun build(): FileRepSingleRequest = FileRepSingleRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepSingleRequest> = object : ProtoAdapter<FileRepSingleRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FileRepSingleRequest::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebug.FileRepSingleRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FileRepSingleRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileRepSingleRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepSingleRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepSingleRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FileRepSingleRequest): FileRepSingleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
