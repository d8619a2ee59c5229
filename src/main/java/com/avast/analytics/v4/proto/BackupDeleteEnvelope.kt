/*
 * Holds a batch of backup-delete records plus one optional shared common block, and converts it to
 * and from protobuf bytes. Instances are immutable, so changes go through newBuilder or copy and
 * build produces a new message. The companion ADAPTER does the wire work, with encodedSize and
 * encode walking the same fields in the same order. Bytes under tags other than 1 and 2 are kept
 * as unknownFields through a decode and re-encode.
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

class BackupDeleteEnvelope(
  record: List<BackupDeleteRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupDeleteEnvelope, BackupDeleteEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupDeleteRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored as a copy of the constructor argument, so later changes to the caller's list do not
   * reach this message.
   */
  @JvmField
  val record: List<BackupDeleteRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupDeleteEnvelope) return false
    // Unknown fields count toward equality, so two envelopes with identical record and common but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so an envelope with neither prints as
    // BackupDeleteEnvelope{}; unknown bytes never appear.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupDeleteEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<BackupDeleteRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): BackupDeleteEnvelope = BackupDeleteEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<BackupDeleteEnvelope, Builder>() {
    @JvmField
    var record: List<BackupDeleteRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): BackupDeleteEnvelope = BackupDeleteEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupDeleteEnvelope> = object :
        ProtoAdapter<BackupDeleteEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupDeleteEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupDeleteEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: BackupDeleteEnvelope): Int {
        var size = value.unknownFields.size
        // Must add up exactly what encode writes, because a parent writer uses this size as the
        // length prefix; a null common and an empty list each add 0.
        size += BackupDeleteRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BackupDeleteEnvelope) {
        BackupDeleteRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupDeleteEnvelope {
        val record = mutableListOf<BackupDeleteRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may appear any number of times, even interleaved with tag 2, and each
            // occurrence appends one record; a repeated tag 2 keeps only the last common.
            1 -> record.add(BackupDeleteRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupDeleteEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // No field here is redacted directly: redaction recurses into each record and the common
      // block and drops all unknown bytes.
      override fun redact(value: BackupDeleteEnvelope): BackupDeleteEnvelope = value.copy(
        record = value.record.redactElements(BackupDeleteRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
