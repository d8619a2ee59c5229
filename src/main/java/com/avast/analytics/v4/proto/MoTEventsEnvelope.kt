/*
 * Holds a batch of event records plus one optional shared EnvelopeCommon block as an immutable
 * proto2 message, and converts it to and from the protobuf wire format. The companion ADAPTER
 * handles both directions. Decode gathers every tag-1 record into a list and keeps the last tag-2
 * value. Encode writes the records, then common, then any unknown bytes. encodedSize must add up
 * the same pieces so that length prefixes match.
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

public class MoTEventsEnvelope(
  record: List<MoTEventsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoTEventsEnvelope, MoTEventsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MoTEventsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<MoTEventsRecord> = immutableCopyOf("record", record)

  /**
   * DeprecationLevel.HIDDEN hides this from Kotlin source, so Kotlin callers use copy instead. The
   * builder receives the current list, common and unknown bytes, so build() reproduces an equal
   * envelope.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<MoTEventsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): MoTEventsEnvelope = MoTEventsEnvelope(record, common, unknownFields)

  /**
   * unknownFields count here, so two envelopes with equal records and common but different
   * unrecognised bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoTEventsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed. Expanded,
   * the value is u*37*37 + r*37 + c, with Int wraparound, and a null common counts as 0.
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

  /**
   * An empty record list and a null common are left out, so an envelope with neither prints as
   * MoTEventsEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MoTEventsEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MoTEventsEnvelope, Builder>() {
    @JvmField
    public var record: List<MoTEventsRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): MoTEventsEnvelope = MoTEventsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoTEventsEnvelope> = object :
        ProtoAdapter<MoTEventsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoTEventsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MoTEventsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MoTEventsEnvelope): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds a key and length for each record, so an empty list adds 0. A
        // null common also adds 0.
        size += MoTEventsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MoTEventsEnvelope) {
        MoTEventsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes go after the known fields, so re-encoding a decoded envelope keeps them
        // but moves them to the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MoTEventsEnvelope {
        var record: MutableList<MoTEventsRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        // forEachTag reads until the message ends and returns the bytes of unrecognised tags. Each
        // tag-1 occurrence appends a record, while a repeated tag 2 replaces the earlier common.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(MoTEventsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MoTEventsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted through their own adapters, and
      // unknownFields is dropped.
      public override fun redact(`value`: MoTEventsEnvelope): MoTEventsEnvelope = value.copy(
        record = value.record.redactElements(MoTEventsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
