/*
 * Wraps a repeated list of OpswatScanRecord and an optional EnvelopeCommon in one proto2 message
 * that the Wire runtime handles. The companion ADAPTER writes each record under tag 1, then common
 * under tag 2, then any retained unknown bytes, and decode rebuilds the same three values from a
 * reader. newBuilder, Builder.build and copy move those three values between an immutable instance
 * and a mutable builder. equals, hashCode and toString all work over the same trio, so a new field
 * must be added to each of them and to the adapter.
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
import java.io.IOException
import java.util.ArrayList

/**
 * * Envelope for [OpswatScanRecord]
 */
public class OpswatScanEnvelope(
  record: List<OpswatScanRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpswatScanEnvelope, OpswatScanEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is wrapped by immutableCopyOf, so later changes to the caller's list
   * never show up in this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OpswatScanRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<OpswatScanRecord> = immutableCopyOf("record", record)

  /**
   * The builder gets the message's own immutable list. Callers must assign a new list to
   * Builder.record rather than mutate it, and build copies it again.
   */
  override fun newBuilder(): Builder = Builder().apply {
    record = this@OpswatScanEnvelope.record
    common = this@OpswatScanEnvelope.common
    addUnknownFields(unknownFields)
  }

  /**
   * Unknown fields count toward equality, so two envelopes with the same record and common still
   * differ if one carried extra tags on the wire.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatScanEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Fields are mixed with multiplier 37 in declaration order: unknownFields, then record, then
   * common, with a null common adding 0. A result that happens to be 0 is never cached, so it is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed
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
   * An empty record list and a null common are left out, so a default envelope prints as
   * "OpswatScanEnvelope{}".
   */
  override fun toString(): String {
    val result = ArrayList<String>()
    if (record.isNotEmpty()) result += "record=$record"
    if (common != null) result += "common=$common"
    return result.joinToString(prefix = "OpswatScanEnvelope{", separator = ", ", postfix = "}")
  }

  public fun copy(
    record: List<OpswatScanRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): OpswatScanEnvelope = OpswatScanEnvelope(record, common, unknownFields)

  public class Builder : Message.Builder<OpswatScanEnvelope, Builder>() {
    @JvmField
    public var record: List<OpswatScanRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    // Unknown fields gathered through addUnknownFields are turned into a ByteString here, so a
    // round trip through newBuilder keeps them.
    override fun build(): OpswatScanEnvelope = OpswatScanEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OpswatScanEnvelope> = object :
        ProtoAdapter<OpswatScanEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpswatScanEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OpswatScanEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must stay in step with encode. Each record adds its tag, its length prefix and its
      // body, and a null common adds 0.
      override fun encodedSize(`value`: OpswatScanEnvelope): Int {
        var size = value.unknownFields.size
        size += OpswatScanRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: OpswatScanEnvelope) {
        // Known fields go out in tag order and the preserved unknown bytes are appended last.
        OpswatScanRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): OpswatScanEnvelope {
        // Each tag 1 occurrence appends in wire order. A second tag 2 overwrites common, so the
        // last one wins. Other tags are kept by forEachTag as unknownFields.
        val record = mutableListOf<OpswatScanRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(OpswatScanRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OpswatScanEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record and into common, and it drops unknown bytes because
      // their content can't be inspected.
      override fun redact(`value`: OpswatScanEnvelope): OpswatScanEnvelope = value.copy(
        record = value.record.redactElements(OpswatScanRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
