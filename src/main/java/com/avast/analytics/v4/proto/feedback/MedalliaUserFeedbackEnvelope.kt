/*
 * Wraps a batch of feedback records together with shared common metadata in one proto2 message,
 * using the same ADAPTER-based encode, decode and redact path as the record types. Field 1 is
 * repeated, so a batch of three records becomes three separate length-delimited tag-1 entries,
 * followed by a single tag-2 entry and then any unknown bytes. Builder and copy both pass through
 * the constructor, which freezes the record list.
 */
package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.EnvelopeCommon
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class MedalliaUserFeedbackEnvelope(
  record: List<MedalliaUserFeedbackRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MedalliaUserFeedbackEnvelope, MedalliaUserFeedbackEnvelope.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.MedalliaUserFeedbackRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Immutable copy, so the list filled during decode or set on a Builder can change later without
   * affecting this envelope.
   */
  @JvmField
  val record: List<MedalliaUserFeedbackRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MedalliaUserFeedbackEnvelope) return false
    // Differences only in unrecognised bytes still make two envelopes unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed on the first call and cached. Because 0 doubles as the not-yet-computed marker, an
    // envelope whose hash is 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are omitted, so an empty envelope prints as
    // MedalliaUserFeedbackEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MedalliaUserFeedbackEnvelope{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    record: List<MedalliaUserFeedbackRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MedalliaUserFeedbackEnvelope = MedalliaUserFeedbackEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<MedalliaUserFeedbackEnvelope, Builder>() {
    @JvmField
    var record: List<MedalliaUserFeedbackRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MedalliaUserFeedbackEnvelope = MedalliaUserFeedbackEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MedalliaUserFeedbackEnvelope> = object :
        ProtoAdapter<MedalliaUserFeedbackEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MedalliaUserFeedbackEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MedalliaUserFeedbackEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal what encode writes: every record contributes its key, length prefix and body,
      // and a null common contributes 0.
      override fun encodedSize(value: MedalliaUserFeedbackEnvelope): Int = value.unknownFields.size + 
          MedalliaUserFeedbackRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) + 
          EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)

      override fun encode(writer: ProtoWriter, value: MedalliaUserFeedbackEnvelope) {
        MedalliaUserFeedbackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Writing unknown bytes last preserves fields from a newer schema across a decode and
        // encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MedalliaUserFeedbackEnvelope {
        val record = mutableListOf<MedalliaUserFeedbackRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Records are appended in arrival order, even when tag-2 entries appear between them.
            1 -> record.add(MedalliaUserFeedbackRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, only the last decoded value is kept.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MedalliaUserFeedbackEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record is redacted by its own adapter, common is redacted if present, and unknown
      // bytes are discarded.
      override fun redact(value: MedalliaUserFeedbackEnvelope): MedalliaUserFeedbackEnvelope =
          value.copy(
        record = value.record.redactElements(MedalliaUserFeedbackRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
