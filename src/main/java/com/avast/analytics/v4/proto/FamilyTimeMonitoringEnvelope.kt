/*
 * Holds a batch of FamilyTimeMonitoringRecord entries plus one optional EnvelopeCommon, and
 * converts it to and from the protobuf binary format through Wire. The companion ADAPTER does the
 * work: encodedSize and encode walk tag 1 (each record) and tag 2 (common), then append
 * unknownFields. decode collects the same tags back and keeps unrecognised ones as raw bytes.
 * Instances never change; edits go through copy, or through newBuilder, whose Builder build()
 * makes a new envelope.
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
import com.squareup.wire.internal.immutableCopyOf
import kotlin.jvm.JvmField
import okio.ByteString

public class FamilyTimeMonitoringEnvelope(
  record: List<FamilyTimeMonitoringRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyTimeMonitoringEnvelope, FamilyTimeMonitoringEnvelope.Builder>(ADAPTER, unknownFields
    ) {
  /**
   * Repeated tag 1: every occurrence on the wire becomes one list element, in arrival order. This
   * property shadows the constructor argument of the same name, and the rest of the class reads
   * only the stored list.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.v4.proto.FamilyTimeMonitoringRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<FamilyTimeMonitoringRecord> = immutableCopyOf("record", record)

  /**
   * Tag 2, optional; null means nothing is written for it.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = common

  /**
   * Unknown bytes are carried over too, so build() on an untouched builder yields an envelope
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<FamilyTimeMonitoringRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyTimeMonitoringEnvelope =
      FamilyTimeMonitoringEnvelope(record, common, unknownFields)

  /**
   * Unknown bytes count toward equality, so envelopes with equal record and common but different
   * unknownFields are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyTimeMonitoringEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a hash
   * that really works out to 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FamilyTimeMonitoringEnvelope{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<FamilyTimeMonitoringEnvelope, Builder>() {
    @JvmField
    public var record: List<FamilyTimeMonitoringRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): FamilyTimeMonitoringEnvelope = FamilyTimeMonitoringEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyTimeMonitoringEnvelope> = object :
        ProtoAdapter<FamilyTimeMonitoringEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyTimeMonitoringEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyTimeMonitoringEnvelope", 
      syntax = Syntax.PROTO_2, 
      identity = null
    ) {
      // Must agree with encode: an envelope with no records, a null common and no unknown fields
      // sizes to 0 and encodes to nothing.
      override fun encodedSize(`value`: FamilyTimeMonitoringEnvelope): Int {
        var size = value.unknownFields.size
        size += FamilyTimeMonitoringRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Known fields go out in tag order with unknownFields last, so re-encoding a decoded message
      // moves unrecognised fields behind the known ones.
      override fun encode(writer: ProtoWriter, `value`: FamilyTimeMonitoringEnvelope) {
        FamilyTimeMonitoringRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // The list starts non-null, so the !! assertions cannot fail. If tag 2 appears twice, the
      // second value replaces the first rather than merging with it.
      override fun decode(reader: ProtoReader): FamilyTimeMonitoringEnvelope {
        var record: MutableList<FamilyTimeMonitoringRecord>? = mutableListOf()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record!!.add(FamilyTimeMonitoringRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyTimeMonitoringEnvelope(
          record = record!!,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common part are redacted by their own adapters, and unknownFields is
      // dropped entirely.
      override fun redact(`value`: FamilyTimeMonitoringEnvelope): FamilyTimeMonitoringEnvelope =
          value.copy(
        record = value.record.redactElements(FamilyTimeMonitoringRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
