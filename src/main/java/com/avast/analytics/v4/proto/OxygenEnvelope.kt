/*
 * Defines a protobuf message that carries any number of OxygenRecord entries on repeated tag 1,
 * together with one optional EnvelopeCommon on tag 2. Records keep their list order through encode
 * and decode. The companion ADAPTER sizes, writes, reads and redacts envelopes by handing the work
 * to the OxygenRecord and EnvelopeCommon adapters, and it passes unrecognized tags through as
 * unknownFields.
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
 * One envelope can transport multiple records.
 */
class OxygenEnvelope(
  record: List<OxygenRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OxygenEnvelope, OxygenEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each list element is written as its own tag-1 field, so an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OxygenRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<OxygenRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the same list reference, so assigning a new list to builder.record leaves
     * this envelope unchanged.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<OxygenRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): OxygenEnvelope = OxygenEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OxygenEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash covers every record in order, so reordering records changes both the hash
      // and equality.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out, just as a null common is.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "OxygenEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<OxygenEnvelope, Builder>() {
    @JvmField
    var record: List<OxygenRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): OxygenEnvelope = OxygenEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OxygenEnvelope> = object : ProtoAdapter<OxygenEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      OxygenEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OxygenEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated adds a tagged size per element, so three records add three keys plus three
      // length-prefixed bodies.
      override fun encodedSize(value: OxygenEnvelope): Int = 
      OxygenRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
      EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
      value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: OxygenEnvelope) {
        OxygenRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OxygenEnvelope {
        val record = mutableListOf<OxygenRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field appends one record, so records mixed in among common fields still
            // come out in wire order; if tag 2 occurs more than once, only the last value is kept.
            1 -> record.add(OxygenRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OxygenEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // redactElements applies the record adapter's redact to every element, and the unknown bytes
      // are dropped.
      override fun redact(value: OxygenEnvelope): OxygenEnvelope = value.copy(
        record = value.record.redactElements(OxygenRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
