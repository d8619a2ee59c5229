/*
 * Defines a protobuf (proto2) envelope message for InternalRecordWin entries, repeated under tag
 * 1, plus an optional shared EnvelopeCommon under tag 2. Apart from the record type, its layout
 * and behaviour match InternalEnvelope. The companion ADAPTER sizes, encodes, decodes and redacts
 * the message. Instances are immutable and are changed only through copy or through newBuilder
 * followed by build.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class InternalEnvelopeWin(
  record: List<InternalRecordWin> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InternalEnvelopeWin, InternalEnvelopeWin.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InternalRecordWin#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<InternalRecordWin> = immutableCopyOf("record", record)

  /**
   * Unknown fields are carried into the builder, so a builder round trip keeps unrecognised data
   * that a later encode writes back out.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<InternalRecordWin> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): InternalEnvelopeWin = InternalEnvelopeWin(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalEnvelopeWin) return false
    // Unknown bytes are compared first and count toward equality, as do the order and content of
    // the record list.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is stored in the base class's hashCode field and reused; the value 0 is
    // read as not yet computed. Example: with no records and no common it is unknownFields hash ×
    // 37 × 37 plus the empty list's hash × 37.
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
    // Only populated fields are printed, so an instance with nothing set prints as
    // InternalEnvelopeWin{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "InternalEnvelopeWin{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<InternalEnvelopeWin, Builder>() {
    @JvmField
    var record: List<InternalRecordWin> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): InternalEnvelopeWin = InternalEnvelopeWin(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InternalEnvelopeWin> = object : ProtoAdapter<InternalEnvelopeWin>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternalEnvelopeWin::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InternalEnvelopeWin", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: InternalEnvelopeWin): Int {
        // The size starts from the retained unknown bytes, then adds each record with its tag and,
        // when present, the common field, mirroring the output of encode.
        var size = value.unknownFields.size
        size += InternalRecordWin.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InternalEnvelopeWin) {
        // Known fields are written in tag order and the preserved unknown bytes are appended last.
        InternalRecordWin.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InternalEnvelopeWin {
        val record = mutableListOf<InternalRecordWin>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes of every tag not handled here. Records keep the order in
        // which they appear on the wire, and for tag 2 the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(InternalRecordWin.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InternalEnvelopeWin(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied element by element to the records and to common when present, and
      // unknown bytes are cleared because they cannot be redacted field by field.
      override fun redact(`value`: InternalEnvelopeWin): InternalEnvelopeWin = value.copy(
        record = value.record.redactElements(InternalRecordWin.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
