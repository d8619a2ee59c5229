/*
 * Defines a proto2 envelope message that pairs a repeated list of FirstOpenRecord entries with one
 * optional EnvelopeCommon block. Instances come from the constructor, from Builder or from
 * ADAPTER.decode, and ADAPTER.encode serializes them. Unknown tags survive a round trip in
 * unknownFields. The adapter delegates each record and the common block to those types' own
 * ADAPTERs, so their encoding and redaction rules apply inside this message.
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
 * record is copied into an immutable list in the body. common stays null when tag 2 is absent, and
 * it is then omitted on encode.
 */
class FirstOpenEnvelope(
  record: List<FirstOpenRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FirstOpenEnvelope, FirstOpenEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.FirstOpenRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<FirstOpenRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.record = record
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<FirstOpenRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): FirstOpenEnvelope = FirstOpenEnvelope(record, common, unknownFields)

  /**
   * Delegates to the nested types' equals, so two record lists match only if they have the same
   * length and order and are equal element by element.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirstOpenEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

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
   * Nested messages print through their own toString. An envelope with no records and no common
   * block prints FirstOpenEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "FirstOpenEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FirstOpenEnvelope, Builder>() {
    @JvmField
    var common: EnvelopeCommon? = null

    @JvmField
    var record: List<FirstOpenRecord> = emptyList()

    /**
     * The constructor snapshots the builder's record list, so later edits to the builder do not
     * reach the built message.
     */
    override fun build(): FirstOpenEnvelope = FirstOpenEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirstOpenEnvelope> = object : ProtoAdapter<FirstOpenEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirstOpenEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FirstOpenEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each record contributes a tag, a length prefix and its own encodedSize. Keep this in step
      // with encode below.
      override fun encodedSize(value: FirstOpenEnvelope): Int {
        var size = value.unknownFields.size
        size += FirstOpenRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FirstOpenEnvelope) {
        FirstOpenRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // The locals are filled as tags arrive. Records interleaved with the common block on the
      // wire still come out in their original order.
      override fun decode(reader: ProtoReader): FirstOpenEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<FirstOpenRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(FirstOpenRecord.ADAPTER.decode(reader))
            // A second tag 2 replaces the first instead of merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FirstOpenEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: every record and the common block pass through their own adapters'
      // redact, and this message's unknown bytes are dropped.
      override fun redact(value: FirstOpenEnvelope): FirstOpenEnvelope = value.copy(
        record = value.record.redactElements(FirstOpenRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version for Java serialization of the envelope.
     */
    private const val serialVersionUID: Long = 0L
  }
}
