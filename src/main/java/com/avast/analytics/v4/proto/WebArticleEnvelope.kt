/*
 * Bundles a list of WebArticleRecord values and an optional EnvelopeCommon into one proto2 Wire
 * message, so a batch of records is serialized as a single unit. Instances are immutable. Changes
 * go through newBuilder or copy, and the companion ADAPTER does all sizing, encoding, decoding and
 * redaction. Tags that decode does not recognize are kept as raw unknownFields bytes and written
 * back after the known fields, so re-encoding a decoded envelope keeps them.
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
 * An envelope for WebArticle records.
 */
public class WebArticleEnvelope(
  record: List<WebArticleRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebArticleEnvelope, WebArticleEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated: each occurrence on the wire adds one element, and an absent field decodes
   * to an empty list, never null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebArticleRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<WebArticleRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable list and the saved unknown bytes, so calling build on an
   * unchanged builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebArticleEnvelope) return false
    // Unknown fields count toward equality, so two envelopes with identical records but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that works out to exactly 0 is recomputed on every call.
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
    // Empty and null fields are left out, so an envelope with no data prints as
    // WebArticleEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebArticleEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<WebArticleRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): WebArticleEnvelope = WebArticleEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<WebArticleEnvelope, Builder>() {
    @JvmField
    public var record: List<WebArticleRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): WebArticleEnvelope = WebArticleEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebArticleEnvelope> = object :
        ProtoAdapter<WebArticleEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebArticleEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebArticleEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with encode byte for byte: each record adds its tag-1 key, length prefix and
      // body, a null common adds nothing, and the unknown bytes are counted as they are.
      public override fun encodedSize(`value`: WebArticleEnvelope): Int {
        var size = value.unknownFields.size
        size += WebArticleRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebArticleEnvelope): Unit {
        WebArticleRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes always go after the known tags, so their original position among the known
        // fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebArticleEnvelope {
        var record: MutableList<WebArticleRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends, so records spread through the stream are collected in
            // wire order.
            1 -> record.add(WebArticleRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last decoded value replaces the earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebArticleEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted by their own adapters, and unknownFields are
      // dropped because their contents cannot be checked.
      public override fun redact(`value`: WebArticleEnvelope): WebArticleEnvelope = value.copy(
        record = value.record.redactElements(WebArticleRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
