/*
 * Wraps a list of cyber hygiene records and one shared EnvelopeCommon as a Wire proto2 message.
 * Records go from decode's mutable list into the constructor, which stores them as an unmodifiable
 * list, and encode writes them back out one element at a time under tag 1. The Builder, copy and
 * ADAPTER.redact all go through the same constructor, so every path gets the same list handling
 * and keeps unknownFields unless redaction clears them.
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
 * Unlike common, record has no null state: an empty list means no records. The parameter is not
 * itself a property and is copied into the field declared below.
 */
public class CyberHygieneEnvelope(
  record: List<CyberHygieneRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CyberHygieneEnvelope, CyberHygieneEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * As a repeated field, each element is encoded as its own tag-1 entry, and decode appends the
   * elements in the order they are read.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.CyberHygieneRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list, such as
   * decode's mutable list, don't reach this message.
   */
  @JvmField
  public val record: List<CyberHygieneRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder = Builder().apply {
    record = this@CyberHygieneEnvelope.record
    common = this@CyberHygieneEnvelope.common
    addUnknownFields(this@CyberHygieneEnvelope.unknownFields)
  }

  public fun copy(
    record: List<CyberHygieneRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): CyberHygieneEnvelope = CyberHygieneEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CyberHygieneEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Uses record.hashCode(), so lists with equal records in the same order hash the same, and
   * reordering the records changes the hash.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the string, just as a null field is.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "CyberHygieneEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<CyberHygieneEnvelope, Builder>() {
    @JvmField
    public var record: List<CyberHygieneRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): CyberHygieneEnvelope = CyberHygieneEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CyberHygieneEnvelope> = object :
        ProtoAdapter<CyberHygieneEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      CyberHygieneEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CyberHygieneEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: CyberHygieneEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element with its own tag, so three records cost three keys, three
        // length prefixes and the three bodies. An empty list adds 0.
        size += CyberHygieneRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CyberHygieneEnvelope) {
        CyberHygieneRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CyberHygieneEnvelope {
        val record = mutableListOf<CyberHygieneRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry adds one record, so repeats are kept rather than replaced, unlike
            // common at tag 2, where the last one wins.
            1 -> record.add(CyberHygieneRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CyberHygieneEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements runs CyberHygieneRecord.ADAPTER.redact on every element.
      override fun redact(value: CyberHygieneEnvelope): CyberHygieneEnvelope = value.copy(
        record = value.record.redactElements(CyberHygieneRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
