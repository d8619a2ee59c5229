/*
 * Carries a user's feedback as an immutable protobuf message: repeated FeedbackReason values (tag
 * 1), an optional UsageLength bucket (tag 2) and optional free text (tag 3). The companion ADAPTER
 * encodes and decodes it. Builder and newBuilder give a mutable form, and copy makes altered
 * variants. Unrecognised tags, and UsageLength numbers the enum does not define, are held in
 * unknownFields so that encoding again keeps them.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class UserFeedback(
  reasons: List<FeedbackReason> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.feedback.UsageLength#ADAPTER",
  )
  @JvmField
  val usage_length: UsageLength? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val text_feedback: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserFeedback, UserFeedback.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is stored through immutableCopyOf, so it is read-only and cut off from the list that
   * was passed in.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.FeedbackReason#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val reasons: List<FeedbackReason> = immutableCopyOf("reasons", reasons)

  /**
   * The lists are handed over as they are, and build() copies them again through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reasons = reasons
    builder.usageLength = usage_length
    builder.textFeedback = text_feedback
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    reasons: List<FeedbackReason> = this.reasons,
    usage_length: UsageLength? = this.usage_length,
    text_feedback: String? = this.text_feedback,
    unknownFields: ByteString = this.unknownFields,
  ): UserFeedback = UserFeedback(reasons, usage_length, text_feedback, unknownFields)

  /**
   * Equality includes unknownFields, so an out-of-range usage length kept there makes two
   * otherwise equal messages differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserFeedback) return false
    if (unknownFields != other.unknownFields) return false
    if (reasons != other.reasons) return false
    if (usage_length != other.usage_length) return false
    if (text_feedback != other.text_feedback) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * real 0 hash is recomputed on each call. Null fields count as 0 before each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reasons.hashCode()
      result = result * 37 + (usage_length?.hashCode() ?: 0)
      result = result * 37 + (text_feedback?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty reasons and null fields are omitted, and only text_feedback is passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reasons.isNotEmpty()) result += """reasons=$reasons"""
    if (usage_length != null) result += """usage_length=$usage_length"""
    if (text_feedback != null) result += """text_feedback=${sanitize(text_feedback)}"""
    return result.joinToString(prefix = "UserFeedback{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UserFeedback, Builder>() {
    @JvmField
    var reasons: List<FeedbackReason> = emptyList()

    @JvmField
    var usageLength: UsageLength? = null

    @JvmField
    var textFeedback: String? = null

    override fun build(): UserFeedback = UserFeedback(
      reasons = reasons,
      usage_length = usageLength,
      text_feedback = textFeedback,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserFeedback> = object : ProtoAdapter<UserFeedback>(
      FieldEncoding.LENGTH_DELIMITED,
      UserFeedback::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UserFeedback",
      Syntax.PROTO_2,
      null) {
      // This mirrors encode field for field so the size matches the bytes written. Null values and
      // an empty list add nothing.
      override fun encodedSize(value: UserFeedback): Int {
        var size = value.unknownFields.size
        size += FeedbackReason.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reasons)
        size += UsageLength.ADAPTER.encodedSizeWithTag(2, value.usage_length)
        size += STRING.encodedSizeWithTag(3, value.text_feedback)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserFeedback) {
        FeedbackReason.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reasons)
        UsageLength.ADAPTER.encodeWithTag(writer, 2, value.usage_length)
        STRING.encodeWithTag(writer, 3, value.text_feedback)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserFeedback {
        var usage_length: UsageLength? = null
        var text_feedback: String? = null
        val reasons = mutableListOf<FeedbackReason>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one reason, keeping wire order.
            1 -> try {
              reasons.add(FeedbackReason.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A number that UsageLength.fromValue does not know, such as 7, makes the adapter
            // throw. The raw value is then saved as a VARINT unknown field instead of failing the
            // whole message, and usage_length stays null or keeps an earlier value.
            2 -> try {
              usage_length = UsageLength.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> text_feedback = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserFeedback(
          reasons = reasons,
          usage_length = usage_length,
          text_feedback = text_feedback,
          unknownFields = unknownFields
        )
      }

      // Each reason is redacted through its adapter and unknown fields are dropped, including any
      // saved out-of-range usage length. usage_length and text_feedback stay unchanged.
      override fun redact(value: UserFeedback): UserFeedback = value.copy(
        reasons = value.reasons.redactElements(FeedbackReason.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
