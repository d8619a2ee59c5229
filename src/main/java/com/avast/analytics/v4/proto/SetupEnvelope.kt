/*
 * Wraps a list of SetupRecord messages and one optional EnvelopeCommon, and converts the whole
 * batch to and from the proto2 wire format. The companion ADAPTER hands each record and the common
 * block to their own adapters, so their contents are sized, encoded, decoded and redacted by those
 * classes. The record list keeps decode order and is frozen at construction. Unrecognised tags are
 * kept in unknownFields and written after the known fields.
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
import java.io.IOException
import okio.ByteString

/**
 * record is a plain constructor parameter rather than a property, so that the class body can store
 * a copy instead of the caller's list.
 */
class SetupEnvelope(
  record: List<SetupRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetupEnvelope, SetupEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each element is written as its own tag-1 entry, in list order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SetupRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf copies the list, so later changes to the list passed in, such as the mutable
   * list that decode builds, never reach this message.
   */
  @JvmField
  val record: List<SetupRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same immutable list. Records are changed by assigning a whole new
   * list.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<SetupRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): SetupEnvelope = SetupEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached like any message hash, with 0 meaning "not yet computed". Because record.hashCode
   * depends on element order, the same records in a different order hash differently.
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
    // An empty record list is left out, just as a null common is.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SetupEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SetupEnvelope, Builder>() {
    @JvmField
    var record: List<SetupRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): SetupEnvelope = SetupEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
  	@JvmField
    val ADAPTER: ProtoAdapter<SetupEnvelope> = object : ProtoAdapter<SetupEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupEnvelope",
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated adds up each element's size with its own tag and length prefix. An empty list
      // contributes 0.
      override fun encodedSize(value: SetupEnvelope): Int {
        var size = value.unknownFields.size
        size += SetupRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SetupEnvelope) {
        SetupRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Records arrive one tag at a time and are appended in wire order. A second tag-2 field
      // replaces the earlier common.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SetupEnvelope {
        val record = mutableListOf<SetupRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SetupRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: every record and the common block go through their own adapter's
      // redact, then the unknown bytes are dropped.
      override fun redact(value: SetupEnvelope): SetupEnvelope = value.copy(
        record = value.record.redactElements(SetupRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial id so the serialized form of this message stays stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
