/*
 * Wraps a list of BrowserExtensionsThreatDataRecord entries and one optional EnvelopeCommon block
 * in a proto2 message. The companion ADAPTER writes the records as repeated tag 1 and the common
 * block as tag 2, hands each element to the nested types' own adapters, and keeps unrecognised
 * tags in unknownFields. Instances are created directly, through copy, or through the Builder.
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

/**
 * Container for BrowserExtensionsThreatDataRecord
 */
public class BrowserExtensionsThreatDataEnvelope(
  record: List<BrowserExtensionsThreatDataRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BrowserExtensionsThreatDataEnvelope,
    BrowserExtensionsThreatDataEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.BrowserExtensionsThreatDataRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is passed through immutableCopyOf before it is stored, and an empty
   * list means the envelope carries no records.
   */
  @JvmField
  public val record: List<BrowserExtensionsThreatDataRecord> = immutableCopyOf("record", record)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * Builder.record receives the same list reference that this message holds.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<BrowserExtensionsThreatDataRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): BrowserExtensionsThreatDataEnvelope = BrowserExtensionsThreatDataEnvelope(record, common,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowserExtensionsThreatDataEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    // Records are compared element by element in order, so the same records in a different order
    // make two envelopes unequal.
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty record list still contributes its list hash, whereas a null common contributes 0.
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty record list is omitted, so an envelope with no records and no common prints as
    // BrowserExtensionsThreatDataEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "BrowserExtensionsThreatDataEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<BrowserExtensionsThreatDataEnvelope, Builder>() {
    @JvmField
    public var record: List<BrowserExtensionsThreatDataRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): BrowserExtensionsThreatDataEnvelope =
        BrowserExtensionsThreatDataEnvelope(
      record,
      common,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BrowserExtensionsThreatDataEnvelope> = object :
        ProtoAdapter<BrowserExtensionsThreatDataEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      BrowserExtensionsThreatDataEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BrowserExtensionsThreatDataEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BrowserExtensionsThreatDataEnvelope): Int {
        var size = value.unknownFields.size
        // asRepeated counts one tag-1 entry per record, so an empty list adds nothing to the size.
        size += BrowserExtensionsThreatDataRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BrowserExtensionsThreatDataEnvelope) {
        // Records are written in list order, then common, then the unknown bytes last, matching
        // the sizes counted in encodedSize.
        BrowserExtensionsThreatDataRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BrowserExtensionsThreatDataEnvelope {
        val record = mutableListOf<BrowserExtensionsThreatDataRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded record, so records keep their wire order
            // and are never merged.
            1 -> record.add(BrowserExtensionsThreatDataRecord.ADAPTER.decode(reader))
            // A repeated tag 2 replaces the earlier common block rather than merging with it.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowserExtensionsThreatDataEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied to each record and to the common block by their own adapters, and
      // this envelope's unknown bytes are dropped.
      public override fun redact(`value`: BrowserExtensionsThreatDataEnvelope):
          BrowserExtensionsThreatDataEnvelope = value.copy(
        record = value.record.redactElements(BrowserExtensionsThreatDataRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
