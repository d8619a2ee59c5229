/*
 * Defines a protobuf (proto2) envelope message that holds repeated InternalRecord entries under
 * tag 1 and an optional EnvelopeCommon under tag 2, with unrecognised tags kept as raw bytes. The
 * companion ADAPTER does the wire work: encodedSize and encode write the known fields and then the
 * unknown bytes, and decode reads tags in any order to rebuild an instance. Instances are
 * immutable, so changes go through copy or newBuilder followed by Builder.build.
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
import okio.ByteString

class InternalEnvelope(
  record: List<InternalRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InternalEnvelope, InternalEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InternalRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<InternalRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable record list and the retained unknown bytes, so build()
   * with no edits produces a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<InternalRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): InternalEnvelope = InternalEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalEnvelope) return false
    // Unknown bytes take part in equality, so two envelopes with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed; a result that is
    // itself 0 is recomputed on every call. With common null it is (unknownFields hash × 37 +
    // record hash) × 37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or absent fields are left out, so a default instance prints as InternalEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InternalEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<InternalEnvelope, Builder>() {
    @JvmField
    var record: List<InternalRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): InternalEnvelope = InternalEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InternalEnvelope> = object : ProtoAdapter<InternalEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternalEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InternalEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: InternalEnvelope): Int {
        // The size must match exactly what encode writes: the tagged records, the optional common,
        // and then the raw unknown bytes.
        var size = value.unknownFields.size
        size += InternalRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InternalEnvelope) {
        InternalRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InternalEnvelope {
        val record = mutableListOf<InternalRecord>()
        var common: EnvelopeCommon? = null
        // Tag 1 may repeat and each occurrence is appended in wire order. A later tag 2 replaces
        // an earlier one, and any other tag is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(InternalRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InternalEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Nested values are redacted through their own adapters, and unknown bytes are dropped
      // because their content cannot be inspected.
      override fun redact(`value`: InternalEnvelope): InternalEnvelope = value.copy(
        record = value.record.redactElements(InternalRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
