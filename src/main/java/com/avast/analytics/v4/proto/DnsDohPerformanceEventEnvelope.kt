/*
 * Defines a proto2 message that holds a repeated list of DnsDohPerformanceEventRecord under tag 1,
 * an optional EnvelopeCommon under tag 2, and the raw bytes of any fields it did not recognise.
 * The companion ADAPTER handles the wire format: encodedSize and encode walk the fields in tag
 * order, decode rebuilds an instance from the tags it reads, and redact clears unknown bytes and
 * hands each nested value to its own adapter. Instances are immutable, so changes go through
 * newBuilder or copy. Adding a field means updating the constructor, equals, hashCode, toString,
 * the Builder and every adapter method together.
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

class DnsDohPerformanceEventEnvelope(
  record: List<DnsDohPerformanceEventRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohPerformanceEventEnvelope, DnsDohPerformanceEventEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = common

  /**
   * Stored through immutableCopyOf so the field is a read-only list, with elements kept in the
   * order they were read; an empty list means no tag 1 entries.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohPerformanceEventRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<DnsDohPerformanceEventRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same list reference, and because that list is read-only, callers change
   * it by assigning a new list.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<DnsDohPerformanceEventRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohPerformanceEventEnvelope =
      DnsDohPerformanceEventEnvelope(record, common, unknownFields)

  /**
   * unknownFields is compared first, so two envelopes with equal records and common but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohPerformanceEventEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means not yet
   * computed. For example, unknownFields hash 1, record hash 2 and a null common give
   * (1*37+2)*37+0 = 1443.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = (((unknownFields.hashCode() * 37 + record.hashCode()) * 37 + (common?.hashCode() ?:
          0)))
      hashCode = result
    }
    return result
  }

  /**
   * An empty record list and a null common are left out and unknownFields is never printed, so an
   * empty envelope prints DnsDohPerformanceEventEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohPerformanceEventEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DnsDohPerformanceEventEnvelope, Builder>() {
    @JvmField
    var record: List<DnsDohPerformanceEventRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): DnsDohPerformanceEventEnvelope =
        DnsDohPerformanceEventEnvelope(record, common, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohPerformanceEventEnvelope> = object :
        ProtoAdapter<DnsDohPerformanceEventEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohPerformanceEventEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohPerformanceEventEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up to exactly what encode writes. A null common adds 0 and an empty list
      // adds nothing for tag 1.
      override fun encodedSize(value: DnsDohPerformanceEventEnvelope): Int {
        var size = value.unknownFields.size
        size += DnsDohPerformanceEventRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DnsDohPerformanceEventEnvelope) {
        DnsDohPerformanceEventRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // The list is created on the first tag 1, and each occurrence appends one element. A
      // repeated tag 2 replaces the earlier common.
      override fun decode(reader: ProtoReader): DnsDohPerformanceEventEnvelope {
        var record: MutableList<DnsDohPerformanceEventRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> (record ?: mutableListOf<DnsDohPerformanceEventRecord>().also { record =
                it }).add(DnsDohPerformanceEventRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohPerformanceEventEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped because their contents cannot be redacted field by field.
      override fun redact(value: DnsDohPerformanceEventEnvelope): DnsDohPerformanceEventEnvelope =
          value.copy(
        record = value.record.redactElements(DnsDohPerformanceEventRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
