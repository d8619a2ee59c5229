/*
 * Defines a proto2 envelope message that bundles a repeated list of BackupMigrationRecord messages
 * with one optional EnvelopeCommon message, along with its Builder and ProtoAdapter. ADAPTER
 * encodes and decodes the envelope by handing each nested message to that message's own ADAPTER.
 * Unknown tags are kept as raw bytes and written back out, and redaction is passed down to every
 * nested message.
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
 * record is declared as a plain parameter rather than a property because the matching property
 * below stores it through immutableCopyOf.
 */
public class BackupMigrationEnvelope(
  record: List<BackupMigrationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupMigrationEnvelope, BackupMigrationEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupMigrationRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The list may be empty but never null. An empty list means no record entries are encoded and
   * none appear in toString.
   */
  @JvmField
  public val record: List<BackupMigrationRecord> = immutableCopyOf("record", record)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers. The Builder is handed the same record list and common message, and
   * build() passes them back through the constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<BackupMigrationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BackupMigrationEnvelope = BackupMigrationEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupMigrationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The record contribution depends on each element's own hashCode, so equal lists in the same
      // order give equal hashes.
      result = result * 37 + record.hashCode()
      result = result * 37 + common.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupMigrationEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BackupMigrationEnvelope, Builder>() {
    @JvmField
    public var record: List<BackupMigrationRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): BackupMigrationEnvelope = BackupMigrationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupMigrationEnvelope> = object :
        ProtoAdapter<BackupMigrationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupMigrationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupMigrationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BackupMigrationEnvelope): Int {
        var size = value.unknownFields.size
        // A repeated message field is not packed, so each record is counted with its own tag 1 and
        // length prefix, and an empty list adds 0.
        size += BackupMigrationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BackupMigrationEnvelope) {
        // Records are written one after another under tag 1, in list order, before the common
        // message and the unknown bytes.
        BackupMigrationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BackupMigrationEnvelope {
        val record = mutableListOf<BackupMigrationRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence is appended, so the list keeps the order of the wire data. A
            // repeated tag 2 replaces the earlier common message rather than merging with it.
            1 -> record.add(BackupMigrationRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupMigrationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common message are redacted by their own adapters, and a null common
      // stays null. The envelope's own unknown bytes are dropped.
      public override fun redact(`value`: BackupMigrationEnvelope): BackupMigrationEnvelope =
          value.copy(
        record = value.record.redactElements(BackupMigrationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
