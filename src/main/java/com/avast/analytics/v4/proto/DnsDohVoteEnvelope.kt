/*
 * Defines a proto2 envelope message, encoded with the Wire library, that bundles a repeated list
 * of DnsDohVoteRecord entries with an optional EnvelopeCommon. Instances are immutable and are
 * made through Builder or copy(). The companion ADAPTER encodes and decodes an envelope by
 * delegating each record and the common block to their own adapters. Unrecognised tags are kept as
 * unknownFields.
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
import kotlin.jvm.JvmField
import okio.ByteString

public class DnsDohVoteEnvelope(
  record: List<DnsDohVoteRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohVoteEnvelope, DnsDohVoteEnvelope.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohVoteRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<DnsDohVoteRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * Shares the unmodifiable list with the builder, so assign a new list to change the records.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<DnsDohVoteRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohVoteEnvelope = DnsDohVoteEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVoteEnvelope) return false
    // Unknown bytes count toward equality, so envelopes with equal record and common but different
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the inherited field, where 0 means not yet computed. A null common
    // contributes 0.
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
    // An empty record list and a null common are left out, so an empty envelope prints as
    // DnsDohVoteEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohVoteEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DnsDohVoteEnvelope, Builder>() {
    @JvmField
    public var record: List<DnsDohVoteRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): DnsDohVoteEnvelope = DnsDohVoteEnvelope(record, common,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohVoteEnvelope> = object : ProtoAdapter<DnsDohVoteEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohVoteEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVoteEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: DnsDohVoteEnvelope): Int {
        // Must match what encode() writes byte for byte, since it becomes the length prefix when
        // this envelope is nested. Each record is its own tag-1 entry, and a null common adds
        // nothing.
        var size = value.unknownFields.size
        size += DnsDohVoteRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DnsDohVoteEnvelope) {
        DnsDohVoteRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are written last, after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DnsDohVoteEnvelope {
        // Created on the first tag-1 entry, and orEmpty() turns a missing list into an empty one.
        var record: MutableList<DnsDohVoteRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> (record ?: mutableListOf<DnsDohVoteRecord>().also { record = it }).add(DnsDohVoteRecord.ADAPTER.decode(reader))
              // If tag 2 appears more than once, the last decoded common replaces the earlier ones
              // rather than being merged with them.
              2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
        }
        return DnsDohVoteEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record and the common block through their own adapters, skipping common when
      // it is null, and drops the unknown bytes.
      public override fun redact(`value`: DnsDohVoteEnvelope): DnsDohVoteEnvelope = value.copy(
        record = value.record.redactElements(DnsDohVoteRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
