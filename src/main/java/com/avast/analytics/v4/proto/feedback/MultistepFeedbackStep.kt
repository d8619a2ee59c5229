/*
 * Describes one step of a multistep feedback flow as an immutable proto2 message, encoded and
 * decoded by the companion ADAPTER. The step has an optional step number, an optional name and a
 * repeated list of MultistepFeedbackSection messages. Each section is nested as a length-delimited
 * tag-3 field and handed to MultistepFeedbackSection.ADAPTER, so this code follows that message's
 * wire layout. Unknown tags are kept in unknownFields and written back after the known fields, and
 * redaction recurses into every section.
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
import okio.ByteString

/**
 * sections is a plain parameter so the body can store an immutable copy; the caller's list can
 * change later without affecting the message.
 */
class MultistepFeedbackStep(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val step: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val name: String? = null,
  sections: kotlin.collections.List<MultistepFeedbackSection> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MultistepFeedbackStep, MultistepFeedbackStep.Builder>(ADAPTER, unknownFields) {
  /**
   * Each section becomes its own tag-3 entry, and decode appends them in arrival order, so list
   * order is preserved.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedbackSection#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val sections: kotlin.collections.List<MultistepFeedbackSection> = immutableCopyOf("sections", sections)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.step = step
    builder.name = name
    builder.sections = sections
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Sections compare element by element through MultistepFeedbackSection.equals, which itself
   * includes each section's unknown fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedbackStep) return false
    if (unknownFields != other.unknownFields) return false
    if (step != other.step) return false
    if (name != other.name) return false
    if (sections != other.sections) return false
    return true
  }

  /**
   * The hash is cached with 0 as the not-yet-computed marker. sections contributes its list hash,
   * built from each section's own cached hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (step?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + sections.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (step != null) result += """step=$step"""
    if (name != null) result += """name=${sanitize(name)}"""
    // Sections print through their own toString, which already sanitizes their strings.
    if (sections.isNotEmpty()) result += """sections=$sections"""
    return result.joinToString(prefix = "MultistepFeedbackStep{", separator = ", ", postfix = "}")
  }

  fun copy(
    step: Int? = this.step,
    name: String? = this.name,
    sections: kotlin.collections.List<MultistepFeedbackSection> = this.sections,
    unknownFields: ByteString = this.unknownFields,
  ): MultistepFeedbackStep = MultistepFeedbackStep(step, name, sections, unknownFields)

  public class Builder : Message.Builder<MultistepFeedbackStep, Builder>() {
    @JvmField
    public var step: Int? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var sections: kotlin.collections.List<MultistepFeedbackSection> = emptyList()

    override fun build(): MultistepFeedbackStep = MultistepFeedbackStep(
        step = step,
        name = name,
        sections = sections,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MultistepFeedbackStep> = object :
        ProtoAdapter<MultistepFeedbackStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedbackStep::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedbackStep", 
      Syntax.PROTO_2, 
      null
    ) {
      // For example, step 2 with no name or sections costs 2 bytes: a key byte for tag 1 and the
      // varint 2. A negative step costs a ten-byte varint, and each section adds a key, a length
      // prefix and its own encodedSize.
      override fun encodedSize(`value`: MultistepFeedbackStep): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.step)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += MultistepFeedbackSection.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sections)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MultistepFeedbackStep) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.step)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        MultistepFeedbackSection.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MultistepFeedbackStep {
        var step: Int? = null
        var name: String? = null
        val sections = mutableListOf<MultistepFeedbackSection>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
            1 -> step = ProtoAdapter.INT32.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // Each nested section is decoded by its own adapter, which keeps that section's
            // unknown fields and unknown section types.
            3 -> sections.add(MultistepFeedbackSection.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedbackStep(
          step = step,
          name = name,
          sections = sections,
          unknownFields = unknownFields
        )
      }

      // redactElements applies MultistepFeedbackSection.ADAPTER.redact to each section, so nested
      // unknown bytes are stripped too; step and name are kept.
      override fun redact(`value`: MultistepFeedbackStep): MultistepFeedbackStep = value.copy(
        sections = value.sections.redactElements(MultistepFeedbackSection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
