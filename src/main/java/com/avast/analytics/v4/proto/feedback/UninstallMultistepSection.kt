/*
 * Holds one section of a multi-step uninstall feedback form as an immutable protobuf message: an
 * optional name (tag 1), two repeated UninstallMultistepChoice lists (tags 2 and 3) and optional
 * free text (tag 4). The companion ADAPTER turns instances into bytes and back. newBuilder and
 * Builder.build convert to and from a mutable form, and copy makes altered variants. Tags the
 * adapter does not know are kept in unknownFields, so they are written back out when the message
 * is encoded again.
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

/**
 * Feedback section of a multi-step uninstall flow. Can contain free form text input and multiple choices.
 */
class UninstallMultistepSection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val section_name: String? = null,
  choices: List<UninstallMultistepChoice> = emptyList(),
  responses: List<UninstallMultistepChoice> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val text_feedback: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallMultistepSection, UninstallMultistepSection.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor list is stored through immutableCopyOf, so this field is read-only and later
   * changes to the caller's list do not show here.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.feedback.UninstallMultistepChoice#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val choices: List<UninstallMultistepChoice> = immutableCopyOf("choices", choices)

  /**
   * This field has the same element type and storage rule as choices; the adapter tells the two
   * lists apart only by tag number, 2 or 3.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.feedback.UninstallMultistepChoice#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val responses: List<UninstallMultistepChoice> = immutableCopyOf("responses", responses)

  /**
   * The builder gets the already read-only lists directly, and build() passes them through the
   * constructor again, so edits on the builder never reach this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sectionName = section_name
    builder.choices = choices
    builder.responses = responses
    builder.textFeedback = text_feedback
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    section_name: String? = this.section_name,
    choices: List<UninstallMultistepChoice> = this.choices,
    responses: List<UninstallMultistepChoice> = this.responses,
    text_feedback: String? = this.text_feedback,
    unknownFields: ByteString = this.unknownFields,
  ): UninstallMultistepSection = UninstallMultistepSection(section_name, choices, responses, text_feedback,
      unknownFields)

  /**
   * Unknown fields count toward equality, so two sections whose four fields match but whose
   * preserved unknown bytes differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallMultistepSection) return false
    if (unknownFields != other.unknownFields) return false
    if (section_name != other.section_name) return false
    if (choices != other.choices) return false
    if (responses != other.responses) return false
    if (text_feedback != other.text_feedback) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on every call. The fields are folded as
   * ((((u*37+n)*37+c)*37+r)*37+t), and a null string counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (section_name?.hashCode() ?: 0)
      result = result * 37 + choices.hashCode()
      result = result * 37 + responses.hashCode()
      result = result * 37 + (text_feedback?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null strings and empty lists are left out, so a section holding only section_name "a" prints
   * as UninstallMultistepSection{section_name=a}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (section_name != null) result += """section_name=${sanitize(section_name)}"""
    if (choices.isNotEmpty()) result += """choices=$choices"""
    if (responses.isNotEmpty()) result += """responses=$responses"""
    if (text_feedback != null) result += """text_feedback=${sanitize(text_feedback)}"""
    return result.joinToString(prefix = "UninstallMultistepSection{", separator = ", ", postfix = "}")
  }

  /**
   * A fresh builder has every field null or empty, so calling build() on it at once gives a
   * section with nothing set.
   */
  class Builder : Message.Builder<UninstallMultistepSection, Builder>() {
    @JvmField
    var sectionName: String? = null

    @JvmField
    var textFeedback: String? = null

    @JvmField
    var choices: List<UninstallMultistepChoice> = emptyList()

    @JvmField
    var responses: List<UninstallMultistepChoice> = emptyList()

    override fun build(): UninstallMultistepSection = UninstallMultistepSection(
      section_name = sectionName,
      choices = choices,
      responses = responses,
      text_feedback = textFeedback,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallMultistepSection> = object :
        ProtoAdapter<UninstallMultistepSection>(
      FieldEncoding.LENGTH_DELIMITED,
      UninstallMultistepSection::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UninstallMultistepSection",
      Syntax.PROTO_2,
      null) {
      // This size must match what encode writes, and null strings and empty lists add nothing. For
      // example, section_name "ab" alone adds 4 bytes: one key byte, one length byte and two
      // characters.
      override fun encodedSize(value: UninstallMultistepSection): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.section_name)
        size += UninstallMultistepChoice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.choices)
        size += UninstallMultistepChoice.ADAPTER.asRepeated().encodedSizeWithTag(3, value.responses)
        size += STRING.encodedSizeWithTag(4, value.text_feedback)
        return size
      }

      // Known fields are written in tag order and the unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: UninstallMultistepSection) {
        STRING.encodeWithTag(writer, 1, value.section_name)
        UninstallMultistepChoice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.choices)
        UninstallMultistepChoice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.responses)
        STRING.encodeWithTag(writer, 4, value.text_feedback)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 2 or 3 appends one element, so interleaved repeats keep their wire
      // order. A repeated tag 1 or 4 overwrites the earlier value, and forEachTag returns the
      // bytes of every other tag.
      override fun decode(reader: ProtoReader): UninstallMultistepSection {
        var section_name: String? = null
        var text_feedback: String? = null
        val choices = mutableListOf<UninstallMultistepChoice>()
        val responses = mutableListOf<UninstallMultistepChoice>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> section_name = STRING.decode(reader)
            2 -> choices.add(UninstallMultistepChoice.ADAPTER.decode(reader))
            3 -> responses.add(UninstallMultistepChoice.ADAPTER.decode(reader))
            4 -> text_feedback = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallMultistepSection(
          section_name = section_name,
          choices = choices,
          responses = responses,
          text_feedback = text_feedback,
          unknownFields = unknownFields
        )
      }

      // Redaction works through each element of both choice lists and drops the unknown fields.
      // section_name and text_feedback are copied unchanged.
      override fun redact(value: UninstallMultistepSection): UninstallMultistepSection =
          value.copy(
        choices = value.choices.redactElements(UninstallMultistepChoice.ADAPTER),
        responses = value.responses.redactElements(UninstallMultistepChoice.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
