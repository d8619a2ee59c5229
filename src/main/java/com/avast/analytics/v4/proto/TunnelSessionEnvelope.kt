/*
 * Groups a list of TunnelSessionRecord messages under tag 1 with one optional shared
 * EnvelopeCommon under tag 2, as an immutable protobuf message. ADAPTER decodes bytes by appending
 * each tag-1 record to a list and keeping the last tag-2 common, then builds the envelope. encode
 * and encodedSize both walk record, then common, then the unknown fields. newBuilder and copy
 * start from the current values, and redact descends into every record and into common.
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

public class TunnelSessionEnvelope(
  record: List<TunnelSessionRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TunnelSessionEnvelope, TunnelSessionEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.TunnelSessionRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<TunnelSessionRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TunnelSessionEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // Records are compared element by element in order, so the same records in a different order
    // make the envelopes unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not computed. With unknown-field
    // hash u, record-list hash r and a null common, the result is (u * 37 + r) * 37.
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
    // Each record prints through its own toString. An empty list and a null common are left out.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "TunnelSessionEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<TunnelSessionRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): TunnelSessionEnvelope = TunnelSessionEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<TunnelSessionEnvelope, Builder>() {
    @JvmField
    public var record: List<TunnelSessionRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // that newBuilder copied in.
    public override fun build(): TunnelSessionEnvelope = TunnelSessionEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TunnelSessionEnvelope> = object : ProtoAdapter<TunnelSessionEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      TunnelSessionEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TunnelSessionEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: TunnelSessionEnvelope): Int {
        var size = value.unknownFields.size
        // Every record is written as a separate tag-1 entry with its own length prefix, so each
        // one adds its key byte, its length varint and its encoded bytes.
        size += TunnelSessionRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TunnelSessionEnvelope) {
        TunnelSessionRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TunnelSessionEnvelope {
        val record = mutableListOf<TunnelSessionRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(TunnelSessionRecord.ADAPTER.decode(reader))
            // A second tag-2 entry replaces the earlier common rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TunnelSessionEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements runs TunnelSessionRecord.ADAPTER.redact over each record, while common is
      // redacted only when present. Unknown fields are always dropped.
      public override fun redact(`value`: TunnelSessionEnvelope): TunnelSessionEnvelope = value.copy(
        record = value.record.redactElements(TunnelSessionRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
