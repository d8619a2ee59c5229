/*
 * Wraps a list of OverseerRecord messages and an optional EnvelopeCommon into one envelope
 * message, encoded in proto2 format by the companion ADAPTER. Sizing and encoding hand each
 * element to the nested types' own adapters, with one tag-1 entry per record and tag 2 written
 * only when common is present. Decoding appends each tag-1 occurrence to a list in arrival order,
 * keeps the last tag-2 value and stores all other tags as unknown bytes that are written back at
 * the end.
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

class OverseerEnvelope(
  record: List<OverseerRecord> = emptyList(),
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OverseerEnvelope, OverseerEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument becomes this property only after passing through immutableCopyOf,
   * whose string argument names the field.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.OverseerRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<OverseerRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The Builder receives this same list reference, and build passes it back through the
     * constructor.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<OverseerRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): OverseerEnvelope = OverseerEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OverseerEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares records pairwise in order, so the same records in a different order
    // are not equal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is cached the same way as in OverseerActions: 0 marks an uncomputed hash, and a null
   * common adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + common.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out, so an envelope with no records and no common prints
    // OverseerEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "OverseerEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<OverseerEnvelope, Builder>() {
    @JvmField
    public var record: List<OverseerRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): OverseerEnvelope = OverseerEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OverseerEnvelope> = object : ProtoAdapter<OverseerEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      OverseerEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OverseerEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: OverseerEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes a separate keyed, length-prefixed tag-1 entry per record, so three
        // records give three entries, while an empty list adds 0.
        size += OverseerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OverseerEnvelope): Unit {
        OverseerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OverseerEnvelope {
        val record = mutableListOf<OverseerRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one record and appends it, so the list keeps the order
            // the records had on the wire.
            1 -> record.add(OverseerRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OverseerEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Unlike OverseerActions, redaction here reaches into nested messages: each record and the
      // common block are redacted by their own adapters, and a null common stays null.
      public override fun redact(`value`: OverseerEnvelope): OverseerEnvelope = value.copy(
        record = value.record.redactElements(OverseerRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
