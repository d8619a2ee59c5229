/*
 * Batches uninstall events into one message: a repeated list of UninstallRecord entries under tag
 * 1 and an optional shared EnvelopeCommon block under tag 2, plus any unrecognised bytes kept in
 * unknownFields. The message is immutable, and newBuilder and copy produce changed versions. The
 * companion ADAPTER sizes, encodes, decodes and redacts the message. Record order is kept from end
 * to end: decode appends entries in the order it reads them, and encode writes them in list order.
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

class UninstallEnvelope(
  record: List<UninstallRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UninstallEnvelope, UninstallEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * This field is declared in the class body instead of the constructor, so the incoming list
   * passes through Wire's immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.UninstallRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<UninstallRecord> = immutableCopyOf("record", record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<UninstallRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): UninstallEnvelope = UninstallEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A List hash depends on element order, so the same records in a different order give a
      // different hash. This matches equals, which also compares lists in order.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is left out entirely, so an envelope with no records and no common
    // block prints as UninstallEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "UninstallEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UninstallEnvelope, Builder>() {
    /**
     * This starts empty. build() passes whatever list is here to the constructor, which runs it
     * through immutableCopyOf.
     */
    @JvmField
    var record: List<UninstallRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): UninstallEnvelope = UninstallEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UninstallEnvelope> = object : ProtoAdapter<UninstallEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UninstallEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: UninstallEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each record as its own tag-1 entry, and an empty list adds 0. With
        // three records, the tag and length prefix are counted three times, once per record.
        size += UninstallRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UninstallEnvelope) {
        // Each record is written as a separate tag-1 entry in list order, followed by common and
        // then the unknown bytes.
        UninstallRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UninstallEnvelope {
        val record = mutableListOf<UninstallRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one record, and the occurrences do not need to be
            // adjacent on the wire. If tag 2 appears twice, only the last value is kept.
            1 -> record.add(UninstallRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted through their own adapters, and unknown
      // fields are dropped. The record list keeps its size and order.
      override fun redact(value: UninstallEnvelope): UninstallEnvelope = value.copy(
        record = value.record.redactElements(UninstallRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
