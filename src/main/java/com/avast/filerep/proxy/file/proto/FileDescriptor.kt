/*
 * Message of the FileRepRequest.requests field. No caller reads or sets its fields, so it declares
 * none: its content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.filerep.proxy.file.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class FileDescriptor(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileDescriptor, FileDescriptor.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileDescriptor) return false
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
    return result.joinToString(prefix = "FileDescriptor{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): FileDescriptor = FileDescriptor(unknownFields)

  class Builder : Message.Builder<FileDescriptor, Builder>() {
    override fun build(): FileDescriptor = FileDescriptor(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileDescriptor> = object : ProtoAdapter<FileDescriptor>(
      FieldEncoding.LENGTH_DELIMITED,
      FileDescriptor::class,
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.FileDescriptor",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FileDescriptor): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileDescriptor) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileDescriptor {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return FileDescriptor(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FileDescriptor): FileDescriptor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
