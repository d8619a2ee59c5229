/*
 * Bundles a batch of NuuStatsRecord entries, repeated at tag 1, with one optional EnvelopeCommon
 * at tag 2 into a single proto2 message. The constructor copies the record list into an immutable
 * list, so later changes to the caller's list do not reach the envelope. Decoding appends each
 * tag-1 entry in wire order, and encoding writes each element as its own tag-1 field, so record
 * order survives a round trip. As with other messages in the package, unrecognised tags are
 * carried in unknownFields.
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

/**
 * record is a plain parameter rather than a property so that only its copy is stored.
 */
public class NuuStatsEnvelope(
  record: List<NuuStatsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NuuStatsEnvelope, NuuStatsEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * REPEATED tells Wire to emit one tag-1 field per list element instead of a single packed value.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.NuuStatsRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<NuuStatsRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the envelope's immutable list, so the builder's list should be replaced,
   * not mutated in place.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<NuuStatsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): NuuStatsEnvelope = NuuStatsEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NuuStatsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * List hashing is element-wise and order-sensitive, so the same records in a different order
   * give a different hash. An empty list still contributes its list hash of 1.
   */
  public override fun hashCode(): Int {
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
   * An empty record list is omitted, just as a null common is.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "NuuStatsEnvelope{", separator = ", ", postfix = "}")
  }

  /**
   * record starts as an empty list. build() passes it through the constructor, which copies it.
   */
  public class Builder : Message.Builder<NuuStatsEnvelope, Builder>() {
    @JvmField
    public var record: List<NuuStatsRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): NuuStatsEnvelope = NuuStatsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NuuStatsEnvelope> = object : ProtoAdapter<NuuStatsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      NuuStatsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NuuStatsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter sums tag, length prefix and payload for every element, so an empty
      // list adds 0.
      public override fun encodedSize(`value`: NuuStatsEnvelope): Int {
        var size = value.unknownFields.size
        size += NuuStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NuuStatsEnvelope) {
        NuuStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // The mutable list here is only a collector, and the constructor copies it into an immutable
      // list. A repeated tag 2 keeps the last value.
      public override fun decode(reader: ProtoReader): NuuStatsEnvelope {
        val record = mutableListOf<NuuStatsRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(NuuStatsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NuuStatsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every element and common through their own adapters, and discards unknown bytes.
      public override fun redact(`value`: NuuStatsEnvelope): NuuStatsEnvelope = value.copy(
        record = value.record.redactElements(NuuStatsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
