/*
 * MobileApplicationReleaseEnvelope is an immutable proto2 message that carries a list of
 * MobileApplicationReleaseRecord messages and an optional EnvelopeCommon. Its ProtoAdapter hands
 * the encoding, decoding and redaction of those nested messages to their own adapters. The list is
 * fixed as unmodifiable when the message is constructed. Unknown tags are kept as raw bytes, so a
 * decode followed by an encode carries them through.
 */
package com.avast.analytics.v4.proto.release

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
import kotlin.collections.emptyList
import kotlin.jvm.JvmField

/**
 * The record argument is a plain parameter, not a property; the property below stores its own copy
 * of it.
 */
class MobileApplicationReleaseEnvelope(
  record: List<MobileApplicationReleaseRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileApplicationReleaseEnvelope, MobileApplicationReleaseEnvelope.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.release.MobileApplicationReleaseRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<MobileApplicationReleaseRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder receives the message's unmodifiable list, so change it by assigning a new list;
     * build() then copies that list again.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileApplicationReleaseEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so the same records in a different order make the envelopes
    // unequal.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null common are left out, and each record is printed through its own
    // toString.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "MobileApplicationReleaseEnvelope{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    record: List<MobileApplicationReleaseRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): MobileApplicationReleaseEnvelope = MobileApplicationReleaseEnvelope(record, common,
      unknownFields)

  class Builder : Message.Builder<MobileApplicationReleaseEnvelope, Builder>() {
    @JvmField
    var record: List<MobileApplicationReleaseRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): MobileApplicationReleaseEnvelope =
        MobileApplicationReleaseEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MobileApplicationReleaseEnvelope> =
        object : ProtoAdapter<MobileApplicationReleaseEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileApplicationReleaseEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.release.MobileApplicationReleaseEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MobileApplicationReleaseEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated writes each record as its own tag-1 entry and adds up their sizes; an empty
        // list adds nothing.
        size += MobileApplicationReleaseRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MobileApplicationReleaseEnvelope) {
        MobileApplicationReleaseRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes come last, matching the raw length counted in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MobileApplicationReleaseEnvelope {
        val record = mutableListOf<MobileApplicationReleaseRecord>()
        var common: EnvelopeCommon? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 entry appends one record, so the order on the wire becomes the list
            // order.
            1 -> record.add(MobileApplicationReleaseRecord.ADAPTER.decode(reader))
            // A repeated tag 2 replaces the earlier common rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed to the constructor, which makes the unmodifiable copy.
        return MobileApplicationReleaseEnvelope(
          record = record,
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each record and the common, when present, are redacted by their own adapters, and the
      // unknown bytes are removed.
      override fun redact(`value`: MobileApplicationReleaseEnvelope): MobileApplicationReleaseEnvelope =
          value.copy(
        record = value.record.redactElements(MobileApplicationReleaseRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization version is fixed at 0, as in the other message classes.
     */
    private const val serialVersionUID: Long = 0L
  }
}
