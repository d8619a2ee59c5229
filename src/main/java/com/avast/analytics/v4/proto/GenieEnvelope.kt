/*
 * Defines a protobuf message that holds a list of GenieRecord values under tag 1 and one optional
 * EnvelopeCommon under tag 2, with the Wire runtime doing the binary work. Instances are
 * immutable, so changes go through copy, or through newBuilder followed by edits to the Builder's
 * public fields and then build. The companion ADAPTER encodes fields in tag order followed by any
 * unknown bytes, and decodes by looping over tags until the reader reports the end. Unrecognised
 * fields are kept in unknownFields, so they survive a decode and re-encode.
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

public class GenieEnvelope(
  record: List<GenieRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenieEnvelope, GenieEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * REPEATED means each tag 1 occurrence on the wire becomes one element, in the order read, and
   * an empty list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.GenieRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<GenieRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<GenieRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): GenieEnvelope = GenieEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenieEnvelope) return false
    // Unknown bytes count toward equality, so two envelopes with the same record and common but
    // different unrecognised fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash here, and 0 means not yet computed, so a real hash of 0 is
    // recomputed on every call. With unknown-field hash u, list hash r and no common, the result
    // is (u*37 + r)*37 + 0.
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
    // Empty or null fields are left out, so an envelope with no records and no common prints
    // GenieEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "GenieEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GenieEnvelope, Builder>() {
    @JvmField
    public var record: List<GenieRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): GenieEnvelope = GenieEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GenieEnvelope> = object : ProtoAdapter<GenieEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenieEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.GenieEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: GenieEnvelope): Int {
        var size = value.unknownFields.size
        // This sum must match what encode writes byte for byte; a null common adds 0.
        size += GenieRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GenieEnvelope) {
        GenieRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown fields are written after the known ones, so a decoded and re-encoded envelope
        // may order its bytes differently from the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GenieEnvelope {
        val record = mutableListOf<GenieRecord>()
        var common: EnvelopeCommon? = null
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields, which
        // closes this message and returns what readUnknownField kept.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> record.add(GenieRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last occurrence replaces the earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenieEnvelope(
          record = record,
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each record and the common block go through their own adapter's redact, and unknownFields
      // is cleared, so redacted output never carries unrecognised bytes.
      public override fun redact(`value`: GenieEnvelope): GenieEnvelope = value.copy(
        record = value.record.redactElements(GenieRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
