/*
 * Models an envelope holding a repeated list of SpocClientRecord entries under tag 1, an optional
 * EnvelopeCommon under tag 2, and any unrecognized bytes as unknownFields. Instances are
 * immutable, so changes go through copy or newBuilder and Builder.build. The companion ADAPTER
 * converts between instances and protobuf wire bytes, and hands each record and the common part to
 * their own adapters for sizing, writing, reading and redaction.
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

public class SpocClientEnvelope(
  record: List<SpocClientRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpocClientEnvelope, SpocClientEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SpocClientRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<SpocClientRecord> = immutableCopyOf("record", record)

  /**
   * The builder receives the same list reference and the unknown bytes, so calling build without
   * edits yields an envelope equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<SpocClientRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): SpocClientEnvelope = SpocClientEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpocClientEnvelope) return false
    // Unknown bytes count toward equality: two envelopes with the same records and common but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // result that is itself zero is recomputed on every call. With unknown hash u, record hash r
    // and common hash c, the result is (u*37 + r)*37 + c, wrapping on Int overflow; a null common
    // adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty and null fields are left out, so a default envelope prints as SpocClientEnvelope{}.
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "SpocClientEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SpocClientEnvelope, Builder>() {
    @JvmField
    public var record: List<SpocClientRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): SpocClientEnvelope = SpocClientEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpocClientEnvelope> = object :
        ProtoAdapter<SpocClientEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpocClientEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpocClientEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SpocClientEnvelope): Int {
        var size = value.unknownFields.size
        // Must stay in step with encode. Each record adds its own tag-1 key and length prefix, and
        // an empty list adds 0, as does a null common.
        size += SpocClientRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SpocClientEnvelope): Unit {
        SpocClientRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SpocClientEnvelope {
        val record = mutableListOf<SpocClientRecord>()
        var common: EnvelopeCommon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(SpocClientRecord.ADAPTER.decode(reader))
            // Records pile up in arrival order. If tag 2 appears more than once, the last decoded
            // common replaces earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpocClientEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Every record and a non-null common pass through their adapter's redact, and all unknown
      // bytes are dropped.
      public override fun redact(`value`: SpocClientEnvelope): SpocClientEnvelope = value.copy(
        record = value.record.redactElements(SpocClientRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
