/*
 * Holds a batch of scanning records together with one optional shared common block, and turns it
 * into proto2 wire bytes and back. Instances are immutable. The companion ADAPTER does sizing,
 * encoding, decoding and redaction. Builder, reached through newBuilder and finished with build,
 * is the mutable route to a changed instance, besides copy. Fields whose tags the decoder does not
 * know are kept as raw bytes in unknownFields and written back after the known fields, so they
 * survive a decode and re-encode.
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
import kotlin.jvm.JvmField

public class AOSWebshieldScanningEnvelope(
  record: List<AOSWebshieldScanningRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AOSWebshieldScanningEnvelope, AOSWebshieldScanningEnvelope.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Repeated field 1: each list element is written as its own tag-1 entry, and decoding appends
   * entries in the order they arrive.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.AOSWebshieldScanningRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val record: List<AOSWebshieldScanningRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    /**
     * The builder gets the same list reference, not a fresh list; assigning a new list to
     * builder.record is the way to change it.
     */
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<AOSWebshieldScanningRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): AOSWebshieldScanningEnvelope = AOSWebshieldScanningEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AOSWebshieldScanningEnvelope) return false
    // Unknown bytes count toward equality, so two envelopes with the same record and common but
    // different unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a message
    // whose computed hash is exactly 0 is recomputed on every call.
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
    // Empty and null fields are left out, so a default instance prints as
    // AOSWebshieldScanningEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "AOSWebshieldScanningEnvelope{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<AOSWebshieldScanningEnvelope, Builder>() {
    @JvmField
    public var record: List<AOSWebshieldScanningRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): AOSWebshieldScanningEnvelope =
        AOSWebshieldScanningEnvelope(record, common, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AOSWebshieldScanningEnvelope> = object :
        ProtoAdapter<AOSWebshieldScanningEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      AOSWebshieldScanningEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AOSWebshieldScanningEnvelope", 
      Syntax.PROTO_2, 
      null,
    ) {
      public override fun encodedSize(`value`: AOSWebshieldScanningEnvelope): Int {
        // Starts from the raw unknown byte count, then adds each known field with its tag; an
        // empty record list or a null common adds nothing.
        var result = value.unknownFields.size
        result += AOSWebshieldScanningRecord.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.record)
        result += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return result
      }

      public override fun encode(writer: ProtoWriter, `value`: AOSWebshieldScanningEnvelope):
          Unit {
        AOSWebshieldScanningRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        // Unknown bytes always go after the known fields, whatever their position in the input
        // that was decoded.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AOSWebshieldScanningEnvelope {
        var record: MutableList<AOSWebshieldScanningRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        // forEachTag reads every field and returns the bytes gathered by readUnknownField; tag 1
        // accumulates into the list, while a second tag 2 replaces the earlier common instead of
        // merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(AOSWebshieldScanningRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AOSWebshieldScanningEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts every record and the common block through their own adapters and drops unknown
      // fields.
      public override fun redact(`value`: AOSWebshieldScanningEnvelope):
          AOSWebshieldScanningEnvelope = value.copy(
        record = value.record.redactElements(AOSWebshieldScanningRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
