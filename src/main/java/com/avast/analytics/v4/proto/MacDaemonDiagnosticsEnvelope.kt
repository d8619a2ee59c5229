/*
 * Models one proto2 envelope holding a list of diagnostics records plus an optional common block,
 * and converts it to and from the protobuf wire format. Instances come from the constructor,
 * Builder.build, copy or ADAPTER.decode, and newBuilder turns one back into a builder. In the
 * companion ADAPTER, decode gathers tag-1 records in arrival order and keeps the last tag-2 value.
 * Tags the adapter does not know are kept as raw bytes and written after the known fields, so they
 * survive a decode–encode round trip.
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

class MacDaemonDiagnosticsEnvelope(
  record: List<MacDaemonDiagnosticsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacDaemonDiagnosticsEnvelope, MacDaemonDiagnosticsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MacDaemonDiagnosticsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @kotlin.jvm.JvmField
  val record: List<MacDaemonDiagnosticsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<MacDaemonDiagnosticsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MacDaemonDiagnosticsEnvelope = MacDaemonDiagnosticsEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacDaemonDiagnosticsEnvelope) return false
    // Unknown bytes count toward equality: two envelopes with the same records and common block
    // but different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base message, with 0 meaning not yet computed, so it is worked out
    // once and reused; all fields are immutable.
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
    // Empty lists and null fields are left out, so an envelope with nothing set prints as
    // MacDaemonDiagnosticsEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MacDaemonDiagnosticsEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MacDaemonDiagnosticsEnvelope, Builder>() {
    @kotlin.jvm.JvmField
    var record: List<MacDaemonDiagnosticsRecord> = emptyList()

    @kotlin.jvm.JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MacDaemonDiagnosticsEnvelope = MacDaemonDiagnosticsEnvelope(
      record,
      common,
      buildUnknownFields()
    )
  }

  companion object {
    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<MacDaemonDiagnosticsEnvelope> = object :
        ProtoAdapter<MacDaemonDiagnosticsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacDaemonDiagnosticsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MacDaemonDiagnosticsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MacDaemonDiagnosticsEnvelope): Int {
        var size = value.unknownFields.size
        // Must count exactly what encode writes: a null common or an empty record list adds 0
        // bytes, and unknown fields add their raw length.
        size += MacDaemonDiagnosticsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MacDaemonDiagnosticsEnvelope) {
        MacDaemonDiagnosticsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MacDaemonDiagnosticsEnvelope {
        var record: MutableList<MacDaemonDiagnosticsRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record in wire order, while a repeated tag 2
            // overwrites, so the last common block wins.
            1 -> record.add(MacDaemonDiagnosticsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MacDaemonDiagnosticsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and the common block and drops unknown fields
      // entirely, since their content cannot be inspected.
      override fun redact(`value`: MacDaemonDiagnosticsEnvelope): MacDaemonDiagnosticsEnvelope = value.copy(
        record = value.record.redactElements(MacDaemonDiagnosticsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
