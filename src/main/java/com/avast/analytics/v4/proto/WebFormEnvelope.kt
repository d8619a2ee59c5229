/*
 * Defines a proto2 message that wraps a repeated list of WebFormRecord values and an optional
 * EnvelopeCommon. Its adapter converts the message to and from bytes by handing each part to that
 * type's own adapter. The constructor, copy, Builder and decode all end at the same constructor,
 * where the record list passes through immutableCopyOf. Unknown tags are kept in unknownFields and
 * written back after the known fields.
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

class WebFormEnvelope(
  record: List<WebFormRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebFormEnvelope, WebFormEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebFormRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf keeps the list in read-only form under the field name record, so the message
   * cannot be changed through it. Both the Builder's list and decode's mutable list pass through
   * here.
   */
  @JvmField
  val record: List<WebFormRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the message's own record list, and build() runs it through
   * immutableCopyOf again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Lists compare element by element in order, so the same records in a different order make
   * unequal envelopes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebFormEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // record adds its list hash even when empty, while an absent common adds 0.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out, so an envelope with no records and no common prints
    // WebFormEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebFormEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<WebFormRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): WebFormEnvelope = WebFormEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<WebFormEnvelope, Builder>() {
    @JvmField
    var common: EnvelopeCommon? = null

    @JvmField
    var record: List<WebFormRecord> = emptyList()

    override fun build(): WebFormEnvelope = WebFormEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebFormEnvelope> = object : ProtoAdapter<WebFormEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebFormEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebFormEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: WebFormEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own tag-1 entry. An empty list adds 0, which matches
        // encode writing nothing for it.
        size += WebFormRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WebFormEnvelope) {
        WebFormRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebFormEnvelope {
        // Each tag-1 occurrence appends one decoded record, so input order is kept. A repeated tag
        // 2 replaces common with its last value rather than merging.
        val record = mutableListOf<WebFormRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(WebFormRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebFormEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Unlike the redact in WebForm, this one recurses. Every record goes through the
      // WebFormRecord redact, common goes through the EnvelopeCommon redact when present, and then
      // the envelope's own unknown bytes are dropped.
      override fun redact(value: WebFormEnvelope): WebFormEnvelope = value.copy(
        record = value.record.redactElements(WebFormRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
