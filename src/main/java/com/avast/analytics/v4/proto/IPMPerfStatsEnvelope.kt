/*
 * IPMPerfStatsEnvelope wraps a repeated list of IPMPerfStatsRecord (tag 1) together with an
 * optional EnvelopeCommon (tag 2) in an immutable proto2 message. Its companion ADAPTER encodes,
 * decodes, sizes and redacts the envelope, and passes each nested message to that type's own
 * ADAPTER. It is created through the constructor, copy, or a Builder from newBuilder. Unrecognized
 * tags are kept in unknownFields and written back after the known fields.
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

class IPMPerfStatsEnvelope(
  record: List<IPMPerfStatsRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IPMPerfStatsEnvelope, IPMPerfStatsEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.IPMPerfStatsRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf copies the incoming list, so the caller cannot later change record through its
   * own list.
   */
  @JvmField
  val record: List<IPMPerfStatsRecord> = immutableCopyOf("record", record)

  /**
   * record is handed over by reference. The constructor called from build copies it again, so the
   * builder's list and the new message stay separate.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<IPMPerfStatsRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): IPMPerfStatsEnvelope = IPMPerfStatsEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMPerfStatsEnvelope) return false
    // Differences in unknown fields alone make two envelopes unequal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 is read as "not computed". Any envelope whose combined hash is really 0
    // is recomputed each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      // A missing common contributes 0 before the running value is multiplied by 37 at each step.
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty record lists and a null common are omitted from the text.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "IPMPerfStatsEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<IPMPerfStatsEnvelope, Builder>() {
    @JvmField
    public var record: List<IPMPerfStatsRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    override fun build(): IPMPerfStatsEnvelope = IPMPerfStatsEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IPMPerfStatsEnvelope> = object :
        ProtoAdapter<IPMPerfStatsEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      IPMPerfStatsEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IPMPerfStatsEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is the sum of every record's tagged length, the common field's tagged length (0
      // when null) and the raw unknown bytes. It must match what encode writes.
      public override fun encodedSize(`value`: IPMPerfStatsEnvelope): Int {
        var size = value.unknownFields.size
        size += IPMPerfStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IPMPerfStatsEnvelope) {
        // Records are written in list order, each as a separate tag-1 field, followed by common
        // and then the unknown bytes.
        IPMPerfStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): IPMPerfStatsEnvelope {
        val record = mutableListOf<IPMPerfStatsRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes of every unhandled tag, collected through readUnknownField.
        // That result becomes the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(IPMPerfStatsRecord.ADAPTER.decode(reader))
            // A repeated tag 2 replaces the earlier common with the last one decoded and does not
            // merge the two.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMPerfStatsEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and a non-null common are redacted through their own adapters; a null common
      // stays null, and unknown fields are cleared.
      public override fun redact(`value`: IPMPerfStatsEnvelope): IPMPerfStatsEnvelope = value.copy(
        record = value.record.redactElements(IPMPerfStatsRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
