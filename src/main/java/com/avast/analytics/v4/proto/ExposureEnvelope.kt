/*
 * ExposureEnvelope is an immutable proto2 message that carries a batch of ExposureRecord entries
 * under tag 1 and an optional EnvelopeCommon under tag 2. The companion ADAPTER encodes and
 * decodes it, passing each element to ExposureRecord.ADAPTER and EnvelopeCommon.ADAPTER. Tags this
 * class does not know are kept as unknownFields and written back after the known fields. Builder
 * and copy produce changed instances, because the fields are read-only.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ExposureEnvelope(
  record: List<ExposureRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExposureEnvelope, ExposureEnvelope.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ExposureRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Tag 1 is repeated: decode appends each record in input order, and an empty list means the
   * envelope holds no records.
   */
  @JvmField
  val record: List<ExposureRecord> = immutableCopyOf("record", record)

  @WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  /**
   * Tag 2; null means absent, and a later tag-2 entry in the input overrides an earlier one.
   */
  @JvmField
  val common: EnvelopeCommon? = common

  /**
   * The builder starts with this instance's fields and unknown bytes, so building it unchanged
   * gives an equal envelope.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep the current values, unknownFields included.
   */
  fun copy(
    record: List<ExposureRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): ExposureEnvelope = ExposureEnvelope(record, common, unknownFields)

  /**
   * Unknown bytes take part in equality as well as record and common.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExposureEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The cached value 0 means not computed yet, so the hash is combined as unknownFields, then
   * record times 37, then common times 37, with a null common adding 0.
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
   * An empty record list and a null common are omitted, so an empty envelope prints
   * ExposureEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "ExposureEnvelope{", separator = ", ", postfix = "}")
  }

  /**
   * This is the mutable form of ExposureEnvelope; build() adds any collected unknown fields.
   */
  class Builder : Message.Builder<ExposureEnvelope, Builder>() {
    @JvmField
    var record: List<ExposureRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): ExposureEnvelope =
        ExposureEnvelope(record = record, common = common, unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ExposureEnvelope> = object : ProtoAdapter<ExposureEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      ExposureEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.ExposureEnvelope",
      Syntax.PROTO_2,
      null,
    ) {
      // The size must match encode exactly: the unknown bytes, plus the tagged size of each
      // record, plus common if present.
      override fun encodedSize(`value`: ExposureEnvelope): Int {
        var size = value.unknownFields.size
        size += ExposureRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Records are written before common, and the raw unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: ExposureEnvelope) {
        ExposureRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Reading stops at tag -1. Each tag-1 entry adds a record, and unrecognised tags are
      // buffered until endMessageAndGetUnknownFields closes the message opened by beginMessage.
      override fun decode(reader: ProtoReader): ExposureEnvelope {
        val record = mutableListOf<ExposureRecord>()
        var common: EnvelopeCommon? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> record.add(ExposureRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExposureEnvelope(
          record = record,
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each record and the common block are redacted through their own adapters, and the unknown
      // bytes are discarded.
      override fun redact(`value`: ExposureEnvelope): ExposureEnvelope = value.copy(
        record = value.record.redactElements(ExposureRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
