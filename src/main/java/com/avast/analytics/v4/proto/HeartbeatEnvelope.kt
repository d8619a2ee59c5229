/*
 * Models a heartbeat envelope with a repeated list of HeartbeatRecord under tag 1, an optional
 * EnvelopeCommon under tag 2, and the raw bytes of any tags it does not declare. The companion
 * ADAPTER turns it to and from protobuf wire bytes and hands each nested value to that type's own
 * adapter. Builder and copy give mutable and immutable ways to make altered instances. Unknown
 * bytes pass through decode, equality, hashing and encode, so a round trip keeps tags this schema
 * lacks.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * definition of Analytics Heartbeat V4 message
 */
class HeartbeatEnvelope(
  record: List<HeartbeatRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatEnvelope, HeartbeatEnvelope.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated message field: each list element is written as its own tag-1 entry, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.HeartbeatRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val record: List<HeartbeatRecord> = immutableCopyOf("record", record)

  /**
   * Seeds a Builder with the current values and unknown bytes, so calling build() without changes
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a value
   * that really hashes to 0 is recomputed on every call. With common null the result is (u*37 +
   * r)*37, where u and r are the unknownFields and record hashes.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + record.hashCode()
    result = result * 37 + (common?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * An empty record and a null common are left out, so a default instance prints as
   * HeartbeatEnvelope{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "HeartbeatEnvelope{", separator = ", ", postfix = "}")
  }

  fun copy(
    record: List<HeartbeatRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): HeartbeatEnvelope = HeartbeatEnvelope(record, common, unknownFields)

  class Builder : Message.Builder<HeartbeatEnvelope, Builder>() {
    @JvmField
    var record: List<HeartbeatRecord> = emptyList()

    @JvmField
    var common: EnvelopeCommon? = null

    override fun build(): HeartbeatEnvelope {
      return HeartbeatEnvelope(
        record = record,
        common = common,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartbeatEnvelope> = object : ProtoAdapter<HeartbeatEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatEnvelope", 
      PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes; a null common and an empty record each contribute
      // 0.
      override fun encodedSize(value: HeartbeatEnvelope): Int {
        var size = value.unknownFields.size
        size += HeartbeatRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      // Known fields go first, and the stored unknown bytes are then appended as they are.
      override fun encode(writer: ProtoWriter, value: HeartbeatEnvelope) {
        HeartbeatRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HeartbeatEnvelope {
        var common: EnvelopeCommon? = null
        val record = mutableListOf<HeartbeatRecord>()
        // forEachTag returns the bytes that readUnknownField gathered for unrecognized tags. Every
        // tag-1 entry appends to record, while for tag 2 only the last occurrence is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record += HeartbeatRecord.ADAPTER.decode(reader)
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Redacts each record and the common value through their own adapters and drops all unknown
      // bytes, so nothing undeclared survives redaction.
      override fun redact(value: HeartbeatEnvelope): HeartbeatEnvelope = value.copy(
        record = value.record.redactElements(HeartbeatRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
