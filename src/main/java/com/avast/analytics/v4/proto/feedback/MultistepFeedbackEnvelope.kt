/*
 * Holds one immutable proto2 message made of a repeated list of feedback records under tag 1, an
 * optional common envelope under tag 2 and any unrecognised bytes. The companion ADAPTER computes
 * the size, encodes, decodes and redacts it. Decoding gathers fields into locals and then calls
 * the constructor, which is the one place the record list is made immutable. Builder and copy each
 * lead back through that constructor to a new instance, and equals, hashCode and toString cover
 * every field.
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

class MultistepFeedbackEnvelope(
  record: List<MultistepFeedbackRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultistepFeedbackEnvelope, MultistepFeedbackEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedbackRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<MultistepFeedbackRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * Sharing the reference is harmless because the list is immutable, and build() copies it again
     * through the constructor.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<MultistepFeedbackRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MultistepFeedbackEnvelope = MultistepFeedbackEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedbackEnvelope) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed", so a hash that really works out to 0 is
    // recomputed on every call. With a null common the result is h*37*37 + r*37, where h is the
    // unknownFields hash and r is the list hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, so a default instance prints as
    // MultistepFeedbackEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MultistepFeedbackEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MultistepFeedbackEnvelope, Builder>() {
    @JvmField
    public var record: List<MultistepFeedbackRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): MultistepFeedbackEnvelope =
        MultistepFeedbackEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MultistepFeedbackEnvelope> = object :
        ProtoAdapter<MultistepFeedbackEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedbackEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedbackEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode(): each record carries tag 1, and a null common
      // adds nothing.
      public override fun encodedSize(value: MultistepFeedbackEnvelope): Int =
          MultistepFeedbackRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
          EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: MultistepFeedbackEnvelope) {
        MultistepFeedbackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are written after the known fields, so fields this code does not recognise
        // survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MultistepFeedbackEnvelope {
        // Every tag-1 occurrence appends to the list, while a repeated tag 2 is plain assignment,
        // so the last common read wins.
        var record = mutableListOf<MultistepFeedbackRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(MultistepFeedbackRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedbackEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Records are redacted element by element and common only when present, and the unrecognised
      // bytes are dropped entirely.
      public override fun redact(value: MultistepFeedbackEnvelope): MultistepFeedbackEnvelope =
          value.copy(
        record = value.record.redactElements(MultistepFeedbackRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
