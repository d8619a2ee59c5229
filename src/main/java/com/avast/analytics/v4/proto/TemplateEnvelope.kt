/*
 * Wraps a list of TemplateRecord messages and an optional EnvelopeCommon in one proto2 message,
 * leaving the encoding of each element to the nested types' own adapters. The constructor freezes
 * the record list, and Builder and copy both feed new values back through that constructor.
 * ADAPTER turns the message into bytes and back, nesting each element as a length-delimited
 * sub-message. Unrecognised tags are kept as unknownFields and written back after the known
 * fields.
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

public class TemplateEnvelope(
  record: List<TemplateRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TemplateEnvelope, TemplateEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.TemplateRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf stores an unmodifiable copy, so later changes to the list the caller passed in
   * do not reach this message.
   */
  public val record: List<TemplateRecord> = immutableCopyOf("record", record)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  public val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
      val builder = Builder()
      // Hands the builder the already-frozen list, so records are changed by assigning a new list
      // rather than mutating this one; build() copies again through the constructor.
      builder.record = record
      builder.common = common
      builder.addUnknownFields(unknownFields)
      return builder
  }

  public fun copy(
    record: List<TemplateRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): TemplateEnvelope = TemplateEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    } else if (other !is TemplateEnvelope) {
      return false
    } else if (unknownFields != other.unknownFields) {
      return false
    } else if (record != other.record) {
      return false
    } else if (common != other.common) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + record.hashCode()
        result = result * 37 + common.hashCode()
        hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both left out, so the default message prints as
    // TemplateEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "TemplateEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TemplateEnvelope, Builder>() {
    @JvmField
    public var record: List<TemplateRecord> = listOf()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): TemplateEnvelope {
        return TemplateEnvelope(record, common, buildUnknownFields())
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TemplateEnvelope> = object : ProtoAdapter<TemplateEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      TemplateEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TemplateEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: TemplateEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own tag-1 entry with a length prefix, so two records
        // contribute two keys, two lengths and two bodies, while an empty list adds 0.
        size += TemplateRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TemplateEnvelope) {
        TemplateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TemplateEnvelope {
        val record = mutableListOf<TemplateRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends, which keeps records in wire order; a repeated tag 2
            // leaves common holding the last one decoded.
            1 -> record.add(TemplateRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TemplateEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each record goes through TemplateRecord.ADAPTER's redact, common
      // through EnvelopeCommon's when present, and the unknown bytes are dropped.
      override fun redact(`value`: TemplateEnvelope): TemplateEnvelope = value.copy(
        record = value.record.redactElements(TemplateRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
