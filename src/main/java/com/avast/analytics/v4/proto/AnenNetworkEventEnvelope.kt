/*
 * Wraps a repeated list of AnenNetworkEventRecord messages and an optional EnvelopeCommon into one
 * proto2 message, and converts it to and from wire bytes. The companion ADAPTER hands each nested
 * value to that type's own ADAPTER. Tag 1 entries are written one after another, tag 2 once,
 * followed by any preserved unknown bytes. decode gathers records in a mutable list, which the
 * constructor then copies into an immutable one. Builder, copy and redact all produce new
 * instances rather than changing this one.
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

class AnenNetworkEventEnvelope(
    record: List<AnenNetworkEventRecord> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
    )
    @JvmField
    val common: EnvelopeCommon? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnenNetworkEventEnvelope, AnenNetworkEventEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Stored as an immutable copy of the passed list, so later changes to a caller's or builder's
   * list cannot alter this message. An empty list, not null, stands for no records.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.AnenNetworkEventRecord#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  @JvmField
  val record: List<AnenNetworkEventRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same immutable record list, so replace it with a new list rather than
   * trying to mutate it.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * List equality is element by element and order-sensitive, so the same records in a different
   * order compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnenNetworkEventEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached the same way as in other messages, with 0 meaning not computed. The record list's hash
   * depends on every element and on their order.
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
   * An empty record list and a null common are both left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AnenNetworkEventEnvelope{", separator = ", ", postfix =
        "}")
  }

  /**
   * A replacement record list still goes through the constructor's immutable copy.
   */
  public fun copy(
    record: List<AnenNetworkEventRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): AnenNetworkEventEnvelope = AnenNetworkEventEnvelope(record, common, unknownFields)

  /**
   * Defaults to an empty list, so build() with no records assigned yields an envelope with no tag
   * 1 entries.
   */
  class Builder : Message.Builder<AnenNetworkEventEnvelope, Builder>() {
    @JvmField
    public var record: List<AnenNetworkEventRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AnenNetworkEventEnvelope = AnenNetworkEventEnvelope(record, common,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnenNetworkEventEnvelope> = object :
        ProtoAdapter<AnenNetworkEventEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnenNetworkEventEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AnenNetworkEventEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sums each record's size with its own tag and length prefix, so three records
      // count as three separate tag 1 entries. A null common adds 0.
      public override fun encodedSize(`value`: AnenNetworkEventEnvelope): Int {
        var size = value.unknownFields.size
        size += AnenNetworkEventRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Records are written in list order, and decode preserves that order by appending.
      public override fun encode(writer: ProtoWriter, `value`: AnenNetworkEventEnvelope) {
        AnenNetworkEventRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag 1 occurrence appends one record, keeping wire order, while a second tag 2
      // replaces the earlier common value.
      public override fun decode(reader: ProtoReader): AnenNetworkEventEnvelope {
        val record = mutableListOf<AnenNetworkEventRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(AnenNetworkEventRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnenNetworkEventEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each record and the common block pass through their own adapters'
      // redact, and the unknown bytes are dropped.
      public override fun redact(`value`: AnenNetworkEventEnvelope): AnenNetworkEventEnvelope =
          value.copy(
        record = value.record.redactElements(AnenNetworkEventRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
