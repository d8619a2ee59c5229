/*
 * Defines a proto2 message carrying a repeated list of BackupLibRecord entries and an optional
 * EnvelopeCommon block, plus the Wire adapter that measures, writes, reads and redacts it.
 * Instances are immutable, and changes go through a Builder: newBuilder() seeds one from an
 * instance, and build() turns it back into a new message. ADAPTER hands each field to its element
 * type's own adapter. It keeps unrecognized tags as raw bytes so they survive a decode and
 * re-encode.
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

class BackupLibEnvelope(
  record: List<BackupLibRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupLibEnvelope, BackupLibEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupLibRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<BackupLibRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder receives the same list reference; assigning a new list to builder.record before
     * build() is how records are replaced.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupLibEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a message whose hash
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash, and Int overflow simply wraps; a null
      // common adds 0.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are left out, so an empty envelope prints as
    // BackupLibEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupLibEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<BackupLibRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BackupLibEnvelope = BackupLibEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<BackupLibEnvelope, Builder>() {
    @JvmField
    var record: List<BackupLibRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    // buildUnknownFields returns the bytes gathered by addUnknownFields, so unknown tags copied in
    // by newBuilder() carry into the rebuilt message.
    override fun build(): BackupLibEnvelope =
        BackupLibEnvelope(record = record, common = common, unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BackupLibEnvelope> = object : ProtoAdapter<BackupLibEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupLibEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupLibEnvelope",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: BackupLibEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is written as its own tagged, length-prefixed entry, so an empty list adds 0
        // bytes; a null common also adds 0.
        size += BackupLibRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupLibEnvelope) {
        BackupLibRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after all known tags, so a re-encoded message keeps their
        // content but may order bytes differently from the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupLibEnvelope {
        val record = mutableListOf<BackupLibRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag runs the block once per field on the wire and returns the bytes of every
        // field passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BackupLibRecord.ADAPTER.decode(reader))
            // Tag 1 appends, keeping wire order, while a second tag 2 replaces the earlier common
            // rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupLibEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and the common block and drops unknown fields, whose
      // content can't be inspected.
      override fun redact(`value`: BackupLibEnvelope): BackupLibEnvelope = value.copy(
        record = value.record.redactElements(BackupLibRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
