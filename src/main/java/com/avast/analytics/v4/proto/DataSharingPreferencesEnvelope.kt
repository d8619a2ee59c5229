/*
 * Models a protobuf envelope holding a repeated list of DataSharingPreferencesRecord under tag 1
 * and an optional EnvelopeCommon under tag 2, along with its Wire adapter. The adapter hands each
 * element to the adapters of those types, so sizing, encoding, decoding and redaction recurse
 * through them. The record list is stored as an immutable copy, and an empty list means no tag 1
 * entries. Unrecognised tags are kept as unknownFields and written back after the known fields.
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

public class DataSharingPreferencesEnvelope(
  record: List<DataSharingPreferencesRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DataSharingPreferencesEnvelope, DataSharingPreferencesEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The label marks the field as repeated, so each list element is a separate tag 1 entry on the
   * wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DataSharingPreferencesRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The stored list is an immutable copy, so later changes to the list passed in do not reach the
   * message.
   */
  @JvmField
  public val record: List<DataSharingPreferencesRecord> =
      immutableCopyOf("record", record)

  /**
   * The builder gets this message's immutable list, and build() copies it again through the
   * constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<DataSharingPreferencesRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): DataSharingPreferencesEnvelope = DataSharingPreferencesEnvelope(record, common, unknownFields)

  /**
   * List equality depends on order, so the same records in a different order make the envelopes
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataSharingPreferencesEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The value is cached with 0 meaning not yet computed. An empty record list still adds its list
   * hash rather than 0.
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
   * An empty record list is omitted, so an empty envelope prints as
   * DataSharingPreferencesEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DataSharingPreferencesEnvelope{", separator = ", ",
        postfix = "}")
  }

  /**
   * record defaults to an empty list, never null, so build() with nothing set gives zero records.
   */
  public class Builder : Message.Builder<DataSharingPreferencesEnvelope, Builder>() {
    @JvmField
    public var record: List<DataSharingPreferencesRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): DataSharingPreferencesEnvelope =
        DataSharingPreferencesEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataSharingPreferencesEnvelope> = object :
        ProtoAdapter<DataSharingPreferencesEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataSharingPreferencesEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DataSharingPreferencesEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each element as its own tag 1 entry; an empty list adds 0, and a null
      // common adds 0.
      public override fun encodedSize(value: DataSharingPreferencesEnvelope): Int {
        var size = value.unknownFields.size
        size += DataSharingPreferencesRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DataSharingPreferencesEnvelope) {
        DataSharingPreferencesRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records are appended in the order they arrive, so every tag 1 entry is kept. A repeated
      // tag 2 instead keeps only the last common.
      public override fun decode(reader: ProtoReader): DataSharingPreferencesEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<DataSharingPreferencesRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DataSharingPreferencesRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataSharingPreferencesEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common are redacted through their own adapters, and the envelope's
      // unknown bytes are dropped.
      public override fun redact(value: DataSharingPreferencesEnvelope):
          DataSharingPreferencesEnvelope = value.copy(
        record = value.record.redactElements(DataSharingPreferencesRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
