/*
 * Wraps a list of SetupUninstallSurveyRecord messages and an optional EnvelopeCommon in one proto2
 * message. ADAPTER encodes and decodes it and hands each element to the nested types' own
 * adapters. At construction the record list is copied into a read-only list, so a message built
 * from a Builder or through copy does not change when the source list later does. Unknown fields
 * are kept through decode, newBuilder and copy, and redact drops them.
 */
package com.avast.analytics.v4.proto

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

class SetupUninstallSurveyEnvelope(
  record: List<SetupUninstallSurveyRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetupUninstallSurveyEnvelope, SetupUninstallSurveyEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SetupUninstallSurveyRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<SetupUninstallSurveyRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets this same read-only list. To change the records, a caller assigns a new
     * list rather than editing this one.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<SetupUninstallSurveyRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): SetupUninstallSurveyEnvelope = SetupUninstallSurveyEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupUninstallSurveyEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list's hashCode depends on element order, as does its equals. The same records in a
      // different order therefore give a different hash and compare unequal.
      result = result * 37 + record.hashCode()
      result = result * 37 + common.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both omitted, so a message with neither prints
    // SetupUninstallSurveyEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SetupUninstallSurveyEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SetupUninstallSurveyEnvelope, Builder>() {
    @JvmField
    var record: List<SetupUninstallSurveyRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): SetupUninstallSurveyEnvelope = SetupUninstallSurveyEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetupUninstallSurveyEnvelope> = object : ProtoAdapter<SetupUninstallSurveyEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupUninstallSurveyEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupUninstallSurveyEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: SetupUninstallSurveyEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated writes each record as its own tag-1 field. The size is the sum over all
        // records, and an empty list adds 0.
        size += SetupUninstallSurveyRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetupUninstallSurveyEnvelope) {
        SetupUninstallSurveyRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetupUninstallSurveyEnvelope {
        // A fresh mutable list collects records in wire order. Every tag-1 occurrence appends one
        // element, while a repeated tag 2 replaces the earlier common. The constructor then copies
        // the list into a read-only one.
        val record = mutableListOf<SetupUninstallSurveyRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SetupUninstallSurveyRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupUninstallSurveyEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches inside nested messages: each record and the common block go through
      // their own adapters' redact, a null common stays null, and unknown fields are cleared.
      override fun redact(`value`: SetupUninstallSurveyEnvelope): SetupUninstallSurveyEnvelope = value.copy(
        record = value.record.redactElements(SetupUninstallSurveyRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
