/*
 * Marks one batch entry as sent successfully, carrying only its optional index in a protobuf
 * message. ADAPTER encodes index as tag 1 INT32 when it is not null, followed by any unknown
 * fields. Decode rebuilds the instance and keeps unrecognized tags as raw bytes. SendBatchResult's
 * ADAPTER encodes, decodes and redacts each tag 1 element through this adapter.
 */
package com.avast.analytics.receiver.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wrapper object for single successful-send entry in the SendBatchResult.
 */
class SendSuccess (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val index: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendSuccess, SendSuccess.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any field not passed keeps its current value, so copy(index = 7) keeps the existing
   * unknownFields.
   */
  fun copy(index: Int? = this.index, unknownFields: ByteString = this.unknownFields): SendSuccess
      = SendSuccess(index, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendSuccess) return false
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With no index, the hash depends only on the unknown fields.
      result = result * 37 + (index?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An instance without an index prints as SendSuccess{}.
    if (index != null) result += """index=$index"""
    return result.joinToString(prefix = "SendSuccess{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SendSuccess, Builder>() {
    @JvmField
    var index: Int? = null

    override fun build(): SendSuccess = SendSuccess(index, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendSuccess> = object : ProtoAdapter<SendSuccess>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendSuccess::class, 
      "type.googleapis.com/com.avast.analytics.receiver.proto.SendSuccess",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SendSuccess): Int {
        var size = value.unknownFields.size
        // Index 5 takes 1 key byte plus 1 varint byte, 2 bytes in total. A null index adds
        // nothing, so an empty SendSuccess encodes to just its unknown fields.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendSuccess) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendSuccess {
        var index: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value wins; all other tags go to readUnknownField.
            1 -> index = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendSuccess(
          index = index,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction only drops the unknown bytes.
      override fun redact(value: SendSuccess): SendSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
