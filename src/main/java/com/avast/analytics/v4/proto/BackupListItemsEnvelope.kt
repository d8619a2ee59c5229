/*
 * Wraps a list of BackupListItemsRecord messages and an optional EnvelopeCommon into one proto2
 * message, read and written with Wire. The companion ADAPTER drives both directions. Decoding
 * fills a fresh list from tag 1 and the common from tag 2, and keeps every other tag as
 * unknownFields. Encoding writes the fields in tag order, followed by those unknown bytes.
 * Builder.build, copy and the adapter all go through the constructor, so every instance holds a
 * read-only record list.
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

public class BackupListItemsEnvelope(
  record: List<BackupListItemsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupListItemsEnvelope, BackupListItemsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BackupListItemsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Built from the constructor argument via immutableCopyOf. Later changes to the caller's list,
   * such as the decoder's MutableList, therefore do not reach this message.
   */
  @JvmField
  public val record: List<BackupListItemsRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * Assigning a new list to builder.record replaces it wholesale, and build copies it again
     * through the constructor.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<BackupListItemsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BackupListItemsEnvelope = BackupListItemsEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupListItemsEnvelope) return false
    // Unknown fields take part in equality. Two envelopes with the same record and common but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really equals 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a default instance prints as
    // BackupListItemsEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BackupListItemsEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BackupListItemsEnvelope, Builder>() {
    @JvmField
    public var record: List<BackupListItemsRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): BackupListItemsEnvelope = BackupListItemsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupListItemsEnvelope> = object :
        ProtoAdapter<BackupListItemsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupListItemsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupListItemsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes, because Wire uses this size to length-prefix the
      // envelope when it is nested. An empty record list or a null common adds 0.
      public override fun encodedSize(`value`: BackupListItemsEnvelope): Int {
        var size = value.unknownFields.size
        size += BackupListItemsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BackupListItemsEnvelope): Unit {
        BackupListItemsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BackupListItemsEnvelope {
        // Each tag-1 occurrence appends one record, so the records keep their wire order. A second
        // tag 2 replaces the earlier common instead of merging with it.
        var record: MutableList<BackupListItemsRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(BackupListItemsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupListItemsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and passes each record and the common through its own adapter's
      // redact. Redacting the list goes element by element.
      public override fun redact(`value`: BackupListItemsEnvelope): BackupListItemsEnvelope =
          value.copy(
        record = value.record.redactElements(BackupListItemsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
