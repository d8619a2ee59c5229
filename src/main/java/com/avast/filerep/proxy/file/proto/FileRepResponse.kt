/*
 * Holds a reply made of an ordered list of FileResponse messages and converts it to and from the
 * protobuf wire format with Wire. ADAPTER.decode builds the list from every field 1 it reads and
 * keeps all other fields as raw bytes in unknownFields. encode writes the list and then those raw
 * bytes back, so unrecognised data survives a read and re-write. Instances are immutable, so
 * changes go through newBuilder and build, or through copy.
 */
package com.avast.filerep.proxy.file.proto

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

class FileRepResponse(
  responses: List<com.avast.filerep.proxy.file.proto.FileResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepResponse, FileRepResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.filerep.proxy.file.proto.FileResponse#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to a list passed
   * in (for example from a Builder) do not reach the message.
   */
  @JvmField
  val responses: List<com.avast.filerep.proxy.file.proto.FileResponse> = immutableCopyOf("responses",
      responses)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.responses = responses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepResponse) return false
    // Two replies with the same list but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning not yet computed, so a result that is
    // truly 0 is recomputed on every call. For example, an empty list with no unknown bytes starts
    // from the empty ByteString hash and adds 37 times that plus the list hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty reply prints as FileRepResponse{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "FileRepResponse{", separator = ", ", postfix = "}")
  }

  fun copy(responses: List<com.avast.filerep.proxy.file.proto.FileResponse> = this.responses,
      unknownFields: ByteString = this.unknownFields): FileRepResponse = FileRepResponse(responses,
      unknownFields)

  class Builder : Message.Builder<FileRepResponse, Builder>() {
    @JvmField
    var responses: List<com.avast.filerep.proxy.file.proto.FileResponse> = emptyList()

    override fun build(): FileRepResponse = FileRepResponse(responses, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepResponse> = object : ProtoAdapter<FileRepResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileRepResponse::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.FileRepResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FileRepResponse): Int {
        var size = value.unknownFields.size
        // This must count exactly the bytes encode writes, because the result becomes the length
        // prefix when this message is nested in another.
        size += com.avast.filerep.proxy.file.proto.FileResponse.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileRepResponse) {
        com.avast.filerep.proxy.file.proto.FileResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.responses)
        // Unknown bytes always go after the known field, so their original position among the
        // known fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepResponse {
        val responses = mutableListOf<com.avast.filerep.proxy.file.proto.FileResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A message-typed repeated field is never packed, so each tag 1 carries one element
            // and the elements are appended in the order they arrive.
            1 -> responses.add(com.avast.filerep.proxy.file.proto.FileResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepResponse(
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Each FileResponse is redacted through its own adapter, and the reply's unrecognised bytes
      // are dropped because their content cannot be checked.
      override fun redact(value: FileRepResponse): FileRepResponse = value.copy(
        responses = value.responses.redactElements(com.avast.filerep.proxy.file.proto.FileResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
