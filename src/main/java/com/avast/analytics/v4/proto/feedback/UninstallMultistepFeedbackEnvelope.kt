/*
 * Wraps a batch of multistep uninstall feedback records together with one shared EnvelopeCommon
 * block as a Wire protobuf message. The companion ADAPTER encodes the repeated records (tag 1)
 * before the common block (tag 2), and it decodes them back in whatever order they arrive.
 * Unrecognised tags are carried through in unknownFields.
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

class UninstallMultistepFeedbackEnvelope(
  record: List<UninstallMultistepFeedbackRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallMultistepFeedbackEnvelope, UninstallMultistepFeedbackEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The constructor argument is wrapped with immutableCopyOf, so the envelope's list cannot change
   * after construction.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.UninstallMultistepFeedbackRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<UninstallMultistepFeedbackRecord> = immutableCopyOf("record", record)

  /**
   * The record list is shared with the builder. The next build() copies it again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<UninstallMultistepFeedbackRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): UninstallMultistepFeedbackEnvelope = UninstallMultistepFeedbackEnvelope(record, common,
      unknownFields)

  /**
   * Unknown bytes take part in equality along with record and common.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallMultistepFeedbackEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The same caching scheme applies as in the feedback message: the value is computed once and
   * stored, except when the computed hash is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "UninstallMultistepFeedbackEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<UninstallMultistepFeedbackEnvelope, Builder>() {
    @JvmField
    public var record: List<UninstallMultistepFeedbackRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    /**
     * Unknown fields added to the builder end up in the new envelope.
     */
    override fun build(): UninstallMultistepFeedbackEnvelope =
        UninstallMultistepFeedbackEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UninstallMultistepFeedbackEnvelope> = object :
        ProtoAdapter<UninstallMultistepFeedbackEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallMultistepFeedbackEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UninstallMultistepFeedbackEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // An empty record list and a null common both contribute zero bytes, so an empty envelope's
      // size is just its unknown bytes.
      override fun encodedSize(value: UninstallMultistepFeedbackEnvelope): Int {
        var size = value.unknownFields.size
        size += UninstallMultistepFeedbackRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UninstallMultistepFeedbackEnvelope) {
        UninstallMultistepFeedbackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 may appear many times and each occurrence appends one record. For tag 2, the last
      // occurrence wins. Tags 1 and 2 can arrive in either order.
      override fun decode(reader: ProtoReader): UninstallMultistepFeedbackEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<UninstallMultistepFeedbackRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each record is decoded by its own adapter from the current length-delimited field.
            1 -> record.add(UninstallMultistepFeedbackRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallMultistepFeedbackEnvelope(
          common = common,
          record = record,
          unknownFields = unknownFields
        )
      }

      // Each record is redacted element by element through its adapter, common is redacted when
      // present, and unknown bytes are dropped.
      override fun redact(value: UninstallMultistepFeedbackEnvelope):
          UninstallMultistepFeedbackEnvelope = value.copy(
        record = value.record.redactElements(UninstallMultistepFeedbackRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
