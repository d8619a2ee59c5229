/*
 * PreferencesEnvelope is an immutable Wire protobuf message that batches a repeated list of
 * PreferencesRecord entries under tag 1 with one optional EnvelopeCommon under tag 2. The record
 * list is copied into an immutable list at construction, so later changes to the caller's list or
 * a Builder's list cannot alter a built envelope. Its companion ADAPTER sizes, writes and reads
 * the message field by field. Each element of record goes through PreferencesRecord's adapter and
 * the shared part through EnvelopeCommon's, and redaction walks both and discards unknown bytes.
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

class PreferencesEnvelope(
  record: List<PreferencesRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PreferencesEnvelope, PreferencesEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * This is a repeated field: every element is written under tag 1 in list order, and an empty
   * list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PreferencesRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<PreferencesRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The Builder receives the frozen list; build passes whatever list it holds back through the
     * constructor, which runs immutableCopyOf again.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreferencesEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // record is compared with List equality, so element order matters: two envelopes holding the
    // same records in a different order are not equal and usually hash differently.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both left out, so an empty envelope prints as
    // PreferencesEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "PreferencesEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<PreferencesRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): PreferencesEnvelope = PreferencesEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<PreferencesEnvelope, Builder>() {
    @JvmField
    var record: List<PreferencesRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): PreferencesEnvelope = PreferencesEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PreferencesEnvelope> = object : ProtoAdapter<PreferencesEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreferencesEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PreferencesEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Message elements are not packed, so for two records asRepeated counts a tag-1 key plus a
      // length prefix plus the body for each record, not one shared header.
      override fun encodedSize(`value`: PreferencesEnvelope): Int = 
        PreferencesRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record) +
        EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PreferencesEnvelope) {
        PreferencesRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PreferencesEnvelope {
        // Each tag-1 occurrence appends one record, so the order on the wire becomes the list
        // order. common keeps only the last tag-2 value.
        val record = mutableListOf<PreferencesRecord>()
        var common: EnvelopeCommon? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> record.add(PreferencesRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PreferencesEnvelope(
          record = record,
          common = common,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // redactElements runs PreferencesRecord's redact on every element and keeps the list length
      // and order.
      override fun redact(`value`: PreferencesEnvelope): PreferencesEnvelope = value.copy(
        record = value.record.redactElements(PreferencesRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
