/*
 * Defines an immutable proto2 message that holds only a repeated list of file responses, with its
 * Builder and companion Wire ProtoAdapter. It follows the same pattern as the request message:
 * construction copies the list into an immutable one, and equality and the cached hash include
 * preserved unknown bytes. The adapter writes each element under tag 1 and then appends the
 * unknown bytes. Decoding collects tag-1 records in input order and keeps every other tag as
 * unknown bytes. Redaction redacts each element and clears the unknown bytes.
 */
package com.avast.analytics.proto.blob.filerepdebugv3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class FileRepResponse(
  responses: List<FileResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRepResponse, FileRepResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.filerepdebugv3.FileResponse#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val responses: List<FileResponse> = immutableCopyOf("responses", responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers. For Java callers it returns a Builder seeded with the list and the
   * unknown bytes, so build() yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.responses = responses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileRepResponse) return false
    // Preserved unknown bytes take part in equality, so two messages that differ only in
    // unrecognized fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. For example, unknown hash 3
    // and list hash 4 give 3*37+4 = 115, which is stored for later calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as FileRepResponse{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "FileRepResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    responses: List<FileResponse> = this.responses,
    unknownFields: ByteString = this.unknownFields
  ): FileRepResponse = FileRepResponse(responses, unknownFields)

  class Builder : Message.Builder<FileRepResponse, Builder>() {
    @JvmField
    var responses: List<FileResponse> = emptyList()

    // Unknown bytes come only from addUnknownFields calls on this builder, such as the one
    // newBuilder makes.
    override fun build(): FileRepResponse = FileRepResponse(
      responses = responses,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileRepResponse> = object : ProtoAdapter<FileRepResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileRepResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebugv3.FileRepResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // This size must match what encode writes, because an enclosing message uses it as the
      // length prefix. An empty list adds nothing beyond the unknown bytes.
      override fun encodedSize(`value`: FileRepResponse): Int {
        var size = value.unknownFields.size
        size += FileResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileRepResponse) {
        // Each element is written as its own tag-1 length-delimited record, and the unknown bytes
        // are appended after all of them.
        value.responses.let{FileResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, it)}
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileRepResponse {
        val responses = mutableListOf<FileResponse>()
        // The token links this call to endMessageAndGetUnknownFields below, which returns the
        // bytes of every tag that was skipped through readUnknownField.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Responses are appended in the order their records appear in the input.
            1 -> responses.add(FileResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileRepResponse(
          responses = responses,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts each element through its own adapter and drops the unknown bytes, keeping the
      // list's length and order.
      override fun redact(`value`: FileRepResponse): FileRepResponse = value.copy(
        responses = value.responses.redactElements(FileResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
