/*
 * Defines an immutable proto2 message holding a list of DriveDefragmenterRecord entries under tag
 * 1 and an optional EnvelopeCommon under tag 2, together with its Wire adapter. When decoding,
 * each occurrence of tag 1 appends one record in the order it appears on the wire. When encoding,
 * each list element is written as its own tag-1 field. The list is turned into an immutable copy
 * at construction, so neither the builder nor the caller can change a built envelope.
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

class DriveDefragmenterEnvelope(
  record: List<DriveDefragmenterRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DriveDefragmenterEnvelope, DriveDefragmenterEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The field is declared in the class body rather than in the constructor so the incoming list
   * can first go through immutableCopyOf. Later changes to the caller's list therefore do not
   * reach the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DriveDefragmenterRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<DriveDefragmenterRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same immutable list, so changing the records means assigning a new
   * list to builder.record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<DriveDefragmenterRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): DriveDefragmenterEnvelope = DriveDefragmenterEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DriveDefragmenterEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The list hashes element by element in order, so the same records in a different order usually
   * hash differently and always compare unequal.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out just as a null field is, so an envelope with nothing set prints as
    // DriveDefragmenterEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DriveDefragmenterEnvelope{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<DriveDefragmenterEnvelope, Builder>() {
    @JvmField
    var record: List<DriveDefragmenterRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): DriveDefragmenterEnvelope = DriveDefragmenterEnvelope(record, common,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DriveDefragmenterEnvelope> = object :
        ProtoAdapter<DriveDefragmenterEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DriveDefragmenterEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DriveDefragmenterEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DriveDefragmenterEnvelope): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds a separate key and length prefix for each record. An empty
        // list adds 0, and two records add two prefixes.
        size += DriveDefragmenterRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DriveDefragmenterEnvelope) {
        DriveDefragmenterRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DriveDefragmenterEnvelope {
        val record = mutableListOf<DriveDefragmenterRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field decodes one record and appends it, so records spread across the
            // stream are collected in wire order, even when tag 2 appears between them.
            1 -> record.add(DriveDefragmenterRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DriveDefragmenterEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and the common block, if present, through their own adapters, and
      // drops the unknown bytes.
      override fun redact(value: DriveDefragmenterEnvelope): DriveDefragmenterEnvelope =
          value.copy(
        record = value.record.redactElements(DriveDefragmenterRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
