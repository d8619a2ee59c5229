/*
 * Bundles a list of PmaStatsRecord messages and one optional EnvelopeCommon into an immutable
 * proto2 message, together with its Wire adapter. Records can arrive through the constructor, copy
 * or the Builder, and every path passes the list through immutableCopyOf in the constructor. The
 * adapter writes each record as its own length-delimited tag-1 entry, then common, then any
 * retained unknown bytes. Decoding rebuilds the list in wire order.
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

class PmaStatsEnvelope(
  record: List<PmaStatsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PmaStatsEnvelope, PmaStatsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PmaStatsRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Wire's immutableCopyOf gives this property a list that cannot be modified through it, using
   * "record" as the label in its error messages.
   */
  @JvmField
  val record: List<PmaStatsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PmaStatsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so the same records in a different order make the envelopes
    // unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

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
    // An empty list is left out, so an envelope with no records and no common prints as
    // "PmaStatsEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "PmaStatsEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<PmaStatsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): PmaStatsEnvelope = PmaStatsEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<PmaStatsEnvelope, Builder>() {
    // Assigning this field replaces the whole list. build() sends it through the constructor,
    // where it is fixed into the message.
    @JvmField
    var record: List<PmaStatsRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): PmaStatsEnvelope = PmaStatsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PmaStatsEnvelope> = object : ProtoAdapter<PmaStatsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      PmaStatsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PmaStatsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PmaStatsEnvelope): Int {
        var size = value.unknownFields.size
        // Records are message values, so they are not packed: each one costs a tag byte, a length
        // varint and its own size. For example, two 5-byte records add 2 × (1 + 1 + 5) = 14 bytes.
        size += PmaStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PmaStatsEnvelope) {
        PmaStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PmaStatsEnvelope {
        val record = mutableListOf<PmaStatsRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry is appended, so records keep their wire order even when they are
            // interleaved with common. If tag 2 appears more than once, the last value wins.
            1 -> record.add(PmaStatsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PmaStatsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Unlike a plain drop of unknown bytes, this also runs each record and common through their
      // own adapters' redact, so redaction reaches the nested messages.
      override fun redact(value: PmaStatsEnvelope): PmaStatsEnvelope = value.copy(
        record = value.record.redactElements(PmaStatsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
