/*
 * Holds a batch of BackupRunRecord entries plus one optional shared EnvelopeCommon, and converts
 * the batch to and from protobuf wire bytes through the Wire runtime. The ADAPTER in the companion
 * object computes the encoded size, encodes, decodes and redacts. The Builder gives a mutable
 * path: newBuilder fills it from an existing message, and build turns it back into an immutable
 * one. Unrecognised tags read while decoding are kept as unknownFields and written back out on
 * encode, so a round trip does not lose them.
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

class BackupRunEnvelope(
  record: List<BackupRunRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupRunEnvelope, BackupRunEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupRunRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored as an immutable copy of the constructor argument, so later changes to the caller's
   * list, or to a Builder's list, do not alter this message. Element order is kept and counts for
   * equals.
   */
  val record: List<BackupRunRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<BackupRunRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): BackupRunEnvelope = BackupRunEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupRunEnvelope) return false
    // Unknown fields take part in equality. Two envelopes with identical records and common but
    // different unrecognised bytes are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // happens to come out as 0 is recomputed on every call. Each field is folded in as result * 37
    // + fieldHash; for example, a partial result of 2 and a record hash of 5 give 79.
    var result = hashCode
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
    // Empty lists and null fields are left out, so an envelope with neither field set prints as
    // BackupRunEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupRunEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<BackupRunEnvelope, Builder>() {
    var record: List<BackupRunRecord> = emptyList()

    var common: EnvelopeCommon? = null

    override fun build(): BackupRunEnvelope = BackupRunEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupRunEnvelope> = object : ProtoAdapter<BackupRunEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupRunEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupRunEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: BackupRunEnvelope): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts one tag-1 entry per record. An empty list and a null common
        // add nothing beyond the unknown bytes.
        size += BackupRunRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupRunEnvelope) {
        BackupRunRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes always go last, so after a round trip they follow the known fields
        // wherever they sat in the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupRunEnvelope {
        var record: MutableList<BackupRunRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends, which keeps the wire order of records. A repeated
            // tag 2 instead overwrites, so the last common read wins.
            1 -> record.add(BackupRunRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupRunEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each record and into common, and always empties unknownFields.
      override fun redact(`value`: BackupRunEnvelope): BackupRunEnvelope = value.copy(
        record = value.record.redactElements(BackupRunRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
