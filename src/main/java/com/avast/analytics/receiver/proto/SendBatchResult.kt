/*
 * Holds the outcome of sending a batch as a protobuf message: a repeated list of per-entry success
 * records, a repeated list of per-entry error records, and an optional batch-wide error. The
 * companion ADAPTER encodes and decodes it with Wire. Decoding gathers tag 1 and tag 2 occurrences
 * into lists, puts tag 3 into batch_error, and keeps any other tag as unknownFields, which encode
 * writes back so unrecognized data survives a round trip. Instances are immutable, so changed
 * copies come from newBuilder plus build, or from copy.
 */
package com.avast.analytics.receiver.proto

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

/**
 * Wrapper object for send results. Contains lists of successful and unsuccessful results and batch error information.
 */
class SendBatchResult(
  successful: List<SendSuccess> = emptyList(),
  errors: List<SendError> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.receiver.proto.BatchError#ADAPTER"
  )
  @JvmField
  val batch_error: BatchError? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SendBatchResult, SendBatchResult.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.receiver.proto.SendSuccess#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val successful: List<SendSuccess> = immutableCopyOf("successful", successful)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.receiver.proto.SendError#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<SendError> = immutableCopyOf("errors", errors)

  /**
   * The Builder receives the already immutable lists, so callers change them by assigning a new
   * list to the Builder field, not by mutating the one it holds.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.successful = successful
    builder.errors = errors
    builder.batchError = batch_error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    successful: List<SendSuccess> = this.successful,
    errors: List<SendError> = this.errors,
    batch_error: BatchError? = this.batch_error,
    unknownFields: ByteString = this.unknownFields
  ): SendBatchResult = SendBatchResult(successful, errors, batch_error, unknownFields)

  /**
   * Unknown fields take part in equality, so two results with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendBatchResult) return false
    if (unknownFields != other.unknownFields) return false
    if (successful != other.successful) return false
    if (errors != other.errors) return false
    if (batch_error != other.batch_error) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a result
    // that happens to hash to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + successful.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (batch_error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null batch_error are left out of the text, so a default instance prints as
    // SendBatchResult{}.
    if (successful.isNotEmpty()) result += """successful=$successful"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (batch_error != null) result += """batch_error=$batch_error"""
    return result.joinToString(prefix = "SendBatchResult{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SendBatchResult, Builder>() {
    @JvmField
    var successful: List<SendSuccess> = emptyList()

    @JvmField
    var errors: List<SendError> = emptyList()

    @JvmField
    var batchError: BatchError? = null

    override fun build(): SendBatchResult = SendBatchResult(successful, errors, batchError,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendBatchResult> = object : ProtoAdapter<SendBatchResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendBatchResult::class, 
      "type.googleapis.com/com.avast.analytics.receiver.proto.SendBatchResult",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SendBatchResult): Int {
        var size = value.unknownFields.size
        // For one SendSuccess(index = 5), the nested message is 2 bytes, and tag 1 adds one key
        // byte and one length byte, giving 4. A null batch_error adds nothing.
        size += SendSuccess.ADAPTER.asRepeated().encodedSizeWithTag(1, value.successful)
        size += SendError.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
        size += BatchError.ADAPTER.encodedSizeWithTag(3, value.batch_error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendBatchResult) {
        SendSuccess.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.successful)
        SendError.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors)
        BatchError.ADAPTER.encodeWithTag(writer, 3, value.batch_error)
        // Unknown fields are appended after all known ones, so their original position relative to
        // the known tags is not kept.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendBatchResult {
        val successful = mutableListOf<SendSuccess>()
        val errors = mutableListOf<SendError>()
        var batch_error: BatchError? = null
        // forEachTag reads until the message ends and returns the bytes of every field that was
        // handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> successful.add(SendSuccess.ADAPTER.decode(reader))
            2 -> errors.add(SendError.ADAPTER.decode(reader))
            // If tag 3 appears more than once, the last decoded value replaces the earlier ones.
            3 -> batch_error = BatchError.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendBatchResult(
          successful = successful,
          errors = errors,
          batch_error = batch_error,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message through that message's own adapter, and it
      // clears unknown fields because their content cannot be inspected.
      override fun redact(value: SendBatchResult): SendBatchResult = value.copy(
        successful = value.successful.redactElements(SendSuccess.ADAPTER),
        errors = value.errors.redactElements(SendError.ADAPTER),
        batch_error = value.batch_error?.let(BatchError.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
