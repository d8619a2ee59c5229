/*
 * Defines the message that carries a batch of web-scan statistics records together with one shared
 * EnvelopeCommon, and converts it to and from protobuf wire bytes. Instances are immutable:
 * changes go through newBuilder or copy, and Builder.build goes back through the constructor. The
 * companion ADAPTER does the real work. decode collects tag 1 entries into the record list and tag
 * 2 into common, while encode writes them back in tag order followed by any unknown bytes. redact
 * strips unknown data recursively, and equals, hashCode and toString all consider the same three
 * values.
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

class WebScanStatsEnvelope(
  record: List<WebScanStatsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebScanStatsEnvelope, WebScanStatsEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The record constructor parameter is passed through immutableCopyOf with its field name, which
   * is why this property is declared in the class body rather than in the primary constructor.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebScanStatsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<WebScanStatsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<WebScanStatsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): WebScanStatsEnvelope = WebScanStatsEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebScanStatsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. If unknownFields
   * hashes to 5, record to 2 and common is null, the result is (5*37+2)*37+0 = 6919. A message
   * whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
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
   * An empty record list and a null common are left out, so a default instance prints as
   * WebScanStatsEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebScanStatsEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WebScanStatsEnvelope, Builder>() {
    @JvmField
    var record: List<WebScanStatsRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): WebScanStatsEnvelope = WebScanStatsEnvelope(
        record,
        common,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebScanStatsEnvelope> = object : ProtoAdapter<WebScanStatsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebScanStatsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebScanStatsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode. A null common and an empty record list each contribute 0
      // bytes.
      override fun encodedSize(value: WebScanStatsEnvelope): Int = 
        WebScanStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: WebScanStatsEnvelope) {
        WebScanStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebScanStatsEnvelope {
        val record = mutableListOf<WebScanStatsRecord>()
        var common: EnvelopeCommon? = null
        // Each tag 1 occurrence appends to record, while a repeated tag 2 overwrites common, so
        // the last one wins. Other tags are read as raw bytes and returned by forEachTag as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(WebScanStatsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebScanStatsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction drops unknown fields entirely and redacts each record and the common part
      // through their own adapters.
      override fun redact(value: WebScanStatsEnvelope): WebScanStatsEnvelope = value.copy(
        record = value.record.redactElements(WebScanStatsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
