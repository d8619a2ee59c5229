/*
 * Defines a protobuf message that batches a list of InstupBlockedRecord entries with one optional
 * EnvelopeCommon block, along with the Wire adapter that converts it to bytes and back. Instances
 * are immutable, and both newBuilder and copy end in the constructor to produce a fresh instance.
 * The companion ADAPTER handles sizing, encoding, decoding and redaction. It hands each record to
 * InstupBlockedRecord.ADAPTER and the common block to EnvelopeCommon.ADAPTER. Tags the adapter
 * does not recognise are kept as raw bytes in unknownFields, so they come back out on re-encode.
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

class InstupBlockedEnvelope(
  record: List<InstupBlockedRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstupBlockedEnvelope, InstupBlockedEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstupBlockedRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 1, repeated: each element is written as its own tag-1 entry, so an empty list contributes
   * no bytes at all.
   */
  @JvmField
  val record: List<InstupBlockedRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<InstupBlockedRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): InstupBlockedEnvelope = InstupBlockedEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupBlockedEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is cached in the base class slot, where 0 means not yet computed, so a hash that
   * really comes out as 0 is recomputed on every call. Fields fold in with multiplier 37. For
   * example, with no records and a null common block the result is (u*37 + 1)*37, where u is the
   * unknown-fields hash and 1 is an empty list's hash.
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
    // Empty or null fields are left out, so an envelope with neither prints
    // InstupBlockedEnvelope{}. Unknown bytes never appear here, although equals compares them.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InstupBlockedEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<InstupBlockedEnvelope, Builder>() {
    @JvmField
    var record: List<InstupBlockedRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): InstupBlockedEnvelope = InstupBlockedEnvelope(record, common, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstupBlockedEnvelope> = object : ProtoAdapter<InstupBlockedEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstupBlockedEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupBlockedEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must match what encode writes byte for byte, since it sizes the length prefix
      // when this message is nested. Unknown fields count at their raw length.
      override fun encodedSize(value: InstupBlockedEnvelope): Int {
        var size = value.unknownFields.size
        size += InstupBlockedRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InstupBlockedEnvelope) {
        InstupBlockedRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstupBlockedEnvelope {
        val record = mutableListOf<InstupBlockedRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag reads until the message ends and returns the bytes of every tag routed to
        // readUnknownField. Each tag-1 entry appends one record in wire order. If tag 2 appears
        // more than once, the last value replaces the earlier ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(InstupBlockedRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupBlockedEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record and the common block through their own adapters and drops
      // unknownFields entirely.
      override fun redact(value: InstupBlockedEnvelope): InstupBlockedEnvelope = value.copy(
        record = value.record.redactElements(InstupBlockedRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
