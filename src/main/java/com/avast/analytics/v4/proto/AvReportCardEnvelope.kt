/*
 * Bundles a list of AvReportCardRecord messages with one EnvelopeCommon in a proto2 message, with
 * a Builder and a binary adapter. ADAPTER.decode appends one record per tag-1 entry and keeps the
 * last tag-2 common. Encoding writes the records first, then common, then any unrecognised bytes
 * kept from decoding. Equality and the cached hash cover the records, common and unknown bytes.
 * Redaction hands each nested message to its own adapter.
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
import kotlin.jvm.JvmField

/**
 * Records come in as a plain parameter so they can be stored read-only through immutableCopyOf,
 * and common defaults to null, meaning absent.
 */
class AvReportCardEnvelope(
  record: List<AvReportCardRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvReportCardEnvelope, AvReportCardEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AvReportCardRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Records keep the order in which they were added or decoded, and an empty list means none were
   * present.
   */
  @JvmField
  val record: List<AvReportCardRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same read-only record list. To change records, a caller assigns a new
   * list rather than editing this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<AvReportCardRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): AvReportCardEnvelope = AvReportCardEnvelope(record, common, unknownFields)

  /**
   * Equal only when the unknown bytes, the records in the same order and common all match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvReportCardEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached in the base class after the first call, with 0 as the "not computed" marker. The list
   * hash and the common hash are folded in with factor 37, and a null common adds 0.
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

  /**
   * Nested messages are printed through their own toString and unknown bytes are left out. An
   * empty envelope prints AvReportCardEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AvReportCardEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AvReportCardEnvelope, Builder>() {
    @JvmField
    var record: List<AvReportCardRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): AvReportCardEnvelope = AvReportCardEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvReportCardEnvelope> = object : ProtoAdapter<AvReportCardEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvReportCardEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AvReportCardEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each record costs a tag, a length prefix and its own encoded size. For example, two
      // records of 10 bytes each give 2 × (1 + 1 + 10) = 24 bytes before common is added.
      override fun encodedSize(value: AvReportCardEnvelope): Int {
        var size = value.unknownFields.size
        size += AvReportCardRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Records are written before common, and the unknown bytes come last, as encodedSize counts
      // them.
      override fun encode(writer: ProtoWriter, value: AvReportCardEnvelope) {
        AvReportCardRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records are appended as they appear, and a second tag-2 entry replaces the earlier common.
      // Other tags are kept as unknown bytes.
      override fun decode(reader: ProtoReader): AvReportCardEnvelope {
        val record = mutableListOf<AvReportCardRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(AvReportCardRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AvReportCardEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record goes through AvReportCardRecord's redact and common through EnvelopeCommon's,
      // while all unknown bytes are dropped.
      override fun redact(value: AvReportCardEnvelope): AvReportCardEnvelope = value.copy(
        record = value.record.redactElements(AvReportCardRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
