/*
 * Bundles a list of AppFeatureActionRecord messages with one optional EnvelopeCommon message as a
 * proto2 message, and converts it to and from the wire format through the companion ADAPTER.
 * Sizing and encoding delegate each record and the common part to those types' own adapters, and
 * decoding reads them back one tag at a time. Builder, newBuilder and copy convert between this
 * immutable form and a mutable one. Unrecognised tags are kept as unknownFields and written back
 * out.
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

public class AppFeatureActionEnvelope(
  record: List<AppFeatureActionRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppFeatureActionEnvelope, AppFeatureActionEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated: each record is written as a separate length-delimited tag-1 field, in list
   * order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AppFeatureActionRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<AppFeatureActionRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppFeatureActionEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses the same cached scheme as AppFeatureAction, with 0 meaning uncomputed. The record list's
   * hash depends on every record's own hash and on their order.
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
   * Nested messages print through their own toString, so the records and common expand inline. No
   * sanitize call is made at this level.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AppFeatureActionEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<AppFeatureActionRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): AppFeatureActionEnvelope = AppFeatureActionEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<AppFeatureActionEnvelope, Builder>() {
    @JvmField
    public var record: List<AppFeatureActionRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AppFeatureActionEnvelope = AppFeatureActionEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppFeatureActionEnvelope> = object : ProtoAdapter<AppFeatureActionEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppFeatureActionEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppFeatureActionEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // The nested sizes come from the record and common adapters. An empty record list or a null
      // common adds nothing.
      public override fun encodedSize(value: AppFeatureActionEnvelope): Int {
        var size = value.unknownFields.size
        size += AppFeatureActionRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AppFeatureActionEnvelope) {
        AppFeatureActionRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 field decodes one complete record and appends it, which keeps wire order. A
      // second tag-2 field replaces the earlier common instead of merging with it.
      public override fun decode(reader: ProtoReader): AppFeatureActionEnvelope {
        val record = mutableListOf<AppFeatureActionRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(AppFeatureActionRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppFeatureActionEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // This redaction recurses: each record and the common part go through their own adapter's
      // redact, a null common stays null, and this envelope's own unknown bytes are dropped.
      public override fun redact(value: AppFeatureActionEnvelope): AppFeatureActionEnvelope = value.copy(
        record = value.record.redactElements(AppFeatureActionRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
