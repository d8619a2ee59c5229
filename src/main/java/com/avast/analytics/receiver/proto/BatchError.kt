/*
 * Carries one optional error message as a proto2 message on the Wire runtime, together with any
 * unrecognised bytes from the input. The companion ADAPTER reads and writes tag 1, while
 * newBuilder, Builder.build and copy all rebuild the value through the primary constructor.
 * Unknown bytes are kept when decoding, written after tag 1 when encoding, and included in
 * equality and hashing.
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
import kotlin.jvm.JvmField
import okio.ByteString

class BatchError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchError, BatchError.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.error_message = error_message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(error_message: String? = this.error_message, unknownFields: ByteString =
      this.unknownFields): BatchError = BatchError(error_message, unknownFields)

  /**
   * Two messages whose messages match but whose unknown bytes differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchError) return false
    if (unknownFields != other.unknownFields) return false
    if (error_message != other.error_message) return false
    return true
  }

  /**
   * The cached value of 0 is taken to mean not yet computed, so a real hash of 0 is recomputed on
   * each call; a null error_message adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (error_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * error_message passes through sanitize before being printed, and when it is null the result is
   * BatchError{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (error_message != null) result += """error_message=${sanitize(error_message)}"""
    return result.joinToString(prefix = "BatchError{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BatchError, Builder>() {
    @JvmField
    public var error_message: String? = null

    public override fun build(): BatchError = BatchError(
      error_message = error_message,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchError> = object : ProtoAdapter<BatchError>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchError::class,
      "type.googleapis.com/com.avast.analytics.receiver.proto.BatchError",
      Syntax.PROTO_2,
      null
    ) {
      // Counts tag 1 only when error_message is not null, plus the unknown bytes that encode
      // appends.
      public override fun encodedSize(value: BatchError): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error_message)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error_message)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 appears more than once, the last value read wins; any other tag is kept as an
      // unknown field instead of being rejected.
      public override fun decode(reader: ProtoReader): BatchError {
        var error_message: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> error_message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchError(
          error_message = error_message,
          unknownFields = unknownFields
        )
      }

      // error_message is not redacted here; the only change is clearing the unknown bytes.
      public override fun redact(value: BatchError): BatchError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
