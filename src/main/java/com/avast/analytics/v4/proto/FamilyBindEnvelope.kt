/*
 * Defines a Wire proto2 message that wraps a repeated list of FamilyBindRecord entries at tag 1
 * and an optional EnvelopeCommon at tag 2, and keeps any bytes it did not recognise. The
 * constructor passes the incoming list through immutableCopyOf before storing it. Builder, copy
 * and newBuilder move values between the message and its mutable builder. The companion ADAPTER
 * writes each record as its own tag-1 entry, decodes by appending entries in the order they
 * arrive, and redacts element by element.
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
import java.io.IOException
import okio.ByteString

/**
 * record is a plain parameter rather than a property, so that the property declared below can hold
 * the result of immutableCopyOf instead.
 */
class FamilyBindEnvelope(
  record: List<FamilyBindRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : @Suppress("DEPRECATION")
    Message<FamilyBindEnvelope, FamilyBindEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FamilyBindRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list writes nothing on the wire and is left out of toString.
   */
  @JvmField
  val record: List<FamilyBindRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives this message's record list as it is, and build runs it through
   * immutableCopyOf again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<FamilyBindRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): FamilyBindEnvelope = FamilyBindEnvelope(record, common, unknownFields)

  /**
   * Lists are compared element by element in order, so the same records in a different order make
   * unequal envelopes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyBindEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Same cached scheme as other messages, where 0 means not yet computed. An empty record list
   * still contributes its list hash, which is 1 by the List contract.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyBindEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FamilyBindEnvelope, Builder>() {
    @JvmField
    var record: List<FamilyBindRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): FamilyBindEnvelope = FamilyBindEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyBindEnvelope> = object : ProtoAdapter<FamilyBindEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyBindEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyBindEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated counts a separate tag and length prefix for every element, and an empty list
      // adds 0.
      override fun encodedSize(value: FamilyBindEnvelope): Int {
        var size = value.unknownFields.size
        size += FamilyBindRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: FamilyBindEnvelope) {
        // Records are written as separate tag-1 entries in list order, before common and the
        // unknown bytes.
        FamilyBindRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): FamilyBindEnvelope {
        // Each tag-1 entry is appended, so the order on the wire becomes the list order, while a
        // repeated tag 2 keeps only the last EnvelopeCommon.
        val record = mutableListOf<FamilyBindRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(FamilyBindRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyBindEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements applies FamilyBindRecord's redact to each entry in the list, and
      // unknownFields is always emptied.
      override fun redact(value: FamilyBindEnvelope): FamilyBindEnvelope = value.copy(
        record = value.record.redactElements(FamilyBindRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
