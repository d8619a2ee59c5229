/*
 * Describes one failed batch entry as a protobuf message with an optional index pointing at the
 * entry and optional error_message text. ADAPTER writes index as tag 1 INT32 and error_message as
 * tag 2 STRING, skipping any field that is null. Decode reads both back and collects other tags as
 * unknownFields, which encode re-emits. SendBatchResult's ADAPTER calls this adapter for every tag
 * 2 element, and Builder, newBuilder and copy create changed instances of the immutable message.
 */
package com.avast.analytics.receiver.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * SendError contains error information about one entry of the batch, identified by its index.
 */
class SendError (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val index: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendError, SendError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.errorMessage = error_message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    index: Int? = this.index,
    error_message: String? = this.error_message,
    unknownFields: ByteString = this.unknownFields
  ): SendError = SendError(index, error_message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendError) return false
    // Unknown bytes count toward equality, matching how hashCode mixes them in first.
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    if (error_message != other.error_message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0, so a missing index mixes in the same way as an index whose
      // hash is 0.
      result = result * 37 + (index?.hashCode() ?: 0)
      result = result * 37 + (error_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (index != null) result += """index=$index"""
    // The text goes through Wire's sanitize before it is embedded, and null fields are omitted, so
    // SendError(index = 2) prints SendError{index=2}.
    if (error_message != null) result += """error_message=${sanitize(error_message)}"""
    return result.joinToString(prefix = "SendError{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SendError, Builder>() {
    @JvmField
    var index: Int? = null

    @JvmField
    var errorMessage: String? = null

    override fun build(): SendError = SendError(index, errorMessage, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendError> = object : ProtoAdapter<SendError>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendError::class, 
      "type.googleapis.com/com.avast.analytics.receiver.proto.SendError",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SendError): Int {
        var size = value.unknownFields.size
        // A negative index costs 11 bytes as INT32 (one key byte plus a ten-byte varint), while
        // index 2 costs 2 bytes; a null index adds 0.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendError) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendError {
        var index: Int? = null
        var error_message: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the last value read is kept.
            1 -> index = ProtoAdapter.INT32.decode(reader)
            2 -> error_message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendError(
          index = index,
          error_message = error_message,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, and index and error_message stay unchanged because
      // neither field's WireField annotation marks it as redacted.
      override fun redact(value: SendError): SendError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
