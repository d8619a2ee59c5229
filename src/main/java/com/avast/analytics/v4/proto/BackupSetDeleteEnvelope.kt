/*
 * Defines a proto2 message, built on the Wire runtime, that carries a list of
 * BackupSetDeleteRecord entries and one optional EnvelopeCommon block. The companion ADAPTER does
 * all the wire-format work. encodedSize and encode must stay in step: both handle tag 1 records,
 * then tag 2, then the preserved unknown bytes. decode reads tags from a ProtoReader and passes
 * the results to the constructor. Instances are immutable, and newBuilder or copy produce modified
 * versions. Bytes for unrecognised tags are kept on decode and written back on encode, so they
 * survive a round trip.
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

class BackupSetDeleteEnvelope(
  record: List<BackupSetDeleteRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupSetDeleteEnvelope, BackupSetDeleteEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 1, where each occurrence on the wire adds one element. The constructor argument
   * goes through immutableCopyOf, so the stored list cannot be changed through this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupSetDeleteRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<BackupSetDeleteRecord> = immutableCopyOf("record", record)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<BackupSetDeleteRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): BackupSetDeleteEnvelope =
      BackupSetDeleteEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupSetDeleteEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * real hash of 0 is recomputed on every call. Example: an unknownFields hash of 1, a record hash
   * of 2 and a null common give (1*37+2)*37+0 = 1443.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, so a message with neither prints
    // BackupSetDeleteEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupSetDeleteEnvelope{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<BackupSetDeleteEnvelope, Builder>() {
    @JvmField
    var record: List<BackupSetDeleteRecord> = listOf()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): BackupSetDeleteEnvelope = BackupSetDeleteEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BackupSetDeleteEnvelope> = object :
        ProtoAdapter<BackupSetDeleteEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupSetDeleteEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupSetDeleteEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: BackupSetDeleteEnvelope): Int {
        var size = value.unknownFields.size
        // An empty record list and a null common each add zero bytes, which matches encode writing
        // nothing for them.
        size += BackupSetDeleteRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BackupSetDeleteEnvelope) {
        BackupSetDeleteRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupSetDeleteEnvelope {
        // Tag 1 may repeat, and each occurrence appends one record. A repeated tag 2 replaces the
        // earlier common value. Any other tag is consumed by readUnknownField and collected into
        // the bytes that forEachTag returns.
        var record_ = mutableListOf<BackupSetDeleteRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record_.add(BackupSetDeleteRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupSetDeleteEnvelope(
          record = record_,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Rebuilds every record and the common block through their own adapters, and empties
      // unknownFields.
      override fun redact(`value`: BackupSetDeleteEnvelope): BackupSetDeleteEnvelope =
          value.copy(
        record = value.record.redactElements(BackupSetDeleteRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
