/*
 * Wraps a repeated list of FileInfo messages under tag 1 as an immutable proto2 message, with the
 * companion ADAPTER handing each element to FileInfo.ADAPTER for sizing, writing, reading and
 * redaction. The constructor keeps its own unmodifiable copy of whatever list it is given, so
 * later changes to a caller's or a Builder's list do not reach the message. Tags the reader does
 * not know are kept in unknownFields and written after the list.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Files(
  file_info: List<FileInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Files, Files.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.idp.FileInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf wraps the list so it cannot be modified and rejects a list that contains null,
   * naming file_info in the error.
   */
  @JvmField
  val file_info: List<FileInfo> = immutableCopyOf("file_info", file_info)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the message's own list; build() passes it through the constructor,
    // which copies it again.
    builder.file_info = file_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(file_info: List<FileInfo> = this.file_info, unknownFields: ByteString =
      this.unknownFields): Files = Files(file_info, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Files) return false
    if (unknownFields != other.unknownFields) return false
    if (file_info != other.file_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashCode depends on each element in order, so two messages with equal elements in the
      // same order hash the same.
      result = result * 37 + file_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no elements prints as Files{}.
    if (file_info.isNotEmpty()) result += """file_info=$file_info"""
    return result.joinToString(prefix = "Files{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Files, Builder>() {
    @JvmField
    var file_info: List<FileInfo> = emptyList()

    override fun build(): Files = Files(
      file_info = file_info,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Files> = object : ProtoAdapter<Files>(
      FieldEncoding.LENGTH_DELIMITED, 
      Files::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.Files", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Files): Int {
        var size = value.unknownFields.size
        // Each element is written as its own tag-1 record, so the size is the sum, over elements,
        // of a key byte, a length prefix and that element's encoded size.
        size += FileInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.file_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Files) {
        FileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.file_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Files {
        val file_info = mutableListOf<FileInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends one element, so the list keeps the order in which the
            // elements were read.
            1 -> file_info.add(FileInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Files(
          file_info = file_info,
          unknownFields = unknownFields
        )
      }

      // Each element goes through FileInfo's redact, which clears its unknown bytes, and this
      // message's own unknown bytes are cleared too.
      override fun redact(`value`: Files): Files = value.copy(
        file_info = value.file_info.redactElements(FileInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
