/*
 * Holds a batch of backup onboarding records plus one shared EnvelopeCommon block, and converts it
 * to and from protobuf bytes through the Wire runtime. Instances are immutable: changes go through
 * copy, or through newBuilder followed by Builder.build, which hands the fields and buffered
 * unknown bytes back to the constructor. ADAPTER does all sizing, encoding, decoding and
 * redaction, passing each record to BackupOnBoardingRecord.ADAPTER and the common block to
 * EnvelopeCommon.ADAPTER. Tags this schema does not name are kept as raw bytes in unknownFields,
 * so they are written back on re-encode.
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

/** Envelope for backup related events */
class BackupOnBoardingEnvelope(
  record: List<BackupOnBoardingRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupOnBoardingEnvelope, BackupOnBoardingEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field 1, stored after passing the same-named constructor parameter through
   * immutableCopyOf.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupOnBoardingRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<BackupOnBoardingRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the current list and common references as they are, plus the stored unknown
   * bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<BackupOnBoardingRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): BackupOnBoardingEnvelope = BackupOnBoardingEnvelope(record, common, unknownFields)

  /**
   * Envelopes that differ only in unknown bytes are unequal; records are compared as lists,
   * element by element and in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupOnBoardingEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that comes out as 0 is recomputed each call. With common null the result is (unknownFields
   * hash * 37 + record hash) * 37.
   */
  override fun hashCode(): Int {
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
   * Skips an empty list and a null common, so an envelope with neither prints as
   * BackupOnBoardingEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupOnBoardingEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BackupOnBoardingEnvelope, Builder>() {
    @JvmField
    var record: List<BackupOnBoardingRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): BackupOnBoardingEnvelope = BackupOnBoardingEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupOnBoardingEnvelope> = object :
        ProtoAdapter<BackupOnBoardingEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupOnBoardingEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupOnBoardingEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes, since a length-delimited parent writes this number as the
      // length prefix; a null common adds 0.
      override fun encodedSize(value: BackupOnBoardingEnvelope): Int {
        var size = value.unknownFields.size
        size += BackupOnBoardingRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Records go out under tag 1 in list order, then common, then the unknown bytes last, so
      // after a round trip unknown fields follow the known ones.
      override fun encode(writer: ProtoWriter, value: BackupOnBoardingEnvelope) {
        BackupOnBoardingRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag 1 appends a record; a repeated tag 2 keeps only the last value.
      override fun decode(reader: ProtoReader): BackupOnBoardingEnvelope {
        val record = mutableListOf<BackupOnBoardingRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BackupOnBoardingRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupOnBoardingEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block go through their own adapter's redact, and unknown bytes
      // are dropped.
      override fun redact(value: BackupOnBoardingEnvelope): BackupOnBoardingEnvelope = value.copy(
        record = value.record.redactElements(BackupOnBoardingRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
