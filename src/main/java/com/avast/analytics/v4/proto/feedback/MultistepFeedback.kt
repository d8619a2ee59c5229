/*
 * Holds a multistep feedback session as an immutable proto2 message: optional meta under tag 1,
 * repeated steps under tag 2 and an optional session_id string under tag 3. The constructor stores
 * steps as an unmodifiable copy of whatever list it receives, so lists passed from the Builder,
 * copy or decode cannot change the record afterwards. The ADAPTER writes fields in tag order with
 * unknown bytes last, decode appends every tag-2 entry into one list, and redact rebuilds meta,
 * each step and the unknown bytes.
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

class MultistepFeedback(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedbackMeta#ADAPTER"
  )
  @JvmField
  val meta: MultistepFeedbackMeta? = null,
  steps: List<MultistepFeedbackStep> = emptyList(),
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultistepFeedback, MultistepFeedback.Builder>(ADAPTER, unknownFields) {
  /**
   * steps sits in the body so the constructor argument can go through immutableCopyOf, which
   * throws if the list holds a null and names "steps" in the message; an empty list writes no
   * tag-2 entries.
   */
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedbackStep#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val steps: List<MultistepFeedbackStep> = immutableCopyOf("steps", steps)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.meta = meta
    builder.steps = steps
    builder.sessionId = session_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The third parameter is sessionId while the property is session_id; any steps list passed in is
   * copied again by the constructor.
   */
  fun copy(
    meta: MultistepFeedbackMeta? = this.meta,
    steps: List<MultistepFeedbackStep> = this.steps,
    sessionId: String? = this.session_id,
    unknownFields: ByteString = this.unknownFields
  ): MultistepFeedback = MultistepFeedback(meta, steps, sessionId, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedback) return false
    if (unknownFields != other.unknownFields) return false
    if (meta != other.meta) return false
    if (steps != other.steps) return false
    if (session_id != other.session_id) return false
    return true
  }

  /**
   * Cached like the other messages' hashes, with 0 meaning not computed; steps adds its list hash,
   * so the same elements in the same order hash alike.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (meta?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty steps list is left out just as a null field is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (meta != null) result += """meta=$meta"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "MultistepFeedback{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MultistepFeedback, Builder>() {
    @JvmField
    var meta: MultistepFeedbackMeta? = null

    /**
     * The builder keeps the very list assigned to it; the copy happens only in build, so changing
     * that list before build changes the built message.
     */
    @JvmField
    var steps: List<MultistepFeedbackStep> = emptyList()

    @JvmField
    var sessionId: String? = null

    override fun build(): MultistepFeedback = MultistepFeedback(
      meta = meta,
      steps = steps,
      session_id = sessionId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MultistepFeedback> = object :
        ProtoAdapter<MultistepFeedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedback::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedback", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated writes one length-prefixed tag-2 entry per element, so an empty list adds 0
      // bytes; the total must match encode exactly.
      override fun encodedSize(value: MultistepFeedback): Int {
        var size = value.unknownFields.size
        size += MultistepFeedbackMeta.ADAPTER.encodedSizeWithTag(1, value.meta)
        size += MultistepFeedbackStep.ADAPTER.asRepeated().encodedSizeWithTag(2, value.steps)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MultistepFeedback) {
        MultistepFeedbackMeta.ADAPTER.encodeWithTag(writer, 1, value.meta)
        MultistepFeedbackStep.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.steps)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // Steps are appended in stream order, so tag-2 entries scattered through the input end up in
      // one list, while meta and session_id keep the last value seen.
      override fun decode(reader: ProtoReader): MultistepFeedback {
        var meta: MultistepFeedbackMeta? = null
        val steps = mutableListOf<MultistepFeedbackStep>()
        var session_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> meta = MultistepFeedbackMeta.ADAPTER.decode(reader)
            2 -> steps.add(MultistepFeedbackStep.ADAPTER.decode(reader))
            3 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedback(
          meta = meta,
          steps = steps,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // Only meta, each element of steps and the unknown bytes are replaced; any field not passed
      // to copy keeps its value.
      override fun redact(value: MultistepFeedback): MultistepFeedback = value.copy(
        meta = value.meta?.let(MultistepFeedbackMeta.ADAPTER::redact),
        steps = value.steps.redactElements(MultistepFeedbackStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
