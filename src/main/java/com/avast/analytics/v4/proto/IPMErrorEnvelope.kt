/*
 * Wraps a batch of IPMErrorRecord entries with one shared EnvelopeCommon block as a Wire proto2
 * message. The companion ADAPTER writes the records under tag 1 and the common block under tag 2.
 * Decoding rebuilds both and keeps unrecognised tags in unknownFields so they are re-encoded
 * unchanged. Builder and copy are the mutable and the one-call ways to make altered envelopes.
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

class IPMErrorEnvelope(
  record: List<IPMErrorRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMErrorEnvelope, IPMErrorEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor val so init can store an immutable version
   * of the argument.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.IPMErrorRecord#ADAPTER",
    label = WireField.Label.REPEATED
    )
  @JvmField
  val record: List<IPMErrorRecord>

  /**
   * The name "record" is passed to the helper so any error it raises names this field.
   */
  init {
    this.record = immutableCopyOf("record", record)
  }

  /**
   * Carries the unknown bytes over, so build on an untouched Builder gives an equal envelope.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    record: List<IPMErrorRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): IPMErrorEnvelope = IPMErrorEnvelope(record, common, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMErrorEnvelope) return false
    // Preserved unknown bytes take part in equality, so envelopes differing only there are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Cached in the inherited field with 0 meaning "not computed"; it is safe to cache because the
   * message is immutable.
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

  /**
   * An empty record list and a null common are left out, so an empty envelope prints as
   * IPMErrorEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "IPMErrorEnvelope{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<IPMErrorEnvelope, Builder>() {
    @JvmField
    var record: List<IPMErrorRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    /**
     * Unknown bytes added to the Builder are attached through buildUnknownFields.
     */
    override fun build(): IPMErrorEnvelope = IPMErrorEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IPMErrorEnvelope> = object : ProtoAdapter<IPMErrorEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      IPMErrorEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IPMErrorEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count of encode: one tagged entry per record, the common block if
      // present, and the raw unknown bytes.
      override fun encodedSize(value: IPMErrorEnvelope): Int {
        var size = value.unknownFields.size
        size += IPMErrorRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IPMErrorEnvelope) {
        IPMErrorRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag-1 entry appends a record in arrival order, while a repeated tag 2 keeps only the
      // last common block.
      override fun decode(reader: ProtoReader): IPMErrorEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<IPMErrorRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(IPMErrorRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMErrorEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common block are redacted by their own adapters, and unknown bytes are
      // dropped because their meaning cannot be checked here.
      override fun redact(value: IPMErrorEnvelope): IPMErrorEnvelope = value.copy(
        record = value.record.redactElements(IPMErrorRecord.ADAPTER),
        common = value.common?.let{EnvelopeCommon.ADAPTER.redact(it)},
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
