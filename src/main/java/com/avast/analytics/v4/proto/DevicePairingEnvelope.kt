/*
 * Wraps a repeated list of DevicePairingRecord and one optional EnvelopeCommon into a single
 * proto2 message and converts it to and from wire bytes through the companion ADAPTER. Decoding
 * appends each tag-1 record in arrival order, and encoding writes the list, then common, then the
 * unknown bytes. The nested adapters of the two child types do the per-element work. The record
 * list is copied into an unmodifiable list at construction, so neither the caller nor a Builder
 * can change a built envelope.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class DevicePairingEnvelope(
  record: List<DevicePairingRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DevicePairingEnvelope, DevicePairingEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: every record goes out as its own tag-1 entry, and an empty list writes
   * nothing, so it decodes back as an empty list rather than null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DevicePairingRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<DevicePairingRecord> = immutableCopyOf("record", record)

  /**
   * Hands the builder the same unmodifiable list, so give builder.record a new list rather than
   * trying to mutate the one it holds.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DevicePairingEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses the same cached scheme as DevicePairing, seeded with unknownFields, with record and then
   * common each folded in using a factor of 37.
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
   * An empty record list and a null common are both left out, so an envelope with neither prints
   * DevicePairingEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DevicePairingEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<DevicePairingRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DevicePairingEnvelope = DevicePairingEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<DevicePairingEnvelope, Builder>() {
    @JvmField
    var record: List<DevicePairingRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): DevicePairingEnvelope = DevicePairingEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DevicePairingEnvelope> = object : ProtoAdapter<DevicePairingEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DevicePairingEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DevicePairingEnvelope", 
      PROTO_2, 
      null
    ) {
      // The repeated adapter sums one tagged, length-prefixed entry per record, so two records of
      // 10 bytes each add 2 × (1 + 1 + 10) = 24 bytes.
      override fun encodedSize(`value`: DevicePairingEnvelope): Int {
        var size = value.unknownFields.size
        size += DevicePairingRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DevicePairingEnvelope) {
        DevicePairingRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // record starts as a mutable list that collects the entries; the constructor then copies it,
      // so the returned envelope does not share it.
      override fun decode(reader: ProtoReader): DevicePairingEnvelope {
        val record = mutableListOf<DevicePairingRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DevicePairingRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DevicePairingEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each record and the common block go through their own adapters'
      // redact, and the envelope's own unknown bytes are cleared.
      override fun redact(`value`: DevicePairingEnvelope): DevicePairingEnvelope = value.copy(
        record = value.record.redactElements(DevicePairingRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
