/*
 * Defines a protobuf envelope that pairs a repeated list of record messages with one optional
 * common-header message, plus its Wire adapter. The adapter's decode gathers each tag-1 entry into
 * a list in wire order, keeps the last tag-2 value, and stores other tags as unknown bytes. Encode
 * writes the records, then the header, then the unknown bytes. encodedSize must add up those same
 * three parts. Nested messages are handled by their own adapters for sizing, encoding, decoding
 * and redaction, so changes to those types flow through here.
 */
package com.avast.analytics.v4.proto.genscore

import com.avast.analytics.v4.proto.EnvelopeCommon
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

class GenScoreClientEnvelope(
  record: List<GenScoreClientRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GenScoreClientEnvelope, GenScoreClientEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.genscore.GenScoreClientRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is copied into an immutable one, so the mutable list built by decode or held by a
   * builder cannot change the message later.
   */
  @JvmField
  val record: List<GenScoreClientRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the message's immutable list; replace it rather than mutate it.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenScoreClientEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashing is order-sensitive, so the same records in a different order give a different
      // hash.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is omitted, matching how an absent header is treated.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "GenScoreClientEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<GenScoreClientRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): GenScoreClientEnvelope = GenScoreClientEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<GenScoreClientEnvelope, Builder>() {
    @JvmField
    var record: List<GenScoreClientRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    // The builder's list passes through the constructor, which makes the immutable copy.
    override fun build(): GenScoreClientEnvelope = GenScoreClientEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GenScoreClientEnvelope> = object :
        ProtoAdapter<GenScoreClientEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenScoreClientEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscore.GenScoreClientEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: GenScoreClientEnvelope): Int {
        var size = value.unknownFields.size
        // Each record is sized as its own tag-1 length-delimited entry; an empty list adds 0.
        size += GenScoreClientRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GenScoreClientEnvelope) {
        // Field order on the wire is records, then header, then unknown bytes; encodedSize must
        // cover the same parts.
        GenScoreClientRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GenScoreClientEnvelope {
        val record = mutableListOf<GenScoreClientRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence is appended, so three record entries on the wire give a list
            // of size three in the same order.
            1 -> record.add(GenScoreClientRecord.ADAPTER.decode(reader))
            // A repeated tag 2 overwrites the earlier value rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenScoreClientEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the header are redacted through their own adapters, a null header stays
      // null, and unknown fields are dropped.
      override fun redact(value: GenScoreClientEnvelope): GenScoreClientEnvelope = value.copy(
        record = value.record.redactElements(GenScoreClientRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
