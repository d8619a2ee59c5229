/*
 * Models a protobuf envelope that holds a list of BatterySaverRecord entries and one optional
 * EnvelopeCommon block, along with the Wire ProtoAdapter that turns it into bytes and back.
 * Decoding goes through ADAPTER.decode, which builds an immutable instance. Changes go through
 * newBuilder or copy, and both always produce a new instance rather than changing this one. Tags
 * the adapter does not know are kept as unknownFields bytes, so they survive a decode followed by
 * an encode; redact removes them.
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

class BatterySaverEnvelope(
  record: List<BatterySaverRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatterySaverEnvelope, BatterySaverEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BatterySaverRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<BatterySaverRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatterySaverEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class, with 0 meaning not yet computed, so a
   * message whose hash really works out to 0 is recomputed on every call.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty and null fields are left out, so an envelope with nothing set prints as
    // BatterySaverEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BatterySaverEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<BatterySaverRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BatterySaverEnvelope = BatterySaverEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<BatterySaverEnvelope, Builder>() {
    @JvmField
    var record: List<BatterySaverRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): BatterySaverEnvelope =
        BatterySaverEnvelope(record, common, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatterySaverEnvelope> = object : ProtoAdapter<BatterySaverEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatterySaverEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BatterySaverEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte, because the result becomes the length prefix when
      // the envelope is nested; a null common adds nothing.
      override fun encodedSize(value: BatterySaverEnvelope): Int {
        var size = value.unknownFields.size
        size += BatterySaverRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatterySaverEnvelope) {
        // Each record is written as its own tag-1 entry, in list order.
        BatterySaverRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BatterySaverEnvelope {
        var record: MutableList<BatterySaverRecord>? = null
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created only when the first tag-1 entry arrives, and later entries are
            // appended in wire order.
            1 -> (record ?: mutableListOf<BatterySaverRecord>().also { record = it }).add(BatterySaverRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the later value replaces the earlier one.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatterySaverEnvelope(
          record = record ?: emptyList(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and into common, and it drops unknown fields
      // entirely.
      override fun redact(value: BatterySaverEnvelope): BatterySaverEnvelope = value.copy(
        record = value.record.redactElements(BatterySaverRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
