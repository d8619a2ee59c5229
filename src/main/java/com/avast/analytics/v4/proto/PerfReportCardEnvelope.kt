/*
 * Holds a list of PerfReportCardRecord entries (field 1, repeated) and an optional EnvelopeCommon
 * (field 2) as an immutable proto2 message, and converts it to and from the wire format. The
 * companion ADAPTER handles all I/O: decode reads tags from a ProtoReader into local variables and
 * then calls the constructor, and encode writes the fields in tag order followed by any retained
 * unknown bytes. encodedSize must count exactly the bytes that encode writes. Builder, copy and
 * decode all go through the constructor, so the record list is always held as an immutable copy.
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

class PerfReportCardEnvelope(
  record: List<PerfReportCardRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PerfReportCardEnvelope, PerfReportCardEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PerfReportCardRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<PerfReportCardRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerfReportCardEnvelope) return false
    // Unknown fields take part in equality, so two envelopes with the same record and common but
    // different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of 0 means the hash has not been computed yet, so a message whose hash really works
    // out to 0 is recomputed on every call; otherwise the result is ((unknownHash*37 +
    // recordHash)*37 + commonHashOr0).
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
    // An empty list and a null common are left out, so an envelope with no fields prints as
    // PerfReportCardEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "PerfReportCardEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<PerfReportCardRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): PerfReportCardEnvelope = PerfReportCardEnvelope(record, common, unknownFields)

  public class Builder :
      Message.Builder<PerfReportCardEnvelope, Builder>() {
    @JvmField
    public var record: List<PerfReportCardRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): PerfReportCardEnvelope = PerfReportCardEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PerfReportCardEnvelope> = object :
        ProtoAdapter<PerfReportCardEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      PerfReportCardEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PerfReportCardEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PerfReportCardEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is counted as its own tag-1 length-delimited entry, and an empty list adds
        // 0.
        size += PerfReportCardRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PerfReportCardEnvelope) {
        PerfReportCardRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes are appended after the known fields, which keeps data from newer senders
        // when a decoded message is re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerfReportCardEnvelope {
        // Each tag-1 entry is appended in stream order, while a repeated tag 2 overwrites the
        // earlier common rather than combining with it.
        val record = mutableListOf<PerfReportCardRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(PerfReportCardRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerfReportCardEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and the common part through their own adapters and drops all unknown
      // bytes.
      override fun redact(value: PerfReportCardEnvelope): PerfReportCardEnvelope = value.copy(
        record = value.record.redactElements(PerfReportCardRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
