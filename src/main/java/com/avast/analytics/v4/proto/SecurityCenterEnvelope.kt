/*
 * Wire protocol-buffer message that wraps a repeated list of SecurityCenterRecord on tag 1 with
 * one optional EnvelopeCommon on tag 2, keeping unrecognised tags as raw unknown bytes. The
 * companion ADAPTER serializes, sizes, parses and redacts it, delegating each nested value to that
 * type's own ADAPTER. Builder mirrors the fields for step-by-step construction, and newBuilder and
 * build convert between the two. Field names differ between message and Builder (record versus
 * records), so any new field has to be threaded through constructor, Builder, copy, adapter,
 * equals, hashCode and toString alike.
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
 * common defaults to null, which stands for tag 2 being absent; no default instance is
 * substituted, so readers of the field must handle null.
 */
public class SecurityCenterEnvelope(
  record: List<SecurityCenterRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecurityCenterEnvelope, SecurityCenterEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SecurityCenterRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Stored as a read-only copy, so later changes to the caller's list do not reach the message.
   */
  @JvmField
  public val record: List<SecurityCenterRecord> = immutableCopyOf("record", record)

  /**
   * record is handed to the Builder as records; build maps it back, and the two must stay in step.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.records = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<SecurityCenterRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): SecurityCenterEnvelope = SecurityCenterEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityCenterEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached like other Wire messages, with 0 meaning not yet computed; a null common contributes 0
   * to the combination.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty or null fields are skipped, so an envelope with nothing set prints as
   * SecurityCenterEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SecurityCenterEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SecurityCenterEnvelope, Builder>() {
    @JvmField
    public var records: List<SecurityCenterRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SecurityCenterEnvelope = SecurityCenterEnvelope(
      record = records,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SecurityCenterEnvelope> = object :
        ProtoAdapter<SecurityCenterEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityCenterEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SecurityCenterEnvelope",
      Syntax.PROTO_2, 
      null
    ) {
      // A null common adds nothing, because Wire's encodedSizeWithTag returns 0 for null, matching
      // encode, which writes nothing for it.
      public override fun encodedSize(`value`: SecurityCenterEnvelope): Int {
        var size = value.unknownFields.size
        size += SecurityCenterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SecurityCenterEnvelope) {
        SecurityCenterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SecurityCenterEnvelope {
        val record = mutableListOf<SecurityCenterRecord>()
        // Starts null so that an input without tag 2 decodes to a null common rather than an empty
        // instance.
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SecurityCenterRecord.ADAPTER.decode(reader))
            // Each tag-2 occurrence replaces the previous value, so if the input repeats the tag
            // only the last EnvelopeCommon is kept.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityCenterEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record is redacted with its own adapter, common is redacted only when present, and
      // unknown bytes are dropped.
      public override fun redact(`value`: SecurityCenterEnvelope): SecurityCenterEnvelope =
          value.copy(
        record = value.record.redactElements(SecurityCenterRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
