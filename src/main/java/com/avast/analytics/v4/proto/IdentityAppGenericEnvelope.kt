/*
 * Holds a list of IdentityAppGenericRecord messages plus an optional EnvelopeCommon, and converts
 * it to and from protobuf bytes. The companion ADAPTER drives both directions: encode writes the
 * records under tag 1, then common under tag 2, then any unknown bytes kept from an earlier
 * decode, and decode rebuilds those same three parts. Builder and copy both go back through the
 * constructor, so the record list is always frozen into an immutable copy before an instance
 * exists.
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

class IdentityAppGenericEnvelope(
  record: List<IdentityAppGenericRecord> = emptyList(),
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityAppGenericEnvelope, IdentityAppGenericEnvelope.Builder>(ADAPTER, unknownFields)
    {
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.IdentityAppGenericRecord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  /**
   * Tag 1 is repeated, so each element is written as its own tagged entry; the copy taken here
   * means later changes to the caller's list do not reach this message.
   */
  @JvmField
  val record: List<IdentityAppGenericRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable list and the retained unknown fields, so calling build()
   * without changes yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<IdentityAppGenericRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): IdentityAppGenericEnvelope = IdentityAppGenericEnvelope(record, common, unknownFields)

  /**
   * Unknown fields take part in equality, so two envelopes with the same record and common but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppGenericEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * result that happens to be 0 is recomputed on every call; each step multiplies by 37 and adds
   * the next part's hash, with 0 standing for a null common.
   */
  override fun hashCode(): Int {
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
   * Only present parts are listed, so an envelope with an empty record list and null common prints
   * as IdentityAppGenericEnvelope{}; unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "IdentityAppGenericEnvelope{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<IdentityAppGenericEnvelope, Builder>() {
    @JvmField
    var record: List<IdentityAppGenericRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    /**
     * Builder fields are public and mutable; build() sends them through the constructor, which
     * copies record, so the builder can be changed and built again without affecting messages
     * already built.
     */
    override fun build(): IdentityAppGenericEnvelope = IdentityAppGenericEnvelope(
      record, common,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityAppGenericEnvelope> = object :
        ProtoAdapter<IdentityAppGenericEnvelope>(
      FieldEncoding.LENGTH_DELIMITED,
      IdentityAppGenericEnvelope::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppGenericEnvelope",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: IdentityAppGenericEnvelope): Int {
        var size = value.unknownFields.size
        // The size sums the same tags that encode writes; a null common contributes nothing here
        // and is likewise skipped by encode.
        size += IdentityAppGenericRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IdentityAppGenericEnvelope) {
        IdentityAppGenericRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityAppGenericEnvelope {
        val record = mutableListOf<IdentityAppGenericRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag reads fields until the message ends and returns the bytes of every tag not
        // matched below, so unrecognized fields survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one record, keeping wire order.
            1 -> record.add(IdentityAppGenericRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last occurrence replaces the earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppGenericEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and into common, and drops unknown fields entirely.
      override fun redact(value: IdentityAppGenericEnvelope): IdentityAppGenericEnvelope = value.copy(
        record = value.record.redactElements(IdentityAppGenericRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
