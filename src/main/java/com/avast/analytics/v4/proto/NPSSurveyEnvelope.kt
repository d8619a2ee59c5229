/*
 * Defines a proto2 Wire message that wraps a repeated list of NPSSurveyRecord entries (tag 1) with
 * an optional EnvelopeCommon (tag 2), and keeps any unrecognized bytes. Instances are immutable,
 * so changes go through newBuilder or copy. The companion ADAPTER computes size, encodes, decodes
 * and redacts. Unknown tags read during decoding are kept and written back after the known fields
 * when the message is encoded again.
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
 * Messages wrapping one or more records and common data related to records
 */
class NPSSurveyEnvelope(
  record: List<NPSSurveyRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NPSSurveyEnvelope, NPSSurveyEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Holds a read-only copy of the constructor list, so later changes to the caller's list do not
   * reach this message; element order is kept.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.NPSSurveyRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<NPSSurveyRecord> = immutableCopyOf("record", record)

  /**
   * Carries over the unknown fields so that a message rebuilt from this builder still encodes
   * them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<NPSSurveyRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): NPSSurveyEnvelope = NPSSurveyEnvelope(record, common, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages that differ only in unrecognized bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NPSSurveyEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; each
   * field is folded in with multiplier 37.
   */
  override fun hashCode(): Int {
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
   * Skips an empty record list and a null common, and never prints unknown fields, so an empty
   * message prints NPSSurveyEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "NPSSurveyEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<NPSSurveyEnvelope, Builder>() {
    @JvmField
    var record: List<NPSSurveyRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    /**
     * Goes through the constructor, so the builder's list is copied into a read-only list at this
     * point.
     */
    override fun build(): NPSSurveyEnvelope = NPSSurveyEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NPSSurveyEnvelope> = object : ProtoAdapter<NPSSurveyEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      NPSSurveyEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NPSSurveyEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null common adds nothing; each record adds its own tag and length prefix.
      override fun encodedSize(`value`: NPSSurveyEnvelope): Int {
        var size = value.unknownFields.size 
        size += NPSSurveyRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Writes the known fields first and the unknown bytes last, and this must match the total
      // that encodedSize gives.
      override fun encode(writer: ProtoWriter, `value`: NPSSurveyEnvelope) {
        NPSSurveyRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag 1 entry is appended in wire order, and if tag 2 appears more than once the last
      // value wins. All other tags are gathered into the bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): NPSSurveyEnvelope {
        val record = mutableListOf<NPSSurveyRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(NPSSurveyRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NPSSurveyEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record and the common value through their own adapters and drops the unknown
      // fields.
      override fun redact(`value`: NPSSurveyEnvelope): NPSSurveyEnvelope = value.copy(
        record = value.record.redactElements(NPSSurveyRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
