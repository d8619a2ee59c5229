/*
 * Wraps a list of DnsDohResolverEventRecord values and an optional EnvelopeCommon in one proto2
 * message read and written by the Wire runtime. The companion ADAPTER decodes tag 1 records and
 * the tag 2 common part, and keeps any other tag as unknownFields. It encodes the same two tags
 * and then those kept bytes. Instances are immutable: changes go through copy or newBuilder and
 * build, both of which end in the primary constructor.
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

class DnsDohResolverEventEnvelope(
  record: List<DnsDohResolverEventRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohResolverEventEnvelope, DnsDohResolverEventEnvelope.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohResolverEventRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list is stored through immutableCopyOf rather than as the argument itself, because decode
   * and Builder.build pass in lists that their callers still hold.
   */
  @JvmField
  public val record: List<DnsDohResolverEventRecord> = immutableCopyOf("record", record)

  /**
   * Hands the fields and unknown bytes to a fresh Builder, so build() on an untouched builder
   * gives an equal envelope.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<DnsDohResolverEventRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohResolverEventEnvelope = DnsDohResolverEventEnvelope(record, common, unknownFields)

  /**
   * Unknown bytes take part in the comparison, so an envelope decoded with extra tags is not equal
   * to one built without them.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohResolverEventEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the base class, where 0 means not yet computed, so a value that truly
   * comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the next part,
   * and a null common counts as 0.
   */
  public override fun hashCode(): Int {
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
   * Leaves out an empty record list and a null common, so an envelope with neither prints as
   * DnsDohResolverEventEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohResolverEventEnvelope{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<DnsDohResolverEventEnvelope, Builder>() {
    @JvmField
    public var record: List<DnsDohResolverEventRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): DnsDohResolverEventEnvelope = DnsDohResolverEventEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohResolverEventEnvelope> = object :
        ProtoAdapter<DnsDohResolverEventEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohResolverEventEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohResolverEventEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes. An empty record list and a null common
      // add nothing, and unknownFields add their raw length.
      public override fun encodedSize(value: DnsDohResolverEventEnvelope): Int {
        var size = value.unknownFields.size
        size += DnsDohResolverEventRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DnsDohResolverEventEnvelope) {
        DnsDohResolverEventRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 may repeat, and each occurrence is appended in wire order. If tag 2 appears twice,
      // the later value replaces the earlier one. Other tags go through readUnknownField, and
      // forEachTag returns their bytes as unknownFields.
      public override fun decode(reader: ProtoReader): DnsDohResolverEventEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<DnsDohResolverEventRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DnsDohResolverEventRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }

        return DnsDohResolverEventEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record and the common part through their own adapters and discards the
      // unknown bytes.
      public override fun redact(value: DnsDohResolverEventEnvelope): DnsDohResolverEventEnvelope =
          value.copy(
        record = 
            value.record.redactElements(DnsDohResolverEventRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
