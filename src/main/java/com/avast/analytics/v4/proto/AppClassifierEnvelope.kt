/*
 * Wraps a list of AppClassifierRecord entries and an optional EnvelopeCommon in one proto2
 * message, and serializes it through the companion ADAPTER. That adapter hands each record and the
 * common part to those types' own adapters. Records keep their order through encode and decode.
 * Unrecognised tags are kept in unknownFields and written back after the known fields. Builder,
 * copy and newBuilder all go through the constructor, which stores the record list as an immutable
 * copy.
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

public class AppClassifierEnvelope(
  record: List<AppClassifierRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppClassifierEnvelope, AppClassifierEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AppClassifierRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<AppClassifierRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable list; assigning a new list to builder.record leaves this
   * message unchanged.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppClassifierEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on element order, so the same records in a different order give a
      // different hash and also fail equals.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result!!
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out of the text, as is a null common.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AppClassifierEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<AppClassifierRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): AppClassifierEnvelope = AppClassifierEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<AppClassifierEnvelope, Builder>() {
    @JvmField
    public var record: List<AppClassifierRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AppClassifierEnvelope = AppClassifierEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppClassifierEnvelope> = object :
        ProtoAdapter<AppClassifierEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppClassifierEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppClassifierEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AppClassifierEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is written as its own tag-1 entry with a length prefix, so an empty list
        // adds 0 bytes and three records add three keyed entries.
        size += AppClassifierRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppClassifierEnvelope) {
        AppClassifierRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppClassifierEnvelope {
        val record = mutableListOf<AppClassifierRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry appends one record, so records come back in the order they appear
            // on the wire.
            1 -> record.add(AppClassifierRecord.ADAPTER.decode(reader))
            // A repeated tag 2 replaces the earlier common value rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppClassifierEnvelope(
          record = record,
          common = common,
          unknownFields  = unknownFields
        )
      }

      // Redaction goes down into each record and into common using their own adapters, then drops
      // this message's unknown bytes.
      public override fun redact(`value`: AppClassifierEnvelope): AppClassifierEnvelope = value.copy(
        record = value.record.redactElements(AppClassifierRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
