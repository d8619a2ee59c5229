/*
 * Defines an immutable proto2 message that carries a repeated list of WebGenericRecord entries
 * under tag 1 and an optional EnvelopeCommon under tag 2, and keeps any unrecognised fields as raw
 * bytes. Changes are made through newBuilder and Builder.build or through copy, because the fields
 * themselves cannot be changed. The companion ADAPTER computes the size, encodes, decodes and
 * redacts, and hands each field to the nested type's own adapter. Unknown fields are gathered
 * while decoding and written back after the known fields when encoding, so data from a newer
 * schema survives a round trip.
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

public class WebGenericEnvelope(
  record: List<WebGenericRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebGenericEnvelope, WebGenericEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebGenericRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<WebGenericRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the same immutable list, so the way to change the records is to assign a
     * new list, not to mutate this one.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<WebGenericRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): WebGenericEnvelope = WebGenericEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebGenericEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet; a hash that really is 0 is
    // simply recomputed on each call, which is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, so an empty envelope prints as
    // "WebGenericEnvelope{}".
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebGenericEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebGenericEnvelope, Builder>() {
    @JvmField
    public var record: List<WebGenericRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): WebGenericEnvelope = WebGenericEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebGenericEnvelope> = object : ProtoAdapter<WebGenericEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebGenericEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebGenericEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WebGenericEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is written as its own tag-1 entry; an empty list adds 0 bytes, and a null
        // common on the next line also adds 0.
        size += WebGenericRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebGenericEnvelope) {
        WebGenericRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after the known ones, and encodedSize counts their size, so
        // the two always agree.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebGenericEnvelope {
        val record = mutableListOf<WebGenericRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry is appended, which keeps the records in wire order; for tag 2 a
            // later entry replaces an earlier one.
            1 -> record.add(WebGenericRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebGenericEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common part are redacted by their own adapters, and unknown fields are
      // dropped because their contents cannot be checked.
      public override fun redact(`value`: WebGenericEnvelope): WebGenericEnvelope = value.copy(
        record = value.record.redactElements(WebGenericRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
