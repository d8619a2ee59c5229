/*
 * Wraps a list of BackupRestoreRecord messages together with one optional EnvelopeCommon header as
 * an immutable Wire proto2 message. The constructor copies the record list into an immutable one.
 * The companion ADAPTER encodes records under tag 1, the header under tag 2, and then any unknown
 * bytes; decoding gathers records in arrival order before building. Builder and copy let callers
 * change the list or header without touching the original instance.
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

/**
 * Contains Backup Restore records, with a common header.
 */
@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING")
public class BackupRestoreEnvelope(
  record: List<BackupRestoreRecord> = emptyList(),
  /**
   * Envelope common data.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupRestoreEnvelope, BackupRestoreEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming list can be copied; later
   * changes to the caller's list do not reach this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupRestoreRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<BackupRestoreRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
  }

  /**
   * Lists compare element by element in order, so the same records in a different order make the
   * envelopes unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupRestoreEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field as in other messages; the list's hash follows the List
   * contract, which gives 1 for an empty list.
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
    // An empty record list is left out, so an envelope with only a header prints just its common
    // entry.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupRestoreEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(record: List<BackupRestoreRecord> = this.record, common: EnvelopeCommon? =
      this.common, unknownFields: ByteString = this.unknownFields): BackupRestoreEnvelope =
      BackupRestoreEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<BackupRestoreEnvelope, Builder>() {
    @JvmField
    public var record: List<BackupRestoreRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // The constructor copies record, so the builder's list can be reused or changed after build
    // without affecting the result.
    public override fun build(): BackupRestoreEnvelope = BackupRestoreEnvelope(
      common = common,
      record = record,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<BackupRestoreEnvelope> = object :
        ProtoAdapter<BackupRestoreEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      BackupRestoreEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupRestoreEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      // Each record adds its own key and length prefix, while an empty list and a null header add
      // nothing. Two records of 5 bytes each cost 2 × (1 + 1 + 5) = 14 bytes.
      public override fun encodedSize(`value`: BackupRestoreEnvelope): Int {
        var size = value.unknownFields.size
        size += BackupRestoreRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BackupRestoreEnvelope): Unit {
        BackupRestoreRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BackupRestoreEnvelope {
        var common: EnvelopeCommon? = null
        // Each tag 1 field appends one record, keeping wire order; records need not be contiguous
        // in the input.
        val record = mutableListOf<BackupRestoreRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BackupRestoreRecord.ADAPTER.decode(reader))
            // A second header replaces the first.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupRestoreEnvelope(
          common = common,
          record = record,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and the header through their own adapters and drops the unknown bytes.
      public override fun redact(`value`: BackupRestoreEnvelope): BackupRestoreEnvelope =
          value.copy(
        record = value.record.redactElements(BackupRestoreRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
