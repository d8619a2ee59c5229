/*
 * Defines an immutable protobuf (proto2) message that holds a repeated list of ScamAnalyzerRecord
 * entries plus an optional EnvelopeCommon. It also keeps any unrecognised fields as raw bytes. The
 * companion ADAPTER does the binary encoding, decoding and redaction. The Builder gives a mutable
 * way to assemble an instance, and newBuilder/copy move values between the two forms. Equality,
 * hashing and the text form all cover the same three properties.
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

/**
 * Wire binds field numbers to properties through the WireField annotations: tag 1 is record and
 * tag 2 is common.
 */
class ScamAnalyzerEnvelope(
  record: List<ScamAnalyzerRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScamAnalyzerEnvelope, ScamAnalyzerEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ScamAnalyzerRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<ScamAnalyzerRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    /**
     * Carries the unknown fields over so that build() can reproduce them and re-encoding does not
     * lose them.
     */
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<ScamAnalyzerRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): ScamAnalyzerEnvelope = ScamAnalyzerEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScamAnalyzerEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really comes out as 0 is therefore rehashed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one property with multiplier 37, e.g. prior result 5 and record hash 2
      // give 5*37+2 = 187.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, so an empty message prints as
    // ScamAnalyzerEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "ScamAnalyzerEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ScamAnalyzerEnvelope, Builder>() {
    @JvmField
    var record: List<ScamAnalyzerRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): ScamAnalyzerEnvelope =
        ScamAnalyzerEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScamAnalyzerEnvelope> =
        object : ProtoAdapter<ScamAnalyzerEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScamAnalyzerEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ScamAnalyzerEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ScamAnalyzerEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is sized as its own tag-1 entry. An empty list adds 0, and a null common
        // adds 0 on the next line.
        size += ScamAnalyzerRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ScamAnalyzerEnvelope) {
        ScamAnalyzerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after the known ones, so a round trip keeps their bytes but
        // may change their position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ScamAnalyzerEnvelope {
        var record: MutableList<ScamAnalyzerRecord>? = null
        var common: EnvelopeCommon? = null
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is only created when a tag-1 entry arrives. With no entries, orEmpty
              // below yields an empty list.
              if (record == null) {
                record = mutableListOf<ScamAnalyzerRecord>()
              }
              record!!.add(ScamAnalyzerRecord.ADAPTER.decode(reader))
            }
            // If tag 2 appears more than once, each later value replaces the earlier one.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScamAnalyzerEnvelope(
          record = record.orEmpty(),
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and common through their own adapters, and drops the unknown fields
      // completely.
      override fun redact(`value`: ScamAnalyzerEnvelope): ScamAnalyzerEnvelope = value.copy(
        record = value.record.redactElements(ScamAnalyzerRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
