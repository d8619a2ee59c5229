/*
 * Holds a protobuf (proto2) envelope that carries a repeated list of BreachGuardRiskMonitorRecord
 * plus an optional EnvelopeCommon, and converts it to and from wire bytes with the Wire library.
 * The companion ADAPTER does the byte work: decode collects fields by tag into a new instance, and
 * encodedSize and encode walk the same fields in tag order. The Builder and copy share the same
 * constructor path, so every instance gets an immutable record list. Tags the adapter does not
 * know are kept as unknownFields and written back out, which lets unrecognised data survive a
 * decode and re-encode.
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
 * Callers may pass a mutable list, because the constructor copies it into an immutable list before
 * storing it.
 */
class BreachGuardRiskMonitorEnvelope(
  record: List<BreachGuardRiskMonitorRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachGuardRiskMonitorEnvelope, BreachGuardRiskMonitorEnvelope.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BreachGuardRiskMonitorRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<BreachGuardRiskMonitorRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same immutable list and the same common reference, so a new list has
   * to be assigned to the builder rather than edited in place.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two envelopes are equal only if their unknownFields bytes also match, so messages with the
   * same known fields can still differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachGuardRiskMonitorEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means it has not been computed. If the computed
   * value is itself 0, it is recomputed on every call. For example, an unknownFields hash of 5, a
   * record hash of 2 and a null common give (5*37+2)*37+0 = 6919.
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

  /**
   * Empty lists and null fields are left out, so an empty message prints as
   * BreachGuardRiskMonitorEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BreachGuardRiskMonitorEnvelope{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    record: List<BreachGuardRiskMonitorRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BreachGuardRiskMonitorEnvelope = BreachGuardRiskMonitorEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<BreachGuardRiskMonitorEnvelope, Builder>() {
    @JvmField
    public var record: List<BreachGuardRiskMonitorRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // Passes through the main constructor, which copies record, so changing the builder after
    // build() does not affect the built message.
    override fun build(): BreachGuardRiskMonitorEnvelope = BreachGuardRiskMonitorEnvelope(record,
        common, buildUnknownFields())
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachGuardRiskMonitorEnvelope> = object :
        ProtoAdapter<BreachGuardRiskMonitorEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachGuardRiskMonitorEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardRiskMonitorEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must add up the same fields as encode, because the size is used to write the length
      // prefix. A null common adds 0.
      override fun encodedSize(value: BreachGuardRiskMonitorEnvelope): Int {
        var size = value.unknownFields.size
        size += BreachGuardRiskMonitorRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Fields are written in tag order, and unknown bytes come last. A null common is not written
      // at all.
      override fun encode(writer: ProtoWriter, value: BreachGuardRiskMonitorEnvelope) {
        BreachGuardRiskMonitorRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BreachGuardRiskMonitorEnvelope {
        val record = mutableListOf<BreachGuardRiskMonitorRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the raw bytes of every tag that the else branch skips, and these
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence adds one record, so the wire order is kept.
            1 -> record.add(BreachGuardRiskMonitorRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last value replaces the earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachGuardRiskMonitorEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and common through their own adapters and drops all unknown bytes,
      // since their content cannot be inspected.
      override fun redact(value: BreachGuardRiskMonitorEnvelope): BreachGuardRiskMonitorEnvelope =
          value.copy(
        record = value.record.redactElements(BreachGuardRiskMonitorRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
