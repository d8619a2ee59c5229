/*
 * Holds one feedback reason as an immutable protobuf message, with an optional category at tag 1
 * and optional free text at tag 2, and keeps unrecognised wire fields as raw bytes. newBuilder and
 * copy carry every field and the unknown bytes into a new instance. The companion ADAPTER sizes,
 * writes and reads the message; encodedSize and encode must cover the same fields so that length
 * prefixes match the bytes actually written.
 */
package com.avast.analytics.v4.proto.feedback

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

/**
 * Represents one feedback reason/label and its additional information if any.
 *
 */
class FeedbackReason(
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.v4.proto.feedback.FeedbackReasonCategory#ADAPTER",
  )
  @JvmField
  val category: FeedbackReasonCategory? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val text_feedback: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedbackReason, FeedbackReason.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with every current value, including the unknown bytes, so building without
   * edits gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.text_feedback = text_feedback
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeedbackReason) return false
    // Unknown bytes count toward equality, so two messages with the same category and text but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (text_feedback != other.text_feedback) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero there means not yet computed, so a hash that
    // really comes out as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (text_feedback?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (category != null) result += """category=$category"""
    if (text_feedback != null) result += """text_feedback=${sanitize(text_feedback)}"""
    return result.joinToString(prefix = "FeedbackReason{", separator = ", ", postfix = "}")
  }

  fun copy(
    category: FeedbackReasonCategory? = this.category,
    text_feedback: String? = this.text_feedback,
    unknownFields: ByteString = this.unknownFields,
  ): FeedbackReason = FeedbackReason(category, text_feedback, unknownFields)

  class Builder : Message.Builder<FeedbackReason, Builder>() {
    @JvmField
    var category: FeedbackReasonCategory? = null

    @JvmField
    var text_feedback: String? = null

    override fun build(): FeedbackReason {
      return FeedbackReason(
        category = category,
        text_feedback = text_feedback,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeedbackReason> = object : ProtoAdapter<FeedbackReason>(
      FieldEncoding.LENGTH_DELIMITED,
      FeedbackReason::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.FeedbackReason",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FeedbackReason): Int {
        // Starts from the raw unknown byte count; each sizing call adds nothing for a null field,
        // so absent fields cost no bytes.
        var size = value.unknownFields.size
        size += FeedbackReasonCategory.ADAPTER.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_feedback)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeedbackReason) {
        FeedbackReasonCategory.ADAPTER.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_feedback)
        // Unknown fields are written last, after the known tags, as the same bytes that were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FeedbackReason {
        var category: FeedbackReasonCategory? = null
        var text_feedback: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              category = FeedbackReasonCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A category number the enum does not know is kept as a raw varint under tag 1
              // instead of failing, so category stays null and re-encoding passes the number on
              // unchanged.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> text_feedback = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeedbackReason(
          category = category,
          text_feedback = text_feedback,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes; category and text are kept as they are.
      override fun redact(`value`: FeedbackReason): FeedbackReason = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
