/*
 * Defines a protobuf (proto2) message that carries a list of DNS-over-HTTPS overview statistics
 * records plus an optional shared envelope header, built on Square Wire. The immutable message,
 * its mutable Builder and the ADAPTER singleton work together: callers fill a Builder, call
 * build(), and ADAPTER turns the message into bytes and back. Fields with unrecognised tags are
 * kept as raw bytes in unknownFields, so they survive a decode and re-encode. They also count in
 * equality and hashing.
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
import java.io.IOException

class DnsDohOverviewStatisticsEnvelope(
  record: List<DnsDohOverviewStatisticsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohOverviewStatisticsEnvelope,
    DnsDohOverviewStatisticsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DnsDohOverviewStatisticsRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<DnsDohOverviewStatisticsRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the same list and header references, so unknown fields carry over into a
     * rebuilt message.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohOverviewStatisticsEnvelope) return false
    // Unknown bytes take part in equality, so two messages that differ only in unread fields are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. A message whose real
    // hash is 0 is recomputed on every call.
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
    // An empty list and a null header are left out, so a default message prints as
    // DnsDohOverviewStatisticsEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DnsDohOverviewStatisticsEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<DnsDohOverviewStatisticsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohOverviewStatisticsEnvelope = DnsDohOverviewStatisticsEnvelope(record, common, unknownFields)

  class Builder :
      Message.Builder<DnsDohOverviewStatisticsEnvelope, Builder>() {
    @JvmField
    var record: List<DnsDohOverviewStatisticsRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    // Builder lists pass through the constructor, so the built message gets its own immutable
    // copy.
    override fun build(): DnsDohOverviewStatisticsEnvelope = DnsDohOverviewStatisticsEnvelope(
        record,
        common,
        buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohOverviewStatisticsEnvelope> = object :
        ProtoAdapter<DnsDohOverviewStatisticsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohOverviewStatisticsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohOverviewStatisticsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: DnsDohOverviewStatisticsEnvelope): Int {
        var size = value.unknownFields.size
        // An empty record list and a null header each add 0, so a default message's size equals
        // its unknown bytes.
        size += DnsDohOverviewStatisticsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: DnsDohOverviewStatisticsEnvelope) {
        // Writes tag 1 elements, then tag 2, then the saved unknown bytes. The total must match
        // encodedSize.
        DnsDohOverviewStatisticsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DnsDohOverviewStatisticsEnvelope {
        val record = mutableListOf<DnsDohOverviewStatisticsRecord>()
        var common: EnvelopeCommon? = null
        // Each tag 1 occurrence appends one record, while a repeated tag 2 keeps only the last
        // header. Tags other than 1 and 2 are collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DnsDohOverviewStatisticsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohOverviewStatisticsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction redacts each record and the header through their own adapters and drops all
      // unknown bytes.
      override fun redact(`value`: DnsDohOverviewStatisticsEnvelope): DnsDohOverviewStatisticsEnvelope = value.copy(
        record = value.record.redactElements(DnsDohOverviewStatisticsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
