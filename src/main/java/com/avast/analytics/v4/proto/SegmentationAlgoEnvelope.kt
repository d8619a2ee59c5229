/*
 * Defines an immutable protobuf message that carries a list of segmentation records (field 1) and
 * one optional common block (field 2), together with the Wire adapter that sizes, writes, reads
 * and redacts it. Values come from the constructor, copy(), or newBuilder() followed by build().
 * Each of these paths carries the unknown field bytes along, so they survive a round trip. The
 * adapter hands each record and the common block to their own adapters.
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

public class SegmentationAlgoEnvelope(
  record: List<SegmentationAlgoRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SegmentationAlgoEnvelope, SegmentationAlgoEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SegmentationAlgoRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<SegmentationAlgoRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder = Builder().apply {
    record = this@SegmentationAlgoEnvelope.record
    common = this@SegmentationAlgoEnvelope.common
    addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SegmentationAlgoEnvelope) return false
    // Unknown field bytes count toward equality, so two envelopes with the same records and common
    // block but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return "SegmentationAlgoEnvelope{${result.joinToString(", ")}}"
  }

  public fun copy(
    record: List<SegmentationAlgoRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): SegmentationAlgoEnvelope = SegmentationAlgoEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<SegmentationAlgoEnvelope, Builder>() {
    @JvmField
    public var record: List<SegmentationAlgoRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SegmentationAlgoEnvelope = SegmentationAlgoEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SegmentationAlgoEnvelope> = object :
        ProtoAdapter<SegmentationAlgoEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SegmentationAlgoEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SegmentationAlgoEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SegmentationAlgoEnvelope): Int {
        // This must total exactly the bytes encode writes: the unknown bytes, each record with its
        // tag 1 key, and the common block with its tag 2 key. A null common block adds nothing.
        var size = value.unknownFields.size
        size += SegmentationAlgoRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SegmentationAlgoEnvelope) {
        // Known fields go out in tag order and the kept unknown bytes are written last, so a
        // decoded message re-encodes with its unknown fields moved after the known ones.
        SegmentationAlgoRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SegmentationAlgoEnvelope {
        val record = mutableListOf<SegmentationAlgoRecord>()
        var common: EnvelopeCommon? = null
        // Reads field keys until the message ends. Each tag 1 appends another record, and tag 2
        // replaces any earlier common block, so the last one wins. Any other tag is read as
        // unknown and returned as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SegmentationAlgoRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SegmentationAlgoEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record and the common block go through their own redact, and the unknown bytes are
      // dropped from the copy.
      public override fun redact(`value`: SegmentationAlgoEnvelope): SegmentationAlgoEnvelope =
          value.copy(
        record = value.record.redactElements(SegmentationAlgoRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
