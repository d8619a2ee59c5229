/*
 * Free-text NPS survey feedback and the language it was written in.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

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

class SurveyFeedback(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feedback: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val language: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SurveyFeedback, SurveyFeedback.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.feedback = feedback
    builder.language = language
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SurveyFeedback) return false
    if (unknownFields != other.unknownFields) return false
    if (feedback != other.feedback) return false
    if (language != other.language) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feedback?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (feedback != null) result += """feedback=${sanitize(feedback)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    return result.joinToString(prefix = "SurveyFeedback{", separator = ", ", postfix = "}")
  }

  fun copy(
    feedback: String? = this.feedback,
    language: String? = this.language,
    unknownFields: ByteString = this.unknownFields
  ): SurveyFeedback = SurveyFeedback(feedback, language, unknownFields)

  class Builder : Message.Builder<SurveyFeedback, Builder>() {
    @JvmField
    var feedback: String? = null

    @JvmField
    var language: String? = null

    fun feedback(feedback: String?): Builder {
      this.feedback = feedback
      return this
    }

    fun language(language: String?): Builder {
      this.language = language
      return this
    }

    override fun build(): SurveyFeedback = SurveyFeedback(
      feedback = feedback,
      language = language,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyFeedback> = object : ProtoAdapter<SurveyFeedback>(
      FieldEncoding.LENGTH_DELIMITED,
      SurveyFeedback::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.SurveyFeedback",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SurveyFeedback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.feedback)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.language)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SurveyFeedback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feedback)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SurveyFeedback {
        var feedback: String? = null
        var language: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feedback = ProtoAdapter.STRING.decode(reader)
            2 -> language = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SurveyFeedback(
          feedback = feedback,
          language = language,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SurveyFeedback): SurveyFeedback = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
