/*
 * Wraps a batch of EmlFalsePositivesRecord entries and one shared EnvelopeCommon into a proto2
 * message and serializes it with Wire. The record list is tag 1 and common is tag 2 even though
 * common is declared first, and ADAPTER always handles them in tag order. Builder, copy and
 * newBuilder move the two fields and unknownFields between instances. decode gathers records into
 * a list and builds the envelope once the reader reaches the end of the message.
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

class EmlFalsePositiveEnvelope(
  record: List<EmlFalsePositivesRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmlFalsePositiveEnvelope, EmlFalsePositiveEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  /**
   * Tag 2. It stays null when absent from the wire, and then encode writes nothing for it.
   */
  val common: EnvelopeCommon? = common

  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.EmlFalsePositivesRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 1, repeated. The list is stored as an immutable copy, so the caller's list or the
   * decoder's mutable list can change afterwards without affecting this message.
   */
  val record: List<EmlFalsePositivesRecord> = immutableCopyOf("record", record)

  /**
   * Sharing the record list is fine because it is immutable. The unknown fields go along so
   * build() re-emits them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<EmlFalsePositivesRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): EmlFalsePositiveEnvelope = EmlFalsePositiveEnvelope(record, common, unknownFields)

  /**
   * unknownFields is checked first, so extra unrecognised tags alone make two envelopes unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmlFalsePositiveEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. It is built as
   * unknownFields hash, then * 37 + record hash, then * 37 + common hash, with 0 for a null
   * common.
   */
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

  /**
   * An empty list and a null common are left out, so a default envelope prints
   * EmlFalsePositiveEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "EmlFalsePositiveEnvelope{", separator = ", ", postfix = "}"
        )
  }

  /**
   * build() copies record through the constructor and attaches the unknown fields collected on
   * this builder.
   */
  class Builder : Message.Builder<EmlFalsePositiveEnvelope, Builder>() {
    @JvmField
    var record: List<EmlFalsePositivesRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): EmlFalsePositiveEnvelope = EmlFalsePositiveEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmlFalsePositiveEnvelope> = object : ProtoAdapter<EmlFalsePositiveEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      EmlFalsePositiveEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositiveEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      // The size must match exactly what encode writes. Each record adds its own tag, length
      // prefix and body, and an empty list or a null common adds 0.
      override fun encodedSize(value: EmlFalsePositiveEnvelope): Int {
        var size = value.unknownFields.size
        size += EmlFalsePositivesRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Records go out first as tag 1, then common as tag 2, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: EmlFalsePositiveEnvelope) {
        EmlFalsePositivesRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmlFalsePositiveEnvelope {
        val record = mutableListOf<EmlFalsePositivesRecord>()
        var common: EnvelopeCommon? = null
        // Every tag 1 occurrence appends one record in wire order. A repeated tag 2 keeps the last
        // value, and any other tag is saved into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(EmlFalsePositivesRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmlFalsePositiveEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Both the records and common are passed through their adapters' redact, a null common stays
      // null, and unknown bytes are cleared.
      override fun redact(value: EmlFalsePositiveEnvelope): EmlFalsePositiveEnvelope = value.copy(
        record = value.record.redactElements(EmlFalsePositivesRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
