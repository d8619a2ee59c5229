/*
 * Bundles a repeated list of AppClassifierErrorsRecord under tag 1 with one optional
 * EnvelopeCommon under tag 2, and serialises the whole as a proto2 message through ADAPTER. Each
 * element is encoded, sized, decoded and redacted by the nested type's own ADAPTER, so this class
 * only handles framing: one tag-1 entry per record, then common, then the preserved unknown bytes.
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

@Suppress("DEPRECATION")
class AppClassifierErrorsEnvelope(
  record: List<AppClassifierErrorsRecord> = emptyList(),
  common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppClassifierErrorsEnvelope, AppClassifierErrorsEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * common is declared before record but carries tag 2, and encode follows tag order, not
   * declaration order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = common

  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AppClassifierErrorsRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<AppClassifierErrorsRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<AppClassifierErrorsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): AppClassifierErrorsEnvelope = AppClassifierErrorsEnvelope(record, common, unknownFields)

  /**
   * Lists compare element by element in order, so the same records in a different order make the
   * envelopes unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppClassifierErrorsEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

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
   * An empty record list and a null common are omitted, and nested messages print through their
   * own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AppClassifierErrorsEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AppClassifierErrorsEnvelope, Builder>() {
    /**
     * The Builder defaults to an empty list, and build hands whatever list is assigned here to the
     * constructor.
     */
    @JvmField
    public var record: List<AppClassifierErrorsRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AppClassifierErrorsEnvelope = AppClassifierErrorsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppClassifierErrorsEnvelope> = object :
        ProtoAdapter<AppClassifierErrorsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppClassifierErrorsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AppClassifierErrorsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated sizes each record as its own length-delimited tag-1 entry, since message
      // elements are never packed, and an empty list adds 0. This must stay in step with encode
      // below.
      public override fun encodedSize(`value`: AppClassifierErrorsEnvelope): Int {
        var size = value.unknownFields.size
        size += AppClassifierErrorsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppClassifierErrorsEnvelope) {
        AppClassifierErrorsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppClassifierErrorsEnvelope {
        val record = mutableListOf<AppClassifierErrorsRecord>()
        var common: EnvelopeCommon? = null
        // Each tag-1 occurrence appends, so records keep their wire order. If tag 2 repeats, the
        // later common replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(AppClassifierErrorsRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppClassifierErrorsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each record goes through its adapter's redact, common is redacted only
      // when present, and unknown bytes are dropped.
      public override fun redact(`value`: AppClassifierErrorsEnvelope): AppClassifierErrorsEnvelope =
          value.copy(
        record = value.record.redactElements(AppClassifierErrorsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
