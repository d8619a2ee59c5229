/*
 * Wraps a list of DeviceDetailsRecord messages (tag 1) together with one optional EnvelopeCommon
 * (tag 2) as an immutable proto2 message. The companion ADAPTER hands each record and the common
 * part to those types' own adapters for sizing, writing, reading and redacting, so the envelope
 * only frames them by tag. Decoding collects records in arrival order into a mutable list, which
 * the constructor then copies into an immutable one. Builder and newBuilder carry the same three
 * values back and forth.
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

class DeviceDetailsEnvelope(
  record: List<DeviceDetailsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceDetailsEnvelope, DeviceDetailsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DeviceDetailsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is copied at construction, so later changes to the caller's list do not reach this
   * message. This includes the mutable list that decode fills.
   */
  @JvmField
  val record: List<DeviceDetailsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<DeviceDetailsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): DeviceDetailsEnvelope = DeviceDetailsEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetailsEnvelope) return false
    // Unknown bytes are compared first, then the record list element by element in order, then
    // common.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached after first use, and a computed value of zero is recomputed because zero
    // also means uncached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      // With an unknown hash of 2, a record hash of 3 and a null common, this yields (2 * 37 + 3)
      // * 37 + 0 = 2849.
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DeviceDetailsEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DeviceDetailsEnvelope, Builder>() {
    @JvmField
    var record: List<DeviceDetailsRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): DeviceDetailsEnvelope = DeviceDetailsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceDetailsEnvelope> = object : ProtoAdapter<DeviceDetailsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDetailsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DeviceDetailsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DeviceDetailsEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is sized as its own tag 1 entry, because the repeated adapter writes the
        // list element by element rather than as one block.
        size += DeviceDetailsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceDetailsEnvelope) {
        // Records are written before common and unknown fields last, while decode accepts the tags
        // in any order.
        DeviceDetailsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceDetailsEnvelope {
        val record = mutableListOf<DeviceDetailsRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 occurrence appends one record, so the list keeps wire order and
            // duplicates.
            1 -> record.add(DeviceDetailsRecord.ADAPTER.decode(reader))
            // A second tag 2 replaces the earlier common rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDetailsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into each record and the common part through their own adapters, and
      // drops unknown fields at this level.
      override fun redact(value: DeviceDetailsEnvelope): DeviceDetailsEnvelope = value.copy(
        record = value.record.redactElements(DeviceDetailsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
