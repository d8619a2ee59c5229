/*
 * Wraps a list of software remover scan records together with one common block as an immutable
 * proto2 message, and converts it to and from wire format through the companion ADAPTER. The
 * record list is held as an immutable copy, which builders and copy pass on as is. Decode collects
 * the records in arrival order before calling the constructor once.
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

public class SoftwareRemoverScanEnvelope(
  `record`: List<SoftwareRemoverScanRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareRemoverScanEnvelope, SoftwareRemoverScanEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The constructor argument passes through immutableCopyOf, so later changes to the caller's list
   * do not show in the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SoftwareRemoverScanRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val `record`: List<SoftwareRemoverScanRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the same immutable list, so records are changed by assigning a new list to
   * builder.record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Lists are compared element by element and in order, so the same records in a different order
   * make envelopes that are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareRemoverScanEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached like the other message hashes, with 0 meaning not computed; an empty record list still
   * adds its list hash, while a null common adds 0.
   */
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

  /**
   * An empty record list is left out, so an envelope with nothing set prints as
   * SoftwareRemoverScanEnvelope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SoftwareRemoverScanEnvelope{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    `record`: List<SoftwareRemoverScanRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): SoftwareRemoverScanEnvelope = SoftwareRemoverScanEnvelope(record, common, unknownFields)

  /**
   * Starts as an empty list, not null, so calling build() without setting record gives an envelope
   * with no records.
   */
  public class Builder : Message.Builder<SoftwareRemoverScanEnvelope, Builder>() {
    @JvmField
    public var `record`: List<SoftwareRemoverScanRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SoftwareRemoverScanEnvelope = SoftwareRemoverScanEnvelope(
        record = record,
        common = common,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareRemoverScanEnvelope> = object :
        ProtoAdapter<SoftwareRemoverScanEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareRemoverScanEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverScanEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter sizes every record with its own tag and length prefix, which matches
      // the separate tag-1 entries that encode writes, and an empty list adds 0.
      public override fun encodedSize(`value`: SoftwareRemoverScanEnvelope): Int {
        var size = value.unknownFields.size
        size += SoftwareRemoverScanRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.`record`)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SoftwareRemoverScanEnvelope): Unit {
        SoftwareRemoverScanRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.`record`)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 entry appends one record in wire order, while a second tag-2 entry replaces the
      // earlier common instead of merging with it.
      public override fun decode(reader: ProtoReader): SoftwareRemoverScanEnvelope {
        val `record` = mutableListOf<SoftwareRemoverScanRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SoftwareRemoverScanRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SoftwareRemoverScanEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and common through their own adapters and drops the unknown fields,
      // keeping the number and order of records.
      public override fun redact(`value`: SoftwareRemoverScanEnvelope):
          SoftwareRemoverScanEnvelope = value.copy(
        `record` = value.`record`.redactElements(SoftwareRemoverScanRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
