/*
 * Defines an immutable proto2 message that carries a list of rating feedback records, one optional
 * shared common section, and any unrecognized fields. Instances are made directly, through copy,
 * or through the Builder that newBuilder fills in and build snapshots. The companion ADAPTER turns
 * instances into wire bytes and back. Encoding writes a field-1 entry per record, then field 2,
 * then the preserved unknown bytes, and decoding reverses this.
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
import okio.ByteString

/**
 * Envelope that can transport list of [RatingFeedbackRecord] with shared [EnvelopeCommon].
 */
class RatingFeedbackEnvelope(
  record: List<RatingFeedbackRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RatingFeedbackEnvelope, RatingFeedbackEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1, repeated: each record becomes its own field-1 entry, and decoding appends every field-1
   * entry in the order it arrives.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.RatingFeedbackRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<RatingFeedbackRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two envelopes with the same records and common
   * section but different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingFeedbackEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combined value that is itself 0 is recomputed on every call. The combination is the
   * unknown-bytes hash u, then u*37 plus the list hash, then that times 37 plus the common hash,
   * with 0 used when common is null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty record list and a null common section are left out, so an empty envelope prints as
   * RatingFeedbackEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "RatingFeedbackEnvelope{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not passed keep this instance's values, so copy(common = null) keeps the
   * records and the unknown fields.
   */
  fun copy(
    record: List<RatingFeedbackRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): RatingFeedbackEnvelope = RatingFeedbackEnvelope(record, common, unknownFields)

  class Builder :
      Message.Builder<RatingFeedbackEnvelope, Builder>() {
    @JvmField
    var record: List<RatingFeedbackRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    public override fun build(): RatingFeedbackEnvelope = RatingFeedbackEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RatingFeedbackEnvelope> = object : ProtoAdapter<RatingFeedbackEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      RatingFeedbackEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.RatingFeedbackEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      // The size is the preserved unknown bytes plus every tagged record and the tagged common
      // section. It must match exactly what encode writes below.
      override fun encodedSize(value: RatingFeedbackEnvelope): Int {
        var size = value.unknownFields.size
        size += RatingFeedbackRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RatingFeedbackEnvelope) {
        RatingFeedbackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 2 repeats, each occurrence overwrites common, so the last one wins. Unrecognized
      // tags go through readUnknownField, and the bytes that forEachTag collects become the new
      // message's unknownFields.
      override fun decode(reader: ProtoReader): RatingFeedbackEnvelope {
        val record = mutableListOf<RatingFeedbackRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(RatingFeedbackRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingFeedbackEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record and the common section are passed through their own adapters' redact, and all
      // unknown fields are dropped.
      override fun redact(value: RatingFeedbackEnvelope): RatingFeedbackEnvelope = value.copy(
        record = value.record.redactElements(RatingFeedbackRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
