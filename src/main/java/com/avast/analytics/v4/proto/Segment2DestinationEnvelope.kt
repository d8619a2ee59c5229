/*
 * Holds a batch of Segment2DestinationRecord messages plus one optional EnvelopeCommon block, and
 * converts it to and from protobuf bytes through the shared ADAPTER. The constructor, copy,
 * Builder.build and ADAPTER.decode all end in the primary constructor, so the list copy happens on
 * every path that makes an instance. Bytes for tags the decoder doesn't know are kept in
 * unknownFields and written after the known fields, so they survive a decode and re-encode.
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

class Segment2DestinationEnvelope(
  record: List<Segment2DestinationRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Segment2DestinationEnvelope,
    Segment2DestinationEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Segment2DestinationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<Segment2DestinationRecord> = immutableCopyOf("record", record)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = common

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Segment2DestinationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result and 0 means not yet computed, so a message whose hash
    // really is 0 is recomputed on every call; a null common adds 0 through Kotlin's nullable
    // hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + common.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, so an empty envelope prints as
    // Segment2DestinationEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "Segment2DestinationEnvelope{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    record: List<Segment2DestinationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): Segment2DestinationEnvelope = Segment2DestinationEnvelope(record, common, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Segment2DestinationEnvelope> = object :
        ProtoAdapter<Segment2DestinationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      Segment2DestinationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Segment2DestinationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Segment2DestinationEnvelope): Int {
        var size = value.unknownFields.size
        // This must count exactly what encode writes, because the size becomes the length prefix
        // when the envelope is nested; each record adds a one-byte key, a length varint and its
        // body, and an empty list adds nothing.
        size += Segment2DestinationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Segment2DestinationEnvelope) {
        Segment2DestinationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Redaction recurses into every record and into common, and drops unknownFields entirely.
      override fun redact(value: Segment2DestinationEnvelope): Segment2DestinationEnvelope =
          value.copy(
        record = value.record.redactElements(Segment2DestinationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): Segment2DestinationEnvelope {
        val record = mutableListOf<Segment2DestinationRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag reads tags until the end of this message and returns the bytes that
        // readUnknownField collected; each tag 1 appends one record, while a repeated tag 2
        // replaces the earlier common.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              record.add(Segment2DestinationRecord.ADAPTER.decode(reader))
            }
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Segment2DestinationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }
    }
  }

  class Builder : Message.Builder<Segment2DestinationEnvelope, Builder>() {
    @JvmField
    var record: List<Segment2DestinationRecord> = listOf()

    @JvmField
    var common: EnvelopeCommon? = null

    /**
     * The list set on the builder is copied again by the constructor, so mutating it after build
     * has no effect.
     */
    override fun build(): Segment2DestinationEnvelope = Segment2DestinationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }
}
