/*
 * Wraps a repeated list of DataBrokerRequestRecord entries under tag 1 and one optional
 * EnvelopeCommon under tag 2 in a proto2 message, encoded and decoded by the companion ADAPTER.
 * Each nested type goes through its own ADAPTER, so this adapter only frames the nested messages
 * with tags and leaves their contents to those adapters. Unrecognised tags are kept as
 * unknownFields bytes and written back after the known fields. Redaction passes down into the
 * nested messages.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class DataBrokerRequestEnvelope(
  record: List<DataBrokerRequestRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataBrokerRequestEnvelope, DataBrokerRequestEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor, so the incoming list passes through
   * immutableCopyOf under the name "record" before it is stored; the constructor parameter itself
   * is not a property.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.DataBrokerRequestRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<DataBrokerRequestRecord> = immutableCopyOf("record", record)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder receives the stored list itself; build later sends it back through the
     * constructor and so through immutableCopyOf again.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<DataBrokerRequestRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): DataBrokerRequestEnvelope = DataBrokerRequestEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataBrokerRequestEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same records in a different order
    // make two envelopes unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list and a null common are both omitted, so an envelope with neither prints
    // as DataBrokerRequestEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "DataBrokerRequestEnvelope{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<DataBrokerRequestEnvelope, Builder>() {
    @JvmField
    public var record: List<DataBrokerRequestRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): DataBrokerRequestEnvelope =
        DataBrokerRequestEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataBrokerRequestEnvelope> = object :
        ProtoAdapter<DataBrokerRequestEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataBrokerRequestEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DataBrokerRequestEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: DataBrokerRequestEnvelope): Int {
        var size = value.unknownFields.size
        // The repeated adapter emits one tag-1 entry per record, each with its own length prefix,
        // so an empty list adds zero bytes.
        size += DataBrokerRequestRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DataBrokerRequestEnvelope) {
        DataBrokerRequestRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DataBrokerRequestEnvelope {
        // Records build up in arrival order, one per tag-1 entry, even when other tags come
        // between them; a repeated tag 2 instead replaces common with the last one decoded.
        val record = mutableListOf<DataBrokerRequestRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(DataBrokerRequestRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataBrokerRequestEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into each record and into common through their own adapters, then drops
      // this envelope's unknown bytes; a null common stays null.
      public override fun redact(`value`: DataBrokerRequestEnvelope): DataBrokerRequestEnvelope =
          value.copy(
        record = value.record.redactElements(DataBrokerRequestRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
