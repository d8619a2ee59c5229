/*
 * Wraps a list of ArticleSuggestRecord messages (tag 1) and one optional EnvelopeCommon (tag 2)
 * into a single protobuf message, encoded and decoded by the companion ADAPTER. The adapter does
 * not handle the nested types itself. It passes each record and the common part to their own
 * ADAPTERs for sizing, writing, reading and redaction. Unrecognised tags survive a decode and
 * re-encode as unknownFields. The message is immutable and is changed through copy() or
 * newBuilder() and build().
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

class ArticleSuggestEnvelope(
  record: List<ArticleSuggestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ArticleSuggestEnvelope, ArticleSuggestEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ArticleSuggestRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<ArticleSuggestRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = this.record
    builder.common = this.common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ArticleSuggestEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // Record lists are equal only with the same records in the same order, using each record's own
    // equals.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field; 0 means not computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      // A null common contributes 0, so the hash still folds in three terms in a fixed order.
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val elements = mutableListOf<String>()
    // Nested messages print with their own toString, and an empty list or a null common is
    // omitted.
    if (record.isNotEmpty()) elements += "record=$record"
    if (common != null) elements += "common=$common"
    return elements.joinToString(", ", "ArticleSuggestEnvelope{", "}")
  }

  fun copy(
    record: List<ArticleSuggestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): ArticleSuggestEnvelope = ArticleSuggestEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<ArticleSuggestEnvelope, Builder>() {
    @JvmField
    var record: List<ArticleSuggestRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): ArticleSuggestEnvelope = ArticleSuggestEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ArticleSuggestEnvelope> = object : ProtoAdapter<ArticleSuggestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ArticleSuggestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ArticleSuggestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ArticleSuggestEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is sized by its own adapter, including its tag and length prefix, and a null
        // common adds nothing.
        size += ArticleSuggestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ArticleSuggestEnvelope) {
        // Records are written first, one tag 1 entry each, then common, then the raw unknown
        // bytes.
        ArticleSuggestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ArticleSuggestEnvelope {
        var record = mutableListOf<ArticleSuggestRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 entry adds one decoded record, so the list keeps the order it was read
            // in.
            1 -> record.add(ArticleSuggestRecord.ADAPTER.decode(reader))
            // A second tag 2 replaces the first one here rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ArticleSuggestEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each record and the common part go through their own redact, and this
      // envelope's unknown fields are dropped.
      override fun redact(value: ArticleSuggestEnvelope): ArticleSuggestEnvelope = value.copy(
        record = value.record.redactElements(ArticleSuggestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
