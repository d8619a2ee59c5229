/*
 * Batches a list of SMBPluginRecord messages with an optional EnvelopeCommon value into one proto2
 * message, which the companion ADAPTER encodes and decodes. Decoding collects every tag-1 entry
 * into a growing list and hands it to the constructor. Encoding writes each record under its own
 * tag, then the common part, then any unknown bytes. Builder, copy, decode and redact all go
 * through the constructor, so the stored record list is always an immutable copy.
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
import kotlin.jvm.JvmField

/**
 * Message containing batched SMBPluginRecord messages.
 */
class SMBPluginEnvelope(
  record: List<SMBPluginRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SMBPluginEnvelope, SMBPluginEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter is copied through immutableCopyOf, so later changes to the caller's
   * list cannot alter this message; one such list is the mutable list that decode fills.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SMBPluginRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<SMBPluginRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same read-only record list, so to change the records a caller assigns a
   * new list.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<SMBPluginRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): SMBPluginEnvelope = SMBPluginEnvelope(record, common, unknownFields)

  /**
   * Record lists compare element by element, so the same records in a different order make two
   * envelopes unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SMBPluginEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses the same cached multiply-by-37 scheme as single messages, where a null common part counts
   * as 0 and a result of exactly 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Omits an empty record list and a null common part, so an envelope with neither prints as
   * SMBPluginEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SMBPluginEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SMBPluginEnvelope, Builder>() {
    @JvmField
    public var record: List<SMBPluginRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SMBPluginEnvelope = SMBPluginEnvelope(
      record,
      common,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SMBPluginEnvelope> = object : ProtoAdapter<SMBPluginEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SMBPluginEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SMBPluginEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each record as its own tag-1 entry with its own key, length prefix and
      // body, so the total grows with every element, and an empty list adds nothing.
      public override fun encodedSize(`value`: SMBPluginEnvelope): Int {
        var size = value.unknownFields.size
        size += SMBPluginRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SMBPluginEnvelope) {
        SMBPluginRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 occurrence appends one decoded record, which keeps the wire order. A second tag
      // 2 replaces the earlier common value.
      public override fun decode(reader: ProtoReader): SMBPluginEnvelope {
        val record = mutableListOf<SMBPluginRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SMBPluginRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SMBPluginEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into nested messages: each record and the common part go through their
      // own adapter's redact, and the envelope's unknown bytes are dropped.
      public override fun redact(`value`: SMBPluginEnvelope): SMBPluginEnvelope = value.copy(
        record = value.record.redactElements(SMBPluginRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
