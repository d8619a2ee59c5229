/*
 * Wraps a repeated list of DnsDohVisitorBookRecord (tag 1) and an optional EnvelopeCommon (tag 2)
 * in one proto2 message, together with its Wire adapter. Encoding, sizing, decoding and redaction
 * hand each element to the record or common adapter, so this adapter only frames them under their
 * tags. Builder, copy and newBuilder move both fields and the unknown-field bytes between the
 * immutable message and its mutable builder.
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

class DnsDohVisitorBookEnvelope(
  record: List<DnsDohVisitorBookRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohVisitorBookEnvelope, DnsDohVisitorBookEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is declared in the class body rather than as a constructor property so that it can
   * first pass through immutableCopyOf; the annotation still ties it to tag 1 as a repeated field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohVisitorBookRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<DnsDohVisitorBookRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder receives the message's list instance, and build() passes it back through the
     * constructor and immutableCopyOf.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<DnsDohVisitorBookRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohVisitorBookEnvelope = DnsDohVisitorBookEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVisitorBookEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares records pairwise in order, so the same records in a different order
    // make two envelopes unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty record list still contributes its list hash, while a null common adds 0.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted from the output, just as a null common is.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohVisitorBookEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DnsDohVisitorBookEnvelope, Builder>() {
    @JvmField
    public var record: List<DnsDohVisitorBookRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): DnsDohVisitorBookEnvelope = DnsDohVisitorBookEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohVisitorBookEnvelope> = object :
        ProtoAdapter<DnsDohVisitorBookEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohVisitorBookEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVisitorBookEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: DnsDohVisitorBookEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own tag-1 field with a length prefix, so an empty
        // list adds nothing; repeated messages are never packed.
        size += DnsDohVisitorBookRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DnsDohVisitorBookEnvelope) {
        DnsDohVisitorBookRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DnsDohVisitorBookEnvelope {
        // Records are appended in the order their tag-1 fields appear, one element per occurrence,
        // so records that are interleaved with other tags are still all collected.
        val record = mutableListOf<DnsDohVisitorBookRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DnsDohVisitorBookRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohVisitorBookEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into nested messages: each record and the common block go through their
      // own adapter's redact, a null common stays null, and the envelope's own unknown fields are
      // dropped.
      public override fun redact(`value`: DnsDohVisitorBookEnvelope): DnsDohVisitorBookEnvelope =
          value.copy(
        record = value.record.redactElements(DnsDohVisitorBookRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
