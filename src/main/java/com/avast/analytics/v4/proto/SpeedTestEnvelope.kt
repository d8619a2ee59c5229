/*
 * Defines an immutable proto2 message that batches speed-test data: any number of SpeedTestRecord
 * values under tag 1 and an optional EnvelopeCommon under tag 2. ADAPTER converts it to and from
 * wire bytes, and keeps fields it does not recognise in unknownFields so they survive a round
 * trip. Changes go through copy() or through newBuilder() then build(), and both produce new
 * instances instead of altering this one.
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

class SpeedTestEnvelope(
  record: List<SpeedTestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpeedTestEnvelope, SpeedTestEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming list can be replaced by an
   * immutable copy; decode passes its own mutable list here, and the message does not share that
   * list.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SpeedTestRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<SpeedTestRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpeedTestEnvelope) return false
    // Unknown fields count toward equality, so two envelopes with the same records and common are
    // unequal if only one carries extra unrecognised bytes.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with zero meaning not yet computed, so a hash that
    // really comes out as zero is recomputed on every call; each field folds in as result * 37 +
    // its hash, with a null common adding 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or null fields are left out, so an envelope with nothing set prints as
    // SpeedTestEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SpeedTestEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<SpeedTestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): SpeedTestEnvelope = SpeedTestEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<SpeedTestEnvelope, Builder>() {
    @JvmField
    public var record: List<SpeedTestRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SpeedTestEnvelope = SpeedTestEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpeedTestEnvelope> = object :
        ProtoAdapter<SpeedTestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpeedTestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpeedTestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal exactly what encode writes; an empty record list and a null common each add
      // nothing.
      public override fun encodedSize(value: SpeedTestEnvelope): Int {
        var size = value.unknownFields.size
        size += SpeedTestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SpeedTestEnvelope) {
        SpeedTestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are written after the known fields, so a round trip moves them to the end
        // of the message.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SpeedTestEnvelope {
        var record = mutableListOf<SpeedTestRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record, while a repeated tag 2 replaces the
            // earlier common, so the last one read wins.
            1 -> record.add(SpeedTestRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpeedTestEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common part go through their own adapters' redact, and unknown bytes
      // are dropped entirely.
      public override fun redact(value: SpeedTestEnvelope): SpeedTestEnvelope = value.copy(
        record = value.record.redactElements(SpeedTestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
